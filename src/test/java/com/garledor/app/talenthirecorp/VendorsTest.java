/*
 * Robolectric tests drive the vendor screens from the home menu and check what they show, the
 * dialogs they raise, the intents they start and the rows the test server stores after each save
 * or delete. Each test uses the helpers below in a fixed order: the list must have loaded rows
 * before one is tapped, and the details screen must show Apex Talent before a section is opened.
 * Waits poll adapter counts, spinner selections or server rows, because loading finishes after the
 * UI call returns. Server rows are read back with server.find and compared field by field.
 */
package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.beans.VendorContactBean;
import com.garledor.app.talenthire.views.ContactsCompletionView;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vendors: list, filter, detail, add and edit, contacts. */
public class VendorsTest extends AppTest {

    /**
     * Opens the list through the home menu entry and waits for at least one row, so callers that
     * read row 0 never meet an empty adapter.
     */
    private VendorListActivity openVendors() {
        VendorListActivity list = openFromHome("Vendors", VendorListActivity.class);
        RecyclerView rows = rowsOf(list);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        settle();
        return list;
    }

    /**
     * Looks the view up again on each call, so lambdas passed to waitFor always see the list's
     * current adapter.
     */
    private static RecyclerView rowsOf(VendorListActivity list) {
        return list.findViewById(R.id.clients_recycler_view);
    }

    /**
     * Taps the first row and requires the details screen to show Apex Talent, so the server's
     * first vendor must be Apex; later asserts find it under id 901.
     */
    private VendorDetailsActivity openApex() {
        VendorListActivity list = openVendors();
        row(rowsOf(list), 0).performClick();
        VendorDetailsActivity details = next(list, VendorDetailsActivity.class);
        shown(details, "Apex Talent");
        settle();
        return details;
    }

    /**
     * Calls the activity's own onClick with the section's view, so the switch runs through its
     * handler without a touch event.
     */
    private static void openSection(VendorDetailsActivity details, int item) {
        details.onClick(details.findViewById(item));
    }

    @Test
    public void theListPagesAndLoadsMoreAtItsEnd() {
        // Adds twelve vendors to the ones the server already holds; the final count of 14 is these
        // twelve plus two existing ones.
        for (int i = 0; i < 12; i++) {
            server.table("vendors").add(StandInServer.obj("id", "99" + i, "company_id", "1", "vendor_name", "Vendor " + i,
                    "ownership", "11,", "created_by", "11", "country", "1", "state", "TX"));
        }
        VendorListActivity list = openVendors();
        RecyclerView rows = rowsOf(list);
        // The first page stops at ten rows even though fourteen exist.
        assertEquals(10, rows.getAdapter().getItemCount());
        row(rows, 0);
        // A 4000 pixel scroll passes the tenth row, and reaching the end is what makes the list
        // ask for its next page.
        rows.scrollBy(0, 4000);
        waitFor(() -> rows.getAdapter().getItemCount() == 14);
    }

    @Test
    public void theOwnerFilterNarrowsTheList() {
        VendorListActivity list = openVendors();
        click(list, R.id.btn_actionFilter);
        ContactsCompletionView owners = list.findViewById(R.id.edit_ownership);
        // Needs at least two owner entries because entry 1 is picked; that owner must own only
        // Bright Staffing for the count of 1 below.
        waitFor(() -> owners.getAdapter() != null && owners.getAdapter().getCount() > 1);
        owners.addObject((ReasonBean) owners.getAdapter().getItem(1));
        // Runs queued main-thread work so the added token is in place before the filter is
        // applied.
        ShadowLooper.idleMainLooper();
        click(list, R.id.btn_apply_filter);
        waitFor(() -> rowsOf(list).getAdapter().getItemCount() == 1);
        assertEquals("Bright Staffing", ((TextView) row(rowsOf(list), 0).findViewById(R.id.vendor_name)).getText().toString());
    }

