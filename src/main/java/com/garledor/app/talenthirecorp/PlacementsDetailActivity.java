/*
 * Shows the details of one placement, whose id arrives as the "placement_id" intent extra.
 * onCreate calls setScreen, which stores the views and starts loadPlacementsDetail; that method
 * posts a request through PlacementsDetailsAsyncTask. Its onPostExecute parses the reply into
 * placementDetailBean, then builds the drawer menu, the header and the personal details section.
 * Each drawer choice clears contentLayout and refills it with collapsible sections, whose
 * label/value rows come from drawLayout. All content builders read placementDetailBean, so they
 * can do useful work only after the reply has been parsed; mActiveViewId and mInActiveViewId
 * together track which drawer item is highlighted.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garledor.app.talenthire.beans.ActivityLogBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.PlacementDetailBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TalentHireTextViewLight;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * One listener serves the fixed drawer items, the toolbar back button and every collapsible header
 * built below. onClick therefore dispatches on view id first, and treats any id it does not list
 * as a header whose tag holds the body to show or hide.
 */
public class PlacementsDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Replaced on each setScreen and setActivities call, so it holds this activity's inflater.
     */
    private LayoutInflater inflater;
    /**
     * Static, and assigned in setScreen from getApplication(). It supplies the user id and company
     * id for the request, and the login data used by the end-placement access check.
     */
    private static TalentHireApplication talentHireApp;
    /**
     * Passed to the request task in loadPlacementsDetail to decide whether that task shows its
     * progress bar. Nothing in this class changes it from true.
     */
    boolean showProgressBar = true;
    /**
     * Read from the "placement_id" intent extra in onCreate. It is sent as the "id" request
     * parameter and forwarded to PlacementsFormActivity.
     */
    String placementId;
    /**
     * Null until onPostExecute parses the server reply. Every builder that fills the screen
     * dereferences it, which is why onClick checks it before drawing anything.
     */
    PlacementDetailBean placementDetailBean;
    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;
    LinearLayout contentLayout;
    /**
     * mActiveViewId holds the id of the highlighted drawer item and mInActiveViewId the item
     * highlighted before it. Each selection first copies active into inactive and then stores the
     * new id, so setActiveSelectedView can unselect the old item. setScreen starts both at
     * itemPersonalDetails.
     */
    private int mActiveViewId;
    private int mInActiveViewId;
    ActionBarDrawerToggle actionBarDrawerToggle;
    ImageView actionBarHomeBtn, leftArrow, rightArrow, leftDummy, rightDummy;
    TextView imageTextProfile, imgProfileCall, imgProfileMail;
    ImageButton approveBtn, rejectBtn;
    ImageView actionBarBackButton;

    NavigationView navigationView;

    /**
     * A single MATCH_PARENT by WRAP_CONTENT params object, created in setScreen. The same instance
     * is applied to every section container and row that drawLayout and the section builders
     * create.
     */
    LayoutParams m_w_lp;
    View view_video, view_linedIn, view_profile_mail, view_profile_sms, endPlacementsView;
    LinearLayout ll_img_video, ll_img_linedIn, ll_profile_call, ll_profile_mail, ll_img_profile_sms;
    LinearLayout data_applicationDetails;
    ViewPager mViewPager;

    private TextView profileName, profileEmail, profileCity, profilePhone, placement_code;
    private TextView profileStatus, profileprimaryskills;

    ImageView endPlacement;

    /**
     * Created in onCreate before setScreen runs, because setScreen ends by starting the request,
     * and the request reads its endpoint URL from this object.
     */
    AppDict appDict;
    /**
     * Sets the layout, binds ButterKnife fields and reads the placement id, then calls setScreen.
     * The id must be read first, because setScreen starts the load that sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_placement_detail);
        ButterKnife.bind(this);
        appDict = new AppDict(this);
        placementId = getIntent().getStringExtra("placement_id");

        setScreen();

    }

    /**
     * Closes the end-side drawer if it is open, then toggles the start-side drawer: an open start
     * drawer is closed, and a closed one is opened.
     */
    public void leftMenuClicked() {
        if (mDrawerLayout
                .isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }


    public void onBackBtn() {
        onBackPressed();
    }


    /**
     * Selects the view with the given id and unselects the view stored in mInActiveViewId, so
     * callers must shift the ids before calling. If no view has the given id, nothing changes.
     * When both ids are equal, as on the first personal-details click, the item is unselected and
     * then selected again, so it ends up selected.
     */
    public void setActiveSelectedView(int id) {

        TextView mActiveView = (TextView) findViewById(id);
        TextView mInActiveView = (TextView) findViewById(mInActiveViewId);

        if (mActiveView != null) {
            mInActiveView.setSelected(false);
            mActiveView.setSelected(true);
        }
    }


    /**
     * Personal details and activities close the drawers and redraw the content area. The job and
     * client items only move the highlight and leave the content as it is.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itemPersonalDetails:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = view.getId();
                // Before the reply arrives the bean is null, so an early tap only moves the
                // highlight and draws nothing.
                if (placementDetailBean != null)
                    setPersonalDetails();
                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemJobDetails:
                mInActiveViewId = mActiveViewId;
                mActiveViewId = view.getId();
                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemClientDetails:
                mInActiveViewId = mActiveViewId;
                mActiveViewId = view.getId();
                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.itemActivities:
                mDrawerLayout.closeDrawers();
                mInActiveViewId = mActiveViewId;
                mActiveViewId = view.getId();
                if (placementDetailBean != null)
                    setActivities(placementDetailBean.EmployeeActivity.activity_log);
                setActiveSelectedView(mActiveViewId);
                break;
            case R.id.btn_actionBack:
                // The toolbar back arrow finishes the activity directly, instead of going through
                // onBackPressed as onBackBtn does.
                finish();
                break;

            default:
                // Expandable headers carry their body view as tag; toggle it
                View targetView = (View) view.getTag();
                // A view with no tag, for example the header of a top-level section here, falls
                // through without any effect.
                if (targetView != null) {
                    // Keeps the header's selected state equal to whether its body is shown. A
                    // shown body is hidden and its header unselected; a hidden body is shown and
                    // its header selected.
                    if (targetView.getVisibility() == View.VISIBLE) {
                        view.setSelected(false);
                        targetView.setVisibility(View.GONE);
                    } else {
                        view.setSelected(true);
                        targetView.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }


    }

    /**
     * Stores references to the views and sets up the toolbar with only the back button visible,
     * hiding the menu and home buttons. It sets both selection ids to the personal details item
     * and, as its last step, calls loadPlacementsDetail. The load must come last, because the
     * reply handler uses the views stored here.
     */
    private void setScreen() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        actionBarHomeBtn = (ImageView) findViewById(R.id.btn_actionHome);
        actionBarBackButton = (ImageView) this.findViewById(R.id.btn_actionBack);
        actionBarHomeBtn.setVisibility(View.GONE);
        actionBarBackButton.setVisibility(View.VISIBLE);
        actionBarBackButton.setOnClickListener(this);

        // contentLayout and data_applicationDetails point at the same container. contentLayout is
        // the one each section builder clears and refills.
        contentLayout = (LinearLayout) findViewById(R.id.data_applicationDetails);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        mInActiveViewId = R.id.itemPersonalDetails;
        mActiveViewId = R.id.itemPersonalDetails;

        m_w_lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        endPlacementsView = findViewById(R.id.p_end_project);

        // Obtained here, before any reply can arrive, because drawLayout and the section builders
        // inflate their rows with it.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TextView txt_Title_app = (TextView) findViewById(R.id.txt_Title_app);
        placement_code = (TextView) findViewById(R.id.placement_code);
        profileName = (TextView) findViewById(R.id.profile_name);
        profilePhone = (TextView) findViewById(R.id.profile_phone);
        profileEmail = (TextView) findViewById(R.id.profile_email);
        profileCity = (TextView) findViewById(R.id.profile_city);

        profileStatus = (TextView) findViewById(R.id.profile_status);
        profileprimaryskills = (TextView) findViewById(R.id.profile_primary_skills);
        data_applicationDetails = (LinearLayout) findViewById(R.id.data_applicationDetails);
        leftArrow = (ImageView) findViewById(R.id.leftArrow);
        rightArrow = (ImageView) findViewById(R.id.rightArrow);
        leftDummy = (ImageView) findViewById(R.id.leftArrowDummy);
        rightDummy = (ImageView) findViewById(R.id.rightArrowDummy);
        imageTextProfile = (TextView) findViewById(R.id.image_text_profile);
        talentHireApp = (TalentHireApplication) getApplication();
        imgProfileCall = (TextView) findViewById(R.id.img_profile_call);
        imgProfileMail = (TextView) findViewById(R.id.img_profile_mail);

        approveBtn = (ImageButton) findViewById(R.id.approvedBtn);

        rejectBtn = (ImageButton) findViewById(R.id.rejectdBtn);

        mViewPager = (ViewPager) findViewById(R.id.pager);

        ll_profile_call = (LinearLayout) findViewById(R.id.ll_profile_call);
        ll_profile_mail = (LinearLayout) findViewById(R.id.ll_profile_mail);
        ll_img_profile_sms = (LinearLayout) findViewById(R.id.ll_img_profile_sms);
        ll_img_linedIn = (LinearLayout) findViewById(R.id.ll_img_linedIn);
        ll_img_video = (LinearLayout) findViewById(R.id.ll_img_video);

        view_profile_mail = findViewById(R.id.view_profile_mail);
        view_profile_sms = findViewById(R.id.view_profile_sms);
        view_linedIn = findViewById(R.id.view_linedIn);
        view_video = findViewById(R.id.view_video);
        txt_Title_app.setText("Placement Detail");
        loadPlacementsDetail();
    }

    /**
     * Posts the current user id, the company id and the placement id to the placement detail
     * endpoint. The reply is handled in PlacementsDetailsAsyncTask.onPostExecute.
     */
    private void loadPlacementsDetail() {

        String placementDetailUrl=appDict.GET_PLACEMENTS_DETAIL;
        HashMap<String,String>postParams=new HashMap<String ,String>();
        postParams.put("userid",talentHireApp.getUserId_2());
        postParams.put("company_id",talentHireApp.getCompanyId());
        // Java string concatenation turns a missing extra into the text "null" rather than leaving
        // the parameter null.
        postParams.put("id",""+placementId);

        try {
            PlacementsDetailActivity.PlacementsDetailsAsyncTask calendarSynTs=new PlacementsDetailActivity.PlacementsDetailsAsyncTask(PlacementsDetailActivity.this,placementDetailUrl,postParams,null);
            calendarSynTs.setProgressBarVisibility(showProgressBar);
            calendarSynTs.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the header area from the parsed bean. It needs personal to be set and needs at least
     * one entry in both jobdetails and MasterPlacementSheet, because it reads index 0 of each. Any
     * exception here propagates into onPostExecute, whose catch block shows the fetch error alert.
     */
    public void setMainDetails() {

        // The middle name is added only when it is non-blank after trimming. For example, "Ann", "
        // ", "Lee" gives "Ann Lee", while "Ann", "B", "Lee" gives "Ann B Lee".
        profileName.setText(placementDetailBean.personal.firstname + (placementDetailBean.personal.middlename.trim().equals("") ? "" : (" " + placementDetailBean.personal.middlename)) + " " + placementDetailBean.personal.lastname);
        profileName.setVisibility(View.VISIBLE);
        profilePhone.setVisibility(View.VISIBLE);

        placement_code.setText((placementDetailBean.jobdetails.get(0).jobs.placement_id)+" - ");

        // profilePhone shows the first job's title and client name, and profileEmail shows the
        // project duration. Their click handlers still dial the mobile number and email the
        // address from personal.
        profilePhone.setText(placementDetailBean.jobdetails.get(0).jobs.job_title+" - "+placementDetailBean.jobdetails.get(0).clientdetails.client_name);

        profileEmail.setText(""+placementDetailBean.MasterPlacementSheet.get(0).End_Client_Details.duration);
        profilePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.callIntent(placementDetailBean.personal.mobile);
            }
        });

        profileEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDict.sendEmail(placementDetailBean.personal.email);
            }
        });

        profileEmail.setVisibility(View.VISIBLE);
        profileCity.setVisibility(View.VISIBLE);
        profileCity.setText("Bill Rate - "+placementDetailBean.personal.bill_rate + " | "+"Pay Rate - "+placementDetailBean.personal.pay_rate);

        profileprimaryskills.setVisibility(View.GONE);
        profileStatus.setVisibility(View.GONE);

        imgProfileCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call. If no activity handles the intent, startActivity throws and an alert is
                // shown. The call icon and its container share this logic.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + placementDetailBean.personal.mobile));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    appDict.showAlert(PlacementsDetailActivity.this, "Error", "Can't Call");
                }
            }
        });

        ll_profile_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + placementDetailBean.personal.mobile));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    appDict.showAlert(PlacementsDetailActivity.this, "Error", "Can't Call");
                }
            }
        });

        imgProfileMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SEND with type message/rfc822 asks the system for an email-capable app,
                // and EXTRA_EMAIL is given as a String array, as that extra requires. If no app
                // can handle it, an alert appears. The same handler logic is attached to the mail
                // icon and its container.
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {
                        placementDetailBean.personal.email
                });
                mailIntent.setType("message/rfc822");
                try {
                    startActivity(mailIntent);
                } catch (Exception e) {
                    appDict.showAlert(PlacementsDetailActivity.this, "Error", "Can't find mailing service");
                }
            }
        });

        ll_profile_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {
                        placementDetailBean.personal.email
                });
                mailIntent.setType("message/rfc822");
                try {
                    startActivity(mailIntent);
                } catch (Exception e) {
                    appDict.showAlert(PlacementsDetailActivity.this, "Error", "Can't find mailing service");
                }
            }
        });

    }

    /**
     * Inflates the side-menu layout and adds one entry for each jobdetails item, then one for each
     * MasterPlacementSheet item, into its jobcategories container. It then attaches the whole
     * layout to the navigation view. It runs once for each reply, from onPostExecute.
     */
    public void setLeftMenu(){

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        navigationView = (NavigationView) findViewById(
                R.id.navigation_view);

        LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View selView = LayoutInflater.from(this).inflate(R.layout.placements_detail_side_menu, null, false);
        LinearLayout jobView = (LinearLayout) selView.findViewById(R.id.jobcategories);
        int i;
        for( i=0; i<placementDetailBean.jobdetails.size();i++){
            final TalentHireTextViewLight htext = new TalentHireTextViewLight(new ContextThemeWrapper(this, R.style.NavigationMenuTitle));
            htext.setLayoutParams(params);
            htext.setText(placementDetailBean.jobdetails.get(i).jobs.job_title);
            htext.setBackgroundResource(R.drawable.left_menu_btn_bg);
            htext.setClickable(true);
            // Each job entry uses its list index as its view id. The click handler passes that id
            // straight to setJobDetails as the jobdetails index and also uses it as the selection
            // id.
            htext.setId(i);
            htext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.submenu_arrow, 0, 0, 0);
            htext.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mDrawerLayout.closeDrawers();
                    setJobDetails(htext.getId());
                    mInActiveViewId = mActiveViewId;
                    mActiveViewId = htext.getId();
                    setActiveSelectedView(mActiveViewId);
                }
            });

            jobView.addView(htext);

        }

        // Master sheet entries continue numbering after the job entries and skip one value. With
        // two job entries (ids 0 and 1), the first loop leaves i at 2, so the sheet entries get
        // ids 3, 4 and so on, because i is incremented after each use.
        for(int j=0;j<placementDetailBean.MasterPlacementSheet.size();j++) {
            final TalentHireTextViewLight htext1 = new TalentHireTextViewLight(new ContextThemeWrapper(this, R.style.NavigationMenuTitle));
            htext1.setLayoutParams(params);
            htext1.setText(placementDetailBean.MasterPlacementSheet.get(j).jobTitle);
            htext1.setBackgroundResource(R.drawable.left_menu_btn_bg);
            htext1.setClickable(true);
            htext1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.submenu_arrow, 0, 0, 0);
            htext1.setId(i+1);
            i++;
            htext1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mDrawerLayout.closeDrawers();
                    // The sheet is found again by its displayed title. setMasterSheetDetails opens
                    // the first sheet whose jobTitle matches that text.
                    setMasterSheetDetails(htext1.getText().toString());
                    mInActiveViewId = mActiveViewId;
                    mActiveViewId = htext1.getId();
                    setActiveSelectedView(mActiveViewId);
                }
            });
            jobView.addView(htext1);
        }
        navigationView.addView(selView);
    }


    /**
     * Turns an ordered label-to-value map into a vertical list of label/value rows. The rows
     * appear in the map's insertion order, which the LinkedHashMap preserves. A null or empty map
     * returns a "No Data Found" text view instead of a list.
     */
    private View drawLayout(LinkedHashMap<String, String> list) {
        View result;
        if (list != null && list.size() > 0) {
            LinearLayout ll = new LinearLayout(this);
            result = ll;
            ll.setLayoutParams(m_w_lp);
            ll.setOrientation(LinearLayout.VERTICAL);
            int i = 0;
            for (final String key : list.keySet()) {
                View v = inflater.inflate(R.layout.layout_job_application_row_item, null);
                v.setLayoutParams(m_w_lp);
                TextView labelText = (TextView) v.findViewById(R.id.label_job_req_skills);
                final TextView valueText = (TextView) v
                        .findViewById(R.id.text_job_req_skills);
                // Labels pass through AppDict.uppercaseFirstLetters before they are displayed.
                labelText.setText(AppDict.uppercaseFirstLetters(key));
                // A null or blank value shows "-". For example, a "Gender" entry mapped to ""
                // displays as "-".
                if (list.get(key) != null && !list.get(key).trim().equals("")) {
                    // The label match is a case-sensitive substring test. "Work Number", "Mobile "
                    // and "Home Phone" become call links, and "Email Id" becomes an email link. A
                    // value containing "N/A" is still shown but is not made tappable.
                    if (key.contains("Mobile") || key.contains("Number")|| key.contains("Phone")) {

                        final String links = list.get(key);
                        valueText.setText(links);
                        if (!links.equals("") && !links.contains("N/A")) {
                            valueText.setPaintFlags(valueText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            valueText.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            valueText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    appDict.callIntent(links);
                                }
                            });
                        }

                    } else if (key.contains("Email")) {
                        final String links = list.get(key);
                        valueText.setText(links);
                        if (!links.equals("") && !links.contains("N/A")) {
                            valueText.setPaintFlags(valueText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            valueText.setTextColor(getResources().getColor(R.color.hyperlink_color));
                            valueText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    appDict.sendEmail(links);
                                }
                            });
                        }

                    } else {
                        // Any other value is parsed as HTML, so markup in the server text is
                        // rendered and its entities are decoded.
                        valueText.setText(Html.fromHtml(list.get(key)));
                    }
                } else
                    valueText.setText("-");
                ll.addView(v);
                // A separator follows every row except the last. A three-entry map gives row,
                // line, row, line, row.
                if (i != list.size() - 1) {
                    View lineView = new View(this);
                    lineView.setBackgroundResource(R.drawable.details_h_line);
                    ll.addView(lineView);
                }
                i++;
            }
        } else {
            result = appDict.getTextView("No Data Found");
        }
        return result;
    }

    /**
     * Replaces the content area with a single "Placement Details" section. It reads index 0 of
     * jobdetails and MasterPlacementSheet, including the first sheet's End_Client_Details and
     * Consultant_Details and the first job's paymentdetails. These must exist whenever personal is
     * present.
     */
    public void setPersonalDetails(){

        contentLayout.removeAllViews();

        android.view.View expandableView = inflater.inflate(R.layout.layout_expandable, null);

        final TextView headerText = (TextView) expandableView.findViewById(R.id.expandable_title);
        headerText.setText("Placement Details");

        expandableView.setLayoutParams(m_w_lp);
        final LinearLayout expandableBody = (LinearLayout) expandableView.findViewById(R.id.expandable_body);
        headerText.setTag(expandableBody);

        if (placementDetailBean.personal != null) {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put("Gender", placementDetailBean.personal.gender);
            map.put("Date of Join",placementDetailBean.personal.date_of_join);
            map.put("Date of Birth", placementDetailBean.personal.date_of_birth);
            map.put("Address", placementDetailBean.personal.address);
            map.put("Postal Code", placementDetailBean.personal.postal_code);
            // This section mixes personal fields with values from the first job and the first
            // master sheet. The order of the put calls is the display order.
            map.put("Actual Start Date", placementDetailBean.jobdetails.get(0).jobs.job_start_date);
            map.put("Scheduled End Date",placementDetailBean.MasterPlacementSheet.get(0).End_Client_Details.endDate);
            map.put("Actual End Date", placementDetailBean.jobdetails.get(0).jobs.job_end_date);
            map.put("Recruiter",placementDetailBean.jobdetails.get(0).paymentdetails.recruiter);
            map.put("Primary Recruiter", placementDetailBean.jobdetails.get(0).jobs.primary_recruiter);
            map.put("Team Name", placementDetailBean.jobdetails.get(0).jobs.team_name);
            map.put("Primary Sales Manager",placementDetailBean.jobdetails.get(0).jobs.sales_manager);
            map.put("Payment Terms",placementDetailBean.jobdetails.get(0).jobs.payment_terms);
            map.put("Tax Term",placementDetailBean.MasterPlacementSheet.get(0).Consultant_Details.taxterm);
            // The End Client row is added only when the first job has end-client details with a
            // non-null name. Otherwise the row is left out entirely rather than shown as "-".
            if(placementDetailBean.jobdetails.get(0).endclientdetails != null && placementDetailBean.jobdetails.get(0).endclientdetails.client_name != null){
                map.put("End Client",placementDetailBean.jobdetails.get(0).endclientdetails.client_name);
            }

            expandableBody.addView(drawLayout(map));
        } else {
            expandableBody.addView(appDict.getNoInfoTextView());
        }
        contentLayout.addView(expandableView);
    }
    /**
     * Builds a "Payment Summary" section from the rates and margins held in personal. It has the
     * same one-section structure as setPersonalDetails.
     */
    public void setPaymentSummary(){

        contentLayout.removeAllViews();

        android.view.View expandableView = inflater.inflate(R.layout.layout_expandable, null);

        final TextView headerText = (TextView) expandableView.findViewById(R.id.expandable_title);
        headerText.setText("Payment Summary");

        expandableView.setLayoutParams(m_w_lp);
        final LinearLayout expandableBody = (LinearLayout) expandableView.findViewById(R.id.expandable_body);
        headerText.setTag(expandableBody);

        if (placementDetailBean.personal != null) {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put("Bill Rate", placementDetailBean.personal.bill_rate);
            map.put("Pay Rate", placementDetailBean.personal.pay_rate);
            map.put("Gross Margin", placementDetailBean.personal.gross_margins);
            map.put("Overhead/Expenses", placementDetailBean.personal.overheads);
            map.put("Net Margin", placementDetailBean.personal.netMargin);
            expandableBody.addView(drawLayout(map));
        } else {
            expandableBody.addView(appDict.getNoInfoTextView());
        }

        contentLayout.addView(expandableView);

    }

    /**
     * jid is an index into jobdetails. The method builds five collapsible subsections for that
     * job, one for each index 0 to 4 handled by jobLayoutExpandable, inside an outer section with
     * list background and normal padding.
     */
    public void setJobDetails(int jid){
        contentLayout.removeAllViews();

        android.view.View expandableView = inflater.inflate(R.layout.layout_expandable, null);

        final TextView headerText = (TextView) expandableView.findViewById(R.id.expandable_title);
        headerText.setText("Job Details");

        expandableView.setLayoutParams(m_w_lp);
        final LinearLayout expandableBody = (LinearLayout) expandableView.findViewById(R.id.expandable_body);
        expandableBody.setBackgroundColor(getResources().getColor(R.color.colorlistview));
        int margin = (int) getResources().getDimension(R.dimen.margin_normal);
        expandableBody.setPadding(margin, margin, margin, margin);

        headerText.setTag(expandableBody);

        for(int i = 0; i < 5; i++){
            expandableBody.addView(jobLayoutExpandable(jid, i));
        }
        contentLayout.addView(expandableView);
    }

    /**
     * count selects the jobdetails entry and index selects the subsection: job, client, end
     * client, payment or reporting manager. The body starts hidden. The header registers this
     * activity as its listener and carries the body as its tag, so onClick's default branch
     * toggles it.
     */
    public android.view.View jobLayoutExpandable(int count, int index){

        final android.view.View expandableView = inflater.inflate(R.layout.layout_expandable, null);

        final TextView headerText = (TextView) expandableView.findViewById(R.id.expandable_title);
        headerText.setPadding(20,10,10,10);

        headerText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.accordian_expand_btn_bg, 0);
        headerText.setOnClickListener(this);

        expandableView.setLayoutParams(m_w_lp);
        final LinearLayout expandableBody = (LinearLayout) expandableView.findViewById(R.id.expandable_body);
        headerText.setTag(expandableBody);
        int margin =  (int) getResources().getDimension(R.dimen.margin_normal);
        expandableBody.setPadding(margin, margin, margin, margin);
        expandableBody.setVisibility(android.view.View.GONE);

        // The cast assumes the title's parent in layout_expandable is a RelativeLayout. The bottom
        // margin borrows the font_small dimension to space the headers apart.
        RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) headerText.getLayoutParams();
        int size =  (int) getResources().getDimension(R.dimen.font_small);
        lparams.setMargins(0, 0, 0, size);
        headerText.setLayoutParams(lparams);

        headerText.setBackgroundResource(R.drawable.profile_itemborder);

        // If jobdetails is empty, the header gets no text and the body shows the no-info view.
        if (placementDetailBean.jobdetails.size() > 0) {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            if (index == 0 && placementDetailBean.jobdetails.get(count).jobs != null) {
                headerText.setText("Job Details");
                map.put("Job Title", placementDetailBean.jobdetails.get(count).jobs.job_title);
                map.put("Job Status", placementDetailBean.jobdetails.get(count).jobs.job_status);
                map.put("Job Start Date", placementDetailBean.jobdetails.get(count).jobs.job_start_date);
                map.put("Job End Date", placementDetailBean.jobdetails.get(count).jobs.job_end_date);
                map.put("Payment Terms", placementDetailBean.jobdetails.get(count).jobs.payment_terms);
                expandableBody.addView(drawLayout(map));
            } else if (index == 1 && placementDetailBean.jobdetails.get(count).clientdetails != null) {
                headerText.setText("Client Details");
                map.put("Client Name", placementDetailBean.jobdetails.get(count).clientdetails.client_name);
                map.put("Address", placementDetailBean.jobdetails.get(count).clientdetails.address);
                map.put("City", placementDetailBean.jobdetails.get(count).clientdetails.city);
                map.put("State", placementDetailBean.jobdetails.get(count).clientdetails.state);
                map.put("Country", placementDetailBean.jobdetails.get(count).clientdetails.country);
                map.put("Zip Code", placementDetailBean.jobdetails.get(count).clientdetails.zip_code);
                expandableBody.addView(drawLayout(map));
            } else if (index == 2 && placementDetailBean.jobdetails.get(count).endclientdetails != null) {
                headerText.setText("End Client Details");
                map.put("Client Name", placementDetailBean.jobdetails.get(count).endclientdetails.client_name);
                map.put("Address", placementDetailBean.jobdetails.get(count).endclientdetails.address);
                map.put("City", placementDetailBean.jobdetails.get(count).endclientdetails.city);
                map.put("State", placementDetailBean.jobdetails.get(count).endclientdetails.state);
                map.put("Country", placementDetailBean.jobdetails.get(count).endclientdetails.country);
                map.put("Zip Code", placementDetailBean.jobdetails.get(count).endclientdetails.zip_code);
                expandableBody.addView(drawLayout(map));
            } else if (index == 3 && placementDetailBean.jobdetails.get(count).paymentdetails != null) {
                headerText.setText("Payment Details");
                map.put("Tax Term", placementDetailBean.jobdetails.get(count).paymentdetails.employmenttype);
                map.put("Placement Type", placementDetailBean.jobdetails.get(count).paymentdetails.revenue_type);
                map.put("Pay Type", placementDetailBean.jobdetails.get(count).paymentdetails.pay_type);
                map.put("Salary", placementDetailBean.jobdetails.get(count).paymentdetails.salary);
                map.put("Working Hours", placementDetailBean.jobdetails.get(count).paymentdetails.working_hours);
                map.put("Bill Rate", placementDetailBean.jobdetails.get(count).paymentdetails.bill_rate);
                map.put("Pay Rate", placementDetailBean.jobdetails.get(count).paymentdetails.pay_rate);
                map.put("Diem Rate", placementDetailBean.jobdetails.get(count).paymentdetails.diem_rate);
                map.put("Account Manager", placementDetailBean.jobdetails.get(count).paymentdetails.account_manager);
                map.put("Recruiter", placementDetailBean.jobdetails.get(count).paymentdetails.recruiter);
                map.put("Expenses Paid", placementDetailBean.jobdetails.get(count).paymentdetails.expenses_paid);
                map.put("Expenses Limit", placementDetailBean.jobdetails.get(count).paymentdetails.expense_limit);
                expandableBody.addView(drawLayout(map));
            } else if (index == 4 && placementDetailBean.jobdetails.get(count).reporting_managerdetails != null) {
                headerText.setText("Reporting Manager Details");
                map.put("Manager Name", placementDetailBean.jobdetails.get(count).reporting_managerdetails.manager_name);
                map.put("Email", placementDetailBean.jobdetails.get(count).reporting_managerdetails.email);
                map.put("Work Number", placementDetailBean.jobdetails.get(count).reporting_managerdetails.work_number);
                map.put("Mobile", placementDetailBean.jobdetails.get(count).reporting_managerdetails.mobile_number);
                expandableBody.addView(drawLayout(map));
            }else {
                // When the chosen subsection's data is null, the whole subsection is hidden rather
                // than shown empty. For example, a job without end-client details shows four
                // headers.
                expandableView.setVisibility(android.view.View.GONE);
            }
        } else {
            expandableBody.addView(appDict.getNoInfoTextView());
        }

        return expandableView;
    }

    /**
     * Finds the sheet index with a linear search by title, stopping at the first match, and then
     * builds four collapsible subsections for that sheet.
     */
    public void setMasterSheetDetails(String title) {
        int i = 0;
        for (i = 0; i < placementDetailBean.MasterPlacementSheet.size(); i++) {
            if (title.equals(placementDetailBean.MasterPlacementSheet.get(i).jobTitle)) {
                break;
            }
        }
        contentLayout.removeAllViews();

        android.view.View expandableView = inflater.inflate(R.layout.layout_expandable, null);

        final TextView headerText = (TextView) expandableView.findViewById(R.id.expandable_title);
        headerText.setText("Job Details");

        expandableView.setLayoutParams(m_w_lp);
        final LinearLayout expandableBody = (LinearLayout) expandableView.findViewById(R.id.expandable_body);
        expandableBody.setBackgroundColor(getResources().getColor(R.color.colorlistview));
        int margin = (int) getResources().getDimension(R.dimen.margin_normal);
        expandableBody.setPadding(margin, margin, margin, margin);

        headerText.setTag(expandableBody);

        for (int j = 0; j < 4; j++) {
            expandableBody.addView(MasterSheetLayoutExpandable(i, j));
        }
        contentLayout.addView(expandableView);
    }

    /**
     * Works like jobLayoutExpandable, but over four master sheet subsections. When a subsection's
     * data is null, the map stays empty and drawLayout returns "No Data Found" under a header with
     * no text, instead of hiding the view.
     */
    public android.view.View MasterSheetLayoutExpandable (int count, int index){

        final android.view.View expandableView = inflater.inflate(R.layout.layout_expandable, null);

        final TextView headerText = (TextView) expandableView.findViewById(R.id.expandable_title);
        headerText.setPadding(20,10,10,10);

        int margin = (int) getResources().getDimension(R.dimen.margin_normal);
        headerText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.accordian_expand_btn_bg, 0);
        headerText.setOnClickListener(this);

        expandableView.setLayoutParams(m_w_lp);
        final LinearLayout expandableBody = (LinearLayout) expandableView.findViewById(R.id.expandable_body);
        headerText.setTag(expandableBody);
        expandableBody.setVisibility(android.view.View.GONE);
        RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) headerText.getLayoutParams();
        margin =  (int) getResources().getDimension(R.dimen.margin_normal);
        lparams.setMargins(0, 0, 0, margin);
        headerText.setLayoutParams(lparams);

        headerText.setBackgroundResource(R.drawable.profile_itemborder);

        if (placementDetailBean.MasterPlacementSheet.size() > 0) {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            if (index == 0 && placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details != null) {
                headerText.setText("Consultant Details");
                map.put("Full Name", placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details.fullname);
                map.put("Job Title", placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details.Job_Title);
                map.put("DOB", placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details.dob);
                map.put("SSN", placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details.ssn);
                map.put("Work Authorization", placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details.workauthorize);
                map.put("Home Phone", placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details.phone);
                map.put("Mobile ", placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details.mobile);
                map.put("Email Id", placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details.email);
                map.put("Mailing Address", placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details.address);
                map.put("Tax Term", placementDetailBean.MasterPlacementSheet.get(count).Consultant_Details.taxterm);
            } else if (index == 1 && placementDetailBean.MasterPlacementSheet.get(count).End_Client_Details != null) {
                headerText.setText("End Client Details");
                map.put("End Client Name", placementDetailBean.MasterPlacementSheet.get(count).End_Client_Details.clientName);
                map.put("End Client Address", placementDetailBean.MasterPlacementSheet.get(count).End_Client_Details.address);
                map.put("Project Duration", placementDetailBean.MasterPlacementSheet.get(count).End_Client_Details.duration);
                map.put("Reporting Manager", placementDetailBean.MasterPlacementSheet.get(count).End_Client_Details.manager);
                map.put("Mobile", placementDetailBean.MasterPlacementSheet.get(count).End_Client_Details.mobile);
                map.put("Email Id", placementDetailBean.MasterPlacementSheet.get(count).End_Client_Details.email);
                map.put("Job Start Date", placementDetailBean.MasterPlacementSheet.get(count).End_Client_Details.startDate);
                map.put("Scheduled End Date", placementDetailBean.MasterPlacementSheet.get(count).End_Client_Details.endDate);
            } else if (index == 2 && placementDetailBean.MasterPlacementSheet.get(count).Employer_Details != null) {
                headerText.setText("Employer Details");
                map.put("Vendor Name", placementDetailBean.MasterPlacementSheet.get(count).Employer_Details.vendorName);
                map.put("Contact Name", placementDetailBean.MasterPlacementSheet.get(count).Employer_Details.contactName);
                map.put("Mobile", placementDetailBean.MasterPlacementSheet.get(count).Employer_Details.contactNum);
                map.put("Email Id", placementDetailBean.MasterPlacementSheet.get(count).Employer_Details.email);
                map.put("Pay Rate/Hr", placementDetailBean.MasterPlacementSheet.get(count).Employer_Details.payRate);
            } else if (index == 3 && placementDetailBean.MasterPlacementSheet.get(count).Customer_Details != null) {
                headerText.setText("Customer Details");
                map.put("Client Name", placementDetailBean.MasterPlacementSheet.get(count).Customer_Details.clientName);
                map.put("Address", placementDetailBean.MasterPlacementSheet.get(count).Customer_Details.address);
                map.put("Payment Terms", placementDetailBean.MasterPlacementSheet.get(count).Customer_Details.payTerms);
                map.put("Bill Rate/Hr", placementDetailBean.MasterPlacementSheet.get(count).Customer_Details.billRate);
                map.put("Expenses Paid", placementDetailBean.MasterPlacementSheet.get(count).Customer_Details.expensesPaid);
            }
            expandableBody.addView(drawLayout(map));

        } else {
            expandableBody.addView(appDict.getNoInfoTextView());
        }

        return expandableView;
    }

    /**
     * Replaces the content area with an "Activities" section that holds one card per day entry.
     * Each card is titled with the entry's date and lists each log's description and time. A null
     * list shows the no-info view; an empty list gives the section with no cards.
     */
    public void setActivities(ArrayList<ActivityLogBean> activityLog) {

        View view=null;
        TextView textView;
        // removeAllViewsInLayout does not request a layout pass itself. The addView at the end of
        // the method does.
        contentLayout.removeAllViewsInLayout();

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.layout_expandable, null);

        TextView headerText;

        headerText = (TextView) view.findViewById(R.id.expandable_title);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        );

        view.setLayoutParams(lp);

        final LinearLayout expandableBody = (LinearLayout) view.findViewById(R.id.expandable_body);
        headerText.setText("Activities");

        if (activityLog != null) {

            for (int i = 0; i < activityLog.size(); i++) {

                android.view.View actLogView = inflater.inflate(R.layout.job_detail_activity_layout,
                        null);

                ViewGroup actLogDetails = (ViewGroup) actLogView.findViewById(R.id.content_activity_log);
                TextView date = (TextView) actLogView.findViewById(R.id.activity_log_title);

                date.setClickable(true);

                ImageView activityLogImage = (ImageView) actLogView.findViewById(R.id.imageActivityLog);
                // INVISIBLE, unlike GONE, keeps the icon's space in the card row.
                activityLogImage.setVisibility(android.view.View.INVISIBLE);

                date.setText(activityLog.get(i).getDate());

                LinearLayout logDetails = new LinearLayout(this);
                logDetails.setLayoutParams(new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                ));
                logDetails.setOrientation(LinearLayout.VERTICAL);

                for (int j = 0; j < activityLog.get(i).getLog().size(); j++) {

                    View activityLogUpdateView = inflater
                            .inflate(R.layout.job_details_activity_log_details, null);

                    activityLogUpdateView.setLayoutParams(new RelativeLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT));
                    TextView desc = (TextView) activityLogUpdateView
                            .findViewById(R.id.text_act_log_desc);
                    TextView time = (TextView) activityLogUpdateView
                            .findViewById(R.id.text_act_log_date);

                    // "&nbsp;" entities are stripped from descriptions, which are otherwise shown
                    // as plain text.
                    desc.setText(activityLog.get(i).getLog().get(j).getDescription().replace
                            ("&nbsp;", ""));
                    time.setText(activityLog.get(i).getLog().get(j).getDatetime());

                    logDetails.addView(activityLogUpdateView);
                }
                actLogDetails.addView(logDetails);

                LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                int margin = (int) getResources().getDimension(R.dimen.margin_normal);
                // Every card gets side and top margins, and only the last card also gets a bottom
                // margin. With three entries, the first two get margins on the sides and top only,
                // and the third on all four sides.
                if (i == activityLog.size() - 1) {
                    p2.setMargins(margin, margin, margin, margin);
                } else {
                    p2.setMargins(margin, margin, margin, 0);
                }

                expandableBody.addView(actLogView, p2);

            }
        } else {
            textView = appDict.getNoInfoTextView();
            expandableBody.addView(textView);
        }

        contentLayout.addView(view);
    }


    /**
     * Declared as an inner, non-static class so the reply handler can assign placementDetailBean
     * and call the activity's builders. The files argument is passed through to the superclass and
     * is null in the one use shown.
     */
    public class PlacementsDetailsAsyncTask extends TalentHireTaskNew{
        public PlacementsDetailsAsyncTask(Context cx, String postURL, HashMap<String,String> postData, ArrayList<FileDetailsBean> files){
            super(cx,postURL,postData,files);
        }

        /**
         * Parses the reply and then builds the screen in order: drawer menu, header, then personal
         * details. Any exception along the way, including a missing list entry, ends in the "Error
         * while fetching data!" alert.
         */
        @Override
        protected void onPostExecute(String serverResponse) {
            super.onPostExecute(serverResponse);

            try{
                // Parsing into a JSONObject first makes a reply that is not a JSON object throw
                // before Gson runs. Gson then maps the re-serialized text onto
                // PlacementDetailBean.
                JSONObject responseJson=new JSONObject(serverResponse);
                Gson gson=new Gson();
                placementDetailBean = gson.fromJson(responseJson.toString(), PlacementDetailBean.class);

                setLeftMenu();
                setMainDetails();
                // Calling onClick with the personal details item both draws that section and sets
                // the highlight, using the same path a tap on that item takes.
                onClick(findViewById(R.id.itemPersonalDetails));

                // The end-placement control is shown only when personal.reason is "0" and the
                // user's bench edit access is any value other than "0". Otherwise its visibility
                // is left as the layout set it.
                if(placementDetailBean.personal.reason.equals("0") && !talentHireApp.getLoginData().getTalentBench().getEditAccess().equals("0") ) {
                    endPlacementsView.setVisibility(View.VISIBLE);
                    endPlacementsView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the placement form for the same placement id and passes along
                            // the current bench status.
                            Intent i = new Intent(PlacementsDetailActivity.this, PlacementsFormActivity.class);
                            i.putExtra("placement_id", placementId);
                            i.putExtra("bench_status", placementDetailBean.personal.bench_status);
                            startActivity(i);
                        }
                    });
                }

            }catch (Exception e){
                e.printStackTrace();
                appDict.showAlert(PlacementsDetailActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }
}
