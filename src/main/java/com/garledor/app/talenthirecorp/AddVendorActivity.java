/*
 * Drives a form that creates a new vendor or edits an existing one, loading every choice list from
 * the server before the user can save. Startup runs two requests side by side: one fetches
 * business units, and a Task fetches vendor options such as payment terms into dataFromWeb. The
 * Task then fetches countries, which binds and fills the form, and selecting a country loads its
 * states. Selecting a business unit loads the ownership list into the primary owner spinner and a
 * token field whose suggestion list shrinks as tokens are picked. Save validates the fields,
 * copies them into a VendorDetailsForSubmission, serialises it with Gson and posts it through
 * another Task.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.AddVendorDataBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleDataBeanNew;
import com.garledor.app.talenthire.beans.SimpleDataBeanOwnership;
import com.garledor.app.talenthire.beans.SimpleDataBusinessUnitBean;
import com.garledor.app.talenthire.beans.StatesDataBeanNew;
import com.garledor.app.talenthire.beans.VendorContactBean;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shares one instance of each spinner, list and bean across network callbacks. Every spinner keeps
 * a placeholder at position 0, so item i of a backing list sits at spinner position i + 1. That
 * offset shows up in every setSelection and every get(position - 1) below.
 */
public class AddVendorActivity extends BaseActivity implements View.OnClickListener, TokenCompleteTextView.TokenListener {

    AppDict appDict;
    ImageView actionBarBackBtn;
    ImageView actionBarHomeBtn;
    /**
     * Holds the payload that is serialised on save. In edit mode onCreate creates it early so the
     * vendor id is carried over; otherwise validateForm creates it.
     */
    VendorDetailsForSubmission submissionDetail;
    EditText vendorNameEditText;
    private Toolbar mToolbar;
    Spinner paymentTypeSpinner;
    EditText addressEditText;
    EditText faxEditText;
    EditText webSiteEditText;
    CheckBox sendRequirementsCheckBox;
    CheckBox sendHotListCheckBox;
    EditText contactPersonEditText;
    EditText vendorContactEditText;
    EditText hRContactEditText;
    EditText hREmailEditText;
    EditText hRExtEditText;
    ViewGroup businessInfoForm;
    JSONObject jsonObj;
    TalentHireApplication talentHireApp;
    AddVendorDataBean dataFromWeb;
    Spinner countrySpinner;
    Spinner stateSpinner;
    Spinner business_unitSpinner;
    EditText cityEditText;
    EditText zipCodeEditText;
    /**
     * Set only in onCreate when an existing vendor's JSON arrives in the intent. It makes the
     * business unit spinner read-only and preselects stored values instead of server defaults.
     */
    Boolean isEdit = false;
    JSONObject vendorJson;
    TokenAutoCompleteTextView ownershipAuto;
    Spinner primaryOwnerSpinner;
    SubmissionSpinnerAdapter stateAdapter;
    SubmissionSpinnerAdapter paymentAdapter;
    SubmissionSpinnerAdapter businessUnitAdapter;
    SubmissionSpinnerAdapter primaryOwnerAdapter;
    /**
     * Country beans from the countries request, in the same order as the names in countries after
     * its placeholder. validateForm and the country listener both index it with spinner position
     * minus one.
     */
    List<BenchScheduleInterviewActivity.Country> countriesList;
    List<String> countries;
    List<String> states;
    /**
     * Stored country, state and primary owner from the edit JSON. They are matched against the
     * loaded lists once those arrive; selectCountry and selectedState match on display name, and
     * selectedPrimaryOwner matches on key.
     */
    String selectCountry;
    String selectedState;
    String selectedPrimaryOwner = "";
    /**
     * Filled only from the edit JSON in setBusinessInfoForm; when null the payment spinner falls
     * back to the server default.
     */
    String selectedPaymentTerm;
    EditText technologyText;
    CheckBox allowAllUsers;
    /**
     * Mirrors the vendor's stored allowed_all_users flag. getOwnership reads it when deciding
     * whether to restore ownership tokens.
     */
    Boolean IsallowUsers = false;
    /**
     * Ownership keys from the edit JSON, restored as tokens once the ownership list for the
     * business unit has loaded.
     */
    String[] enteredOwnerShipIdsArray;
    /**
     * Business unit beans and their display names. businessUnits starts with a "Select Business
     * Unit" placeholder, so bean i appears at spinner position i + 1.
     */
    private List<SimpleDataBusinessUnitBean> businessUnitList;
    private List<String> businessUnits = new ArrayList<>();
    /**
     * Ownership entries still offered as suggestions. Token callbacks remove and re-add entries
     * here, and initializeAutoCompleteAdapter copies it into simpleDataArray for a fresh
     * ownershipAdapter.
     */
    ArrayList<Object> ownershipList;
    ArrayAdapter<SimpleDataBeanOwnership> ownershipAdapter;
    SimpleDataBeanOwnership[] simpleDataArray;
    TextView textView;
    /**
     * Business unit key from the edit JSON, matched against bean keys once the business units
     * load.
     */
    String selectedBusiness_unit_id;
    EditText hrMobileNumText;
    EditText hrDesignationText;


