/*
 * Checks the session check made when the dashboard opens. The device id a login was recorded with
 * is compared on later checks, and a mismatch shows a Session Expired dialog whose button logs the
 * user out. The device id is changed through Settings.Secure.ANDROID_ID. A guest who skips sign-up
 * must not trigger the dialog.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cyratix.citybridge.com.gcctbc.Activity.DashBoardActivity;
import cyratix.citybridge.com.gcctbc.Activity.GuestActivity;
import cyratix.citybridge.com.gcctbc.Activity.LoginActivity;
import cyratix.citybridge.com.gcctbc.Dialog.UpdateDialog;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: screens that call checkUserSession log out a login the server no longer accepts. */
public class SessionTest extends AppTestBase {

    @Test
    public void loginFromAnotherDeviceLogsThisOneOut() throws Exception {
        // The device id is set before logging in, so the login is tied to device-1.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        login("GCCSBSSN003", "pass003", "GCC101");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        idle();
        // It is the same device, so the check passes and no dialog appears within the idle window.
        assertNull(sessionDialog());

        // The same login's session checked from another device id: the server refuses it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
        dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The refusal comes back off the main thread, so the test polls for the dialog.
        waitUntil(() -> sessionDialog() != null);
        UpdateDialog dialog = sessionDialog();
        assertEquals("Your session has expired. Please login again", dialog.txtUpdateMessage.getText().toString());
        dialog.btnUpdate.performClick();
        assertTrue(dashboard.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Logging out also clears the stored student.
        assertNull(Preferences.getStudentModel());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nobodyStoredSendsNoSessionCheck() throws Exception {
        // A request without a login would be refused and show the session-expired dialog.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This is the guest path: the guest form, then skip, then the dashboard that skip starts.
        login.findViewById(R.id.txt_guest).performClick();
        Intent guestIntent = shadowOf(login).getNextStartedActivity();
        GuestActivity guest = Robolectric.buildActivity(GuestActivity.class, guestIntent).setup().get();
        guest.findViewById(R.id.btn_skip).performClick();
        Robolectric.buildActivity(DashBoardActivity.class, shadowOf(guest).getNextStartedActivity()).setup();
        idle();
        assertNull(sessionDialog());
    }

    private static UpdateDialog sessionDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at, and an UpdateDialog with any other title counts as
        // none.
        return d instanceof UpdateDialog && d.isShowing()
                && "Session Expired".equals(((UpdateDialog) d).txtDialogTitle.getText().toString()) ? (UpdateDialog) d : null;
    }

    /** Gives any reply time to arrive. */
    private static void idle() throws InterruptedException {
        // This idles and sleeps for roughly a second. A reply later than that would go unseen, so
        // a null check after this only proves none came in that time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
