/*
 * Shows a form for one job-seeker reference and returns the entered data to the caller. When an
 * existing reference arrives in the "ref" extra, the form is prefilled from it. onCreate reads the
 * "ref" and "data" extras, wires the views, and fills the reference-type spinner from the data
 * bean's referenceType list. onClick validates the fields on save and sends the object back under
 * the "reference" extra with RESULT_OK. Spinner position 0 is treated as "nothing chosen", so
 * spinner position and list index differ by one, both in getReferenceTypePos and in the save path.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.beans.JobSeekerReferenceDetail;
import com.garledor.app.talenthire.beans.SubmissionDataBean;
import com.garledor.app.talenthire.utils.AppDict;

public class AddReferenceFormActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    ImageView actionBarBackBtn;

    EditText nameEditText;
    EditText companyEditText;
    EditText designationEditText;
    EditText contactNumberEditText;
    EditText emailEditText;
    EditText yearsEditText;
    Spinner refTypeSpinner;
    TextView saveBtn;
    TextView cancelBtn;

    //Other Variables
    SubmissionDataBean dataBean;
    /**
     * Adapter over dataBean.referenceType; on save its setError flags the spinner when no type is
     * picked.
     */
    SubmissionSpinnerAdapter refTypeAdapter;

    /**
     * Null means the form creates a new reference. Otherwise the passed object is edited in place
     * and returned, so any of its fields not written on save keep their incoming values.
     */
    JobSeekerReferenceDetail reference;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_reference_details);

        reference = (JobSeekerReferenceDetail) getIntent().getSerializableExtra("ref");
        // The data bean is required: the adapter setup below reads its referenceType list without
        // a null check.
        dataBean = (SubmissionDataBean) getIntent().getSerializableExtra("data");

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarBackBtn.setOnClickListener(this);
        // Only the back action stays visible in the toolbar for this form.
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);

        saveBtn = (TextView)findViewById(R.id.form_btn_save);
        cancelBtn = (TextView)findViewById(R.id.form_btn_cancel);

        nameEditText = (EditText)findViewById(R.id.form_ref_name);
        companyEditText = (EditText)findViewById(R.id.form_ref_company);
        designationEditText = (EditText)findViewById(R.id.form_ref_designation);
        contactNumberEditText = (EditText)findViewById(R.id.form_ref_contact);
        emailEditText = (EditText)findViewById(R.id.form_ref_email);
        yearsEditText = (EditText)findViewById(R.id.form_ref_years);
        refTypeSpinner = (Spinner)findViewById(R.id.form_ref_type);

        refTypeAdapter = new SubmissionSpinnerAdapter(this, 0, dataBean.referenceType, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        refTypeSpinner.setAdapter(refTypeAdapter);

        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        if (reference != null){
            nameEditText.setText(reference.name);
            companyEditText.setText(reference.employer);
            designationEditText.setText(reference.occupation);
            contactNumberEditText.setText(reference.phone);
            emailEditText.setText(reference.email);
            yearsEditText.setText(reference.yearsKnown);
            // The selection is computed after the adapter is set, so the position refers to the
            // loaded list.
            refTypeSpinner.setSelection(getReferenceTypePos());

        }
    }

    /**
     * Maps the reference's type key to a spinner position by matching it case-insensitively
     * against the list keys, then adding one for the no-choice slot at position 0. For example, a
     * key at list index 2 gives position 3. Returns -1 when no key matches.
     */
    private int getReferenceTypePos()
    {
        int pos = -1;
        for (int i = 0; i < dataBean.referenceType.size(); i++) {
            String id = dataBean.referenceType.get(i).key;
            if (reference.type.equalsIgnoreCase(id))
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
            case R.id.form_btn_save:
                // Every check runs even after one fails, so each bad field shows its own error on
                // the same tap; ready stays true only if all checks pass.
                boolean ready = true;

                if (nameEditText.getText().toString().trim().equals("")) {
                    nameEditText.setError("This field is Required");
                    ready = false;
                }

                if (companyEditText.getText().toString().trim().equals("")) {
                    companyEditText.setError("This field is Required");
                    ready = false;
                }

                // Position 0 is the no-choice slot, so a type must be picked.
                if (refTypeSpinner.getSelectedItemPosition() == 0) {
                    refTypeAdapter.setError(refTypeSpinner.getSelectedView(), "Select");
                    ready = false;
                }

                // Email is optional and is validated only when something was typed.
                if (!emailEditText.getText().toString().trim().equals("")) {
                    if (!AppDict.checkEmail(emailEditText.getText().toString().trim())) {
                        emailEditText.setError("Enter Valid Email");
                        ready = false;
                    }
                }

                // The contact number is optional too and is checked only when non-empty.
                if (!contactNumberEditText.getText().toString().trim().equals("")) {
                    if (!AppDict.validateContactNumber(contactNumberEditText.getText().toString().trim())) {
                        contactNumberEditText.setError("Enter valid Contact Number");
                        ready = false;
                    }
                }

                if (ready)
                {
                    if (reference == null)
                        reference = new JobSeekerReferenceDetail();

                    reference.name = nameEditText.getText().toString().trim();
                    reference.email = emailEditText.getText().toString().trim();
                    // Designation and years known are stored without checks, so any text,
                    // including empty, is accepted.
                    reference.occupation = designationEditText.getText().toString().trim();
                    reference.phone = contactNumberEditText.getText().toString().trim();
                    reference.yearsKnown = yearsEditText.getText().toString().trim();

                    // Undoes the one-slot offset: spinner position 3 reads list entry 2, storing
                    // that entry's key as the type and its value as refName.
                    reference.type = dataBean.referenceType.get(refTypeSpinner.getSelectedItemPosition() - 1).key;
                    reference.refName = dataBean.referenceType.get(refTypeSpinner.getSelectedItemPosition() - 1).value;
                    reference.employer = companyEditText.getText().toString().trim();

                    Intent intent = new Intent();
                    // The result goes back under "reference", not the "ref" key the input was read
                    // from.
                    intent.putExtra("reference", reference);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

            case R.id.form_btn_cancel:
                // Finishes without calling setResult, so the caller receives the default canceled
                // result and no data.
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