    /**
     * Builds the placeholder-only country and state spinners, reads any edit JSON, then starts the
     * two independent loads. In edit mode the JSON must hold id, country, state, business_unit_id,
     * primary_owner_id and allowed_all_users. If any key is missing, JSONException stops the
     * parsing at that point and the form carries on with whatever was already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict = new AppDict(this);
        setContentView(R.layout.activity_add_vendor);
        Intent bundle = getIntent();

        // A null extra means "add vendor". Any value switches the screen into edit mode and is
        // parsed as the vendor's JSON.
        String business_json = bundle.getStringExtra("business_json");

        setToolbar();

        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        countrySpinner = findViewById(R.id.spinner_country);
        stateSpinner = findViewById(R.id.spinner_state);
        business_unitSpinner = findViewById(R.id.spinner_business_unit);
        ownershipAuto = findViewById(R.id.auto_recipients);
        primaryOwnerSpinner = findViewById(R.id.spinner_primaryOwner);
        allowAllUsers = findViewById(R.id.cb_allowAllUsers);
        textView = findViewById(R.id.textview);


        // Placeholders keep position 0 free, so index checks elsewhere can treat 0 as "nothing
        // chosen" before any data arrives.
        countries = new ArrayList<>();
        countries.add("Select Country");
        states = new ArrayList<>();
        states.add("Select State");

        TalentHireArrayListAdapterForSpinner countrySpinnerAdapter = new TalentHireArrayListAdapterForSpinner(this,
                R.layout.spinner_text_item, countries);
        TalentHireArrayListAdapterForSpinner stateSpinnerAdapter = new TalentHireArrayListAdapterForSpinner(this,
                R.layout.spinner_text_item, states);
        countrySpinner.setAdapter(countrySpinnerAdapter);
        stateSpinner.setAdapter(stateSpinnerAdapter);

        talentHireApp = (TalentHireApplication) getApplication();
        businessInfoForm = findViewById(R.id.submissionForm);
        TextView title = (TextView) findViewById(R.id.txt_Title_app);

        // The token field's data model is set here before ownership data exists, and again in
        // setBusinessInfoForm after the views are bound.
        ownershipAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean1);


        if (business_json != null) {
            title.setText("Edit Vendor");
            isEdit = true;
            try {
                vendorJson = new JSONObject(business_json);
                submissionDetail = new VendorDetailsForSubmission();
                // Only the id goes into the payload now. The other fields are copied from the form
                // on save, so an edit keeps the same id while all other values come from the
                // current inputs.
                submissionDetail.vendor.id = vendorJson.getString("id");
                if (vendorJson != null) {
                    selectCountry = vendorJson.getString("country");
                    selectedState = vendorJson.getString("state");
                    selectedBusiness_unit_id = vendorJson.getString("business_unit_id");
                    selectedPrimaryOwner = vendorJson.getString("primary_owner_id");
                    // getInt accepts only a number or a numeric string here. 0 means access is
                    // limited to listed owners; any other value means every user is allowed.
                    int allowed_all_users = vendorJson.getInt("allowed_all_users");

                    // Limited access: the token field is shown, and the stored owner ids are kept
                    // until getOwnership can turn them into tokens.
                    if (allowed_all_users == 0) {
                        allowAllUsers.setChecked(false);
                        IsallowUsers = false;
                        ownershipAuto.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);

                        JSONArray enteredOwnerShipArra = vendorJson.getJSONArray("ownership_ids");

                        enteredOwnerShipIdsArray = new String[enteredOwnerShipArra.length()];
                        for (int j = 0; j < enteredOwnerShipArra.length(); j++) {
                            enteredOwnerShipIdsArray[j] = enteredOwnerShipArra.getString(j);
                        }
                    } else {
                        // All users allowed: the token field is hidden and the alternate text view
                        // is shown, so no owner ids are read.
                        allowAllUsers.setChecked(true);
                        ownershipAuto.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        IsallowUsers = true;
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The vendor details come first, then the business units (whose selection loads owners
        // into dataFromWeb), then the countries, after which the form is filled.
        getAddVendorDetails();
    }


    /**
     * Posts the user id to the user_business_units endpoint and hands the "records" array, as a
     * JSON string, to businessUnitDataOnPost. A body that is not a JSON object, or one without
     * "records", ends in the catch and shows the error alert.
     */
    private void getBusinessUnits() {
        HashMap<String, String> leadMap = new HashMap<>();
        leadMap.put("userid", talentHireApp.getUserId_2());
        Call<ResponseBody> forWebCall = RetrofitRestClientNew.getRetrofitApi().getLeadReq(talentHireApp.getApiKey() + "/user_business_units/", leadMap);
        forWebCall.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    JSONArray array = new JSONObject(response.body().string()).getJSONArray("records");
                    businessUnitDataOnPost(array.toString());
                    getCountryList();

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddVendorActivity.this, "Talent Hire", "Error while fetching data!");
                }
                // The superclass callback runs after the data is handled, on both success and
                // error paths.
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddVendorActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }


    /**
     * Parses the business unit array into beans, rebuilds the spinner list behind its placeholder
     * and picks the initial selection. It then attaches the listener that loads ownership for the
     * chosen unit.
     */
    public void businessUnitDataOnPost(String businessUnits) {
        businessUnitList = new Gson().fromJson(businessUnits.toString(),
                new TypeToken<List<SimpleDataBusinessUnitBean>>() {
                }.getType());

        // Clearing first means a repeated response replaces the names rather than appending to
        // them.
        this.businessUnits.clear();
        this.businessUnits.add("Select Business Unit");

        // Remains 0, the placeholder, when nothing matches. For example, with beans [X (is_default
        // 0), Y (is_default 1)] and no edit, the loop sets the index to 2, which selects Y.
        int business_unitIndex = 0;

        for (int i = 0; i < businessUnitList.size(); i++) {
            this.businessUnits.add(businessUnitList.get(i).getValue());
            // In edit mode the spinner is locked and preselected by the stored unit key; otherwise
            // the bean flagged is_default == 1 is chosen. If several beans are flagged, the last
            // one wins.
            if (isEdit) {
                business_unitSpinner.setEnabled(false);
                if (businessUnitList.get(i).getKey().equals(selectedBusiness_unit_id))
                    business_unitIndex = i + 1;
            } else {
                if (businessUnitList.get(i).getIs_default() == 1)
                    business_unitIndex = i + 1;
            }

        }

        TalentHireArrayListAdapterForSpinner businessUnitsAdapter = new TalentHireArrayListAdapterForSpinner(this,
                R.layout.spinner_text_item, this.businessUnits);
        business_unitSpinner.setAdapter(businessUnitsAdapter);
        // A selection triggers onItemSelected, which in turn loads ownership for the preselected
        // unit.
        business_unitSpinner.setSelection(business_unitIndex);

        business_unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // Position 0 is the placeholder, so get(-1) throws; the catch swallows it and
                    // no ownership request is made. Any real selection first clears the tokens and
                    // the primary owner spinner, so no owners from the previous unit remain.
                    String selectedBusinessUnit = businessUnitList.get(position - 1).getKey();
                    ownershipAuto.getText().clear();
                    primaryOwnerSpinner.setAdapter(null);
                    getOwnership(selectedBusinessUnit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }




    /**
     * Posts the user id and business unit id to the get_ownership_list endpoint. The response
     * fills the primary owner spinner and the token suggestions, and restores stored tokens and
     * the primary owner in edit mode. It writes into dataFromWeb, which the details Task's default
     * branch creates.
     */
    public void getOwnership(String business_id) {
        HashMap<String, String> leadMap = new HashMap<>();
        leadMap.put("userid", talentHireApp.getUserId_2());
        leadMap.put("business_unit_id", business_id);
        Call<ResponseBody> forWebCall = RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/get_ownership_list/", leadMap);
        forWebCall.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();

                    JSONObject responseJsonData = new JSONObject(response.body().string());
                    // Only the ownership list is taken from the parsed bean, so the payment terms
                    // and states already in dataFromWeb are kept.
                    dataFromWeb.ownership = gson.fromJson(responseJsonData.toString(), AddVendorDataBean.class).ownership;
                    // Suggestions start as a copy of the full ownership list; onTokenAdded and
                    // onTokenRemoved then change this copy, not dataFromWeb.ownership.
                    ownershipList = new ArrayList<>(dataFromWeb.ownership);
                    primaryOwnerAdapter = new SubmissionSpinnerAdapter(AddVendorActivity.this,
                            R.layout.spinner_text_item, dataFromWeb.ownership, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanOwnership);
                    primaryOwnerSpinner.setAdapter(primaryOwnerAdapter);


                    // The adapter is rebuilt from ownershipList and then attached, so suggestions
                    // always match the current list.
                    initializeAutoCompleteAdapter();
                    ownershipAuto.setAdapter(ownershipAdapter);
                    ownershipAuto.setTokenListener(AddVendorActivity.this);
                    ownershipAuto.setTokenListener(AddVendorActivity.this);

                    if (!IsallowUsers && !isEdit && enteredOwnerShipIdsArray != null && enteredOwnerShipIdsArray.length > 0) {
                        for (int j = 0; j < enteredOwnerShipIdsArray.length; j++) {

                            if (!enteredOwnerShipIdsArray[j].trim().equalsIgnoreCase("")) {

                                if (getSelectedKeyIndex1(dataFromWeb.ownership, enteredOwnerShipIdsArray[j].trim()) != -1)
                                    ownershipAuto.addObject(dataFromWeb.ownership.get(getSelectedKeyIndex1(dataFromWeb.ownership, enteredOwnerShipIdsArray[j].trim())));


                            }

                        }
                    }

                    // Each stored owner id is looked up by key; ids that are blank or not found in
                    // this unit's list are skipped. For example, stored ids ["7", "", "9"] where
                    // only "9" exists add one token.
                    if (isEdit) {


                        // In edit mode two replies come; the stored owners are shown once.
                        if (enteredOwnerShipIdsArray != null && ownershipAuto.getObjects().isEmpty()) {
                            for (int j = 0; j < enteredOwnerShipIdsArray.length; j++) {
                                if (!enteredOwnerShipIdsArray[j].trim().equalsIgnoreCase("")) {
                                    try {
                                        if (getSelectedKeyIndex1(dataFromWeb.ownership, enteredOwnerShipIdsArray[j].trim()) != -1)
                                            ownershipAuto.addObject(dataFromWeb.ownership.get(getSelectedKeyIndex1(dataFromWeb.ownership, enteredOwnerShipIdsArray[j].trim())));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A lookup failure adds a null token in place of the
                                        // entry.
                                        ownershipAuto.addObject(null);
                                    }
                                }

                            }
                        }

                        // An empty or "N/A" primary owner leaves the spinner unchanged. Otherwise
                        // the loop walks to the first bean with a matching key.
                        if (!selectedPrimaryOwner.equals("")) {
                            if (!selectedPrimaryOwner.equals("N/A")) {
                                int primaryOwnerIndex = 0;
                                while (primaryOwnerIndex < dataFromWeb.ownership.size()
                                        && !dataFromWeb.ownership.get(primaryOwnerIndex).key.equals(selectedPrimaryOwner)) {
                                    primaryOwnerIndex++;
                                }
                                // position 0 of the spinner is the placeholder item
                                if (primaryOwnerIndex < dataFromWeb.ownership.size())
                                    primaryOwnerSpinner.setSelection(primaryOwnerIndex + 1);

                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddVendorActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddVendorActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Checks the required inputs in a fixed order and stops at the first gap, marking that field
     * or showing an alert. Only when every check passes does it copy the form into
     * submissionDetail. It returns true only in that case, so the save handler submits only a
     * complete payload.
     */
    public boolean validateForm() {
        boolean valid = false;
        if (vendorNameEditText.getText().toString().trim().equals("")) {
            vendorNameEditText.setError("Enter Vendor Name");
        } else if (vendorContactEditText.getText().toString().trim().equals("")) {
            vendorContactEditText.setError("Enter Contact Number");
        } else if (business_unitSpinner.getSelectedItemPosition() == 0) {
            if (businessUnitAdapter != null) {
                businessUnitAdapter.setError(business_unitSpinner.getSelectedView(), "Select Business Unit");
            } else {
                appDict.showAlert(this, "TalentHire", "Select Business Unit");
            }
        } else if (addressEditText.getText().toString().trim().equals("")) {
            addressEditText.setError("Enter Address");
        } else if (countrySpinner.getSelectedItemPosition() == 0) {
            appDict.showAlert(this, "TalentHire", "Select Country");
        } else if (stateSpinner.getSelectedItemPosition() == 0) {
            appDict.showAlert(this, "TalentHire", "Select State");
        } else if (cityEditText.getText().toString().trim().equals("")) {
            cityEditText.setError("Enter City");
        } else if (zipCodeEditText.getText().toString().trim().equals("")) {
            zipCodeEditText.setError("Enter Zip Code");
        } else if (technologyText.getText().toString().trim().equals("")) {
            technologyText.setError("Enter Technology");
        } else if (contactPersonEditText.getText().toString().trim().equals("")) {
            contactPersonEditText.setError("Enter Contact Person");
        } else if (hRContactEditText.getText().toString().trim().equals("")) {
            hRContactEditText.setError("Enter Contact Person number");
        } else if (hrMobileNumText.getText().toString().trim().equals("")) {
            hrMobileNumText.setError("Enter Mobile Number");
        } else if (hREmailEditText.getText().toString().trim().equals("")) {
            hREmailEditText.setError("Enter Email Id");
        } else if (hrDesignationText.getText().toString().trim().equals("")) {
            hrDesignationText.setError("Enter Designation");
        } else if (paymentTypeSpinner.getSelectedItemPosition() == 0) {
            appDict.showAlert(this, "TalentHire", "Select Payment Terms");
        } else if (allowAllUsers.isChecked() || !getAutoCompleteText().equals("")) {
            valid = true;
        } else {
            appDict.showAlert(this, "TalentHire", "Select Ownership");
        }

        // Each optional spinner value is copied only when a real item is chosen, so a placeholder
        // leaves that payload field as it was.
        if (valid) {

            // In add mode the payload is created on the first successful save. A later save reuses
            // it and overwrites its fields.
            if (submissionDetail == null) {
                submissionDetail = new VendorDetailsForSubmission();
            }
            submissionDetail.vendor.name = vendorNameEditText.getText().toString().trim();
            submissionDetail.vendor.address = addressEditText.getText().toString().trim();
            submissionDetail.vendor.fax = faxEditText.getText().toString().trim();
            submissionDetail.vendor.website = webSiteEditText.getText().toString().trim();
            submissionDetail.vendor.contactNumber = vendorContactEditText.getText().toString().trim();
            submissionDetail.vendor.email = hREmailEditText.getText().toString().trim();
            submissionDetail.vendor.contactPersonName = contactPersonEditText.getText().toString().trim();
            submissionDetail.vendor.contactPersonNumber = hRContactEditText.getText().toString().trim();
            submissionDetail.vendor.contactPersonExt = hRExtEditText.getText().toString().trim();
            submissionDetail.vendor.city = cityEditText.getText().toString().trim();
            submissionDetail.vendor.zipcode = zipCodeEditText.getText().toString().trim();
            submissionDetail.vendor.designation = hrDesignationText.getText().toString().trim();
            submissionDetail.vendor.office_number = hrMobileNumText.getText().toString().trim();
            submissionDetail.vendor.vendor_technology = technologyText.getText().toString().trim();

            // Checkbox states are sent as the strings "1" and "0", not as booleans.
            if (sendHotListCheckBox.isChecked()) {
                submissionDetail.vendor.sendHotList = "1";
            } else {
                submissionDetail.vendor.sendHotList = "0";
            }
            if (sendRequirementsCheckBox.isChecked()) {
                submissionDetail.vendor.send_requirement = "1";
            } else {
                submissionDetail.vendor.send_requirement = "0";
            }

            // Spinner position minus one gives the index into the matching list. For example,
            // position 3 on the payment spinner sends dataFromWeb.paymentTerms.get(2).key.
            if (paymentTypeSpinner.getSelectedItemPosition() > 0)
                submissionDetail.vendor.paymentTerms = (dataFromWeb.paymentTerms.get(paymentTypeSpinner.getSelectedItemPosition() - 1)).key;

            if (primaryOwnerSpinner.getSelectedItemPosition() > 0)
                submissionDetail.vendor.primary_owner = (dataFromWeb.ownership.get(primaryOwnerSpinner.getSelectedItemPosition() - 1)).key;

            if (stateSpinner.getSelectedItemPosition() > 0)
                submissionDetail.vendor.state = (dataFromWeb.states.get(stateSpinner.getSelectedItemPosition() - 1)).key;

            // Countries are sent by bean id, while the edit JSON matched them by name.
            if (countrySpinner.getSelectedItemPosition() > 0)
                submissionDetail.vendor.country = countriesList.get(countrySpinner.getSelectedItemPosition() - 1).getId();

            if (business_unitSpinner.getSelectedItemPosition() > 0)
                submissionDetail.vendor.business_unit_id = (businessUnitList.get(business_unitSpinner.getSelectedItemPosition() - 1).getKey());


            if(!allowAllUsers.isChecked()) {
                // the token text holds ownership values; map them back to their keys
                String[] ownerShipKeyArray = getAutoCompleteText().split(",");
                StringBuilder ownerShipStringKey = new StringBuilder();
                for (String ownerShip : ownerShipKeyArray) {
                    int Index = getPosition(dataFromWeb.ownership, ownerShip);
                    if (Index != -1) {
                        ownerShipStringKey.append(dataFromWeb.ownership.get(Index).key);
                        ownerShipStringKey.append(",");
                    }
                }
                submissionDetail.vendor.ownership = ownerShipStringKey.toString();
            }
            // Sent as "1" or "0". When "1", the ownership field is not written here.
            if (allowAllUsers.isChecked()) {
                submissionDetail.vendor.allowed_all_users = "1";
            } else {
                submissionDetail.vendor.allowed_all_users = "0";
            }
        }
        return valid;
    }

    /**
     * Binds every form view and, in edit mode, fills them from vendorJson. It then sets up the
     * payment spinner and the all-users toggle. It runs from countryDataOnPost, so until the
     * country list arrives, validateForm's inputs have no views bound.
     */
    private void setBusinessInfoForm() {
        paymentTypeSpinner = (Spinner) findViewById(R.id.spinner_payment);
        vendorNameEditText = (EditText) findViewById(R.id.vendorName);
        vendorContactEditText = (EditText) findViewById(R.id.contactNumber);
        addressEditText = (EditText) findViewById(R.id.address);
        faxEditText = (EditText) findViewById(R.id.fax);
        webSiteEditText = (EditText) findViewById(R.id.website);
        sendRequirementsCheckBox = (CheckBox) findViewById(R.id.sendReq);
        sendHotListCheckBox = (CheckBox) findViewById(R.id.sendHotList);
        contactPersonEditText = (EditText) findViewById(R.id.contactPerson);
        hRContactEditText = (EditText) findViewById(R.id.hrContactNumber);
        hREmailEditText = (EditText) findViewById(R.id.hrEmail);
        hRExtEditText = (EditText) findViewById(R.id.hrExt);
        textView = (TextView) findViewById(R.id.textview);
        cityEditText = (EditText) findViewById(R.id.city);
        zipCodeEditText = (EditText) findViewById(R.id.zipCode);
        ownershipAuto = (TokenAutoCompleteTextView) findViewById(R.id.auto_recipients);
        primaryOwnerSpinner = (Spinner) findViewById(R.id.spinner_primaryOwner);
        allowAllUsers = (CheckBox) findViewById(R.id.cb_allowAllUsers);
        technologyText = (EditText) findViewById(R.id.technologies);
        hrMobileNumText = (EditText) findViewById(R.id.hrMobileNum);
        hrDesignationText = (EditText) findViewById(R.id.hrDesignation);

        // A missing key or nested object raises JSONException, which leaves any later fields
        // empty. The send_req and HR_details objects are both required for the rest to load.
        if (vendorJson != null) {
            try {
                vendorNameEditText.setText(vendorJson.getString("name"));
                addressEditText.setText(vendorJson.getString("address"));
                faxEditText.setText(vendorJson.getString("fax"));
                webSiteEditText.setText(vendorJson.getString("website"));
                cityEditText.setText(vendorJson.getString("city"));
                zipCodeEditText.setText(vendorJson.getString("zipcode"));
                vendorContactEditText.setText(vendorJson.getString("contact_number"));
                // Only a case-insensitive "yes" checks the box; any other value unchecks it.
                if ((vendorJson.getJSONObject("send_req").getString("send_requirement")).equalsIgnoreCase("yes")) {
                    sendRequirementsCheckBox.setChecked(true);
                } else {
                    sendRequirementsCheckBox.setChecked(false);
                }
                if ((vendorJson.getJSONObject("send_req").getString("send_hotlist")).equalsIgnoreCase("yes")) {
                    sendHotListCheckBox.setChecked(true);
                } else {
                    sendHotListCheckBox.setChecked(false);
                }
                contactPersonEditText.setText(vendorJson.getJSONObject("HR_details").getString("contact_person"));
                hREmailEditText.setText(vendorJson.getJSONObject("HR_details").getString("email"));
                hRContactEditText.setText(vendorJson.getJSONObject("HR_details").getString("contact_person_number"));
                // The stored payment term is matched against bean values (display names), not
                // keys.
                selectedPaymentTerm = vendorJson.getJSONObject("HR_details").getString("payment_terms");
                technologyText.setText(vendorJson.getString("vendor_technology"));
                hrMobileNumText.setText(vendorJson.getJSONObject("HR_details").getString("mobile_number"));
                hrDesignationText.setText(vendorJson.getJSONObject("HR_details").getString("designation"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Needs the vendor details Task to have filled dataFromWeb. When no default or match
        // exists, the helper returns -1 and the +1 selects the placeholder.
        if (dataFromWeb != null && dataFromWeb.paymentTerms != null) {
            paymentAdapter = new SubmissionSpinnerAdapter(AddVendorActivity.this,
                    R.layout.spinner_text_item, dataFromWeb.paymentTerms, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
            paymentTypeSpinner.setAdapter(paymentAdapter);
            if (selectedPaymentTerm == null)
                paymentTypeSpinner.setSelection(getDefaultViewId(dataFromWeb.paymentTerms) + 1);
            else
                paymentTypeSpinner.setSelection(getSelectedViewId(dataFromWeb.paymentTerms, selectedPaymentTerm) + 1);
        }


        ownershipAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean1);

        // Re-selects the stored business unit, or the default one when the edit JSON gave none.
        // Here too, not found gives -1 + 1 = 0, the placeholder.
        if (isEdit) {
            if (selectedBusiness_unit_id == null) {
                business_unitSpinner.setSelection(getDefaultViewId11(businessUnitList) + 1);
            } else {
                business_unitSpinner.setSelection(getSelectedBusinessNameValueIndex(businessUnitList, selectedBusiness_unit_id) + 1);
            }
        }

        // Checking "allow all users" only disables the token field; its tokens stay in place.
        // validateForm then skips them because the box is checked.
        allowAllUsers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (allowAllUsers.isChecked()) {
                    ownershipAuto.setEnabled(false);
                } else {
                    ownershipAuto.setEnabled(true);
                    ownershipAuto.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Index of the first business unit flagged is_default == 1, or -1 if none; callers add one for
     * the placeholder.
     */
    private int getDefaultViewId11(List<SimpleDataBusinessUnitBean> simpleDataBeans) {
        for (int i = 0; i < simpleDataBeans.size(); i++) {
            if (simpleDataBeans.get(i).is_default == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the first business unit whose key equals the given value, or -1. Matching is exact
     * and case-sensitive.
     */
    private int getSelectedBusinessNameValueIndex(List<SimpleDataBusinessUnitBean> simpleDataBeans, String vlue) {
        for (int i = 0; i < simpleDataBeans.size(); i++) {
            if (simpleDataBeans.get(i).key.equals(vlue)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Handles the toolbar and form buttons. Save submits only when validateForm returns true,
     * which also means submissionDetail has just been filled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_actionBack:
                onBackPressed();
                break;

            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;

            case R.id.form_btn_cancel:
                AddVendorActivity.this.finish();
                break;

            case R.id.form_btn_save:
                if (validateForm()) {
                    Gson gson = new Gson();
                    String detail = gson.toJson(submissionDetail);
                    submitData(detail);
                }
                break;
        }
    }

    /**
     * Starts the Task that loads vendor options (GET_ITEMS_ADD_VENDOR) for the user and company.
     * Its default branch stores the result in dataFromWeb and then requests countries.
     */
    public void getAddVendorDetails() {
        HashMap<String, String> leadMap = new HashMap<>();
        leadMap.put("userid", talentHireApp.getUserId_2());
        leadMap.put("company_id", talentHireApp.getCompanyId());
        try {
            // No task type is set, so onPostExecute takes its default branch.
            Task task = new Task(this, appDict.GET_ITEMS_ADD_VENDOR, leadMap, null);
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests countries with no parameters; the response goes through countryDataOnPost.
     */
    public void getCountryList() {
        HashMap<String, String> map = new HashMap<>();
        try {
            loadData(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the given parameters to the countries-list endpoint and passes the response JSON to
     * countryDataOnPost. Any parse or handling error shows the fetch error alert.
     */
    private void loadData(HashMap<String, String> map) {

        Call<ResponseBody> forWebCall = RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/countries-list/", map);
        forWebCall.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    jsonObj = new JSONObject(response.body().string());
                    countryDataOnPost(jsonObj.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddVendorActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddVendorActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }


    /**
     * Posts the serialised payload under "detail", together with the user and company ids, using
     * SAVE_VENDOR_DETAILS. The "submit" task type makes onPostExecute show the server's msg in a
     * dialog that finishes the screen.
     */
    public void submitData(String detail) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", talentHireApp.getUserId_2());
        map.put("company_id", talentHireApp.getCompanyId());
        map.put("detail", detail);

        try {
            Task task = new Task(this, appDict.SAVE_VENDOR_DETAILS, map, null);
            task.setTaskType("submit");
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Same first-default search as getDefaultViewId11, here over payment term beans.
     */
    private int getDefaultViewId(List<SimpleDataBean> simpleDataBeans) {
        for (int i = 0; i < simpleDataBeans.size(); i++) {
            if (simpleDataBeans.get(i).is_default == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same first-default search over state beans.
     */
    private int getDefaultViewId1(List<SimpleDataBeanNew> simpleDataBeans) {
        for (int i = 0; i < simpleDataBeans.size(); i++) {
            if (simpleDataBeans.get(i).is_default == 1) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Index of the first bean whose key exactly matches, or -1.
     */
    private int getSelectedKeyIndex(List<SimpleDataBean> simpleDataBeans, String key) {
        for (int i = 0; i < simpleDataBeans.size(); i++) {
            if (simpleDataBeans.get(i).key.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Key lookup over ownership beans, used to turn stored owner ids back into tokens.
     */
    private int getSelectedKeyIndex1(List<SimpleDataBeanOwnership> simpleDataBeans, String key) {
        for (int i = 0; i < simpleDataBeans.size(); i++) {
            if (simpleDataBeans.get(i).key.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks up by display value rather than key, because the token text holds values; used to map
     * them back to keys on save. Calling equals on the argument means a null bean value simply
     * fails to match.
     */
    private int getPosition(List<SimpleDataBeanOwnership> simpleDataBeans, String key) {
        for (int i = 0; i < simpleDataBeans.size(); i++) {
            if (key.equals(simpleDataBeans.get(i).value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks up payment terms by display value, the form in which the edit JSON stores them.
     */
    private int getSelectedViewId(List<SimpleDataBean> simpleDataBeans, String name) {
        for (int i = 0; i < simpleDataBeans.size(); i++) {
            if (simpleDataBeans.get(i).value.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Background request whose result is routed by taskFor. "submit" shows the success dialog, and
     * an empty type handles the vendor options load. "country" and "states" are also recognised,
     * though this screen loads those through Retrofit.
     */
    class Task extends TalentHireTaskNew {
        Context context;
        /**
         * Empty by default, so a task whose type is never set falls through to the default branch.
         */
        String taskFor = "";

        public Task(Context context, String methodName, HashMap<String, String> params, ArrayList<FileDetailsBean> filesList) {
            super(context, methodName, params, filesList);
            this.context = context;
            super.setProgressBarVisibility(true);
        }

        public void setTaskType(String taskRequestId) {
            taskFor = taskRequestId;
        }

        /**
         * The result is parsed as a JSON object before the switch, so a body that is not a JSON
         * object shows the error alert in every branch.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {

                JSONObject mainJsonObject = new JSONObject(result);
                Gson gson = new Gson();
                switch (taskFor) {
                    case "country":
                        countryDataOnPost(result);
                        break;

                    case "states":
                        break;

                    case "submit":
                        appDict.showSuccessFinishableDialog(AddVendorActivity.this, "Talent Hire", mainJsonObject.getString("msg"));
                        break;

                    // Vendor options replace dataFromWeb entirely. The business units, and then the
                    // countries, are requested only after this, which makes sure dataFromWeb
                    // exists before the owners, form and spinners that read it are filled.
                    default:
                        dataFromWeb = gson.fromJson(mainJsonObject.toString(), AddVendorDataBean.class);
                        getBusinessUnits();

                }


            } catch (Exception e) {
                e.printStackTrace();
                appDict.showErrorAlert(AddVendorActivity.this, "Talent Hire", "Error while fetching data!");
            }

        }
    }


    /**
     * Top-level payload; Gson writes the vendor under "VendorDetails". VendorContactDetails is
     * never set here, and Gson leaves null fields out by default.
     */
    public class VendorDetailsForSubmission {
        @SerializedName("VendorDetails")
        public VendorDetails vendor;
        public List<VendorContactBean> VendorContactDetails;

        public VendorDetailsForSubmission() {
            vendor = new VendorDetails();
        }
    }

    /**
     * Field names or SerializedName values give the JSON keys sent on save. All values are
     * strings, including the "1"/"0" flags and the comma-joined ownership keys.
     */
    public class VendorDetails {
        public String id;
        public String address;
        public String city;
        public String state;
        public String business_unit_id;
        public String zipcode;
        public String country;
        public String fax;
        public String website;
        public String email;
        public String designation;
        public String send_requirement;
        @SerializedName("send_hotlist")
        public String sendHotList;
        @SerializedName("vendor_name")
        public String name;
        @SerializedName("payment_terms")
        public String paymentTerms;
        @SerializedName("contact_person_name")
        public String contactPersonName;
        @SerializedName("contact_person_number")
        public String contactPersonNumber;
        @SerializedName("contact_number")
        public String contactNumber;
        @SerializedName("contact_person_number_ext")
        public String contactPersonExt;
        @SerializedName("primary_owner")
        public String primary_owner;
        @SerializedName("primary_owner_id")
        public String primary_owner_id;
        @SerializedName("allowed_all_users")
        public String allowed_all_users;
        @SerializedName("ownership")
        public String ownership;
        public String vendor_technology;
        public String office_number;
    }


    /**
     * Removes the picked owner from the suggestions and rebuilds the adapter, so an owner cannot
     * be offered twice.
     */
    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView tokenView) {
        if (ownershipList.contains(token)) {
            ownershipList.remove(token);
        }
        initializeAutoCompleteAdapter();
        ownershipAuto.setAdapter(ownershipAdapter);
    }

    /**
     * Puts the removed owner back at the end of the suggestions, so the order can differ from the
     * server's.
     */
    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView tokenView) {
        ownershipList.add(token);
        initializeAutoCompleteAdapter();
        ownershipAuto.setAdapter(ownershipAdapter);
    }

    /**
     * Builds a new filtering adapter from a snapshot of ownershipList. Callers must attach it to
     * the token field afterwards, since changes to ownershipList are not seen by an existing
     * adapter.
     */
    public void initializeAutoCompleteAdapter() {
        simpleDataArray = new SimpleDataBeanOwnership[ownershipList.size()];

        ownershipAdapter = new FilteredArrayAdapter<SimpleDataBeanOwnership>(AddVendorActivity.this, R.layout.dropdown_item_layout, ownershipList.toArray(simpleDataArray)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);

                }
                SimpleDataBeanOwnership p = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(p.value);
                return convertView;
            }
            // Matches case-insensitively on any substring of the owner's display value; for
            // example, the mask "an" keeps "Ann" and "Dan".
            @Override
            protected boolean keepObject(SimpleDataBeanOwnership obj, String mask) {
                mask = mask.toLowerCase();
                return obj.value.toLowerCase().contains(mask);
            }
        };


    }

    /**
     * Returns the selected tokens' display values, each followed by a comma, or an empty string
     * when there are none. validateForm checks for that empty string and splits the text back into
     * values.
     */
    private String getAutoCompleteText() {
        StringBuilder provinceString = new StringBuilder();
        // comma-separated values of the selected ownership tokens
        for (Object object : ownershipAuto.getObjects()) {
            provinceString.append((((SimpleDataBeanOwnership) object).value));
            provinceString.append(",");
        }
        return provinceString.toString();
    }

    /**
     * Index of the first country whose name exactly matches, or -1.
     */
    private int getSelectedNameValueIndex(List<BenchScheduleInterviewActivity.Country> countries, String name) {
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getCountryName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the first state whose display value exactly matches, or -1.
     */
    private int getSelectedNameValueIndexState(List<SimpleDataBeanNew> simpleDataBeanNews, String state) {
        for (int i = 0; i < simpleDataBeanNews.size(); i++) {
            if (simpleDataBeanNews.get(i).value.equals(state)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Parses the countries response, rebuilds the country names behind the placeholder and selects
     * the right one. It then binds the rest of the form and attaches the listener that loads
     * states. The listener is attached after the first setSelection.
     */
    public void countryDataOnPost(String jsonObject) {
        Gson gson = new Gson();
        BenchScheduleInterviewActivity.CountriesResult countriesResult = gson.fromJson(jsonObject, BenchScheduleInterviewActivity.CountriesResult.class);

        countriesList = countriesResult.getCountry();
        countries.clear();
        countries.add("Select Country");
        // With no default and no stored country this stays 0, so the first real country, not the
        // placeholder, is selected.
        int countryIndex = 0;
        for (int i = 0; i < countriesResult.getCountry().size(); i++) {
            countries.add(countriesResult.getCountry().get(i).getCountryName());
            // Records the bean index; the +1 for the placeholder comes at setSelection. A later
            // default overwrites an earlier one.
            if (countriesResult.getCountry().get(i).isDefault() == 1)
                countryIndex = i;
        }
        // A stored country name overrides the default. If no country has that name the index
        // becomes -1, and the +1 then selects the placeholder.
        if (selectCountry != null) {
            if (!selectCountry.equalsIgnoreCase("")) {
                int selectedIndex = getSelectedNameValueIndex(countriesList, selectCountry);
                countryIndex = selectedIndex;
            }
        }
        TalentHireArrayListAdapterForSpinner countrySpinnerAdapter = new TalentHireArrayListAdapterForSpinner(AddVendorActivity.this,
                R.layout.spinner_text_item,
                countries);
        countrySpinner.setAdapter(countrySpinnerAdapter);
        // For example, a default at bean index 3 selects spinner position 4.
        countrySpinner.setSelection(countryIndex + 1);
        setBusinessInfoForm();


    // When a country is chosen, its ISO code is sent to the states endpoint. At the placeholder
    // position, get(-1) throws and the catch skips the request.
    countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {
                HashMap<String, String> leadMap = new HashMap<>();
                String selectedLeadId = countriesList.get(position - 1).getIso();

                leadMap.put("country", selectedLeadId);

                loadStateData(leadMap);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    });


}

    /**
     * Loads the states of one country into dataFromWeb.states and rebuilds the state spinner. It
     * preselects the stored state by name, or otherwise the server default; not found in either
     * case gives the placeholder.
     */
    private void loadStateData(HashMap<String, String> leadMap) {
        Call<ResponseBody> forWebCall = RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/states/", leadMap);
        forWebCall.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();

                    jsonObj = new JSONObject(response.body().string());
                    // Only the states list in dataFromWeb is replaced, so validateForm maps the
                    // state position against the latest country's states.
                    dataFromWeb.states = gson.fromJson(jsonObj.toString(), StatesDataBeanNew.class).states;

                    stateAdapter = new SubmissionSpinnerAdapter(AddVendorActivity.this,
                            R.layout.spinner_text_item, dataFromWeb.states, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew);
                    stateSpinner.setAdapter(stateAdapter);

                    // A stored state name is tried against every country's list, so after the user
                    // picks another country it usually finds no match and falls back to the
                    // placeholder.
                    if (selectedState == null)
                        stateSpinner.setSelection(getDefaultViewId1(dataFromWeb.states) + 1);
                    else
                        stateSpinner.setSelection(getSelectedNameValueIndexState(dataFromWeb.states, selectedState) + 1);

                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddVendorActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddVendorActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }


}
