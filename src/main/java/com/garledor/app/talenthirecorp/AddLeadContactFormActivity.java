/*
 * Runs a form that adds, shows or edits a contact of a lead. The form is filled from a passed
 * contact, or the user first picks a lead. onCreate starts separate requests for owners, statuses
 * and countries, and the replies may arrive in any order. Each reply handler fills its own widget
 * and preselects the contact's stored value. Picking a lead loads that lead's business unit and
 * then its owners. Picking a country loads its states. Every spinner shows a placeholder at
 * position 0, so list index i sits at position i+1, and save maps positions back with minus one.
 * All network replies pass through request, which parses them as JSON and turns any failure into
 * an alert.
 */
package com.garledor.app.talenthirecorp;

import android.app.Activity;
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

import com.garledor.app.talenthire.adapters.AutocompleteTextviewAdapterLead;
import com.garledor.app.talenthire.adapters.FilteredArrayAdapter;
import com.garledor.app.talenthire.adapters.SubmissionSpinnerAdapter;
import com.garledor.app.talenthire.adapters.TalentHireArrayListAdapterForSpinner;
import com.garledor.app.talenthire.beans.LeadContactBean;
import com.garledor.app.talenthire.beans.LeadsBean;
import com.garledor.app.talenthire.beans.Result;
import com.garledor.app.talenthire.beans.SimpleDataBeanLeads;
import com.garledor.app.talenthire.beans.SimpleDataBeanNew;
import com.garledor.app.talenthire.beans.SimpleDataBeanOwnership;
import com.garledor.app.talenthire.beans.StatesDataBeanNew;
import com.garledor.app.talenthire.callback.CustomRetrofitCallback;
import com.garledor.app.talenthire.retrofit.RetrofitRestClientNew;
import com.garledor.app.talenthire.utils.AppDict;
import com.garledor.app.talenthire.widget.TalentHireEditTextNormal;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.garledor.app.talenthire.widget.TokenCompleteTextView;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Adds, shows or edits a contact of a lead, like the client contact form. Extras: "contact" (a
 * LeadContactBean: with its lead and business unit for a new contact, filled for an existing
 * one), "client_name" (the lead's name) and "from" ("1" opens it read-only with an Edit button);
 * or, from the lead list, "client_list" (the LeadsBean listed) to pick the lead from. Statuses are
 * the lead statuses; the contact is saved under the API key at "lead-contacts/" (a new one) or
 * "lead-contacts/{id}/" (an edit), and the form closes with RESULT_OK.
 */
public class AddLeadContactFormActivity extends BaseActivity implements TokenCompleteTextView.TokenListener, View.OnClickListener {

    TalentHireEditTextNormal address, city, zipCode;
    Spinner spinnerCountry, spinnerState;
    AutoCompleteTextView autoCompleteTextView;
    LinearLayout saveCancelLyout;
    /**
     * form_edit is the Edit button of read-only mode. BuName shows the business unit name of the
     * passed contact or of the picked lead.
     */
    TextView form_edit, BuName;

    private TextView title;
    private EditText leadNameText, nameEditText, designationEditText, officeNumberEditText, extEditText, mobileEditText, emailEditText;
    private TokenAutoCompleteTextView ownershipAuto;
    private CheckBox allowAllUsers;
    private Spinner primaryOwnerSpinner, statusSpinner;
    private TalentHireApplication talentHireApp;
    private AppDict appDict;
    /**
     * The contact being shown or edited. It is null until a lead is picked when the form opens
     * from the lead list, and each pick replaces it with a fresh bean.
     */
    private LeadContactBean contact;
    /**
     * True only when the passed contact already has an id. save uses it to choose an update over a
     * create.
     */
    private boolean isEdit;
    /**
     * These lists back the status and state spinners. save and the preselect code index into them
     * with the spinner position minus one, so each must be the list behind the adapter last set.
     */
    private List<SimpleDataBeanNew> statuses = new ArrayList<>();
    private List<SimpleDataBeanNew> states = new ArrayList<>();
    /**
     * Backs the country spinner with the same offset of one. The country listener reads ISO codes
     * from it and save reads ids from it.
     */
    private List<BenchScheduleInterviewActivity.Country> countriesList = new ArrayList<>();
    /**
     * The last owner list of the business unit. It backs the primary owner spinner, and save reads
     * the primary owner's key from it by position.
     */
    private OwnershipListBean ownership = new OwnershipListBean();
    /**
     * Owners not yet added as tokens. The dropdown adapter is rebuilt from this list after every
     * token change.
     */
    private ArrayList<Object> ownershipSuggestions = new ArrayList<>();
    /**
     * Kept so validate can mark the status spinner. It stays null until the statuses reply
     * arrives.
     */
    private SubmissionSpinnerAdapter statusAdapter;

    /** The owners of a business unit (the reply of "get_ownership_list/"). */
    static class OwnershipListBean {
        /**
         * Gson fills this from the key owner_ship_list. If the key is absent, the empty list from
         * the initializer stays.
         */
        @SerializedName("owner_ship_list")
        List<SimpleDataBeanOwnership> ownershipArrayList = new ArrayList<>();
    }

    /** The lead statuses (the reply of "leadprerequisites/"). */
    static class StatusesBean {
        /**
         * Only lead_statuses is read from the prerequisites reply. Any other keys are ignored.
         */
        @SerializedName("lead_statuses")
        List<SimpleDataBeanNew> statuses = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_add_lead_contact);
        ButterKnife.bind(this);
        talentHireApp = (TalentHireApplication) getApplication();
        appDict = new AppDict(this);
        initViews();

        // A non-null contact means the lead is already known, either for a new contact under it or
        // for an existing contact. Null means the user must pick a lead first.
        contact = (LeadContactBean) getIntent().getSerializableExtra("contact");
        String from = getIntent().getStringExtra("from");
        ownershipAuto.setDataModelToUse(TokenAutoCompleteTextView.DataModelToUse.SimpleDataBean1);
        ownershipAuto.setTokenListener(this);
        // The listener is set before the fields are filled. That way setChecked below already
        // disables the token field when all users are allowed.
        allowAllUsers.setOnCheckedChangeListener((button, checked) -> ownershipAuto.setEnabled(!checked));

        if (contact != null) {
            // An id marks a stored contact. Without one, the bean only carries the lead and
            // business unit of a new contact.
            isEdit = contact.id != null;
            title.setText(isEdit ? "Edit Lead Contact" : "Add Lead Contact");
            autoCompleteTextView.setVisibility(View.GONE);
            leadNameText.setText(getIntent().getStringExtra("client_name"));
            nameEditText.setText(contact.name);
            designationEditText.setText(contact.title);
            officeNumberEditText.setText(contact.contactNo);
            extEditText.setText(contact.ext);
            mobileEditText.setText(contact.mobile);
            emailEditText.setText(contact.email);
            address.setText(contact.address1);
            city.setText(contact.city);
            zipCode.setText(contact.zipcode);
            BuName.setText(contact.business_unit_name);
            allowAllUsers.setChecked("1".equals(contact.allowed_all_users));
            // Owners depend on the business unit, so they load here only when the contact is
            // passed in. On the picker path, getLead loads them after a pick.
            getOwnership(contact.business_unit_id);
            // Read-only view: every input is disabled and Save/Cancel is swapped for the Edit
            // button. Spinners that replies fill later keep their disabled state.
            if ("1".equals(from)) {
                title.setText("Lead Contact Details");
                setEditable(false);
            }
        } else {
            title.setText("Add Lead Contact");
            leadNameText.setVisibility(View.GONE);
            setLeadPicker((LeadsBean) getIntent().getSerializableExtra("client_list"));
        }
        // Statuses and countries load on both paths. Their handlers preselect from contact only if
        // contact is set when the reply arrives.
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
        leadNameText = findViewById(R.id.clientName);
        nameEditText = findViewById(R.id.contactName);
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
     * The Edit button and the Save/Cancel row are always shown opposite to each other. The lead
     * picker is not in the list below, so this method never disables it.
     */
    private void setEditable(boolean editable) {
        form_edit.setVisibility(editable ? View.GONE : View.VISIBLE);
        saveCancelLyout.setVisibility(editable ? View.VISIBLE : View.GONE);
        for (View view : new View[]{nameEditText, designationEditText, officeNumberEditText, extEditText, mobileEditText,
                emailEditText, ownershipAuto, allowAllUsers, primaryOwnerSpinner, statusSpinner, address, spinnerCountry,
                spinnerState, city, zipCode}) {
            view.setEnabled(editable);
        }
    }

    /** From the lead list: the lead is picked by name, and its business unit read from its details. */
    private void setLeadPicker(LeadsBean leads) {
        // Each lead becomes a pair with the id as a string key and the lead name as value. A
        // missing extra leaves the picker with no suggestions.
        ArrayList<SimpleDataBeanLeads> choices = new ArrayList<>();
        if (leads != null) {
            for (Result lead : leads.getResults()) {
                SimpleDataBeanLeads choice = new SimpleDataBeanLeads();
                choice.key = String.valueOf(lead.getId());
                choice.value = lead.getLeadName();
                choices.add(choice);
            }
        }
        // Suggestions appear after the first typed character.
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setAdapter(new AutocompleteTextviewAdapterLead(this, R.layout.custom_row, choices, 1));
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            SimpleDataBeanLeads lead = (SimpleDataBeanLeads) parent.getItemAtPosition(position);
            autoCompleteTextView.setText(lead.getValue());
            // Every pick starts from a fresh bean. This drops the business unit of an earlier pick
            // until getLead fills it again.
            contact = new LeadContactBean();
            contact.leadId = lead.key;
            getLead(lead.key);
        });
    }

    private void getLead(String leadId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        // The reply is accepted either wrapped under "lead" or as the lead object itself. A
        // missing business_unit_id or business_unit_name makes getString throw, and request turns
        // that into an alert.
        request(RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/leads/" + leadId, params), reply -> {
            JSONObject lead = reply.has("lead") ? reply.getJSONObject("lead") : reply;
            contact.business_unit_id = lead.getString("business_unit_id");
            contact.business_unit_name = lead.getString("business_unit_name");
            BuName.setText(contact.business_unit_name);
            // The fresh bean has no allowed_all_users, so this unchecks the box and enables the
            // owner field again.
            allowAllUsers.setChecked("1".equals(contact.allowed_all_users));
            getOwnership(contact.business_unit_id);
        });
    }

    private void getStatuses() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        request(RetrofitRestClientNew.getRetrofitApi().getLeadReq(talentHireApp.getApiKey() + "/leadprerequisites/", params), reply -> {
            // The list is replaced as a whole so it always matches the adapter set next.
            statuses = new Gson().fromJson(reply.toString(), StatusesBean.class).statuses;
            statusAdapter = new SubmissionSpinnerAdapter<>(this, R.layout.spinner_text_item, statuses, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew);
            statusSpinner.setAdapter(statusAdapter);
            if (contact != null && contact.status != null) {
                // indexOf gives -1 when nothing matches, so +1 falls back to the placeholder at 0.
                // Example: a stored key found at index 2 selects position 3.
                statusSpinner.setSelection(indexOf(statuses, contact.status) + 1);
            }
        });
    }

    private void getOwnership(String businessUnitId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", talentHireApp.getUserId_2());
        params.put("business_unit_id", businessUnitId);
        request(RetrofitRestClientNew.getRetrofitApi().getLeadDetails(talentHireApp.getApiKey() + "/get_ownership_list/", params), reply -> {
            ownership = new Gson().fromJson(reply.toString(), OwnershipListBean.class);
            // Copied so that removing chosen owners never shrinks ownership.ownershipArrayList,
            // which the primary owner spinner and save index by position.
            ownershipSuggestions = new ArrayList<Object>(ownership.ownershipArrayList);
            setOwnershipAdapter();
            primaryOwnerSpinner.setAdapter(new SubmissionSpinnerAdapter<>(this, R.layout.spinner_text_item,
                    ownership.ownershipArrayList, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanOwnership));
            if (contact != null && contact.owner != null) {
                // contact.owner holds owner keys or names separated by commas. Each part is
                // trimmed and matched by exact key or case-insensitive name. For example, "12, 7"
                // adds the owners keyed 12 and 7. Parts that match nothing are dropped.
                for (String owner : contact.owner.split(",")) {
                    for (SimpleDataBeanOwnership candidate : ownership.ownershipArrayList) {
                        if (candidate.value.equalsIgnoreCase(owner.trim()) || candidate.key.equals(owner.trim())) {
                            ownershipAuto.addObject(candidate);
                        }
                    }
                }
            }
            if (contact != null && contact.primary_owner_id != null) {
                // The loop has no break, so if several entries share the key the last one is
                // selected. No match leaves the placeholder.
                for (int i = 0; i < ownership.ownershipArrayList.size(); i++) {
                    if (ownership.ownershipArrayList.get(i).key.equals(contact.primary_owner_id)) {
                        primaryOwnerSpinner.setSelection(i + 1);
                    }
                }
            }
        });
    }

    /**
     * A new adapter is built each time from a snapshot array of the current suggestions, so the
     * dropdown reflects every add or remove.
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
                // typing "ra" keeps a name that contains "Ra".
                return obj.value.toLowerCase().contains(mask.toLowerCase());
            }
        };
        ownershipAuto.setAdapter(adapter);
    }

    @Override
    public void onTokenAdded(Object token, TokenCompleteTextView view) {
        // A chosen owner leaves the suggestions, so the dropdown cannot offer it twice.
        ownershipSuggestions.remove(token);
        setOwnershipAdapter();
    }

    @Override
    public void onTokenRemoved(Object token, TokenCompleteTextView view) {
        // A removed token goes back to the end of the suggestion list, so the dropdown order can
        // change.
        ownershipSuggestions.add(token);
        setOwnershipAdapter();
    }

    private void getCountries() {
        // The call sends no parameters, so the country list does not depend on the contact.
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
                // A stored country matches by its name or by its id.
                boolean stored = contact != null && contact.country != null
                        && (contact.country.equals(country.getCountryName()) || contact.country.equals(country.getId()));
                // A stored match wins at any position. With no stored country, the first country
                // whose isDefault() is 1 is chosen, and selected==0 stops later defaults from
                // replacing it. Example: for countries [A default, B default] and no contact,
                // selected is 1 (A). If contact.country equals B's id, selected is 2.
                if (stored || (selected == 0 && (contact == null || contact.country == null) && country.isDefault() == 1)) {
                    selected = i + 1;
                }
            }
            spinnerCountry.setAdapter(new TalentHireArrayListAdapterForSpinner(this, R.layout.spinner_text_item, names));
            spinnerCountry.setSelection(selected);
            // This listener is what loads the states. Choosing the placeholder sends no request
            // and keeps the states already loaded.
            spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
            spinnerState.setAdapter(new SubmissionSpinnerAdapter<>(this, R.layout.spinner_text_item, states, SubmissionSpinnerAdapter.DataModelToUse.SimpleDataBeanNew));
            if (contact != null && contact.state != null) {
                // Uses the same offset as statuses. An unmatched stored state selects the
                // placeholder.
                spinnerState.setSelection(indexOf(states, contact.state) + 1);
            }
        });
    }

    /**
     * Returns the first entry whose key equals the text exactly or whose name equals it ignoring
     * case, otherwise -1. A null list entry key simply fails the equals test.
     */
    private int indexOf(List<SimpleDataBeanNew> list, String keyOrValue) {
        for (int i = 0; i < list.size(); i++) {
            if (keyOrValue.equals(list.get(i).key) || keyOrValue.equalsIgnoreCase(list.get(i).value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Handlers may throw, for example on missing JSON keys. request catches any throw and shows an
     * alert instead.
     */
    interface Reply {
        void handle(JSONObject reply) throws Exception;
    }

    /**
     * Runs the call asynchronously and gives the parsed body to the handler. A null body, which
     * Retrofit returns for non-2xx replies, a body that is not a JSON object, or any exception in
     * the handler all lead to the same alert. A network failure alerts too.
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
                    appDict.showAlert(AddLeadContactFormActivity.this, "Talent Hire", "Error while fetching data!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                appDict.showAlert(AddLeadContactFormActivity.this, "Talent Hire", "Error while fetching data!");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.form_btn_cancel:
                finish();
                break;
            // Switches read-only view to edit mode. isEdit was already set from the id, so save
            // still updates that contact.
            case R.id.form_edit:
                title.setText("Edit Lead Contact");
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
     * Every check runs without an early return, so all errors show at once.
     */
    private boolean validate() {
        boolean valid = true;
        // A lead is required. It comes from the passed contact or from a pick.
        if (contact == null || contact.leadId == null) {
            autoCompleteTextView.setError("Select a lead");
            valid = false;
        }
        if (nameEditText.getText().toString().trim().isEmpty()) {
            nameEditText.setError("This field is Required");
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
        // Position 0 is the placeholder and -1 means no adapter yet, and both fail. Before the
        // statuses arrive there is no adapter to mark the spinner, but the form still refuses to
        // save.
        if (statusSpinner.getSelectedItemPosition() <= 0) {
            if (statusAdapter != null) {
                statusAdapter.setError(statusSpinner.getSelectedView(), "Select Status");
            }
            valid = false;
        }
        return valid;
    }

    /**
     * Runs only after validate passes, so the status position is at least 1 and leadId is set.
     */
    private void save() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("userid", talentHireApp.getUserId_2());
        fields.put("lead_id", contact.leadId);
        fields.put("contact_person", nameEditText.getText().toString().trim());
        fields.put("title", designationEditText.getText().toString().trim());
        fields.put("contact_number", officeNumberEditText.getText().toString().trim());
        fields.put("extension", extEditText.getText().toString().trim());
        fields.put("mobile_no", mobileEditText.getText().toString().trim());
        fields.put("email_id", emailEditText.getText().toString().trim());
        fields.put("contact_status", statuses.get(statusSpinner.getSelectedItemPosition() - 1).key);
        // Owner keys are joined with a trailing comma. For example, tokens keyed 12 and 7 give
        // "12,7,". With allow-all-users checked, an empty string is sent instead.
        StringBuilder owners = new StringBuilder();
        for (Object owner : ownershipAuto.getObjects()) {
            owners.append(((SimpleDataBeanOwnership) owner).key).append(",");
        }
        fields.put("owner", allowAllUsers.isChecked() ? "" : owners.toString());
        fields.put("allowed_all_users", allowAllUsers.isChecked() ? "1" : "0");
        // Primary owner, country and state are optional. Each is sent only when a real entry is
        // chosen, mapped back with position minus one.
        if (primaryOwnerSpinner.getSelectedItemPosition() > 0) {
            fields.put("primary_owner", ownership.ownershipArrayList.get(primaryOwnerSpinner.getSelectedItemPosition() - 1).key);
        }
        fields.put("address1", address.getText().toString().trim());
        fields.put("city", city.getText().toString().trim());
        fields.put("postal_code", zipCode.getText().toString().trim());
        if (spinnerCountry.getSelectedItemPosition() > 0) {
            fields.put("country", countriesList.get(spinnerCountry.getSelectedItemPosition() - 1).getId());
        }
        if (spinnerState.getSelectedItemPosition() > 0) {
            fields.put("state", states.get(spinnerState.getSelectedItemPosition() - 1).key);
        }
        fields.put("business_unit_id", contact.business_unit_id);
        // With an id, the form posts to the contact's own path as an update. Without one, it
        // creates a new contact.
        Call<ResponseBody> call = isEdit
                ? RetrofitRestClientNew.getRetrofitApi().updatelead(talentHireApp.getApiKey() + "/lead-contacts/" + contact.id + "/", fields)
                : RetrofitRestClientNew.getRetrofitApi().savelead(talentHireApp.getApiKey() + "/lead-contacts/", fields);
        request(call, reply -> {
            // A status of 1 means success. The server's msg is shown in both cases, but only
            // success sets RESULT_OK for the caller.
            if (reply.getInt("status") == 1) {
                setResult(Activity.RESULT_OK);
                appDict.showSuccessFinishableDialog(this, title.getText().toString(), reply.getString("msg"));
            } else {
                appDict.showAlert(this, title.getText().toString(), reply.getString("msg"));
            }
        });
    }
}
