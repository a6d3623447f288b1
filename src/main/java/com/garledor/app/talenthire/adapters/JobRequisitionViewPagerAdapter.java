/*
 * Supplies three requisition tabs, each a JobRequisitionFragment built for its tab index, and
 * keeps references to them so a search can be pushed to a given tab's fragment. The references are
 * refreshed in both getItem and instantiateItem, because the pager can reuse a fragment it already
 * holds without calling getItem.
 */
package com.garledor.app.talenthire.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garledor.app.talenthire.fragments.JobRequisitionFragment;

public class JobRequisitionViewPagerAdapter extends FragmentPagerAdapter {

    public static final String[] CONTENT = new String[]{"My Requisitions","Approved Requisitions","Waiting for Approval"};
    /**
     * Status code sent with each tab's request, matched by index to CONTENT.
     */
    public static final int[] requestVariablesTypes = new int[]{0, 3, 2};

    public JobRequisitionFragment[] fragments = new JobRequisitionFragment[CONTENT.length];
    public JobRequisitionViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    JobRequisitionFragment currentFragment;

    @Override
    public Fragment getItem(int i) {

        currentFragment = JobRequisitionFragment.newInstance(i%CONTENT.length);
        fragments[i%CONTENT.length] = currentFragment;
        return currentFragment;
    }

    @Override
    public int getCount() {
        return CONTENT.length;
    }
    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as changed makes notifyDataSetChanged rebuild all pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        fragments[position % CONTENT.length] = (JobRequisitionFragment) item;
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CONTENT[position % CONTENT.length];
    }

    public void loadSearchData(int position, String val){
        // Example: position 1 calls getJobRequisitions("3", val) on the Approved tab's fragment.
        fragments[position].getJobRequisitions(requestVariablesTypes[position]+"",val);
    }
}
