/*
 * Extends TalentHireBean with a list of entries that Gson reads from the eboarding key. Each entry
 * holds four String fields under snake_case keys, with a getter and a setter for each.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EBoardingListBean extends TalentHireBean{

    /**
     * This is null when the eboarding key is missing, and getEBoarding returns the stored list
     * itself, not a copy.
     */
    @SerializedName("eboarding")
    private List<EBoardingBean> eBoarding;

    public List<EBoardingBean> getEBoarding() {
        return eBoarding;
    }

    public void setEBoarding(List<EBoardingBean> eBoarding) {
        this.eBoarding = eBoarding;
    }


    /**
     * This is a non-static inner class, so creating one with new requires an enclosing
     * EBoardingListBean instance, written as outer.new EBoardingBean(). Each of its fields stays
     * null when its key is absent.
     */
    public class EBoardingBean {

        @SerializedName("applicant_name")
        private String applicantName;

        @SerializedName("eboarding_on")
        private String eBoardingOn;

        @SerializedName("selected_position")
        private String selectedPosition;

        @SerializedName("hr_manager")
        private String hrManager;

        public String getApplicantName() {
            return applicantName;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public String getEBoardingOn() {
            return eBoardingOn;
        }

        public void setEBoardingOn(String eBoardingOn) {
            this.eBoardingOn = eBoardingOn;
        }

        public String getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(String selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public String getHrManager() {
            return hrManager;
        }

        public void setHrManager(String hrManager) {
            this.hrManager = hrManager;
        }
    }
}
