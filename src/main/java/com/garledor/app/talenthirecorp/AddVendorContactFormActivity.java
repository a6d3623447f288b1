/*
 * Runs a form that adds, shows or edits a contact of a vendor. Vendor details, statuses and the
 * save go through TalentHireTaskNew, while owners, countries and states go through Retrofit via
 * request. Replies may arrive in any order, and each handler fills its own widget and preselects
 * the stored value from contact. Spinners show a placeholder at position 0, so list index i sits
 * at position i+1. save copies the form into the contact bean and posts it as JSON, wrapped in a
 * list with one item.
 */
package com.garledor.app.talenthirecorp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.adapters.AutocompleteTextviewAdapter;
import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.beans.SimpleDataBeanNew;
import com.garledor.app.talenthire.beans.SimpleDataBeanOwnership;
import com.garledor.app.talenthire.beans.StatesDataBeanNew;
import com.garledor.app.talenthire.beans.Vendor;
import com.garledor.app.talenthire.beans.VendorContactBean;
import com.garledor.app.talenthire.beans.VendorsResponse;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.tasks.TalentHireTaskNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Adds, shows or edits a contact of a vendor, like the client contact form. Extras: "contact" (a
 * VendorContactBean: with its vendor and business unit for a new contact, filled for an existing
 * one), "client_name" (the vendor's name) and "from" ("1" opens it read-only with an Edit
 * button); or, from the vendor list, "vendor_list" (the VendorsResponse listed) to pick the vendor
 * from. Saved through SAVE_VENDOR_CONTACT; the form then closes with RESULT_OK.
 */
public class AddVendorContactFormActivity extends BaseActivity implements TokenCompleteTextView.TokenListener, View.OnClickListener {

    EditText addressEt, cityEt, zipcodeEt;
    Spinner countrySpinner, stateSpinner;
    AutoCompleteTextView autoCompleteTextView;
    LinearLayout saveCancelLyout;
    /**
     * form_edit is the Edit button of read-only mode. BuName shows the vendor's business unit
     * name.
     */
    TextView form_edit, BuName;

    private TextView title;
    private EditText vendorNameText, firstNameEditText, lastNameEditText, designationEditText, officeNumberEditText,
            extEditText, mobileEditText, emailEditText;
    private TokenAutoCompleteTextView ownershipAuto;
    private CheckBox allowAllUsers;
    private Spinner primaryOwnerSpinner, statusSpinner;
    private TalentHireApplication talentHireApp;
    private AppDict appDict;
    /**
     * The bean that save writes the form into. It is null until a vendor is picked on the list
     * path, and each pick gives a new bean.
     */
    private VendorContactBean contact;
    /**
     * Set from whether the passed contact has an id.
     */
    private boolean isEdit;
    /**
     * Backs the state spinner. save reads a state key from it at position minus one, so it must be
     * the list behind the adapter last set.
     */
    private List<SimpleDataBeanNew> states = new ArrayList<>();
    /**
     * Backs the country spinner. The listener reads ISO codes from it and save reads ids from it.
     */
    private List<BenchScheduleInterviewActivity.Country> countriesList = new ArrayList<>();
    /**
     * The owner list of the current business unit. It backs the primary owner spinner, and save
     * indexes it by position minus one.
     */
    private List<SimpleDataBeanOwnership> owners = new ArrayList<>();
    /**
     * The contact statuses behind the status spinner, with the same offset of one.
     */
    private List<SimpleDataBeanNew> statuses = new ArrayList<>();
    /**
     * Owners not yet chosen as tokens. The dropdown adapter is rebuilt from this list after every
     * token change.
     */
    private ArrayList<Object> ownershipSuggestions = new ArrayList<>();

    /** The owners of a business unit (the reply of "get_ownership_list/"). */
    static class OwnershipListBean {
        /**
         * Gson fills this from owner_ship_list. If the key is absent, the empty list stays.
         */
        @SerializedName("owner_ship_list")
        List<SimpleDataBeanOwnership> ownershipArrayList = new ArrayList<>();
    }

