package com.garledor.app.talenthirecorp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The talent bench: its tabs, list and filter, a consultant's detail, approval, edit and notes. */
public class BenchTest extends AppTest {

    private TalentBenchActivity openBench() {
        return openFromHome("Talent Bench", TalentBenchActivity.class);
    }

    /** Opens the tab list from the menu button, as a user does, and taps the tab. */
    private static void openTab(TalentBenchActivity bench, String name) {
        click(bench, R.id.drawer_btn_left);
        ViewGroup tabs = bench.findViewById(R.id.sideMenuLayout);
        findText(tabs, name).performClick();
    }

    /**
     * Counts every request whose path ends in /BenchList since the test began, including the first
     * load.
     */
    private long listRequests() {
        return server.requests.stream().filter(q -> q.path.endsWith("/BenchList")).count();
    }

    private TalentBenchDetailsActivity openAwaitingAlex() {
        TalentBenchActivity bench = openBench();
        openTab(bench, "Awaiting Approval");
        ListView list = bench.findViewById(R.id.list_jobPosting);
        // The row's name is checked before the click, so a row still left from the default tab is
        // never opened in its place.
        waitFor(() -> rows(list) == 1 && ((TextView) listRow(list, 0).findViewById(R.id.profile_name)).getText().toString().equals("Alex Morgan"));
        listRow(list, 0).performClick();
        TalentBenchDetailsActivity details = next(bench, TalentBenchDetailsActivity.class);
        waitFor(() -> ((TextView) details.findViewById(R.id.profile_name)).getText().toString().equals("Alex Morgan"));
        // Lets the detail's remaining requests finish before the test acts on its sections and
        // buttons.
        settle();
        return details;
    }

