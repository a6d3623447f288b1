/*
 * Drives the job requisitions screen, whose tabs are fragments in a ViewPager, and the detail
 * opened from its third tab. Each list is read through the fragment of the tab on screen, found by
 * its position argument. The tests check row counts per tab, surviving a lifecycle cycle, the
 * filter's results and request parameters, the detail's sections and attachment, and approve and
 * reject, whose outcome is read back as the requisition's status in the server table.
 */
package com.garledor.app.talenthirecorp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.garledor.app.talenthire.fragments.JobRequisitionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job requisitions: the tabs, the filter, the detail, approve and reject. */
public class RequisitionsTest extends AppTest {

    private JobRequisitionActivity openRequisitions() {
        return openFromHome("Job Requisitions", JobRequisitionActivity.class);
    }

    /** The list of the tab shown now. */
    private static ListView tabList(JobRequisitionActivity screen) {
        // A ViewPager keeps neighbouring tabs' fragments alive, so several JobRequisitionFragments
        // can exist at once; the one whose position argument equals the current item is the
        // visible tab. get() fails if that tab's fragment has not been created yet.
        ViewPager pager = screen.findViewById(R.id.pager);
        JobRequisitionFragment tab = (JobRequisitionFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof JobRequisitionFragment && ((JobRequisitionFragment) f).getArguments().getInt("position") == pager.getCurrentItem())
                .findFirst().get();
        return tab.getView().findViewById(R.id.list_jobRequisition);
    }

    private static void showTab(JobRequisitionActivity screen, int tab) {
        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(tab);
        // The condition is true from the start, so the call waits on no state after the page
        // change.
        waitFor(() -> true);
    }

    private JobDetailsActivity openWaiting(int row) {
        JobRequisitionActivity screen = openRequisitions();
        // Tab 2 holds two requisitions waiting for approval; as the approve and reject tests show,
        // row 0 is requisition 601 and row 1 is 602.
        showTab(screen, 2);
        ListView list = tabList(screen);
        waitFor(() -> rows(list) == 2);
        listRow(list, row).performClick();
        JobDetailsActivity details = next(screen, JobDetailsActivity.class);
        waitFor(() -> ((TextView) details.findViewById(R.id.jobTitle)).getText().length() > 0);
        // The title marks the loaded detail; settling then lets the approve and reject buttons
        // appear before they are clicked.
        settle();
        return details;
    }

    @Test
    public void eachTabListsItsRequisitionsAndAReturnDoesNotRepeatThem() {
        JobRequisitionActivity screen = openRequisitions();
        ListView mine = tabList(screen);
        waitFor(() -> rows(mine) == 1);
        showTab(screen, 1);
        waitFor(() -> rows(tabList(screen)) == 1);
        showTab(screen, 2);
        ListView waiting = tabList(screen);
        waitFor(() -> rows(waiting) == 2);
        // Taking the screen through pause, stop, restart, start and resume must leave the same two
        // rows, not a second copy appended.
        lifecycle(screen).pause().stop().restart().start().resume();
        settle();
        assertEquals(2, rows(tabList(screen)));
    }

    @Test
    public void theFilterNarrowsTheTab() {
        JobRequisitionActivity screen = openRequisitions();
        showTab(screen, 2);
        waitFor(() -> rows(tabList(screen)) == 2);
        click(screen, R.id.btn_actionFilter);
        type(screen, R.id.edit_job_title, "Payroll");
        click(screen, R.id.btn_apply_filter);
        waitFor(() -> rows(tabList(screen)) == 1);
        // The last request sent carries the typed title as position_title.
        assertEquals("Payroll", server.requests.get(server.requests.size() - 1).param("position_title"));

        // Another client, a creation day, then a sort by city instead of the title.
        type(screen, R.id.edit_job_title, "");
        type(screen, R.id.edit_client, "Acme");
        click(screen, R.id.btn_apply_filter);
        waitFor(() -> rows(tabList(screen)) == 1 && firstTitle(screen).equals("Senior Data Engineer"));
        type(screen, R.id.edit_client, "");
        ((TextView) screen.findViewById(R.id.createdOn)).setText("11/05/2026");
        click(screen, R.id.btn_apply_filter);
        waitFor(() -> rows(tabList(screen)) == 1 && firstTitle(screen).equals("Payroll Specialist"));
        ((TextView) screen.findViewById(R.id.createdOn)).setText("");
        ((android.widget.Spinner) screen.findViewById(R.id.spinner)).setSelection(4);
        click(screen, R.id.btn_ascending);
        click(screen, R.id.btn_apply_filter);
        waitFor(() -> rows(tabList(screen)) == 2 && firstTitle(screen).equals("Senior Data Engineer"));
        assertEquals("city", sent("JobRequisition", "sort_by"));
    }

