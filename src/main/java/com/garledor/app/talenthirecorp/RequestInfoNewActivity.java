/*
 * Builds a screen for choosing which applicant details to request: each category in the
 * application-held RequestInfoBean becomes a checkbox with a two-column table of sub-item
 * checkboxes under it, all appended to dynamicLayout. Category and sub-item boxes keep each other
 * in step through their listeners. A master "check all" box both drives the category boxes and
 * mirrors them, and the subCheckAll and mainCheckAll flags stop these listeners from re-triggering
 * each other. On save, validateData requires a checked category, then submitData walks
 * dynamicLayout to build comma-separated ID lists and posts them through RequestInfoTask, whose
 * JSON reply shows a dialog or a toast.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.RequestInfoBean;
import com.garledor.app.talenthire.beans.RequestParamsBean;
import com.garledor.app.talenthire.beans.UserAddEditBean;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class RequestInfoNewActivity extends BaseActivity {

    AppDict appDict;
    TalentHireApplication talentHireApp;
    ArrayList<RequestParamsBean> requestParamsList;
    Toolbar mToolbar;
    ImageView actionBarBackBtn, actionBarHomeBtn;
    TextView status, saveBtn, cancelBtn;
    EditText comments;
    String[] headers = {"Work Experience", "Education Details", "Certification", "Languages", "Documents"};
    LinearLayout dynamicLayout;
    /**
     * Read from the launching intent with a default of 0 when the extra is absent, and posted as
     * applicant_id.
     */
    int applicantID;
    CheckBox checkAll;
    /**
     * Holds the category builders; the builders themselves are never added to the screen, because
     * their constructors insert the real checkbox, table and divider views into dynamicLayout.
     */
    ArrayList<DynamicCheckBoxView> checkBoxViews = new ArrayList<>();
    // Set when the "check all" box is changed programmatically from setCheckAll()
    Boolean subCheckAll = false;
    // Set while the "check all" box is propagating its state to the category boxes
    Boolean mainCheckAll = false;
    RequestInfoBean requestInfoBean;
    /**
     * Recomputed from scratch on every validateData call.
     */
    boolean IsValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_info);


        dynamicLayout = findViewById(R.id.dynamic_layout);
        checkAll = findViewById(R.id.checkBox1);

        appDict = new AppDict(this);
        talentHireApp = (TalentHireApplication) getApplication();

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        actionBarBackBtn = findViewById(R.id.btn_actionBack);
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);

        status = findViewById(R.id.txt_Title_description);
        comments = findViewById(R.id.txt_comments);
        saveBtn = findViewById(R.id.btn_save);
        cancelBtn = findViewById(R.id.btn_cancel);
        requestParamsList = new ArrayList<>();

        applicantID = getIntent().getIntExtra("applicantID", 0);

        actionBarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        requestInfoBean = new RequestInfoBean();
        // The screen relies on the application object already holding a populated bean, since its
        // getters are called directly below.
        requestInfoBean = talentHireApp.getRequestInfoBean();

        comments.setText(requestInfoBean.getComments());
        status.setText("Status : " + requestInfoBean.getStatus());

        requestParamsList = requestInfoBean.getRequestParamsList();

        // The "Work Experience" category is skipped, so it never gets a checkbox and can never be
        // submitted. Each remaining category appends a checkbox, its TableLayout and a divider to
        // dynamicLayout in that order, so the layout's children come in groups of three.
        if (requestParamsList != null) {
            for (int i = 0; i < requestParamsList.size(); i++) {
                if (!requestParamsList.get(i).getName().equalsIgnoreCase("Work Experience")) {
                    checkBoxViews.add(new DynamicCheckBoxView(this, requestParamsList.get(i), dynamicLayout));
                }
            }
        }

        // A user toggle of the master box pushes its state to every category box and every
        // sub-item box. mainCheckAll is raised meanwhile so the category listeners do not call
        // setCheckAll back into this listener.
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // subCheckAll is true only when setCheckAll changed the master box to mirror the
                // categories; propagating then would wrongly overwrite the user's individual
                // choices.
                if (!subCheckAll) {
                    mainCheckAll = true;
                    int count = dynamicLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View v = dynamicLayout.getChildAt(i);
                        if (v instanceof CheckBox) {
                            if (checkAll.isChecked())
                                ((CheckBox) v).setChecked(true);
                            else
                                ((CheckBox) v).setChecked(false);
                        }
                        // Sub-item boxes are set directly here as well as through the category
                        // listeners' cascade, so both end in the same state.
                        if (v instanceof TableLayout) {
                            TableLayout secondLayout = (TableLayout) v;
                            int childCount = secondLayout.getChildCount();

                            for (int index = 0; index < childCount; index++) {
                                View v1 = secondLayout.getChildAt(index);
                                if (v1 instanceof TableRow) {

                                    TableRow tableRow = (TableRow) v1;
                                    int count1 = tableRow.getChildCount();
                                    for (int rowindex = 0; rowindex < count1; rowindex++) {

                                        View v2 = tableRow.getChildAt(rowindex);
                                        if (v2 instanceof CheckBox) {

                                            if (checkAll.isChecked())
                                                ((CheckBox) v2).setChecked(true);
                                            else
                                                ((CheckBox) v2).setChecked(false);

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Both flags are cleared after every event, so each guards only the one change
                // that raised it.
                subCheckAll = false;
                mainCheckAll = false;
            }

        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateData();
            }
        });

        // This runs after all listeners are attached, so a nonzero flag checks every box through
        // the cascade. A zero flag changes nothing when the box is already unchecked, because a
        // CompoundButton only notifies on a real change, so the per-category selections loaded
        // from the bean stay as they are.
        if (requestInfoBean.getCheckall() == 0) {
            checkAll.setChecked(false);
        } else {
            checkAll.setChecked(true);
        }

    }

    /**
     * Only top-level category boxes count. A checked sub-item alone is enough in practice, because
     * checking one also checks its category.
     */
    public void validateData() {

        {
            int count = dynamicLayout.getChildCount();

            IsValid = false;
            for (int index = 0; index < count; index++) {
                View v = dynamicLayout.getChildAt(index);
                if (v instanceof CheckBox) {
                    if (((CheckBox) v).isChecked()) {
                        IsValid = true;
                    }
                }
            }

            if (IsValid) {
                submitData();
            } else {
                appDict.showAlert(this, "Talent Hire", "Select Atleast One CheckBox");

            }

        }
    }

    /**
     * Collects the content descriptions (category IDs) of checked category boxes in layout order;
     * for example, categories "3" and "7" checked gives "3,7". Each ID is then looked up with
     * getSubStatusList, and a non-empty result is posted under that ID plus "_sub", such as
     * "3_sub" = "11,12".
     */
    public void submitData() {
        String categories = "";

        int count = dynamicLayout.getChildCount();
        for (int index = 0; index < count; index++) {
            View v = dynamicLayout.getChildAt(index);
            if (v instanceof CheckBox) {

                if (((CheckBox) v).isChecked()) {
                    if (categories.equals("")) {
                        categories = categories.concat("" + v.getContentDescription());
                    } else {
                        categories = categories.concat("," + v.getContentDescription());
                    }
                }
            }
        }

        String url = appDict.ADD_REQUEST_EMPLOYEE_INFO;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("applicant_id", applicantID + "");
        params.put("status_categories", categories);

        String[] array = categories.split(",");
        for (int i = 0; i < array.length; i++) {
            String subList = getSubStatusList(array[i]);
            if (!subList.equals("")) {
                params.put(array[i] + "_sub", subList);
            }
        }

        params.put("comment", comments.getText().toString());
        // An "Initiated" request adds resend=1. check_all=1 is added in either branch only when
        // the master box is checked; otherwise the key is left out entirely.
        if (requestInfoBean.getStatus().equals("Initiated")) {
            params.put("resend", "1");
            if (checkAll.isChecked())
                params.put("check_all", "1");
        } else {
            if (checkAll.isChecked())
                params.put("check_all", "1");
        }

        // A null file list means the request carries no attachments.
        RequestInfoTask task = new RequestInfoTask(this, url, params, null);
        task.setProgressBarVisibility(true);
        task.execute();

    }

    /**
     * Posts the form through TalentHireTaskNew and reads the reply as JSON with a "request_info"
     * object holding "status" and "msg".
     */
    public class RequestInfoTask extends TalentHireTaskNew {

        public RequestInfoTask(Context context, String url, HashMap<String, String> postData, ArrayList<FileDetailsBean> fileList) {
            super(context, url, postData, fileList);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject object = new JSONObject(result);

                // A status of 1 shows msg in a success dialog; any other status shows msg as a
                // short toast.
                if (object.getJSONObject("request_info").getInt("status") == 1) {
                    appDict.showSuccessFinishableDialog(RequestInfoNewActivity.this, "Talent Hire", object.getJSONObject("request_info").getString("msg"));
                } else {
                    Toast.makeText(RequestInfoNewActivity.this, object.getJSONObject("request_info").getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(RequestInfoNewActivity.this, "Unable to read the server response. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Finds the TableLayout whose content description equals the given category ID, which is set
     * in the category builder, and joins the IDs of its checked sub-item boxes with commas.
     * Returns "" when no table matches or none of its boxes is checked; for example, checked sub
     * IDs "11" and "12" give "11,12".
     */
    public String getSubStatusList(String categoryName) {
        String subStatusIds = "";
        int count = dynamicLayout.getChildCount();

        for (int index = 0; index < count; index++) {
            View v = dynamicLayout.getChildAt(index);
            if (v instanceof TableLayout) {

                if (v.getContentDescription().equals(categoryName)) {

                    TableLayout tableLayout = (TableLayout) v;
                    int childCount = tableLayout.getChildCount();

                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        View v1 = tableLayout.getChildAt(childIndex);
                        if (v1 instanceof TableRow) {
                            TableRow tableRow = (TableRow) v1;
                            int count1 = tableRow.getChildCount();
                            for (int rowindex = 0; rowindex < count1; rowindex++) {

                                View v2 = tableRow.getChildAt(rowindex);
                                if (v2 instanceof CheckBox) {

                                    if (((CheckBox) v2).isChecked()) {
                                        if (subStatusIds.equals("")) {
                                            subStatusIds = subStatusIds.concat("" + v2.getContentDescription());
                                        } else {
                                            subStatusIds = subStatusIds.concat("," + v2.getContentDescription());
                                        }
                                    }
                                }

                            }

                        }
                    }
                }
            }
        }
        return subStatusIds;
    }

    /**
     * The constructor does all the work: it builds the category box, its sub-item table and a
     * divider, then wires the two-way listeners. The fields stay reachable through those listeners
     * after construction.
     */
    public class DynamicCheckBoxView extends View {
        CheckBox ch;
        TableLayout sub_layout;
        TableRow tr = null;
        String[] subselectIDs;
        /**
         * Raised when a sub-item checks its category, so the category listener does not cascade
         * that check to all sibling sub-items.
         */
        Boolean IsFromSubLayout = false;

        public DynamicCheckBoxView(Context context, RequestParamsBean mRequestParamsBean, LinearLayout dynamicLayout) {

            super(context);
            TableLayout.LayoutParams lp =
                    new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT);

            ch = new CheckBox(context);
            ch.setText(mRequestParamsBean.getName());
            // The ID is stored as content description because submitData and getSubStatusList read
            // IDs back from the views.
            ch.setContentDescription(mRequestParamsBean.getId());
            ch.setTextSize(15);
            ch.setTextColor(Color.parseColor("#000000"));
            ch.setButtonDrawable(R.drawable.check_box_btn_bg);
            ch.setPadding(10, 10, 0, 10);
            dynamicLayout.addView(ch);


            // Set before any listener exists, so the initial state neither cascades to sub-items
            // nor calls setCheckAll.
            if (mRequestParamsBean.getIsSelected() == 1) {
                ch.setChecked(true);
            }

            // Preselected sub-item IDs arrive as one comma-separated string.
            if (mRequestParamsBean.getSubSelectIDs() != null && mRequestParamsBean.getSubSelectIDs() != "") {
                subselectIDs = mRequestParamsBean.getSubSelectIDs().split(",");
            }
            sub_layout = new TableLayout(context);
            // The table carries the same ID as its category box so getSubStatusList can find it.
            sub_layout.setContentDescription(mRequestParamsBean.getId());
            sub_layout.setLayoutParams(lp);
            // count is the position within the current row: 0 starts a new TableRow and reaching 2
            // closes it. With five sub-items this gives rows [1,2] and [3,4], and the leftover row
            // [5] (count 1) is added after the loop.
            int count = 0;
            if (mRequestParamsBean.getSubList() != null) {
                for (int i = 0; i < mRequestParamsBean.getSubList().size(); i++) {
                    // Sub-items are laid out two per row
                    if (count == 0) {
                        tr = new TableRow(context);
                        TableLayout.LayoutParams layoutParams =
                                new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                                        TableLayout.LayoutParams.WRAP_CONTENT);

                        tr.setLayoutParams(layoutParams);
                        tr.setPadding(60, 10, 20, 10);
                    }
                    CheckBox child_ch = new CheckBox(context);
                    child_ch.setButtonDrawable(R.drawable.check_box_btn_bg);
                    child_ch.setText(mRequestParamsBean.getSubList().get(i).getName());
                    child_ch.setContentDescription(mRequestParamsBean.getSubList().get(i).getId());
                    child_ch.setTextSize(15);
                    child_ch.setPadding(10, 0, 40, 0);

                    tr.addView(child_ch);
                    if (subselectIDs != null) {
                        for (int j = 0; j < subselectIDs.length; j++) {
                            // Preselection happens before the sub-item listeners are attached, so
                            // it never changes the category box.
                            if (subselectIDs[j].equals(child_ch.getContentDescription())) {
                                child_ch.setChecked(true);
                            }
                        }
                    }

                    ++count;
                    if (count == 2) {
                        count = 0;
                        sub_layout.addView(tr);
                    }

                }
                if (count != 0) {
                    sub_layout.addView(tr);
                }
            }
            // Listeners are attached only after every row is built and preselected, so the initial
            // checks fire no cross-updates.
            int index = 0;
            int sub_count = sub_layout.getChildCount();
            for (index = 0; index < sub_count; index++) {
                View v = sub_layout.getChildAt(index);
                if (v instanceof TableRow) {
                    TableRow tableRow = (TableRow) v;
                    int count1 = tableRow.getChildCount();
                    for (int rowindex = 0; rowindex < count1; rowindex++) {

                        View v2 = tableRow.getChildAt(rowindex);
                        if (v2 instanceof CheckBox) {
                            ((CheckBox) v2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    // Checking a sub-item raises IsFromSubLayout and checks the
                                    // category, so the category listener leaves the other
                                    // sub-items alone. If the category is already checked no
                                    // change event fires, so the flag is cleared here; otherwise
                                    // it would linger and swallow the next cascade.
                                    if (b) {
                                        IsFromSubLayout = true;
                                        if (ch.isChecked())
                                            IsFromSubLayout = false;
                                        else
                                            ch.setChecked(true);
                                    } else {
                                        // Uncheck the category when none of its sub-items is checked
                                        boolean isChecked = true;
                                        // isChecked stays true only if no sub-item in this table
                                        // is still checked.
                                        int child_count = sub_layout.getChildCount();
                                        for (int idx = 0; idx < child_count; idx++) {
                                            View v = sub_layout.getChildAt(idx);
                                            if (v instanceof TableRow) {
                                                TableRow tableRow = (TableRow) v;
                                                int count1 = tableRow.getChildCount();
                                                for (int rowindex = 0; rowindex < count1; rowindex++) {

                                                    View v2 = tableRow.getChildAt(rowindex);
                                                    if (v2 instanceof CheckBox) {
                                                        if (((CheckBox) v2).isChecked())
                                                            isChecked = false;
                                                    }
                                                }
                                            }
                                        }
                                        if (isChecked) {
                                            // Unchecking the category fires its listener, which
                                            // sets every sub-item to false; they are already
                                            // false, so no further events follow.
                                            ch.setChecked(false);
                                        }
                                    }
                                }
                            });

                        }
                    }
                }
            }
            // The 2-pixel divider is a plain View, which the instanceof checks in validateData,
            // submitData and getSubStatusList ignore.
            dynamicLayout.addView(sub_layout);
            View v = new View(context);
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 2
            ));
            v.setBackgroundResource(R.drawable.details_h_line);
            dynamicLayout.addView(v);

            // Unless the change came from a sub-item, the category's state is pushed to all its
            // sub-items. Each checked sub-item then finds the category already checked, and each
            // unchecked one finds it already unchecked, so the cascade does not loop back.
            ch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!IsFromSubLayout) {
                        int idx = 0;
                        int sub_count = sub_layout.getChildCount();
                        for (idx = 0; idx < sub_count; idx++) {
                            View v = sub_layout.getChildAt(idx);
                            if (v instanceof TableRow) {
                                TableRow tableRow = (TableRow) v;
                                int count1 = tableRow.getChildCount();
                                for (int rowindex = 0; rowindex < count1; rowindex++) {

                                    View v2 = tableRow.getChildAt(rowindex);
                                    if (v2 instanceof CheckBox) {
                                        if (ch.isChecked())
                                            ((CheckBox) v2).setChecked(true);
                                        else
                                            ((CheckBox) v2).setChecked(false);
                                    }
                                }
                            }
                        }
                    }
                    IsFromSubLayout = false;
                    // While the master box is propagating, the categories are being set to match
                    // it anyway, so mirroring them back is skipped.
                    if (!mainCheckAll)
                        setCheckAll();
                }
            });
        }
    }


    /**
     * Mirrors the category boxes onto the master box: any unchecked category unchecks it, and all
     * checked checks it. For example, with three categories of which two are checked, the master
     * box ends unchecked. subCheckAll is raised before each change so the master listener does not
     * push the new state back over the categories.
     */
    public void setCheckAll() {
        int count = dynamicLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = dynamicLayout.getChildAt(i);
            if (v instanceof CheckBox) {
                if (!((CheckBox) v).isChecked()) {
                    if (checkAll.isChecked()) {
                        subCheckAll = true;
                        checkAll.setChecked(false);
                    }
                    return;
                }
            }
        }
        subCheckAll = true;
        checkAll.setChecked(true);
    }

}
