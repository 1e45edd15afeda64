/*
 * Robolectric tests of the entry flow: the update prompt, credential login, the stored-login date
 * limit and guest entry. Each test starts LoginActivity or the guest form, fills fields and taps,
 * then polls with waitUntil, because server replies come back asynchronously. Results are read
 * from toasts, dialogs, the next started Intent, and the student and admin JSON kept in
 * Preferences. In these tests a login of one kind leaves the other model null.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cyratix.citybridge.com.gcctbc.Activity.DashBoardActivity;
import cyratix.citybridge.com.gcctbc.Activity.GuestActivity;
import cyratix.citybridge.com.gcctbc.Activity.LoginActivity;
import cyratix.citybridge.com.gcctbc.Dialog.DemoExpiryDialog;
import cyratix.citybridge.com.gcctbc.Dialog.UpdateDialog;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-4: version check, login, returning login behind the date limit, guest entry. */
public class LoginTest extends AppTestBase {

    @Test
    public void nobodyStoredShowsTheUpdateDialog() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The dialog appears only after an asynchronous reply, so the test polls for it instead of
        // reading it right after setup.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version of GCC TBC is available. Please update the app.", dialog.txtUpdateMessage.getText().toString());
        assertEquals(View.VISIBLE, dialog.btnCancel.getVisibility());

        // Update starts an ACTION_VIEW intent to the store page for this package id. Cancel then
        // closes the dialog.
        dialog.btnUpdate.performClick();
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=cyratix.citybridge.com.gcctbc", store.getDataString());
        dialog.btnCancel.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sbssnLogsInAsStudentOthersAsAdmin() throws Exception {
        // A user name containing SBSSN is stored as a student model, and the admin model stays
        // null.
        login("GCCSBSSN001", "pass001", "GCC101");
        assertTrue(Preferences.getStudentModel().contains("\"UserName\":\"GCCSBSSN001\""));
        assertNull(Preferences.getAdminModel());

        // Counting NetworkDispatcher threads before and after the second login shows whether
        // another Volley request queue was created, since a new queue starts its own dispatcher
        // threads.
        long dispatchers = volleyThreads();
        login("ADMIN101", "admin101", "GCC101");
        assertTrue(Preferences.getAdminModel().contains("\"Username\":\"ADMIN101\""));
        assertNull(Preferences.getStudentModel());
        assertEquals("calls share one request queue", dispatchers, volleyThreads());

        // The lowercase name still logs in and is stored as "GCCSBSSN002", so the name match
        // ignores case.
        login("gccsbssn002", "pass002", "GCC101");
        assertTrue(Preferences.getStudentModel().contains("\"UserName\":\"GCCSBSSN002\""));
    }

    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void wrongPasswordAndEmptyFieldsShowTheirMessages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds username, password, institute code and the expected toast. Fields are
        // checked in that order, so each case fills the earlier fields to reach the next message.
        String[][] cases = {{"", "", "", "Please enter Username"}, {"GCCSBSSN001", "", "", "Please enter Password"},
                {"GCCSBSSN001", "pass001", "", "Please enter institute code"}};
        for (String[] c : cases) {
            fill(login, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        fill(login, "GCCSBSSN001", "pass002", "GCC101");
        // A wrong password must leave the form open and store no student.
        waitUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(Preferences.getStudentModel());
    }

    @Test
    public void storedLoginStaysOnTheFormPastTheDateLimit() throws Exception {
        // The earlier login stores the user, so the second LoginActivity takes the returning path.
        // That path stops at the date limit with a toast, starts nothing and keeps the login
        // button visible.
        login("ADMIN101", "admin101", "GCC101");
        // The returning user opens the app again: the date limit has passed.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(AppConstants.APP_LIMIT_MSG, ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void guestLinkOpensTheGuestFormWhereSkipAndSubmitEnter() throws Exception {
        GuestActivity guest = openGuestForm();
        // Skip enters the dashboard at once, without waiting for a server reply.
        guest.findViewById(R.id.btn_skip).performClick();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        fillGuest(guest, "GCC101", "Ravi Kumar", "9876543210");
        // Submit finishes the guest form only after the server accepts the code, and the stored
        // student model is marked as a guest.
        waitUntil(guest::isFinishing);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Preferences.getStudentModel().contains("\"isGuest\":true"));
    }

    @Test
    public void guestFieldsAreCheckedAndFiveDemoRunsCloseTheGuestForm() throws Exception {
        GuestActivity guest = openGuestForm();
        // An empty code or name gives one message, and a 9-digit number gives another, so a valid
        // number needs ten digits.
        String[][] cases = {{"", "Ravi", "9876543210", "Please fill information"},
                {"GCC101", "", "9876543210", "Please fill information"}, {"GCC101", "Ravi", "987654321", "Please enter valid number"}};
        for (String[] c : cases) {
            fillGuest(guest, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        fillGuest(guest, "GCC999", "Ravi", "9876543210");
        waitUntil(() -> "Invalid institute code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Preferences.getStudentModel());

        // The demo count is checked when the guest form opens: at 4 it still opens, while at 5 the
        // guest link shows the expiry dialog and starts no activity.
        Preferences.setDemoPractiseCount(4);
        openGuestForm();
        Preferences.setDemoPractiseCount(5);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_guest).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DemoExpiryDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Fills the three login fields and taps login; callers then read the toast or wait for a
     * reply.
     */
    private static void fill(Activity a, String user, String password, String code) {
        ((TextView) a.findViewById(R.id.edt_username)).setText(user);
        ((TextView) a.findViewById(R.id.edt_password)).setText(password);
        ((TextView) a.findViewById(R.id.edt_code)).setText(code);
        a.findViewById(R.id.btn_login).performClick();
    }
}
