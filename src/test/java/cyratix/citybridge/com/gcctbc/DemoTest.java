/*
 * Follows a guest through demo practice. The guest form logs in through the stub server, the
 * dashboard's demo button opens the subject grid, and the speed screen counts each started run in
 * Preferences. The tests check that the chosen subject, speed and language reach the exam panel,
 * and that runs stop after five.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cyratix.citybridge.com.gcctbc.Activity.ExamPanalActivity;
import cyratix.citybridge.com.gcctbc.Activity.InstructionsActivity;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DemoTest extends AppTestBase {

    @Test
    public void guestDemoRunsOnTheChosenSubjectSpeedAndLanguage() throws Exception {
        Activity dash = guestLogin();
        dash.findViewById(R.id.btn_demo).performClick();
        Activity grid = open(dash);
        // Speed and language are chosen on the grid before a subject is tapped; with these choices
        // the fifth row must read Page Maker.
        grid.findViewById(R.id.radio40WPS).performClick();
        grid.findViewById(R.id.radioHindi).performClick();
        RecyclerView subjects = grid.findViewById(R.id.dashboard_gried);
        // Idling lets the RecyclerView lay out its rows; before that getChildAt returns null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Page Maker", ((TextView) subjects.getChildAt(4).findViewById(R.id.subject_name)).getText());
        subjects.getChildAt(4).performClick();

        Activity speed = open(grid);
        speed.findViewById(R.id.exam_start_btn).performClick();
        // Starting with no speed chosen only shows a toast and does not count a run.
        assertEquals("Please select speed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Preferences.getDemoPractiseCount());
        speed.findViewById(R.id.img_40_wpm).performClick();
        speed.findViewById(R.id.exam_start_btn).performClick();
        // The run is counted when start is pressed, before the panel is opened.
        assertEquals(1, Preferences.getDemoPractiseCount());

        Activity panel = open(speed);
        assertEquals("Page Maker (40 WPM)", ((TextView) panel.findViewById(R.id.txt_title)).getText());
        // The question shown is the Hindi text of the first question, numbered "1.  ".
        assertEquals("1.  PageMaker \u092e\u0941\u0916\u094d\u092f \u0930\u0942\u092a \u0938\u0947 \u0915\u093f\u0938 \u0915\u093e\u092e \u0906\u0924\u093e \u0939\u0948?",
                ((TextView) panel.findViewById(R.id.txt_question)).getText().toString());
    }

    @Test
    public void aGuestsSixthRunIsRefused() throws Exception {
        guestLogin();
        for (int run = 1; run <= 6; run++) {
            // Each run uses a fresh speed screen; the count carries over through Preferences.
            Activity speed = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
            speed.findViewById(R.id.img_30_wpm).performClick();
            speed.findViewById(R.id.exam_start_btn).performClick();
            Intent started = shadowOf(speed).getNextStartedActivity();
            // Runs one to five open the panel. The sixth starts nothing and shows the expiry
            // toast, and the count stays at 5, so a refused run is not counted.
            if (run <= 5) {
                assertEquals(ExamPanalActivity.class.getName(), started.getComponent().getClassName());
            } else {
                assertNull(started);
                assertEquals("Your Demo practice is expired please contact to institute", ShadowToast.getTextOfLatestToast());
            }
        }
        assertEquals(5, Preferences.getDemoPractiseCount());
    }

    /**
     * Waits for the guest form to finish after the server's reply, then opens the dashboard it
     * started.
     */
    private static Activity guestLogin() throws Exception {
        final Activity form = openGuestForm();
        fillGuest(form, "GCC101", "Asha Pawar", "9822000000");
        waitUntil(form::isFinishing);
        return open(form);
    }

}
