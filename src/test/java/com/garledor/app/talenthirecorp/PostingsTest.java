/*
 * Drives the job postings screens end to end through the app's UI, against a server whose tables
 * the tests read back. Most tests open the list from home and click the JP-201 row to reach its
 * detail, then wait for the detail's title to load before acting. An action opens either a dialog
 * or a started activity. Each test then checks the confirmation message, the parameter the app
 * sent and, where something is stored, the changed server record. Activities are followed through
 * the intents they start, so the order of opening, clicking and taking the next intent matters.
 */
package com.garledor.app.talenthirecorp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job postings: the list, its views and filter, applicants, the detail and its actions, matching jobs. */
public class PostingsTest extends AppTest {

    /**
     * Every posting test starts from this home-screen entry, directly or through
     * openJavaDeveloper.
     */
    private JobPostingActivity openPostings() {
        return openFromHome("Job Postings", JobPostingActivity.class);
    }

    /**
     * Clicking the JP-201 row starts the detail activity, which is followed from the list screen;
     * the returned detail already has its title filled.
     */
    private JobDetailsActivity openJavaDeveloper() {
        JobPostingActivity screen = openPostings();
        postingRow(screen, "JP-201").performClick();
        return loaded(next(screen, JobDetailsActivity.class));
    }

    /**
     * The detail fills its title only after its data arrives, so a non-empty jobTitle signals that
     * later views and actions can be read.
     */
    private static JobDetailsActivity loaded(JobDetailsActivity details) {
        waitFor(() -> ((TextView) details.findViewById(R.id.jobTitle)).getText().length() > 0);
        return details;
    }

    @Test
    public void theListShowsTheDefaultViewAndSwitchesViews() {
        JobPostingActivity screen = openPostings();
        ListView list = screen.findViewById(R.id.list_jobPosting);
        // The default view lists three postings; reading a row before they arrive would find
        // nothing.
        waitFor(() -> rows(list) == 3);
        assertEquals("All Jobs", ((TextView) screen.findViewById(R.id.txt_Title_app)).getText().toString());
        // JP-201's pipeline count reads 1, which matches the single pipeline entry opened in the
        // counts test.
        assertEquals("1", ((TextView) postingRow(screen, "JP-201").findViewById(R.id.post_pipeline_count)).getText().toString());
        click(screen, R.id.drawer_btn_left);
        findText(screen.findViewById(R.id.sideMenuLayout), "Active Jobs").performClick();
        // Choosing Active Jobs from the side menu reloads the list to two rows and sends custom_id
        // 3 for that view.
        waitFor(() -> rows(list) == 2);
        assertEquals("3", sent("jobposting", "custom_id"));
        assertEquals("Active Jobs", ((TextView) screen.findViewById(R.id.txt_Title_app)).getText().toString());
    }

    @Test
    public void theFilterSendsTheStateTyped() {
        JobPostingActivity screen = openPostings();
        ListView list = screen.findViewById(R.id.list_jobPosting);
        waitFor(() -> rows(list) == 3);
        click(screen, R.id.btn_actionFilter);
        type(screen, R.id.edit_state, "CO");
        click(screen, R.id.btn_apply_filter);
        // Filtering on state CO leaves one row, and postingRow must still find JP-203 by its code.
        waitFor(() -> rows(list) == 1);
        assertEquals("CO", sent("jobposting", "state"));
        postingRow(screen, "JP-203");
    }

