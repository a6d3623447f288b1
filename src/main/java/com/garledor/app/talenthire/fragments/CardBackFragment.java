package com.garledor.app.talenthire.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garledor.app.talenthire.adapters.FlipFilterAdapter;
import com.garledor.app.talenthirecorp.PlacementsDashboardActivity;
import com.garledor.app.talenthirecorp.R;

/**
 * The back of a placements dashboard card: the periods it can show. Picking one sets the card's
 * period on the dashboard and loads the card again, which then turns back to its front. The
 * net-margin card (container 4) offers no weekly periods.
 */
public class CardBackFragment extends Fragment {

    /** The period titles, in the order of the dashboard's period options. */
    public static String[] filterArray = {"This Week", "Last Week", "This Month", "Last Month", "Last 3 Months", "Last 6 Months"};

    private int currentContainer;

    public void setContainer(int container) {
        currentContainer = container;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_back, container, false);
        ListView list = view.findViewById(R.id.filterList);
        list.setAdapter(new FlipFilterAdapter(getActivity(), currentContainer, filterArray));
        list.setOnItemClickListener((parent, row, position, id) -> {
            PlacementsDashboardActivity dashboard = (PlacementsDashboardActivity) getActivity();
            int option = currentContainer == 4 ? position + 2 : position;
            switch (currentContainer) {
                case 1:
                    dashboard.by_period_option = option;
                    dashboard.loadByPeriodData(option);
                    break;
                case 3:
                    dashboard.by_type_option = option;
                    dashboard.loadTypeData(option);
                    break;
                case 4:
                    dashboard.net_margin_option = option;
                    dashboard.loadNetMarginData(option);
                    break;
                case 5:
                    dashboard.by_addition_option = option;
                    dashboard.loadAdditionDeletionData(option, true);
                    break;
                case 6:
                    dashboard.by_deletion_option = option;
                    dashboard.loadAdditionDeletionData(option, false);
                    break;
                default:
                    break;
            }
        });
        return view;
    }
}
