/*
 * Browses stored previous exam papers. speed and language select a set of rows: loadQuestions
 * counts that set through DatabaseHelper and restarts at question 1. showQuestion then fetches the
 * row whose ID equals position and paints the counter, the navigation buttons and the options,
 * with the correct option in green. The speed and language radio groups change their value and
 * reload, while Previous and Next move position within 1..count.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import cyratix.citybridge.com.gcctbc.Models.PreviousExamModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.DatabaseHelper;

/**
 * Previous exam papers from the bundled data.sqlite, one question at a time for the chosen speed
 * and language, with the correct option in green.
 */
public class PreviousExamActivity extends BaseActivity {

    TextView txtCount, txtQuestion;
    TextView[] options;
    Button btnPrevious, btnNext;
    DatabaseHelper databaseHelper;

    // Values as stored in prev_exam's speed and language columns.
    String speed = "30";
    String language = "english";
    /**
     * 1-based, because it is passed straight through as the row ID. It ranges over 1..count and
     * stays 1 when count is 0.
     */
    int position = 1;
    /**
     * Number of rows for the current speed and language; loadQuestions refreshes it on every
     * reload.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_exam);
        setToolbarWithTitle("Previous Exam");

        init();
        setOnClickListener();
        // loadQuestions needs databaseHelper and the views from init. It shows the defaults, 30
        // WPM in English, before any radio is touched.
        loadQuestions();
    }

    private void init() {
        databaseHelper = new DatabaseHelper(this);
        txtCount = (TextView) findViewById(R.id.txt_count);
        txtQuestion = (TextView) findViewById(R.id.txt_question);
        options = new TextView[]{
                (TextView) findViewById(R.id.txt_option_1),
                (TextView) findViewById(R.id.txt_option_2),
                (TextView) findViewById(R.id.txt_option_3),
                (TextView) findViewById(R.id.txt_option_4)};
        btnPrevious = (Button) findViewById(R.id.btn_previous);
        btnNext = (Button) findViewById(R.id.btn_next);
    }

    private void setOnClickListener() {
        RadioGroup radioSpeed = (RadioGroup) findViewById(R.id.radio_group_speed);
        radioSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the 40 WPM button maps to "30", including the -1 a cleared
                // group reports.
                speed = checkedId == R.id.radio_40_wpm ? "40" : "30";
                loadQuestions();
            }
        });

        RadioGroup radioLang = (RadioGroup) findViewById(R.id.radio_group_lang);
        radioLang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_hin) {
                    language = "hindi";
                } else if (checkedId == R.id.radio_mar) {
                    language = "marathi";
                } else {
                    // Every id other than Hindi or Marathi, including -1 from a cleared group,
                    // falls back to English.
                    language = "english";
                }
                loadQuestions();
            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position > 1) {
                    position--;
                    showQuestion();
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < count) {
                    position++;
                    showQuestion();
                }
            }
        });
    }

    // Starts the chosen speed and language at its first question.
    private void loadQuestions() {
        count = databaseHelper.getQuestionsCount(speed, language);
        position = 1;
        showQuestion();
    }

    // Rows are numbered 1..count within each speed and language, so question n is ID n.
    private void showQuestion() {
        PreviousExamModel model = databaseHelper.getQuestionById(String.valueOf(position), speed, language);
        // With an empty set the counter reads "0/0" rather than "1/0".
        txtCount.setText((count == 0 ? 0 : position) + "/" + count);
        btnPrevious.setEnabled(position > 1);
        // With count 0 or 1, both Previous and Next end up disabled.
        btnNext.setEnabled(position < count);

        // A null model covers an empty set and a missing ID alike: the question area shows "No
        // questions" and all four options are hidden.
        if (model == null) {
            txtQuestion.setText("No questions");
            for (TextView option : options)
                option.setVisibility(View.GONE);
            return;
        }

        txtQuestion.setText(position + ".  " + model.getQuestion());
        String[] texts = {model.getOpt1(), model.getOpt2(), model.getOpt3(), model.getOpt4()};
        String correct = model.getCorrect_answer() != null ? model.getCorrect_answer().trim() : "";
        for (int i = 0; i < options.length; i++) {
            String text = texts[i] != null ? texts[i].trim() : "";
            options[i].setText(text);
            // Two-option questions leave the last options empty.
            options[i].setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            // Both sides are trimmed and compared ignoring case, so an option "True " with a
            // stored answer "true" is painted green and the others black.
            options[i].setTextColor(text.equalsIgnoreCase(correct) ? Color.parseColor("#09f21b") : Color.BLACK);
        }
    }
}
