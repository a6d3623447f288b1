/*
 * Exercises submitting applicants and the work that follows on a bench submission.
 * `openSubmissionsOfJavaDeveloper` goes through Job Postings into JP-201 and its applicant picker.
 * The first test fills the submission form, attaches a résumé file picked from the device and
 * checks the server's `submissions` table, the uploaded bytes and the application screen.
 * `openBenchSubmission` goes through Talent Bench into Tom Baker's record and uses `collect` to
 * find a submission link by its label. The remaining tests change status, confirm, schedule
 * interviews, add notes and share a job, then check `bench_submissions` or request parameters.
 */
package com.garledor.app.talenthirecorp;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.SimpleDataBean;
import com.garledor.app.talenthire.widget.TokenAutoCompleteTextView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Submitting applicants to a job: the tabs of applicants, the submission form and its résumé. */
public class SubmissionsTest extends AppTest {

    /**
     * Waits for the three postings and opens JP-201. It also waits for the job title to be filled
     * before choosing "Submit Applicant", so the action is taken on a loaded job.
     */
    private JobApplicantSubmissionActivity openSubmissionsOfJavaDeveloper() {
        JobPostingActivity postings = openFromHome("Job Postings", JobPostingActivity.class);
        ListView list = postings.findViewById(R.id.list_jobPosting);
        waitFor(() -> rows(list) == 3);
        settle();
        postingRow(postings, "JP-201").performClick();
        JobDetailsActivity details = next(postings, JobDetailsActivity.class);
        waitFor(() -> ((TextView) details.findViewById(R.id.jobTitle)).getText().length() > 0);
        settle();
        action(details, "Submit Applicant");
        return next(details, JobApplicantSubmissionActivity.class);
    }

