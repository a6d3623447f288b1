/*
 * Holds the result of a login call as parsed by Gson: the status, message, domain and key strings,
 * the user record, the list of companies, one ModulePermissions object per module, and a
 * ReportSecurity object. The skype value is stored as a raw Object that can hold a JSON object or
 * array, and getSkype converts it to a Skype on each call. Many accessors are named differently
 * from their fields, such as getUser for users and getClientAccess for Clients; Clients, Vendors
 * and Talent_Bench are written through setClient, setVendor and setTalentBench.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"JavaDoc", "unused", "WeakerAccess"})
public class LoginData
{
    // Declared as Object, so Gson fills it with a generic structure instead of a Skype: a List for
    // a JSON array and a map for a JSON object.
    private Object skype;

    @SerializedName("users")
    private LoginResultBean users;

    // Gson matches the key strings in these annotations exactly, so their mixed case and spelling
    // must stay as written for the fields to be filled.
    @SerializedName("JOb_Requisition")
    private ModulePermissions JOb_Requisition;

    @SerializedName("report_security")
    private ReportSecurity report_security;

    @SerializedName("JOb_Posting")
    private ModulePermissions JOb_Posting;

    @SerializedName("Applicants")
    private ModulePermissions Applicants;

    @SerializedName("JOb_Templates")
    private ModulePermissions JOb_Templates;

    @SerializedName("eBoarding")
    private ModulePermissions eBoarding;

    @SerializedName("Evalution_Tempaltes")
    private ModulePermissions Evalution_Tempaltes;

    @SerializedName("Clients")
    private ModulePermissions Clients;

    @SerializedName("Vendors")
    private ModulePermissions Vendors;

    @SerializedName("Talent_Bench")
    private ModulePermissions Talent_Bench;
	
    // Stays 0 when the response has no status key.
    @SerializedName("status")
    private int status;

    // Starts empty, so a response without companies yields an empty list rather than null.
    @SerializedName("companies")
    private ArrayList<OrganizationBean> companies = new ArrayList<>();

    @SerializedName("domain")
    private String domain;

    @SerializedName("api_key")
    private String api_key;

    @SerializedName("message")
    private String message;


    // Getting this value is the only place the raw skype value is converted, so every read of
    // Skype data goes through this method.
    public Skype getSkype() {

        // An array in place of an object counts as no Skype data, and the method returns null.
        if (skype instanceof List)
        {
            return null;
        }
        else
        {
            // Otherwise the value is turned back into a JSON tree and then bound to Skype; after
            // parsing, that value is a map from a JSON object. Each call builds a new Gson and a
            // new Skype, and a value stored through setSkype takes the same round trip. A plain
            // string or number here cannot bind to an object, and Gson throws.
            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(skype);
            return gson.fromJson(jsonElement, Skype.class);
        }
    }

    public void setSkype(Skype skype) {
        this.skype = skype;
    }

    public int getStatus()
    {
        return status;
    }
    public void setStatus(int status)
    {
        this.status = status;
    }
    // Returns the record filled from the "users" key.
    public LoginResultBean getUser()
    {
        return users;
    }
    public void setUser(LoginResultBean user)
    {
        this.users = user;
    }
    public ModulePermissions getJobRequisition()
    {
        return JOb_Requisition;
    }

    public void setJobRequisition(ModulePermissions JOb_Requisition) {
        this.JOb_Requisition = JOb_Requisition;
    }

    public ModulePermissions getJobPosting() {
        return JOb_Posting;
    }

    public void setJobPosting(ModulePermissions JOb_Posting) {
        this.JOb_Posting = JOb_Posting;
    }

    // Returns the permissions parsed from the "Applicants" key.
    public ModulePermissions getApplicantProfile() {
        return Applicants;
    }

    public void setApplicantProfile(ModulePermissions applicants) {
        this.Applicants = applicants;
    }

    public ModulePermissions getJobTemplate()
    {
        return JOb_Templates;
    }

    public void setJobTemplate(ModulePermissions JOb_Templates) {
        this.JOb_Templates = JOb_Templates;
    }

    public ModulePermissions geteBoarding() {
        return eBoarding;
    }

    public void seteBoarding(ModulePermissions eBoarding) {
        this.eBoarding = eBoarding;
    }

    public ModulePermissions getEvaluationTemplate()
    {
        return Evalution_Tempaltes;
    }

    public void setEvaluationTemplate(ModulePermissions evaluation_tempaltes) {
        this.Evalution_Tempaltes = evaluation_tempaltes;
    }

    public ReportSecurity getReportSecurity()
    {
        return report_security;
    }

    public void setReportSecurity(ReportSecurity report_security) {
        this.report_security = report_security;
    }

    public void setClient(ModulePermissions client)
    {
        this.Clients = client;
    }

    public void setVendor(ModulePermissions vendor)
    {
        this.Vendors = vendor;
    }

    public void setTalentBench(ModulePermissions bench)
    {
        this.Talent_Bench = bench;
    }

    // These getters pair with setClient, setVendor and setTalentBench above, for the Clients,
    // Vendors and Talent_Bench fields.
    public ModulePermissions getClientAccess()
    {
        return Clients;
    }

    public ModulePermissions getVendorAccess()
    {
        return Vendors;
    }

    public ModulePermissions getTalentBench()
    {
        return Talent_Bench;
    }

    public ArrayList<OrganizationBean> getCompanies()
    {
        return companies;
    }

    public void setCompanies(ArrayList<OrganizationBean> companies) {
        this.companies = companies;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key)
    {
        this.api_key = api_key;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {

        // skype prints as the raw stored value, such as a map or list, not as the Skype that
        // getSkype builds.
        return "LoginData{" +
                "skype=" + skype +
                ", users=" + users +
                ", JOb_Requisition=" + JOb_Requisition +
                ", report_security=" + report_security +
                ", JOb_Posting=" + JOb_Posting +
                ", Applicants=" + Applicants +
                ", JOb_Templates=" + JOb_Templates +
                ", eBoarding=" + eBoarding +
                ", Evalution_Tempaltes=" + Evalution_Tempaltes +
                ", Clients=" + Clients +
                ", Vendors=" + Vendors +
                ", Talent_Bench=" + Talent_Bench +
                ", companies=" + companies +
                ", status=" + status +
                ", domain='" + domain + '\'' +
                ", api_key='" + api_key + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
