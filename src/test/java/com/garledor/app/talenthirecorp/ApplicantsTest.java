package com.garledor.app.talenthirecorp;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garledor.app.android.linkedin.LinkedInWebViewActivity;
import com.garledor.app.android.twitter.TwitterWebViewActivity;
import com.garledor.app.talenthire.beans.ReasonBean;
import com.garledor.app.talenthire.views.ContactsCompletionView;

import org.junit.Test;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applicant profiles: the list, its filter, a profile's header and sections, and what they open. */
public class ApplicantsTest extends AppTest {

    /**
     * Looks the list up by id on every call, so the filter test can call it inside waitFor lambdas
     * and each check reads the current view.
     */
    private static ListView list(ApplicantProfilesActivity screen) {
        return screen.findViewById(R.id.list_applicantProfiles);
    }

    /** Alex's profile once all its requests are back, as a user waits for the page to load. */
    private ProfileActivity openAlex() {
        ProfileActivity profile = openProfile(openApplicants(), "Alex Morgan");
        settle();
        return profile;
    }

    /**
     * Calls the activity's onClick directly with the section's header view rather than clicking
     * the view.
     */
    private static void section(ProfileActivity profile, int item) {
        profile.onClick(profile.findViewById(item));
    }

    @Test
    public void theListLoadsMoreAndKeepsItsPagesAfterAProfile() {
        // With the three seeded applicants this makes 25 rows, served in pages of 10, 10 and 5,
        // which is why the counts below step through 10, 20 and 25.
        for (int i = 0; i < 22; i++) {
            server.table("applicants").add(StandInServer.obj("id", "" + (500 + i), "company_id", "1", "first_name", "Pat", "last_name", "Nr" + i,
                    "email", "pat" + i + "@mail.example", "phone", "555", "source", "Dice", "status", "New", "created_on", "2026-12-01"));
        }
        ApplicantProfilesActivity screen = openApplicants();
        ListView list = list(screen);
        waitFor(() -> rows(list) == 10);
        screen.loadMoreData();
        waitFor(() -> rows(list) == 20);
        // Opening a profile and then cycling the list through pause, stop, restart and resume must
        // keep the 20 loaded rows, and the next load must add only the last 5 rather than start
        // again from the first page.
        openProfile(screen, "Pat Nr21");
        lifecycle(screen).pause().stop().restart().resume();
        screen.loadMoreData();
        waitFor(() -> rows(list) == 25);
        // Settling and asserting again checks that no late response adds or repeats rows after the
        // count first reached 25.
        settle();
        assertEquals(25, rows(list));
    }

    @Test
    public void theFilterSendsTheStatusChosen() {
        ApplicantProfilesActivity screen = openApplicants();
        waitFor(() -> rows(list(screen)) == 3);
        click(screen, R.id.btn_actionFilter);
        ContactsCompletionView status = screen.findViewById(R.id.applicant_status);
        // The status choices come from the server, so the test waits until all three have loaded
        // before it picks one.
        waitFor(() -> status.getAdapter() != null && status.getAdapter().getCount() == 3);
        // Item 1 is the second status; the assertion at the end expects the id 2 in the filtered
        // request.
        status.addObject((ReasonBean) status.getAdapter().getItem(1));
        waitFor(() -> status.getObjects().size() == 1);
        click(screen, R.id.btn_apply_filter);
        waitFor(() -> rows(list(screen)) == 1);
        assertEquals("Priya Shah", ((TextView) listRow(list(screen), 0).findViewById(R.id.profile_name)).getText().toString());
        String sent = null;
        // Walks every recorded request and keeps the value from the last /applicants one, so the
        // value checked is the one sent by the filter and not by the first, unfiltered load.
        for (StandInServer.Request r : server.requests) {
            if (r.path.endsWith("/applicants")) {
                sent = r.param("applicant_status");
            }
        }
        assertEquals("2", sent);
    }

