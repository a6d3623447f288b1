/*
 * Drives the applicant profile screen end to end: each test signs in, opens Alex Morgan's profile
 * from the applicant list, works one action from the "+" grid or a profile section through its
 * dialog or form, then checks both the message the app shows and the record the server holds for
 * applicant 101. Assertions on server data come after a settle or a wait for the screen's refresh,
 * so the app's requests have landed first. A form started by next is a separate screen, so its
 * result reaches the profile only when the test hands it back through returnResult.
 */
package com.garledor.app.talenthirecorp;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a profile's "+" grid and sections do to an applicant. */
public class ApplicantActionsTest extends AppTest {

    /**
     * Settles after opening so the requests the profile starts on its own have come back before
     * the test taps anything.
     */
    private ProfileActivity openAlex() {
        ProfileActivity profile = openProfile(openApplicants(), "Alex Morgan");
        settle();
        return profile;
    }

    /**
     * Applicant 101's record on the server; the tests look it up at each assertion, after the
     * requests that change it have settled.
     */
    private JsonObject alex() {
        return server.find("applicants", "id", "101");
    }

    @Test
    public void theStatusIsUpdatedAndShown() {
        ProfileActivity profile = openAlex();
        // The status dialog is the one holding the reason spinner; choosing the third reason must
        // end with the profile showing "Screening", as the last wait checks.
        click(profile, R.id.btn_Status_update);
        Dialog dialog = dialogWith(R.id.spinner_reason);
        ((Spinner) dialog.findViewById(R.id.spinner_reason)).setSelection(2);
        // An always-true condition just idles the main looper once, so the spinner's selection is
        // handled before the comment is typed and the form saved.
        waitFor(() -> true);
        ((TextView) dialog.findViewById(R.id.txt_comments)).setText("Passed the phone screen");
        dialog.findViewById(R.id.btn_save).performClick();
        // dialogMessage waits for the message dialog, so this also blocks until the save request
        // has been answered.
        assertEquals("Applicant status updated", dialogMessage());
        confirmDialog();
        waitFor(() -> ((TextView) profile.findViewById(R.id.profile_Status)).getText().toString().equals("Screening"));
    }

    @Test
    public void aNoteIsAddedEditedAndDeleted() {
        ProfileActivity profile = openAlex();
        action(profile, "Add Note");
        // Peeking leaves the intent for next to take; this copy is what returnResult needs later
        // to hand the form's result back.
        Intent started = shadowOf(profile).peekNextStartedActivity();
        ApplicantProfileAddNoteActivity form = next(profile, ApplicantProfileAddNoteActivity.class);
        Spinner actionSpinner = form.findViewById(R.id.form_action);
        // The spinner is filled by a request, so the wait runs until more than one entry has
        // arrived before position 2 is chosen.
        waitFor(() -> actionSpinner.getAdapter() != null && actionSpinner.getAdapter().getCount() > 1);
        actionSpinner.setSelection(2);
        Spinner client = form.findViewById(R.id.form_clientSpinner);
        waitFor(() -> client.getAdapter() != null && client.getAdapter().getCount() > 1);
        client.setSelection(1);
        type(form, R.id.form_note, "Asked for two references");
        click(form, R.id.form_btn_save);
        assertEquals("Note saved", dialogMessage());
        confirmDialog();
        returnResult(profile, form, started);
        settle();
        // The saved note is the second in the server's list, index 1, and action position 2 is
        // stored as "Meeting".
        assertEquals("Meeting", server.find("applicants", "id", "101").getAsJsonArray("notes").get(1).getAsJsonObject().get("action").getAsString());

        // The click handler is called directly; notes, tags and rating history all show in the
        // same list_notes view.
        profile.onClick(profile.findViewById(R.id.itemNotes));
        ListView notes = profile.findViewById(R.id.list_notes);
        settle();
        waitFor(() -> rows(notes) == 2);
        // On a note row img_option1 opens the edit form, while img_option2, used further down,
        // deletes the note.
        listRow(notes, 1).findViewById(R.id.img_option1).performClick();
        Intent editing = shadowOf(profile).peekNextStartedActivity();
        ApplicantProfileAddNoteActivity edit = next(profile, ApplicantProfileAddNoteActivity.class);
        waitFor(() -> ((TextView) edit.findViewById(R.id.form_note)).getText().toString().equals("Asked for two references"));
        // The edit form does not restore the client; as a person does, it is chosen again.
        Spinner editClient = edit.findViewById(R.id.form_clientSpinner);
        waitFor(() -> editClient.getAdapter() != null && editClient.getAdapter().getCount() > 1);
        editClient.setSelection(1);
        type(edit, R.id.form_note, "Asked for three references");
        click(edit, R.id.form_btn_save);
        confirmDialog();
        returnResult(profile, edit, editing);
        settle();
        // The count staying at 2 shows the edit replaced the note at index 1 instead of adding
        // one.
        assertEquals(2, alex().getAsJsonArray("notes").size());
        assertEquals("Asked for three references", alex().getAsJsonArray("notes").get(1).getAsJsonObject().get("note").getAsString());

        listRow(notes, 0).findViewById(R.id.img_option2).performClick();
        assertEquals("Note deleted", dialogMessage());
        confirmDialog();
        waitFor(() -> rows(notes) == 1);
    }

