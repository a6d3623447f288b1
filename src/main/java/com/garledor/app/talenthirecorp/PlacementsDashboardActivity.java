/*
 * Shows a placements dashboard made of five flip cards and an "ending" panel, each filled from its
 * own network request. onCreate puts placeholder front cards into the containers, then starts six
 * requests through the inner Task class. Each Task carries a type tag, and onPostExecute uses that
 * tag to choose which JSON keys to read and which container gets a newly built front card. Front
 * and back card fragments live in static fields keyed by container number 1 and 3 to 6, and
 * tapping a front card swaps in its matching back card. Option indices into options choose the
 * period each request asks for.
 */
package com.garledor.app.talenthirecorp;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.fragments.CardBackFragment;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so the back, home and placements-list views share one onClick
 * that switches on the view id.
 */
public class PlacementsDashboardActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    ImageView actionBarBackBtn,actionBarHomeBtn;
    TextView screenTitle;
    TalentHireApplication talentHireApp;
    AppDict appDict;

    TextView endingThisWeekTV, endingThisMonthTV;
    TextView endingThisWeekCountTV, endingThisMonthCountTV;

    View placementsListImage;

    /**
     * Indices into options. onCreate sets period, type, addition and deletion to 2 ("this_month")
     * and net margin to 4 ("last_3_months"). When a result arrives, the same index picks the title
     * word from CardBackFragment.filterArray, so it must be valid for both arrays.
     */
    public int  by_period_option,by_type_option,net_margin_option,
            by_addition_option,by_deletion_option;

    /**
     * Period codes sent as the "type" query parameter. A load method's option argument indexes
     * this array, so it must lie in 0 to 5.
     */
    static String[] options = {"this_week","last_week","this_month","last_month","last_3_months","last_6_months"};
    /**
     * One front and one back card per container number, with no container 2. They are static so
     * the nested static CardFrontFragment's click listener can reach the back cards. Each front
     * field is reassigned whenever a result rebuilds that card.
     */
    public static CardFrontFragment cff1,cff3,cff4,cff5,cff6;
    public static CardBackFragment cbf1,cbf3,cbf4,cbf5,cbf6;

    static ViewGroup.LayoutParams m_w_lp;

    /**
     * Set in onDestroy before the superclass call. Task.onPostExecute checks it so a response that
     * arrives after the screen is gone does not touch views or the fragment manager.
     */
    private boolean activityDestroyed;

    @Override
    protected void onDestroy() {
        activityDestroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placement_dashboard);

        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBarBackBtn = (ImageView)findViewById(R.id.btn_actionBack);
        actionBarHomeBtn = (ImageView)findViewById(R.id.btn_actionHome);

        actionBarBackBtn.setVisibility(View.VISIBLE);
        // Only the back button is forced visible here; the reports menu, search and menu buttons
        // are hidden.
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);

        actionBarBackBtn.setOnClickListener(this);
        actionBarHomeBtn.setOnClickListener(this);

        screenTitle  = (TextView)findViewById(R.id.txt_Title_app);
        screenTitle.setText("Placements Dashboard");

        endingThisWeekTV = (TextView)findViewById(R.id.ending_this_week);
        endingThisMonthTV = (TextView)findViewById(R.id.ending_this_month);
        endingThisWeekCountTV = (TextView)findViewById(R.id.ending_this_week_count);
        endingThisMonthCountTV = (TextView)findViewById(R.id.ending_this_month_count);

        placementsListImage = findViewById(R.id.p_list_image);
        placementsListImage.setOnClickListener(this);

        appDict  =new AppDict(this);
        // Must be assigned before any load method runs, since each one reads the user and company
        // ids from it.
        talentHireApp = (TalentHireApplication)PlacementsDashboardActivity.this.getApplication();

        // Only the period card starts with arguments (title "This Week", count 0). The other front
        // cards start with no bundle, so they keep the layout's heading and content until their
        // data arrives.
        cff1 = new CardFrontFragment();
        Bundle args1 = new Bundle();
        args1.putString("title", "This Week");
        args1.putInt("count",0);
        cff1.setArguments(args1);
        cff1.setContainer(1);

        // Back cards are created up front so that a tap on any front card finds its back card
        // already set.
        cbf1 = new CardBackFragment();
        cbf1.setContainer(1);

        cbf3 = new CardBackFragment();
        cbf3.setContainer(3);

        cbf4 = new CardBackFragment();
        cbf4.setContainer(4);

        cbf5 = new CardBackFragment();
        cbf5.setContainer(5);

        cbf6 = new CardBackFragment();
        cbf6.setContainer(6);

        // Placeholder cards go in with a plain commit and no animation. Task.onPostExecute later
        // replaces each one with a card that flips in carrying real data.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, cff1)
                .commit();

        cff3 = new CardFrontFragment();
        cff3.setContainer(3);

        cff4 = new CardFrontFragment();
        cff4.setContainer(4);

        cff5 = new CardFrontFragment();
        cff5.setContainer(5);

        cff6 = new CardFrontFragment();
        cff6.setContainer(6);


        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container3, cff3)
                .commit();

        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container4, cff4)
                .commit();

        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container5, cff5)
                .commit();

        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container6, cff6)
                .commit();
        m_w_lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);

        // options[2] is "this_month", so the first period request asks for this month.
        by_period_option = 2;
        loadByPeriodData(by_period_option);

        by_addition_option = 2;
        by_deletion_option = 2;

        // options[4] is "last_3_months" for net margin; type stays on "this_month".
        net_margin_option = 4;
        by_type_option = 2;
        loadTypeData(by_type_option);
        loadNetMarginData(net_margin_option);

        // The ending request takes no period and writes to text views directly instead of building
        // a card.
        loadEndingData();

        // Addition and deletion use the same period. Only the task tag differs, and it decides
        // whether onPostExecute reads added_placements or deleted_placements.
        loadAdditionDeletionData(by_addition_option,true);
        loadAdditionDeletionData(by_deletion_option,false);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()){

            case R.id.btn_actionBack : onBackPressed(); break;

            case R.id.btn_actionHome : appDict.moveToHomeScreen();break;

            // Opens the full placements list and finishes this screen, so the dashboard is removed
            // from the back stack.
            case R.id.p_list_image :
                Intent navigationIntent = new Intent(PlacementsDashboardActivity.this, PlacementsActivity.class);
                startActivity(navigationIntent);
                this.finish();
                break;
        }

    }

    /**
     * Requests placement counts for the period options[option] and tags the task "period". The
     * company id is sent under both company_id and id. This is the only loader that leaves the
     * progress bar visible.
     */
    public void loadByPeriodData(int option){

        String url = appDict.PD_TIME;
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("userid",talentHireApp.getUserId_2());
        queryParams.put("company_id",talentHireApp.getCompanyId());
        queryParams.put("id",talentHireApp.getCompanyId());
        queryParams.put("type",options[option]);

        // A failure while building or starting the task is only logged, and the placeholder card
        // stays in place.
        try{

            Task task = new Task(this, url, queryParams,null);
            task.setTaskType("period");
            task.setProgressBarVisibility(true);
            task.execute();
        }catch(Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Same query shape as loadByPeriodData. The type result holds two counts, so it is passed
     * whole to the card as a JSON string.
     */
    public void loadTypeData(int option){

        String url = appDict.PD_TYPE;
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("userid",talentHireApp.getUserId_2());
        queryParams.put("company_id",talentHireApp.getCompanyId());
        queryParams.put("id",talentHireApp.getCompanyId());
        queryParams.put("type",options[option]);

        try{

            Task task = new Task(this, url, queryParams,null);
            task.setTaskType("type");
            task.setProgressBarVisibility(false);
            task.execute();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The net margin result is read from placements_count, and the card shows it with a trailing "
     * $".
     */
    public void loadNetMarginData(int option){

        String url = appDict.PD_MARGIN;
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("userid",talentHireApp.getUserId_2());
        queryParams.put("company_id",talentHireApp.getCompanyId());
        queryParams.put("id",talentHireApp.getCompanyId());
        queryParams.put("type",options[option]);

        try{

            Task task = new Task(this, url, queryParams,null);
            task.setTaskType("margin");
            task.setProgressBarVisibility(false);
            task.execute();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * isAddition only chooses the tag; both variants call PD_ADDITION. Each variant reads its own
     * key from the response, and a missing key raises JSONException, which shows the error alert.
     */
    public  void loadAdditionDeletionData(int option, boolean isAddition){

        String url = appDict.PD_ADDITION;
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("userid",talentHireApp.getUserId_2());
        queryParams.put("company_id",talentHireApp.getCompanyId());
        queryParams.put("id",talentHireApp.getCompanyId());
        queryParams.put("type",options[option]);

        try{

            Task task = new Task(this, url, queryParams,null);
            if(isAddition)
                task.setTaskType("addition");
            else
                task.setTaskType("deletion");
            task.setProgressBarVisibility(false);
            task.execute();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sends no type parameter. The response is read for this_week_count and thirty_days_count.
     */
    public void loadEndingData(){
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("userid",talentHireApp.getUserId_2());
        queryParams.put("company_id",talentHireApp.getCompanyId());
        queryParams.put("id",talentHireApp.getCompanyId());
        Task task = new Task(this, appDict.PD_ENDING, queryParams,null);
        task.setTaskType("ending");
        task.setProgressBarVisibility(false);
        task.execute();
    }

    /**
     * Inner (non-static) so onPostExecute can read the activity's option fields, views and
     * activityDestroyed. taskFor stays "" unless setTaskType is called. In that case no switch
     * case matches and only the JSON is parsed.
     */
    class Task extends TalentHireTaskNew {

        Context context;
        String taskFor = "";
        public Task(Context context, String url, HashMap<String, String> queryParams, ArrayList<FileDetailsBean> fileDetails) {
            super(context, url, queryParams, fileDetails);
            this.context = context;
            // Turns the progress bar on by default; each loader then calls
            // setProgressBarVisibility again before execute.
            super.setProgressBarVisibility(true);
        }

        public void setTaskType(String t) {
            taskFor = t;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs after the superclass handling and stops before any UI work once the activity is
            // finishing or destroyed.
            if (PlacementsDashboardActivity.this.isFinishing() || activityDestroyed) return;
            try {

                // A result that is not a JSON object throws here and reaches the catch, which
                // shows the error alert.
                JSONObject object = new JSONObject(result);

                // Rebuild the front card that belongs to the finished request
                Bundle args;
                switch (taskFor){
                    case "period":
                        // The data travels in the fragment's arguments, so a new front card is
                        // built and swapped in rather than the old one being updated.
                        cff1 = new CardFrontFragment();
                        cff1.setContainer(1);

                        args = new Bundle();
                        // The title word comes from filterArray at the same index used for the
                        // request. For example, by_period_option 2 picks filterArray[2].
                        args.putString("title",CardBackFragment.filterArray[by_period_option]);
                        args.putInt("count", object.getInt("placements_count"));
                        cff1.setArguments(args);

                        // commitAllowingStateLoss lets the swap happen even if the activity's
                        // state was already saved when the response arrives, where a plain commit
                        // would throw.
                        getFragmentManager().
                                beginTransaction()
                                .setCustomAnimations(R.animator.card_flip_right_in,
                                        R.animator.card_flip_right_out,
                                        R.animator.card_flip_left_in,
                                        R.animator.card_flip_left_out)
                                .replace(R.id.container,cff1)
                                .commitAllowingStateLoss();
                        break;
                    case "type":
                        cff3 = new CardFrontFragment();
                        cff3.setContainer(3);

                        args = new Bundle();
                        args.putString("title","TYPE "+ CardBackFragment.filterArray[by_type_option]);
                        // The whole response is handed over as a string. CardFrontFragment parses
                        // full_time_count and contract_count from it because this is container 3.
                        args.putString("data", object.toString());
                        cff3.setArguments(args);

                        getFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.animator.card_flip_right_in,
                                        R.animator.card_flip_right_out,
                                        R.animator.card_flip_left_in,
                                        R.animator.card_flip_left_out)
                                .replace(R.id.container3, cff3)
                                .commitAllowingStateLoss();

                        break;
                    case "margin":

                        cff4 = new CardFrontFragment();
                        cff4.setContainer(4);

                        args = new Bundle();
                        args.putString("title","NET MARGIN "+ CardBackFragment.filterArray[net_margin_option]);
                        // Uses the same key as the period card. The card adds " $" because its
                        // container is 4.
                        args.putInt("count", object.getInt("placements_count"));
                        cff4.setArguments(args);

                        getFragmentManager().
                                beginTransaction()
                                .setCustomAnimations(R.animator.card_flip_right_in,
                                        R.animator.card_flip_right_out,
                                        R.animator.card_flip_left_in,
                                        R.animator.card_flip_left_out)
                                .replace(R.id.container4,cff4)
                                .commitAllowingStateLoss();

                        break;
                    case "addition":
                        cff5 = new CardFrontFragment();
                        cff5.setContainer(5);

                        args = new Bundle();
                        args.putString("title","ADDITIONS "+ CardBackFragment.filterArray[by_addition_option]);
                        args.putInt("count", object.getInt("added_placements"));
                        cff5.setArguments(args);

                        getFragmentManager().
                                beginTransaction()
                                .setCustomAnimations(R.animator.card_flip_right_in,
                                        R.animator.card_flip_right_out,
                                        R.animator.card_flip_left_in,
                                        R.animator.card_flip_left_out)
                                .replace(R.id.container5, cff5)
                                .commitAllowingStateLoss();

                        break;
                    case "deletion":
                        cff6 = new CardFrontFragment();
                        cff6.setContainer(6);

                        args = new Bundle();
                        args.putString("title","DELETIONS "+ CardBackFragment.filterArray[by_deletion_option]);
                        args.putInt("count", object.getInt("deleted_placements"));
                        cff6.setArguments(args);

                        getFragmentManager().
                                beginTransaction()
                                .setCustomAnimations(R.animator.card_flip_right_in,
                                        R.animator.card_flip_right_out,
                                        R.animator.card_flip_left_in,
                                        R.animator.card_flip_left_out)
                                .replace(R.id.container6, cff6)
                                .commitAllowingStateLoss();

                        break;
                    case "ending":
                        // Counts go straight into the dashboard's own text views, and the labels
                        // are set only once data arrives.
                        endingThisWeekCountTV.setText(""+ object.getInt("this_week_count"));
                        endingThisMonthCountTV.setText(""+ object.getInt("thirty_days_count"));
                        endingThisWeekTV.setText("This Week");
                        endingThisMonthTV.setText("Next 30 Days");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure or missing key, in any branch, logs the stack trace and then
                // shows this one generic alert.
                appDict.showErrorAlert(PlacementsDashboardActivity.this,"Talent Hire","Error while fetching data!");
            }
        }
    }

    /**
     * Static nested class with a public no-argument constructor, which the platform needs to
     * re-create fragments. currentContainer is set through setContainer before the card is added,
     * and it picks the layout, icon and back card.
     */
    public static class CardFrontFragment extends Fragment {

        public CardFrontFragment() {
        }
        int currentContainer;
        public void setContainer(int c) {
            currentContainer = c;
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View rootView = null;
            TextView flip_content = null;
            TextView total_salary = null;
            TextView new_candidates = null;
            // Container 3 uses the pie-chart layout and reuses its two count views for the
            // full-time and contract counts. Every other container has a single flip_content text.
            if(currentContainer == 3){
                rootView = inflater.inflate(R.layout.fragment_flip_pie_chart, container, false);
                total_salary = (TextView) rootView.findViewById(R.id.ending_this_week_count);
                new_candidates = (TextView) rootView.findViewById(R.id.ending_this_month_count);

            }else {
                rootView = inflater.inflate(R.layout.fragment_flip, container, false);
                flip_content = (TextView) rootView.findViewById(R.id.flip_content);

            }
            final TextView flip_heading = (TextView) rootView.findViewById(R.id.flip_heading);
            Bundle bundle = this.getArguments();
            final ImageView flip_image = (ImageView) rootView.findViewById(R.id.flip_image);


            // The listener covers the whole card root, so a tap anywhere on the card flips it.
            rootView.setOnClickListener(cardClickListener);

            if(currentContainer == 3){
                if (bundle != null) {
                    flip_heading.setText(bundle.getString("title"));
                    try {
                        // A missing data string or missing key is only logged, and the counts stay
                        // as the layout has them.
                        JSONObject object = new JSONObject(bundle.getString("data"));
                        total_salary.setText(""+object.getInt("full_time_count"));
                        new_candidates.setText(""+object.getInt("contract_count"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }else {
                if (bundle != null) {
                    flip_heading.setText(bundle.getString("title"));
                    // Container 4 holds net margin, so its count gets " $" appended; for example,
                    // count 1200 shows as "1200 $".
                    if (currentContainer != 4) {
                        flip_content.setText(bundle.getInt("count") + "");
                    } else {
                        flip_content.setText(bundle.getInt("count") + " $");
                    }
                }
            }
            // A container without a case here keeps the layout's default image.
            switch (currentContainer){

                case 1:
                    flip_image.setImageResource(R.drawable.pd_period_icon);
                    break;

                case 3:
                    flip_image.setImageResource(R.drawable.pd_bytype_icon);
                    break;

                case 4:
                    flip_image.setImageResource(R.drawable.pd_net_margin_icon);
                    break;
                case 5:
                    flip_image.setImageResource(R.drawable.pd_additions_icon);
                    break;
                case 6:
                    flip_image.setImageResource(R.drawable.pd_deletions_icon);
                    break;
            }

            return rootView;
        }

        // Flips the card over to its back fragment in the same container
        View.OnClickListener cardClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a container outside 1 and 3 to 6, fragment stays null and containerID stays
                // 0, so no flip is done.
                CardBackFragment fragment =  null;
                int containerID = 0;

                switch (currentContainer){
                    case 1:
                        fragment =  cbf1;
                        containerID = R.id.container;
                        break;
                    case 3:
                        fragment = cbf3;
                        containerID = R.id.container3;
                        break;
                    case 4:
                        fragment = cbf4;
                        containerID = R.id.container4;
                        break;
                    case 5:
                        fragment = cbf5;
                        containerID = R.id.container5;
                        break;
                    case 6:
                        fragment =  cbf6;
                        containerID = R.id.container6;
                        break;
                }

                // This also stops when the static back card for a valid container has not been
                // assigned.
                if (fragment == null) return;

                // The back card takes over the front card's container, using the same four flip
                // animators that are used when data arrives.
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.animator.card_flip_right_in,
                                R.animator.card_flip_right_out,
                                R.animator.card_flip_left_in,
                                R.animator.card_flip_left_out)
                        .replace(containerID, fragment)
                        .commit();
            }
        };
    }
}
