/*
 * Robolectric tests of the instruction screens: a grid whose cells start a detail screen with a
 * "folder" extra, a paged detail screen with a page counter and prev/next arrows, and a
 * full-screen image view. The tests tap views, read the next started Intent to learn where a tap
 * leads, and open the target screen with that Intent. Grid checks compare the joined folder
 * strings, so the order of the cells matters. Detail checks compare one string built from the
 * counter and the visible arrows. The full-screen check relies on the drawable shared through
 * AppConstants.tempDrawable.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jsibbold.zoomage.ZoomageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cyratix.citybridge.com.gcctbc.Activity.FullImageActivity;
import cyratix.citybridge.com.gcctbc.Activity.InstructionActivity;
import cyratix.citybridge.com.gcctbc.Activity.InstructionDetailActivity;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;

import static cyratix.citybridge.com.gcctbc.ScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InstructionTest extends AppTestBase {

    /**
     * The grid and the detail screen both keep their list under recycler_view, so one lookup
     * serves both.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /** Taps every cell of the grid and gives the folders they open, one a line. */
    private static String folders(Activity grid) {
        String s = "";
        // The item count is read on each pass, so a grid of 5 cells gives 5 lines and one of 6
        // gives 6. Each click queues one started Intent, and getNextStartedActivity takes them off
        // in the same order.
        for (int i = 0; i < list(grid).getAdapter().getItemCount(); i++) {
            row(list(grid), i).performClick();
            s += shadowOf(grid).getNextStartedActivity().getStringExtra("folder") + "\n";
        }
        return s;
    }

    private static InstructionDetailActivity pages(String folder) {
        // setup() drives the activity to resumed, so its pages are loaded before state() reads
        // them.
        return Robolectric.buildActivity(InstructionDetailActivity.class, new Intent().putExtra("folder", folder)).setup().get();
    }

    /** The page count and which arrows show. */
    private static String state(Activity a) {
        // For example, a counter of "2/2" with only the previous arrow visible gives "2/2 <", and
        // the first of two pages gives "1/2 >".
        return ((TextView) a.findViewById(R.id.txt_img_count)).getText()
                + (a.findViewById(R.id.img_prev).getVisibility() == View.VISIBLE ? " <" : "")
                + (a.findViewById(R.id.img_next).getVisibility() == View.VISIBLE ? " >" : "");
    }

    @Test
    public void gridOpensASetWhosePageOpensFullScreen() {
        InstructionActivity grid = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        row(list(grid), 0).performClick();
        InstructionDetailActivity set = open(InstructionDetailActivity.class, shadowOf(grid).getNextStartedActivity());
        // The first cell opens a set of two pages, so on page one only the next arrow shows.
        assertEquals("1/2 >", state(set));
        set.findViewById(R.id.img_next).performClick();
        assertEquals("2/2 <", state(set));

        // Row 1 is the second page. Tapping it hands its drawable over through
        // AppConstants.tempDrawable, and the zoom view must show that same object.
        row(list(set), 1).performClick();
        FullImageActivity page = open(FullImageActivity.class, shadowOf(set).getNextStartedActivity());
        assertNotNull(AppConstants.tempDrawable);
        assertEquals(AppConstants.tempDrawable, ((ZoomageView) page.findViewById(R.id.zoom_view)).getDrawable());
    }

    @Test
    public void gridKeepsTheSetsOfTheChosenSpeedAndLanguage() throws Exception {
        InstructionActivity grid = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        assertEquals("instructions/objective/30/english\ninstructions/email/30/english\ninstructions/letter/30/english\n"
                + "instructions/statement/30/english\ninstructions/passage/30/english\n", folders(grid));

        // At 40 wpm in hindi the letter set splits into business and personal folders, so the grid
        // grows from five cells to six.
        grid.findViewById(R.id.img_40_wpm).performClick();
        grid.findViewById(R.id.radio_hin).performClick();
        assertEquals("instructions/objective/40/hindi\ninstructions/email/40/hindi\ninstructions/letter/40/business/hindi\n"
                + "instructions/letter/40/personal/hindi\ninstructions/statement/40/hindi\ninstructions/passage/40/hindi\n", folders(grid));

        grid.findViewById(R.id.img_mar_lang).performClick();
        // The regex allows one extra segment such as business/ and demands exactly six lines, so
        // it checks count, speed and language without fixing the subject order.
        assertTrue(folders(grid).matches("(instructions/\\w+/40/(\\w+/)?marathi\n){6}"));
        grid.findViewById(R.id.radio_30_wpm).performClick();
        assertTrue(folders(grid).matches("(instructions/\\w+/30/marathi\n){5}"));

        // A student limited to 40 wpm gets a grid with the 30 wpm choice hidden and six 40 wpm
        // english sets.
        login("GCCSBSSN002", "pass002", "GCC101");
        InstructionActivity fortyOnly = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        assertEquals(View.GONE, fortyOnly.findViewById(R.id.radio_30_wpm).getVisibility());
        assertTrue(folders(fortyOnly).matches("(instructions/\\w+/40/(\\w+/)?english\n){6}"));
    }

    @Test
    public void pagesStopAtBothEndsAndTheLanguageRestartsTheSet() {
        // Opening straight at a hindi folder must preselect the hindi radio button.
        InstructionDetailActivity set = pages("instructions/letter/40/business/hindi");
        assertTrue(((RadioButton) set.findViewById(R.id.radio_hin)).isChecked());
        // Previous on page one and a second next on the last page change nothing, so the counter
        // stays within 1..2.
        set.findViewById(R.id.img_prev).performClick();
        assertEquals("1/2 >", state(set));
        set.findViewById(R.id.img_next).performClick();
        set.findViewById(R.id.img_next).performClick();
        assertEquals("2/2 <", state(set));

        // Switching language sends the set back to page one and keeps its two pages.
        set.findViewById(R.id.radio_mar).performClick();
        assertEquals("1/2 >", state(set));
        assertEquals(2, list(set).getAdapter().getItemCount());

        // An unknown folder gives a "0/0" counter with no arrows and a "File not found" toast.
        assertEquals("0/0", state(pages("instructions/unknown/30/english")));
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
    }
}
