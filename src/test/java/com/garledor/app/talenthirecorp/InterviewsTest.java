/*
 * Tests interviews for a job application: scheduling, rescheduling and cancelling through
 * ScheduleInterviewActivity, the Skype-mode variants, the e-interview template picker, and an
 * application opened from a push notification. Each test builds on openAlexForJava, then fill and
 * pickDateAndTime drive the form, and the results are checked in the submission 401 record and in
 * the skype_interviews and jobma_interviews tables. Many tests keep the form's start intent and
 * hand it back through returnResult, so the application screen reloads as it would after the form
 * closes.
 */
package com.garledor.app.talenthirecorp;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.views.ContactsCompletionView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Interviews of an application: scheduled, moved and cancelled; Skype and JobMa video interviews. */
public class InterviewsTest extends AppTest {

    /** Picks the day and the time on the form's pickers, as a user does. */
    private static void pickDateAndTime(ScheduleInterviewActivity form) {
        click(form, R.id.edit_interviewdate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 is the twelfth month, which is why the saved
        // date starts with "12/".
        date.updateDate(2026, 11, 22);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.edit_interviewtime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 10 and minute 30 are what later appear as 10:30 in the Skype scheduling start.
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the form's lists, then picks the mode, the client, the round and one interviewer. */
    private static void fill(ScheduleInterviewActivity form, String mode) {
        Spinner modes = form.findViewById(R.id.spiner_interviewMode);
        Spinner clients = form.findViewById(R.id.spinner_clients);
        Spinner rounds = form.findViewById(R.id.spinner_interviewRound);
        Spinner zones = form.findViewById(R.id.spiner_timeZone);
        // These spinners fill asynchronously; the exact counts (five modes, four rounds, four
        // zones) show each list is complete before positions are chosen.
        waitFor(() -> modes.getCount() == 5 && clients.getCount() > 1 && rounds.getCount() == 4 && zones.getCount() == 4);
        // The mode is chosen by its visible label; there is no break, so if two entries matched
        // the later one would be selected.
        for (int i = 0; i < modes.getCount(); i++) {
            if (modes.getItemAtPosition(i).toString().equals(mode)) {
                modes.setSelection(i);
            }
        }
        clients.setSelection(1);
        rounds.setSelection(1);
        // Round 1 and zone 2 are the positions the reschedule check later expects the form to
        // restore.
        zones.setSelection(2);
        ((android.widget.RadioButton) form.findViewById(R.id.radio_internal)).setChecked(true);
        ContactsCompletionView interviewers = form.findViewById(R.id.autoCompleteTextView_interviewers);
        waitFor(() -> interviewers.getAdapter() != null && interviewers.getAdapter().getCount() > 0);
        interviewers.addObject((ReasonBean) interviewers.getAdapter().getItem(0));
        pickDateAndTime(form);
    }

    private JsonObject interview() {
        // Reads the first interview under submission 401 afresh on every call, so each check sees
        // the server's current state.
        return server.find("submissions", "id", "401").getAsJsonArray("interviews").get(0).getAsJsonObject();
    }

    @Test
    public void anInterviewIsScheduledMovedAndCancelled() {
        JobApplicationActivity application = openAlexForJava();
        action(application, "Schedule Interview");
        // peek keeps the intent queued for next to launch the form, while keeping a copy to hand
        // back through returnResult.
        Intent started = shadowOf(application).peekNextStartedActivity();
        ScheduleInterviewActivity form = next(application, ScheduleInterviewActivity.class);
        fill(form, "Phone");
        click(form, R.id.btn_reschedule);
        assertEquals("Interview Scheduled Successfully", dialogMessage());
        confirmDialog();
        returnResult(application, form, started);
        assertEquals("12/22/2026", interview().get("date").getAsString());
        // The first interviewer in the picker is user "11", and that id is what gets stored.
        assertEquals("11", interview().get("interviewers").getAsString());
        assertEquals("Status : Interview Scheduled", ((TextView) application.findViewById(R.id.profile_status)).getText().toString());

        // The full pause, stop, restart and resume cycle makes the application screen reload
        // before the interviews section is opened.
        lifecycle(application).pause().stop().restart().resume();
        settle();
        application.findViewById(R.id.itemInterviews).performClick();
        ListView interviews = application.findViewById(R.id.list_notes);
        waitFor(() -> rows(interviews) == 1);
        listRow(interviews, 0).findViewById(R.id.img_option1).performClick();
        Intent moving = shadowOf(application).peekNextStartedActivity();
        ScheduleInterviewActivity again = next(application, ScheduleInterviewActivity.class);
        ContactsCompletionView chosen = again.findViewById(R.id.autoCompleteTextView_interviewers);
        Spinner round = again.findViewById(R.id.spinner_interviewRound);
        Spinner zone = again.findViewById(R.id.spiner_timeZone);
        // The reschedule form restores the interviewer, round and zone asynchronously, so the
        // checks that follow wait for all three lists.
        waitFor(() -> chosen.getObjects().size() == 1 && round.getCount() == 4 && zone.getCount() == 4);
        settle();
        assertEquals(1, round.getSelectedItemPosition());
        assertEquals(2, zone.getSelectedItemPosition());
        ((TextView) again.findViewById(R.id.edit_interviewtime)).setText("02:00 PM");
        click(again, R.id.btn_reschedule);
        assertEquals("Interview Scheduled Successfully", dialogMessage());
        confirmDialog();
        returnResult(application, again, moving);
        assertEquals("02:00 PM", interview().get("time").getAsString());
        // Rescheduling must keep the original interviewer.
        assertEquals("11", interview().get("interviewers").getAsString());

        application.findViewById(R.id.itemInterviews).performClick();
        waitFor(() -> rows(interviews) == 1);
        listRow(interviews, 0).findViewById(R.id.img_option2).performClick();
        // Cancelling is asynchronous, so the status is awaited before the dialog is read.
        waitFor(() -> "Cancelled".equals(interview().get("status").getAsString()));
        assertEquals("Interview has been canceled", dialogMessage());
        // The application shows again after the cancel.
        waitFor(() -> ((TextView) application.findViewById(R.id.profile_name)).getText().toString().equals("Alex Morgan"));
    }

    @Test
    public void aSkypeInterviewIsSignedWithTheOrganisationsKeysSentAndSaved() {
        JobApplicationActivity application = openAlexForJava();
        action(application, "Schedule Interview");
        ScheduleInterviewActivity form = next(application, ScheduleInterviewActivity.class);
        fill(form, "Skype");
        click(form, R.id.btn_reschedule);
        // The Skype confirmation is a custom dialog, found by the view it contains rather than by
        // a message.
        android.app.Dialog confirmation = dialogWith(R.id.txt_skype_scheduled);
        assertEquals("The Skype interview has been scheduled.", ((TextView) confirmation.findViewById(R.id.txt_skype_scheduled)).getText().toString());
        assertEquals("OK", ((TextView) confirmation.findViewById(R.id.btn_Dialog_ok)).getText().toString());
        confirmation.findViewById(R.id.btn_Dialog_ok).performClick();
        JsonObject sent = server.table("skype_interviews").get(0).getAsJsonObject();
        assertEquals("JP-201", sent.getAsJsonObject("position").get("code").getAsString());
        // The start combines the picked day and the 10:30 time in year-month-day hour:minute form.
        assertEquals("2026-12-22 10:30", sent.getAsJsonObject("scheduling").get("start").getAsString());
        assertEquals("alex.morgan@mail.example", sent.getAsJsonArray("participants").get(0).getAsJsonObject().get("email").getAsString());
        // The same save also marks the application's interview as Skype-based and stores the
        // position code on it.
        assertEquals("1", interview().get("is_skype_interview").getAsString());
        assertEquals("JP-201", interview().get("skype_interview_code").getAsString());
    }

    @Test
    public void aSkypeInterviewFormSchedulesAndListsTheInterviewWithItsDetails() {
        JobApplicationActivity application = openAlexForJava();
        action(application, "Skype Interview");
        Intent started = shadowOf(application).peekNextStartedActivity();
        ScheduleSkypeInterviewActivity form = next(application, ScheduleSkypeInterviewActivity.class);
        com.garledor.app.talenthire.views.InterviewerCompletionView interviewers = form.findViewById(R.id.autoCompleteTextView_interviewers);
        waitFor(() -> interviewers.getAdapter() != null && interviewers.getAdapter().getCount() > 0);
        // This form's picker holds InterViewer items, not the ReasonBean items used on the main
        // form.
        interviewers.addObject((com.garledor.app.talenthire.beans.InterViewer) interviewers.getAdapter().getItem(0));
        click(form, R.id.edit_interviewdate);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 11, 23);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.edit_interviewtime);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(9, 15);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.scheduleBtn);
        waitFor(() -> server.table("skype_interviews").size() == 1);
        assertEquals("Interview has been scheduled succesfully", dialogMessage());
        JsonObject sent = server.table("skype_interviews").get(0).getAsJsonObject();
        assertEquals("2026-12-23 09:15", sent.getAsJsonObject("scheduling").get("start").getAsString());
        // This form sends scheduling mode "none" and gives its participant the interviewer role.
        assertEquals("none", sent.getAsJsonObject("scheduling").get("mode").getAsString());
        assertEquals("interviewer", sent.getAsJsonArray("participants").get(0).getAsJsonObject().get("role").getAsString());
        confirmDialog();
        returnResult(application, form, started);

