/*
 * Holds one task row with plain getters and setters and no Gson annotations. Any JSON read of it
 * would need keys spelled exactly like the field names.
 */
package com.garledor.app.talenthire.beans;

import java.io.Serializable;

/**
 * A task of an applicant or application, as the task list shows it.
 */
public class TaskBean implements Serializable {

    private String title;

    /**
     * Date and time are kept as separate strings with no parsing or checks, so their format is
     * whatever was set.
     */
    private String date;

    private String time;

    /**
     * An int rather than a boolean. The getter returns it unchanged, so callers decide what a
     * nonzero value means.
     */
    private int editPermission;

    private String status;

    private String assignedBy;

    private String assignedTo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getEditPermission() {
        return editPermission;
    }

    public void setEditPermission(int editPermission) {
        this.editPermission = editPermission;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(String assignedBy) {
        this.assignedBy = assignedBy;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

}
