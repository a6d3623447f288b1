package com.garledor.app.talenthirecorp;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One applicant's application to one job, opened from a posting's applicants. */
public class ApplicationTest extends AppTest {

    /**
     * Looks the record up afresh on each call, so it reflects writes the app made during the test.
     */
    private JsonObject submission() {
        return server.find("submissions", "id", "401");
    }

    @Test
    public void theApplicationShowsItsSubmissionAndSections() {
        JobApplicationActivity application = openAlexForJava();
        assertEquals("Status : Submitted", ((TextView) application.findViewById(R.id.profile_status)).getText().toString());
        shown(application, "Java Developer");
        // Tapping the education section shows the degree stored for the applicant.
        application.findViewById(R.id.itemEducation).performClick();
        shown(application, "B.Sc. Computer Science");
    }

    @Test
    public void anApplicationOpensByItsIdAloneAsAPushOpensIt() {
        // Signs in without going through a job posting, then launches the screen with only an
        // application_id extra; the name appears only after the screen has loaded the submission
        // by that id.
        signIn();
        JobApplicationActivity application = launch(JobApplicationActivity.class,
                new Intent(app(), JobApplicationActivity.class).putExtra("application_id", "401"));
        waitFor(() -> ((TextView) application.findViewById(R.id.profile_name)).getText().toString().equals("Alex Morgan"));
        shown(application, "Java Developer");
    }

    @Test
    public void theStatusChangesAndTheNextChoiceIsForTheNewStatus() {
        JobApplicationActivity application = openAlexForJava();
        click(application, R.id.profile_status);
        // Opening the status dialog asks get_profile_status for the choices that follow the
        // current status, here status_id 1.
        Dialog dialog = dialogWith(R.id.spiner_reason);
        assertEquals("1", sent("get_profile_status", "status_id"));
        ((Spinner) dialog.findViewById(R.id.spiner_reason)).setSelection(1);
        ((TextView) dialog.findViewById(R.id.txt_comments)).setText("Client liked the CV");
        // btn_disqualify is this dialog's submit button even though the dialog changes the status.
        dialog.findViewById(R.id.btn_disqualify).performClick();
        assertEquals("Status updated", dialogMessage());
        confirmDialog();
        assertEquals("Interview Scheduled", submission().get("status").getAsString());
        assertEquals("Status : Interview Scheduled", ((TextView) application.findViewById(R.id.profile_status)).getText().toString());
        // Reopening the dialog must now send status_id 3, which shows that the choices follow the
        // updated status and not the one loaded when the screen opened.
        click(application, R.id.profile_status);
        dialogWith(R.id.spiner_reason);
        assertEquals("3", sent("get_profile_status", "status_id"));
    }

