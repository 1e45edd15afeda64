/*
 * Shows the result of the exam just taken. It reads the shared question list from
 * AppConstants.queAnsModelArray and counts attempted, correct and incorrect answers. It shows
 * marks at two per question, plus a percentage judged against
 * AppConstants.MINIMUM_PASSING_PERCENTAGE. init() must run first, because it loads that list,
 * checks the user session and posts the score to the server before any count is displayed. The two
 * buttons open the answer sheet or return to the dashboard.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cyratix.citybridge.com.gcctbc.Models.AdminLoginModel;
import cyratix.citybridge.com.gcctbc.Models.QuestionAnswerModel;
import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;
import cyratix.citybridge.com.gcctbc.Models.UpdateModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class ScoreCardActivity extends BaseActivity {
    // UI
    Button btnViewAnswerSheet, btnGoToDashboard;
    TextView txtViewNoOfQue, txtViewNoOfAttempQue, txtViewCorrQue,
            txtViewIncorrQue, txt_my_marks, txt_my_percent, txtShowResult;
    public Context context;

    // LOCAL
    ArrayList<QuestionAnswerModel> questionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);
        context = this;

        // Setting toolbar with title
        setToolbarWithTitle(getResources().getString(R.string.score_card));
        // init() must come before the counts below because it fills questionList; it also uploads
        // the result, so one upload is made per onCreate.
        init();

        txtViewNoOfQue.setText("" + questionList.size());
        txtViewNoOfAttempQue.setText((getNoOfAttemptedQuestion()));
        txtViewCorrQue.setText("" + getNoOfCorrectQuestion());
        txtViewIncorrQue.setText(getNoOfIncorrectQuestion());

        // Each correct answer is worth 2 marks, so 7 correct out of 10 questions shows 14/20.
        txt_my_marks.setText((getNoOfCorrectQuestion() * 2) +
                "/" + (questionList.size() * 2));
        // Integer division truncates the percentage: 7 correct out of 9 gives 700 / 9 = 77%, not
        // 77.8%.
        txt_my_percent.setText((getNoOfCorrectQuestion() * 100 /
                questionList.size()) +"%");

        // This is the same truncated percentage as above, so 7 of 9 compares 77 against the
        // threshold; reaching the threshold exactly counts as a pass.
        if (getNoOfCorrectQuestion() * 100 /
                questionList.size() >= AppConstants.MINIMUM_PASSING_PERCENTAGE)
            txtShowResult.setText("Congratulation");
        else txtShowResult.setText("Sorry");


        btnViewAnswerSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer sheet opens on top of this screen, which stays on the back stack.
                Intent intent = new Intent(getBaseContext(), ExamSummaryActivity.class);
                startActivity(intent);
            }
        });

        btnGoToDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), DashBoardActivity.class);
                startActivity(intent);
                // finish() removes the score card, so pressing back on the dashboard does not come
                // back here.
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity is not finished directly; CLEAR_TOP instead
        // clears any activities above an existing dashboard in the task.
        Intent intent = new Intent(getBaseContext(), DashBoardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    public void init(){
        btnViewAnswerSheet = (Button) findViewById(R.id.view_answer_sheet);
        btnGoToDashboard = (Button) findViewById(R.id.go_to_dashboard);
        // questionList is the same list object held in AppConstants, not a copy, so every count
        // reads whatever the exam screens left there.
        questionList = AppConstants.queAnsModelArray;
        txtViewNoOfQue = (TextView) findViewById(R.id.txt_noOfQuestions);
        txtViewNoOfAttempQue = (TextView) findViewById(R.id.txt_noOfAttQuestions);
        txtViewCorrQue = (TextView) findViewById(R.id.txt_noOfCorrectQuestions);
        txtViewIncorrQue = (TextView) findViewById(R.id.txt_noOfIncorectQuestions);
        txt_my_marks = (TextView) findViewById(R.id.txt_my_marks);
        txt_my_percent = (TextView) findViewById(R.id.txt_my_percent);
        txtShowResult = (TextView) findViewById(R.id.txt_show_result);

        // Check User Session
        APIManager apiManager = new APIManager();
        apiManager.checkUserSession(this);

        // Post data to server
        postResultToServer();
    }

    /**
     * A question counts as attempted when its selected answer is non-null and non-empty. The
     * result is returned as a String because TextView.setText(int) would treat a number as a
     * resource id.
     */
    private String getNoOfAttemptedQuestion(){
        int attQuestion = 0;

        for (int i=0; i<questionList.size(); i++){
            QuestionAnswerModel model = questionList.get(i);
            if (model.getSelectedAnswer() != null && !model.getSelectedAnswer().isEmpty()){
                attQuestion++;
            }
        }

        return attQuestion+"";
    }

    /**
     * Each selected answer is compared against the correct answer for the language in
     * AppConstants.selectedLanguage, with English as the fallback; unattempted questions are never
     * counted.
     */
    private int getNoOfCorrectQuestion(){
        int correctQuestion = 0;
        for (int i=0; i<questionList.size(); i++){
            QuestionAnswerModel model = questionList.get(i);
            String correctAnswer = model.getCorrect_ans_eng().trim();

            // Check curr lang, if same then compare the correct answer
            if (AppConstants.selectedLanguage == "MARATHI")
                correctAnswer = model.getCorrect_ans_marathi().trim();
            else if (AppConstants.selectedLanguage == "HINDI")
                correctAnswer = model.getCorrect_ans_hindi().trim();

            // Both sides are trimmed and compared ignoring case, so a selected " Paris" matches a
            // correct answer of "paris ".
            if (model.getSelectedAnswer() != null && !model.getSelectedAnswer().isEmpty()
                    && model.getSelectedAnswer().trim().equalsIgnoreCase(correctAnswer)){
                correctQuestion++;
            }

        }
        return correctQuestion;
    }

    /**
     * This works like getNoOfCorrectQuestion, but an attempted answer that does not match counts
     * here instead. So attempted = correct + incorrect, and skipped questions appear in neither
     * count.
     */
    private String getNoOfIncorrectQuestion(){
        int incorrectQuestion = 0;
        for (int i=0; i<questionList.size(); i++){
            QuestionAnswerModel model = questionList.get(i);

            String correctAnswer = model.getCorrect_ans_eng().trim();

            // Check curr lang, if same then compare the correct answer
            if (AppConstants.selectedLanguage == "MARATHI")
                correctAnswer = model.getCorrect_ans_marathi().trim();
            else if (AppConstants.selectedLanguage == "HINDI")
                correctAnswer = model.getCorrect_ans_hindi().trim();

            if (model.getSelectedAnswer() != null && !model.getSelectedAnswer().isEmpty()
                    && !model.getSelectedAnswer().trim().equalsIgnoreCase(correctAnswer)){
                incorrectQuestion++;
            }

        }
        return incorrectQuestion+"";
    }


    /* Posting data to server with username, totalmarks, subjects*/
    private void postResultToServer() {
        AdminLoginModel adminLoginModel = null;
        StudentLoginModel studentLoginModel = null;

        String username = "";
        // A stored student model wins over an admin model when both exist; with neither, the
        // screen is closed and nothing is posted.
        if (Preferences.getStudentModel() == null && Preferences.getAdminModel() == null){
            Toast.makeText(context, "Feature unavailable", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }else if (Preferences.getStudentModel() != null){
            studentLoginModel = new Gson().fromJson(Preferences.getStudentModel(),
                    StudentLoginModel.class);
            username = studentLoginModel.getUserName();
        }else if (Preferences.getAdminModel() != null){
            adminLoginModel = new Gson().fromJson(Preferences.getAdminModel(),
                    AdminLoginModel.class);
            username = adminLoginModel.getUsername();
        }

        // The dialog is dismissed in both callbacks, so it stays up until the request ends either
        // way.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Uploading your results...");
        pd.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api_token", AppConstants.API_TOKEN);
            jsonObject.put("subject", AppConstants.selectedSubject);
            jsonObject.put("user_name", username);
            // The marks use the same 2-per-question rule as the screen, for example total_mark 20
            // and mark_obtain 14 for 7 correct out of 10.
            jsonObject.put("total_mark", (questionList.size() * 2));
            jsonObject.put("mark_obtain", (getNoOfCorrectQuestion() * 2));
        } catch (JSONException e) {
            // If a put fails, the request is still sent with whatever fields were added before the
            // failure.
            e.printStackTrace();
        }

        APIManager apiManager = new APIManager();
        apiManager.PostAPI(AppConstants.API_SAVE_EXAM_RESULT,
                jsonObject,
                UpdateModel.class,
                this,
                new APIManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object object) {
                        pd.dismiss();
                        // Data uploaded successfully to db
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(ScoreCardActivity.this,
                                msg.toString(),
                                Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                }
        );

    }
}
