/*
 * Presents a form for creating, viewing or editing a client contact, and either hands the filled
 * contact back to the caller or sends it to the server. onCreate reads the contact, client name
 * and mode from the intent and fills the fields. It then starts separate network loads: countries
 * (which drive the state request), statuses and clients through ClientContactTask, and the
 * ownership list for the contact's business unit. Picking a client restarts the ownership load for
 * that client's business unit. Save validates the fields and copies them into the shared contact
 * bean, returning it via setResult when it has no client id and posting it with saveClientContact
 * otherwise.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garledor.app.talenthire.adapters.AutocompleteTextviewAdapter;
import com.garledor.app.talenthire.adapters.ClientSpinnerAdapter;
import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.ClientContactBean;
import com.garledor.app.talenthire.beans.Clients;
import com.garledor.app.talenthire.beans.FileDetailsBean;
import com.garledor.app.talenthire.beans.OwnershipDataBeanNew;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleDataBeanNew;
import com.garledor.app.talenthire.beans.SimpleDataBeanOwnership;
import com.garledor.app.talenthire.beans.SimpleDataBusinessUnitBean;
import com.garledor.app.talenthire.beans.StatesDataBeanNew;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TalentHireEditTextNormal;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddClientContactFormActivity extends BaseActivity implements TokenCompleteTextView.TokenListener,View.OnClickListener {
    @BindView(R.id.spinnerCountry)
    Spinner spinnerCountry;
    @BindView(R.id.spinnerState)
    Spinner spinnerState;
    TextView title, cancelBtn, saveBtn;
    @BindView(R.id.form_edit)
    TextView form_edit;
    TextView textView, formClientLabel;
    @BindView(R.id.buName)
    TextView BuName;
    @BindView(R.id.saveCancelLyout)
    LinearLayout saveCancelLyout;
    EditText nameEditText, designationEditText, officeNumberEditText, extEditText, mobileEditText, emailEditText;
    TokenAutoCompleteTextView ownershipAuto;
    Spinner primaryOwnerSpinner, statusSpinner;
    @BindView(R.id.et_address)
    TalentHireEditTextNormal address;
    @BindView(R.id.et_zip)
    TalentHireEditTextNormal zipCode;
    @BindView(R.id.et_city)
    TalentHireEditTextNormal city;
    /**
     * Primary owner key from the loaded contact; getOwnership compares it with each ownership
     * entry's key to preselect the primary owner spinner in edit mode.
     */
    String enteredPrimaryOwner = "";
    /**
     * Full ownership list of the current business unit as last returned by getOwnership; Save maps
     * primary owner positions and token names back to keys through this list, so it must match the
     * list the owner widgets were built from.
     */
    public List<SimpleDataBeanOwnership> ownershipArrayListnew = new ArrayList<>();
    SimpleDataBeanOwnership[] simpleDataArray;
    SubmissionSpinnerAdapter primaryOwnerAdapter;
    /**
     * Pool of ownership entries not yet chosen as tokens; onTokenAdded removes from it,
     * onTokenRemoved adds back, and initializeAutoCompleteAdapter rebuilds the dropdown from it
     * each time.
     */
    ArrayList<Object> ownershipList;
    /**
     * Set only when the passed contact has an id; it turns on preselection of status, primary
     * owner and country from the contact's stored values.
     */
    Boolean IsEdit = false;
    ArrayAdapter<SimpleDataBeanOwnership> ownershipAdapter;
    ImageView actionBarBackBtn, actionBarHomeBtn;
    /**
     * Contact being shown or built: it comes from the intent, is replaced by a fresh bean when a
     * client is picked, and is filled by Save before being returned or sent.
     */
    @SerializedName("ConfigClientContact")
    ClientContactBean contact;
    TalentHireApplication talentHireApp;
    AppDict appDict;
    JSONObject jsonObj;
    /**
     * initViews runs after ButterKnife.bind and reassigns this field by findViewById, so it ends
     * up holding the view with id form_clientSpinner.
     */
    @BindView(R.id.clientSpinner)
    Spinner clientSpinner;
    @BindView(R.id.clientAutoComplete)
    AutoCompleteTextView autoCompleteTextView;
    AutocompleteTextviewAdapter autocompleteTextviewAdapter;
    /**
     * Shared holder for the server lists (statuses, states, clients, ownership); several callbacks
     * write into it, and the "data" result replaces the whole object.
     */
    OwnershipListBean dataFromWeb;
    ClientSpinnerAdapter clientAdapter;
    Clients clientsBean;
    boolean clientSpinnerVisible;
    /**
     * Business unit of the chosen client or of the loaded contact; it is the parameter of the
     * ownership request and is copied into the saved contact.
     */
    String selectedBusiness_unit_id;
    String selectedBusiness_unit_name;
    /**
     * Mirrors the allowed_all_users flag of the loaded contact ("0" gives false, any other
     * non-null value gives true); stays false for a new contact.
     */
    boolean IsAllowUsers = false;
    /**
     * Countries in server order; spinnerCountry position p maps to index p - 1 here because
     * countries holds a "Select Country" entry at position 0.
     */
    private List<BenchScheduleInterviewActivity.Country> countriesList;
    /**
     * Display names for spinnerCountry, cleared and rebuilt on every countries response.
     */
    private List<String> countries = new ArrayList<>();
    private SubmissionSpinnerAdapter stateAdapter;
    SubmissionSpinnerAdapter statusAdapter;
    CheckBox allowAllUsers;
    /**
     * Comma-separated owner names from the loaded contact, set only when allowed_all_users is "0";
     * getOwnership turns each entry into a token.
     */
    String enteredOwnership;
    private Toolbar mToolbar;
    /**
     * State value of the loaded contact, matched against state values when the state list arrives;
     * null or empty falls back to the server default.
     */
    private String selectedState;
    /**
     * Status value of the loaded contact, matched against status values by setBusinessInfoForm.
     */
    String selectedStatus;
    private ArrayList<String> ownershipIds = new ArrayList<>();

    /**
     * Order matters here: views are bound and looked up before any field is written, and requests
     * start only after appDict and talentHireApp exist, since the request builders and callbacks
     * use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_add_client_contact);
        ButterKnife.bind(this);
        // The contact extra decides the mode: absent means a blank new contact with client
        // selection, present means prefilled fields with the client fixed to clientName.
        contact = (ClientContactBean) getIntent().getSerializableExtra("contact");
        clientName = getIntent().getStringExtra("client_name");
        // Read only when a contact was passed; the value "1" opens the contact read-only with an
        // edit button.
        from = getIntent().getStringExtra("from");

        appDict = new AppDict(this);

        talentHireApp = (TalentHireApplication) getApplication();

        initViews();

        // Retrofit delivers the response on the main thread after onCreate returns, so IsEdit and
        // contact are already set when countriesDataOnPost reads them.
        getCountriesList();

        dataFromWeb = new OwnershipListBean();
        // Choices passed from the calling screen supply the ownership list; statuses and clients
        // are still requested at the end of this method.
        AddClientActivity.AddClientDataBean choices = (AddClientActivity.AddClientDataBean) getIntent().getSerializableExtra("web_data");
        if (choices != null) {
            dataFromWeb.ownershipArrayList = (ArrayList<SimpleDataBeanOwnership>) choices.ownership;
        }

        ownershipAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean1);
        // Shown only when a contact was passed, in place of the client spinner and the client
        // autocomplete.
        clientNameTV=(EditText) findViewById(R.id.clientName);
        title.setText("Add Client Contact");
        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        form_edit.setOnClickListener(this);
        if (contact != null) {
            selectedState = contact.state;
            selectedStatus = contact.status;
            ownershipIds = contact.ownershipIds;
            nameEditText.setText(contact.name);
            // A null value or one equal to "n/a" in any case leaves the field empty instead of
            // showing that text.
            if (contact.contactNo != null && !contact.contactNo.equalsIgnoreCase("n/a")) {
                officeNumberEditText.setText(contact.contactNo);
            }
            if (contact.designation != null && !contact.designation.equalsIgnoreCase("n/a")) {
                designationEditText.setText(contact.designation);
            }
            if (contact.mobile != null && !contact.mobile.equalsIgnoreCase("n/a")) {
                mobileEditText.setText(contact.mobile);
            }
            address.setText(contact.address1);
            zipCode.setText(contact.zipcode);
            city.setText(contact.city);
            extEditText.setText(contact.ext);
            emailEditText.setText(contact.email);
            // A contact without an id is prefilled but still treated as new, so no status or
            // primary owner preselection runs and the country falls back to the server default.
            if (contact.id != null) {
                title.setText("Edit Client Contact");
                IsEdit = true;
            }
            // The flag sets both the checkbox and which of ownershipAuto and textView is visible;
            // a null flag leaves both views as the layout defines them.
            if (contact.allowed_all_users != null) {
                if (contact.allowed_all_users.equals("0")) {
                    allowAllUsers.setChecked(false);
                    enteredOwnership = contact.owner;
                    IsAllowUsers = false;
                    ownershipAuto.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                } else {
                    allowAllUsers.setChecked(true);
                    ownershipAuto.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    IsAllowUsers = true;
                }
            }
            enteredPrimaryOwner = contact.primary_owner_id;
            clientSpinner.setVisibility(View.GONE);
            autoCompleteTextView.setVisibility(View.GONE);
            clientNameTV.setVisibility(View.VISIBLE);
            clientNameTV.setText(clientName);
            // Read-only mode disables every input and hides save/cancel; the form_edit click
            // handler re-enables the same fourteen inputs, so a field added to one list has to be
            // added to the other.
            if(from.equals("1")){
                form_edit.setVisibility(View.VISIBLE);
                title.setText("Client Contact Details");
                saveCancelLyout.setVisibility(View.GONE);
                nameEditText.setEnabled(false);
                designationEditText.setEnabled(false);
                officeNumberEditText .setEnabled(false);
                extEditText.setEnabled(false);
                mobileEditText.setEnabled(false);
                emailEditText.setEnabled(false);
                ownershipAuto.setEnabled(false);
                primaryOwnerSpinner.setEnabled(false);
                address.setEnabled(false);
                spinnerCountry.setEnabled(false);
                statusSpinner.setEnabled(false);
                spinnerState.setEnabled(false);
                city.setEnabled(false);
                zipCode.setEnabled(false);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
            selectedBusiness_unit_id = contact.business_unit_id;
            selectedBusiness_unit_name = contact.business_unit_name;
            Log.e("Contact details", contact.toString());
            BuName.setText(selectedBusiness_unit_name);
            // Clearing the tokens and the primary owner adapter before getOwnership keeps owners
            // of a previous business unit from showing while the new list loads.
            ownershipAuto.getText().clear();
            primaryOwnerSpinner.setAdapter(null);
            getOwnership(selectedBusiness_unit_id);
        }
        // Without statuses loaded, the statuses and clients must be fetched first. With them, the
        // form can be set up right away.
        if (dataFromWeb.lead_status == null) {
            getOwnershipDetails();
        } else {
            setBusinessInfoForm();
        }

        clientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is ignored and position i maps to clientArrayList index i - 1.
                // Choosing a client replaces contact with a new bean holding only the client id,
                // so the saved fields come solely from the form.
                if (i != 0) {
                    contact = new ClientContactBean();
                    contact.clientId = String.valueOf(dataFromWeb.clientArrayList.get(i - 1).getId());
                    selectedBusiness_unit_id = dataFromWeb.clientArrayList.get(i - 1).getBusiness_unit_id();
                    selectedBusiness_unit_name = dataFromWeb.clientArrayList.get(i - 1).getBusiness_unit_name();
                    BuName.setText("" + selectedBusiness_unit_name);
                    ownershipAuto.getText().clear();
                    primaryOwnerSpinner.setAdapter(null);
                    getOwnership(selectedBusiness_unit_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        allowAllUsers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only enables or disables the token view; tokens already entered stay, but Save
                // does not turn them into owner keys while the box is checked.
                if (allowAllUsers.isChecked()) {
                    //if all recipients are allowed then no need of those recipients
                    ownershipAuto.setEnabled(false);
                } else {
                    ownershipAuto.setEnabled(true);
                }
            }
        });
    }
private String clientName;
String from;
private EditText clientNameTV;
    /**
     * Requests the ownership list for one business unit and rebuilds both owner widgets from it.
     * ownershipList is a copy, so removing chosen tokens from it does not shift the primary owner
     * positions that Save resolves through ownershipArrayListnew.
     */
    public void getOwnership(String businessUnitId) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid", talentHireApp.getUserId_2());
        hashMap.put("business_unit_id", businessUnitId);
        Call<ResponseBody> call = RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/get_ownership_list/", hashMap);
        call.enqueue(new CustomRetrofitCallback<ResponseBody>(AddClientContactFormActivity.this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody rb = response.body();
                    Gson gson = new Gson();
                    JSONObject jobj = new JSONObject(rb.string());
                    dataFromWeb.ownershipArrayList = gson.fromJson(jobj.toString(), OwnershipDataBeanNew.class).owner_ship_list;
                    ownershipArrayListnew = dataFromWeb.ownershipArrayList;
                    ownershipList = new ArrayList<>(dataFromWeb.ownershipArrayList);
                    initializeAutoCompleteAdapter();
                    ownershipAuto.setAdapter(ownershipAdapter);
                    ownershipAuto.setTokenListener(AddClientContactFormActivity.this);
                    primaryOwnerAdapter = new SubmissionSpinnerAdapter<>(AddClientContactFormActivity.this, R.layout.spinner_text_item, dataFromWeb.ownershipArrayList, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanOwnership);
                    primaryOwnerSpinner.setAdapter(primaryOwnerAdapter);

                    // Both branches turn each comma-separated entry of enteredOwnership into a
                    // token: entries are trimmed and matched to an ownership value ignoring case,
                    // and entries with no match are skipped. For "Ann, bob" both "Ann" and "bob"
                    // are looked up.
                    if(!IsAllowUsers) {
                        if (enteredOwnership != null) {
                            String[] ids = enteredOwnership.split(",");
                            for (int i = 0; i < ids.length; i++) {
                                if (getSelectedNameViewId1(dataFromWeb.ownershipArrayList, ids[i].trim()) >= 0) {
                                    ownershipAuto.addObject(dataFromWeb.ownershipArrayList.get(getSelectedNameViewId1(dataFromWeb.ownershipArrayList, ids[i].trim())));
                                }
                            }
                        }
                    }else{
                        if (enteredOwnership != null) {
                            String[] ids = enteredOwnership.split(",");
                            for (int i = 0; i < ids.length; i++) {
                                if (getSelectedNameViewId1(dataFromWeb.ownershipArrayList, ids[i].trim()) >= 0) {
                                    ownershipAuto.addObject(dataFromWeb.ownershipArrayList.get(getSelectedNameViewId1(dataFromWeb.ownershipArrayList, ids[i].trim())));
                                }
                            }
                        }
                    }
                    // Spinner position is list index plus one, so a primary owner key found at
                    // index 2 selects position 3; no match leaves the spinner where the adapter
                    // put it.
                    if (IsEdit) {
                        if (enteredPrimaryOwner != null && !enteredPrimaryOwner.equals("")) {

                            for (int i = 0; i < dataFromWeb.ownershipArrayList.size(); i++) {
                                if (dataFromWeb.ownershipArrayList.get(i).key.equals(enteredPrimaryOwner)) {
                                    primaryOwnerSpinner.setSelection(i + 1);
                                    break;

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or adapter error, including a null body, ends here with a generic
                    // alert; super.onResponse still runs afterwards.
                    e.printStackTrace();
                    appDict.showAlert(AddClientContactFormActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddClientContactFormActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Looks up the toolbar, action bar buttons and form views that are not bound by ButterKnife,
     * hiding the action bar buttons this form does not use.
     */
    private void initViews() {
        mToolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBarBackBtn = (ImageView) findViewById(R.id.btn_actionBack);
        actionBarHomeBtn = (ImageView) findViewById(R.id.btn_actionHome);
        actionBarBackBtn.setVisibility(View.VISIBLE);
        actionBarBackBtn.setOnClickListener(this);
        actionBarHomeBtn.setOnClickListener(this);
        actionBarHomeBtn.setVisibility(View.GONE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        saveBtn = (TextView) findViewById(R.id.form_btn_save);
        cancelBtn = (TextView) findViewById(R.id.form_btn_cancel);
        allowAllUsers = (CheckBox) findViewById(R.id.cb_allowAllUsers);
        textView = (TextView) findViewById(R.id.textview);
        nameEditText = (EditText) findViewById(R.id.contactName);
        officeNumberEditText = (EditText) findViewById(R.id.form_emp_contact);
        designationEditText = (EditText) findViewById(R.id.form_ref_designation);
        mobileEditText = (EditText) findViewById(R.id.form_mobile);
        emailEditText = (EditText) findViewById(R.id.form_ref_email);
        extEditText = (EditText) findViewById(R.id.form_emp_ext);
        title = (TextView) findViewById(R.id.txt_Title_app);
        formClientLabel = (TextView) findViewById(R.id.form_client_label);
        clientSpinner = (Spinner) findViewById(R.id.form_clientSpinner);
        primaryOwnerSpinner = (Spinner) findViewById(R.id.spinner_primaryOwner);
        ownershipAuto = (TokenAutoCompleteTextView) findViewById(R.id.auto_recipients);
        statusSpinner = (Spinner) findViewById(R.id.spinner_status);
    }

    /**
     * Called only from the "data" result when IsEdit is false. With no clients it hides the
     * parents of the client spinner and autocomplete and returns; otherwise it wires the
     * autocomplete, whose threshold of 1 shows suggestions after one typed character.
     */
    private void setClientSpinner() {

        if (dataFromWeb.clientArrayList == null || dataFromWeb.clientArrayList.size() <= 0) {
            ((View) clientSpinner.getParent()).setVisibility(View.GONE);
            ((View) autoCompleteTextView.getParent()).setVisibility(View.GONE);
            return;
        } else {
            clientSpinnerVisible = true;
        }

        autocompleteTextviewAdapter = new
                AutocompleteTextviewAdapter(this,
                R.layout.custom_row, dataFromWeb.clientArrayList, 1);
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setAdapter(autocompleteTextviewAdapter);

        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A pick replaces contact with a fresh bean holding only the client id and reloads
                // the ownership list for the client's business unit, as the spinner listener in
                // onCreate does.
                SimpleDataBean obtained = (SimpleDataBean) parent.getItemAtPosition(position);
                autoCompleteTextView.setText(obtained.getName());

                contact = new ClientContactBean();
                contact.clientId = String.valueOf(obtained.getId());

                selectedBusiness_unit_id = String.valueOf(obtained.getBusiness_unit_id());
                selectedBusiness_unit_name = String.valueOf(obtained.getBusiness_unit_name());
                BuName.setText("" + selectedBusiness_unit_name);
                ownershipAuto.getText().clear();
                primaryOwnerSpinner.setAdapter(null);
                getOwnership(selectedBusiness_unit_id);
            }
        });

    }

    /**
     * Builds the status spinner from lead_status. In edit mode a stored status is matched by value
     * and shown at index + 1, so an unknown status gives -1 + 1 = 0, the unselected position that
     * Save then flags; with no stored status, position 1, the first status, is chosen.
     */
    public void setBusinessInfoForm() {
        statusAdapter = new SubmissionSpinnerAdapter<SimpleDataBeanNew>(AddClientContactFormActivity.this, R.layout.spinner_text_item, dataFromWeb.lead_status, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew);
        statusSpinner.setAdapter(statusAdapter);
        if (IsEdit) {
            if (selectedStatus != null) {
                statusSpinner.setSelection(getSelectedNameValueIndex1(dataFromWeb.lead_status, selectedStatus) + 1);
            } else {
                statusSpinner.setSelection(1);
            }
            if (selectedBusiness_unit_id != null) {
                BuName.setText(selectedBusiness_unit_name);
            }

        }

    }


    /**
     * Returns the index of the first business unit with is_default equal to 1, or -1 when none is
     * flagged or the list is empty.
     */
    private int getDefaultViewId11(List<SimpleDataBusinessUnitBean> customListItemArrayList) {
        for (int i = 0; i < customListItemArrayList.size(); i++) {
            if (customListItemArrayList.get(i).is_default == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Exact, case-sensitive match on key; the first match wins and -1 means none.
     */
    private int getSelectedBusinessNameValueIndex(List<SimpleDataBusinessUnitBean> customListItemArrayList, String s) {

        for (int i = 0; i < customListItemArrayList.size(); i++) {
            if (customListItemArrayList.get(i).key.equals(s)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the ownership dropdown from the current ownershipList, so it must run after
     * ownershipList is set. The adapter is built on an array snapshot, so after each rebuild it
     * has to be set on ownershipAuto again.
     */
    public void initializeAutoCompleteAdapter() {
        simpleDataArray = new SimpleDataBeanOwnership[ownershipList.size()];
        ownershipAdapter = new FilteredArrayAdapter<SimpleDataBeanOwnership>(this, R.layout.dropdown_item_layout, ownershipList.toArray(simpleDataArray)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when one is given and inflates dropdown_item_layout only
                // otherwise; each row shows the entry's value.
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.dropdown_item_layout, parent, false);
                }
                SimpleDataBeanOwnership p = getItem(position);
                ((TextView) convertView.findViewById(R.id.name)).setText(p.value);
                return convertView;
            }

            @Override
            protected boolean keepObject(SimpleDataBeanOwnership obj, String mask) {
                // Keeps entries whose value contains the typed text ignoring case, so typing "an"
                // keeps both "Anna" and "Dan".
                mask = mask.toLowerCase();
                return obj.value.toLowerCase().contains(mask);
            }
        };
    }

    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView view) {
        // Removing the chosen entry from the pool and rebuilding the adapter keeps an owner from
        // being offered twice; a token not in the pool leaves the pool unchanged.
        if (ownershipList.contains(token)) {
            ownershipList.remove(token);
        }
        initializeAutoCompleteAdapter();
        ownershipAuto.setAdapter(ownershipAdapter);

    }

    @Override
    public void onTokenRemoved(Object token,TokenCompleteTextView view) {
        // Puts the removed owner back at the end of the pool so it is offered again; the pool's
        // order then differs from the server order.
        ownershipList.add(token);
        initializeAutoCompleteAdapter();
        ownershipAuto.setAdapter(ownershipAdapter);
    }

    /**
     * Returns the index of the first entry with is_default equal to 1, or -1 when none is flagged.
     */
    private int getDefaultViewId(List<SimpleDataBean> customListItemArrayList) {
        for (int i = 0; i < customListItemArrayList.size(); i++) {
            if (customListItemArrayList.get(i).is_default == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same default search as above, over SimpleDataBeanNew entries.
     */
    private int getDefaultViewId1(List<SimpleDataBeanNew> customListItemArrayList) {
        for (int i = 0; i < customListItemArrayList.size(); i++) {
            if (customListItemArrayList.get(i).is_default == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Exact, case-sensitive match on value; -1 when absent.
     */
    private int getSelectedNameViewId(List<SimpleDataBean> customListItemArrayList, String s) {
        for (int i = 0; i < customListItemArrayList.size(); i++) {
            if (customListItemArrayList.get(i).value.equals(s)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Case-insensitive value match used when turning stored owner names into tokens, so "ann"
     * finds "Ann".
     */
    private int getSelectedNameViewId1(List<SimpleDataBeanOwnership> customListItemArrayList, String s) {
        for (int i = 0; i < customListItemArrayList.size(); i++) {
            if (customListItemArrayList.get(i).value.equalsIgnoreCase(s)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends a comma after the value of every token, so tokens "Ann" and "Bob" give "Ann,Bob,"
     * and no tokens give an empty string.
     */
    private String getAutoCompleteText() {
        StringBuilder sb = new StringBuilder();
        for (SimpleDataBeanOwnership object : ((List<SimpleDataBeanOwnership>) (List) ownershipAuto.getObjects())) {
            sb.append(object.value);
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Exact, case-sensitive match of a display value to its index; Save uses it to turn token
     * names back into keys.
     */
    private int getPosition(List<SimpleDataBeanOwnership> array, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (value.equals(array.get(i).value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps a countriesList index to that country's ISO code and requests its states; the country
     * spinner listener passes position - 1.
     */
    public void getStates(int postion) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("country", countriesList.get(postion).getIso());
        try {
            loadStateData(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The countries request carries no parameters; its response goes to countriesDataOnPost.
     */
    public void getCountriesList() {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            loadData(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadData(HashMap<String, String> hashMap) {
        Call<ResponseBody> call = RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/countries-list/", hashMap);
        call.enqueue(new CustomRetrofitCallback<ResponseBody>(AddClientContactFormActivity.this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Parses the body into jsonObj and passes its text on; a null body or malformed
                // JSON ends in the generic alert.
                try {
                    ResponseBody rb = response.body();
                    jsonObj = new JSONObject(rb.string());
                    countriesDataOnPost(jsonObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddClientContactFormActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddClientContactFormActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Loads the states of one country into dataFromWeb.states and rebuilds the state spinner. Each
     * new country replaces the list, and Save reads the state key from it at the spinner position
     * minus one.
     */
    private void loadStateData(HashMap<String, String> hashMap) {
        Call<ResponseBody> call = RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/states/", hashMap);
        call.enqueue(new CustomRetrofitCallback<ResponseBody>(AddClientContactFormActivity.this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody rb = response.body();
                    Gson gson = new Gson();
                    jsonObj = new JSONObject(rb.string());
                    dataFromWeb.states = gson.fromJson(jsonObj.toString(), StatesDataBeanNew.class).states;
                    stateAdapter = new SubmissionSpinnerAdapter<>(AddClientContactFormActivity.this, R.layout.spinner_text_item, dataFromWeb.states, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew);
                    spinnerState.setAdapter(stateAdapter);
                    // A stored state is matched by value and shown at index + 1. Without one,
                    // every state flagged is_default selects its position in turn, so the last
                    // flagged one stays; with defaults at indexes 1 and 4 the spinner ends at
                    // position 5.
                    if (selectedState != null && !selectedState.equalsIgnoreCase("")) {
                        spinnerState.setSelection(getSelectedNameValueIndex1(dataFromWeb.states, selectedState) + 1);
                    } else {
                        for (int i = 0; i < dataFromWeb.states.size(); i++) {
                            if (dataFromWeb.states.get(i).getIs_default() == 1)
                                spinnerState.setSelection(i + 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddClientContactFormActivity.this, "Talent Hire", "Error while fetching data!");
                }
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddClientContactFormActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    /**
     * Background request whose result handling depends on taskName: "data" loads the form choices,
     * "country" parses countries, and any other value, including the default empty one, is treated
     * as a save response carrying status and msg.
     */
    class ClientContactTask extends TalentHireTaskNew {
        private String taskName = "";

        public ClientContactTask(Context context, String requestUrl, HashMap<String, String> requestData, ArrayList<FileDetailsBean> list) {
            super(context, requestUrl, requestData, list);
        }

        /**
         * The flag is compared with "data" ignoring case and with "country" exactly.
         */
        public void setTitle(String flag) {
            taskName = flag;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                jsonObj = new JSONObject(result);
                Gson gson = new Gson();
                if (taskName.equalsIgnoreCase("data")) {
                    // The server's form choices replace the bean; states already loaded for the
                    // chosen country are kept, as Save reads them.
                    List<SimpleDataBeanNew> states = dataFromWeb.states;
                    dataFromWeb = gson.fromJson(jsonObj.toString(), OwnershipListBean.class);
                    dataFromWeb.states = states;
                    setBusinessInfoForm();

                    if (!IsEdit) {
                        setClientSpinner();
                    }

                } else if (taskName.equals("country")) {
                    countriesDataOnPost(result);
                } else {
                    // A status of 1 shows a dialog whose OK button ends the screen with RESULT_OK;
                    // any other status only shows msg and keeps the form open. A missing status or
                    // msg key throws JSONException and shows the generic alert.
                    if (jsonObj.getInt("status") == 1) {
                        showErrorAlert(AddClientContactFormActivity.this, title.getText().toString(), jsonObj.getString("msg"));
                    } else {
                        appDict.showAlert(AddClientContactFormActivity.this, title.getText().toString(), jsonObj.getString("msg"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                appDict.showAlert(AddClientContactFormActivity.this, "Talent Hire", "Error while fetching data!");
            }
        }
    }

    /**
     * Requests statuses and clients for the user's company; the "data" title routes the result to
     * setBusinessInfoForm and, when IsEdit is false, setClientSpinner.
     */
    public void getOwnershipDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid", talentHireApp.getUserId_2());
        hashMap.put("company_id", talentHireApp.getCompanyId());
        try {
            ClientContactTask task = new ClientContactTask(this, appDict.GET_OWNERSHIP_DETAILS, hashMap, null);
            task.setTitle("data");
            task.setProgressBarVisibility(true);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                finish();
                onBackPressed();
                break;
            case R.id.form_btn_save:
                // From here on contact is never null; it may be the passed contact, a bean created
                // by client selection, or this new one.
                if (contact == null) {
                    contact = new ClientContactBean();
                }
                {
                    // The name, office number and mobile checks each run on their own, so all
                    // three can be flagged together; the two numbers are validated only when not
                    // empty.
                    boolean isValid = true;

                    if (nameEditText.getText().toString().trim().equals("")) {
                        nameEditText.setError("This field is Required");
                        isValid = false;
                    }

                    if (!officeNumberEditText.getText().toString().trim().equals("")) {
                        if (!AppDict.validateContactNumber(officeNumberEditText.getText().toString().trim())) {
                            officeNumberEditText.setError("Enter Valid Number");
                            isValid = false;
                        }
                    }
                    if (!mobileEditText.getText().toString().trim().equals("")) {
                        if (!AppDict.validateMobileNumber(mobileEditText.getText().toString().trim())) {
                            mobileEditText.setError("Enter Valid Mobile Number");
                            isValid = false;
                        }
                    }

                    // From email onward the checks form one chain: only the first failing field
                    // among email, status, address, country, state, city and zip code is flagged
                    // per tap, so several taps may be needed to reveal every error.
                    if (!AppDict.checkEmail(emailEditText.getText().toString().trim())) {
                        emailEditText.setError("Enter Valid Email");
                        isValid = false;
                    } else if (statusSpinner.getSelectedItemPosition() == 0) {
                        statusAdapter.setError(statusSpinner.getSelectedView(), "Select Status");
                        isValid = false;
                    } else if (address.getText().toString().trim().equals("")) {
                        address.setError("Enter Address");
                        isValid = false;
                    } else if (spinnerCountry.getSelectedItemPosition() == 0) {
                        this.appDict.showAlert(this, "TalentHire", "Select Country");

                        isValid = false;

                    } else if (spinnerState.getSelectedItemPosition() == 0) {
                        this.appDict.showAlert(this, "TalentHire", "Select State");

                        isValid = false;

                    } else if (city.getText().toString().trim().equals("")) {
                        city.setError("Enter City");
                        isValid = false;
                    } else if (zipCode.getText().toString().trim().equals("")) {
                        zipCode.setError("Enter Zip Code");
                        isValid = false;
                    }

                    if (isValid) {
                        if (contact == null) {
                            contact = new ClientContactBean();
                        }
                        contact.name = nameEditText.getText().toString().trim();
                        contact.email = emailEditText.getText().toString().trim();
                        contact.contactNo = officeNumberEditText.getText().toString().trim();
                        contact.mobile = mobileEditText.getText().toString().trim();
                        contact.ext = extEditText.getText().toString().trim();
                        contact.designation = designationEditText.getText().toString().trim();
                        contact.city = city.getText().toString().trim();
                        contact.address1 = address.getText().toString().trim();
                        contact.zipcode = zipCode.getText().toString().trim();
                        contact.business_unit_id = selectedBusiness_unit_id;
                        // Each spinner value is read at position - 1 from the list its adapter was
                        // built from; position 0 would leave the bean's existing value, which
                        // validation already rules out for state, country and status.
                        if (spinnerState.getSelectedItemPosition() > 0) {
                            contact.state = dataFromWeb.states.get(spinnerState.getSelectedItemPosition() - 1).key;
                        }
                        if (spinnerCountry.getSelectedItemPosition() > 0) {
                            contact.country = countriesList.get(spinnerCountry.getSelectedItemPosition() - 1).getId();
                        }
                        if (statusSpinner.getSelectedItemPosition() > 0) {
                            contact.status = dataFromWeb.lead_status.get(statusSpinner.getSelectedItemPosition() - 1).key;
                        }
                        // The primary owner is optional: position 0 keeps any previous
                        // primary_owner, and an exception from the lookup is only logged.
                        try {
                            if (primaryOwnerSpinner.getSelectedItemPosition() > 0) {
                                contact.primary_owner = ownershipArrayListnew.get(primaryOwnerSpinner.getSelectedItemPosition() - 1).key;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // With the box unchecked, token names become keys: "Ann,Bob," splits into
                        // "Ann" and "Bob" because split drops trailing empty strings, each is
                        // looked up in ownershipArrayListnew, and the found keys are joined with a
                        // trailing comma, e.g. "7,9,". Names without a match are dropped; with the
                        // box checked owner keeps its prior value.
                        String ownershipNames = getAutoCompleteText();
                        if (!allowAllUsers.isChecked()) {
                            String[] ids;
                            ids = ownershipNames.split(",");
                            StringBuilder ids1 = new StringBuilder();
                            for (String id : ids) {
                                int index = getPosition(ownershipArrayListnew, id);
                                if (index != -1) {
                                    ids1.append(ownershipArrayListnew.get(index).key);
                                    ids1.append(",");
                                }
                            }
                            contact.owner = ids1.toString();
                        }
                        if (allowAllUsers.isChecked()) {
                            contact.allowed_all_users = "1";
                        } else {
                            contact.allowed_all_users = "0";
                        }
                        // Without a client id the contact goes back to the calling screen in the
                        // result intent, carrying the token names in ownerShip; with one it is
                        // sent to the server and the screen waits for the save response.
                        if (contact.clientId == null) {
                            contact.ownerShip = ownershipNames;
                            Intent intent = new Intent();
                            intent.putExtra("contact", contact);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            saveClientContact();
                        }
                    }
                }
                break;
            case R.id.form_edit:
                // Leaves read-only mode by undoing each setEnabled(false) from onCreate and
                // showing save and cancel again.
                form_edit.setVisibility(View.VISIBLE);
                title.setText("Edit Client Contact Details");
                saveCancelLyout.setVisibility(View.VISIBLE);
                nameEditText.setEnabled(true);
                designationEditText.setEnabled(true);
                officeNumberEditText .setEnabled(true);
                extEditText.setEnabled(true);
                mobileEditText.setEnabled(true);
                emailEditText.setEnabled(true);
                ownershipAuto.setEnabled(true);
                primaryOwnerSpinner.setEnabled(true);
                address.setEnabled(true);
                spinnerCountry.setEnabled(true);
                statusSpinner.setEnabled(true);
                spinnerState.setEnabled(true);
                city.setEnabled(true);
                zipCode.setEnabled(true);
                break;

            default:
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Wraps contact in RequestData and sends it as JSON under the detail key; Gson names the field
     * ConfigClientContact, so the JSON has that single top-level key. The task has no title, so
     * its result takes the save branch.
     */
    public void saveClientContact() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid", talentHireApp.getUserId_2());
        hashMap.put("company_id", talentHireApp.getCompanyId());
        Gson gson = new Gson();
        RequestData requestData = new RequestData();
        requestData.setConfigClientContact(contact);
        hashMap.put("detail", gson.toJson(requestData));
        try {
            ClientContactTask task = new ClientContactTask(this, appDict.SAVE_CLIENT_CONTACT, hashMap, null);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds spinnerCountry with "Select Country" at position 0 and preselects a country: in
     * edit mode the one whose name equals contact.country, otherwise the one flagged isDefault.
     * With no match position 0 stays, and because the loop never breaks a later match overrides an
     * earlier one.
     */
    public void countriesDataOnPost(String result) {
        Gson gson = new Gson();
        BenchScheduleInterviewActivity .CountriesResult countriesResult = gson.fromJson(result, BenchScheduleInterviewActivity .CountriesResult.class);
        countriesList = countriesResult.getCountry();
        countries.clear();
        countries.add("Select Country");
        int defaultCountry = 0;
        for (int i = 0; i < countriesResult.getCountry().size(); i++) {
            countries.add(countriesResult.getCountry().get(i).getCountryName());
            if (IsEdit) {
                if (countriesResult.getCountry().get(i).getCountryName().equals(contact.country)) {
                    defaultCountry = i + 1;
                }
            } else {
                if (countriesResult.getCountry().get(i).isDefault() == 1) {
                    defaultCountry = i + 1;
                }
            }

        }
        TalentHireArrayListAdapterForSpinner adapter = new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, countries);
        spinnerCountry.setAdapter(adapter);
        spinnerCountry.setSelection(defaultCountry);
        // The listener is set after setSelection; a real country at position i > 0 requests states
        // for countriesList index i - 1, and position 0 does nothing.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    getStates(i - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Exact, case-sensitive match on value; -1 when absent.
     */
    private int getSelectedNameValueIndex(List<SimpleDataBean> customListItemArrayList, String s) {
        for (int i = 0; i < customListItemArrayList.size(); i++) {
            if (customListItemArrayList.get(i).value.equals(s)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Used for status and state: an exact, case-sensitive value match, so "Active" does not find
     * "active"; -1 when absent, which callers turn into position 0.
     */
    private int getSelectedNameValueIndex1(List<SimpleDataBeanNew> customListItemArrayList, String s) {
        for (int i = 0; i < customListItemArrayList.size(); i++) {
            if (customListItemArrayList.get(i).value.equals(s)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gson target for the "data" response: the keys client_contact_statuses, owner_ship_list and
     * client_list fill the annotated fields, while states and countries use their own names. Lists
     * missing from the response stay null.
     */
    public class OwnershipListBean {
        @SerializedName("client_contact_statuses")
        public List<SimpleDataBeanNew> lead_status;
        public List<SimpleDataBeanNew> states;
        public List<SimpleDataBean> countries;
        @SerializedName("owner_ship_list")
        public List<SimpleDataBeanOwnership> ownershipArrayList;
        @SerializedName("client_list")
        public ArrayList<SimpleDataBean> clientArrayList;
    }

    /**
     * Shows a non-cancelable dialog with the given title and message; its OK button is the only
     * way out, and it closes the dialog, sets RESULT_OK and finishes the activity.
     */
    public void showErrorAlert(Context context, String title, String message) {
        try {
            final CustomizedDialog alertDialog = new CustomizedDialog(this, R.layout.popup_msg);
            alertDialog.setCancelable(false);
            alertDialog.show();
            TextView mesg = (TextView) alertDialog.findViewById(R.id.label_tags);
            TextView titleText = (TextView) alertDialog.findViewById(R.id.txt_DialogHeader);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
            mesg.setText(message);
            TextView okBtn = (TextView) alertDialog.findViewById(R.id.btn_Dialog_ok);
            alertDialog.show();
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                   setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Envelope that puts the saved contact under the top-level key ConfigClientContact when Gson
     * serializes it.
     */
    class RequestData {
        public ClientContactBean getConfigClientContact() {
            return ConfigClientContact;
        }

        public void setConfigClientContact(ClientContactBean configClientContact) {
            ConfigClientContact = configClientContact;
        }

        public ClientContactBean ConfigClientContact;


    }
}