    @Test
    public void anApplicantIsPickedAndSubmittedWithAResumeFromTheDevice() throws Exception {
        JobApplicantSubmissionActivity picker = openSubmissionsOfJavaDeveloper();
        // The list stands in the first tab's page, made once the tabs are loaded.
        waitFor(() -> picker.findViewById(R.id.list_applicants) != null && rows(picker.findViewById(R.id.list_applicants)) == 1);
        ListView applicants = picker.findViewById(R.id.list_applicants);
        shown(picker, "Java Developer");
        listRow(applicants, 0).performClick();
        SubmitJobApplicantActivity form = next(picker, SubmitJobApplicantActivity.class);
        Spinner currency = form.findViewById(R.id.spinner_currency);
        waitFor(() -> currency.getAdapter() != null);
        // The three spinners' defaults are joined into one string, so a single assertion covers
        // currency, period and employment type.
        assertEquals("default currency, period and employment type", "USD Hourly Contract",
                text(currency) + " " + text(form.findViewById(R.id.spinner_period)) + " " + text(form.findViewById(R.id.spinner_empType)));

        click(form, R.id.dateAvailable);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePickerDialog` months count from zero, so month 0 is January.
        date.updateDate(2027, 0, 11);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(form, R.id.bill_rate, "101");
        type(form, R.id.editText_comments, "Strong on Spring");
        TokenAutoCompleteTextView recipients = form.findViewById(R.id.auto_recipients);
        // Adds the first suggestion from the recipients adapter as a token, without typing.
        recipients.addObject(recipients.getAdapter().getItem(0));

        // The file gets known bytes so the upload can be compared byte for byte at the end.
        File resume = File.createTempFile("resume", ".pdf");
        Files.write(resume.toPath(), "%PDF my resume".getBytes(StandardCharsets.UTF_8));
        // The storage permission is granted before the pick is started.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(form, R.id.select_resume);
        // The attachment dialog's first row leads to a second dialog, whose SD-card option starts
        // a picker for a result.
        ListView attachments = dialogWith(R.id.receipientList).findViewById(R.id.receipientList);
        listRow(attachments, 0).performClick();
        dialogWith(R.id.txt_sdCard).findViewById(R.id.txt_sdCard).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // Sends back the temporary file's URI as the picker's result, as if the user had chosen
        // it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(resume)));
        // After the pick, the résumé button shows the file's name.
        assertEquals(resume.getName(), ((TextView) form.findViewById(R.id.select_resume)).getText().toString());

        click(form, R.id.submitJobApplicantBtn);
        assertEquals("Applicant submitted successfully", dialogMessage());
        // The new submission is the last entry of the server's `submissions` table.
        JsonObject submission = server.table("submissions").get(server.table("submissions").size() - 1).getAsJsonObject();
        // The submission links job 201 and applicant 103.
        assertEquals("201 103", submission.get("job_id").getAsString() + " " + submission.get("applicant_id").getAsString());
        JsonObject applied = submission.getAsJsonObject("detail").getAsJsonObject("JobSeekerAppliedJob");
        assertEquals("101", applied.get("bill_rate").getAsString());
        assertEquals("2", applied.get("employmnet_type").getAsString());
        // The server keeps the upload under the name stored in the submission's `resume` field,
        // and it must match the file's bytes exactly.
        assertArrayEquals(Files.readAllBytes(resume.toPath()), server.files.get(submission.get("resume").getAsString()));

        // The application shows what the form saved, and who submitted it.
        confirmDialog();
        // The application is opened directly by the new submission's id. Its screen shows the
        // stored date string as it is, the rate, the comment and the submitter's name.
        JobApplicationActivity application = launch(JobApplicationActivity.class,
                new Intent().putExtra("application_id", submission.get("id").getAsString()));
        shown(application, applied.get("date_of_available").getAsString());
        shown(application, "101");
        shown(application, "Strong on Spring");
        shown(application, "Dana Reed");
    }

    private static String text(Spinner spinner) {
        // Reads the text of the spinner's selected view. This assumes the selection is shown as a
        // `TextView` and has been laid out.
        return ((TextView) spinner.getSelectedView()).getText().toString();
    }

    /** Tom's bench record, its submissions section, and the submission linked as named. */
    private SubmissionDetailActivity openBenchSubmission(String linkLabel, int index) {
        // The bench holds one record. The test waits for Tom Baker's name on the details screen
        // before opening the submissions section, then taps the link at `index` among those with
        // this label.
        TalentBenchActivity bench = openFromHome("Talent Bench", TalentBenchActivity.class);
        ListView list = bench.findViewById(R.id.list_jobPosting);
        waitFor(() -> rows(list) == 1);
        listRow(list, 0).performClick();
        TalentBenchDetailsActivity details = next(bench, TalentBenchDetailsActivity.class);
        waitFor(() -> ((TextView) details.findViewById(R.id.profile_name)).getText().toString().equals("Tom Baker"));
        settle();
        details.findViewById(R.id.itemSubmissions).performClick();
        java.util.List<TextView> links = new java.util.ArrayList<>();
        // Links are gathered in layout order, so `index` 0 is the first link shown. If no link has
        // the label, the list is empty and `get` throws.
        collect(details.findViewById(R.id.data_applicationDetails), linkLabel, links);
        links.get(index).performClick();
        SubmissionDetailActivity submission = next(details, SubmissionDetailActivity.class);
        // The submission screen is ready once it shows the same consultant's name.
        waitFor(() -> ((TextView) submission.findViewById(R.id.profile_name)).getText().toString().equals("Tom Baker"));
        settle();
        return submission;
    }

    /**
     * Depth-first walk that visits children in index order and adds each `TextView` whose whole
     * text equals `text`. Any view that is neither a match nor a `ViewGroup` is ignored.
     */
    private static void collect(android.view.View view, String text, java.util.List<TextView> into) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            into.add((TextView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text, into);
            }
        }
    }

    @Test
    public void aBenchSubmissionOpensWithItsNotesAndItsStatusChanges() {
        // The first "Click Here" link opens submission 951.
        SubmissionDetailActivity submission = openBenchSubmission("Click Here", 0);
        submission.findViewById(R.id.itemNotes).performClick();
        // The notes and task manager items switch one shared section, whose title changes to
        // match.
        assertEquals("NOTES", ((TextView) submission.findViewById(R.id.notestitle)).getText().toString());
        submission.findViewById(R.id.itemTaskManager).performClick();
        assertEquals("TASK MANAGER", ((TextView) submission.findViewById(R.id.notestitle)).getText().toString());

        action(submission, "Update Status");
        android.app.Dialog dialog = dialogWith(R.id.spiner_reason);
        Spinner statuses = dialog.findViewById(R.id.spiner_reason);
        // Position 1 of the status spinner is stored as "Client Review". The dialog's submit
        // button has the id `btn_disqualify`.
        statuses.setSelection(1);
        dialog.findViewById(R.id.btn_disqualify).performClick();
        assertEquals("Status updated", dialogMessage());
        assertEquals("Client Review", server.find("bench_submissions", "id", "951").get("status").getAsString());
    }

    @Test
    public void aJobBoardSubmissionIsConfirmed() {
        // The "Dice" link opens submission 953.
        SubmissionDetailActivity submission = openBenchSubmission("Dice", 0);
        action(submission, "Confirm");
        // `peekNextStartedActivity` leaves the intent queued so `next()` can still take it. The
        // intent is kept for `returnResult` later.
        Intent started = shadowOf(submission).peekNextStartedActivity();
        ConfirmedActivity form = next(submission, ConfirmedActivity.class);
        Spinner currency = form.findViewById(R.id.spinner_currency);
        waitFor(() -> currency.getAdapter() != null);
        click(form, R.id.edit_start_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(form, R.id.edit_end_date);
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 5 is June, which makes up the stored end date checked below.
        end.updateDate(2027, 5, 30);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        type(form, R.id.bill_rate, "82");
        currency.setSelection(1);
        ((Spinner) form.findViewById(R.id.spinner_empType)).setSelection(2);
        ((Spinner) form.findViewById(R.id.spinner_tax_term)).setSelection(2);
        click(form, R.id.form_btn_save);
        assertEquals("Confirmation details saved", dialogMessage());
        JsonObject confirmed = server.find("bench_submissions", "id", "953").getAsJsonObject("confirmation");
        // The rate, the tax term chosen at spinner position 2 and the end date are checked in one
        // string.
        assertEquals("82 C2C 6/30/2027", confirmed.get("confirm_rate").getAsString() + " " + confirmed.get("tax_term").getAsString()
                + " " + confirmed.get("end_date").getAsString());
        confirmDialog();
        // The form's result goes back to the submission screen, and pause and resume run its
        // lifecycle. Each poll taps the confirmation section again, so it is rebuilt until it
        // shows "C2C".
        returnResult(submission, form, started);
        lifecycle(submission).pause().resume();
        waitFor(() -> {
            submission.findViewById(R.id.itemConfirmationDetails).performClick();
            return findText(submission.findViewById(R.id.data_applicationDetails), "C2C") != null;
        });
    }

    @Test
    public void aBenchSubmissionInterviewIsScheduledRescheduledAndCancelled() {
        SubmissionDetailActivity submission = openBenchSubmission("Click Here", 0);
        action(submission, "Schedule Interview");
        Intent started = shadowOf(submission).peekNextStartedActivity();
        ScheduleInterviewActivity form = next(submission, ScheduleInterviewActivity.class);
        Spinner modes = form.findViewById(R.id.spiner_interviewMode);
        Spinner zones = form.findViewById(R.id.spiner_timeZone);
        com.garledor.app.talenthire.views.ContactsCompletionView interviewers = form.findViewById(R.id.autoCompleteTextView_interviewers);
        // The form is filled only after both spinners have more than their first entry and
        // interviewer suggestions exist.
        waitFor(() -> modes.getCount() > 1 && zones.getCount() > 1 && interviewers.getAdapter() != null && interviewers.getAdapter().getCount() > 0);
        modes.setSelection(2);
        zones.setSelection(1);
        // Runs the tasks queued on the main looper, so work triggered by the two selections is
        // done before typing starts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        type(form, R.id.edit_venue, "Suite 400");
        interviewers.addObject((com.garledor.app.talenthire.beans.ReasonBean) interviewers.getAdapter().getItem(0));
        click(form, R.id.edit_interviewdate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2027, 0, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(form, R.id.edit_interviewtime);
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the time to 11:00 before accepting the picker.
        time.updateTime(11, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(form, R.id.btn_reschedule);
        assertEquals("Interview Scheduled Successfully ", dialogMessage());
        // The interview object is fetched once and asserted again after the reschedule and the
        // cancel. Those checks pass only if the server changes this same object.
        JsonObject interview = server.find("bench_submissions", "id", "951").getAsJsonArray("interviews").get(0).getAsJsonObject();
        assertEquals("1/12/2027 Scheduled 11", interview.get("date").getAsString() + " " + interview.get("status").getAsString() + " " + interview.get("interviewers").getAsString());
        confirmDialog();
        returnResult(submission, form, started);
        lifecycle(submission).pause().resume();

        ListView tasks = submission.findViewById(R.id.list_notes);
        // Each poll taps Task Manager again until the scheduled interview is listed as one task.
        waitFor(() -> {
            submission.findViewById(R.id.itemTaskManager).performClick();
            return rows(tasks) == 1;
        });
        // The first option of the task reopens the scheduling form, filled from the stored
        // interview. The test waits until venue and mode show the saved values.
        listRow(tasks, 0).findViewById(R.id.img_option1).performClick();
        ScheduleInterviewActivity again = next(submission, ScheduleInterviewActivity.class);
        waitFor(() -> ((TextView) again.findViewById(R.id.edit_venue)).getText().toString().equals("Suite 400")
                && ((Spinner) again.findViewById(R.id.spiner_interviewMode)).getSelectedItemPosition() == 2);
        settle();
        ((TextView) again.findViewById(R.id.edit_interviewtime)).setText("02:00 PM");
        click(again, R.id.btn_reschedule);
        assertEquals("Interview Scheduled Successfully ", dialogMessage());
        // The reschedule changes the time and keeps the venue on the same stored interview.
        assertEquals("02:00 PM Suite 400", interview.get("time").getAsString() + " " + interview.get("venue").getAsString());
        confirmDialog();

        // The second option of the task cancels the interview, and its status becomes "Cancelled".
        listRow(tasks, 0).findViewById(R.id.img_option2).performClick();
        assertEquals("Interview has been cancelled", dialogMessage());
        assertEquals("Cancelled", interview.get("status").getAsString());
    }

    @Test
    public void aNoteIsAddedToABenchSubmissionAndDeleted() {
        // The second "Click Here" link opens submission 952.
        SubmissionDetailActivity submission = openBenchSubmission("Click Here", 1);
        action(submission, "Add Note");
        Intent started = shadowOf(submission).peekNextStartedActivity();
        AddNoteActivity form = next(submission, AddNoteActivity.class);
        Spinner action = form.findViewById(R.id.form_action);
        waitFor(() -> action.getAdapter() != null && action.getAdapter().getCount() > 1);
        // Position 2 of the action spinner shows later as "Action - Meeting" under the note text.
        action.setSelection(2);
        type(form, R.id.form_note, "Client wants a call");
        click(form, R.id.form_btn_save);
        assertEquals("Note saved", dialogMessage());
        // The save request names the submission through `requirement_submission_id`.
        assertEquals("952", sent("save_submissions_notes", "requirement_submission_id"));
        confirmDialog();
        returnResult(submission, form, started);
        lifecycle(submission).pause().resume();
        ListView notes = submission.findViewById(R.id.list_notes);
        // The notes section is tapped on each poll until the saved note is listed.
        waitFor(() -> {
            submission.findViewById(R.id.itemNotes).performClick();
            return rows(notes) == 1;
        });
        shown(submission, "Client wants a call\nAction - Meeting");
        listRow(notes, 0).findViewById(R.id.img_option2).performClick();
        assertEquals("Note deleted", dialogMessage());
        // Deleting the only note leaves submission 952 with an empty notes array.
        assertEquals(0, server.find("bench_submissions", "id", "952").getAsJsonArray("notes").size());
    }

    @Test
    public void aJobIsSharedWithTheConsultantFromASubmission() {
        SubmissionDetailActivity submission = openBenchSubmission("Click Here", 0);
        action(submission, "Share Job");
        android.app.Dialog share = dialogWith(R.id.edit_autocomplete);
        android.widget.AutoCompleteTextView jobs = share.findViewById(R.id.edit_autocomplete);
        // The share dialog's job field is used only once its adapter offers the two jobs.
        waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getCount() == 2);
        // The tap on a suggestion: the drop-down list shows the adapter's rows.
        ListView suggestions = new ListView(submission);
        suggestions.setAdapter(jobs.getAdapter());
        // Calls the field's item listener directly with position 1, the second job, using the new
        // list as parent. This stands for tapping a suggestion.
        jobs.getOnItemClickListener().onItemClick(suggestions, null, 1, 1);
        share.findViewById(R.id.btn_disqualify).performClick();
        assertEquals("Job Shared Successfully", dialogMessage());
        // The share request pairs applicant 103 with job 202, the job picked at position 1.
        assertEquals("103 202", sent("shareJob", "applicant_id") + " " + sent("shareJob", "jobs_list_id"));
    }
}