    @Test
    public void aRowCallsAndMails() {
        ApplicantProfilesActivity screen = openApplicants();
        waitFor(() -> rows(list(screen)) == 3);
        // Row 2 is the seeded applicant with no photo, whose number, address and initials are
        // checked below.
        android.view.View row = listRow(list(screen), 2);
        row.findViewById(R.id.img_profile_call).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the mail click's
        // intent is the next one read.
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550100101", call.getDataString());
        row.findViewById(R.id.img_profile_mail).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals("alex.morgan@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Alex has no photo and shows initials; Tom's row shows his photo.
        assertEquals("AM", ((TextView) row.findViewById(R.id.image_text_profile)).getText().toString());
        assertEquals("Tom Baker", ((TextView) listRow(list(screen), 0).findViewById(R.id.profile_name)).getText().toString());
        // The photo for row 0 is waited for, not asserted at once, because the image view only
        // holds a BitmapDrawable after the image arrives.
        waitFor(() -> ((android.widget.ImageView) listRow(list(screen), 0).findViewById(R.id.image_profile)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void aProfileShowsItsHeaderAndSections() {
        ProfileActivity profile = openAlex();
        // The header joins a code and the full name with " - ".
        assertEquals("APP-101 - Alex Morgan", ((TextView) profile.findViewById(R.id.profile_name)).getText().toString());
        // The skills are on screen before any section has been chosen.
        shown(profile, "Java, Spring, SQL");
        section(profile, R.id.itemComments);
        shown(profile, "Strong Java background");
        section(profile, R.id.itemLanguage);
        shown(profile, "Spanish");
        section(profile, R.id.itemWorkExperience);
        shown(profile, "Initech");
    }

    @Test
    public void theResumeAndADocumentOpenInTheViewer() {
        ProfileActivity profile = openAlex();
        shown(profile, "View Resume").performClick();
        Intent resume = shadowOf(profile).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), resume.getComponent().getClassName());
        assertTrue(resume.getStringExtra("link").endsWith("files/resume_101.pdf"));
        section(profile, R.id.itemDocuments);
        ListView documents = profile.findViewById(R.id.list_notes);
        // The document list fills from its own request, so the test waits for its single row.
        waitFor(() -> rows(documents) == 1);
        assertEquals("Passport", ((TextView) listRow(documents, 0).findViewById(R.id.title)).getText().toString());
        listRow(documents, 0).findViewById(R.id.attachment).performClick();
        Intent document = shadowOf(profile).getNextStartedActivity();
        assertTrue(document.getStringExtra("link").endsWith("files/passport_101.png"));
    }

    @Test
    public void appliedAndPipelineJobsOpenTheirScreens() {
        ProfileActivity profile = openAlex();
        section(profile, R.id.itemJobsApplied);
        shown(profile, "Java Developer").performClick();
        // The Click Here link is reached after clicking the job title, and it starts the
        // application screen with the submission id 401.
        shown(profile, "Click Here").performClick();
        Intent submission = shadowOf(profile).getNextStartedActivity();
        assertEquals(JobApplicationActivity.class.getName(), submission.getComponent().getClassName());
        assertEquals("401", submission.getStringExtra("application_id"));
        section(profile, R.id.itemPipelineJobs);
        shown(profile, "Morgan Lee");
        shown(profile, "2026-11-20");
        tap(shown(profile, "QA Engineer"));
        Intent job = shadowOf(profile).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("202", job.getStringExtra("id"));
    }

    @Test
    public void theSocialProfilesAndTheVideoOpen() {
        ProfileActivity profile = openAlex();
        // The Facebook icon is expected hidden for this profile, while the LinkedIn and Twitter
        // entries below are clickable.
        assertEquals(android.view.View.GONE, profile.findViewById(R.id.img_FB).getVisibility());
        shown(profile, "LinkedIn").performClick();
        Intent linkedIn = shadowOf(profile).getNextStartedActivity();
        assertEquals(LinkedInWebViewActivity.class.getName(), linkedIn.getComponent().getClassName());
        // The LinkedIn intent is launched for real so the test can read which address the web view
        // loaded from the intent's extras.
        LinkedInWebViewActivity page = launch(LinkedInWebViewActivity.class, linkedIn);
        assertEquals("https://www.linkedin.example/in/alex-morgan", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        click(profile, R.id.img_Twitter);
        assertEquals(TwitterWebViewActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        shown(profile, "Video").performClick();
        VideoViewActivity player = next(profile, VideoViewActivity.class);
        shown(player, "https://www.youtube.com/watch?v=Qx7aB2cD9eF");
        // Launched directly with this address as videourl, the player shows an Invalid Link
        // dialog, unlike the watch address opened above.
        launch(VideoViewActivity.class, new Intent().putExtra("videourl", "https://video.example/alex-intro"));
        assertEquals("Invalid Link", dialogMessage());
    }
}