    @Test
    public void theCountsOpenTheApplicantsAndThePipeline() {
        JobPostingActivity screen = openPostings();
        // The applicant count and the pipeline count on the same row open the same activity class
        // with different lists: two applicants here, one pipeline entry below.
        postingRow(screen, "JP-201").findViewById(R.id.post_applicant_count).performClick();
        JobApplicationsActivity applicants = next(screen, JobApplicationsActivity.class);
        ListView list = applicants.findViewById(R.id.list_jobApplications);
        waitFor(() -> rows(list) == 2);
        listRow(list, 0).performClick();
        // The clicked applicant row passes an ApplicantBean under the key application_id, and its
        // applied id is 401.
        Intent application = shadowOf(applicants).getNextStartedActivity();
        assertEquals(JobApplicationActivity.class.getName(), application.getComponent().getClassName());
        assertEquals("401", ((com.garledor.app.talenthire.beans.ApplicantBean) application.getSerializableExtra("application_id")).getJobAppliedId());

        // The second click is made on the same list screen, so that screen must be the one that
        // starts the next activity.
        postingRow(screen, "JP-201").findViewById(R.id.post_pipeline_count).performClick();
        JobApplicationsActivity pipeline = next(screen, JobApplicationsActivity.class);
        ListView pipelineList = pipeline.findViewById(R.id.list_jobApplications);
        waitFor(() -> rows(pipelineList) == 1);
        assertEquals("Priya Shah", ((TextView) listRow(pipelineList, 0).findViewById(R.id.profile_name)).getText().toString());
        assertEquals("Sourced By: Morgan Lee on 2026-11-24", ((TextView) listRow(pipelineList, 0).findViewById(R.id.profile_recruiter)).getText().toString());
    }

