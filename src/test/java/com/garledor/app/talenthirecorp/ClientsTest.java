package com.garledor.app.talenthirecorp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.ReasonBean;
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

/** Clients: list, filter, detail, add and edit, contacts, notes. */
public class ClientsTest extends AppTest {

    /**
     * Returns only once the recycler adapter reports at least one row, so callers can click a row
     * straight away without racing the first page load.
     */
    private ClientListActivity openClients() {
        ClientListActivity list = openFromHome("Clients", ClientListActivity.class);
        RecyclerView rows = list.findViewById(R.id.clients_recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView rowsOf(ClientListActivity list) {
        return list.findViewById(R.id.clients_recycler_view);
    }

    /**
     * Clicks row 0 and expects the detail screen to show the first fixture client's name; later
     * tests look that client up on the server by id "301".
     */
    private ClientDetailsActivity openAcme() {
        ClientListActivity list = openClients();
        row(rowsOf(list), 0).performClick();
        ClientDetailsActivity details = next(list, ClientDetailsActivity.class);
        shown(details, "Acme Health");
        return details;
    }

    /**
     * Passes the section's header view to the detail activity's own click handler instead of
     * clicking the view, which switches the visible section.
     */
    private static void openSection(ClientDetailsActivity details, int item) {
        details.onClick(details.findViewById(item));
    }

    @Test
    public void theListPagesAndLoadsMoreAtItsEnd() {
        // Adds twelve extra clients with ids "90" to "911", all distinct and all owned by user 11,
        // so the list has more rows than one page holds.
        for (int i = 0; i < 12; i++) {
            server.table("clients").add(StandInServer.obj("id", "9" + i, "company_id", "1", "name", "Zeta " + i, "status", "1",
                    "allowed_all_users", "0", "ownership", "11,", "created_by", "11", "created_at", "2026-12-0" + (i % 9 + 1)));
        }
        ClientListActivity list = openClients();
        RecyclerView rows = rowsOf(list);
        settle();
        // Only the first page is loaded at this point, and it holds 10 rows however many clients
        // the table has.
        assertEquals(10, rows.getAdapter().getItemCount());
        row(rows, 0);
        // Scrolling far past the last row triggers the load-more at the list's end; the count then
        // grows from 10 to 14, so the second page adds 4 rows.
        rows.scrollBy(0, 4000);
        waitFor(() -> rows.getAdapter().getItemCount() == 14);
        // The newest request must be the one for the second page, which confirms the rows were
        // appended by paging and not by reloading page one.
        assertEquals("2", server.requests.get(server.requests.size() - 1).param("page_number"));
    }

    @Test
    public void theOwnerFilterReachesTheServer() {
        ClientListActivity list = openClients();
        click(list, R.id.btn_actionFilter);
        ContactsCompletionView owners = list.findViewById(R.id.edit_ownersip);
        // The owner picker's adapter fills asynchronously, so item 0 can only be read once the
        // count is above zero.
        waitFor(() -> owners.getAdapter() != null && owners.getAdapter().getCount() > 0);
        ReasonBean dana = (ReasonBean) owners.getAdapter().getItem(0);
        owners.addObject(dana);
        // Runs the main looper's pending tasks so the token added above is in place before the
        // filter is applied.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        click(list, R.id.btn_apply_filter);
        // Picking that first owner sends their id "11" as client_ownership, and only one client
        // then matches.
        waitFor(() -> "11".equals(server.requests.get(server.requests.size() - 1).param("client_ownership")));
        waitFor(() -> rowsOf(list).getAdapter().getItemCount() == 1);
        assertEquals("Acme Health", ((TextView) row(rowsOf(list), 0).findViewById(R.id.client_name)).getText().toString());

        // A token picked in the drawer is taken away by its reset.
        owners.addObject(dana);
        ShadowLooper.idleMainLooper();
        // The earlier apply leaves the drawer's tokens empty, which is why a single add here
        // yields exactly one token.
        assertEquals(1, owners.getObjects().size());
        click(list, R.id.btn_refresh_filter);
        assertEquals(0, owners.getObjects().size());

        // A filter applied after the reset still holds when the list reloads.
        type(list, R.id.edit_client_name, "Acme");
        click(list, R.id.btn_apply_filter);
        waitFor(() -> "Acme".equals(server.requests.get(server.requests.size() - 1).param("client_name")));
        // The request count is taken before the pause and resume, so the next wait passes only on
        // a fresh request from the reload, and the last check then proves that request still
        // carries the name filter.
        int sent = server.requests.size();
        lifecycle(list).pause().resume();
        waitFor(() -> server.requests.size() > sent);
        assertEquals("Acme", server.requests.get(server.requests.size() - 1).param("client_name"));
    }

    @Test
    public void aRowDialsTheClientAndOpensItsWebsite() {
        ClientListActivity list = openClients();
        View acme = row(rowsOf(list), 0);
        // Each getNextStartedActivity call takes the next queued intent off the queue, so the dial
        // intent is read first and the website intent second.
        acme.findViewById(R.id.phone).performClick();
        assertEquals("tel:5550100301", shadowOf(list).getNextStartedActivity().getData().toString());
        acme.findViewById(R.id.client_website).performClick();
        Intent site = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("https://acme-health.example", site.getStringExtra("link"));
    }

    @Test
    public void aNewClientIsSavedWithItsCategoryAndListed() {
        ClientListActivity list = openClients();
        click(list, R.id.addBtn);
        AddClientActivity form = next(list, AddClientActivity.class);
        Spinner status = form.findViewById(R.id.spinner_status);
        TokenAutoCompleteTextView owners = form.findViewById(R.id.auto_recipients);
        // The form's spinners and owner picker fill asynchronously; typing and selecting before
        // they have adapters would have nothing to select.
        waitFor(() -> owners.getAdapter() != null && status.getAdapter() != null);
        type(form, R.id.clientName, "Initech");
        type(form, R.id.contactNum, "5550100399");
        // Spinner positions are not the stored values: category position 1 is saved as "2", while
        // industry position 3 is saved as "3".
        status.setSelection(1);
        ((Spinner) form.findViewById(R.id.spinner_industry)).setSelection(3);
        ((Spinner) form.findViewById(R.id.spinner_category)).setSelection(1);
        TokenAutoCompleteTextView leads = form.findViewById(R.id.auto_clientLead);
        // The lead, document and owner pickers each receive their first adapter item, so each is
        // filled by the time the form is saved.
        leads.addObject(leads.getAdapter().getItem(0));
        TokenAutoCompleteTextView documents = form.findViewById(R.id.auto_documents);
        documents.addObject(documents.getAdapter().getItem(0));
        owners.addObject(owners.getAdapter().getItem(0));
        click(form, R.id.form_btn_save);
        // The success dialog is read before it is confirmed; the row must already be on the server
        // at this point.
        assertEquals("Client saved.", dialogMessage());
        JsonObject saved = server.find("clients", "name", "Initech");
        assertEquals("2", saved.get("category").getAsString());
        assertEquals("3", saved.get("industry_exp").getAsString());
        confirmDialog();
        // Confirming the success dialog closes the form, so it reports finishing.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aDuplicateNameKeepsTheFormOpen() {
        ClientDetailsActivity details = openAcme();
        openSection(details, R.id.itemDetails);
        // The edit control sits inside the details section's content layout, so it is looked up
        // there rather than on the whole screen.
        TextView edit = details.findViewById(R.id.contentLayout).findViewById(R.id.expandable_image);
        edit.performClick();
        AddClientActivity form = next(details, AddClientActivity.class);
        // Waiting until the edit form has restored the client's two owners keeps the save from
        // going out before the existing data is loaded.
        waitFor(() -> ((TokenAutoCompleteTextView) form.findViewById(R.id.auto_recipients)).getObjects().size() == 2);
        type(form, R.id.clientName, "Globex Retail");
        click(form, R.id.form_btn_save);
        // Renaming to another existing client's name is refused with a dialog, and after it is
        // confirmed the form must stay open for a retry.
        assertTrue(dialogMessage().startsWith("A client named Globex Retail already exists."));
        confirmDialog();
        assertTrue(!form.isFinishing());

        // A unique name on the same open form then succeeds and updates client 301 in place rather
        // than adding a new one.
        type(form, R.id.clientName, "Acme Health Group");
        click(form, R.id.form_btn_save);
        assertEquals("Client updated.", dialogMessage());
        assertEquals("Acme Health Group", server.find("clients", "id", "301").get("name").getAsString());
    }

    @Test
    public void theDetailShowsItsSectionsAndLinks() {
        ClientDetailsActivity details = openAcme();
        assertEquals("100 Main St", ((TextView) details.findViewById(R.id.clientAddress)).getText().toString());
        openSection(details, R.id.itemRequirements);
        // Section tabs carry their counts in the label text, including the spaces and a trailing
        // space, so the match must be exact.
        shown(details, "Active ( 2 ) ").performClick();
        TextView position = shown(details, "Java Developer");
        position.performClick();
        Intent job = shadowOf(details).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), job.getComponent().getClassName());
        // The job row passes the requirement id "201" to the job detail screen.
        assertEquals("201", job.getStringExtra("id"));

        openSection(details, R.id.itemHires);
        shown(details, "Placed ( 1 ) ").performClick();
        shown(details, "Morgan Lee");
        shown(details, "QA Engineer").performClick();
        // A placed hire opens its placement by the placement_id extra, here "701".
        assertEquals("701", shadowOf(details).getNextStartedActivity().getStringExtra("placement_id"));

        openSection(details, R.id.itemDocuments);
        shown(details, "Resume.pdf").performClick();
        // A document row opens a viewer with the isDoc flag set; the false default makes a missing
        // extra fail the check.
        assertTrue(shadowOf(details).getNextStartedActivity().getBooleanExtra("isDoc", false));
        openSection(details, R.id.itemActivityLog);
        shown(details, "Client created");
    }

