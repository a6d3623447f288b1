/*
 * Shows a titled list of skills taken from the application object. onCreate sets up the toolbar
 * and back button and sets the title from the "name" intent extra. It then passes the
 * application's skill list to addRowsData, which adds one key/value row per skill to data_layout,
 * separated by thin dividers.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;

import java.util.ArrayList;

public class SkillMatrixActivity extends BaseActivity {
    Toolbar mToolbar;
    AppDict appDict;
    TalentHireApplication talentHireApp;
    TextView header;
    ImageView actionBarBackBtn;

    LinearLayout dataLayout;

    ArrayList<SimpleDataBean> skillset;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_matrix);
        talentHireApp = (TalentHireApplication) getApplication();
        appDict = new AppDict(this);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        actionBarBackBtn = findViewById(R.id.btn_actionBack);
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        // The custom back button calls onBackPressed, which gives it the same result as the system
        // Back action.
        actionBarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String name = getIntent().getStringExtra("name");
        header = findViewById(R.id.txt_Title_app);
        header.setText(name);

        skillset = new ArrayList<>();
        skillset = talentHireApp.getSkillsSet();
        dataLayout = findViewById(R.id.data_layout);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list from getSkillsSet must be non-null here. An empty list leaves data_layout with
        // no rows and no dividers.
        addRowsData(li, dataLayout, skillset);
    }

    /**Adds one row per skill to the given layout, with a divider between rows.
     * @param inflater-- LayoutInflater
     * @param parentLayout-- {@link ViewGroup} added layout
     * @param skills-- list of skills to show*/
    public void addRowsData(LayoutInflater inflater, ViewGroup parentLayout, ArrayList<SimpleDataBean> skills) {
        for (int i = 0; i < skills.size(); i++) {
            // The row is inflated with no parent, so its root layout params are not applied. The
            // next line sets full width and wrap-content height explicitly.
            View reusedLayout = inflater.inflate(R.layout.skill_matrix_expand_items, null);
            reusedLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            TalentHireTextViewNormal labelTxtVw =
                    (TalentHireTextViewNormal) reusedLayout.findViewById(R.id.label_job_req_skills);
            TalentHireTextViewNormal txtVw =
                    (TalentHireTextViewNormal) reusedLayout.findViewById(R.id.text_job_req_skills);
            // The label is the skill's key, with its leading letters uppercased by AppDict.
            labelTxtVw.setText(AppDict.uppercaseFirstLetters(skills.get(i).key));
            // If setting the value throws, the trace is printed and the row is still added,
            // showing its label only.
            try {
                txtVw.setText(skills.get(i).value);
            } catch (Exception e) {
                e.printStackTrace();
            }

            parentLayout.addView(reusedLayout);
            // A divider follows every row except the last. For example, three skills give row,
            // divider, row, divider, row: three rows and two dividers.
            if (i != skills.size() - 1) {
                View viewDivide = new View(this);
                // The height is 2 in raw pixels, because LayoutParams take pixel sizes.
                viewDivide.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
                viewDivide.setBackgroundResource(R.drawable.details_h_line);
                parentLayout.addView(viewDivide);
            }
        }
    }
}
