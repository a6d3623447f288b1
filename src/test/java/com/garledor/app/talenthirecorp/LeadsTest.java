/*
 * Drives the lead screens through Robolectric against the server held by AppTest, and checks both
 * what the screens show and the rows the server stores afterwards. Most tests start from
 * openUmbrella, which opens the leads list from home, waits for its recycler to fill, taps the
 * first row and expects the detail screen for Umbrella Labs. openSection then switches that
 * screen's sections by handing a section view to the screen's own onClick. Changes made through
 * forms and dialogs are checked by looking rows up with server.find, in most tests only after the
 * result message has been read, so the save reply has come back before the lookup.
 */
package com.garledor.app.talenthirecorp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leads: list, detail, add and edit, status, contacts, notes. */
public class LeadsTest extends AppTest {

    /**
     * Waits until the list's adapter holds at least one row, then settles once more so the
     * screen's remaining replies land before a caller taps rows by position.
     */
    private LeadsListActivity openLeads() {
        LeadsListActivity list = openFromHome("Leads", LeadsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.clients_recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        settle();
        return list;
    }

    private static RecyclerView rowsOf(LeadsListActivity list) {
        return list.findViewById(R.id.clients_recycler_view);
    }

    /**
     * Expects the first row to be Umbrella Labs; the tests that use this screen later look up lead
     * id 801 on the server, so the seeded order of the list matters.
     */
    private LeadDetailsActivity openUmbrella() {
        LeadsListActivity list = openLeads();
        row(rowsOf(list), 0).performClick();
        LeadDetailsActivity details = next(list, LeadDetailsActivity.class);
        shown(details, "Umbrella Labs");
        settle();
        return details;
    }

    /**
     * Passes the section's view straight to the screen's own onClick instead of performing a click
     * on it, so the switch goes through that handler whether or not the view has a listener
     * attached.
     */
    private static void openSection(LeadDetailsActivity details, int item) {
        details.onClick(details.findViewById(item));
    }

    /** Picks the status in the status dialog the screen shows, and presses Update. */
    private static void chooseStatus(String status) {
        // Takes the most recently shown dialog, so the caller must have opened the status dialog
        // just before this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner statuses = dialog.findViewById(R.id.spiner_reason);
        // Matches on each item's toString. If nothing matches, the selection stays where it was
        // and Update is still pressed; with duplicate labels the last match wins, because the loop
        // does not stop early.
        for (int i = 0; i < statuses.getCount(); i++) {
            if (statuses.getItemAtPosition(i).toString().equals(status)) {
                statuses.setSelection(i);
            }
        }
        dialog.findViewById(R.id.btn_disqualify).performClick();
    }

    @Test
    public void theListPagesAndLoadsMoreAtItsEnd() {
        // Adds twelve leads with ids 90 to 911 on top of the seeded ones, so the list has more
        // than one page.
        for (int i = 0; i < 12; i++) {
            server.table("leads").add(StandInServer.obj("id", "9" + i, "company_id", "1", "lead_name", "Lead " + i,
                    "lead_status", "1", "source", "1", "created_at", "2026-12-01 10:00:00"));
        }
        LeadsListActivity list = openLeads();
        RecyclerView rows = rowsOf(list);
        // The first page holds ten rows.
        assertEquals(10, rows.getAdapter().getItemCount());
        row(rows, 0);
        // Scrolling far past the end should start the next page; the wait on 14 expects that load
        // to append four rows to the first ten.
        rows.scrollBy(0, 4000);
        waitFor(() -> rows.getAdapter().getItemCount() == 14);
    }

    @Test
    public void aRowDialsTheLeadAndOpensItsWebsite() {
        LeadsListActivity list = openLeads();
        // Row 1 is expected to be Stark Freight: its phone view starts a dial intent carrying the
        // tel URI, and its website view starts an activity with the address in the link extra.
        View stark = row(rowsOf(list), 1);
        stark.findViewById(R.id.phone).performClick();
        assertEquals("tel:5550100802", shadowOf(list).getNextStartedActivity().getData().toString());
        stark.findViewById(R.id.client_website).performClick();
        assertEquals("https://stark-freight.example", shadowOf(list).getNextStartedActivity().getStringExtra("link"));
    }

    @Test
    public void aNewLeadIsSavedWithTheCountryItsStatesCameFrom() {
        LeadsListActivity list = openLeads();
        click(list, R.id.addBtn);
        AddLeadActivity form = next(list, AddLeadActivity.class);
        Spinner state = form.findViewById(R.id.spinner_state);
        // More than one entry in the state spinner means a states reply has arrived for the chosen
        // country.
        waitFor(() -> state.getAdapter() != null && state.getAdapter().getCount() > 1);
        // The country is picked twice as the form loads, and each states reply resets the state.
        settle();
        type(form, R.id.clientName, "Wayne Logistics");
        type(form, R.id.contactNum, "5550100890");
        type(form, R.id.address, "1 Dock St");
        type(form, R.id.city, "Dallas");
        type(form, R.id.zipCode, "75201");
        // Position 1 is the state the save is expected to store as TX.
        state.setSelection(1);
        TokenAutoCompleteTextView owners = form.findViewById(R.id.auto_recipients);
        waitFor(() -> owners.getAdapter() != null);
        // Adds the first suggested owner as a token; the stored ownership is expected as "11,"
        // with a trailing comma after the owner's id.
        owners.addObject(owners.getAdapter().getItem(0));
        click(form, R.id.form_btn_save);
        // Reading the message dialog first means the save reply has come back before the table is
        // searched.
        dialogMessage();
        JsonObject saved = server.find("leads", "lead_name", "Wayne Logistics");
        assertEquals("1", saved.get("country").getAsString());
        assertEquals("TX", saved.get("state").getAsString());
        assertEquals("11,", saved.get("ownership").getAsString());
    }

    @Test
    public void aLeadIsEditedFromItsDetails() {
        LeadDetailsActivity details = openUmbrella();
        openSection(details, R.id.itemDetails);
        // The edit control is the expandable_image inside the contentLayout of the details
        // section.
        details.findViewById(R.id.contentLayout).findViewById(R.id.expandable_image).performClick();
        AddLeadActivity form = next(details, AddLeadActivity.class);
        Spinner state = form.findViewById(R.id.spinner_state);
        // A state selection past position 0 shows the form has loaded the lead's stored state,
        // which the last assertion expects to be kept as TX after the edit.
        waitFor(() -> state.getSelectedItemPosition() > 0);
        type(form, R.id.clientName, "Umbrella Labs Inc");
        click(form, R.id.form_btn_save);
        // No dialog is read after this save, so the test polls the server row until the new name
        // is stored.
        waitFor(() -> "Umbrella Labs Inc".equals(server.find("leads", "id", "801").get("lead_name").getAsString()));
        assertEquals("TX", server.find("leads", "id", "801").get("state").getAsString());
    }

    @Test
    public void theDetailShowsContactsAndActivities() {
        LeadDetailsActivity details = openUmbrella();
        openSection(details, R.id.itemContacts);
        ListView contacts = details.findViewById(R.id.list_contacts);
        waitFor(() -> rows(contacts) == 1);
        openSection(details, R.id.itemActivityLog);
        shown(details, "Lead created");
        openSection(details, R.id.itemTaskManager);
        // Task rows join the title, time and reminder lines with newlines, so the match is on the
        // whole block.
        shown(details, "Call about the Q1 analyst roles\nTime : 2026-11-21 10:00:00\nReminder : 1 day before");
        openSection(details, R.id.itemEmailActivityLog);
        shown(details, "Sent our rate card Created By demo@talenthire.example");
        openSection(details, R.id.itemRequirements);
        // Requirement and hire groups are headed by a status with its count in parentheses;
        // clicking the header expands it to show its items.
        shown(details, "On Hold ( 1 ) ").performClick();
        shown(details, "Business Analyst");
        openSection(details, R.id.itemHires);
        shown(details, "Placed ( 1 ) ").performClick();
        shown(details, "Alex Morgan");
        openSection(details, R.id.itemSubmissionForm);
        shown(details, "Lab Experience");
        openSection(details, R.id.itemDocuments);
        shown(details, "umbrella_nda.pdf").performClick();
        // Document links are expected to be the server's base url plus files/ and the file name.
        assertEquals(server.url() + "files/umbrella_nda.pdf", shadowOf(details).getNextStartedActivity().getStringExtra("link"));
    }

    @Test
    public void theLeadsStatusIsChanged() {
        LeadDetailsActivity details = openUmbrella();
        // The lead's status dialog opens from the view with id clientCountry.
        click(details, R.id.clientCountry);
        chooseStatus("Qualified");
        assertEquals("Lead status updated.", dialogMessage());
        // Choosing Qualified is expected to store lead_status 3 on lead 801.
        assertEquals("3", server.find("leads", "id", "801").get("lead_status").getAsString());
    }

    @Test
    public void aContactsStatusIsChanged() {
        LeadDetailsActivity details = openUmbrella();
        openSection(details, R.id.itemContacts);
        ListView contacts = details.findViewById(R.id.list_contacts);
        // On a contact row the status dialog opens from the profile_phone view.
        listRow(contacts, 0).findViewById(R.id.profile_phone).performClick();
        chooseStatus("Lost");
        assertEquals("Contact status updated.", dialogMessage());
        // Choosing Lost is expected to store contact_status 4 on contact 811.
        assertEquals("4", server.find("lead_contacts", "id", "811").get("contact_status").getAsString());
    }

    @Test
    public void aNoteIsAddedToTheLead() {
        LeadDetailsActivity details = openUmbrella();
        openSection(details, R.id.itemNotes);
        click(details, R.id.addnotes);
        AddLeadNoteActivity form = next(details, AddLeadNoteActivity.class);
        Spinner action = form.findViewById(R.id.form_action);
        Spinner priority = form.findViewById(R.id.form_priority);
        // The priority spinner needs more than one entry because position 1 is chosen below.
        waitFor(() -> action.getAdapter() != null && priority.getAdapter() != null && priority.getAdapter().getCount() > 1);
        action.setSelection(2);
        priority.setSelection(1);
        type(form, R.id.form_note, "Asked for the org chart");
        click(form, R.id.form_btn_save);
        assertEquals("Note Added Successfully", dialogMessage());
        JsonObject note = server.find("lead_notes", "note", "Asked for the org chart");
        assertEquals("801", note.get("lead_id").getAsString());
        // Action position 2 is expected to be stored as action_id 2, linked to lead 801.
        assertEquals("2", note.get("action_id").getAsString());
    }

    @Test
    public void aContactIsAddedAndEdited() {
        LeadDetailsActivity details = openUmbrella();
        // The contact form opens from the detail screen's action labelled Update Contact.
        action(details, "Update Contact");
        AddLeadContactFormActivity form = next(details, AddLeadContactFormActivity.class);
        Spinner status = form.findViewById(R.id.spinner_status);
        Spinner state = form.findViewById(R.id.spinner_state);
        waitFor(() -> status.getAdapter() != null && state.getAdapter() != null && state.getAdapter().getCount() > 1);
        type(form, R.id.contactName, "Sam Reyes");
        type(form, R.id.form_ref_email, "sam.reyes@umbrella.example");
        type(form, R.id.address, "9 Lab Rd");
        type(form, R.id.city, "Austin");
        type(form, R.id.zipCode, "73301");
        status.setSelection(1);
        state.setSelection(1);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_allowAllUsers)).setChecked(true);
        Spinner primary = form.findViewById(R.id.spinner_primaryOwner);
        waitFor(() -> primary.getAdapter() != null && primary.getAdapter().getCount() > 1);
        // Owners are picked by name through ownerPosition rather than by a fixed index, since the
        // saved contact is later reopened and checked against the same name.
        primary.setSelection(ownerPosition(primary, "Dana Reed"));
        click(form, R.id.form_btn_save);
        assertEquals("Contact saved.", dialogMessage());
        assertEquals("801", server.find("lead_contacts", "first_name", "Sam Reyes").get("lead_id").getAsString());
        // Confirming the saved dialog finishes the form, which the next assertion checks.
        confirmDialog();
        assertTrue(form.isFinishing());

