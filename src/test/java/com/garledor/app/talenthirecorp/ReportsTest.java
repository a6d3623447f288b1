/*
 * Exercises the reports screens: dashboard counts for a custom date range, posting, requisition,
 * applicant and bench reports chosen from the menu, and the charts of the graph screen. Each
 * report is followed through the request the app sends, checked by its type or id parameter, and
 * through text shown on screen. Tests whose counts depend on a period first move record dates
 * relative to the current day, so the results do not depend on when the tests run.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reports: the dashboard counts for custom dates and both segments, and a posting report. */
public class ReportsTest extends AppTest {

    private ReportsActivity openReports() {
        return openFromHome("Reports", ReportsActivity.class);
    }

    /**
     * Fills the date picker opened by the last click and confirms it. DatePicker months are
     * zero-based, so month 10 appears as month 11 in the sent dates. Settling lets the field
     * update before the next click.
     */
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
        // The submission count is the sign that counts for the range have arrived; the postings
        // count must read 3 as well.
        waitFor(() -> ((TextView) reports.findViewById(R.id.count_submission)).getText().toString().equals("3"));
        assertEquals("3", postings.getText().toString());

        click(reports, R.id.tv_right_segment);
        // The right segment sends the counts again with report_type 2, keeping the range picked
        // above in month/day/year form.
        waitFor(() -> "2".equals(sent("count_report_results", "report_type")));
        assertEquals("11/01/2026 11/30/2026", sent("count_report_results", "start_date") + " " + sent("count_report_results", "end_date"));
    }

    /** The records were made days ago, whatever day the tests run. */
    private void madeDaysAgo(String table, String dateField, int days) {
        // Every row of the table gets the date in ISO form; with 5 days, each record falls within
        // the last week of any run.
        server.table(table).forEach(e -> e.getAsJsonObject().addProperty(dateField, java.time.LocalDate.now().minusDays(days).toString()));
    }

    @Test
    public void postingsByHiringManagerAreCountedFromThePostingsOfThePeriod() {
        madeDaysAgo("jobs", "created_on", 5);
        ReportsActivity reports = openReports();
        click(reports, R.id.itemPostingIndustry);
        // The industry report sends type 5 and the hiring-manager report sends type 4; each wait
        // ends once that request has gone out.
        waitFor(() -> "5".equals(sent("get_postings_reports", "type")));
        shown(reports, "Healthcare");
        click(reports, R.id.itemPostingHiringManager);
        waitFor(() -> "4".equals(sent("get_postings_reports", "type")));
        shown(reports, "Morgan Lee");
        // A moment passes, as for a person: the screen draws the chart.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Sharing starts an ACTION_SEND_MULTIPLE intent that carries exactly one attached stream.
        click(reports, R.id.btn_shareReport);
        android.content.Intent share = org.robolectric.Shadows.shadowOf(reports).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM).size());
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
        madeDaysAgo("applicants", "created_on", 5);
        ReportsActivity reports = openReports();
        click(reports, R.id.itemSourcingReport);
        // The source report is requested with report_id 30.
        waitFor(() -> "30".equals(sent("ApplicantReports", "report_id")));
        shown(reports, "Dice");
        // After switching to graph and then to detail, the expandable list needs its adapter
        // before a group can be expanded.
        click(reports, R.id.btn_Graph);
        click(reports, R.id.btn_detail);
        android.widget.ExpandableListView detail = reports.findViewById(R.id.detailLayout).findViewById(R.id.expandable_body);
        waitFor(() -> detail.getExpandableListAdapter() != null);
        detail.expandGroup(0);
        // With group 0 expanded, row 0 is the group header and row 1 is its first child, whose
        // name line is read.
        assertEquals("Name : Alex Morgan", findText(listRow(detail, 1), "Name : Alex Morgan").getText().toString());
    }

    @Test
    public void theGraphReportsScreenDrawsTheFirstReportAndSwitchesChartAndPeriod() {
        // Dating posting 201 today makes it the only posting in the graph screen's default period,
        // which the pie then counts as one entry.
        server.find("jobs", "id", "201").addProperty("created_on", java.time.LocalDate.now().toString());
        ReportsActivityNew graphs = openFromHome("Graph Reports", ReportsActivityNew.class);
        waitFor(() -> ((TextView) graphs.findViewById(R.id.reportTitle)).getText().toString().equals("Postings by Status"));
        waitFor(() -> ((TextView) graphs.findViewById(R.id.toDate)).getText().toString().equals(java.time.LocalDate.now().toString()));
        assertEquals(android.view.View.VISIBLE, graphs.findViewById(R.id.chart).getVisibility());
        click(graphs, R.id.tvPie);
        com.github.mikephil.charting.charts.PieChart pie = graphs.findViewById(R.id.piechart);
        assertEquals(android.view.View.VISIBLE, pie.getVisibility());
        // Today: the one posting made today; all time: the three in their two statuses.
        assertEquals(1, pie.getData().getEntryCount());
        click(graphs, R.id.tvALL);
        // tvALL's tag holds the period value the app sends, so the wait ends once the all-time
        // request goes out with that value.
        waitFor(() -> graphs.findViewById(R.id.tvALL).getTag().toString().equals(sent("postings_by_status", "period_values")));
        settle();
        click(graphs, R.id.tvPie);
        assertEquals(2, pie.getData().getEntryCount());
        // The bars' values are written by the app's formatter ("2 ").
        click(graphs, R.id.tvBar);
        com.github.mikephil.charting.charts.BarChart bars = graphs.findViewById(R.id.barchart2);
        // The chart is laid out and drawn by hand onto a 400 by 300 bitmap canvas, so the shadow
        // canvas records every text it draws, including the bar value labels.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888));
        bars.layout(0, 0, 400, 300);
        bars.draw(canvas);
        org.robolectric.shadows.ShadowLegacyCanvas drawn = org.robolectric.shadow.api.Shadow.extract(canvas);
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        assertTrue(texts.toString(), texts.contains("2 "));
    }

    @Test
    public void theBenchReportsCountWhatEachAsksFor() {
        ReportsActivity reports = openReports();
        click(reports, R.id.itemTalentSubByConsultant);
        waitFor(() -> "4".equals(sent("get_bench_reports", "type")));
        shown(reports, "Tom B");
        click(reports, R.id.itemTalentInterviews);
        waitFor(() -> "3".equals(sent("get_bench_reports", "type")));
        // The interviews report, type 3, must end with the no-data view shown.
        waitFor(() -> reports.findViewById(R.id.tv_no_data).getVisibility() == android.view.View.VISIBLE);
    }
}
