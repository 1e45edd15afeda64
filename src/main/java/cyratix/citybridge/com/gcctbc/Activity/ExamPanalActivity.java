/*
 * Runs one offline practice exam. onCreate fills the local store from the subject's JSON on first
 * use, loads the selected subject's questions from SQLHelper into paper, and leaves at once if
 * there are none. showQuestion is the only place that moves position and redraws the question, the
 * options and the Previous/Next state. The option listeners write the chosen text into the current
 * model, so every answer lives in paper itself. The status grid shares the same paper and jumps
 * back through showQuestion. Submit publishes paper through AppConstants.queAnsModelArray before
 * it opens the score card.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

import cyratix.citybridge.com.gcctbc.Adapter.ExamSummaryAdapter;
import cyratix.citybridge.com.gcctbc.DBHelper.SQLHelper;
import cyratix.citybridge.com.gcctbc.Fragments.ExamStatusFragment;
import cyratix.citybridge.com.gcctbc.Models.QuestionAnswerModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.AppUtils;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

/**
 * Exam panel: the first 25 offline questions of the selected subject, one at a time in the
 * selected language. Submit hands the answered paper to ScoreCardActivity.
 */
public class ExamPanalActivity extends BaseActivity {

    Context context;
    TextView txtQueNo, txtQuestion;
    RadioGroup radioGroupOptions;
    RadioButton[] options;
    Button btnPrevious, btnNext, btnStatus, btnSubmit;
    FrameLayout statusContainer;
    ExamStatusFragment statusFragment;

