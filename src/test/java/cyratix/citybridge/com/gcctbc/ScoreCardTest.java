/*
 * Drives a whole exam through the exam panel and checks what the score card shows, what it uploads
 * and how its answer sheet colours each option. Each test logs in and sets the subject and
 * language in AppConstants. Then sit answers the questions and opens the score card, whose figures
 * are read in the order kept in FIGURES. The first test also waits for the upload to finish and
 * asks the server for the user's results. The last test rebuilds the score card alone, showing
 * that the language set at that moment picks the correct answers.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cyratix.citybridge.com.gcctbc.Activity.DashBoardActivity;
import cyratix.citybridge.com.gcctbc.Activity.ExamPanalActivity;
import cyratix.citybridge.com.gcctbc.Activity.ScoreCardActivity;
import cyratix.citybridge.com.gcctbc.Models.ResultModel;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ScoreCardTest extends AppTestBase {

    /**
     * These are the answer sheet's text colours: the correct option shows in GREEN, a wrongly
     * chosen one in RED and the rest in black, as the assertions below expect.
     */
    private static final int GREEN = Color.parseColor("#09f21b"), RED = Color.parseColor("#d50000");
    /**
     * Order matters here: assertFigures pairs its arguments with these ids by index. The expected
     * values therefore go questions, attempted, correct, incorrect, marks, percent, then result
     * text.
     */
    private static final int[] FIGURES = {R.id.txt_noOfQuestions, R.id.txt_noOfAttQuestions, R.id.txt_noOfCorrectQuestions,
            R.id.txt_noOfIncorectQuestions, R.id.txt_my_marks, R.id.txt_my_percent, R.id.txt_show_result};

    @Test
    public void scoreCardCountsTheAnswersUploadsThemAndTheAnswerSheetMarksThem() throws Exception {
        login("ADMIN101", "admin101", "GCC101");
        AppConstants.selectedLanguage = "ENGLISH";
        // There are four questions worth two marks each, 8 in all, so three right gives 6/8, which
        // is 75%.
        Activity score = sit("MS-EXCEL", 1, 1, 2, 1);   // a wrong first answer, then three right
        assertFigures(score, "4", "4", "3", "1", "6/8", "75%", "Congratulation");

        // The latest dialog after the score card opens is taken to be the upload's; once it
        // closes, the result has been sent.
        final Dialog upload = ShadowDialog.getLatestDialog();
        waitUntil(() -> !upload.isShowing());
        final List<ResultModel> results = new ArrayList<>();
        askResults("ADMIN101", results);
        // The reply comes in a callback, so the list fills later; an error reply leaves it empty.
        waitUntil(() -> !results.isEmpty());
        // This reads entry 0, so the just-saved result must come first in the server's reply.
        assertEquals("MS-EXCEL", results.get(0).getSubject());
        assertEquals("6", results.get(0).getMark_obtain());
        assertEquals("8", results.get(0).getTotal_mark());

        score.findViewById(R.id.view_answer_sheet).performClick();
        TextView[] first = row(open(score), 0);
        assertEquals(RED, first[0].getCurrentTextColor());
        assertEquals(Color.BLACK, first[1].getCurrentTextColor());
        assertEquals(GREEN, first[3].getCurrentTextColor());

        score.findViewById(R.id.go_to_dashboard).performClick();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
        score.onBackPressed();
        // getNextStartedActivity hands out started intents one at a time, so this checks the back
        // press's own intent, not the button's again.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSkippedQuestionCountsNeitherCorrectNorIncorrect() throws Exception {
        login("GCCSBSSN001", "pass001", "GCC101");
        AppConstants.selectedLanguage = "ENGLISH";
        Activity score = sit("INTERNET", 3, 0, 0, 0);
        // Only the first question is answered, and rightly: 1 attempted, 1 correct, 0 incorrect,
        // 2/8 = 25%, which gives Sorry instead of Congratulation.
        assertFigures(score, "4", "1", "1", "0", "2/8", "25%", "Sorry");

        score.findViewById(R.id.view_answer_sheet).performClick();
        TextView[] skipped = row(open(score), 1);
        // Nothing was chosen on the skipped question, so no option is red: only the correct first
        // option is green.
        assertEquals(GREEN, skipped[0].getCurrentTextColor());
        for (int i = 1; i < 4; i++) assertEquals(Color.BLACK, skipped[i].getCurrentTextColor());
    }

    @Test
    public void theLanguageChosenDecidesWhichCorrectAnswerIsCompared() throws Exception {
        login("GCCSBSSN002", "pass002", "GCC101");
        for (String language : new String[]{"ENGLISH", "MARATHI", "HINDI"}) {
            AppConstants.selectedLanguage = language;
            // Options 2, 3, 1, 2 are right in every language, so each pass scores 8/8.
            assertFigures(sit("MS-WORD", 2, 3, 1, 2), "4", "4", "4", "0", "8/8", "100%", "Congratulation");
        }
        // the Hindi true/false answers are wrong when compared with the Marathi ones
        AppConstants.selectedLanguage = "MARATHI";
        // Built with no intent, the score card recounts the answers the Hindi sitting left, now
        // checked against the Marathi ones. Two of four match, giving 4/8, and 50% still gives
        // Congratulation.
        assertFigures(Robolectric.buildActivity(ScoreCardActivity.class).setup().get(),
                "4", "4", "2", "2", "4/8", "50%", "Congratulation");
    }

    /** Answers the paper in the exam panel (option 1-4 per question, 0 skips) and opens the score card. */
    private static Activity sit(String subject, int... answers) throws Exception {
        // The subject is set before the panel is built, because the panel is set up for the
        // subject selected at that moment.
        AppConstants.selectedSubject = subject;
        Activity panel = Robolectric.buildActivity(ExamPanalActivity.class).setup().get();
        int[] options = {R.id.rb_option_1, R.id.rb_option_2, R.id.rb_option_3, R.id.rb_option_4};
        for (int answer : answers) {
            // An answer of 2 clicks rb_option_2, while 0 clicks nothing and leaves the question
            // skipped.
            if (answer > 0) panel.findViewById(options[answer - 1]).performClick();
            // Next is pressed after every question, the last one included, before submitting.
            panel.findViewById(R.id.btn_next).performClick();
        }
        panel.findViewById(R.id.btn_submit).performClick();
        return open(panel);
    }

    private static void assertFigures(Activity score, String... expected) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) score.findViewById(FIGURES[i])).getText().toString());
        }
    }

    private static TextView[] row(Activity sheet, int index) {
        RecyclerView list = sheet.findViewById(R.id.exam_summary);
        // The row must be laid out before its holder can be found, hence the scroll and the looper
        // idle. Without them, findViewHolderForAdapterPosition gives null.
        list.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(index).itemView;
        int[] ids = {R.id.txt_option_1, R.id.txt_option_2, R.id.txt_option_3, R.id.txt_option_4};
        TextView[] options = new TextView[4];
        for (int i = 0; i < 4; i++) options[i] = row.findViewById(ids[i]);
        return options;
    }

    /** Asks the server for the user's results, as OnlineExamActivity does. */
    @SuppressWarnings("unchecked")
    private static void askResults(String user, final List<ResultModel> into) throws Exception {
        JSONObject body = new JSONObject().put("api_token", AppConstants.API_TOKEN).put("user_name", user);
        new APIManager().postJSONArrayAPI(AppConstants.API_GET_EXAM_RESULTS, body, ResultModel.class,
                RuntimeEnvironment.getApplication(), new APIManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object list) {
                        // This runs when the reply arrives and fills the list that the test polls.
                        into.addAll((List<ResultModel>) list);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

}
