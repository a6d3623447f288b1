/*
 * Share-target lists: users from users_list and admin groups from admin_groups, both of
 * UserAddEditBean. It also holds a resume document list that has both a getter and a setter, while
 * the other two lists expose only getters.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileShareBean {

    @SerializedName("users_list")
    public ArrayList<UserAddEditBean> userList;

    @SerializedName("admin_groups")
    public ArrayList<UserAddEditBean> adminGroupList;

    public ArrayList<ResumeDocBean> resumeDocBeanArrayList;

    public ArrayList<UserAddEditBean> getAdminGroupList() {
        return adminGroupList;
    }

    public ArrayList<UserAddEditBean> getUserList() {
        return userList;
    }

    public ArrayList<ResumeDocBean> getResumeDocBeanArrayList() {
        return resumeDocBeanArrayList;
    }

    public void setResumeDocBeanArrayList(ArrayList<ResumeDocBean> resumeDocBeanArrayList) {
        this.resumeDocBeanArrayList = resumeDocBeanArrayList;
    }
}
