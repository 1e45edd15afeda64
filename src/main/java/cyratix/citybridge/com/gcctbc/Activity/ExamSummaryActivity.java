/*
 * Shows the answer sheet for the last exam in a vertical list. onCreate takes the question list
 * from the shared AppConstants.queAnsModelArray before init runs, because init ends by calling
 * setAdapter, which hands that list to ExamSummaryAdapter. After the list is bound, init asks
 * APIManager to check the user session. The back icon closes the screen.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Adapter.ExamSummaryAdapter;
import cyratix.citybridge.com.gcctbc.Models.QuestionAnswerModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;

public class ExamSummaryActivity extends AppCompatActivity {

    private RecyclerView exam_summary_view;
    /**
     * Set in onCreate from AppConstants.queAnsModelArray, so it is whatever list that static field
     * holds when the screen opens.
     */
    ArrayList<QuestionAnswerModel> questionList;
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_summary);
        // This must come before init(), because init() calls setAdapter(), which passes this field
        // to the adapter.
        questionList = AppConstants.queAnsModelArray;
        init();
        exam_summary_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void init() {
        TextView navTitle = (TextView) findViewById(R.id.nav_title);
        navTitle.setText("Answer Sheet");
        exam_summary_view = (RecyclerView) findViewById(R.id.exam_summary);
        imgBack = (ImageView) findViewById(R.id.back);

        // The handler is attached only when the layout has a view with the back id. Without one,
        // the screen still builds.
        if (imgBack != null) {
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        setAdapter();
        // The session check runs only after the list is on screen, so the answer sheet is already
        // built when the check starts.
        new APIManager().checkUserSession(this);
    }

    public void setAdapter() {
        // Fixed size tells the RecyclerView that adapter changes will not resize the list view
        // itself.
        exam_summary_view.setHasFixedSize(true);
        // Uses the base context rather than the activity for both the layout manager and the
        // adapter.
        LinearLayoutManager linearLayout = new LinearLayoutManager(getBaseContext());
        exam_summary_view.setLayoutManager(linearLayout);

        ExamSummaryAdapter adapter = new ExamSummaryAdapter(getBaseContext(), questionList);
        exam_summary_view.setAdapter(adapter);
        exam_summary_view.setVisibility(View.VISIBLE);
    }
}
