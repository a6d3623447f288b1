/*
 * Builds and submits a form that creates a new lead or edits an existing one, filling its spinners
 * and owner picker from several asynchronous REST calls. onCreate reads an optional lead JSON,
 * which switches on edit mode, and then fires requests for business units, countries and lead
 * prerequisites; each response fills its own part of the form. Choosing a country loads its
 * states, and choosing a business unit loads its owner list, which becomes the token suggestion
 * pool. On save, validateForm copies the widgets into a LeadDetail, turning spinner positions and
 * owner names back into keys, and submitData posts it as a new lead or an update.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.OwnershipDataBeanNew;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleDataBeanNew;
import com.garledor.app.talenthire.beans.SimpleDataBeanOwnership;
import com.garledor.app.talenthire.beans.SimpleDataBusinessUnitBean;
import com.garledor.app.talenthire.beans.StatesDataBeanNew;
import com.garledor.app.talenthire.beans.UserAddEditBean;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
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
 * Implements TokenListener so that adding or removing an owner token also updates the suggestion
 * pool, and OnClickListener so that one onClick handles the save, cancel, home and back buttons.
 */
public class AddLeadActivity extends BaseActivity implements TokenCompleteTextView.TokenListener, View.OnClickListener {

    ViewGroup businessInfoForm;
    EditText clientNameEditText,addressEditText, address2EditText, cityEditText, zipCodeEditText,
            webSiteEditText, contactNumText, noEmployeesText, revenuText;

    Spinner leadSourceSpinner, countrySpinner, stateSpinner, statusSpinner, business_unitSpinner;
    TokenAutoCompleteTextView ownershipAuto;
    /**
     * Rebuilt by initializeAutoCompleteAdapter whenever ownershipList changes, so the drop-down
     * only offers owners that are not already tokens.
     */
    ArrayAdapter<SimpleDataBeanOwnership> ownershipAdapter;
    /**
     * Target array for ownershipList.toArray; it is resized to the pool's current size on every
     * rebuild.
     */
    SimpleDataBeanOwnership[] simpleDataArray;
    /**
     * Parsed lead-prerequisites response. Its lists feed the status, source and country spinners,
     * and validateForm reads them by spinner position minus one to find the keys. loadStateData
     * replaces its states list on every country change.
     */
    AddLeadDataBean dataFromWeb;
    private Toolbar mToolbar;
    /**
     * The full owner list for the selected business unit. Unlike ownershipList it never loses
     * entries when tokens are added, so id-to-name and name-to-id lookups search this list.
     */
    public List<SimpleDataBeanOwnership> ownershipArrayListnew = new ArrayList<>();
    AppDict appDict;
    TalentHireApplication talentHireApp;
    SimpleDataBusinessUnitBean businessUnitBean;
    /**
     * Non-null only in edit mode; it holds the lead passed in the intent, and setBusinessInfoForm
     * prefills the form from it.
     */
    JSONObject clientJson;
    /**
     * Created in onCreate in edit mode so the lead id is kept; otherwise validateForm creates it
     * the first time validation passes.
     */
    LeadDetailsForSubmission submissionDetail;

    CheckBox allowAllUsers;
    TextView titleTv, textView;

    ImageView actionBarBackBtn;
    ImageView actionBarHomeBtn;
    ImageView btnFilter;

    /**
     * Suggestion pool for the owner picker: a mutable copy of ownershipArrayListnew that loses an
     * entry when it becomes a token and gets it back when the token is removed.
     */
    ArrayList<Object> ownershipList;
    SubmissionSpinnerAdapter countryAdapter, stateAdapter, statusAdapter, leadsourceAdapter, businessUnitAdapter;
    ArrayAdapter<UserAddEditBean> categoryAdapter;
    SubmissionSpinnerAdapter industryAdapter;
    /**
     * Values of the lead being edited, taken from clientJson in setBusinessInfoForm and null in
     * add mode. Status, source, country and state hold display names that are matched against each
     * entry's value. The business unit holds a key.
     */
    String selectedState, selectedCountry, selectedStatus, selectedSource,selectedBusiness_unit_id;
    /**
     * Owner keys of the edited lead, split on commas; getOwnership turns them into tokens once the
     * owner list has loaded.
     */
    String[] enteredOwnerShipIdsArray;
    /**
     * Country list from the countries-list response. Entry i sits at position i + 1 of the label
     * adapter, because position 0 is the "Select Country" placeholder.
     */
    private List<BenchScheduleInterviewActivity.Country> countriesList;
    /**
     * Business-unit list from the user_business_units response. It also sits one behind the
     * spinner positions because of the placeholder, and setBusinessInfoForm and validateForm both
     * read it.
     */
    private List<SimpleDataBusinessUnitBean> businessUnitList;
    /**
     * Spinner labels: position 0 is a placeholder and the rest mirror countriesList and
     * businessUnitList in order.
     */
    private List<String> countries = new ArrayList<>();
    private List<String> businessUnits = new ArrayList<>();

    /**
     * True only when the intent carried a lead JSON; it decides how spinners preselect, how owners
     * are restored, and whether submitData updates or creates.
     */
    Boolean IsEdit = false;
    /**
     * Set from the edited lead's allowed_all_users flag; when true, getOwnership's add-mode token
     * restore is skipped.
     */
    Boolean IsallowUsers = false;

    /* Submit Data Model */

