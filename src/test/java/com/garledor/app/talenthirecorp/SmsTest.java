/*
 * Drives the SMS screens under Robolectric and checks both what the views show and what the server
 * holds or was sent. Each test starts from the home screen, reaches the dashboard, the newer
 * messages screen or an applicant's profile, and waits for lists to fill before tapping anything.
 * `openDashboard`, `users` and `name` handle the route to the applicant list and reading its rows.
 * `conversation` reads a record back from the server's `sms_conversations` table, so a test can
 * confirm that a tap changed stored state. The test never asserts the order of the two
 * conversations, so it finds Alex's row by name before acting on it.
 */
package com.garledor.app.talenthirecorp;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** SMS to applicants: the dashboard and its categories, a conversation and a reply. */
public class SmsTest extends AppTest {

    /**
     * Goes Settings, then the SMS dashboard button, then `SmsDashboardActivity`, and calls
     * `settle()` before handing the activity to callers that read its views.
     */
    private SmsDashboardActivity openDashboard() {
        UserSettingsActivity settings = openFromHome("Settings", UserSettingsActivity.class);
        click(settings, R.id.sms_dashboard);
        SmsDashboardActivity dashboard = next(settings, SmsDashboardActivity.class);
        settle();
        return dashboard;
    }

    private static RecyclerView users(SmsDashboardActivity dashboard) {
        return dashboard.findViewById(R.id.recycler_view);
    }

    /**
     * Gives the `applicant_name` text of one row. Tests use it to find out which of the two
     * positions holds a given applicant.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.applicant_name)).getText().toString();
    }

    /**
     * Gives the server's current JSON record for the conversation with this id. Assertions on
     * fields such as `archived` or `is_favorite` therefore see the result of the app's request,
     * not the view.
     */
    private JsonObject conversation(String id) {
        return server.find("sms_conversations", "id", id);
    }

    @Test
    public void theDefaultNumbersConversationsListByCategoryAndOneIsArchived() {
        SmsDashboardActivity dashboard = openDashboard();
        RecyclerView list = users(dashboard);
        // The adapter can still be null when the activity first appears, so it is checked before
        // the count. Before any category is picked, both conversations are listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("+15125550199", ((TextView) dashboard.findViewById(R.id.my_number)).getText().toString());

        // The favourite category narrows the list to the single favourite conversation.
        dashboard.findViewById(R.id.favorite).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && name(list, 0).equals("Priya Shah"));