    @Test
    public void theDetailShowsThePostingItsDescriptionAndSubmissions() {
        JobDetailsActivity details = openJavaDeveloper();
        assertEquals("JP-201 | Java Developer | AC-11", ((TextView) details.findViewById(R.id.jobTitle)).getText().toString());
        shown(details, "Job Description").performClick();
        Intent description = shadowOf(details).getNextStartedActivity();
        assertEquals("<p>Build services in Java.</p>", description.getStringExtra("description"));
        // Section tabs are switched by calling onClick directly with the tab's view.
        details.onClick(details.findViewById(R.id.itemSubmissions));
        shown(details, "Alex Morgan");
        details.findViewById(R.id.img_profile_resume).performClick();
        Intent resume = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), resume.getComponent().getClassName());
        // Only the end of the resume link is compared, so the check holds whatever comes before
        // the file path.
        assertTrue(resume.getStringExtra("link").endsWith("files/resume_101.pdf"));
    }

    @Test
    public void aStatusChangeIsStoredAndLogged() {
        JobDetailsActivity details = openJavaDeveloper();
        action(details, "Update Status");
        Dialog dialog = dialogWith(R.id.spiner_reason);
        Spinner status = dialog.findViewById(R.id.spiner_reason);
        // The spinner position comes from the order listed here, so OnHold gives index 1 without
        // hard-coding the number.
        status.setSelection(Arrays.asList("Active", "OnHold", "Closed", "Draft").indexOf("OnHold"));
        ((TextView) dialog.findViewById(R.id.txt_comments)).setText("Client paused hiring");
        // Confirming sends status 2 and leaves the server record reading On Hold.
        dialog.findViewById(R.id.btn_disqualify).performClick();
        assertEquals("Job status updated successfully", dialogMessage());
        assertEquals("2", sent("updatejobstatus", "status"));
        assertEquals("On Hold", server.find("jobs", "id", "201").get("status").getAsString());
    }

    @Test
    public void aRowsOptionsChangeThePostingsStatus() {
        JobPostingActivity screen = openPostings();
        ListView list = screen.findViewById(R.id.list_jobPosting);
        waitFor(() -> rows(list) == 3);
        // Settling first lets the row's options icon become visible; the assertion then guarantees
        // the click lands on a shown view.
        settle();
        android.view.View options = postingRow(screen, "JP-201").findViewById(R.id.addoptions);
        assertTrue(options.isShown());
        options.performClick();
        // The options menu is a popup window, so its change-status item is found through the
        // application's latest popup and not through the activity's views.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.itemchangestatus).performClick();
        Dialog dialog = dialogWith(R.id.spiner_reason);
        ((Spinner) dialog.findViewById(R.id.spiner_reason)).setSelection(2);
        ((TextView) dialog.findViewById(R.id.txt_comments)).setText("Client paused hiring");
        dialog.findViewById(R.id.btn_disqualify).performClick();
        assertEquals("Job status updated successfully", dialogMessage());
        assertEquals("2", sent("updatejobstatus", "status"));
        assertEquals("On Hold", server.find("jobs", "id", "201").get("status").getAsString());
    }

    @Test
    public void mailingAPostingSendsTheAddresses() {
        JobDetailsActivity details = openJavaDeveloper();
        action(details, "Mail Job");
        Dialog dialog = dialogWith(R.id.txt_comments);
        ((TextView) dialog.findViewById(R.id.txt_comments)).setText("ann@mail.example, bo@mail.example");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals("Job Shared Successfully", dialogMessage());
        assertEquals("ann@mail.example, bo@mail.example", sent("jobshare", "emailids"));
    }

    @Test
    public void aDeclinedPostingCanBeReopened() {
        JobDetailsActivity details = openJavaDeveloper();
        action(details, "Decline");
        Dialog decline = dialogWith(R.id.spinner_reason);
        // The decline dialog offers three reasons; selecting position 2 sends reason 2.
        assertEquals(3, ((Spinner) decline.findViewById(R.id.spinner_reason)).getCount());
        ((Spinner) decline.findViewById(R.id.spinner_reason)).setSelection(2);
        // The condition is true from the start, so this call waits on no state; it only sits
        // between the selection and typing the comment.
        waitFor(() -> true);
        ((TextView) decline.findViewById(R.id.txt_comments)).setText("Rate below market");
        decline.findViewById(R.id.btn_save).performClick();
        assertEquals("Job declined successfully", dialogMessage());
        assertEquals("2", sent("Save_decline_job", "reason"));
        // After the confirmation, choosing Decline again on the now-declined posting opens the
        // same dialog with its save button reading Reopen, and saving clears is_declined on the
        // server.
        confirmDialog();
        settle();
        action(details, "Decline");
        Dialog reopen = dialogWith(R.id.spinner_reason);
        assertEquals("Reopen", ((TextView) reopen.findViewById(R.id.btn_save)).getText().toString());
        ((TextView) reopen.findViewById(R.id.txt_comments)).setText("Rate agreed");
        reopen.findViewById(R.id.btn_save).performClick();
        assertEquals("Job reopened successfully", dialogMessage());
        assertEquals(0, server.find("jobs", "id", "201").get("is_declined").getAsInt());
    }

    @Test
    public void aNoteAddedShowsInTheNotesTab() {
        JobDetailsActivity details = openJavaDeveloper();
        action(details, "Add Note");
        // Peeking leaves the intent in place so next() can still take it; the intent is kept for
        // returnResult, which answers the detail's request once the note is saved.
        Intent started = shadowOf(details).peekNextStartedActivity();
        AddNoteActivity form = next(details, AddNoteActivity.class);
        Spinner action = form.findViewById(R.id.form_action);
        // The action spinner's choices load after the form opens; position 1 can be selected only
        // once more than one entry exists.
        waitFor(() -> action.getAdapter() != null && action.getAdapter().getCount() > 1);
        action.setSelection(1);
        type(form, R.id.form_note, "Client wants two more profiles");
        click(form, R.id.form_btn_save);
        assertEquals("Note added successfully", dialogMessage());
        confirmDialog();
        // The result is handed back before the Notes tab is opened, and that tab must then list
        // exactly one note.
        returnResult(details, form, started);
        settle();
        details.onClick(details.findViewById(R.id.itemNotes));
        waitFor(() -> rows(details.findViewById(R.id.list_notes)) == 1);
        assertEquals("201", sent("save_job_post_notes", "job_id"));
    }

    @Test
    public void assignmentSendsTeamsApartAndCanBeUndone() {
        JobDetailsActivity details = openJavaDeveloper();
        action(details, "Assigned To");
        Dialog first = dialogWith(R.id.auto_recipients);
        TokenAutoCompleteTextView field = first.findViewById(R.id.auto_recipients);
        // The dialog opens with one token already in it, so adding the team token makes two.
        waitFor(() -> field.getObjects().size() == 1);
        SimpleDataBean team = new SimpleDataBean();
        team.key = "71";
        team.value = "Austin Team";
        field.addObject(team);
        waitFor(() -> field.getObjects().size() == 2);
        first.findViewById(R.id.btn_update).performClick();
        assertEquals("Job Assigned Successfully", dialogMessage());
        // Users and teams go in separate parameters: user id 11 in Assigned_User_ids and team id
        // 71 in team_ids.
        assertEquals("11", sent("save_assigned_to", "Assigned_User_ids"));
        assertEquals("71", sent("save_assigned_to", "team_ids"));
        confirmDialog();

        action(details, "Assigned To");
        Dialog second = dialogWith(R.id.auto_recipients);
        TokenAutoCompleteTextView again = second.findViewById(R.id.auto_recipients);
        waitFor(() -> again.getObjects().size() == 2);
        // Reopening shows both tokens; removing the first one sends an empty user list and leaves
        // the posting with no assigned users on the server.
        again.removeObject(again.getObjects().get(0));
        waitFor(() -> again.getObjects().size() == 1);
        second.findViewById(R.id.btn_update).performClick();
        assertEquals("Job Assigned Successfully", dialogMessage());
        assertEquals("", sent("save_assigned_to", "Assigned_User_ids"));
        assertEquals(0, server.find("jobs", "id", "201").getAsJsonArray("assigned_users").size());
    }

    @Test
    public void theFirstCareerPortalToggleIsSent() {
        JobDetailsActivity details = openJavaDeveloper();
        // The test waits until the switch exists. It starts checked, and turning it off sends 0
        // and stores No.
        waitFor(() -> details.findViewById(R.id.switch_client_approved) != null);
        SwitchCompat shown = details.findViewById(R.id.switch_client_approved);
        assertTrue(shown.isChecked());
        shown.setChecked(false);
        assertEquals("Career portal display updated", dialogMessage());
        assertEquals("0", sent("update_career_status_display", "post_on_careerportal"));
        assertEquals("No", server.find("jobs", "id", "201").get("post_on_carrer_portal").getAsString());
    }

    @Test
    public void anApplicantsMatchingJobsAreSearchedAndOneIsPicked() {
        // This test starts from an applicant's profile and not from the postings list. The
        // matching list shows two jobs until a search on QA leaves one.
        ProfileActivity profile = openProfile(openApplicants(), "Tom Baker");
        action(profile, "Submit to Job");
        MatchingJobsActivity matching = next(profile, MatchingJobsActivity.class);
        ListView jobs = matching.findViewById(R.id.list_jobApplications);
        waitFor(() -> rows(jobs) == 2);
        shown(matching, "Tom Baker");
        type(matching, R.id.searchText, "QA");
        click(matching, R.id.searchButton);
        waitFor(() -> rows(jobs) == 1);
        listRow(jobs, 0).performClick();
        Intent submit = shadowOf(matching).getNextStartedActivity();
        assertEquals(SubmitJobApplicantActivity.class.getName(), submit.getComponent().getClassName());
        // The picked row passes job id 202 and applicant id 103 as string extras.
        assertEquals("202", submit.getStringExtra("job_id"));
        assertEquals("103", submit.getStringExtra("applicant_id"));
    }

    @Test
    public void aPushedPostingOpensByIdAndSubmitsAnApplicant() {
        signIn();
        // A notification intent of type JOB_POST for id 202, marked as foreground, goes through
        // the redirect activity, which opens that posting's detail directly.
        Intent push = new Intent().putExtra("type", GcmIntentService.JOB_POST).putExtra("id", "202").putExtra("isAppForeground", true);
        FcmNotificationRedirectActivity redirect = launch(FcmNotificationRedirectActivity.class, push);
        JobDetailsActivity details = loaded(next(redirect, JobDetailsActivity.class));
        settle();
        action(details, "Submit Applicant");
        Intent submit = shadowOf(details).getNextStartedActivity();
        assertEquals(JobApplicantSubmissionActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("202", submit.getStringExtra("job_id"));
    }
}