    public class LeadDetailsForSubmission {
        @SerializedName("ConfigLead")
        public LeadDetail client = new LeadDetail();
    }

    /**
     * Holds a list of SimpleDataBean actions and is Serializable, so it can be passed where Java
     * serialization is required.
     */
    public class NotesActionListBean implements Serializable {
        public List<SimpleDataBean> action;
    }

    private String TAG="test";
    /**
     * Sets up views and mode, then starts three requests whose replies can arrive in any order.
     * The edit-mode block runs before any reply, so IsEdit is already true when each response
     * handler checks it.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        appDict = new AppDict(this);
        setContentView(R.layout.activity_add_lead);
        ButterKnife.bind(this);
        setToolbar();

        // A lead JSON string in the "business_json" extra means edit mode; when it is absent the
        // screen adds a new lead.
        String client_json = getIntent().getStringExtra("business_json");
        Log.d(TAG, "onCreate: "+client_json);
        btnFilter.setVisibility(View.GONE);
        talentHireApp = (TalentHireApplication) this.getApplication();
        titleTv = (TextView) findViewById(R.id.txt_Title_app);
        business_unitSpinner = (Spinner) findViewById(R.id.spinner_business_unit);
        initViews();
        // The business units come first, then the prerequisites (setBusinessInfoForm needs
        // businessUnitList), then the countries (matched by the lead's country in edit mode).
        getBusinessUnits();
        if (client_json != null) {
            titleTv.setText("Edit Lead");
            try {
                IsEdit = true;
                clientJson = new JSONObject(client_json);
                submissionDetail = new LeadDetailsForSubmission();
                // The id is kept so submitData can build the /leads/{id}/ update URL; a missing
                // "id" key throws and is only printed, and the screen stays in edit mode.
                submissionDetail.client.id = clientJson.getString("id");
                // In edit mode the business unit is shown but cannot be changed, so the owner list
                // stays tied to the lead's own unit.
                business_unitSpinner.setEnabled(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the user id to the user_business_units endpoint and passes the "records" array,
     * re-serialized as text, to businessUnitDataOnPost. A missing "records" key or a null body
     * throws, and the catch shows the fetch-error alert.
     */
    private void getBusinessUnits() {
        HashMap hashMap = new HashMap();
        String str = "userid";
        hashMap.put(str, this.talentHireApp.getUserId_2());
        RetrofitRestClientNew.getRetrofitApi().getLeadReq(this.talentHireApp.getApiKey() + "/user_business_units/", hashMap).enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    JSONObject json = new JSONObject(response.body().string());
                    JSONArray jsonArray = json.getJSONArray("records");
                    businessUnitDataOnPost(jsonArray.toString());
            // Loads the status, source and country lists; its reply calls setBusinessInfoForm, which
            // also prefills the fields in edit mode.
                    getAddClientDetails();
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
                }
                // The base callback's onResponse runs after parsing whether or not parsing threw,
                // because the catch does not return.
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Looks up the form widgets by id. It must run before any network reply, since every response
     * handler writes into these fields.
     */
    private void initViews() {
        businessInfoForm = (ViewGroup) findViewById(R.id.submissionForm);
        countrySpinner = (Spinner) findViewById(R.id.spinner_country);
        stateSpinner = (Spinner) findViewById(R.id.spinner_state);
        statusSpinner = (Spinner) findViewById(R.id.spinner_status);
        business_unitSpinner = (Spinner) findViewById(R.id.spinner_business_unit);
        leadSourceSpinner = (Spinner) findViewById(R.id.spinner_leadsource);
        ownershipAuto = (TokenAutoCompleteTextView) findViewById(R.id.auto_recipients);
        clientNameEditText = (EditText) findViewById(R.id.clientName);
        addressEditText = (EditText) findViewById(R.id.address);
        address2EditText = (EditText) findViewById(R.id.address2);
        cityEditText = (EditText) findViewById(R.id.city);
        zipCodeEditText = (EditText) findViewById(R.id.zipCode);
        webSiteEditText = (EditText) findViewById(R.id.website);
        allowAllUsers = (CheckBox) findViewById(R.id.cb_allowAllUsers);
        // The all-users checkbox is hidden from the start. setBusinessInfoForm can still check it
        // from the edited lead, and its state still decides whether owners are required and sent.
        allowAllUsers.setVisibility(View.GONE);
        textView = (TextView) findViewById(R.id.textview);
        contactNumText = (EditText) findViewById(R.id.contactNum);
        noEmployeesText = (EditText) findViewById(R.id.noemployees);
        revenuText = (EditText) findViewById(R.id.revenue);

    }

    /**
     * Starts the countries request with no parameters; exceptions thrown while the call is being
     * built are only printed.
     */
    public void getCountriesList() {
        HashMap<String, String> params = new HashMap<>();
        try {
            loadData1(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches countries-list and hands the whole JSON text to countriesDataOnPost. A parse failure
     * or a null body shows the generic fetch-error alert.
     */
    private void loadData1(HashMap<String, String> params) {
        RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/countries-list/", params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            countriesDataOnPost(json.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
                    }
                });
    }

