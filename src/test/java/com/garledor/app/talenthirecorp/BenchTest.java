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
        HomeActivity home = signIn();
        HomeTest.openMenuEntry(home, "Talent Bench");
        TalentBenchActivity bench = next(home, TalentBenchActivity.class);
        settle();
        return bench;
    }

    private static void openTab(TalentBenchActivity bench, String name) {
        ViewGroup tabs = bench.findViewById(R.id.sideMenuLayout);
        findText(tabs, name).performClick();
    }

    private long listRequests() {
        return server.requests.stream().filter(q -> q.path.endsWith("/BenchList")).count();
    }

    private TalentBenchDetailsActivity openAwaitingAlex() {
        TalentBenchActivity bench = openBench();
        openTab(bench, "Awaiting Approval");
        ListView list = bench.findViewById(R.id.list_jobPosting);
        waitFor(() -> rows(list) == 1 && ((TextView) listRow(list, 0).findViewById(R.id.profile_name)).getText().toString().equals("Alex Morgan"));
        listRow(list, 0).performClick();
        TalentBenchDetailsActivity details = next(bench, TalentBenchDetailsActivity.class);
        waitFor(() -> ((TextView) details.findViewById(R.id.profile_name)).getText().toString().equals("Alex Morgan"));
        settle();
        return details;
    }

    @Test
    public void theDefaultTabIsListedOnceThenAnotherTabIsFiltered() {
        TalentBenchActivity bench = openBench();
        ListView list = bench.findViewById(R.id.list_jobPosting);
        waitFor(() -> rows(list) == 1);
        shown(bench, "Tom Baker");
        assertEquals(1, listRequests());

        openTab(bench, "Awaiting Approval");
        shown(bench, "Alex Morgan");
        type(bench, R.id.edit_consultantName, "Tom");
        click(bench, R.id.btn_apply_filter);
        waitFor(() -> listRequests() == 3);
        assertEquals("2", sent("/BenchList", "tabid"));
        assertEquals("Tom", sent("/BenchList", "consultant_name"));
        waitFor(() -> bench.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPendingRecordIsApprovedAndTheDetailReloads() {
        TalentBenchDetailsActivity details = openAwaitingAlex();
        View approve = details.findViewById(R.id.approvedBtn);
        assertEquals(View.VISIBLE, approve.getVisibility());
        approve.performClick();
        assertEquals("Bench record approved", dialogMessage());
        assertEquals("3", server.find("bench", "applicant_id", "101").get("approval").getAsString());
        confirmDialog();
        waitFor(() -> approve.getVisibility() == View.GONE);
    }

    @Test
    public void theBenchDetailsAreEditedAndShownByTheirValues() {
        TalentBenchDetailsActivity details = openAwaitingAlex();
        details.findViewById(R.id.expandable_image).performClick();
        EditBenchActivity form = next(details, EditBenchActivity.class);
        Spinner currency = form.findViewById(R.id.spinner_currency);
        waitFor(() -> currency.getAdapter() != null);
        settle();
        assertEquals("the stored tax term is shown", "W2", ((TextView) ((Spinner) form.findViewById(R.id.spinner_tax_term)).getSelectedView()).getText().toString());
        ((EditText) form.findViewById(R.id.bill_rate)).setText("95");
        ((Spinner) form.findViewById(R.id.spinner_priority)).setSelection(2);
        click(form, R.id.form_btn_save);
        assertEquals("Bench details saved", dialogMessage());
        JsonObject stored = server.find("bench", "applicant_id", "101");
        assertEquals("95 2", stored.get("bill_rate").getAsString() + " " + stored.get("priority").getAsString());
        confirmDialog();
        lifecycle(details).pause().resume();
        shown(details, "Normal");
    }

    @Test
    public void aNoteIsAddedToTheBenchRecordAndDeleted() {
        TalentBenchDetailsActivity details = openAwaitingAlex();
        click(details, R.id.btn_actionMenu);
        popupEntry("Add Note");
        AddNoteActivity form = next(details, AddNoteActivity.class);
        Spinner action = form.findViewById(R.id.form_action);
        waitFor(() -> action.getAdapter() != null && action.getAdapter().getCount() > 1);
        action.setSelection(1);
        type(form, R.id.form_note, "Shortlisted for JP-202");
        click(form, R.id.form_btn_save);
        assertEquals("Note saved", dialogMessage());
        confirmDialog();
        returnResult(details, form, form.getIntent());
        ListView notes = details.findViewById(R.id.list_notes);
        waitFor(() -> {
            details.findViewById(R.id.itemNotes).performClick();
            return rows(notes) == 1;
        });
        shown(details, "Shortlisted for JP-202\nAction - Call");
        listRow(notes, 0).findViewById(R.id.img_option2).performClick();
        assertEquals("Note deleted", dialogMessage());
        assertEquals(0, server.find("bench", "applicant_id", "101").getAsJsonArray("notes").size());
    }
}
