/*
 * Supplies a ViewPager with one JobApplicantSubmissionFragment per entry of
 * JobApplicantSubmissionActivity.CONTENT, which also gives the page titles. References to the
 * fragments are kept in the fragments array, so loadSearchData can call into the fragment behind a
 * given page. getItem records fragments it creates, and instantiateItem also records fragments
 * that the FragmentManager restores.
 */
package com.garledor.app.talenthire.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garledor.app.talenthire.fragments.JobApplicantSubmissionFragment;
import com.garledor.app.talenthirecorp.JobApplicantSubmissionActivity;

public class JobAppSubViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * One slot per entry in CONTENT. A slot holds a fragment only after the pager has instantiated
     * or restored it for that position.
     */
    public JobApplicantSubmissionFragment[] fragments = new JobApplicantSubmissionFragment[JobApplicantSubmissionActivity.CONTENT.length];
    JobApplicantSubmissionFragment currentFragment;

    public JobAppSubViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        currentFragment = JobApplicantSubmissionFragment.newInstance(position
                % JobApplicantSubmissionActivity.CONTENT.length);
        // getCount equals CONTENT.length, so the modulo leaves any valid position unchanged and
        // keeps the index inside the array.
        fragments[position % JobApplicantSubmissionActivity.CONTENT.length] = currentFragment;
        return currentFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // The superclass can return a fragment the FragmentManager already holds without calling
        // getItem, so recording it here keeps the array current after recreation.
        fragments[position % JobApplicantSubmissionActivity.CONTENT.length] = (JobApplicantSubmissionFragment) item;
        return item;
    }

    @Override
    public int getCount() {
        return JobApplicantSubmissionActivity.CONTENT.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so notifyDataSetChanged makes the pager redo its pages
        // instead of keeping them.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return JobApplicantSubmissionActivity.CONTENT[position % JobApplicantSubmissionActivity.CONTENT.length];
    }

    public void loadSearchData(int mplesPosition, String query) {
        // Requires that the page at mplesPosition has already been instantiated. The request type
        // at the same index is turned into a string by concatenation with "".
        fragments[mplesPosition].getSubmissionApplicants(JobApplicantSubmissionActivity.requestVariablesTypes[mplesPosition] + "", query);
    }

    public void changePage(int selectedPage){

    }
}