    @Test
    public void aNewVendorIsSaved() {
        VendorListActivity list = openVendors();
        click(list, R.id.addBtn);
        AddVendorActivity form = next(list, AddVendorActivity.class);
        Spinner state = form.findViewById(R.id.spinner_state);
        TokenAutoCompleteTextView owners = form.findViewById(R.id.auto_recipients);
        // Waits for both adapters, since the selections and the owner item taken below read them.
        waitFor(() -> state.getAdapter() != null && state.getAdapter().getCount() > 1 && owners.getAdapter() != null);
        type(form, R.id.vendorName, "Crest Partners");
        type(form, R.id.contactNumber, "5550100990");
        type(form, R.id.address, "7 Hill Rd");
        type(form, R.id.city, "Austin");
        type(form, R.id.zipCode, "73301");
        type(form, R.id.contactPerson, "Pat Kim");
        type(form, R.id.hrEmail, "pat.kim@crest.example");
        type(form, R.id.hrContactNumber, "5550100991");
        type(form, R.id.hrMobileNum, "5550100992");
        type(form, R.id.hrDesignation, "HR Lead");
        type(form, R.id.technologies, "Python");
        // Position 1 must be TX, which is the value the stored row is checked for.
        state.setSelection(1);
        ((Spinner) form.findViewById(R.id.spinner_payment)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spinner_primaryOwner)).setSelection(1);
        // Adds the first owner suggestion as a token before saving.
        owners.addObject(owners.getAdapter().getItem(0));
        click(form, R.id.form_btn_save);
        // The save's outcome is read from the dialog it shows, then the stored row is fetched by
        // name.
        assertEquals("Vendor saved.", dialogMessage());
        JsonObject saved = server.find("vendors", "vendor_name", "Crest Partners");
        assertEquals("TX", saved.get("state").getAsString());
        assertEquals("1", saved.get("payment_terms").getAsString());
    }

    @Test
    public void aVendorIsEditedFromItsDetails() {
        VendorDetailsActivity details = openApex();
        openSection(details, R.id.itemDetails);
        // The edit form opens from the expandable image inside the details content.
        details.findViewById(R.id.contentLayout).findViewById(R.id.expandable_image).performClick();
        AddVendorActivity form = next(details, AddVendorActivity.class);
        Spinner state = form.findViewById(R.id.spinner_state);
        // A selected state shows the vendor's data has reached the form.
        waitFor(() -> state.getSelectedItemPosition() > 0);
        com.garledor.app.talenthire.widget.TokenCompleteTextView owners = form.findViewById(R.id.auto_recipients);
        // Waits for the vendor's owners to load; after settle, a count of exactly one shows the
        // owner was not added twice.
        waitFor(() -> !owners.getObjects().isEmpty());
        settle();
        assertEquals(1, owners.getObjects().size());
        type(form, R.id.vendorName, "Apex Talent Group");
        click(form, R.id.form_btn_save);
        assertEquals("Vendor updated.", dialogMessage());
        // Ownership keeps its trailing-comma form "11,", the same form the first test seeds, while
        // only the name changes.
        assertEquals("11,", server.find("vendors", "id", "901").get("ownership").getAsString());
        assertEquals("Apex Talent Group", server.find("vendors", "id", "901").get("vendor_name").getAsString());
        assertEquals("TX", server.find("vendors", "id", "901").get("state").getAsString());
    }

    @Test
    public void theDetailShowsItsSections() {
        VendorDetailsActivity details = openApex();
        openSection(details, R.id.itemDetails);
        shown(details, "Quinn Hale");
        openSection(details, R.id.itemActivityLog);
        shown(details, "Vendor created");
        openSection(details, R.id.itemSubmissionForm);
        shown(details, "Consultant Name");
        openSection(details, R.id.itemDetails);
        shown(details, "Morgan Lee");
        openSection(details, R.id.itemDocuments);
        shown(details, "apex_w9.pdf").performClick();
        // The document's link is the server base URL plus files/ and the file name, e.g.
        // files/apex_w9.pdf.
        assertEquals(server.url() + "files/apex_w9.pdf", shadowOf(details).getNextStartedActivity().getStringExtra("link"));
    }

    @Test
    public void aContactIsAddedFromTheDetailAndEdited() {
        VendorDetailsActivity details = openApex();
        click(details, R.id.txt_popup_add_contact);
        AddVendorContactFormActivity form = next(details, AddVendorContactFormActivity.class);
        Spinner state = form.findViewById(R.id.spinner_state);
        waitFor(() -> state.getAdapter() != null && state.getAdapter().getCount() > 1);
        type(form, R.id.contactName, "Jo");
        type(form, R.id.contactLastName, "Mercer");
        type(form, R.id.form_ref_email, "jo.mercer@apex-talent.example");
        type(form, R.id.form_address, "3 Park Ave");
        type(form, R.id.form_city, "Austin");
        type(form, R.id.form_zipcode, "73301");
        state.setSelection(1);
        Spinner status = form.findViewById(R.id.spinner_status);
        // Position 2 needs at least three entries, and the stored vendor_contact_status is then
        // "2".
        waitFor(() -> status.getAdapter() != null && status.getAdapter().getCount() > 2);
        status.setSelection(2);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_allowAllUsers)).setChecked(true);
        click(form, R.id.form_btn_save);
        assertEquals("Contact saved.", dialogMessage());
        // The new contact is tied to vendor 901, the Apex vendor the details screen shows.
        assertEquals("901", server.find("vendor_contacts", "first_name", "Jo").get("vendor_id").getAsString());
        assertEquals("2", server.find("vendor_contacts", "first_name", "Jo").get("vendor_contact_status").getAsString());
        // Dismisses the saved dialog, then hands the form's result back to details, which should
        // then list the two existing contacts plus the new one.
        confirmDialog();
        returnResult(details, form, form.getIntent());
        ListView contacts = details.findViewById(R.id.list_contacts);
        waitFor(() -> rows(contacts) == 3);

        // The first option on row 1 opens that contact in the edit form; the assert below shows it
        // is contact 912.
        listRow(contacts, 1).findViewById(R.id.img_option1).performClick();
        AddVendorContactFormActivity edit = next(details, AddVendorContactFormActivity.class);
        // Both spinners must show the contact's stored values before saving, so the update sends
        // them back unchanged.
        waitFor(() -> ((Spinner) edit.findViewById(R.id.spinner_state)).getSelectedItemPosition() > 0);
        waitFor(() -> ((Spinner) edit.findViewById(R.id.spinner_status)).getSelectedItemPosition() > 0);
        type(edit, R.id.form_ref_designation, "Lead Recruiter");
        click(edit, R.id.form_btn_save);
        assertEquals("Contact updated.", dialogMessage());
        assertEquals("Lead Recruiter", server.find("vendor_contacts", "id", "912").get("designation").getAsString());
    }

    @Test
    public void aSearchedContactOpensItselfAndASwipeDeletesOne() {
        VendorDetailsActivity details = openApex();
        openSection(details, R.id.itemContacts);
        ListView contacts = details.findViewById(R.id.list_contacts);
        waitFor(() -> rows(contacts) == 2);
        // Typing "Lee" narrows the two contacts to one.
        type(details, R.id.searchText, "Lee");
        waitFor(() -> rows(contacts) == 1);
        contacts.performItemClick(listRow(contacts, 0), 0, 0);
        Intent opened = shadowOf(details).getNextStartedActivity();
        // The tapped contact travels as a serialized VendorContactBean under the "contact" extra.
        assertEquals("Lee", ((VendorContactBean) opened.getSerializableExtra("contact")).fName);

        // Cancelling the search restores both rows.
        click(details, R.id.cancelButton);
        waitFor(() -> rows(contacts) == 2);
        // The second option on row 0 raises a dialog; its OK button removes contact 911 from the
        // server.
        listRow(contacts, 0).findViewById(R.id.img_option2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Dialog_ok).performClick();
        waitFor(() -> server.find("vendor_contacts", "id", "911") == null);
    }

    @Test
    public void aRowOpensTheVendorsWebsite() {
        VendorListActivity list = openVendors();
        // The row's website view starts an activity whose "link" extra is the vendor's site.
        row(rowsOf(list), 0).findViewById(R.id.client_website).performClick();
        assertEquals("https://apex-talent.example", shadowOf(list).getNextStartedActivity().getStringExtra("link"));
    }
}
