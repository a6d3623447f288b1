package com.garledor.app.talenthire.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garledor.app.talenthire.fragments.JobApplicantSubmissionFragment;
import com.garledor.app.talenthirecorp.JobApplicantSubmissionActivity;

public class JobAppSubViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * One slot per entry in CONTENT. A slot holds a fragment only after getItem has created it for
     * that position.
     */
    public JobApplicantSubmissionFragment[] fragments = new JobApplicantSubmissionFragment[JobApplicantSubmissionActivity.CONTENT.length];
    JobApplicantSubmissionFragment currentFragment;

    public JobAppSubViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The modulo keeps the index within CONTENT. For example, with 3 entries, position 4 maps
        // to slot 1.
        currentFragment = JobApplicantSubmissionFragment.newInstance(position
                % JobApplicantSubmissionActivity.CONTENT.length);
        fragments[position % JobApplicantSubmissionActivity.CONTENT.length] = currentFragment;
        return currentFragment;
    }

    @Override
    public int getCount() {
        return JobApplicantSubmissionActivity.CONTENT.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager recreate every page on each data refresh.
        this.notifyDataSetChanged();
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return JobApplicantSubmissionActivity.CONTENT[position % JobApplicantSubmissionActivity.CONTENT.length];
    }

    public void loadSearchData(int mplesPosition, String query) {
        // Throws NullPointerException if the page at mplesPosition hasn't been created yet.
        // requestVariablesTypes must have at least as many entries as CONTENT.
        fragments[mplesPosition].getSubmissionApplicants(JobApplicantSubmissionActivity.requestVariablesTypes[mplesPosition] + "", query);
    }

    public void changePage(int selectedPage){

    }
}
