/*
 * Robolectric tests of notifications against the server: an admin sees a message balance and sends
 * messages to chosen students, and a student sees only the messages addressed to them. Helpers
 * open the notification screen from the drawer, open the compose screen and send. Each helper
 * waits for the server's replies before returning, so the assertions that follow see loaded lists
 * and toasts. The server holds the state shared between screens: a send lowers the balance by one
 * per recipient and adds a row that later screens load.
 */
package cyratix.citybridge.com.gcctbc;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cyratix.citybridge.com.gcctbc.Activity.DashBoardActivity;
import cyratix.citybridge.com.gcctbc.Activity.LoginActivity;
import cyratix.citybridge.com.gcctbc.Activity.NotificationActivity;
import cyratix.citybridge.com.gcctbc.Activity.NotificationDetailActivity;
import cyratix.citybridge.com.gcctbc.Activity.TermsConditionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NotificationTest extends ServerScreenTestBase {

    @Test
    public void adminSeesTheBalanceAndComposeAndBuyOpensThePaymentPage() throws Exception {
        // A fresh admin starts with three messages and no sent notifications, so the list is
        // hidden.
        NotificationActivity screen = notifications(login("ADMIN101", "admin101", "GCC101"));
        assertEquals("Balance Messages : 3", ((TextView) screen.findViewById(R.id.txt_balance_msg)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_sendNotification).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerview_notification).getVisibility());

        // Buy opens the terms screen with the title Payment.
        screen.findViewById(R.id.btn_buy).performClick();
        assertEquals("Payment", started(TermsConditionActivity.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void adminSendsToASearchedStudentAndSeesItSent() throws Exception {
        DashBoardActivity dashboard = login("ADMIN101", "admin101", "GCC101");
        NotificationDetailActivity compose = compose(notifications(dashboard));
        RecyclerView students = compose.findViewById(R.id.recyclerview_student);
        // The search ignores case, so "KULK" leaves only Priya Kulkarni.
        assertEquals(3, rows(students));
        ((EditText) compose.findViewById(R.id.edt_search)).setText("KULK");
        assertEquals(1, rows(students));
        assertEquals("Priya Kulkarni", text(students, 0, R.id.txt_student_name));
        // Select all while filtered checks only the visible student. After the search is
        // cancelled, row 1 (Priya in the full list) stays checked and row 0 does not, so the
        // selection follows students, not list positions.
        compose.findViewById(R.id.btn_select_all).performClick();
        compose.findViewById(R.id.btn_cancel_search).performClick();
        assertEquals(3, rows(students));
        assertFalse(checked(students, 0));
        assertTrue(checked(students, 1));
        // Clear all unchecks every student, including any hidden by an earlier filter.
        compose.findViewById(R.id.btn_clear_all).performClick();
        assertFalse(checked(students, 1));

        ((CheckBox) students.getChildAt(1).findViewById(R.id.chk_student)).performClick();
        send(compose, "Mock test on Monday");
        assertEquals("Notification sent", ShadowToast.getTextOfLatestToast());

        NotificationActivity screen = notifications(dashboard);
        assertEquals("Balance Messages : 2", ((TextView) screen.findViewById(R.id.txt_balance_msg)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerview_notification);
        assertEquals(1, rows(list));
        assertEquals("Mock test on Monday", text(list, 0, R.id.txt_notification_message));
    }

    @Test
    public void aStudentSeesOnlyWhatWasSentToThem() throws Exception {
        DashBoardActivity dashboard = login("ADMIN101", "admin101", "GCC101");
        NotificationDetailActivity compose = compose(notifications(dashboard));
        RecyclerView students = compose.findViewById(R.id.recyclerview_student);
        // rows is called only to lay out the list, so that getChildAt(1) returns a row view.
        rows(students);
        ((CheckBox) students.getChildAt(1).findViewById(R.id.chk_student)).performClick();
        send(compose, "Fees due");

        // Priya, who received the message, sees it without the admin bar. Rahul then sees a
        // hidden, empty list.
        dashboard = relogin(dashboard, "GCCSBSSN002", "pass002");
        NotificationActivity priya = notifications(dashboard);
        assertEquals(View.GONE, priya.findViewById(R.id.rl_top).getVisibility());
        assertEquals(View.GONE, priya.findViewById(R.id.btn_sendNotification).getVisibility());
        RecyclerView list = priya.findViewById(R.id.recyclerview_notification);
        assertEquals(1, rows(list));
        assertEquals("Fees due", text(list, 0, R.id.txt_notification_message));

        NotificationActivity rahul = notifications(relogin(dashboard, "GCCSBSSN001", "pass001"));
        assertEquals(View.GONE, rahul.findViewById(R.id.recyclerview_notification).getVisibility());
    }

    @Test
    public void nothingIsSentWithoutAStudentOrAMessage() throws Exception {
        DashBoardActivity dashboard = login("ADMIN101", "admin101", "GCC101");
        NotificationDetailActivity compose = compose(notifications(dashboard));
        // With no student selected, and then with an empty message, the screen refuses before
        // sending, so the balance stays 3.
        send(compose, "Hello");
        assertEquals("No student selected", ShadowToast.getTextOfLatestToast());
        compose.findViewById(R.id.btn_select_all).performClick();
        send(compose, "");
        assertEquals("Notification box is empty", ShadowToast.getTextOfLatestToast());

        NotificationActivity screen = notifications(dashboard);
        assertEquals("Balance Messages : 3", ((TextView) screen.findViewById(R.id.txt_balance_msg)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerview_notification).getVisibility());
    }

    @Test
    public void aShortBalanceIsRefusedByTheServerAndNothingIsSent() throws Exception {
        DashBoardActivity dashboard = login("ADMIN101", "admin101", "GCC101");
        NotificationDetailActivity compose = compose(notifications(dashboard));
        // Select all picks all three students, so the first send uses up all three messages.
        compose.findViewById(R.id.btn_select_all).performClick();
        send(compose, "First");
        assertEquals("Notification sent", ShadowToast.getTextOfLatestToast());
        // The screen still holds the balance it opened with (3), so only the server can refuse.
        compose.findViewById(R.id.btn_select_all).performClick();
        send(compose, "Second");
        assertEquals("You don't have enough messages. Please buy more messages", ShadowToast.getTextOfLatestToast());

        NotificationActivity screen = notifications(dashboard);
        // At zero the compose button is hidden, and only the first message was stored.
        assertEquals("Balance Messages : 0", ((TextView) screen.findViewById(R.id.txt_balance_msg)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_sendNotification).getVisibility());
        RecyclerView list = screen.findViewById(R.id.recyclerview_notification);
        assertEquals(1, rows(list));
        assertEquals("First", text(list, 0, R.id.txt_notification_message));
    }

    /** Opens Notifications from the drawer and waits for its list (and an admin's balance). */
    private NotificationActivity notifications(DashBoardActivity dashboard) throws InterruptedException {
        // The list loads behind a refresh spinner. Waiting for it to stop and then for outstanding
        // replies also covers the admin balance request.
        NotificationActivity screen = drawer(dashboard, R.id.nav_notifications, NotificationActivity.class);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh);
        waitUntil(() -> !swipe.isRefreshing());
        waitForReplies();
        return screen;
    }

    /** Taps compose and waits for the institute's students. */
    private NotificationDetailActivity compose(NotificationActivity screen) throws InterruptedException {
        screen.findViewById(R.id.btn_sendNotification).performClick();
        NotificationDetailActivity compose = started(NotificationDetailActivity.class);
        waitForReplies();
        return compose;
    }

    /** Writes the message and taps Send; waits for the server's answer when a request went out. */
    private static void send(NotificationDetailActivity compose, String message) throws InterruptedException {
        ((EditText) compose.findViewById(R.id.edt_notification)).setText(message);
        // Taking the toast count before the tap lets the wait tell a new toast from an older one
        // with the same text. A refusal made before sending shows its toast at once, so the wait
        // also ends when no request went out.
        int toasts = ShadowToast.shownToastCount();
        compose.findViewById(R.id.btn_sendNotification).performClick();
        View progress = compose.findViewById(R.id.progress_bar);
        waitUntil(() -> progress.getVisibility() == View.GONE && ShadowToast.shownToastCount() > toasts);
    }

    private static boolean checked(RecyclerView students, int row) {
        // Laying out the rows first makes sure getChildAt finds the row view.
        rows(students);
        return ((CheckBox) students.getChildAt(row).findViewById(R.id.chk_student)).isChecked();
    }

    /** Logs out from the drawer and logs in again as a student of GCC101. */
    private DashBoardActivity relogin(DashBoardActivity dashboard, String user, String password) throws InterruptedException {
        // Logout from the drawer must start LoginActivity, and the login helper fills that screen.
        return login(drawer(dashboard, R.id.nav_logout, LoginActivity.class), user, password, "GCC101");
    }
}
