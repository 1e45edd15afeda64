/*
 * Checks the dashboard after a real login against the stub server. It covers which of the four
 * home buttons a student, an admin and a guest each see and where a student's buttons lead, that
 * every drawer item opens its own screen, and that logout clears both stored logins and returns to
 * the login form.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cyratix.citybridge.com.gcctbc.Activity.AboutUsActivity;
import cyratix.citybridge.com.gcctbc.Activity.DashBoardActivity;
import cyratix.citybridge.com.gcctbc.Activity.GuestActivity;
import cyratix.citybridge.com.gcctbc.Activity.HistoryActivity;
import cyratix.citybridge.com.gcctbc.Activity.InstructionActivity;
import cyratix.citybridge.com.gcctbc.Activity.InstructionsActivity;
import cyratix.citybridge.com.gcctbc.Activity.LoginActivity;
import cyratix.citybridge.com.gcctbc.Activity.MainActivity;
import cyratix.citybridge.com.gcctbc.Activity.NotificationActivity;
import cyratix.citybridge.com.gcctbc.Activity.OnlineExamActivity;
import cyratix.citybridge.com.gcctbc.Activity.PreviousExamActivity;
import cyratix.citybridge.com.gcctbc.Activity.StudentInfoListActivity;
import cyratix.citybridge.com.gcctbc.Activity.TermsConditionActivity;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestBase {

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees only
     * what this click started, or null if it started nothing.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Lists the visible labels in a fixed order, each followed by ";". A student with demo, exam
     * and previous exam visible gives "Demo Practice;Exam;Previous Exam;". Any button that is not
     * VISIBLE, whether INVISIBLE or GONE, is left out.
     */
    private static String shown(Activity a) {
        String s = "";
        for (int id : new int[]{R.id.btn_demo, R.id.btn_exam, R.id.btn_game_challenge, R.id.btn_privious_exam}) {
            TextView v = a.findViewById(id);
            if (v.getVisibility() == View.VISIBLE) s += v.getText() + ";";
        }
        return s;
    }

    @Test
    public void homeMenuFollowsTheRole() throws Exception {
        DashBoardActivity student = login("GCCSBSSN003", "pass003", "GCC101");
        assertEquals("Demo Practice;Exam;Previous Exam;", shown(student));
        assertEquals(MainActivity.class.getName(), click(student, R.id.btn_demo).getComponent().getClassName());
        assertEquals(InstructionsActivity.class.getName(), click(student, R.id.btn_exam).getComponent().getClassName());
        assertEquals(PreviousExamActivity.class.getName(), click(student, R.id.btn_privious_exam).getComponent().getClassName());

        // An admin gets the same three buttons as a student.
        assertEquals("Demo Practice;Exam;Previous Exam;", shown(login("ADMIN101", "admin101", "GCC101")));

        // The guest form is built directly rather than through openGuestForm, and the guest's
        // labels differ: "Demo" instead of "Demo Practice", with no exam button.
        GuestActivity guest = Robolectric.buildActivity(GuestActivity.class).setup().get();
        ((EditText) guest.findViewById(R.id.edt_code)).setText("GCC101");
        ((EditText) guest.findViewById(R.id.edt_name)).setText("Asha Pawar");
        ((EditText) guest.findViewById(R.id.edt_mobile)).setText("9822222222");
        guest.findViewById(R.id.btn_submit).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        waitUntil(() -> shadowOf(guest).peekNextStartedActivity() != null);
        assertEquals("Demo;Previous Exam;", shown(open(DashBoardActivity.class, shadowOf(guest).getNextStartedActivity())));
    }

    @Test
    public void drawerOpensEveryScreenAndLogoutReturnsToTheLoginForm() throws Exception {
        DashBoardActivity dashboard = login("ADMIN101", "admin101", "GCC101");
        NavigationView drawer = dashboard.findViewById(R.id.nav_dashboard_view);
        // items and screens are parallel: items[i] must open screens[i], and open fails on the
        // class-name check if it does not.
        int[] items = {R.id.nav_instructions, R.id.nav_online_exam, R.id.nav_demo_history, R.id.nav_notifications,
                R.id.nav_students, R.id.nav_about_us, R.id.nav_terms};
        Class<?>[] screens = {InstructionActivity.class, OnlineExamActivity.class, HistoryActivity.class,
                NotificationActivity.class, StudentInfoListActivity.class, AboutUsActivity.class, TermsConditionActivity.class};
        Activity screen = null;
        for (int i = 0; i < items.length; i++) {
            // Runs the drawer item as if the user picked it, without opening the drawer.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            screen = open((Class<Activity>) screens[i], shadowOf(dashboard).getNextStartedActivity());
            assertEquals(false, screen.isFinishing());
        }
        // After the loop, screen is the last one opened, the terms screen.
        assertEquals("Terms & Conditions", ((TextView) screen.findViewById(R.id.txt_title)).getText());

        // Logout must finish the dashboard, clear both stored logins and start the login form.
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertEquals(true, dashboard.isFinishing());
        assertNull(Preferences.getAdminModel());
        assertNull(Preferences.getStudentModel());
        LoginActivity form = open(LoginActivity.class, shadowOf(dashboard).getNextStartedActivity());
        assertEquals(false, form.isFinishing());
    }
}
