/*
 * Shows a form for one skill and its years of experience, and returns the result under the same
 * "skill" key it was read from. When a Skill arrives in that extra, the form is prefilled from it.
 * The skill field autocompletes from the display values of the data bean's skills list. The
 * experience spinner is backed by the yearsOfExperience list, with position 0 treated as no choice
 * and position p mapped to list entry p-1.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.Skill;
import com.garledor.app.talenthire.beans.SubmissionDataBean;

import java.util.ArrayList;

public class AddSkillFormActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    ImageView actionBarBackBtn;

    AutoCompleteTextView skillsAuto;
    Spinner experienceSpinner;
    TextView saveBtn;
    TextView cancelBtn;

    //Other Variables
    SubmissionDataBean dataBean;
    SubmissionSpinnerAdapter expAdapter;

    /**
     * Null means a new Skill is created on save; otherwise the passed object is updated and
     * returned.
     */
    Skill skill;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_skill_details);

        skill = (Skill) getIntent().getSerializableExtra("skill");
        // The data bean is required: both the spinner and the suggestion list read from it without
        // null checks.
        dataBean = (SubmissionDataBean) getIntent().getSerializableExtra("data");

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        actionBarBackBtn.setOnClickListener(this);

        skillsAuto = (AutoCompleteTextView) findViewById(R.id.form_skills_skill);
        experienceSpinner = (Spinner) findViewById(R.id.form_skill_expe);
        saveBtn = (TextView) findViewById(R.id.btn_form_skill_save);
        cancelBtn = (TextView) findViewById(R.id.btn_form_skill_cancel);

        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        expAdapter = new SubmissionSpinnerAdapter(this, 0, dataBean.yearsOfExperience, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        experienceSpinner.setAdapter(expAdapter);

        // Only the value strings are offered as suggestions. The saved name is whatever the field
        // holds, so free text outside the list is accepted too.
        ArrayList<String> skills = new ArrayList<>();
        for (int i = 0; i < dataBean.skills.size(); i++)
            skills.add(dataBean.skills.get(i).value);

        ArrayAdapter<String> skillAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, skills);
        skillsAuto.setAdapter(skillAdapter);

        if (skill != null){
            skillsAuto.setText(skill.name);
            experienceSpinner.setSelection(getYearsSelectedPos());
        }
    }

    /**
     * Matches the skill's expId case-insensitively against the experience keys and adds one for
     * the no-choice slot, so a match at index 0 gives position 1. Returns -1 when nothing matches.
     */
    private int getYearsSelectedPos()
    {
        int pos = -1;
        for (int i = 0; i < dataBean.yearsOfExperience.size(); i++) {
            String id = dataBean.yearsOfExperience.get(i).key;
            if (skill.expId.equalsIgnoreCase(id))
            {
                pos = i + 1;
                break;
            }
        }
        return pos;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_form_skill_save:
                // The checks are chained with else-if, so only the first failing field is flagged
                // per tap.
                if (skillsAuto.getText().toString().trim().equals("")) {
                    skillsAuto.setError("This field is Required");
                }
                else if (experienceSpinner.getSelectedItemPosition() == 0) {
                    expAdapter.setError(experienceSpinner.getSelectedView(), "Select");
                }
                else{
                    if (skill == null)
                        skill = new Skill();

                    skill.name = skillsAuto.getText().toString().trim();

                    // Subtracts the offset: spinner position 2 reads list entry 1, storing both
                    // its key and its display value.
                    skill.expId = dataBean.yearsOfExperience.get(experienceSpinner.getSelectedItemPosition() - 1).key;
                    skill.expName = dataBean.yearsOfExperience.get(experienceSpinner.getSelectedItemPosition() - 1).value;

                    Intent intent = new Intent();
                    intent.putExtra("skill", skill);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            case R.id.btn_form_skill_cancel:
                // Leaves without setting a result, so the caller gets the default canceled result.
                finish();
                break;

            case R.id.btn_actionBack:
                onBackPressed();
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
