/*
 * Exercises user management: the list of four users, searching it, row buttons for mail,
 * deactivation and deletion, categories chosen from the right-hand drawer, and the add and edit
 * form. `rowOf` finds a row by the employee's name and fails the test if no row has it. `user`
 * reads a record back from the server's `users` table by `user_id`, and `addUser` fills the add
 * form and returns the message it produces. Tests change server records before opening the screen
 * when they need a starting state, such as a licence limit or a scheduled deactivation. They check
 * stored fields such as `state`, `role_id` and `delegates`, and the `tabid` sent for a category.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** User management: categories and their users, a row action, adding, editing and deleting a user. */
public class UsersTest extends AppTest {

    private UserManagementActivity openUsers() {
        return openFromHome("User Management", UserManagementActivity.class);
    }

    private static ListView list(UserManagementActivity users) {
        return users.findViewById(R.id.list_user_files);
    }

    /**
     * Scans the rows in order and returns the first whose `employee_name` matches. With no match
     * it throws an `AssertionError` that names the missing row, instead of returning null.
     */
    private static View rowOf(ListView list, String name) {
        for (int i = 0; i < rows(list); i++) {
            if (((TextView) listRow(list, i).findViewById(R.id.employee_name)).getText().toString().equals(name)) {
                return listRow(list, i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Opens the categories from the drawer button, as a user does, and taps one. */
    private static void openCategory(UserManagementActivity users, String name) {
        // Opens the right-hand drawer first, so the category text is found inside `sideMenuLayout`
        // and tapped there.
        click(users, R.id.drawer_btn_right);
        tap(findText((ViewGroup) users.findViewById(R.id.sideMenuLayout), name));
    }

    private JsonObject user(String id) {
        return server.find("users", "user_id", id);
    }

    @Test
    public void aUserIsMadeInactiveAndListedUnderInactive() {
        UserManagementActivity users = openUsers();
        ListView list = list(users);
        // Four users before the search. "ri" leaves one, Riley Park.
        waitFor(() -> rows(list) == 4);
        type(users, R.id.searchText, "ri");
        waitFor(() -> rows(list) == 1);
        rowOf(list, "Riley Park").findViewById(R.id.img_profile_mail).performClick();
        // The mail button starts an intent, and the test checks the first address in its
        // `EXTRA_EMAIL` array.
        android.content.Intent mail = org.robolectric.Shadows.shadowOf(users).getNextStartedActivity();
        assertEquals("recruiter@talenthire.example", mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);
        rowOf(list, "Riley Park").findViewById(R.id.r_btn_2).performClick();
        android.app.Dialog inactive = dialogWith(R.id.radioGroup);
        ((android.widget.RadioButton) inactive.findViewById(R.id.radioButton1)).setChecked(true);
        inactive.findViewById(R.id.btn_Dialog_ok).performClick();
        assertEquals("User made inactive", dialogMessage());
        assertEquals("inactive", user("13").get("state").getAsString());
        confirmDialog();
        openCategory(users, "Inactive");
        // The Inactive category requests users with `tabid` "2", and the test waits for that
        // before counting rows.
        waitFor(() -> "2".equals(sent("getUsersList", "tabid")));
        settle();
        waitFor(() -> rows(list) == 1);
        assertEquals("Riley Park", ((TextView) listRow(list, 0).findViewById(R.id.employee_name)).getText().toString());
    }

    /** Fills the add form as a person does and saves; returns the answer shown. */
    private String addUser(UserManagementActivity users, String first, String email) {
        // The add form is filled only after the role spinner has more than its first entry.
        click(users, R.id.btn_adduser);
        UserAdditionActivity form = next(users, UserAdditionActivity.class);
        android.widget.Spinner role = form.findViewById(R.id.spinner_role);
        waitFor(() -> role.getAdapter() != null && role.getAdapter().getCount() > 1);
        // Reporting-to, tapped before a role is chosen, has no users yet.
        android.widget.Spinner reportingTo = form.findViewById(R.id.spinner_reportingto);
        // A touch-down at (1, 1) on reporting-to, before any role is chosen, gives the "No Items
        // to Select" message instead of a list.
        reportingTo.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("No Items to Select", dialogMessage());
        confirmDialog();
        type(form, R.id.firstName, first);
        type(form, R.id.lastName, "Cole");
        type(form, R.id.displayName, first + " Cole");
        type(form, R.id.nickName, first);
        type(form, R.id.mobile_num, "5550109999");
        type(form, R.id.email, email);
        click(form, R.id.doj_text);
        ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Choosing role position 2 gives reporting-to an adapter, and the field becomes clickable.
        role.setSelection(2);
        settle();
        waitFor(() -> reportingTo.getAdapter() != null);
        assertTrue("reporting-to can be opened once the role brings its users", reportingTo.isClickable());
        click(form, R.id.btn_ok);
        // The message is read before `confirmDialog()` dismisses it. The caller compares it, which
        // lets one helper serve both an accepted and a refused addition.
        String answer = dialogMessage();
        confirmDialog();
        return answer;
    }

    @Test
    public void aUserIsAddedWithARoleAndAwaitsActivationWhileLicencesLast() {
        // Four users on five licences: one seat left.
        server.find("companies", "th_company_id", "1").addProperty("licences", 5);
        UserManagementActivity users = openUsers();
        assertEquals(View.VISIBLE, users.findViewById(R.id.btn_adduser).getVisibility());
        // The first addition takes the last licence. The new user is stored as pending with role
        // 2, Recruiter.
        assertEquals("User added; an activation mail was sent", addUser(users, "Jamie", "jamie.cole@northwind.example"));
        JsonObject added = server.find("users", "email", "jamie.cole@northwind.example");
        assertEquals("pending 2 Recruiter", added.get("state").getAsString() + " " + added.get("role_id").getAsString() + " " + added.get("role_name").getAsString());

        // The second addition is refused with the licence count from the company record, and no
        // user is stored for that e-mail.
        assertEquals("All 5 licences of the organisation are in use.", addUser(users, "Casey", "casey.cole@northwind.example"));
        assertNull(server.find("users", "email", "casey.cole@northwind.example"));
    }

    @Test
    public void aScheduledDeactivationIsRevoked() {
        // User 13 is put in the scheduled state with an end day before the screen opens, so the
        // list starts from that state.
        user("13").addProperty("state", "scheduled");
        user("13").addProperty("active_till", "2027-01-31");
        UserManagementActivity users = openUsers();
        openCategory(users, "Scheduled");
        ListView list = list(users);
        // The Scheduled category sends `tabid` "6".
        waitFor(() -> "6".equals(sent("getUsersList", "tabid")) && rows(list) == 1);
        // On a scheduled row, `r_btn_2` revokes the deactivation. The state returns to active and
        // `active_till` is removed from the record.
        rowOf(list, "Riley Park").findViewById(R.id.r_btn_2).performClick();
        assertEquals("The scheduled deactivation was revoked", dialogMessage());
        assertEquals("active", user("13").get("state").getAsString());
        assertNull(user("13").get("active_till"));
    }

    @Test
    public void aUserIsEditedFromHisStoredDetails() {
        UserManagementActivity users = openUsers();
        ListView list = list(users);
        waitFor(() -> rows(list) == 4);
        // Tapping the row itself opens the same form as adding, filled from user 13's stored
        // details.
        rowOf(list, "Riley Park").performClick();
        UserAdditionActivity form = next(users, UserAdditionActivity.class);
        TextView mobile = form.findViewById(R.id.mobile_num);
        waitFor(() -> mobile.getText().toString().equals("5550100313"));
        android.widget.Spinner location = form.findViewById(R.id.spinner_workloc);
        // The form is checked only after the stored work location and reporting-to user are
        // selected, both at position 1.
        waitFor(() -> location.getSelectedItemPosition() == 1);
        android.widget.Spinner reportingTo = form.findViewById(R.id.spinner_reportingto);
        waitFor(() -> reportingTo.getAdapter() != null && reportingTo.getSelectedItemPosition() == 1);
        // Names go into a set. If any user appeared twice, the set would be smaller than the
        // adapter's count.
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < reportingTo.getAdapter().getCount(); i++) {
            names.add(reportingTo.getAdapter().getItem(i).toString());
        }
        assertEquals("each reporting-to user listed once", reportingTo.getAdapter().getCount(), names.size());
        assertEquals("Dana Reed", reportingTo.getSelectedItem().toString());
        type(form, R.id.mobile_num, "5550100314");
        click(form, R.id.btn_ok);
        assertEquals("User updated", dialogMessage());
        // The update stores the new mobile number and keeps work location "1".
        assertEquals("5550100314 1", user("13").get("mobile_no").getAsString() + " " + user("13").get("workLocation").getAsString());

        // A stored role that is no longer offered is not swapped for another one on save.
        confirmDialog();
        // Role 99 is not among the spinner's choices. Saving is refused, and the stored role stays
        // 99 instead of becoming the spinner's current entry.
        user("13").addProperty("role_id", "99");
        rowOf(list, "Riley Park").performClick();
        UserAdditionActivity again = next(users, UserAdditionActivity.class);
        android.widget.Spinner role = again.findViewById(R.id.spinner_role);
        waitFor(() -> role.getAdapter() != null && role.getAdapter().getCount() > 1);
        settle();
        click(again, R.id.btn_ok);
        assertEquals("Please select a role", dialogMessage());
        assertEquals("99", user("13").get("role_id").getAsString());
    }

    @Test
    public void aUserIsDeletedWithHisRecordsDelegated() {
        UserManagementActivity users = openUsers();
        ListView list = list(users);
        waitFor(() -> rows(list) == 4);
        rowOf(list, "Riley Park").findViewById(R.id.r_btn_1).performClick();
        UserManagementDeleteActivity delete = next(users, UserManagementDeleteActivity.class);
        // One delegate spinner each for clients, vendors, contacts and the applicant database. The
        // clients spinner is expected to load four entries.
        android.widget.Spinner[] delegates = {delete.findViewById(R.id.spinner_clients), delete.findViewById(R.id.spinner_vendor),
                delete.findViewById(R.id.spinner_contact), delete.findViewById(R.id.spinner_applicationDB)};
        waitFor(() -> delegates[0].getAdapter() != null && delegates[0].getAdapter().getCount() == 4);
        // Every delegate is set to position 1 before submitting.
        for (android.widget.Spinner spinner : delegates) {
            spinner.setSelection(1);
        }
        // A later deletion needs its day: the calendar closed without one stops the submit.
        ((android.widget.RadioButton) delete.findViewById(R.id.radioButton2)).setChecked(true);
        // The latest dialog is the calendar that opened for the later-deletion choice, and it is
        // dismissed without a day.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        click(delete, R.id.btn_ok);
        assertEquals("Please select a date", dialogMessage());
        confirmDialog();
        ((android.widget.RadioButton) delete.findViewById(R.id.radioButton1)).setChecked(true);
        click(delete, R.id.btn_ok);
        assertEquals("User deleted", dialogMessage());
        JsonObject riley = user("13");
        assertEquals("deleted", riley.get("state").getAsString());
        // User 13 ends up deleted, and clients go to user 11, the entry chosen at position 1.
        assertEquals("11", riley.getAsJsonObject("delegates").get("clients").getAsString());
    }
}
