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

    private JobApplicationActivity openAlexForJava() {
        HomeActivity home = signIn();
        HomeTest.openMenuEntry(home, "Job Postings");
        JobPostingActivity postings = next(home, JobPostingActivity.class);
        ListView list = postings.findViewById(R.id.list_jobPosting);
        waitFor(() -> rows(list) == 3);
        settle();
        for (int i = 0; i < rows(list); i++) {
            if (((TextView) listRow(list, i).findViewById(R.id.post_title)).getText().toString().startsWith("JP-201")) {
                listRow(list, i).findViewById(R.id.post_applicant_count).performClick();
            }
        }
        JobApplicationsActivity applicants = next(postings, JobApplicationsActivity.class);
        ListView applicantList = applicants.findViewById(R.id.list_jobApplications);
        waitFor(() -> rows(applicantList) == 2);
        listRow(applicantList, 0).performClick();
        JobApplicationActivity application = next(applicants, JobApplicationActivity.class);
        waitFor(() -> ((TextView) application.findViewById(R.id.profile_name)).getText().toString().equals("Alex Morgan"));
        settle();
        return application;
    }

    private static void action(JobApplicationActivity application, String label) {
        click(application, R.id.btn_actionMenu);
        popupEntry(label);
    }

    /** Picks the day and the time on the form's pickers, as a user does. */
    private static void pickDateAndTime(ScheduleInterviewActivity form) {
        click(form, R.id.edit_interviewdate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 22);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.edit_interviewtime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the form's lists, then picks the mode, the client, the round and one interviewer. */
    private static void fill(ScheduleInterviewActivity form, String mode) {
        Spinner modes = form.findViewById(R.id.spiner_interviewMode);
        Spinner clients = form.findViewById(R.id.spinner_clients);
        Spinner rounds = form.findViewById(R.id.spinner_interviewRound);
        Spinner zones = form.findViewById(R.id.spiner_timeZone);
        waitFor(() -> modes.getCount() == 5 && clients.getCount() > 1 && rounds.getCount() == 4 && zones.getCount() == 4);
        for (int i = 0; i < modes.getCount(); i++) {
            if (modes.getItemAtPosition(i).toString().equals(mode)) {
                modes.setSelection(i);
            }
        }
        clients.setSelection(1);
        rounds.setSelection(1);
        zones.setSelection(2);
        ((android.widget.RadioButton) form.findViewById(R.id.radio_internal)).setChecked(true);
        ContactsCompletionView interviewers = form.findViewById(R.id.autoCompleteTextView_interviewers);
        waitFor(() -> interviewers.getAdapter() != null && interviewers.getAdapter().getCount() > 0);
        interviewers.addObject((ReasonBean) interviewers.getAdapter().getItem(0));
        pickDateAndTime(form);
    }

    private JsonObject interview() {
        return server.find("submissions", "id", "401").getAsJsonArray("interviews").get(0).getAsJsonObject();
    }

    @Test
    public void anInterviewIsScheduledMovedAndCancelled() {
        JobApplicationActivity application = openAlexForJava();
        action(application, "Schedule Interview");
        Intent started = shadowOf(application).peekNextStartedActivity();
        ScheduleInterviewActivity form = next(application, ScheduleInterviewActivity.class);
        fill(form, "Phone");
        click(form, R.id.btn_reschedule);
        assertEquals("Interview Scheduled Successfully", dialogMessage());
        confirmDialog();
        returnResult(application, form, started);
        assertEquals("12/22/2026", interview().get("date").getAsString());
        assertEquals("11", interview().get("interviewers").getAsString());
        assertEquals("Status : Interview Scheduled", ((TextView) application.findViewById(R.id.profile_status)).getText().toString());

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
        assertEquals("11", interview().get("interviewers").getAsString());

        application.findViewById(R.id.itemInterviews).performClick();
        waitFor(() -> rows(interviews) == 1);
        listRow(interviews, 0).findViewById(R.id.img_option2).performClick();
        waitFor(() -> "Cancelled".equals(interview().get("status").getAsString()));
    }
}
