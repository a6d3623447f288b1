/*
 * Base response fields shared by subclasses such as RequisitionBean: a message, two paging ints
 * and a status int. Gson reads the snake_case fields from keys of the same name, and absent keys
 * leave null or 0.
 */
package com.garledor.app.talenthire.beans;

import java.io.Serializable;

public class TalentHireBean implements Serializable {

    private String message;
    private int has_next_page;
    private int has_previous_page;
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getHas_next_page() {
        return has_next_page;
    }

    public void setHas_next_page(int has_next_page) {
        this.has_next_page = has_next_page;
    }

    public int getHas_previous_page() {
        return has_previous_page;
    }

    public void setHas_previous_page(int has_previous_page) {
        this.has_previous_page = has_previous_page;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
