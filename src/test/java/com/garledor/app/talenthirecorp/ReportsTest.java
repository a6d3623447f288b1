package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Reports: the dashboard counts for custom dates and both segments, and a posting report. */
public class ReportsTest extends AppTest {

    private ReportsActivity openReports() {
        return openFromHome("Reports", ReportsActivity.class);
    }

    private void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void theCountsAreForTheCustomDatesInBothSegments() {
        ReportsActivity reports = openReports();
        click(reports, R.id.btn_custom);
        android.app.Dialog dates = dialogWith(R.id.edit_start_date);
        dates.findViewById(R.id.edit_start_date).performClick();
        pick(2026, 10, 1);
        dates.findViewById(R.id.edit_end_date).performClick();
        pick(2026, 10, 30);
        dates.findViewById(R.id.btn_save).performClick();
        TextView postings = reports.findViewById(R.id.count_jobs);
        try {
            waitFor(() -> ((TextView) reports.findViewById(R.id.count_submission)).getText().toString().equals("3"));
        } finally {
            server.requests.forEach(q -> System.out.println("REQ " + q.path + " " + q.params));
        }
        assertEquals("3", postings.getText().toString());

        click(reports, R.id.tv_right_segment);
        waitFor(() -> "2".equals(sent("count_report_results", "report_type")));
        assertEquals("11/01/2026 11/30/2026", sent("count_report_results", "start_date") + " " + sent("count_report_results", "end_date"));
    }

    @Test
    public void postingsByHiringManagerAreCountedFromThePostings() {
        ReportsActivity reports = openReports();
        click(reports, R.id.itemPostingHiringManager);
        waitFor(() -> "4".equals(sent("get_postings_reports", "type")));
        shown(reports, "Morgan Lee");
    }

    @Test
    public void requisitionsWaitingForApprovalAreListed() {
        ReportsActivity reports = openReports();
        click(reports, R.id.itemRequisitionWaitin4App);
        waitFor(() -> sent("get_waiting_for_approval_details", "type") != null);
        shown(reports, "Senior Data Engineer");
    }

    @Test
    public void applicantsAreReportedBySource() {
        ReportsActivity reports = openReports();
        click(reports, R.id.itemSourcingReport);
        waitFor(() -> "30".equals(sent("ApplicantReports", "report_id")));
        shown(reports, "Dice");
        click(reports, R.id.btn_Graph);
        click(reports, R.id.btn_detail);
        android.widget.ExpandableListView detail = reports.findViewById(R.id.detailLayout).findViewById(R.id.expandable_body);
        waitFor(() -> detail.getExpandableListAdapter() != null);
        detail.expandGroup(0);
        assertEquals("Name : Alex Morgan", findText(listRow(detail, 1), "Name : Alex Morgan").getText().toString());
    }

    @Test
    public void theGraphReportsScreenDrawsTheFirstReportAndSwitchesChartAndPeriod() {
        ReportsActivityNew graphs = openFromHome("Graph Reports", ReportsActivityNew.class);
        waitFor(() -> ((TextView) graphs.findViewById(R.id.reportTitle)).getText().toString().equals("Postings by Status"));
        waitFor(() -> ((TextView) graphs.findViewById(R.id.toDate)).getText().toString().equals(java.time.LocalDate.now().toString()));
        assertEquals(android.view.View.VISIBLE, graphs.findViewById(R.id.chart).getVisibility());
        click(graphs, R.id.tvPie);
        assertEquals(android.view.View.VISIBLE, graphs.findViewById(R.id.piechart).getVisibility());
        click(graphs, R.id.tvT);
        waitFor(() -> graphs.findViewById(R.id.tvT).getTag().toString().equals(sent("postings_by_status", "period_values")));
    }
}
