/*
 * Drives the exam panel: a student's exam from the speed screen through answering, the status grid
 * and submit; which speed a student may pick; true/false questions with two options in the panel
 * and the answer sheet; the local question store being filled once; and a subject with no
 * questions. Answers are read back from AppConstants.queAnsModelArray, which the panel fills.
 * Several tests set AppConstants.selectedSubject or selectedLanguage directly, because those
 * shared statics decide which paper and language the panel shows.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cyratix.citybridge.com.gcctbc.Activity.ExamPanalActivity;
import cyratix.citybridge.com.gcctbc.Activity.ExamSummaryActivity;
import cyratix.citybridge.com.gcctbc.Activity.ScoreCardActivity;
import cyratix.citybridge.com.gcctbc.DBHelper.SQLHelper;
import cyratix.citybridge.com.gcctbc.Models.QuestionAnswerModel;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends AppTestBase {

    @Test
    public void examOnChosenSpeedRunsThroughThePanelToTheScoreCard() throws Exception {
        // The panel takes its subject from this shared static, so it is set before the flow starts
        // instead of being picked on a grid.
        AppConstants.selectedSubject = "OPERATING SYSTEM & FUNDAMENTALS";
        Activity dash = login("GCCSBSSN003", "pass003", "GCC101");
        dash.findViewById(R.id.btn_exam).performClick();
        Activity speed = open(dash);
        speed.findViewById(R.id.img_30_wpm).performClick();
        speed.findViewById(R.id.exam_start_btn).performClick();
        Activity panel = open(speed);

        assertEquals("OPERATING SYSTEM & FUNDAMENTALS (30 WPM)", text(panel, R.id.txt_title));
        assertEquals("1.  Which of these is an input device?", text(panel, R.id.txt_question));
        panel.findViewById(R.id.rb_option_1).performClick();
        panel.findViewById(R.id.btn_next).performClick();
        // This paper has four questions; answering the first and pressing next moves to 2 of 4.
        assertEquals("Question 2/4", text(panel, R.id.txt_que_no));

        // status grid: green answered, red unanswered; a tap jumps there and closes the grid
        panel.findViewById(R.id.btn_status).performClick();
        // Idling lays out the status tiles so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = panel.findViewById(R.id.exam_status_grid);
        // Tile 0 was answered and shows green; tile 1 was skipped and shows red.
        assertEquals(Color.GREEN, tileColor(grid, 0));
        assertEquals(Color.RED, tileColor(grid, 1));
        // The tap is sent as real touch events on the grid rather than performClick on the tile.
        // Tile 3 is question 4, and the grid must close after the jump.
        tap(grid, grid.getChildAt(3));
        assertEquals("Question 4/4", text(panel, R.id.txt_que_no));
        assertEquals(View.GONE, panel.findViewById(R.id.exam_status_container).getVisibility());
        panel.findViewById(R.id.rb_option_1).performClick();
        panel.findViewById(R.id.btn_previous).performClick();
        // Previous from question 4 goes to question 3, which is left unanswered.
        assertEquals("Question 3/4", text(panel, R.id.txt_que_no));

        panel.findViewById(R.id.btn_submit).performClick();
        assertEquals(ScoreCardActivity.class.getName(),
                shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
        // Answers are stored as the chosen option's text. Question 1 and question 4 took option 1
        // ("Keyboard" and "Backspace"); question 2 was never answered and stays null.
        assertEquals("Keyboard", AppConstants.queAnsModelArray.get(0).getSelectedAnswer());
        assertNull(AppConstants.queAnsModelArray.get(1).getSelectedAnswer());
        assertEquals("Backspace", AppConstants.queAnsModelArray.get(3).getSelectedAnswer());
    }

    @Test
    public void speedScreenHidesTheSpeedAStudentIsNotRegisteredFor() throws Exception {
        // Student 1 must see only the 30 WPM choice and student 2 only the 40 WPM one; index i
        // pairs each student with its shown and hidden image.
        String[][] students = {{"GCCSBSSN001", "pass001"}, {"GCCSBSSN002", "pass002"}};
        int[][] shownHidden = {{R.id.img_30_wpm, R.id.img_40_wpm}, {R.id.img_40_wpm, R.id.img_30_wpm}};
        for (int i = 0; i < 2; i++) {
            Activity dash = login(students[i][0], students[i][1], "GCC101");
            dash.findViewById(R.id.btn_exam).performClick();
            Activity speed = open(dash);
            assertEquals(View.VISIBLE, speed.findViewById(shownHidden[i][0]).getVisibility());
            assertEquals(View.GONE, speed.findViewById(shownHidden[i][1]).getVisibility());
        }
    }

    @Test
    public void trueFalseQuestionsShowTwoOptionsInThePanelAndTheAnswerSheet() {
        AppConstants.selectedLanguage = "MARATHI";
        // In MS-WORD, question 2 has four options and question 3 is a true/false question with
        // only two, shown in the chosen language.
        Activity panel = paper("MS-WORD");
        panel.findViewById(R.id.btn_next).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.rb_option_4).getVisibility());
        panel.findViewById(R.id.btn_next).performClick();
        assertEquals("\u092c\u0930\u094b\u092c\u0930", text(panel, R.id.rb_option_1));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.rb_option_2).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.rb_option_3).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.rb_option_4).getVisibility());

        panel.findViewById(R.id.btn_submit).performClick();
        // Built with no intent, the answer sheet reads the shared answers. Position 2 is question
        // 3, which must also show only two options.
        RecyclerView sheet = Robolectric.buildActivity(ExamSummaryActivity.class).setup().get()
                .findViewById(R.id.exam_summary);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // sheet is scrolled to it and idled first.
        sheet.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = sheet.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_option_2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.txt_option_3).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.txt_option_4).getVisibility());
    }

    @Test
    public void theStoreIsFilledOnceNotAgainOnTheNextPaper() {
        AppConstants.selectedLanguage = "ENGLISH";
        paper("MS-EXCEL");
        // Opening the first paper fills the local store from the bundled questions and sets the
        // sync flag.
        assertTrue(Preferences.isOfflineDBSync());
        SQLHelper store = new SQLHelper(RuntimeEnvironment.getApplication());
        QuestionAnswerModel first = store.fetchFirst25QuesWithSubject("MS-WORD").get(0);
        first.setQuestion_eng("Changed in the store");
        store.updateQuestion(first);

        // The edited text shows up on the next paper, so the store is not filled again over the
        // change.
        assertEquals("1.  Changed in the store", text(paper("MS-WORD"), R.id.txt_question));
    }

    @Test
    public void anEmptyPaperSaysSoAndCloses() {
        // FOC has no questions: the panel shows a toast naming the subject and closes itself.
        Activity panel = paper("FOC");
        assertEquals("No questions available for FOC", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isFinishing());
    }

    /**
     * Sets the shared subject, then builds the panel directly, with no intent and no login.
     */
    private static Activity paper(String subject) {
        AppConstants.selectedSubject = subject;
        return Robolectric.buildActivity(ExamPanalActivity.class).setup().get();
    }

    /**
     * The tile background must be a ColorDrawable, or the cast throws.
     */
    private static int tileColor(RecyclerView grid, int index) {
        return ((ColorDrawable) grid.getChildAt(index).findViewById(R.id.txtview_Que_no).getBackground()).getColor();
    }

    /**
     * Sends a finger-down and a finger-up 10 ms apart at one point 2 px inside the child's
     * top-left corner. The child's left and top are in the parent's coordinates, which is what the
     * parent's events use. The gap is short enough to count as a tap, not a long press, and the
     * final idle runs any work the tap posted.
     */
    private static void tap(View parent, View child) {
        long now = SystemClock.uptimeMillis();
        float x = child.getLeft() + 2, y = child.getTop() + 2;
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
