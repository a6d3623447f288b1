/*
 * Pairs a status string with an ArrayList of EBoardingItem tabs. With no annotations, Gson binds
 * them to the keys status and tabs, and either stays null when its key is absent.
 */
package com.garledor.app.talenthire.beans;

import java.util.ArrayList;

public class EBoardingTabs {

    private String status;

    private ArrayList<EBoardingItem> tabs;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<EBoardingItem> getTabs() {
        return tabs;
    }

    public void setTabs(ArrayList<EBoardingItem> tabs) {
        this.tabs = tabs;
    }
}