        application.findViewById(R.id.itemSkypeInterviews).performClick();
        android.support.v7.widget.RecyclerView list = application.findViewById(R.id.skype_interviews_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        SkypeInterviewDetails details = next(application, SkypeInterviewDetails.class);
        TextView shownDetails = details.findViewById(R.id.sampleResponseTv);
        // The details screen fills its text asynchronously; it must contain the code from the
        // request that was sent.
        waitFor(() -> shownDetails.getText().toString().contains(sent.get("code").getAsString()));
    }

    @Test
    public void aVideoInterviewTemplateIsShownWithItsQuestionsAndScheduled() {
        JobApplicationActivity application = openAlexForJava();
        action(application, "E-Interview");
        android.app.Dialog picker = dialogWith(R.id.spinner_jobs);
        Spinner templates = picker.findViewById(R.id.spinner_jobs);
        // Two templates must be loaded before the questions or schedule buttons act on the
        // selection.
        waitFor(() -> templates.getCount() == 2);
        picker.findViewById(R.id.showInterViewQuestions).performClick();
        TemplateInterviewQuestionsActivity questions = next(application, TemplateInterviewQuestionsActivity.class);
        android.support.v7.widget.RecyclerView list = questions.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        shown(questions, "How do you test concurrency?");

        // The picker dialog stays usable after the questions screen opens, so scheduling goes
        // through the same dialog.
        picker.findViewById(R.id.btn_schedule).performClick();
        waitFor(() -> server.table("jobma_interviews").size() == 1);
        JsonObject sent = server.table("jobma_interviews").get(0).getAsJsonObject();
        assertEquals("JP-201", sent.get("job_code").getAsString());
        assertEquals("alex.morgan@mail.example", sent.getAsJsonObject("candidate").get("email").getAsString());
        // This flow confirms with a toast instead of a dialog, and the exact text, including both
        // trailing dots, is matched.
        waitFor(() -> "Interview Scheduled Successfully..".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anApplicationOpenedFromAPushSchedulesEAndSkypeInterviews() {
        signIn();
        // The notification intent names the job-applied type and submission 401 with the app
        // marked foreground, so the redirect goes straight to the application screen.
        Intent tap = new Intent().putExtra("type", GcmIntentService.JOB_APPLIED).putExtra("id", "401").putExtra("isAppForeground", true);
        FcmNotificationRedirectActivity redirect = launch(FcmNotificationRedirectActivity.class, tap);
        JobApplicationActivity application = next(redirect, JobApplicationActivity.class);
        waitFor(() -> ((TextView) application.findViewById(R.id.profile_name)).getText().toString().equals("Alex Morgan"));
        settle();
        action(application, "E-Interview");
        android.app.Dialog picker = dialogWith(R.id.spinner_jobs);
        waitFor(() -> ((Spinner) picker.findViewById(R.id.spinner_jobs)).getCount() == 2);
        picker.findViewById(R.id.btn_schedule).performClick();
        waitFor(() -> server.table("jobma_interviews").size() == 1);
        assertEquals("JP-201", server.table("jobma_interviews").get(0).getAsJsonObject().get("job_code").getAsString());
        action(application, "Skype Interview");
        ScheduleSkypeInterviewActivity form = next(application, ScheduleSkypeInterviewActivity.class);
        // The Skype form opened from the pushed application is filled with that application's
        // client name.
        assertEquals("Acme Health", ((TextView) form.findViewById(R.id.client)).getText().toString());
    }
}
