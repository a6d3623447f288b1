/*
 * Carries one page of a client list response: a status code, a message, an access value, paging
 * indicators and an ArrayList of Client records. Gson fills it from JSON. The numeric fields are
 * boxed Integers, so a key missing from the response leaves its field null, and comparing these
 * fields with == or unboxing them needs a null check first.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Clients implements Serializable {

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("add_client_access")
    private String addClientAccess;

    @Expose
    @SerializedName("has_previous_page")
    private Integer hasPreviousPage;

    @Expose
    @SerializedName("has_next_page")
    private Integer hasNextPage;

    /**
     * page_number arrives as text while the paging indicators are Integers, so any arithmetic on
     * it needs parsing first.
     */
    @Expose
    @SerializedName("page_number")
    private String pageNumber;

    /**
     * This stays null until the clients key is present, and an empty JSON array yields an empty
     * list, so callers must handle both null and empty.
     */
    @Expose
    @SerializedName("clients")
    private ArrayList<Client> clients = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAddClientAccess() {
        return addClientAccess;
    }

    public void setAddClientAccess(String addClientAccess) {
        this.addClientAccess = addClientAccess;
    }

    public Integer getHasPreviousPage() {
        return hasPreviousPage;
    }

    public void setHasPreviousPage(Integer hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public Integer getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(Integer hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public ArrayList<Client> getClients() {
        return clients;
    }

    public void setClients(ArrayList<Client> clients) {
        this.clients = clients;
    }

    /**
     * The clients list is printed through ArrayList.toString, which calls Client.toString on each
     * entry, so the output grows with the page size.
     */
    @Override
    public String toString() {
        return "Clients{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", addClientAccess='" + addClientAccess + '\'' +
                ", hasPreviousPage=" + hasPreviousPage +
                ", hasNextPage=" + hasNextPage +
                ", pageNumber='" + pageNumber + '\'' +
                ", clients=" + clients +
                '}';
    }
}