    @Test
    public void aTagIsAddedAndDeleted() {
        ProfileActivity profile = openAlex();
        action(profile, "Tag");
        // The tag name goes into label_tags, the same id message dialogs use for their text, which
        // is why dialogMessage looks only at showing dialogs, newest first.
        Dialog dialog = dialogWith(R.id.btn_Dialog_ok);
        ((TextView) dialog.findViewById(R.id.label_tags)).setText("Spring");
        dialog.findViewById(R.id.btn_Dialog_ok).performClick();
        assertEquals("Tag added Successfully to Alex Morgan", dialogMessage());
        confirmDialog();
        settle();
        profile.onClick(profile.findViewById(R.id.itemTags));
        ListView tags = profile.findViewById(R.id.list_notes);
        waitFor(() -> rows(tags) == 2);
        // Row 0 is the tag Alex already had; once it is deleted, the only tag left on the server
        // is the new Spring.
        listRow(tags, 0).findViewById(R.id.img_option2).performClick();
        assertEquals("Tag deleted", dialogMessage());
        confirmDialog();
        waitFor(() -> rows(tags) == 1);
        assertEquals("Spring", alex().getAsJsonArray("tags").get(0).getAsJsonObject().get("tag_name").getAsString());
    }

    @Test
    public void aRatingIsSavedAndJoinsTheHistory() {
        ProfileActivity profile = openAlex();
        action(profile, "Rate Applicant");
        // The dialog is found by its overall bar, but only the three part ratings are set.
        Dialog dialog = dialogWith(R.id.overall_rating);
        ((RatingBar) dialog.findViewById(R.id.technical_rating)).setRating(3);
        ((RatingBar) dialog.findViewById(R.id.communication_rating)).setRating(4);
        ((RatingBar) dialog.findViewById(R.id.professionalism)).setRating(5);
        dialog.findViewById(R.id.btn_Dialog_ok).performClick();
        assertEquals("Rating submitted successfully", dialogMessage());
        confirmDialog();
        profile.onClick(profile.findViewById(R.id.itemRatingHistory));
        ListView history = profile.findViewById(R.id.list_notes);
        waitFor(() -> rows(history) == 2);
        // The new history entry is at index 1, and its "or" of 4.0 matches the mean of 3, 4 and 5.
        assertEquals("4.0", alex().getAsJsonArray("ratings").get(1).getAsJsonObject().get("or").getAsString());

        // A recruiter who does not own Alex may not rate him.
        HomeActivity home = signIn("recruiter@talenthire.example", HomeActivity.class);
        // A second sign-in in the same test starts from a new login screen, as another user of the
        // app would.
        HomeTest.openMenuEntry(home, "Applicant Profiles");
        ProfileActivity other = openProfile(next(home, ApplicantProfilesActivity.class), "Alex Morgan");
        settle();
        // Hidden rating history on this other recruiter's view of the profile is what marks rating
        // as not allowed.
        assertEquals(android.view.View.GONE, other.findViewById(R.id.txt_popup_rating_history).getVisibility());
    }

