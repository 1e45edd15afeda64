/*
 * Tests of the previous-exam screen and its DatabaseHelper, which holds four questions for each
 * speed and language. The screen shows one question with a counter and four options, and marks the
 * correct option in green. It restarts at question one when speed or language changes. marked()
 * finds the answer by text color, so it depends on that exact green.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cyratix.citybridge.com.gcctbc.Activity.PreviousExamActivity;
import cyratix.citybridge.com.gcctbc.Models.PreviousExamModel;
import cyratix.citybridge.com.gcctbc.Utils.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PreviousExamTest extends AppTestBase {

    /** The correct option, as the screen marks it green. */
    private static String marked(Activity a) {
        for (int id : new int[]{R.id.txt_option_1, R.id.txt_option_2, R.id.txt_option_3, R.id.txt_option_4}) {
            // Returns the first option drawn in that green, or null when no option is.
            if (((TextView) a.findViewById(id)).getCurrentTextColor() == Color.parseColor("#09f21b")) return text(a, id);
        }
        return null;
    }

    @Test
    public void paperMovesThroughItsQuestionsAndSwitchesSpeedAndLanguage() {
        Activity paper = Robolectric.buildActivity(PreviousExamActivity.class).setup().get();
        assertEquals("1/4", text(paper, R.id.txt_count));
        assertEquals("1.  On the home row, the fingers of the left hand rest on which keys?", text(paper, R.id.txt_question));
        assertEquals("A S D F", marked(paper));

        paper.findViewById(R.id.btn_next).performClick();
        assertEquals("2/4", text(paper, R.id.txt_count));
        assertEquals("Thumb", marked(paper));

        // Changing speed and language restarts at 1/4 with the hindi question and its own correct
        // option.
        paper.findViewById(R.id.radio_40_wpm).performClick();
        paper.findViewById(R.id.radio_hin).performClick();
        assertEquals("1/4", text(paper, R.id.txt_count));
        assertEquals("1.  बिना देखे होम रो ढूँढने के लिए किन दो कुंजियों पर उभार होते हैं?", text(paper, R.id.txt_question));
        assertEquals("F और J", marked(paper));
    }

    @Test
    public void navigationStopsAtTheFirstAndLastQuestion() {
        Activity paper = Robolectric.buildActivity(PreviousExamActivity.class).setup().get();
        paper.findViewById(R.id.radio_mar).performClick();
        // Previous on the first question keeps 1/4 with that button disabled. Five taps on next
        // stop at 4/4, disabling next and enabling previous.
        paper.findViewById(R.id.btn_previous).performClick();
        assertEquals("1/4", text(paper, R.id.txt_count));
        assertEquals(false, paper.findViewById(R.id.btn_previous).isEnabled());
        for (int i = 0; i < 5; i++) paper.findViewById(R.id.btn_next).performClick();
        assertEquals("4/4", text(paper, R.id.txt_count));
        assertEquals(false, paper.findViewById(R.id.btn_next).isEnabled());
        assertEquals(true, paper.findViewById(R.id.btn_previous).isEnabled());
    }

    @Test
    public void countAndRowsFollowSpeedAndLanguage() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (String speed : new String[]{"30", "40"}) {
            for (String language : new String[]{"english", "hindi", "marathi"}) {
                assertEquals(4, db.getQuestionsCount(speed, language));
                PreviousExamModel last = db.getQuestionById("4", speed, language);
                // The stored correct answer must match one of the four options, or the screen
                // would mark none of them green.
                assertTrue(Arrays.asList(last.getOpt1(), last.getOpt2(), last.getOpt3(), last.getOpt4()).contains(last.getCorrect_answer()));
            }
        }
        // Ids past the fourth return null.
        assertNull(db.getQuestionById("5", "30", "english"));
        Cursor all = db.getNames();
        // 2 speeds × 3 languages × 4 questions gives 24 rows.
        assertEquals(24, all.getCount());
        all.close();

        // a combination with no rows says so
        db.getWritableDatabase().delete("prev_exam", "speed = ? AND language = ?", new String[]{"40", "marathi"});
        assertEquals(0, db.getQuestionsCount("40", "marathi"));
        Activity paper = Robolectric.buildActivity(PreviousExamActivity.class).setup().get();
        paper.findViewById(R.id.radio_40_wpm).performClick();
        paper.findViewById(R.id.radio_mar).performClick();
        assertEquals("0/0 No questions", text(paper, R.id.txt_count) + " " + text(paper, R.id.txt_question));
        assertEquals(View.GONE, paper.findViewById(R.id.txt_option_1).getVisibility());
        assertEquals(false, paper.findViewById(R.id.btn_next).isEnabled());
    }
}
