/*
 * Opens the screens that list an institute's students and checks the rows the server sends. These
 * are the admin drawer's student list, including a swipe refresh, and the student picker of the
 * first game challenge form.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cyratix.citybridge.com.gcctbc.Activity.ChallengeForm1Activity;
import cyratix.citybridge.com.gcctbc.Activity.GameChallengeHistoryActivity;
import cyratix.citybridge.com.gcctbc.Activity.StudentInfoListActivity;
import cyratix.citybridge.com.gcctbc.Dialog.StudentDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StudentListTest extends ServerScreenTestBase {

    @Test
    public void adminSeesTheInstitutesStudentsAndSwipeRefreshes() throws Exception {
        // login returns the dashboard, whose drawer item then opens the list.
        StudentInfoListActivity screen = drawer(login("ADMIN101", "admin101", "GCC101"), R.id.nav_students, StudentInfoListActivity.class);
        final RecyclerView list = screen.findViewById(R.id.recyclerview_student_list);
        final SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh);
        // The first load runs as a refresh, so rows are counted only once it stops.
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(3, rows(list));
        assertEquals("Rahul Joshi", text(list, 0, R.id.txt_student_name));
        assertEquals("GCCSBSSN002", text(list, 1, R.id.txt_student_username));
        assertEquals("9833333333", text(list, 2, R.id.txt_student_mobile));

        swipeDown(swipe);
        // swipeDown must start a refresh at once, and the same three rows come back after it.
        assertTrue(swipe.isRefreshing());
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(3, rows(list));
    }

    @Test
    public void challengePickerListsTheInstitutesStudents() throws Exception {
        login("ADMIN202", "admin202", "GCC202");
        // The home menu hides the game challenge button, so the history list is opened directly.
        Robolectric.buildActivity(GameChallengeHistoryActivity.class).setup().get()
                .findViewById(R.id.btn_new_challenge).performClick();
        // The plus button opens the picker as a dialog. The loop below keeps the last
        // StudentDialog shown, and a picker that never opened would leave it null.
        started(ChallengeForm1Activity.class).findViewById(R.id.img_plus).performClick();
        StudentDialog picker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof StudentDialog) picker = (StudentDialog) d;
        }
        final RecyclerView list = picker.findViewById(R.id.recycler_view);
        waitForReplies();
        // Institute GCC202 lists a single student.
        assertEquals(1, rows(list));
        assertEquals("Neha Pawar", text(list, 0, R.id.txt_student_name));
    }
}