    @Test
    public void mailAndAJobAreSentToTheApplicant() {
        ProfileActivity profile = openAlex();
        action(profile, "Send Mail");
        Dialog mail = dialogWith(R.id.txt_subject);
        ((TextView) mail.findViewById(R.id.txt_subject)).setText("Next steps");
        ((TextView) mail.findViewById(R.id.txt_body)).setText("Please send your availability.");
        mail.findViewById(R.id.btn_save).performClick();
        assertEquals("Mailed Successfully", dialogMessage());
        confirmDialog();

        action(profile, "Share Job");
        // Two job entries must load before position 1 is chosen; the server record then mentions
        // QA Engineer.
        Dialog share = dialogWith(R.id.spiner_reason);
        Spinner jobs = share.findViewById(R.id.spiner_reason);
        waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getCount() == 2);
        jobs.setSelection(1);
        waitFor(() -> true);
        share.findViewById(R.id.btn_disqualify).performClick();
        assertEquals("Job Shared Successfully", dialogMessage());
        assertTrue(alex().toString().contains("Job shared: QA Engineer"));
    }

    @Test
    public void theProfileIsSharedWithAGroup() {
        ProfileActivity profile = openAlex();
        action(profile, "Share Profile");
        ProfileShare share = next(profile, ProfileShare.class);
        // Before a group is chosen, a tap on the recipients field does nothing.
        click(share, R.id.select_receipients);
        ((Spinner) share.findViewById(R.id.spinner_groups)).setSelection(1);
        // Idling lets the group selection be handled, so the next tap on the recipients field
        // opens the picker.
        waitFor(() -> true);
        click(share, R.id.select_receipients);
        Dialog pick = dialogWith(R.id.receipientList);
        ListView groups = pick.findViewById(R.id.receipientList);
        waitFor(() -> rows(groups) == 2);
        ((android.widget.CheckBox) listRow(groups, 1).findViewById(R.id.chbContent)).setChecked(true);
        pick.findViewById(R.id.btn_done).performClick();
        click(share, R.id.btn_save);
        assertEquals("Profile shared successfully", dialogMessage());
        assertTrue(alex().toString().contains("Profile shared with 2"));
    }

    @Test
    public void informationIsRequestedAndTheLinkCanBeResent() {
        ProfileActivity profile = openAlex();
        action(profile, "Request Info");
        Intent started = shadowOf(profile).peekNextStartedActivity();
        RequestInfoNewActivity request = next(profile, RequestInfoNewActivity.class);
        ((android.widget.CheckBox) shown(request, "Documents")).setChecked(true);
        type(request, R.id.txt_comments, "Please upload your passport");
        click(request, R.id.btn_save);
        assertEquals("Request sent to the applicant", dialogMessage());
        confirmDialog();
        returnResult(profile, request, started);
        settle();
        assertEquals("Initiated", alex().getAsJsonObject("request_permission").get("status").getAsString());
        // The second request parameter keeps the sub-selections as one comma-joined string.
        assertEquals("21,22", alex().getAsJsonObject("request_permission").getAsJsonArray("request_params").get(1).getAsJsonObject().get("sub_select_ids").getAsString());
        action(profile, "Resend Link");
        // Resend opens the same form again, here saved without changes.
        RequestInfoNewActivity resend = next(profile, RequestInfoNewActivity.class);
        click(resend, R.id.btn_save);
        assertEquals("Request sent to the applicant", dialogMessage());
        // sent reads the latest request to that path, so "1" comes from the resend, not the first
        // request.
        assertEquals("1", sent("add_request_employee_info", "resend"));
    }

    @Test
    public void theSkillMatrixListsTheSkills() {
        ProfileActivity profile = openAlex();
        action(profile, "Skill Matrix");
        SkillMatrixActivity matrix = next(profile, SkillMatrixActivity.class);
        // shown fails by timing out if "Java" never appears on the matrix screen.
        shown(matrix, "Java");
    }
}
