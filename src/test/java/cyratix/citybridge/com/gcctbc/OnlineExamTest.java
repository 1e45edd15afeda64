/*
 * Robolectric tests of the online exam history: a score card built from a made-up paper uploads a
 * result, and the history screen lists results with marks, pass or fail, and date. scoreCard fills
 * the static AppConstants fields that ScoreCardActivity reads, so they must be set before the
 * activity is built. It waits for the upload before returning. Each of the 25 questions is worth
 * two of the 50 marks.
 */
package cyratix.citybridge.com.gcctbc;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import cyratix.citybridge.com.gcctbc.Activity.DashBoardActivity;
import cyratix.citybridge.com.gcctbc.Activity.MainActivity;
import cyratix.citybridge.com.gcctbc.Activity.OnlineExamActivity;
import cyratix.citybridge.com.gcctbc.Activity.ScoreCardActivity;
import cyratix.citybridge.com.gcctbc.Adapter.ExamAdapter;
import cyratix.citybridge.com.gcctbc.Models.ResultModel;
import cyratix.citybridge.com.gcctbc.Models.QuestionAnswerModel;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OnlineExamTest extends ServerScreenTestBase {

    @Test
    public void historyShowsTheUploadedResultAfterSwipeAndNewExamOpensTheSubjectGrid() throws Exception {
        OnlineExamActivity screen = drawer(login("GCCSBSSN003", "pass003", "GCC101"), R.id.nav_online_exam, OnlineExamActivity.class);
        RecyclerView list = screen.findViewById(R.id.history_gried);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh);
        waitUntil(() -> !swipe.isRefreshing());
        // A new student starts with an empty history.
        assertEquals(0, rows(list));

        String uploaded = now();
        // 20 right of 25, at two marks each, gives 40/50, a pass.
        scoreCard("INTERNET", 20);
        swipeDown(swipe);
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(1, rows(list));
        assertEquals("INTERNET", text(list, 0, R.id.txt_exam_name));
        assertEquals("40/50", text(list, 0, R.id.txt_marks_obtained));
        assertEquals("(Pass)", text(list, 0, R.id.txt_result));
        String shown = text(list, 0, R.id.txt_date);
        // The minute can roll over between the upload and the display, so either time is accepted.
        assertTrue(shown, shown.equals(uploaded) || shown.equals(now()));

        screen.findViewById(R.id.btn_new_exam).performClick();
        started(MainActivity.class);
    }

    @Test
    public void aResultPassesFromHalfTheMarks() throws Exception {
        DashBoardActivity dashboard = login("GCCSBSSN001", "pass001", "GCC101");
        // 13 right gives 26/50 and 12 right gives 24/50. Row 0 holds MS-WORD at 24 (fail) and row
        // 1 MS-EXCEL at 26 (pass), which puts the pass line between them, at half of 50.
        scoreCard("MS-EXCEL", 13);
        scoreCard("MS-WORD", 12);
        OnlineExamActivity screen = drawer(dashboard, R.id.nav_online_exam, OnlineExamActivity.class);
        RecyclerView list = screen.findViewById(R.id.history_gried);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("24/50", text(list, 0, R.id.txt_marks_obtained));
        assertEquals("(Fail)", text(list, 0, R.id.txt_result));
        assertEquals("26/50", text(list, 1, R.id.txt_marks_obtained));
        assertEquals("(Pass)", text(list, 1, R.id.txt_result));

        ((ExamAdapter) list.getAdapter()).updateAdapter(new Gson().<ArrayList<ResultModel>>fromJson(
                "[{date:'2019-03-05 12:30:00',subject:'MS-WORD',mark_obtain:'30',total_mark:'50'}]",
                new TypeToken<ArrayList<ResultModel>>() {}.getType()));
        // Feeding the adapter a fixed row shows the date format: '2019-03-05 12:30:00' becomes
        // "Tue 05-Mar-2019 12:30 PM".
        assertEquals("Tue 05-Mar-2019 12:30 PM", text(list, 0, R.id.txt_date));
    }

    /** The current date and time as history rows show it. */
    private static String now() {
        // The pattern matches the history row's format and uses the default locale.
        return new SimpleDateFormat("EE dd-MMM-yyyy hh:mm a").format(new Date());
    }

    /** The score card of a 25-question paper with the given number right, which uploads the result. */
    private static void scoreCard(String subject, int right) throws InterruptedException {
        // Every question has the same correct answer, so right alone sets the score: the first
        // right questions pick it and the rest pick a wrong option.
        ArrayList<QuestionAnswerModel> paper = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            QuestionAnswerModel q = new QuestionAnswerModel();
            q.setCorrect_ans_eng("Keyboard");
            q.setSelectedAnswer(i < right ? "Keyboard" : "Monitor");
            paper.add(q);
        }
        AppConstants.queAnsModelArray = paper;
        AppConstants.selectedSubject = subject;
        AppConstants.selectedLanguage = "ENGLISH";
        // Building the activity with setup is what computes the result and starts the upload.
        Robolectric.buildActivity(ScoreCardActivity.class).setup();
        waitForReplies();
    }
}
