/*
 * Pairs a menu label with an int image value, both fixed in the constructor and read through
 * getbirdName and getbirdImage.
 */
package com.garledor.app.talenthire.beans;

public class SidemenuItem {

    String birdListName;
    int birdListImage;

    public SidemenuItem(String menuName,int birdListImage) {

        this.birdListImage = birdListImage;
        this.birdListName = menuName;
    }

    public String getbirdName() {

        return birdListName;
    }

    public int getbirdImage() {

        return birdListImage;
    }
}