        // Hands the form's intent back to the detail screen as its result; after that the contacts
        // section is expected to list two rows.
        returnResult(details, form, form.getIntent());
        openSection(details, R.id.itemContacts);
        ListView contacts = details.findViewById(R.id.list_contacts);
        waitFor(() -> rows(contacts) == 2);
        listRow(contacts, 1).performClick();
        Intent view = shadowOf(details).getNextStartedActivity();
        // Opening an existing contact passes from set to 1; launching the form with that intent
        // should show the stored values.
        assertEquals("1", view.getStringExtra("from"));
        AddLeadContactFormActivity shown = launch(AddLeadContactFormActivity.class, view);
        waitFor(() -> ((Spinner) shown.findViewById(R.id.spinner_state)).getSelectedItemPosition() > 0);
        Spinner owner = shown.findViewById(R.id.spinner_primaryOwner);
        // The state, primary owner and allow-all-users box are each checked to confirm the
        // contact's saved values were loaded back into the form.
        waitFor(() -> owner.getSelectedItemPosition() > 0);
        assertEquals(ownerPosition(owner, "Dana Reed"), owner.getSelectedItemPosition());
        assertTrue(((android.widget.CheckBox) shown.findViewById(R.id.cb_allowAllUsers)).isChecked());
        // form_edit switches the shown contact into editing before the designation is typed.
        click(shown, R.id.form_edit);
        type(shown, R.id.form_ref_designation, "CEO");
        click(shown, R.id.form_btn_save);
        assertEquals("Contact updated.", dialogMessage());
        // The designation is stored in the title column.
        assertEquals("CEO", server.find("lead_contacts", "first_name", "Sam Reyes").get("title").getAsString());
    }

    /**
     * Searches from index 1, skipping the spinner's first entry, and compares the name with each
     * SimpleDataBeanOwnership's value field; an absent name fails the test with an AssertionError
     * rather than returning -1.
     */
    private static int ownerPosition(Spinner owners, String name) {
        for (int i = 1; i < owners.getAdapter().getCount(); i++) {
            if (name.equals(((com.garledor.app.talenthire.beans.SimpleDataBeanOwnership) owners.getAdapter().getItem(i)).value)) {
                return i;
            }
        }
        throw new AssertionError("no owner " + name);
    }

    @Test
    public void aContactIsCalledMailedAndFoundBySearch() {
        // Adds a second contact to lead 801, so the list starts with two rows and the search can
        // narrow it to one.
        server.table("lead_contacts").add(StandInServer.obj("id", "813", "company_id", "1", "lead_id", "801", "first_name", "Alexis Chen",
                "title", "CTO", "mobile_no", "5550100813", "email_id", "alexis.chen@umbrella.example", "contact_status", "1"));
        LeadDetailsActivity details = openUmbrella();
        openSection(details, R.id.itemContacts);
        ListView contacts = details.findViewById(R.id.list_contacts);
        waitFor(() -> rows(contacts) == 2);
        // Row 0 is the existing contact, expected to be dialled at 5550100812.
        listRow(contacts, 0).findViewById(R.id.img_profile_call).performClick();
        assertEquals("tel:5550100812", shadowOf(details).getNextStartedActivity().getData().toString());
        listRow(contacts, 0).findViewById(R.id.img_profile_mail).performClick();
        Intent mail = shadowOf(details).getNextStartedActivity();
        // The mail icon's intent is accepted either as a send or as a chooser wrapping one.
        assertTrue(mail.toString().contains("SEND") || mail.toString().contains("CHOOSER"));
        // Typing in the search field is expected to filter the contacts list down to the one
        // matching name.
        type(details, R.id.searchText, "Alexis");
        waitFor(() -> rows(contacts) == 1);
        assertEquals("Alexis Chen", ((TextView) listRow(contacts, 0).findViewById(R.id.profile_name)).getText().toString());
    }
}