    @Test
    public void theApplicantIsDisqualifiedWithAReasonThenRemoved() {
        JobApplicationActivity application = openAlexForJava();
        action(application, "Disqualify");
        Dialog dialog = dialogWith(R.id.spiner_disqualify);
        ((Spinner) dialog.findViewById(R.id.spiner_disqualify)).setSelection(1);
        // Picking a disqualify category loads its reasons into spiner_reason, so the test settles
        // and waits for three entries before choosing one.
        settle();
        Spinner reason = dialog.findViewById(R.id.spiner_reason);
        waitFor(() -> reason.getAdapter().getCount() == 3);
        // Reason position 2 is stored as rejection_id 12, as checked below.
        reason.setSelection(2);
        settle();
        ((TextView) dialog.findViewById(R.id.txt_comments)).setText("Only two years of Java");
        dialog.findViewById(R.id.btn_disqualify).performClick();
        assertEquals("Applicant disqualified", dialogMessage());
        assertEquals("12", submission().get("rejection_id").getAsString());

        confirmDialog();
        action(application, "Remove");
        // Remove first asks for confirmation in a text dialog; its OK button sends the deletion.
        dialogWith(R.id.text).findViewById(R.id.btn_Dialog_ok).performClick();
        // Polls the server until submission 401 is gone, since the deletion finishes after the
        // click.
        waitFor(() -> server.find("submissions", "id", "401") == null);
        // A second text dialog reports the removal, and its OK button leaves for the job posting
        // screen.
        Dialog removed = dialogWith(R.id.text);
        waitFor(() -> ((TextView) removed.findViewById(R.id.text)).getText().toString().equals("Applicant removed from the job"));
        removed.findViewById(R.id.btn_Dialog_ok).performClick();
        assertEquals(JobPostingActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theApplicantIsMailedAndSentAJobAndTheProfileIsShared() {
        JobApplicationActivity application = openAlexForJava();
        action(application, "Send Mail");
        Dialog mail = dialogWith(R.id.txt_subject);
        ((TextView) mail.findViewById(R.id.txt_subject)).setText("Next steps");
        mail.findViewById(R.id.btn_save).performClick();
        assertEquals("Mailed Successfully", dialogMessage());
        assertEquals("101", sent("sendmail", "applicant_id"));
        confirmDialog();

        action(application, "Share Job");
        // Share Job reuses the spiner_reason dialog to pick a job; position 1 is the job sent with
        // applicant_id 101.
        Dialog jobs = dialogWith(R.id.spiner_reason);
        ((Spinner) jobs.findViewById(R.id.spiner_reason)).setSelection(1);
        jobs.findViewById(R.id.btn_disqualify).performClick();
        assertEquals("Job Shared Successfully", dialogMessage());
        assertEquals("101", sent("shareJob", "applicant_id"));
        confirmDialog();

        action(application, "Share Profile");
        Intent share = shadowOf(application).getNextStartedActivity();
        assertEquals(ProfileShare.class.getName(), share.getComponent().getClassName());
        // The applicant id travels as an int extra, so 0 here would mean the extra was missing.
        assertEquals(101, share.getIntExtra("applicantID", 0));
    }

    @Test
    public void aNoteIsAddedToTheApplicationAndDeleted() {
        JobApplicationActivity application = openAlexForJava();
        action(application, "Add Note");
        ApplicantProfileAddNoteActivity form = next(application, ApplicantProfileAddNoteActivity.class);
        Spinner actionSpinner = form.findViewById(R.id.form_action);
        // Waits until the action choices have arrived, more than one entry, before picking
        // position 2.
        waitFor(() -> actionSpinner.getAdapter() != null && actionSpinner.getAdapter().getCount() > 1);
        actionSpinner.setSelection(2);
        type(form, R.id.form_note, "Second round on Friday");
        click(form, R.id.form_btn_save);
        assertEquals("Note saved", dialogMessage());
        confirmDialog();
        // Position 2 is stored as the action Meeting on the second note, index 1, after the note
        // already seeded.
        assertEquals("Meeting", submission().getAsJsonArray("notes").get(1).getAsJsonObject().get("action").getAsString());

        // Cycling the application through pause, stop, restart and resume after the form is done
        // must show both notes.
        lifecycle(application).pause().stop().restart().resume();
        settle();
        application.findViewById(R.id.itemNotes).performClick();
        ListView notes = application.findViewById(R.id.list_notes);
        waitFor(() -> rows(notes) == 2);
        // img_option2 on the first note row deletes it, leaving one note on the server.
        listRow(notes, 0).findViewById(R.id.img_option2).performClick();
        assertEquals("Note deleted", dialogMessage());
        assertEquals(1, submission().getAsJsonArray("notes").size());
        // The application shows again, with the note gone.
        waitFor(() -> ((TextView) application.findViewById(R.id.profile_name)).getText().toString().equals("Alex Morgan"));
        application.findViewById(R.id.itemNotes).performClick();
        ListView left = application.findViewById(R.id.list_notes);
        waitFor(() -> rows(left) == 1);
    }

    @Test
    public void aCommentIsAddedAndRepliedTo() {
        JobApplicationActivity application = openAlexForJava();
        action(application, "Add Comment");
        // Peeking leaves the intent queued so next can still launch it, and the peeked intent is
        // kept for returnResult.
        Intent started = shadowOf(application).peekNextStartedActivity();
        AddCommentsActivity comment = next(application, AddCommentsActivity.class);
        type(comment, R.id.edit_addComments, "Available from January");
        click(comment, R.id.btn_tickBtn);
        assertEquals("Comment added successfully", dialogMessage());
        confirmDialog();
        // Hands the comment screen's result back to the application, which then shows the new
        // comment.
        returnResult(application, comment, started);
        shown(application, "Available from January");

        // Starts from the seeded comment's text to reach a comment_reply button and taps it; the
        // reply screen receives parent_id 501.
        tap(findText(application.findViewById(R.id.data_applicationDetails), "Strong Java background").getRootView()
                .findViewById(R.id.comment_reply));
        Intent reply = shadowOf(application).peekNextStartedActivity();
        assertEquals("501", reply.getStringExtra("parent_id"));
        AddCommentsActivity replying = next(application, AddCommentsActivity.class);
        type(replying, R.id.edit_addComments, "Agreed");
        click(replying, R.id.btn_tickBtn);
        assertEquals("Comment replied successfully", dialogMessage());
        confirmDialog();
        returnResult(application, replying, reply);
        shown(application, "Agreed");
    }

    @Test
    public void theApplicantIsCalledAndHisLinksOpen() {
        JobApplicationActivity application = openAlexForJava();
        click(application, R.id.img_profile_call);
        assertEquals(Intent.ACTION_DIAL, shadowOf(application).getNextStartedActivity().getAction());
        click(application, R.id.imageView_linedIn);
        assertEquals(com.garledor.app.android.linkedin.LinkedInWebViewActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        click(application, R.id.itemSubmission);
        ((android.view.View) shown(application, "Resume").getParent()).findViewById(R.id.text_job_req_skills).performClick();
        Intent resume = shadowOf(application).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), resume.getComponent().getClassName());
    }
}