    @Test
    public void theDefaultTabIsListedOnceThenAnotherTabIsFiltered() {
        TalentBenchActivity bench = openBench();
        ListView list = bench.findViewById(R.id.list_jobPosting);
        waitFor(() -> rows(list) == 1);
        shown(bench, "Tom Baker");
        // Opening the bench fetches the default tab exactly once.
        assertEquals(1, listRequests());

        openTab(bench, "Awaiting Approval");
        shown(bench, "Alex Morgan");
        type(bench, R.id.edit_consultantName, "Tom");
        click(bench, R.id.btn_apply_filter);
        // Three fetches means one each for the default tab, the tab switch and the filter; the
        // filter's request carries tabid 2 and the typed name.
        waitFor(() -> listRequests() == 3);
        assertEquals("2", sent("/BenchList", "tabid"));
        assertEquals("Tom", sent("/BenchList", "consultant_name"));
        // No consultant on this tab matches the name, so the empty view appears.
        waitFor(() -> bench.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPendingRecordIsApprovedAndTheDetailReloads() {
        TalentBenchDetailsActivity details = openAwaitingAlex();
        View approve = details.findViewById(R.id.approvedBtn);
        assertEquals(View.VISIBLE, approve.getVisibility());
        approve.performClick();
        assertEquals("Bench record approved", dialogMessage());
        // approval 3 is what an approved record holds; once the dialog closes the detail reloads
        // and hides the approve button.
        assertEquals("3", server.find("bench", "applicant_id", "101").get("approval").getAsString());
        confirmDialog();
        waitFor(() -> approve.getVisibility() == View.GONE);
    }

    @Test
    public void theBenchDetailsAreEditedAndShownByTheirValues() {
        TalentBenchDetailsActivity details = openAwaitingAlex();
        // expandable_image opens the edit form for the bench details.
        details.findViewById(R.id.expandable_image).performClick();
        EditBenchActivity form = next(details, EditBenchActivity.class);
        Spinner currency = form.findViewById(R.id.spinner_currency);
        waitFor(() -> currency.getAdapter() != null);
        settle();
        // The tax term spinner must show the stored value W2 once loading settles, not just its
        // first entry.
        assertEquals("the stored tax term is shown", "W2", ((TextView) ((Spinner) form.findViewById(R.id.spinner_tax_term)).getSelectedView()).getText().toString());
        ((EditText) form.findViewById(R.id.bill_rate)).setText("95");
        ((Spinner) form.findViewById(R.id.spinner_priority)).setSelection(2);
        click(form, R.id.form_btn_save);
        assertEquals("Bench details saved", dialogMessage());
        JsonObject stored = server.find("bench", "applicant_id", "101");
        assertEquals("95 2", stored.get("bill_rate").getAsString() + " " + stored.get("priority").getAsString());
        confirmDialog();
        // Pausing and resuming the detail makes it show the saved values.
        lifecycle(details).pause().resume();
        shown(details, "Normal");
    }

    @Test
    public void aNoteIsAddedToTheBenchRecordAndDeleted() {
        TalentBenchDetailsActivity details = openAwaitingAlex();
        action(details, "Add Note");
        AddNoteActivity form = next(details, AddNoteActivity.class);
        Spinner action = form.findViewById(R.id.form_action);
        waitFor(() -> action.getAdapter() != null && action.getAdapter().getCount() > 1);
        // Action position 1 is Call, which the note row shows below.
        action.setSelection(1);
        type(form, R.id.form_note, "Shortlisted for JP-202");
        click(form, R.id.form_btn_save);
        assertEquals("Note saved", dialogMessage());
        confirmDialog();
        // The form's own intent is passed back as the request that started it.
        returnResult(details, form, form.getIntent());
        ListView notes = details.findViewById(R.id.list_notes);
        // Reopens the Notes section on each poll until the list holds the new note.
        waitFor(() -> {
            details.findViewById(R.id.itemNotes).performClick();
            return rows(notes) == 1;
        });
        // A note row joins the note text and its action with a line break and "Action - ".
        shown(details, "Shortlisted for JP-202\nAction - Call");
        listRow(notes, 0).findViewById(R.id.img_option2).performClick();
        assertEquals("Note deleted", dialogMessage());
        // Deleting the only note leaves the stored notes array empty.
        assertEquals(0, server.find("bench", "applicant_id", "101").getAsJsonArray("notes").size());
    }

    @Test
    public void aPendingRecordIsRejectedWithAComment() {
        TalentBenchDetailsActivity details = openAwaitingAlex();
        details.findViewById(R.id.rejectdBtn).performClick();
        android.app.Dialog reject = dialogWith(R.id.txt_comments);
        ((EditText) reject.findViewById(R.id.txt_comments)).setText("Rate too high");
        reject.findViewById(R.id.btn_disqualify).performClick();
        assertEquals("Bench record rejected", dialogMessage());
        JsonObject stored = server.find("bench", "applicant_id", "101");
        // Rejection stores approval 2 together with the comment typed in the dialog.
        assertEquals("2 Rate too high", stored.get("approval").getAsString() + " " + stored.get("decision_comment").getAsString());
    }

    @Test
    public void theConsultantIsMailedSentAJobAndTheProfileShared() {
        TalentBenchDetailsActivity details = openAwaitingAlex();
        action(details, "Send Mail");
        android.app.Dialog mail = dialogWith(R.id.txt_subject);
        ((TextView) mail.findViewById(R.id.txt_subject)).setText("Your next role");
        ((TextView) mail.findViewById(R.id.txt_body)).setText("Call me");
        mail.findViewById(R.id.btn_save).performClick();
        assertEquals("Mailed Successfully", dialogMessage());
        assertEquals("101 Your next role", sent("sendmail", "applicant_id") + " " + sent("sendmail", "subject"));
        confirmDialog();

        action(details, "Share Job");
        android.app.Dialog share = dialogWith(R.id.edit_autocomplete);
        android.widget.AutoCompleteTextView jobs = share.findViewById(R.id.edit_autocomplete);
        // Two jobs can be shared, so the suggestions hold two rows before filtering.
        waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getCount() == 2);
        // "QA" typed leaves one suggestion; the tap on it: the drop-down list shows the adapter's rows.
        ((android.widget.Filterable) jobs.getAdapter()).getFilter().filter("QA");
        waitFor(() -> jobs.getAdapter().getCount() == 1);
        // Calls the text view's item click listener directly with a ListView holding the filtered
        // adapter and position 0, the one suggestion left; shareJob then sends jobs_list_id 202.
        ListView suggestions = new ListView(details);
        suggestions.setAdapter(jobs.getAdapter());
        jobs.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        share.findViewById(R.id.btn_disqualify).performClick();
        assertEquals("Job Shared Successfully", dialogMessage());
        assertEquals("202", sent("shareJob", "jobs_list_id"));
        confirmDialog();

        action(details, "Share Profile");
        android.content.Intent profile = org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(ProfileShare.class.getName(), profile.getComponent().getClassName());
        assertEquals(101, profile.getIntExtra("applicantID", 0));
    }

    @Test
    public void aConsultantIsCalledFromTheListAndHisLinkedInOpens() {
        TalentBenchActivity bench = openBench();
        ListView list = bench.findViewById(R.id.list_jobPosting);
        waitFor(() -> rows(list) == 1);
        listRow(list, 0).findViewById(R.id.img_profile_call).performClick();
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(bench).getNextStartedActivity();
        // The default tab's consultant is dialled from the list row's call button.
        assertEquals("tel:5550100103", dial.getDataString());

        // A fresh bench is opened here to reach the pending record's detail.
        TalentBenchDetailsActivity details = openAwaitingAlex();
        details.findViewById(R.id.imageView_linedIn).performClick();
        android.content.Intent linkedIn = org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals("https://www.linkedin.example/in/alex-morgan", linkedIn.getStringExtra("linkedinurl"));
        details.findViewById(R.id.itemDocuments).performClick();
        shown(details, "Passport");
        // documentLink searches the whole window for the document row, which has no id to find it
        // by.
        documentLink(details.getWindow().getDecorView()).performClick();
        assertEquals(server.url() + "files/passport_101.png",
                org.robolectric.Shadows.shadowOf(details).getNextStartedActivity().getStringExtra("link"));
    }

    /** The row that links a document: it shows the title and is described as "Document". */
    private static View documentLink(View view) {
        // contentEquals compares the description's characters whatever CharSequence type it is.
        if (view instanceof TextView && view.getContentDescription() != null && "Document".contentEquals(view.getContentDescription())) {
            return view;
        }
        // Depth first in child order; for a plain View the loop condition fails at once, and the
        // first match found wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = documentLink(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // With no match null is returned, and the caller's performClick would then throw a
        // NullPointerException.
        return null;
    }
}
