/*
 * Resume document record with five public string fields; accessors exist only for the id, the job
 * seeker id and the original attachment name. The other two fields, doc_attachment and
 * resume_visibility, are read and written directly.
 */
package com.garledor.app.talenthire.beans;

public class ResumeDocBean {
    public String id ;
    public String jobSeekerid;
    public String originalAttachmentName;
    public String doc_attachment;
    public String resume_visibility;
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return id;
    }
    public void setJobSeekerid(String jobSeekerid){
        this.jobSeekerid = jobSeekerid;
    }
    public String getJobSeekerid(){
        return jobSeekerid;
    }
    public void setOriginalAttachmentName(String originalAttachmentName){
        this.originalAttachmentName = originalAttachmentName;
    }
    public String getOriginalAttachmentName(){
        return originalAttachmentName;
    }

}
