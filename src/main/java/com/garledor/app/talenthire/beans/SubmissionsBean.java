/*
 * Groups submissions by source: the JobBoardSubmission, RequirementSubmission and VendorSubmission
 * keys each fill a list of the shared inner CommonBean type. CommonBean carries the id and name
 * keys for all three sources together with person, title, status and creation fields, so one class
 * reads entries from any list and keys an entry lacks leave their fields null. The list fields are
 * package-private and exposed through plain getters and setters that store and return the same
 * list references.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmissionsBean {

    /**
     * The PascalCase keys are matched exactly; an absent key leaves its list null rather than
     * empty, so callers must check before iterating.
     */
    @SerializedName("JobBoardSubmission")
    List<CommonBean> jobBoardSubmissionCommonBeanList;
    @SerializedName("RequirementSubmission")
    List<CommonBean> requirementSubmissionBeanList;
    @SerializedName("VendorSubmission")
    List<CommonBean> vendorSubmissionBeanList;

    public List<CommonBean> getVendorSubmissionBeanList() {
        return vendorSubmissionBeanList;
    }

    public void setVendorSubmissionBeanList(List<CommonBean> vendorSubmissionBeanList) {
        this.vendorSubmissionBeanList = vendorSubmissionBeanList;
    }

    public List<CommonBean> getJobBoardSubmissionCommonBeanList() {
        return jobBoardSubmissionCommonBeanList;
    }

    public void setJobBoardSubmissionCommonBeanList(List<CommonBean> jobBoardSubmissionCommonBeanList) {
        this.jobBoardSubmissionCommonBeanList = jobBoardSubmissionCommonBeanList;
    }

    public List<CommonBean> getRequirementSubmissionBeanList() {
        return requirementSubmissionBeanList;
    }

    public void setRequirementSubmissionBeanList(List<CommonBean> requirementSubmissionBeanList) {
        this.requirementSubmissionBeanList = requirementSubmissionBeanList;
    }

    /**
     * A non-static inner class: code outside SubmissionsBean needs an enclosing instance to create
     * one, as in outer.new CommonBean().
     */
    public class CommonBean {

        /**
         * Job board, requirement and vendor ids and names sit side by side; which of them a given
         * entry fills depends on the payload, not on this class.
         */
        @SerializedName("jobboard_id")
        private String jobBoardId;
        @SerializedName("jobboard_name")
        private String jobBoardName;
        @SerializedName("jobboard_submission_id")
        private String jobBoardSubmissionId;
        @SerializedName("requirement_id")
        private String requirementId;
        @SerializedName("requirement_submission_id")
        private String requirementSubmissionId;
        @SerializedName("vendor_id")
        private String vendorId;
        @SerializedName("vendor_submission_id")
        private String vendorSubmissionId;
         @SerializedName("vendor_name")
        private String vendorName;
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("image_path")
        private String imagePath;
        @SerializedName("position_title")
        private String positionTitle;
        /**
         * Status and created have no annotation and are read from keys named exactly as the
         * fields; both stay raw strings.
         */
        private String status;
        private String created;
        /**
         * Read from the job_id key; it has a getter but no setter, so only deserialisation fills
         * it.
         */
        @SerializedName("job_id")
        private String requirementJobID;

        public String getVendorId() {
            return vendorId;
        }

        public void setVendorId(String vendorId) {
            this.vendorId = vendorId;
        }

        public String getVendorSubmissionId() {
            return vendorSubmissionId;
        }

        /**
         * The job board and requirement submission ids have getters only, unlike the vendor
         * submission id, so only Gson fills them.
         */
        public String getJobBoardSubmissionId() {
            return jobBoardSubmissionId;
        }

        public String getRequirementSubmissionId() {
            return requirementSubmissionId;
        }

        public String getRequirementJobID() {
            return requirementJobID;
        }

        public void setVendorSubmissionId(String vendorSubmissionId) {
            this.vendorSubmissionId = vendorSubmissionId;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getJobBoardId() {
            return jobBoardId;
        }

        public void setJobBoardId(String jobBoardId) {
            this.jobBoardId = jobBoardId;
        }

        public String getJobBoardName() {
            return jobBoardName;
        }

        public void setJobBoardName(String jobBoardName) {
            this.jobBoardName = jobBoardName;
        }

        public String getRequirementId() {
            return requirementId;
        }

        public void setRequirementId(String requirementId) {
            this.requirementId = requirementId;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getPositionTitle() {
            return positionTitle;
        }

        public void setPositionTitle(String positionTitle) {
            this.positionTitle = positionTitle;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