    private static String firstTitle(JobRequisitionActivity screen) {
        return ((TextView) listRow(tabList(screen), 0).findViewById(R.id.req_title)).getText().toString();
    }

    @Test
    public void theDetailShowsItsSectionsAndOpensTheAttachment() {
        JobDetailsActivity details = openWaiting(0);
        // This requisition's third title part is empty, so the title ends in a bar and a space.
        assertEquals("REQ-601 | Senior Data Engineer | ", ((TextView) details.findViewById(R.id.jobTitle)).getText().toString());
        details.onClick(details.findViewById(R.id.itemOrganization));
        shown(details, "Engineering");
        details.onClick(details.findViewById(R.id.itemSkills));
        shown(details, "SQL, Python");
        details.onClick(details.findViewById(R.id.itemActivityLog));
        shown(details, "Requisition created");
        details.onClick(details.findViewById(R.id.itemAttachments));
        ListView documents = details.findViewById(R.id.list_notes);
        waitFor(() -> rows(documents) == 1);
        assertEquals("job_description.pdf", ((TextView) listRow(documents, 0).findViewById(R.id.title)).getText().toString());
        listRow(documents, 0).findViewById(R.id.attachment).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("link").endsWith("files/requisition_601.pdf"));
    }

    @Test
    public void approvingMovesTheRequisitionToApproved() {
        JobDetailsActivity details = openWaiting(0);
        click(details, R.id.approvedBtn);
        // The confirmation comes before the result message. Approving stores reqstatus 3, while
        // rejecting stores 4.
        confirmDialog();
        assertEquals("Approved", dialogMessage());
        assertEquals("3", server.find("requisitions", "requisition_id", "601").get("reqstatus").getAsString());
    }

    @Test
    public void rejectingKeepsTheComment() {
        JobDetailsActivity details = openWaiting(1);
        click(details, R.id.rejectdBtn);
        confirmDialog();
        // Confirming the reject opens a second dialog for comments, and its text is stored as
        // decision_comments.
        Dialog comments = ShadowDialog.getLatestDialog();
        ((TextView) comments.findViewById(R.id.txt_comments)).setText("No budget this quarter");
        comments.findViewById(R.id.btn_save).performClick();
        assertEquals("Rejected", dialogMessage());
        assertEquals("4", server.find("requisitions", "requisition_id", "602").get("reqstatus").getAsString());
        assertEquals("No budget this quarter", server.find("requisitions", "requisition_id", "602").get("decision_comments").getAsString());
    }

    @Test
    public void aPushedRequisitionOpensByItsId() {
        signIn();
        // A NEW_REQ push for id 602 opens that requisition's detail; the wait ends when the title
        // names it.
        Intent push = new Intent().putExtra("type", GcmIntentService.NEW_REQ).putExtra("id", "602").putExtra("isAppForeground", true);
        FcmNotificationRedirectActivity redirect = launch(FcmNotificationRedirectActivity.class, push);
        JobDetailsActivity details = next(redirect, JobDetailsActivity.class);
        waitFor(() -> ((TextView) details.findViewById(R.id.jobTitle)).getText().toString().contains("Payroll Specialist"));
    }
}
