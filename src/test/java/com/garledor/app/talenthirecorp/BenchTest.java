package com.garledor.app.talenthirecorp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
}