    /**
     * Turns the countries reply into spinner labels and chooses the initial position. In edit mode
     * the position comes from matching selectedCountry by name, otherwise from the entry flagged
     * is_default == 1. Example: with the default at index 4, the selection is 5 because of the
     * placeholder.
     */
    public void countriesDataOnPost(String result) {
        int selectedPosition = 0;
        Gson gson = new Gson();
        BenchScheduleInterviewActivity.CountriesResult countriesResult = gson.fromJson(result, BenchScheduleInterviewActivity.CountriesResult.class);
        countriesList = countriesResult.getCountry();
        countries.clear();
        // The placeholder keeps position 0, so every real entry is shifted by one; every read of
        // this spinner subtracts 1.
        countries.add("Select Country");
        for (int i = 0; i < countriesResult.getCountry().size(); i++) {
            countries.add(countriesResult.getCountry().get(i).getCountryName());
            // selectedCountry is set by setBusinessInfoForm, which runs before the countries are
            // asked for.
            if (IsEdit) {
                if (countriesResult.getCountry().get(i).getCountryName().equals(selectedCountry))
                    selectedPosition = i + 1;
            } else {
                if (countriesResult.getCountry().get(i).isDefault() == 1)
                    selectedPosition = i + 1;
            }
        }

        TalentHireArrayListAdapterForSpinner dataAdapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, countries);
        countrySpinner.setAdapter(dataAdapter);
        countrySpinner.setSelection(selectedPosition);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder does not load states. Position p loads states for countriesList
                // entry p - 1, so position 3 uses index 2.
                if (position != 0)
                    getStates(position - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Parses the business-unit records, builds labels with a "Select Business Unit" placeholder,
     * and preselects the lead's unit (edit mode, matched by key) or the unit flagged is_default ==
     * 1. Selecting a unit then loads its owners through getOwnership.
     */
    public void businessUnitDataOnPost(String result) {
        int selectedPosition = 0;
        Gson gson = new Gson();
        // Guava's TypeToken supplies the generic List type, so Gson can build
        // SimpleDataBusinessUnitBean elements rather than untyped maps.
        businessUnitList = gson.fromJson(result.toString(), new TypeToken<List<SimpleDataBusinessUnitBean>>() {
        }.getType());
        businessUnits.clear();
        businessUnits.add("Select Business Unit");
        for (int i = 0; i < businessUnitList.size(); i++) {
            businessUnits.add(businessUnitList.get(i).getValue());
            if (IsEdit) {
                // selectedBusiness_unit_id comes from setBusinessInfoForm, which runs after this
                // reply and then selects the lead's unit itself.
                if (businessUnitList.get(i).getKey().equals(selectedBusiness_unit_id))
                    selectedPosition = i + 1;
            } else {
                if (businessUnitList.get(i).getIs_default() == 1)
                    selectedPosition = i + 1;
            }
        }
        // The spinner ends up showing the label adapter set next; businessUnitAdapter is kept
        // because validateForm uses it to mark the missing-unit error.
        businessUnitAdapter = new SubmissionSpinnerAdapter(this, R.layout.spinner_text_item, businessUnitList, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew1);
        business_unitSpinner.setAdapter(businessUnitAdapter);
        TalentHireArrayListAdapterForSpinner dataAdapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, businessUnits);
        business_unitSpinner.setAdapter(dataAdapter);
        business_unitSpinner.setSelection(selectedPosition);
        business_unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // At the placeholder, position 0 asks for index -1, which throws; the catch
                    // swallows it, so no owner request is made. Any real unit clears the current
                    // tokens before its owners load, so owners from a different unit never remain.
                    String business_id = businessUnitList.get(position - 1).getKey();
                    ownershipAuto.getText().clear();
                    getOwnership(business_id);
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
     * Loads the owners of one business unit, makes them the suggestion pool, and restores the
     * edited lead's owners as tokens. Each call replaces the pool and the adapter, so a later unit
     * change discards the earlier list.
     */
    public void getOwnership(String business_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("business_unit_id", business_id);
        RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/get_ownership_list/", params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Gson gson = new Gson();
                            JSONObject json = new JSONObject(response.body().string());
                            OwnershipDataBeanNew ownershipDataBean = gson.fromJson(json.toString(), OwnershipDataBeanNew.class);
                            // Replaces the reference lists that getPosition and
                            // getSelectedKeyIndex search, so name and key lookups always refer to
                            // the latest unit.
                            ownershipArrayListnew = ownershipDataBean.owner_ship_list;
                            // A separate copy is used for the pool, so removing token owners from
                            // it leaves ownershipArrayListnew whole.
                            ownershipList = new ArrayList<>(ownershipArrayListnew);
                            initializeAutoCompleteAdapter();
                            ownershipAuto.setAdapter(ownershipAdapter);
                            // The token listener is registered only here, so the pool starts
                            // shrinking and growing with tokens only after the first owner list
                            // has loaded.
                            ownershipAuto.setTokenListener(AddLeadActivity.this);

                            // enteredOwnerShipIdsArray is assigned only when clientJson exists,
                            // which is always edit mode, so in add mode this block finds it null
                            // and adds nothing.
                            if (!IsallowUsers && !IsEdit) {

                                if (enteredOwnerShipIdsArray != null && enteredOwnerShipIdsArray.length > 0) {
                                    for (int i = 0; i < enteredOwnerShipIdsArray.length; i++) {
                                        try {
                                            if (!enteredOwnerShipIdsArray[i].trim().equalsIgnoreCase("")) {
                                                // An id that is not in the list gives index -1;
                                                // get(-1) throws and the inner catch skips just that
                                                // id.
                                                ownershipAuto.addObject(ownershipArrayListnew.get(getSelectedKeyIndex(ownershipArrayListnew, enteredOwnerShipIdsArray[i].trim())));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // Each id is checked against the list before adding, so ids the unit
                            // does not know are skipped quietly. Blank pieces from commas in a
                            // row, such as "7,,9", are ignored.
                            if (IsEdit) {
                                try {
                                    if (enteredOwnerShipIdsArray != null) {
                                        for (int i = 0; i < enteredOwnerShipIdsArray.length; i++) {
                                            try {
                                                if (getSelectedKeyIndex(ownershipArrayListnew, enteredOwnerShipIdsArray[i].trim()) != -1) {
                                                    if (!enteredOwnerShipIdsArray[i].trim().equalsIgnoreCase("")) {
                                                        ownershipAuto.addObject(ownershipArrayListnew.get(getSelectedKeyIndex(ownershipArrayListnew, enteredOwnerShipIdsArray[i].trim())));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
                    }
                });

    }


    /**
     * Checks the required inputs and, only when all pass, copies the form into submissionDetail,
     * mapping spinner positions and owner names to keys. onClick submits only on true.
     */
    public boolean validateForm() {
        boolean isValid = true;

        // The else-if chain stops at the first failure, so only one field is flagged per save
        // press, in this order: name, contact number, status, business unit, source, owners.
        if (clientNameEditText.getText().toString().trim().equals("")) {
            clientNameEditText.setError("Enter Client Name");
            isValid = false;
        } else if (contactNumText.getText().toString().trim().equals("")) {
            contactNumText.setError("Enter Contact Number");
            isValid = false;
        }else if (statusSpinner.getSelectedItemPosition() == 0) {
            statusAdapter.setError(statusSpinner.getSelectedView(), "Select Status");
            isValid = false;
        }else if (business_unitSpinner.getSelectedItemPosition() == 0) {
            businessUnitAdapter.setError(business_unitSpinner.getSelectedView(), "Select Business Unit");
            isValid = false;
        } else if (leadSourceSpinner.getSelectedItemPosition() == 0) {
            leadsourceAdapter.setError(leadSourceSpinner.getSelectedView(), "Select Source");
            isValid = false;
        } else if (!allowAllUsers.isChecked() && getAutoCompleteText(ownershipAuto).equals("")) {
            appDict.showAlert(AddLeadActivity.this, "TalentHire", "Select Ownership");
            isValid = false;
        }


        // Text fields are trimmed, so input that is only spaces fails the checks above and is sent
        // as "" for the optional fields.
        if (isValid) {
            if (submissionDetail == null)
                submissionDetail = new LeadDetailsForSubmission();
            submissionDetail.client.lead_name = clientNameEditText.getText().toString().trim();
            submissionDetail.client.street_address1 = addressEditText.getText().toString().trim();
            submissionDetail.client.street_address2 = address2EditText.getText().toString().trim();
            submissionDetail.client.website = webSiteEditText.getText().toString().trim();
            submissionDetail.client.zipCode = zipCodeEditText.getText().toString().trim();
            submissionDetail.client.city = cityEditText.getText().toString().trim();
            submissionDetail.client.contact_number = contactNumText.getText().toString().trim();
            submissionDetail.client.noofEmp = noEmployeesText.getText().toString().trim();
            submissionDetail.client.revenue = revenuText.getText().toString().trim();
            // Positions are shifted by the placeholder: status position 3 takes
            // lead_status.get(2).key. Country and state are read from dataFromWeb by the same
            // offset, so their spinners must be showing those lists.
            if (statusSpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.lead_status = dataFromWeb.lead_status.get(statusSpinner.getSelectedItemPosition() - 1).key;
            if (business_unitSpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.business_unit_id = businessUnitList.get(business_unitSpinner.getSelectedItemPosition() - 1).key;
            if (leadSourceSpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.source = dataFromWeb.lead_source.get(leadSourceSpinner.getSelectedItemPosition() - 1).key;
            if (countrySpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.country = countriesList.get(countrySpinner.getSelectedItemPosition() - 1).getId();
            if (stateSpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.state = dataFromWeb.states.get(stateSpinner.getSelectedItemPosition() - 1).key;
            if (leadSourceSpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.source = dataFromWeb.lead_source.get(leadSourceSpinner.getSelectedItemPosition() - 1).key;
            // Owner tokens are turned into their own keys. Example: tokens with keys 7 and 9
            // give "7,9,", still with the trailing comma.
            if (!allowAllUsers.isChecked()) {
                StringBuilder objSelectedId = new StringBuilder();
                for (Object owner : ownershipAuto.getObjects()) {
                    objSelectedId.append(((SimpleDataBeanOwnership) owner).key);
                    objSelectedId.append(",");
                }
                // When all-users is checked this field is never set, so a new submission sends
                // ownership as null, while a reused submissionDetail keeps its earlier value.
                submissionDetail.client.ownership = objSelectedId.toString();
            }
            // The flag is sent as the text "1" or "0".
            if (allowAllUsers.isChecked())
                submissionDetail.client.allowed_all_users = "1";
            else
                submissionDetail.client.allowed_all_users = "0";
        }
        return isValid;
    }

    /**
     * Holds one note and the id of the action it belongs to.
     */
    public class ClientNote {
        public String action_id;
        public String note;
    }

    /**
     * Lead fields that validateForm fills and submitData reads. Gson writes zipCode under the key
     * "postal_code"; the other fields keep their own names.
     */
    public class LeadDetail {
        public String id;
        public String lead_name;
        @SerializedName("postal_code")
        public String zipCode;
        public String website;
        public String ownership;
        public String source;
        public String street_address1;
        public String street_address2;
        public String city;
        public String country;
        public String state;
        public String business_unit_id;
        public String created_by;
        public String lead_status;
        public String contact_number;
        public String noofEmp;
        public String revenue;
        public String allowed_all_users;
    }


    /**
     * Runs once the prerequisites reply has status 1. It prefills the fields from clientJson,
     * attaches the status, source and country adapters, and sets their selections. Any exception,
     * such as businessUnitList still being null, reaches loadData's catch and shows the
     * fetch-error alert.
     */
    private void setBusinessInfoForm() throws Exception {

        // A missing key makes getString throw, which abandons the rest of the prefill. The adapter
        // setup below still runs because the catch covers only this block.
        if (clientJson != null) {
            try {
                clientNameEditText.setText(clientJson.getString("lead_name"));
                addressEditText.setText(clientJson.getString("street_address1"));
                address2EditText.setText(clientJson.getString("street_address2"));
                cityEditText.setText(clientJson.getString("city"));
                // org.json's getString returns the text "null" for a JSON null, so these checks
                // keep that text out of the fields.
                if (!clientJson.getString("number_of_employees").equals("null"))
                    noEmployeesText.setText(clientJson.getString("number_of_employees"));
                if (!clientJson.getString("revenue").equals("null"))
                    revenuText.setText(clientJson.getString("revenue"));
                if (!clientJson.getString("postal_code").equals("null"))
                    zipCodeEditText.setText(clientJson.getString("postal_code"));
                webSiteEditText.setText(clientJson.getString("website"));
                // Sets employee count and revenue again, this time also clearing the field for an
                // empty value or any case of "null".
                if (!(clientJson.getString("number_of_employees") == null || clientJson.getString("number_of_employees").equalsIgnoreCase("") || clientJson.getString("number_of_employees").equalsIgnoreCase("null"))) {
                    noEmployeesText.setText(clientJson.getString("number_of_employees"));
                } else {
                    noEmployeesText.setText("");
                }
                if (!(clientJson.getString("revenue") == null || clientJson.getString("revenue").equalsIgnoreCase("") || clientJson.getString("revenue").equalsIgnoreCase("null"))) {
                    revenuText.setText(clientJson.getString("revenue"));
                } else {
                    revenuText.setText("");
                }

                // These values are used for the preselection below and by later replies: country
                // and business-unit handlers may still be pending, and loadStateData reads
                // selectedState on each country change.
                selectedStatus = clientJson.getString("lead_status");
                selectedSource = clientJson.getString("source");
                selectedCountry = clientJson.getString("country");
                selectedBusiness_unit_id = clientJson.getString("business_unit_id");
                selectedState = clientJson.getString("state");
                contactNumText.setText(clientJson.getString("contact_number"));
                // With allowed_all_users == 0, or with no such key, the lead's comma-separated
                // owner keys are saved for getOwnership to turn into tokens; otherwise the owner
                // picker is hidden and the "all users" text is shown.
                if (clientJson.has("allowed_all_users")) {
                    if (clientJson.getInt("allowed_all_users") == 0) {
                        allowAllUsers.setChecked(false);
                        IsallowUsers = false;
                        ownershipAuto.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                        String ownership = clientJson.getString("ownership");
                        String[] ownershipArray = ownership.split(",");
                        enteredOwnerShipIdsArray = ownershipArray;
                    } else {
                        allowAllUsers.setChecked(true);
                        ownershipAuto.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        IsallowUsers = true;
                    }
                } else {
                    allowAllUsers.setChecked(false);
                    IsallowUsers = false;
                    ownershipAuto.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    String ownership = clientJson.getString("ownership");
                    String[] enteredOwnerShipIdsArray = ownership.split(",");
                    this.enteredOwnerShipIdsArray = enteredOwnerShipIdsArray;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Tells the token view which data model its token objects use.
        ownershipAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean1);
        statusAdapter = new SubmissionSpinnerAdapter(this, R.layout.spinner_text_item, dataFromWeb.lead_status, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew);
        statusSpinner.setAdapter(statusAdapter);
        leadsourceAdapter = new SubmissionSpinnerAdapter(this, R.layout.spinner_text_item, dataFromWeb.lead_source, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew);
        leadSourceSpinner.setAdapter(leadsourceAdapter);


        // getSelectedNameValueIndex returns -1 for an unknown name, so the + 1 lands on the
        // placeholder. A name at index 2 selects position 3. In add mode the first real status and
        // source are chosen.
        if (selectedStatus != null)
            statusSpinner.setSelection(getSelectedNameValueIndex(dataFromWeb.lead_status, selectedStatus) + 1);
        else
            statusSpinner.setSelection(1);
        if (selectedSource != null)
            leadSourceSpinner.setSelection(getSelectedNameValueIndex(dataFromWeb.lead_source, selectedSource) + 1);
        else
            leadSourceSpinner.setSelection(1);
        // The country spinner shows the countries list alone (countriesDataOnPost), which also
        // gives each country's states.

        // Reads businessUnitList, so it needs the business-unit reply to have arrived already;
        // this selection fires the spinner listener, which loads that unit's owners.
        if (selectedBusiness_unit_id == null)
            business_unitSpinner.setSelection(getDefaultViewId11(businessUnitList) + 1);
        else
            business_unitSpinner.setSelection(getSelectedBusinessNameValueIndex(businessUnitList, selectedBusiness_unit_id) + 1);

        // Attached again after the adapter swap, so picking a country still loads its states.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0)
                    getStates(position - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Checking all-users disables the owner picker instead of clearing it; validateForm then
        // skips the owner check and sends no owner list.
        allowAllUsers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (allowAllUsers.isChecked()) {
                    ownershipAuto.setEnabled(false);
                } else {
                    ownershipAuto.setEnabled(true);
                }
            }
        });
    }

    /**
     * Maps a country index to its ISO code and requests that country's states. countriesList must
     * come from the countries-list reply; if it is still null, the exception is only printed.
     */
    public void getStates(int position) {
        HashMap<String, String> params = new HashMap<>();
        try {
            // The index comes from countrySpinner position minus one and is read from
            // countriesList, so it relies on the label adapter ordering.
            params.put("country", countriesList.get(position).getIso());
            loadStateData(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads states for one country, replaces dataFromWeb.states and the state spinner's adapter,
     * and preselects a state. If dataFromWeb is still null, the assignment throws and the
     * fetch-error alert is shown.
     */
    private void loadStateData(HashMap<String, String> params) {
        RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/states/", params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Gson gson = new Gson();
                            JSONObject json = new JSONObject(response.body().string());
                            StatesDataBeanNew statesDataBean = gson.fromJson(json.toString(), StatesDataBeanNew.class);
                            // Storing the list on dataFromWeb lets validateForm map the state
                            // position back to a key.
                            dataFromWeb.states = statesDataBean.states;
                            stateAdapter = new SubmissionSpinnerAdapter<>(AddLeadActivity.this, R.layout.spinner_text_item, dataFromWeb.states, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew);
                            stateSpinner.setAdapter(stateAdapter);
                            // In edit mode the state is matched by name; an unknown name gives -1
                            // + 1 = 0, the placeholder.
                            if (selectedState != null && !selectedState.equalsIgnoreCase(""))
                                stateSpinner.setSelection(getSelectedNameValueIndex1(dataFromWeb.states, selectedState) + 1);
                            else {
                                // In add mode the selection goes to the first default state; if
                                // none is flagged, the spinner stays on its first row.
                                for (int i = 0; i < dataFromWeb.states.size(); i++) {
                                    if (dataFromWeb.states.get(i).is_default == 1)
                                        stateSpinner.setSelection(getDefaultViewId1(dataFromWeb.states) + 1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
                    }
                });
    }


    /**
     * Dispatches the form buttons by view id; only a save press with a valid form sends anything.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.form_btn_save:
                // validateForm fills submissionDetail before submitData reads it, so the order of
                // these two calls matters.
                if (validateForm()) {
                    Gson gson = new Gson();
                    String jsonTest = gson.toJson(submissionDetail);
                    submitData(submissionDetail);
                }
                break;

            case R.id.form_btn_cancel:
                this.finish();
                break;
            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;
            case R.id.btn_actionBack:
                this.onBackPressed();
                break;
        }
    }

    /**
     * Requests lead prerequisites for the current user; the reply decides whether the form is set
     * up at all.
     */
    public void getAddClientDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        loadData(params);
    }

    private void loadData(HashMap<String, String> params) {
        // The reply replaces dataFromWeb completely, including any states already loaded for a
        // country.
        RetrofitRestClientNew.getRetrofitApi().getLeadReq(talentHireApp.getApiKey() + "/leadprerequisites/", params)
                .enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Gson gson = new Gson();
                            JSONObject json = new JSONObject(response.body().string());
                            dataFromWeb = gson.fromJson(json.toString(), AddLeadDataBean.class);
                            // A status other than 1 shows the server's msg and leaves the form
                            // without status, source or country adapters.
                            if (dataFromWeb.status == 1) {
                                setBusinessInfoForm();
                                getCountriesList();
                            } else {
                                appDict.showErrorAlert(AddLeadActivity.this, "Talent Hire", dataFromWeb.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
                        }
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
                    }
                });
    }

    /**
     * Sends the lead as form parameters: an update to /leads/{id}/ in edit mode, otherwise a
     * create to /leads/. A success alert ends the screen with RESULT_OK; every failure path shows
     * the save-error alert and leaves the form open.
     */
    public void submitData(LeadDetailsForSubmission details) {

        HashMap<String, String> params = new HashMap<>();
        Call call;
        String lead_url;

        params.put("lead_name", details.client.lead_name);
        params.put("website", details.client.website);
        params.put("contact_number", details.client.contact_number);
        params.put("ownership", details.client.ownership);
        params.put("source", details.client.source);
        params.put("lead_status", details.client.lead_status);
        // created_by is always the current user, not a value from the form.
        params.put("created_by", talentHireApp.getUserId_2());
        params.put("business_unit_id", details.client.business_unit_id);
        params.put("street_address1", details.client.street_address1);
        params.put("street_address2", details.client.street_address2);
        params.put("city", details.client.city);
        params.put("state", details.client.state);
        params.put("country", details.client.country);
        params.put("number_of_employees", details.client.noofEmp);
        params.put("revenue", details.client.revenue);
        params.put("postal_code", details.client.zipCode);
        // description and linked_in_url are always sent empty.
        params.put("description", "");
        params.put("linked_in_url", "");
        try {
            if (IsEdit) {
                String value = details.client.id;
                lead_url = "/leads/" + value + "/";

                call = RetrofitRestClientNew.getRetrofitApi().updatelead(talentHireApp.getApiKey() + lead_url, params);
            } else {
                call = RetrofitRestClientNew.getRetrofitApi().savelead(talentHireApp.getApiKey() + "/leads/", params);
            }
            call.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Create is judged by the body's status field, and the body is parsed into
                        // its own bean; update is judged only by HTTP code 200.
                        if (!IsEdit) {
                            Gson gson = new Gson();
                            JSONObject json = new JSONObject(response.body().string());
                            AddLeadDataBean saveReply = gson.fromJson(json.toString(), AddLeadDataBean.class);
                            if (saveReply.status == 1) {
                                // Uses this class's public showErrorAlert, whose OK button sets
                                // RESULT_OK and finishes.
                                showErrorAlert(AddLeadActivity.this, "Talent Hire", "Lead Created Successfully");

                            } else {
                                appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while saving data!");
                            }
                        } else {
                            if (response.code() == 200) {
                                showErrorAlert(AddLeadActivity.this, "Talent Hire", "Lead Updated Successfully");
                            } else {
                                appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while saving data!");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while saving data!");
                    }
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    appDict.showAlert(AddLeadActivity.this, "Talent Hire", "Error while saving data!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson target for the prerequisites reply and, in add mode, the save reply. The annotations
     * map the plural JSON keys to these fields; states is not expected here and is filled later by
     * loadStateData.
     */
    public class AddLeadDataBean implements Serializable {
        public int status;
        public String msg;
        public List<SimpleDataBeanNew> countries;
        public List<SimpleDataBeanNew> states;
        @SerializedName(value = "lead_statuses")
        public List<SimpleDataBeanNew> lead_status;
        @SerializedName(value = "lead_sources")
        public List<SimpleDataBeanNew> lead_source;
        @SerializedName(value = "owner_ship_list")
        public List<SimpleDataBeanOwnership> ownership_array;

        @Override
        public String toString() {
            return "AddLeadDataBean{" +
                    "status=" + status +
                    ", msg='" + msg + '\'' +
                    ", countries=" + countries +
                    ", states=" + states +
                    ", lead_status=" + lead_status +
                    ", lead_source=" + lead_source +
                    ", ownership_array=" + ownership_array +
                    '}';
        }
    }

    /**
     * Builds a filtering adapter from a snapshot of ownershipList. It is called again after every
     * pool change because the adapter holds an array copy and does not see later list changes.
     */
    public void initializeAutoCompleteAdapter() {
        simpleDataArray = new SimpleDataBeanOwnership[ownershipList.size()];
        ownershipAdapter = new FilteredArrayAdapter<SimpleDataBeanOwnership>(this, R.layout.dropdown_item_layout, ownershipList.toArray(simpleDataArray)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are inflated only when there is no recycled view; each row shows the
                // owner's value.
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
                }
                SimpleDataBeanOwnership p = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(p.value);
                return convertView;
            }

            @Override
            protected boolean keepObject(SimpleDataBeanOwnership people, String mask) {
                mask = mask.toLowerCase();
                return people.value.toLowerCase().contains(mask);
            }
        };
    }

    /**
     * Adding a token takes that owner out of the suggestion pool, so it cannot be picked twice.
     */
    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView view) {
        switch (view.getId()) {
            case R.id.auto_recipients:
                ownershipList.remove(token);
                initializeAutoCompleteAdapter();
                ownershipAuto.setAdapter(ownershipAdapter);
                break;
        }
    }

    /**
     * Removing a token puts the owner back in the pool, now at the end of the list, so suggestion
     * order can change.
     */
    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView view) {
        switch (view.getId()) {
            case R.id.auto_recipients:
                ownershipList.add(token);
                initializeAutoCompleteAdapter();
                ownershipAuto.setAdapter(ownershipAdapter);
                break;
        }
    }

    /**
     * Joins the values of the current tokens, each followed by a comma, for example "X,Y,"; with
     * no tokens the result is "".
     */
    private String getAutoCompleteText(TokenAutoCompleteTextView autoCompleteTextView) {
        StringBuilder ownership = new StringBuilder();
        List<SimpleDataBeanOwnership> objects = (List<SimpleDataBeanOwnership>) (List) autoCompleteTextView.getObjects();
        for (SimpleDataBeanOwnership object : objects) {
            ownership.append(object.value);
            ownership.append(",");
        }
        return ownership.toString();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns the index of the first entry flagged is_default == 1, or -1. Callers add 1 for the
     * placeholder, so -1 selects position 0.
     */
    private int getDefaultViewId(List<SimpleDataBeanNew> spinner) {
        for (int i = 0; i < spinner.size(); i++) {
            if (spinner.get(i).is_default == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search over business units.
     */
    private int getDefaultViewId11(List<SimpleDataBusinessUnitBean> spinner) {
        for (int i = 0; i < spinner.size(); i++) {
            if (spinner.get(i).is_default == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same default search over owner entries.
     */
    private int getDefaultViewId2(List<SimpleDataBeanOwnership> spinner) {
        for (int i = 0; i < spinner.size(); i++) {
            if (spinner.get(i).is_default == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as getDefaultViewId, used for states.
     */
    private int getDefaultViewId1(List<SimpleDataBeanNew> spinner) {
        for (int i = 0; i < spinner.size(); i++) {
            if (spinner.get(i).is_default == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Exact, case-sensitive match on the display value; returns the first index or -1.
     */
    private int getSelectedNameValueIndex(List<SimpleDataBeanNew> spinner, String name) {
        for (int i = 0; i < spinner.size(); i++) {
            if (spinner.get(i).value.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches business units by key rather than by name, since the edited lead stores the unit's
     * id.
     */
    private int getSelectedBusinessNameValueIndex(List<SimpleDataBusinessUnitBean> spinner, String name) {
        for (int i = 0; i < spinner.size(); i++) {
            if (spinner.get(i).key.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same value match, used for states.
     */
    private int getSelectedNameValueIndex1(List<SimpleDataBeanNew> spinner, String name) {
        for (int i = 0; i < spinner.size(); i++) {
            if (spinner.get(i).value.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches owner keys ignoring case; the result is used both to test for -1 and to index
     * ownershipArrayListnew.
     */
    private int getSelectedKeyIndex(List<SimpleDataBeanOwnership> spinner, String name) {
        for (int i = 0; i < spinner.size(); i++) {
            if (spinner.get(i).key.equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows a dialog that cannot be dismissed except by its OK button; OK closes the dialog and
     * ends the screen with RESULT_OK. Used for both the create and update success messages.
     */
    public void showErrorAlert(Context context, String title, String message) {
        try {
            final CustomizedDialog alertDialog = new CustomizedDialog(this, R.layout.popup_msg);
            alertDialog.setCancelable(false);
            alertDialog.show();
            TextView tvMessage = (TextView) alertDialog.findViewById(R.id.label_tags);
            TextView txtDialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            txtDialogHeader.setVisibility(View.VISIBLE);
            txtDialogHeader.setText(title);

            tvMessage.setText(message);
            TextView buttonOk = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message dialog used by Task's submit path. A duplicate flag adds a hint and keeps the screen
     * open on OK; otherwise OK ends the screen with result code 101.
     */
    private void showErrorAlert(String title, String message, final boolean isDuplicate) {
        try {
            final CustomizedDialog alertDialog = new CustomizedDialog(this, R.layout.popup_msg);
            alertDialog.setCancelable(false);
            alertDialog.show();

            TextView tvMessage = (TextView) alertDialog.findViewById(R.id.label_tags);
            TextView txtDialogHeader = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            txtDialogHeader.setVisibility(View.VISIBLE);
            txtDialogHeader.setText(title);

            if (isDuplicate)
                message = (message + "\n" + "Try adding another client");
            tvMessage.setText(message);
            TextView buttonOk = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    if (!isDuplicate) {
                        setResult(101);
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Background task that shows a progress bar and handles its reply by taskFor, which defaults
     * to "", so without setTaskType the reply is treated as prerequisites.
     */
    class Task extends TalentHireTaskNew {
        Context context;
        String taskFor = "";

        public Task(Context context, String url, HashMap<String, String> params, ArrayList<FileDetailsBean> fileDetailsBeanArrayList) {
            super(context, url, params, fileDetailsBeanArrayList);
            this.context = context;
            super.setProgressBarVisibility(true);
        }

        /**
         * Must be called before the task runs, since onPostExecute reads taskFor only once the
         * result arrives.
         */
        public void setTaskType(String taskFor) {
            this.taskFor = taskFor;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject json = new JSONObject(result);
                Gson gson = new Gson();
                // "submit" shows the server message, "states" refills the state spinner like
                // loadStateData, and anything else parses prerequisites and builds the form. Any
                // exception shows the fetch-error alert.
                switch (taskFor) {
                    case "submit":
                        int isDuplicateInt = json.getInt("is_duplicate");
                        // This flag decides whether the dialog's OK button closes the screen.
                        boolean isDuplicate = isDuplicateInt == 1 ? true : false;
                        showErrorAlert("Talent Hire", json.getString("msg"), isDuplicate);
                        break;
                    case "states":
                        dataFromWeb.states = gson.fromJson(json.toString(), StatesDataBeanNew.class).states;
                        stateAdapter = new SubmissionSpinnerAdapter(AddLeadActivity.this, R.layout.spinner_text_item, dataFromWeb.states, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
                        stateSpinner.setAdapter(stateAdapter);
                        // selectedState is null in add mode, so the default state is chosen; an
                        // unmatched or unflagged case gives the placeholder.
                        if (selectedState == null)
                            stateSpinner.setSelection(getDefaultViewId1(dataFromWeb.states) + 1);
                        else
                            stateSpinner.setSelection(getSelectedNameValueIndex1(dataFromWeb.states, selectedState) + 1);
                        break;
                    default:
                        dataFromWeb = gson.fromJson(json.toString(), AddLeadDataBean.class);
                        if (dataFromWeb.status == 1) {
                            setBusinessInfoForm();
                        } else {
                            appDict.showErrorAlert(AddLeadActivity.this, "Talent Hire", dataFromWeb.msg);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                appDict.showErrorAlert(AddLeadActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }

    }
}
