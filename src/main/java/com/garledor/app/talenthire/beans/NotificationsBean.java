/*
 * Groups two lists, announcements and requisition notifications, with no JSON annotations, so Gson
 * matches the keys announcement and requisition by field name.
 */
package com.garledor.app.talenthire.beans;

import java.util.ArrayList;

public class NotificationsBean {

    /**
     * Either list stays null until it is set or read.
     */
    private ArrayList<AnnouncementBean> announcement;
    private ArrayList<NotificationsRequisitionBean> requisition;

    public ArrayList<AnnouncementBean> getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(ArrayList<AnnouncementBean> announcement) {
        this.announcement = announcement;
    }

    public ArrayList<NotificationsRequisitionBean> getRequisition() {
        return requisition;
    }

    public void setRequisition(ArrayList<NotificationsRequisitionBean> requisition) {
        this.requisition = requisition;
    }
}