    ArrayList<QuestionAnswerModel> paper;
    /**
     * Index into paper of the question on screen. Only showQuestion assigns it, and the callers'
     * guards keep it within 0..paper.size()-1.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_panal);
        context = this;
        Preferences.appContext = this;

        // The bundled question file is copied into the offline store only once.
        if (!Preferences.isOfflineDBSync()) {
            new AppUtils(this).insertDataFromJson(AppConstants.selectedSubjectJson, QuestionAnswerModel.class);
            // The flag is set only after the insert returns, so an insert that throws leaves it
            // false and the copy is tried again next time.
            Preferences.setOfflineDBSync(true);
        }
        paper = new SQLHelper(this).fetchFirst25QuesWithSubject(AppConstants.selectedSubject);

        // ScoreCardActivity divides by the number of questions, so an empty paper goes no further.
        if (paper.size() == 0) {
            Toast.makeText(this, "No questions available for " + AppConstants.selectedSubject, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The "speed" extra is optional. With "30" the title reads "<subject> (30 WPM)"; with no
        // extra it is just the subject.
        String speed = getIntent().getStringExtra("speed");
        setToolbarWithTitle(speed != null ? AppConstants.selectedSubject + " (" + speed + " WPM)" : AppConstants.selectedSubject);
        init();
        setOnClickListener();
        // showQuestion writes into the views that init looks up, so it must run after init.
        showQuestion(0);
    }

    private void init() {
        txtQueNo = (TextView) findViewById(R.id.txt_que_no);
        txtQuestion = (TextView) findViewById(R.id.txt_question);
        radioGroupOptions = (RadioGroup) findViewById(R.id.radio_group_options);
        options = new RadioButton[]{
                (RadioButton) findViewById(R.id.rb_option_1),
                (RadioButton) findViewById(R.id.rb_option_2),
                (RadioButton) findViewById(R.id.rb_option_3),
                (RadioButton) findViewById(R.id.rb_option_4)};
        btnPrevious = (Button) findViewById(R.id.btn_previous);
        btnNext = (Button) findViewById(R.id.btn_next);
        btnStatus = (Button) findViewById(R.id.btn_status);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        statusContainer = (FrameLayout) findViewById(R.id.exam_status_container);
        new APIManager().checkUserSession(this);
    }

    private void setOnClickListener() {
        for (final RadioButton option : options) {
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The answer is stored as the option's trimmed text in the current language.
                    // position is read at click time, so the answer goes to the question on
                    // screen, and showQuestion later re-checks the button whose text equals it.
                    paper.get(position).setSelectedAnswer(option.getText().toString().trim());
                }
            });
        }

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard and the one on Next keep position in range; showQuestion also
                // disables the buttons at either end.
                if (position > 0)
                    showQuestion(position - 1);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < paper.size() - 1)
                    showQuestion(position + 1);
            }
        });

        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatus();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same list object is handed over, with selectedAnswer set on the answered
                // questions; finish() keeps Back on the score card from returning to the paper.
                AppConstants.queAnsModelArray = paper;
                startActivity(new Intent(context, ScoreCardActivity.class));
                finish();
            }
        });
    }

    private void showQuestion(int index) {
        position = index;
        QuestionAnswerModel model = paper.get(index);

        String question = model.getQuestion_eng();
        String[] texts = {model.getOption1_eng(), model.getOption2_eng(), model.getOption3_eng(), model.getOption4_eng()};
        // equals is called on the constant, so a null or any other language falls through to the
        // English texts.
        if ("MARATHI".equals(AppConstants.selectedLanguage)) {
            question = model.getQuestion_marathi();
            texts = new String[]{model.getOption1_marathi(), model.getOption2_marathi(), model.getOption3_marathi(), model.getOption4_marathi()};
        } else if ("HINDI".equals(AppConstants.selectedLanguage)) {
            question = model.getQuestion_hindi();
            texts = new String[]{model.getOption1_hindi(), model.getOption2_hindi(), model.getOption3_hindi(), model.getOption4_hindi()};
        }
        // True/false questions only have two options
        int shown = Arrays.asList(ExamSummaryAdapter.trueFalseOptions).contains(model.getOption1_eng()) ? 2 : 4;

        // For index 0 of a 25-question paper the header reads "Question 1/25" and the question
        // text starts with "1.  ".
        txtQueNo.setText("Question " + (index + 1) + "/" + paper.size());
        txtQuestion.setText((index + 1) + ".  " + question);
        // Clearing first ensures the previous question's choice does not stay checked when the
        // saved answer matches no option here.
        radioGroupOptions.clearCheck();
        for (int i = 0; i < options.length; i++) {
            // A null option becomes an empty string, so the text comparison below never sees null.
            options[i].setText(texts[i] != null ? texts[i].trim() : "");
            options[i].setVisibility(i < shown ? View.VISIBLE : View.GONE);
            // Only visible buttons can be re-checked, so a hidden third or fourth option cannot
            // show as selected.
            if (i < shown && options[i].getText().toString().equals(model.getSelectedAnswer()))
                options[i].setChecked(true);
        }
        btnPrevious.setEnabled(index > 0);
        btnNext.setEnabled(index < paper.size() - 1);
    }

    // Grid of all questions, red unanswered / green answered; a tap jumps to that question.
    private void showStatus() {
        // A new grid is built on each open. A non-null statusFragment is how onBackPressed knows
        // the grid is showing.
        statusFragment = new ExamStatusFragment();
        statusFragment.questionList = paper;
        statusFragment.listener = new ExamStatusFragment.ExamStatusInterface() {
            @Override
            public void onItemClick(int index) {
                showQuestion(index);
                // A tap in the grid first moves to that question and then closes the grid.
                dismissFragment();
            }

            @Override
            public void dismissFragment() {
                // The remove needs the reference, so statusFragment is cleared only after the
                // transaction is queued.
                getSupportFragmentManager().beginTransaction().remove(statusFragment).commit();
                statusFragment = null;
                statusContainer.setVisibility(View.GONE);
            }
        };
        statusContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.exam_status_container, statusFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Back closes the status grid first, then the panel.
        if (statusFragment != null)
            statusFragment.listener.dismissFragment();
        else super.onBackPressed();
    }
}
