/*
 * Runs a form screen that creates a client record or, when the intent carries an existing client's
 * JSON, edits that record. On create it starts two requests that can finish in either order. A
 * Retrofit call loads the user's business units. A Task loads the lookup lists: statuses,
 * countries, states, industries, categories and documents. Choosing a business unit then loads its
 * ownership list, which fills the primary owner spinner and the ownership and client lead token
 * fields. State is shared through dataFromWeb, which the lookup response sets and later steps
 * read, and through the entered*IdsArray fields, which setBusinessInfoForm fills before the
 * ownership response uses them. On save, validateForm copies the form into submissionDetail, which
 * is posted as Gson JSON, and the reply opens a dialog that may close the screen with RESULT_OK.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.ClientContactBean;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.OwnershipDataBeanNew;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleDataBeanOwnership;
import com.garledor.app.talenthire.beans.SimpleDataBusinessUnitBean;
import com.garledor.app.talenthire.beans.StatesDataBean;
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
 * Implements TokenListener so the three token fields report each token added or removed.
 * Implements OnClickListener so save, cancel, back and home are handled in onClick, dispatched by
 * view id.
 */
public class AddClientActivity extends BaseActivity implements TokenCompleteTextView.TokenListener, View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate binds these fields. Most of them are assigned again by
     * initViews from the same ids, so both paths leave the same views in place.
     */
    @BindView(R.id.submissionForm)
    ViewGroup businessInfoForm;

    @BindView(R.id.spinner_industry)
    Spinner industrySpinner;

    @BindView(R.id.spinner_category)
    Spinner categorySpinner;

    @BindView(R.id.spinner_country)
    Spinner countrySpinner;

    @BindView(R.id.spinner_state)
    Spinner stateSpinner;

    @BindView(R.id.spinner_status)
    Spinner statusSpinner;

    @BindView(R.id.spinner_business_unit)
    Spinner business_unitSpinner;

    @BindView(R.id.spinner_primaryOwner)
    Spinner primaryOwnerSpinner;

    /**
     * Token adapters are rebuilt from ownershipList, clientLeadList and documentList every time a
     * token is added or removed, so these references change over the screen's life.
     */
    ArrayAdapter<SimpleDataBean> documentAdapter;
    ArrayAdapter<SimpleDataBeanOwnership> ownershipAdapter;
    ArrayAdapter<SimpleDataBeanOwnership> clientLeadAdapter;
    ArrayAdapter<UserAddEditBean> categoryAdapter;
    /**
     * validateForm also uses these SubmissionSpinnerAdapter instances to mark a spinner in error.
     * Spinner positions are read as index plus one into the source list, with position 0 meaning
     * no choice.
     */
    SubmissionSpinnerAdapter industryAdapter;
    SubmissionSpinnerAdapter businessUnitAdapter;

    SubmissionSpinnerAdapter primaryOwnerAdapter;

    SubmissionSpinnerAdapter countryAdapter;
    SubmissionSpinnerAdapter stateAdapter;
    SubmissionSpinnerAdapter statusAdapter;

    @BindView(R.id.clientName)
    EditText clientNameEditText;

    @BindView(R.id.federalId)
    EditText federalIdEditText;

    @BindView(R.id.address)
    EditText addressEditText;

    @BindView(R.id.city)
    EditText cityEditText;

    @BindView(R.id.fax)
    EditText faxEditText;

    @BindView(R.id.zipCode)
    EditText zipCodeEditText;

    @BindView(R.id.website)
    EditText webSiteEditText;

    @BindView(R.id.contactNum)
    EditText contactNumText;

    @BindView(R.id.cb_allowAllUsers)
    CheckBox allowAllUsers;

    @BindView(R.id.auto_recipients)
    TokenAutoCompleteTextView ownershipAuto;

    @BindView(R.id.auto_clientLead)
    TokenAutoCompleteTextView clientLeadAuto;

    @BindView(R.id.textview)
    TextView textView;

    /**
     * These hold display values, not keys. setBusinessInfoForm fills them from the edit JSON, and
     * getSelectedNameValueIndex matches them against each item's value. onCreate also sets
     * selectedStatus.
     */
    String selectedCountry, selectedState, selectedStatus;

    @BindView(R.id.sendReq)
    CheckBox sendRequirementsCheckBox;

    @BindView(R.id.sendHotList)
    CheckBox sendHotListCheckBox;

    /**
     * getOwnership makes these two separate copies of dataFromWeb.ownership. A person picked as an
     * owner therefore stays offered as a client lead, and the other way round. The token callbacks
     * remove items from and add items back to these lists.
     */
    ArrayList<Object> ownershipList;
    ArrayList<Object> clientLeadList;

    @BindView(R.id.auto_documents)
    TokenAutoCompleteTextView documentsAuto;
    /**
     * Candidate documents copied from dataFromWeb.documents in setBusinessInfoForm. The list
     * shrinks and grows as document tokens change.
     */
    ArrayList<Object> documentList;

    private Toolbar mToolbar;
    ImageView actionBarHomeBtn;
    ImageView actionBarBackBtn;
    ImageView btnFilter;

    /**
     * Business unit key from the edit JSON, compared with each unit's key to preselect the
     * business unit spinner.
     */
    String selectedBusiness_unit_id;
    /**
     * These hold the primary owner key, the industry id and the category id from the edit JSON.
     * Both the empty default and the text N/A mean there is nothing to preselect.
     */
    String selectedPrimaryOwner = "";
    String selectedIndustry = "";
    String selectedCategory = "";

    private String TAG = "test";

    /**
     * Labels shown by the business unit spinner, with the placeholder at index 0, so label i + 1
     * belongs to businessUnitList entry i.
     */
    private List<String> businessUnits = new ArrayList<>();
    private List<SimpleDataBusinessUnitBean> businessUnitList;

    /**
     * Scratch arrays passed to List.toArray when a token adapter is built. Every build allocates a
     * new array, so reusing the field never makes two adapters share one array.
     */
    SimpleDataBean[] simpleDataArray;
    SimpleDataBeanOwnership[] simpleDataArray1;

    AppDict appDict;

    TalentHireApplication talentHireApp;

    /**
     * Parsed lookup lists from the add-client details response, set in Task.onPostExecute.
     * getOwnership, getStates, setBusinessInfoForm and validateForm all read it and rely on it
     * being non-null.
     */
    AddClientDataBean dataFromWeb;

    /**
     * Existing client JSON from the intent, non-null only in edit mode. setBusinessInfoForm reads
     * the remaining form values from it.
     */
    JSONObject clientJson;

    /**
     * The object serialized on save. In edit mode onCreate creates it so the client id reaches
     * validateForm, which only creates a new one while this is still null.
     */
    ClientDetailsForSubmission submissionDetail;

    /**
     * setBusinessInfoForm reads these ids from the edit JSON. getOwnership turns the ownership and
     * client lead ids into tokens, and setBusinessInfoForm turns the document ids into tokens
     * itself.
     */
    String[] enteredOwnerShipIdsArray;
    String[] enteredClientIdsArray;
    String[] enteredDocIdsArray;

    /**
     * IsEdit switches on the preselection logic for an existing client. IsallowUsers mirrors the
     * allowed_all_users value of the edit JSON.
     */
    Boolean IsEdit = false, IsallowUsers = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDict = new AppDict(this);
        setContentView(R.layout.activity_add_client);
        // ButterKnife.bind must come after setContentView, because the annotated views exist only
        // once the layout is inflated.
        ButterKnife.bind(this);
        setToolbar();

        // The business_json extra decides the mode: absent means a new client, present means
        // editing that client's JSON.
        String jsonString = getIntent().getStringExtra("business_json");

        btnFilter.setVisibility(View.GONE);
        talentHireApp = (TalentHireApplication) getApplication();
        TextView titleTxt = findViewById(R.id.txt_Title_app);

        // initViews runs before the edit JSON is read and before the requests start, because the
        // edit setup and both response handlers touch these views.
        initViews();

        if (jsonString != null) {
            titleTxt.setText("Edit Client");
            try {
                // IsEdit is set before parsing. A missing key that throws JSONException therefore
                // still leaves the screen in edit mode, keeping the values read up to that point.
                IsEdit = true;
                clientJson = new JSONObject(jsonString);
                submissionDetail = new ClientDetailsForSubmission();
                // The client id goes into the submission object now, because validateForm reuses
                // an existing object instead of creating one.
                submissionDetail.client.id = clientJson.getString("id");

                selectedBusiness_unit_id = clientJson.getString("business_unit_id");
                selectedPrimaryOwner = clientJson.getString("primary_owner_id");
                selectedStatus = clientJson.getString("status");
                // The spinner is disabled while editing, so the preselected unit is the one whose
                // ownership list gets loaded.
                business_unitSpinner.setEnabled(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The business units are asked for once the details have come back: getOwnership,
        // triggered by the business unit selection, reads dataFromWeb, which only the details
        // request sets.
        getAddClientDetails();


    }

    private void getBusinessUnits() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        Call<ResponseBody> call;
        // The path is the API key followed by /user_business_units/ and the query carries the user
        // id. The response's records array is handed on as JSON text.
        call = RetrofitRestClientNew.getRetrofitApi().getLeadReq((talentHireApp.getApiKey() + "/user_business_units/"), params);
        call.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    JSONObject responseObject = new JSONObject(response.body().string());
                    JSONArray companyObj = responseObject.getJSONArray("records");
                    businessUnitDataOnPost(companyObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddClientActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddClientActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Parses the business unit records and builds the label list with the placeholder first. In
     * edit mode the initial position is the unit whose key matches selectedBusiness_unit_id;
     * otherwise it is the unit flagged is_default 1, and if several are flagged the last one wins.
     * With no match, position 0 stays. Example: for units [u0, u1 default, u2] in add mode, the
     * spinner starts at position 2.
     */
    public void businessUnitDataOnPost(String companyObj)
    {
        Gson gson = new Gson();
        businessUnitList = gson.fromJson(companyObj.toString(), new TypeToken<List<SimpleDataBusinessUnitBean>>() {
        }.getType());
        businessUnits.clear();
        businessUnits.add("Select Business Unit");
        int selectedIndustryPosition = 0;

        for (int i = 0; i < businessUnitList.size(); i++)
        {
            businessUnits.add(businessUnitList.get(i).getValue());
            if (IsEdit)
            {
                if (businessUnitList.get(i).getKey().equals(selectedBusiness_unit_id))
                {
                    // Positions are shifted by one because index 0 of businessUnits is the
                    // placeholder.
                    selectedIndustryPosition = i + 1;
                }
            }
            else if (businessUnitList.get(i).getIs_default() == 1)
            {
                selectedIndustryPosition = i + 1;
            }
        }

        businessUnitAdapter = new SubmissionSpinnerAdapter(this,
                R.layout.spinner_text_item, businessUnitList, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew1);
        business_unitSpinner.setAdapter(businessUnitAdapter);

        // This label adapter replaces businessUnitAdapter on the spinner, but validateForm still
        // calls businessUnitAdapter to flag a missing unit.
        TalentHireArrayListAdapterForSpinner arrayAdapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, businessUnits);
        business_unitSpinner.setAdapter(arrayAdapter);
        business_unitSpinner.setSelection(selectedIndustryPosition);

        // A real selection clears the ownership and client lead tokens and the primary owner
        // adapter, then loads that unit's ownership list. For the placeholder, get(-1) throws
        // before anything is cleared, and the catch absorbs it.
        business_unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try {
                    // Position 0 is the "Select Business Unit" placeholder
                    String businessUnitId = businessUnitList.get(position - 1).getKey();
                    ownershipAuto.getText().clear();
                    clientLeadAuto.getText().clear();

                    primaryOwnerSpinner.setAdapter(null);
                    getOwnership(businessUnitId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }

    /**
     * Posts the user id and business unit id to get_ownership_list. The reply's owner_ship_list
     * replaces dataFromWeb.ownership and becomes the primary owner data plus two independent token
     * candidate lists. In edit mode the saved owners, primary owner and client leads are then
     * restored. If dataFromWeb is still null, the first assignment throws and the error alert is
     * shown.
     */
    public void getOwnership(String businessUnitId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("business_unit_id", businessUnitId);
        Call<ResponseBody> call;
        call = RetrofitRestClientNew.getRetrofitApi().getLeadDetails((talentHireApp.getApiKey() + "/get_ownership_list/"), params);
        call.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    JSONObject responseObject = new JSONObject(response.body().string());

                    dataFromWeb.ownership = (gson.fromJson(responseObject.toString(), OwnershipDataBeanNew.class)).owner_ship_list;
                    ownershipList = new ArrayList<>(dataFromWeb.ownership);
                    clientLeadList = new ArrayList<>(dataFromWeb.ownership);

                    primaryOwnerAdapter = new SubmissionSpinnerAdapter(AddClientActivity.this,
                            R.layout.spinner_text_item, dataFromWeb.ownership, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanOwnership);
                    primaryOwnerSpinner.setAdapter(primaryOwnerAdapter);

                    initializeAutoCompleteAdapter();
                    initializeclientLeadAutoCompleteAdapter();

                    ownershipAuto.setAdapter(ownershipAdapter);
                    ownershipAuto.setTokenListener(AddClientActivity.this);

                    clientLeadAuto.setAdapter(clientLeadAdapter);
                    ownershipAuto.setTokenListener(AddClientActivity.this);

                    clientLeadAuto.setTokenListener(AddClientActivity.this);

                    if (!IsallowUsers && !IsEdit)
                        if (enteredOwnerShipIdsArray != null && enteredOwnerShipIdsArray.length > 0)
                            for (int i = 0; i < enteredOwnerShipIdsArray.length; i++) {
                                if (!enteredOwnerShipIdsArray[i].trim().equalsIgnoreCase("")) {
                                    ownershipAuto.addObject(dataFromWeb.ownership.get(getSelectedKeyIndex1(dataFromWeb.ownership, enteredOwnerShipIdsArray[i].trim())));
                                }
                            }


                    // Saved ownership ids are matched by key, and any id that returns -1 is
                    // skipped, so ids absent from this unit's list add no token. This relies on
                    // setBusinessInfoForm having already filled the id arrays.
                    if (IsEdit) {
                        if (enteredOwnerShipIdsArray != null)
                            for (int i = 0; i < enteredOwnerShipIdsArray.length; i++) {
                                if (!enteredOwnerShipIdsArray[i].trim().equalsIgnoreCase("")) {
                                    try {
                                        if (getSelectedKeyIndex1(dataFromWeb.ownership, enteredOwnerShipIdsArray[i].trim()) != -1)
                                            ownershipAuto.addObject(dataFromWeb.ownership.get(getSelectedKeyIndex1(dataFromWeb.ownership, enteredOwnerShipIdsArray[i].trim())));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ownershipAuto.addObject(null);
                                    }
                                }
                            }
                        // The loop stops pos at the matching key, and one is added for the
                        // spinner's placeholder, so an owner at index 3 selects position 4.
                        if (!selectedPrimaryOwner.equals("") && !selectedPrimaryOwner.equals("N/A")) {
                            int pos = 0;
                            for (; pos < dataFromWeb.ownership.size(); pos++) {
                                if (dataFromWeb.ownership.get(pos).key.equals(selectedPrimaryOwner)) {
                                    break;
                                }
                            }
                            if (pos < dataFromWeb.ownership.size())
                                primaryOwnerSpinner.setSelection(pos + 1);
                        }

                        // Client lead ids are restored the same way, looked up in the same
                        // ownership list but added to the client lead field.
                        if (enteredClientIdsArray != null)
                            for (int i = 0; i < enteredClientIdsArray.length; i++) {
                                if (!enteredClientIdsArray[i].trim().equalsIgnoreCase("")) {
                                    try {
                                        if (getSelectedKeyIndex1(dataFromWeb.ownership, enteredClientIdsArray[i].trim()) != -1)
                                            clientLeadAuto.addObject(dataFromWeb.ownership.get(getSelectedKeyIndex1(dataFromWeb.ownership, enteredClientIdsArray[i].trim())));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        clientLeadAuto.addObject(null);
                                    }
                                }
                            }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddClientActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddClientActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Looks up the same ids ButterKnife already bound. business_unitSpinner and the toolbar image
     * fields are not looked up here.
     */
    private void initViews() {
        businessInfoForm = findViewById(R.id.submissionForm);
        countrySpinner = findViewById(R.id.spinner_country);
        stateSpinner = findViewById(R.id.spinner_state);
        statusSpinner = findViewById(R.id.spinner_status);
        primaryOwnerSpinner = findViewById(R.id.spinner_primaryOwner);
        ownershipAuto = findViewById(R.id.auto_recipients);

        clientNameEditText = findViewById(R.id.clientName);
        federalIdEditText = findViewById(R.id.federalId);
        addressEditText = findViewById(R.id.address);
        cityEditText = findViewById(R.id.city);
        faxEditText = findViewById(R.id.fax);
        zipCodeEditText = findViewById(R.id.zipCode);
        webSiteEditText = findViewById(R.id.website);

        allowAllUsers = findViewById(R.id.cb_allowAllUsers);
        textView = findViewById(R.id.textview);
        sendRequirementsCheckBox = findViewById(R.id.sendReq);
        sendHotListCheckBox = findViewById(R.id.sendHotList);
        industrySpinner = findViewById(R.id.spinner_industry);
        categorySpinner = findViewById(R.id.spinner_category);
        clientLeadAuto = findViewById(R.id.auto_clientLead);
        documentsAuto = findViewById(R.id.auto_documents);
        contactNumText = findViewById(R.id.contactNum);
    }

    /**
     * Gson target for the add-client details response. status 1 means the lists are usable, and
     * msg is shown otherwise. getStates later replaces states for each chosen country, and
     * getOwnership replaces ownership for each chosen business unit.
     */
    public class AddClientDataBean implements Serializable {
        public int status;
        public String msg;

        @SerializedName("client_status")
        public List<SimpleDataBean> clientStatus;

        public List<SimpleDataBean> countries;
        public List<SimpleDataBean> states;

        @SerializedName("owner_ship_list")
        public List<SimpleDataBeanOwnership> ownership;

        @SerializedName("category_list")
        public List<UserAddEditBean> category;

        @SerializedName("industry_list")
        public List<UserAddEditBean> industry;

        @SerializedName("docs_list")
        public List<SimpleDataBean> documents;
    }

    /**
     * Checks required inputs in a fixed order and flags only the first one missing. The order is:
     * client name, contact number, status, business unit, industry, a client lead, a document, and
     * ownership unless allow-all is checked. On success it copies the form into submissionDetail
     * and returns true. On failure submissionDetail is left as it was.
     */
    public boolean validateForm() {
        String clientLeads = getAutoCompleteText1(clientLeadAuto);
        String documents = getAutoCompleteText(documentsAuto);

        boolean status = false;

        if (clientNameEditText.getText().toString().trim().equals("")) {
            clientNameEditText.setError("Enter Client Name");
        } else if (contactNumText.getText().toString().trim().equals("")) {
            contactNumText.setError("Enter Contact Number");
        } else if (statusSpinner.getSelectedItemPosition() == 0) {
            // Spinner errors go through the adapter's setError on the currently shown view, since
            // Spinner has no setError of its own.
            statusAdapter.setError(statusSpinner.getSelectedView(), "Select Status");
        } else if (business_unitSpinner.getSelectedItemPosition() == 0) {
            businessUnitAdapter.setError(business_unitSpinner.getSelectedView(), "Select Business Unit");
        } else if (industrySpinner.getSelectedItemPosition() == 0) {
            industryAdapter.setError(industrySpinner.getSelectedView(), "Select Industry");
        } else if (clientLeads.equals("")) {
            appDict.showAlert(this, "TalentHire", "Select Client Lead");
        } else if (documents.equals("")) {
            appDict.showAlert(this, "TalentHire", "Select Required Documents");
        } else if (!allowAllUsers.isChecked() && getAutoCompleteText1(ownershipAuto).equals("")) {
            appDict.showAlert(this, "TalentHire", "Select Ownership");
        } else {
            status = true;
        }

        if (status) {
            if (submissionDetail == null) {
                submissionDetail = new ClientDetailsForSubmission();
            }
            submissionDetail.client.name = clientNameEditText.getText().toString().trim();
            submissionDetail.client.federal_id = federalIdEditText.getText().toString().trim();
            submissionDetail.client.address = addressEditText.getText().toString().trim();
            submissionDetail.client.fax = faxEditText.getText().toString().trim();
            submissionDetail.client.website = webSiteEditText.getText().toString().trim();
            submissionDetail.client.zipCode = zipCodeEditText.getText().toString().trim();
            submissionDetail.client.city = cityEditText.getText().toString().trim();
            submissionDetail.client.contact_number = contactNumText.getText().toString().trim();

            if (sendHotListCheckBox.isChecked()) {
                submissionDetail.client.send_hotlist = "1";
            } else {
                submissionDetail.client.send_hotlist = "0";
            }

            if (sendRequirementsCheckBox.isChecked()) {
                submissionDetail.client.send_requirement = "1";
            } else {
                submissionDetail.client.send_requirement = "0";
            }

            // Spinner position p above 0 maps to item p - 1 of the list its adapter was built
            // from, so status position 2 sends clientStatus.get(1).key. Optional spinners left at
            // 0 keep their previous value: null on a new object, or the earlier value on a
            // repeated save.
            if (statusSpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.status = dataFromWeb.clientStatus.get(statusSpinner.getSelectedItemPosition() - 1).key;

            if (countrySpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.country = dataFromWeb.countries.get(countrySpinner.getSelectedItemPosition() - 1).key;

            if (stateSpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.state = dataFromWeb.states.get(stateSpinner.getSelectedItemPosition() - 1).key;

            if (primaryOwnerSpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.primary_owner = dataFromWeb.ownership.get(primaryOwnerSpinner.getSelectedItemPosition() - 1).key;

            // Industry items are UserAddEditBean, so their id is sent rather than a key.
            if (industrySpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.industry_exp = dataFromWeb.industry.get(industrySpinner.getSelectedItemPosition() - 1).id;

            // The category spinner has no placeholder, so its position is the list index.
            if (categorySpinner.getSelectedItemPosition() >= 0)
                submissionDetail.client.category = dataFromWeb.category.get(categorySpinner.getSelectedItemPosition()).id;

            // Business unit positions map through businessUnitList, which lines up with the label
            // list built in businessUnitDataOnPost.
            if (business_unitSpinner.getSelectedItemPosition() > 0)
                submissionDetail.client.business_unit_id = businessUnitList.get(business_unitSpinner.getSelectedItemPosition() - 1).key;

            // Token labels are turned back into keys. Labels joined as "alpha,beta," split into
            // ["alpha","beta"], because String.split drops the trailing empty piece. Each label
            // takes the key of the first ownership item with that value, and the keys are joined
            // with a trailing comma, e.g. "k1,k2,". A label shared by two items always resolves to
            // the first one.
            String[] strOwnership = getAutoCompleteText1(clientLeadAuto).split(",");
            StringBuilder stringsb = new StringBuilder();

            for (String str : strOwnership) {
                int position = getPosition1(dataFromWeb.ownership, str);
                if (position != -1) {
                    stringsb.append(dataFromWeb.ownership.get(position).key).append(",");
                }
            }
            submissionDetail.client.client_lead = stringsb.toString();

            // Document labels are converted the same way against dataFromWeb.documents.
            strOwnership = getAutoCompleteText(documentsAuto).split(",");
            stringsb = new StringBuilder();

            for (String str : strOwnership) {
                int position = getPosition(dataFromWeb.documents, str);
                if (position != -1) {
                    stringsb.append(dataFromWeb.documents.get(position).key).append(",");
                }
            }
            submissionDetail.client.required_documents = stringsb.toString();

            // While allow-all is checked, ownership is not rebuilt and keeps whatever value it
            // already had.
            if (!allowAllUsers.isChecked()) {
                strOwnership = getAutoCompleteText1(ownershipAuto).split(",");
                stringsb = new StringBuilder();

                for (String str : strOwnership) {
                    int position = getPosition1(dataFromWeb.ownership, str);
                    if (position != -1) {
                        stringsb.append(dataFromWeb.ownership.get(position).key).append(",");
                    }
                }
                submissionDetail.client.ownership = stringsb.toString();
            }

            if (allowAllUsers.isChecked()) {
                submissionDetail.client.allowed_all_users = "1";
            } else {
                submissionDetail.client.allowed_all_users = "0";
            }
        }

        return status;
    }

    /**
     * Runs after the details reply parses with status 1. In edit mode it first fills text fields,
     * check boxes and the saved id arrays from clientJson. In both modes it then builds the
     * spinner and document adapters from dataFromWeb, applies preselections, restores document
     * tokens and installs the country and allow-all listeners. A JSONException stops the edit
     * filling at the failing key, but the adapter setup below still runs.
     */
    private void setBusinessInfoForm() throws Exception {
        if (clientJson != null) {
            try {
                clientNameEditText.setText(clientJson.getString("name"));
                if (!clientJson.getString("federal_id").equals("null"))
                    federalIdEditText.setText(clientJson.getString("federal_id"));
                addressEditText.setText(clientJson.getString("address"));
                cityEditText.setText(clientJson.getString("city"));
                if (!clientJson.getString("fax").equals("null"))
                    faxEditText.setText(clientJson.getString("fax"));
                // org.json's getString returns the text "null" for a JSON null, and that text is
                // kept out of the zip code field.
                if (!clientJson.getString("zipcode").equals("null"))
                    zipCodeEditText.setText(clientJson.getString("zipcode"));
                if (!clientJson.getString("website").equals("null"))
                    webSiteEditText.setText(clientJson.getString("website"));
                selectedStatus = clientJson.getString("status");
                selectedCountry = clientJson.getString("country");
                selectedState = clientJson.getString("state");
                selectedCategory = clientJson.getString("category_id");
                selectedIndustry = clientJson.getString("industry_exp_id");
                contactNumText.setText(clientJson.getString("contact_number"));

                // The edit JSON marks these flags with "yes" in any case, and any other value
                // leaves the box unchecked. The submission itself sends "1" or "0".
                if (clientJson.getString("send_requirement").equalsIgnoreCase("yes")) {
                    sendRequirementsCheckBox.setChecked(true);
                }

                if (clientJson.getString("send_hotlist").equalsIgnoreCase("yes")) {
                    sendHotListCheckBox.setChecked(true);
                }

                JSONArray jsonArray = clientJson.getJSONArray("client_lead_id");
                enteredClientIdsArray = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    enteredClientIdsArray[i] = jsonArray.getString(i);
                }
                JSONArray jsonArray1 = clientJson.getJSONArray("required_doc_ids");
                enteredDocIdsArray = new String[jsonArray1.length()];
                for (int i = 0; i < jsonArray1.length(); i++) {
                    enteredDocIdsArray[i] = jsonArray1.getString(i);
                }
                // An allowed_all_users value of 0 shows the ownership field, hides textView and
                // loads the saved owner ids. Any other value does the reverse and leaves
                // enteredOwnerShipIdsArray unset, so no owner tokens are restored.
                if (clientJson.getInt("allowed_all_users") == 0) {
                    allowAllUsers.setChecked(false);
                    IsallowUsers = false;
                    ownershipAuto.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);

                    JSONArray jsonArray2 = clientJson.getJSONArray("ownership_id");
                    enteredOwnerShipIdsArray = new String[jsonArray2.length()];
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        enteredOwnerShipIdsArray[i] = jsonArray2.getString(i);
                    }
                } else {
                    allowAllUsers.setChecked(true);
                    ownershipAuto.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    IsallowUsers = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Ownership and client lead fields are set to SimpleDataBean1 and documents to
        // SimpleDataBean. The text helpers later read their tokens as SimpleDataBeanOwnership and
        // SimpleDataBean respectively.
        ownershipAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean1);
        clientLeadAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean1);
        documentsAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean);

        countryAdapter = new SubmissionSpinnerAdapter(this,
                R.layout.spinner_text_item, dataFromWeb.countries, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        countrySpinner.setAdapter(countryAdapter);

        statusAdapter = new SubmissionSpinnerAdapter(this,
                R.layout.spinner_text_item, dataFromWeb.clientStatus, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        statusSpinner.setAdapter(statusAdapter);

        industryAdapter = new SubmissionSpinnerAdapter(this,
                R.layout.spinner_text_item, dataFromWeb.industry, SubmissionSpinnerAdapter.DataModelToUse.UserAddEditBean);
        industrySpinner.setAdapter(industryAdapter);

        // A plain ArrayAdapter has no placeholder row, so category positions equal list indexes
        // and the preselection below adds no offset.
        categoryAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_text_item, dataFromWeb.category);
        categorySpinner.setAdapter(categoryAdapter);

        if (IsEdit) {
            if (selectedIndustry.equals("") || selectedIndustry.equals("N/A")) {

            } else {
                // Industry is matched by id and offset by one for the placeholder, so a match at
                // index 0 selects position 1.
                int pos = 0;
                for (; pos < dataFromWeb.industry.size(); pos++) {
                    if (dataFromWeb.industry.get(pos).id.equals(selectedIndustry)) {
                        break;
                    }
                }
                if (pos < dataFromWeb.industry.size())
                    industrySpinner.setSelection(pos + 1);
            }
        }

        if (IsEdit) {
            if (selectedCategory.equals("") || selectedCategory.equals("N/A")) {

            } else {
                // The category selection uses the raw index, and with no match the selection is
                // left unchanged.
                for (int pos = 0; pos < dataFromWeb.category.size(); pos++) {
                    if (dataFromWeb.category.get(pos).id.equals(selectedCategory)) {
                        categorySpinner.setSelection(pos);
                        break;
                    }
                }
            }
        }

        // Status is matched by display value, and a value not found gives -1 + 1 = position 0, the
        // placeholder. In add mode selectedStatus is null and position 1, the first real status,
        // is chosen.
        if (selectedStatus != null) {
            statusSpinner.setSelection(getSelectedNameValueIndex(dataFromWeb.clientStatus, selectedStatus) + 1);
        } else {
            statusSpinner.setSelection(1);
        }

        // A new client starts on the country flagged is_default 1, or on the placeholder when none
        // is flagged (-1 + 1 = 0). Edit mode matches the saved country by display value.
        if (selectedCountry == null)
            countrySpinner.setSelection(getDefaultViewId(dataFromWeb.countries) + 1);
        else {
            countrySpinner.setSelection(getSelectedNameValueIndex(dataFromWeb.countries, selectedCountry) + 1);
        }

        // This first state list comes from the details reply. Each later country choice replaces
        // it through getStates.
        stateAdapter = new SubmissionSpinnerAdapter(this,
                R.layout.spinner_text_item, dataFromWeb.states, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
        stateSpinner.setAdapter(stateAdapter);
        if (selectedState == null) {
            stateSpinner.setSelection(getDefaultViewId(dataFromWeb.states) + 1);
        } else {
            stateSpinner.setSelection(getSelectedNameValueIndex(dataFromWeb.states, selectedState) + 1);
        }

        documentList = new ArrayList<>(dataFromWeb.documents);

        initializeDocumentsAutoCompleteAdapter();

        documentsAuto.setAdapter(documentAdapter);
        documentsAuto.setTokenListener(this);

        // Each saved document id is looked up by key. An unknown id gives get(-1), whose exception
        // is caught per item, so the remaining documents are still restored.
        if (IsEdit && enteredDocIdsArray != null) {
            for (int i = 0; i < enteredDocIdsArray.length; i++) {
                try {
                    if (!enteredDocIdsArray[i].trim().equalsIgnoreCase("")) {
                        documentsAuto.addObject(dataFromWeb.documents.get(getSelectedKeyIndex(dataFromWeb.documents, enteredDocIdsArray[i].trim())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A real country choice passes its index into dataFromWeb.countries, the position minus
        // the placeholder, to getStates. Choosing the placeholder does nothing.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                if (position != 0)
                    getStates(position - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });


        // The check box only enables or disables the ownership field; its visibility comes from
        // the edit JSON. validateForm skips the ownership check while the box is checked.
        allowAllUsers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (allowAllUsers.isChecked()) {

                    ownershipAuto.setEnabled(false);
                } else {


                    ownershipAuto.setEnabled(true);
                }
            }
        });
    }

    /**
     * Posts the chosen country's key along with the user and company ids. The Task tagged "states"
     * then replaces dataFromWeb.states and rebuilds the state spinner in onPostExecute.
     */
    public void getStates(int position) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("country_id", dataFromWeb.countries.get(position).key);
        try {

            Task task = new Task(this, appDict.GET_STATES,
                    params, null);
            task.setTaskType("states");
            task.setProgressBarVisibility(true);
            task.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search by display value that returns the first match's index, or -1. It turns
     * document token labels back into keys.
     */
    private int getPosition(List<SimpleDataBean> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (value.equals(list.get(i).value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The same search over ownership items, used for owner and client lead labels.
     */
    private int getPosition1(List<SimpleDataBeanOwnership> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (value.equals(list.get(i).value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Save submits only when validateForm passes, posting Gson's JSON of submissionDetail with the
     * client under ConfigClient. Gson omits null fields by default, so unset fields and the null
     * contact list are left out.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.form_btn_save:
                if (validateForm()) {
                    Gson detailsjson = new Gson();
                    String data = detailsjson.toJson(submissionDetail);
                    submitData(data);
                }
                break;
            case R.id.form_btn_cancel:
                this.finish();
                break;
            case R.id.btn_actionBack:
                onBackPressed();
                break;
            case R.id.btn_actionHome:
                appDict.moveToHomeScreen();
                break;
        }
    }

    /**
     * No task type is set, so the reply takes the default branch of onPostExecute, which sets
     * dataFromWeb and builds the form.
     */
    public void getAddClientDetails() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        try {
            Task task = new Task(this, appDict.GET_ITEMS_ADD_CLIENT,
                    params, null);
            task.setProgressBarVisibility(true);
            task.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * data is the JSON text built in onClick, sent as the detail parameter with the user and
     * company ids. The "submit" type routes the reply to the result dialog.
     */
    public void submitData(String data) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("detail", data);
        try {
            Task task = new Task(this, appDict.SAVE_CLIENT_DETAILS,
                    params, null);
            task.setTaskType("submit");
            task.setProgressBarVisibility(true);
            task.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds ownership suggestions from the current ownershipList, so it must run again after that
     * list changes, as the token callbacks do. Rows reuse convertView when one is given and show
     * the item's value.
     */
    public void initializeAutoCompleteAdapter() {
        simpleDataArray1 = new SimpleDataBeanOwnership[ownershipList.size()];
        ownershipAdapter =
                new FilteredArrayAdapter<SimpleDataBeanOwnership>(this, R.layout.dropdown_item_layout, ownershipList.toArray(simpleDataArray1)) {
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

                    @Override
                    protected boolean keepObject(SimpleDataBeanOwnership user, String mask) {
                        mask = mask.toLowerCase();
                        return user.value.toLowerCase().contains(mask);
                    }
                };
    }

    /**
     * Same construction for client leads. The simpleDataArray1 field is reused, but each call
     * fills a freshly sized array, so the ownership adapter keeps its own.
     */
    public void initializeclientLeadAutoCompleteAdapter() {
        simpleDataArray1 = new SimpleDataBeanOwnership[clientLeadList.size()];
        clientLeadAdapter =
                new FilteredArrayAdapter<SimpleDataBeanOwnership>(this, R.layout.dropdown_item_layout, clientLeadList.toArray(simpleDataArray1)) {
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

                    @Override
                    protected boolean keepObject(SimpleDataBeanOwnership user, String mask) {
                        mask = mask.toLowerCase();
                        return user.value.toLowerCase().contains(mask);
                    }
                };
    }

    /**
     * Same construction for documents, from the current documentList.
     */
    public void initializeDocumentsAutoCompleteAdapter() {
        simpleDataArray = new SimpleDataBean[documentList.size()];
        documentAdapter =
                new FilteredArrayAdapter<SimpleDataBean>(this, R.layout.dropdown_item_layout, documentList.toArray(simpleDataArray)) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
                        }

                        SimpleDataBean p = getItem(position);

                        ((TextView) convertView.findViewById(R.id.name)).setText(p.value);
                        return convertView;
                    }

                    @Override
                    protected boolean keepObject(SimpleDataBean user, String mask) {
                        mask = mask.toLowerCase();
                        return user.value.toLowerCase().contains(mask);
                    }
                };
    }

    /**
     * The chosen item leaves its candidate list and the adapter is rebuilt and reattached, so a
     * picked item is no longer suggested. The three fields are told apart by view id.
     */
    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView view) {
        if (view.getId() == R.id.auto_recipients) {
            ownershipList.remove(token);
            initializeAutoCompleteAdapter();
            ownershipAuto.setAdapter(ownershipAdapter);
        } else if (view.getId() == R.id.auto_clientLead) {
            clientLeadList.remove(token);
            initializeclientLeadAutoCompleteAdapter();
            clientLeadAuto.setAdapter(clientLeadAdapter);
        } else if (view.getId() == R.id.auto_documents) {
            documentList.remove(token);
            initializeDocumentsAutoCompleteAdapter();
            documentsAuto.setAdapter(documentAdapter);

        }
    }

    /**
     * The released item is appended back to its list, so it reappears in suggestions after the
     * items that were never picked.
     */
    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView view) {
        if (view.getId() == R.id.auto_recipients) {
            ownershipList.add(token);
            initializeAutoCompleteAdapter();
            ownershipAuto.setAdapter(ownershipAdapter);
        } else if (view.getId() == R.id.auto_clientLead) {
            clientLeadList.add(token);
            initializeclientLeadAutoCompleteAdapter();
            clientLeadAuto.setAdapter(clientLeadAdapter);
        } else if (view.getId() == R.id.auto_documents) {
            documentList.add(token);
            initializeDocumentsAutoCompleteAdapter();
            documentsAuto.setAdapter(documentAdapter);

        }
    }

    /**
     * Wraps the request helper and routes each reply by taskFor: "states", "submit", or any other
     * value, which the details request uses by setting no type.
     */
    class Task extends TalentHireTaskNew {
        Context context;
        String taskFor = "";

        public Task(Context con, String name,
                    HashMap<String, String> params, ArrayList<FileDetailsBean> filesList) {
            super(con, name, params, filesList);
            context = con;
            super.setProgressBarVisibility(true);
        }

        public void setTaskType(String taskType) {
            taskFor = taskType;
        }

        /**
         * The reply text is parsed as JSON. Any exception, whether in parsing, in a branch or
         * inside setBusinessInfoForm, ends in the generic error alert.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject jObj = new JSONObject(result);
                Gson gson = new Gson();
                switch (taskFor) {
                    case "states":
                        dataFromWeb.states = gson.fromJson(jObj.toString(), StatesDataBean.class).states;
                        stateAdapter = new SubmissionSpinnerAdapter<>(AddClientActivity.this,
                                R.layout.spinner_text_item, dataFromWeb.states, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBean);
                        stateSpinner.setAdapter(stateAdapter);
                        // A saved state is matched by display value, with -1 landing on the
                        // placeholder. Otherwise each state flagged is_default 1 is selected in
                        // turn, so the last one wins: defaults at indexes 2 and 5 leave position
                        // 6.
                        if (selectedState != null && !selectedState.equalsIgnoreCase("")) {
                            stateSpinner.setSelection(getSelectedNameValueIndex(dataFromWeb.states, selectedState) + 1);
                        } else {
                            for (int i = 0; i < dataFromWeb.states.size(); i++) {
                                if (dataFromWeb.states.get(i).is_default == 1)
                                    stateSpinner.setSelection(i + 1);
                            }
                        }
                        break;
                    case "submit":

                        // The flag passed on is true exactly when is_duplicate is 1. A duplicate
                        // adds the retry line and keeps the screen open; any other value closes it
                        // with RESULT_OK once OK is pressed. A missing is_duplicate key throws into
                        // the generic alert.
                        int is_duplicate = jObj.getInt("is_duplicate");
                        showErrorAlert("Talent Hire", jObj.getString("msg"), is_duplicate == 1);

                        break;
                    default:

                        // The whole reply becomes dataFromWeb. Only status 1 builds the form; any
                        // other status shows the server's msg.
                        dataFromWeb = gson.fromJson(jObj.toString(), AddClientDataBean.class);
                        if (dataFromWeb.status == 1) {
                            setBusinessInfoForm();
                            getBusinessUnits();
                        } else {
                            appDict.showErrorAlert(AddClientActivity.this, "Talent Hire", dataFromWeb.msg);
                        }
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
                appDict.showErrorAlert(AddClientActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }

    /**
     * Joins the token labels with a comma after each, e.g. "alpha,beta,". No tokens gives the
     * empty string that validateForm treats as missing. The raw cast relies on every token being a
     * SimpleDataBean.
     */
    private String getAutoCompleteText(TokenAutoCompleteTextView view) {
        StringBuilder sb = new StringBuilder();
        List<SimpleDataBean> list = (List<SimpleDataBean>) (List) view.getObjects();

        for (SimpleDataBean ref : list) {
            sb.append(ref.value).append(",");
        }

        return sb.toString();
    }

    /**
     * The same join for fields whose tokens are SimpleDataBeanOwnership items.
     */
    private String getAutoCompleteText1(TokenAutoCompleteTextView view) {
        StringBuilder sb = new StringBuilder();
        List<SimpleDataBeanOwnership> list = (List<SimpleDataBeanOwnership>) (List) view.getObjects();

        for (SimpleDataBeanOwnership ref : list) {
            sb.append(ref.value).append(",");
        }

        return sb.toString();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns the index of the first item flagged is_default 1, or -1. Callers add one, so -1
     * lands on the placeholder.
     */
    private int getDefaultViewId(List<SimpleDataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).is_default == 1)
                return i;
        }
        return -1;
    }

    /**
     * Returns 0 for any non-empty list and -1 for an empty one.
     */
    private int getDefaultViewId12(List<SimpleDataBean> list) {
        if (list.size() > 0)
            return 0;
        return -1;
    }

    /**
     * The same default search over business units.
     */
    private int getDefaultViewId11(List<SimpleDataBusinessUnitBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).is_default == 1)
                return i;
        }
        return -1;
    }

    /**
     * Returns the index of the first business unit whose key equals value, or -1.
     */
    private int getSelectedBusinessNameValueIndex(List<SimpleDataBusinessUnitBean> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).key.equals(value)) {
                return i;
            }
        }
        return -1;
    }



    /**
     * Matches by display value, not key, and returns the first match or -1. Saved status, country
     * and state are compared this way.
     */
    private int getSelectedNameValueIndex(List<SimpleDataBean> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).value.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first item whose key equals value, or -1. setBusinessInfoForm
     * indexes with the result directly.
     */
    private int getSelectedKeyIndex(List<SimpleDataBean> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).key.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Key search over ownership items. getOwnership checks the result for -1 before indexing.
     */
    private int getSelectedKeyIndex1(List<SimpleDataBeanOwnership> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).key.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows a dialog that the back button cannot dismiss, with the header and message. When
     * isDuplicate is true a retry line is appended and OK only dismisses the dialog. When it is
     * false, OK also sets RESULT_OK and finishes the activity. Exceptions while building the
     * dialog are only printed.
     */
    private void showErrorAlert(String header, String msg, boolean isDuplicate) {
        try {
            final CustomizedDialog alert = new CustomizedDialog(this, R.layout.popup_msg);
            alert.setCancelable(false);
            alert.show();
            TextView textMessage = (TextView) alert.findViewById(R.id.label_tags);
            TextView textHeader = (TextView) alert.findViewById(R.id.txt_DialogHeader);
            textHeader.setVisibility(View.VISIBLE);
            textHeader.setText(header);
            if (isDuplicate) {
                msg = msg + "\n" + "Try adding another client";
            }
            textMessage.setText(msg);

            TextView dialogButton = (TextView) alert.findViewById(R.id.btn_Dialog_ok);
            alert.show();
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                    if (!isDuplicate) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class NotesActionListBean implements Serializable {
        public List<SimpleDataBean> action;
    }

    /**
     * Sent as the ClientNote member of every submission. Nothing in this class assigns its fields,
     * so Gson writes it as an empty object.
     */
    public class ClientNote {
        public String action_id;
        public String note;

    }

    /**
     * Field names are the JSON keys of the saved client, except zipCode, which is written as
     * zipcode. Every value is text, including the "1"/"0" flags and the comma-terminated key
     * lists.
     */
    public class ClientDetail {
        public String id;
        public String name;
        public String federal_id;
        public String address;
        public String allowed_all_users;
        public String fax;
        public String city;
        @SerializedName("zipcode")
        public String zipCode;
        public String website;
        public String status;
        public String country;
        public String state;
        public String industry_exp;
        public String category;
        public String primary_owner;
        public String business_unit_id;
        public String ownership;
        public String client_lead;
        public String required_documents;
        public String send_requirement;
        public String send_hotlist;
        public String contact_number;
    }

    /**
     * The top-level object of the detail parameter: the client under ConfigClient, a
     * ConfigClientContact list that stays null here, and the note.
     */
    public class ClientDetailsForSubmission {
        @SerializedName("ConfigClient")
        public ClientDetail client = new ClientDetail();

        public List<ClientContactBean> ConfigClientContact;

        public ClientNote ClientNote = new ClientNote();
    }

}