    /** The contact statuses of the contact forms' data reply (GET_OWNERSHIP_DETAILS). */
    static class StatusesBean {
        /**
         * Gson reads only this key from the GET_OWNERSHIP_DETAILS reply and ignores the rest.
         */
        @SerializedName("client_contact_statuses")
        List<SimpleDataBeanNew> statuses = new ArrayList<>();
    }

    /** What SAVE_VENDOR_CONTACT takes under "detail", named as in the vendor form's submission. */
    static class VendorContactSubmission {
        /**
         * The field has no SerializedName, so Gson writes it under its own name and the JSON
         * becomes {"VendorContactDetails":[contact]}.
         */
        List<VendorContactBean> VendorContactDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_add_vendor_contact);
        ButterKnife.bind(this);
        talentHireApp = (TalentHireApplication) getApplication();
        appDict = new AppDict(this);
        initViews();

        // A non-null contact means the vendor is already known. Null means the user must pick a
        // vendor first.
        contact = (VendorContactBean) getIntent().getSerializableExtra("contact");
        String from = getIntent().getStringExtra("from");
        ownershipAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean1);
        ownershipAuto.setTokenListener(this);
        // The listener is set before setChecked below, so a contact open to all users starts with
        // the owner field disabled.
        allowAllUsers.setOnCheckedChangeListener((button, checked) -> ownershipAuto.setEnabled(!checked));

        if (contact != null) {
            // An id marks a stored contact. Without one, the bean only carries the vendor and
            // business unit of a new contact.
            isEdit = contact.id != null;
            title.setText(isEdit ? "Edit Vendor Contact" : "Add Vendor Contact");
            autoCompleteTextView.setVisibility(View.GONE);
            vendorNameText.setText(getIntent().getStringExtra("client_name"));
            firstNameEditText.setText(contact.fName);
            lastNameEditText.setText(contact.lName);
            designationEditText.setText(contact.designation);
            officeNumberEditText.setText(contact.contactNo);
            extEditText.setText(contact.ext);
            mobileEditText.setText(contact.mobile);
            emailEditText.setText(contact.email);
            addressEt.setText(contact.address);
            cityEt.setText(contact.city);
            zipcodeEt.setText(contact.zipcode);
            allowAllUsers.setChecked("1".equals(contact.allowed_all_users));
            BuName.setText(contact.business_unit_name);
            // Owners depend on the business unit, so they load only once it is known. On the
            // picker path, getVendor loads them after a pick.
            getOwnership(contact.business_unit_id);
            // Read-only view: every input is disabled and the Edit button replaces Save/Cancel.
            // Spinners that replies fill later keep their disabled state.
            if ("1".equals(from)) {
                title.setText("Vendor Contact Details");
                setEditable(false);
            }
        } else {
            title.setText("Add Vendor Contact");
            vendorNameText.setVisibility(View.GONE);
            setVendorPicker((VendorsResponse) getIntent().getSerializableExtra("vendor_list"));
        }
        // Statuses and countries load on both paths. Their handlers preselect only if contact is
        // set when the reply arrives.
        getStatuses();
        getCountries();
    }

    private void initViews() {
        setToolbar();
        // The form keeps only the toolbar title; these action buttons are hidden.
        findViewById(R.id.btn_actionHome).setVisibility(View.GONE);
        findViewById(R.id.btn_actionReportsMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_actionMenu).setVisibility(View.GONE);
        findViewById(R.id.btn_actionFilter).setVisibility(View.GONE);
        title = findViewById(R.id.txt_Title_app);
        vendorNameText = findViewById(R.id.clientName);
        firstNameEditText = findViewById(R.id.contactName);
        lastNameEditText = findViewById(R.id.contactLastName);
        designationEditText = findViewById(R.id.form_ref_designation);
        officeNumberEditText = findViewById(R.id.form_emp_contact);
        extEditText = findViewById(R.id.form_emp_ext);
        mobileEditText = findViewById(R.id.form_mobile);
        emailEditText = findViewById(R.id.form_ref_email);
        ownershipAuto = findViewById(R.id.auto_recipients);
        allowAllUsers = findViewById(R.id.cb_allowAllUsers);
        primaryOwnerSpinner = findViewById(R.id.spinner_primaryOwner);
        statusSpinner = findViewById(R.id.spinner_status);
        findViewById(R.id.form_btn_save).setOnClickListener(this);
        findViewById(R.id.form_btn_cancel).setOnClickListener(this);
        form_edit.setOnClickListener(this);
        // Hidden by default. Only setEditable(false) shows it.
        form_edit.setVisibility(View.GONE);
    }

    /**
     * The Edit button and the Save/Cancel row are always shown opposite to each other. The vendor
     * picker is not in the list below, so this method never disables it.
     */
    private void setEditable(boolean editable) {
        form_edit.setVisibility(editable ? View.GONE : View.VISIBLE);
        saveCancelLyout.setVisibility(editable ? View.VISIBLE : View.GONE);
        for (View view : new View[]{firstNameEditText, lastNameEditText, designationEditText, officeNumberEditText, extEditText,
                mobileEditText, emailEditText, ownershipAuto, allowAllUsers, primaryOwnerSpinner, statusSpinner, addressEt, countrySpinner,
                stateSpinner, cityEt, zipcodeEt}) {
            view.setEnabled(editable);
        }
    }

    /** From the vendor list: the vendor is picked by name, and its business unit read from its details. */
    private void setVendorPicker(VendorsResponse vendors) {
        // Each vendor becomes a pair with its id as key and its vendor name. A missing extra or a
        // null vendor list leaves the picker with no suggestions.
        ArrayList<SimpleDataBean> choices = new ArrayList<>();
        if (vendors != null && vendors.getVendors() != null) {
            for (Vendor vendor : vendors.getVendors()) {
                SimpleDataBean choice = new SimpleDataBean();
                choice.key = vendor.getId();
                choice.setVendorName(vendor.getVendorName());
                choices.add(choice);
            }
        }
        // Suggestions appear after the first typed character.
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setAdapter(new AutocompleteTextviewAdapter(this, R.layout.custom_row, choices, 2));
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            SimpleDataBean vendor = (SimpleDataBean) parent.getItemAtPosition(position);
            autoCompleteTextView.setText(vendor.getVendorName());
            // Every pick starts from a fresh bean, so a business unit from an earlier pick is
            // dropped until getVendor fills it again.
            contact = new VendorContactBean();
            contact.vendorId = vendor.key;
            getVendor(vendor.key);
        });
    }

    private void getVendor(String vendorId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        params.put("vendor_id", vendorId);
        // TalentHireTaskNew hands the raw reply string to onPostExecute. The base handling runs
        // first, then the string is parsed.
        new TalentHireTaskNew(this, appDict.GET_VENDOR_DETAIL, params, null) {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    // The business unit is read from the "Vendor" object. Bad JSON or a missing
                    // key throws into the alert below, which leaves BuName and the owners unset.
                    // Unlike the passed-contact path, the allow-all-users box is not touched here.
                    JSONObject vendor = new JSONObject(result).getJSONObject("Vendor");
                    contact.business_unit_id = vendor.getString("business_unit_id");
                    contact.business_unit_name = vendor.getString("business_unit_name");
                    BuName.setText(contact.business_unit_name);
                    getOwnership(contact.business_unit_id);
                } catch (Exception e) {
                    appDict.showAlert(AddVendorContactFormActivity.this, "Talent Hire", "Error while fetching data!");
                }
            }
        }.execute();
    }

    private void getStatuses() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        new TalentHireTaskNew(this, appDict.GET_OWNERSHIP_DETAILS, params, null) {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    // The list is replaced as a whole to match the adapter set next.
                    statuses = new Gson().fromJson(result, StatusesBean.class).statuses;
                    statusSpinner.setAdapter(new SubmissionSpinnerAdapter<>(AddVendorContactFormActivity.this, R.layout.spinner_text_item,
                            statuses, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew));
                    // The stored status matches by key or by case-insensitive name. A null stored
                    // value matches nothing, because equals(null) and equalsIgnoreCase(null) are
                    // false, so the placeholder stays. With no break, the last match wins.
                    String stored = contact == null ? null : contact.vendor_contact_status;
                    for (int i = 0; i < statuses.size(); i++) {
                        if (statuses.get(i).key.equals(stored) || statuses.get(i).value.equalsIgnoreCase(stored)) {
                            statusSpinner.setSelection(i + 1);
                        }
                    }
                } catch (Exception e) {
                    appDict.showAlert(AddVendorContactFormActivity.this, "Talent Hire", "Error while fetching data!");
                }
            }
        }.execute();
    }

    private void getOwnership(String businessUnitId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("business_unit_id", businessUnitId);
        // Owners are scoped to the business unit of the contact or of the picked vendor.
        request(RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/get_ownership_list/", params), reply -> {
            owners = new Gson().fromJson(reply.toString(), OwnershipListBean.class).ownershipArrayList;
            // Copied so that removing chosen owners never shrinks owners, which the primary owner
            // spinner and save index by position.
            ownershipSuggestions = new ArrayList<Object>(owners);
            setOwnershipAdapter();
            primaryOwnerSpinner.setAdapter(new SubmissionSpinnerAdapter<>(this, R.layout.spinner_text_item, owners,
                    SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanOwnership));
            if (contact != null && contact.owner != null) {
                // contact.owner holds owner keys or names separated by commas. Each trimmed part
                // is matched by exact key or case-insensitive name. For example, "12, 7" adds the
                // owners keyed 12 and 7, and parts that match nothing are dropped.
                for (String owner : contact.owner.split(",")) {
                    for (SimpleDataBeanOwnership candidate : owners) {
                        if (candidate.value.equalsIgnoreCase(owner.trim()) || candidate.key.equals(owner.trim())) {
                            ownershipAuto.addObject(candidate);
                        }
                    }
                }
            }
            if (contact != null && contact.primary_owner_id != null) {
                // No break here: if keys repeat, the last match is selected. No match leaves the
                // placeholder.
                for (int i = 0; i < owners.size(); i++) {
                    if (owners.get(i).key.equals(contact.primary_owner_id)) {
                        primaryOwnerSpinner.setSelection(i + 1);
                    }
                }
            }
        });
    }

    /**
     * A new adapter is built from a snapshot of the current suggestions, so the dropdown follows
     * each token change.
     */
    private void setOwnershipAdapter() {
        ArrayAdapter<SimpleDataBeanOwnership> adapter = new FilteredArrayAdapter<SimpleDataBeanOwnership>(this, R.layout.dropdown_item_layout,
                ownershipSuggestions.toArray(new SimpleDataBeanOwnership[0])) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are inflated once and then reused.
                if (convertView == null) {
                    convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.dropdown_item_layout, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.name)).setText(getItem(position).value);
                return convertView;
            }

            @Override
            protected boolean keepObject(SimpleDataBeanOwnership obj, String mask) {
                // An owner is kept when its name contains the typed text in any case. For example,
                // "ra" keeps a name that contains "Ra".
                return obj.value.toLowerCase().contains(mask.toLowerCase());
            }
        };
        ownershipAuto.setAdapter(adapter);
    }

    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView view) {
        // A chosen owner leaves the suggestions, so the dropdown cannot offer it again.
        ownershipSuggestions.remove(token);
        setOwnershipAdapter();
    }

    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView view) {
        // A removed token is appended back, so the dropdown order can change.
        ownershipSuggestions.add(token);
        setOwnershipAdapter();
    }

    private void getCountries() {
        // The call sends no parameters, so the country list is the same for every contact.
        request(RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/countries-list/", new HashMap<>()), reply -> {
            BenchScheduleInterviewActivity.CountriesResult result = new Gson().fromJson(reply.toString(), BenchScheduleInterviewActivity.CountriesResult.class);
            countriesList = result.getCountry();
            ArrayList<String> names = new ArrayList<>();
            // The placeholder takes position 0, so country i is shown at position i+1.
            names.add("Select Country");
            int selected = 0;
            for (int i = 0; i < countriesList.size(); i++) {
                BenchScheduleInterviewActivity.Country country = countriesList.get(i);
                names.add(country.getCountryName());
                boolean stored = contact != null && contact.country != null
                        && (contact.country.equals(country.getCountryName()) || contact.country.equals(country.getId()));
                // A stored country, matched by name or id, wins at any position. Without one, only
                // the first country whose isDefault() is 1 is chosen, because selected==0 blocks
                // later defaults. Example: for countries [A default, B], no contact selects 1. If
                // contact.country equals B's name, it selects 2.
                if (stored || (selected == 0 && (contact == null || contact.country == null) && country.isDefault() == 1)) {
                    selected = i + 1;
                }
            }
            countrySpinner.setAdapter(new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, names));
            countrySpinner.setSelection(selected);
            // This listener loads the states. Choosing the placeholder sends no request and keeps
            // the last states loaded.
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position != 0) {
                        getStates(countriesList.get(position - 1).getIso());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        });
    }

    private void getStates(String iso) {
        HashMap<String, String> params = new HashMap<>();
        params.put("country", iso);
        request(RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/states/", params), reply -> {
            // The list is replaced so that save's lookup at position minus one matches the new
            // adapter.
            states = new Gson().fromJson(reply.toString(), StatesDataBeanNew.class).states;
            stateSpinner.setAdapter(new SubmissionSpinnerAdapter<>(this, R.layout.spinner_text_item, states, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew));
            if (contact != null && contact.state != null) {
                // The stored state matches by exact key or case-insensitive name. The last match
                // wins, and no match leaves the placeholder.
                for (int i = 0; i < states.size(); i++) {
                    if (contact.state.equals(states.get(i).key) || contact.state.equalsIgnoreCase(states.get(i).value)) {
                        stateSpinner.setSelection(i + 1);
                    }
                }
            }
        });
    }

    /**
     * Handlers may throw. request catches any throw and shows an alert.
     */
    interface Reply {
        void handle(JSONObject reply) throws Exception;
    }

    /**
     * Runs the call asynchronously and gives the parsed body to the handler. A null body, which
     * Retrofit returns for non-2xx replies, a body that is not a JSON object, or a throw in the
     * handler all lead to the same alert, as does a network failure.
     */
    private void request(Call<ResponseBody> call, final Reply reply) {
        call.enqueue(new CustomRetrofitCallback<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                try {
                    reply.handle(new JSONObject(response.body().string()));
                } catch (Exception e) {
                    e.printStackTrace();
                    appDict.showAlert(AddVendorContactFormActivity.this, "Talent Hire", "Error while fetching data!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddVendorContactFormActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.form_btn_cancel:
                finish();
                break;
            case R.id.form_edit:
                // Switches read-only view to edit mode. The bean keeps its id and vendorId, so
                // save sends the same contact back.
                title.setText("Edit Vendor Contact");
                setEditable(true);
                break;
            case R.id.form_btn_save:
                if (validate()) {
                    save();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every check runs without an early return, so all errors show at once. Status is not checked
     * here, and save sends null when the placeholder is left.
     */
    private boolean validate() {
        boolean valid = true;
        // A vendor is required. It comes from the passed contact or from a pick.
        if (contact == null || contact.vendorId == null) {
            autoCompleteTextView.setError("Select a vendor");
            valid = false;
        }
        if (firstNameEditText.getText().toString().trim().isEmpty()) {
            firstNameEditText.setError("This field is Required");
            valid = false;
        }
        // Email is required and must pass checkEmail. Mobile is checked only when it is filled in.
        if (!AppDict.checkEmail(emailEditText.getText().toString().trim())) {
            emailEditText.setError("Enter Valid Email");
            valid = false;
        }
        if (!mobileEditText.getText().toString().trim().isEmpty() && !AppDict.validateMobileNumber(mobileEditText.getText().toString().trim())) {
            mobileEditText.setError("Enter Valid Mobile Number");
            valid = false;
        }
        return valid;
    }

    /**
     * The form is written straight into contact, so after a failed save the bean holds the edited
     * values for the next attempt.
     */
    private void save() {
        contact.fName = firstNameEditText.getText().toString().trim();
        contact.lName = lastNameEditText.getText().toString().trim();
        contact.designation = designationEditText.getText().toString().trim();
        contact.contactNo = officeNumberEditText.getText().toString().trim();
        contact.ext = extEditText.getText().toString().trim();
        contact.mobile = mobileEditText.getText().toString().trim();
        contact.email = emailEditText.getText().toString().trim();
        contact.address = addressEt.getText().toString().trim();
        contact.city = cityEt.getText().toString().trim();
        contact.zipcode = zipcodeEt.getText().toString().trim();
        // Country is stored as the list id and state as its key, not as the shown names. The
        // placeholder gives null.
        contact.country = countrySpinner.getSelectedItemPosition() > 0 ? countriesList.get(countrySpinner.getSelectedItemPosition() - 1).getId() : null;
        contact.state = stateSpinner.getSelectedItemPosition() > 0 ? states.get(stateSpinner.getSelectedItemPosition() - 1).key : null;
        // Owner keys are joined with a trailing comma. For example, tokens keyed 12 and 7 give
        // "12,7,". With allow-all-users checked, an empty string is sent instead.
        StringBuilder ownerKeys = new StringBuilder();
        for (Object owner : ownershipAuto.getObjects()) {
            ownerKeys.append(((SimpleDataBeanOwnership) owner).key).append(",");
        }
        contact.owner = allowAllUsers.isChecked() ? "" : ownerKeys.toString();
        contact.allowed_all_users = allowAllUsers.isChecked() ? "1" : "0";
        // Status and primary owner are mapped back with position minus one, and the placeholder
        // gives null.
        contact.vendor_contact_status = statusSpinner.getSelectedItemPosition() > 0
                ? statuses.get(statusSpinner.getSelectedItemPosition() - 1).key : null;
        contact.primary_owner = primaryOwnerSpinner.getSelectedItemPosition() > 0
                ? owners.get(primaryOwnerSpinner.getSelectedItemPosition() - 1).key : null;

        // new Gson() leaves out null fields by default, so an unset country, state, status or
        // primary owner is absent from "detail".
        VendorContactSubmission submission = new VendorContactSubmission();
        submission.VendorContactDetails = Collections.singletonList(contact);
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("company_id", talentHireApp.getCompanyId());
        // The vendor id is taken from the bean, which either the passed contact or a pick has set.
        params.put("vendor_id", contact.vendorId);
        params.put("detail", new Gson().toJson(submission));
        new TalentHireTaskNew(this, appDict.SAVE_VENDOR_CONTACT, params, null) {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    JSONObject reply = new JSONObject(result);
                    // A status of 1 means success. The server's msg is shown in both cases.
                    if (reply.getInt("status") == 1) {
                        appDict.showSuccessFinishableDialog(AddVendorContactFormActivity.this, title.getText().toString(), reply.getString("msg"));
                    } else {
                        appDict.showAlert(AddVendorContactFormActivity.this, title.getText().toString(), reply.getString("msg"));
                    }
                } catch (Exception e) {
                    // Bad or missing reply JSON, including a missing status or msg key, ends here.
                    appDict.showAlert(AddVendorContactFormActivity.this, "Talent Hire", "Error while saving data!");
                }
            }
        }.execute();
    }
}
