/*
 * Checks the placements dashboard cards, the category and grouped lists, and a placement's detail
 * through to ending it, against rows in the server's placements table. The dashboard test adds one
 * placement that starts today and expects the This Month card to count it. It then picks Last Week
 * from that card's filter list and expects type last_week in the request and a count of 0. The
 * list tests open the list from the dashboard, switch categories through the side menu and check
 * the request parameters that were sent.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/** Placements: the dashboard's cards and their periods, the lists, a placement's detail and its end. */
public class PlacementsTest extends AppTest {

    private PlacementsDashboardActivity openDashboard() {
        return openFromHome("Placements", PlacementsDashboardActivity.class);
    }

    /**
     * Returns an empty string when the view is not under the container yet, so the result can be
     * polled in waitFor without a null check.
     */
    private static String card(PlacementsDashboardActivity dashboard, int container, int view) {
        TextView shown = dashboard.findViewById(container).findViewById(view);
        return shown == null ? "" : shown.getText().toString();
    }

    private PlacementsActivity openList() {
        PlacementsDashboardActivity dashboard = openDashboard();
        click(dashboard, R.id.p_list_image);
        PlacementsActivity list = next(dashboard, PlacementsActivity.class);
        settle();
        return list;
    }

    /**
     * Finds the side-menu entry by its text, so category names must match the menu labels exactly.
     */
    private static void openCategory(PlacementsActivity list, String name) {
        ViewGroup menu = list.findViewById(R.id.sideMenuLayout);
        tap(findText(menu, name));
    }

    @Test
    public void theCardsCountWhatStartedInTheirPeriodAndACardTakesAnotherPeriod() {
        String today = LocalDate.now().toString();
        // Starts today and ends three days later, so the test expects it in the This Month count
        // and in the ending-this-week count.
        server.table("placements").add(StandInServer.obj("id", "704", "company_id", "1", "applicant_id", "104", "job_id", "201",
                "client_id", "301", "bench_id", "", "emp_type", "Full Time", "start_date", today,
                "end_date", LocalDate.now().plusDays(3).toString(), "bill_rate", "90", "pay_rate", "60", "recruiter", "11", "reason", "0", "code", "PL-704"));
        PlacementsDashboardActivity dashboard = openDashboard();
        waitFor(() -> card(dashboard, R.id.container, R.id.flip_heading).equals("This Month"));
        assertEquals("1", card(dashboard, R.id.container, R.id.flip_content));
        assertEquals("30 $", card(dashboard, R.id.container4, R.id.flip_content));
        assertEquals("1", card(dashboard, R.id.container3, R.id.ending_this_week_count));
        // The ending count is also read through the parent row of ending_this_week, waiting until
        // that row shows 1.
        View endingRow = (View) dashboard.findViewById(R.id.ending_this_week).getParent();
        waitFor(() -> ((TextView) endingRow.findViewById(R.id.ending_this_week_count)).getText().toString().equals("1"));

        ((ViewGroup) dashboard.findViewById(R.id.container)).getChildAt(0).performClick();
        // Clicking the card's first child opens its period list, in which row 1 is Last Week.
        settle();
        ListView periods = dashboard.findViewById(R.id.container).findViewById(R.id.filterList);
        // performItemClick is given row 1's view with position 1 and id 1.
        periods.performItemClick(listRow(periods, 1), 1, 1);
        waitFor(() -> card(dashboard, R.id.container, R.id.flip_heading).equals("Last Week"));
        assertEquals("last_week", sent("get_placements_time", "type"));
        assertEquals("0", card(dashboard, R.id.container, R.id.flip_content));
    }

    @Test
    public void eachCategoryListsFromItsFirstPageAndTheGroupedListIsSearched() {
        PlacementsActivity list = openList();
        ListView flat = list.findViewById(R.id.list_applicantProfiles);
        waitFor(() -> rows(flat) == 2);
        openCategory(list, "Ended");
        waitFor(() -> rows(flat) == 1);
        // Ended is expected to request category 2 starting at page 1, so switching category
        // restarts the paging.
        assertEquals("2 1", sent("placement_list", "category") + " " + sent("placement_list", "page_number"));
        shown(list, "Tom Baker");

        openCategory(list, "By Client");
        ListView grouped = list.findViewById(R.id.list_view);
        // The grouped list holds five entries, and searching for Acme is expected to narrow it to
        // two.
        waitFor(() -> grouped.getAdapter() != null && grouped.getAdapter().getCount() == 5);
        type(list, R.id.edit_search_text, "Acme");
        waitFor(() -> grouped.getAdapter().getCount() == 2);
    }

    @Test
    public void aPlacementIsOpenedAndEnded() {
        PlacementsActivity list = openList();
        ListView flat = list.findViewById(R.id.list_applicantProfiles);
        waitFor(() -> rows(flat) == 2);
        listRow(flat, 0).performClick();
        PlacementsDetailActivity detail = next(list, PlacementsDetailActivity.class);
        // The end button turning visible marks the detail as loaded.
        waitFor(() -> detail.findViewById(R.id.p_end_project).getVisibility() == View.VISIBLE);
        shown(detail, "Priya Shah");
        // The drawer's job entry, then its master sheet entry.
        android.view.ViewGroup entries = detail.findViewById(R.id.jobcategories);
        assertEquals(2, entries.getChildCount());
        entries.getChildAt(0).performClick();
        shown(detail, "Job Details");
        entries.getChildAt(1).performClick();
        shown(detail, "Consultant Details");

        click(detail, R.id.p_end_project);
        PlacementsFormActivity form = next(detail, PlacementsFormActivity.class);
        Spinner reasons = form.findViewById(R.id.reason_spinner);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() > 1);
        reasons.setSelection(1);
        click(form, R.id.edit_end_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so month 0 with day 29 gives 2027-01-29.
        date.updateDate(2027, 0, 29);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        type(form, R.id.edit_comment, "Project done");
        click(form, R.id.form_btn_save);
        // The first message dialog is answered through its btn_cancel button, after which the
        // Placement ended message is read.
        messageDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals("Placement ended", dialogMessage());
        // Reason position 1 is expected to be stored as reason 1, together with the picked end
        // date, on placement 701.
        assertEquals("1 2027-01-29", server.find("placements", "id", "701").get("reason").getAsString() + " "
                + server.find("placements", "id", "701").get("end_date").getAsString());
    }
}