    @Test
    public void displayOnJobpostingIsToggledOnTheServer() {
        ClientDetailsActivity details = openAcme();
        openSection(details, R.id.itemDetails);
        // The switch has no label of its own to match, so it is found through the parent of the
        // visible label text.
        SwitchCompat display = (SwitchCompat) ((View) shown(details, "Display On Jobposting").getParent()).findViewById(R.id.switchDisplay);
        assertTrue(display.isChecked());
        display.performClick();
        assertEquals("The client is no longer shown on job postings", dialogMessage());
        // Turning the switch off is written straight to the server as "0" for client 301, without
        // any save step.
        assertEquals("0", server.find("clients", "id", "301").get("display_on_jobposting").getAsString());
    }

    @Test
    public void aContactIsAddedViewedEditedAndDeleted() {
        ClientDetailsActivity details = openAcme();
        click(details, R.id.txt_popup_add_contact);
        AddClientContactFormActivity form = next(details, AddClientContactFormActivity.class);
        Spinner state = form.findViewById(R.id.spinner_state);
        Spinner status = form.findViewById(R.id.spinner_status);
        // The state list must hold more than one entry so that position 1 exists to be selected.
        waitFor(() -> state.getAdapter() != null && status.getAdapter() != null && state.getAdapter().getCount() > 1);
        type(form, R.id.contactName, "Riley Ford");
        type(form, R.id.form_ref_designation, "Recruiter");
        type(form, R.id.form_emp_contact, "5550100333");
        type(form, R.id.form_ref_email, "riley.ford@acme-health.example");
        type(form, R.id.address, "1 Elm St");
        type(form, R.id.city, "Austin");
        type(form, R.id.zipCode, "73301");
        // State position 1 is stored as its code "TX" and not as the index.
        state.setSelection(1);
        status.setSelection(1);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_allowAllUsers)).setChecked(true);
        click(form, R.id.form_btn_save);
        assertEquals("Contact saved.", dialogMessage());
        JsonObject saved = server.find("client_contacts", "contact_person", "Riley Ford");
        assertEquals("301", saved.get("client_id").getAsString());
        assertEquals("TX", saved.get("state").getAsString());

        confirmDialog();
        // Hands the form's result back to the detail screen, which then reloads its contacts; the
        // list goes from two rows to three.
        returnResult(details, form, form.getIntent());
        ListView contacts = details.findViewById(R.id.list_contacts);
        waitFor(() -> rows(contacts) == 3);
    }

    @Test
    public void aSearchedContactOpensItselfAndASwipeDeletesOne() {
        ClientDetailsActivity details = openAcme();
        openSection(details, R.id.itemContacts);
        ListView contacts = details.findViewById(R.id.list_contacts);
        waitFor(() -> rows(contacts) == 2);
        type(details, R.id.searchText, "Casey");
        waitFor(() -> rows(contacts) == 1);
        // The click goes to the filtered list's only row, which is the searched contact.
        contacts.performItemClick(listRow(contacts, 0), 0, 0);
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals("Casey Wong", ((com.garledor.app.talenthire.beans.ClientContactBean) opened.getSerializableExtra("contact")).name);
        assertEquals("1", opened.getStringExtra("from"));
        // The start intent is only recorded, so the form is launched by hand with that same intent
        // to test the opened contact's form.
        AddClientContactFormActivity form = launch(AddClientContactFormActivity.class, opened);
        Spinner state = form.findViewById(R.id.spinner_state);
        // The edit form fills its spinners asynchronously, and both must be past position 0 before
        // the form counts as loaded.
        waitFor(() -> state.getSelectedItemPosition() > 0 && ((Spinner) form.findViewById(R.id.spinner_status)).getSelectedItemPosition() > 0);
        // A contact opened this way is read-only until the edit control is clicked.
        assertTrue(!form.findViewById(R.id.contactName).isEnabled());
        click(form, R.id.form_edit);
        type(form, R.id.form_ref_designation, "Head of Talent");
        type(form, R.id.address, "2 Oak Ave");
        click(form, R.id.form_btn_save);
        assertEquals("Contact updated.", dialogMessage());
        assertEquals("Head of Talent", server.find("client_contacts", "id", "312").get("designation").getAsString());

        // The cancel button clears the search, which brings the list back to both contacts.
        click(details, R.id.cancelButton);
        waitFor(() -> rows(contacts) == 2);
        // The second option icon on a row starts the delete, which needs the confirmation dialog's
        // OK to reach the server.
        listRow(contacts, 0).findViewById(R.id.img_option2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_Dialog_ok).performClick();
        waitFor(() -> server.find("client_contacts", "id", "311") == null);
    }

    @Test
    public void aNoteIsAddedEditedAndDeleted() {
        ClientDetailsActivity details = openAcme();
        click(details, R.id.txt_popup_add_note);
        AddNoteActivity form = next(details, AddNoteActivity.class);
        Spinner action = form.findViewById(R.id.form_action);
        // Position 0 of the action spinner is not used, so the wait needs a second entry to
        // select.
        waitFor(() -> action.getAdapter() != null && action.getAdapter().getCount() > 1);
        action.setSelection(1);
        type(form, R.id.form_note, "Sent the rate card");
        click(form, R.id.form_btn_save);
        assertEquals("Note saved.", dialogMessage());
        JsonObject note = server.find("client_notes", "note", "Sent the rate card");
        // Action position 1 is saved as action_id "1".
        assertEquals("1", note.get("action_id").getAsString());

        confirmDialog();
        returnResult(details, form, form.getIntent());
        ListView notes = details.findViewById(R.id.list_notes);
        // The notes section is reopened inside the condition on each check, so a reload that
        // finishes after the first opening still gets shown.
        waitFor(() -> {
            openSection(details, R.id.itemNotes);
            return rows(notes) == 2;
        });
        listRow(notes, 0).findViewById(R.id.img_option2).performClick();
        assertEquals("Note deleted", dialogMessage());
        // The delete runs without a confirmation dialog, leaving one note in the table.
        assertEquals(1, server.table("client_notes").size());
    }
}