        // The users category brings both conversations back.
        dashboard.findViewById(R.id.users).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // With exactly two rows, Alex is at position 0 when the first name matches and at position
        // 1 otherwise.
        int alex = name(list, 0).equals("Alex Morgan") ? 0 : 1;
        row(list, alex).findViewById(R.id.buttonArchive).performClick();
        assertEquals("Conversation archived", dialogMessage());
        // Conversation 8001 is the one archived from Alex's row, and the server stores the flag as
        // the string "1".
        assertEquals("1", conversation("8001").get("archived").getAsString());
    }

    @Test
    public void aConversationIsReadAndAnswered() {
        SmsDashboardActivity dashboard = openDashboard();
        RecyclerView list = users(dashboard);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        int alex = name(list, 0).equals("Alex Morgan") ? 0 : 1;
        row(list, alex).findViewById(R.id.applicant_card).performClick();
        ChatActivity chat = next(dashboard, ChatActivity.class);
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        // Opening the conversation shows the two messages the server already holds.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);

        ((EditText) chat.findViewById(R.id.input)).setText("See you at 10");
        click(chat, R.id.send_messsage);
        // The array is fetched once and then polled. The wait ends only if the server adds the
        // reply to this same array object.
        JsonArray stored = conversation("8001").getAsJsonArray("messages");
        waitFor(() -> stored.size() == 3);
        assertEquals("+15550100101", conversation("8001").get("applicant_no").getAsString());
        // Index 2 is the third message, the one just sent, and the server records it as outbound.
        assertEquals("outbound", stored.get(2).getAsJsonObject().get("direction").getAsString());
        // The chat list grows to three as well, so the reply appears on screen as well as on the
        // server.
        waitFor(() -> messages.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aProfilesSmsButtonTextsTheApplicantFromTheNumberPicked() {
        ProfileActivity profile = openProfile(openApplicants(), "Alex Morgan");
        settle();
        profile.findViewById(R.id.img_profile_sms).performClick();
        ChatActivity chat = next(profile, ChatActivity.class);
        // The chat toolbar shows only the applicant's first name.
        assertEquals("Alex", ((TextView) chat.findViewById(R.id.toolbar_applicant_name)).getText().toString());
        // A dialog with a jobs spinner comes up first. Pressing OK with its default choice leads
        // to a `getConversationsList` request that carries the default number.
        dialogWith(R.id.spinner_jobs).findViewById(R.id.btn_Dialog_ok).performClick();
        waitFor(() -> "+15125550199".equals(sent("getConversationsList", "twilio_number")));
        ((EditText) chat.findViewById(R.id.input)).setText("Are you free today?");
        click(chat, R.id.send_messsage);
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        // A conversation opened from the profile has no earlier messages, so the count becomes 1
        // once the text is sent.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theMessagesScreenListsTheLatestThreadsAndOpensOne() {
        UserSettingsActivity settings = openFromHome("Settings", UserSettingsActivity.class);
        click(settings, R.id.messages);
        // The Settings "messages" entry opens the newer threads screen rather than the dashboard.
        SmsDashboardActivityNew threads = next(settings, SmsDashboardActivityNew.class);
        RecyclerView latest = threads.findViewById(R.id.recycler_view);
        waitFor(() -> latest.getAdapter().getItemCount() == 2);
        android.support.v7.widget.SearchView search = threads.findViewById(R.id.searchView);
        // "lex" matches only Alex Morgan. The count is asserted without waiting, so the filter
        // must apply at once.
        search.setQuery("lex", false);
        assertEquals(1, latest.getAdapter().getItemCount());
        // An empty query restores both threads.
        search.setQuery("", false);
        assertEquals(2, latest.getAdapter().getItemCount());
        // Same position rule as `name`: position 0 if the first row is Alex Morgan, else position
        // 1.
        int alex = ((TextView) row(latest, 0).findViewById(R.id.applicant_name)).getText().toString().equals("Alex Morgan") ? 0 : 1;
        row(latest, alex).findViewById(R.id.applicant_card).performClick();
        ChatActivityNew chat = next(threads, ChatActivityNew.class);
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        // The request that loads the thread names the applicant's number in `to_id`.
        assertEquals("+15550100101", sent("load_sms_data", "to_id"));
        // Each message shows when it was sent.
        shown(chat, "9:05 AM");

        // A template is put in the input and sent from the default number to Alex; it shows in the thread.
        click(chat, R.id.imgTemplate);
        // The template picker is an `AlertDialog`. The test waits until it is both the latest
        // dialog and showing before it reads the list.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        android.widget.ListView templates = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, templates.getCount());
        // Of the two templates, the one at position 1 is picked, and its text replaces the input.
        templates.performItemClick(null, 1, 1);
        assertEquals("Please call me back when you are free.", ((TextView) chat.findViewById(R.id.input)).getText().toString());
        click(chat, R.id.send_messsage);
        // The count is 3 right after the send, before any wait, so the message is added to the
        // list before the server replies.
        assertEquals(3, messages.getAdapter().getItemCount());
        // The send request carries the default number and, on the next line, the applicant's id
        // 101.
        waitFor(() -> "+15125550199".equals(sent("send_message", "twilio_number")));
        assertEquals("101", sent("send_message", "applicant_id"));
        // The server stores the message in conversation 8001, making three.
        waitFor(() -> server.find("sms_conversations", "id", "8001").getAsJsonArray("messages").size() == 3);
    }

    @Test
    public void aFavouriteIsToggledTheListSearchedAndAnotherNumberChosen() {
        SmsDashboardActivity dashboard = openDashboard();
        RecyclerView list = users(dashboard);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        int alex = name(list, 0).equals("Alex Morgan") ? 0 : 1;
        // The star on Alex's row sets `is_favorite` to "1" on the server.
        row(list, alex).findViewById(R.id.favorite_btn).performClick();
        waitFor(() -> "1".equals(conversation("8001").get("is_favorite").getAsString()));

        ((android.support.v7.widget.SearchView) dashboard.findViewById(R.id.searchView)).setQuery("pri", false);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && name(list, 0).equals("Priya Shah"));

        // The numbers control opens a `PopupWindow` whose content is a `ListView` of numbers. The
        // entry at position 1 is the second number.
        click(dashboard, R.id.numbers_layout);
        android.widget.PopupWindow numbers = shadowOf(dashboard.getApplication()).getLatestPopupWindow();
        android.widget.ListView choices = (android.widget.ListView) numbers.getContentView();
        choices.performItemClick(null, 1, 1);
        // Choosing a number shows it as the user's number at once. The list is then requested
        // again with that number as `twilio_number`.
        assertEquals("+15125550198", ((TextView) dashboard.findViewById(R.id.my_number)).getText().toString());
        waitFor(() -> "+15125550198".equals(sent("getSmsUsersList", "twilio_number")));
        // The list for that number ends up empty, so `empty_view` becomes visible.
        waitFor(() -> dashboard.findViewById(R.id.empty_view).getVisibility() == android.view.View.VISIBLE);
    }
}
