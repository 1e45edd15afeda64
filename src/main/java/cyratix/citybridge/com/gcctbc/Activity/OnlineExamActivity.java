/*
 * Shows the signed-in user's past online exam results, and opens MainActivity from the new-exam
 * button. init binds the views, wires the adapter and the swipe refresh, and then fetches results.
 * The same fetch runs again on each pull to refresh. Results are requested by user name, taken
 * from the student record when one is stored and otherwise from the admin record, and each
 * response replaces the adapter's rows.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cyratix.citybridge.com.gcctbc.Adapter.ExamAdapter;
import cyratix.citybridge.com.gcctbc.Models.AdminLoginModel;
import cyratix.citybridge.com.gcctbc.Models.ResultModel;
import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class OnlineExamActivity extends BaseActivity {

    private Button btnExam;
    private Context context;
    /**
     * Backing list handed to ExamAdapter when it is created. Each successful fetch replaces this
     * field with the response list and passes that list to updateAdapter.
     */
    private ArrayList<ResultModel> list;
    private RecyclerView mRecyclerView;
    private ExamAdapter examAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam);
        init();
        setOnClickListener();

        setToolbarWithTitle("Online Exam History");
    }

    private void init() {
        context = this;
        Preferences.appContext = context;
        list = new ArrayList<>();
        btnExam = (Button) findViewById(R.id.btn_new_exam);
        mRecyclerView = (RecyclerView) findViewById(R.id.history_gried);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // setAdapter must run before getResultList, because the fetch callbacks use examAdapter
        // and the refresh listener is attached there.
        setAdapter();
        getResultList();
        new APIManager().checkUserSession(this);
    }

    private void setOnClickListener() {
        btnExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(OnlineExamActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
    }

    private void setAdapter() {
        examAdapter = new ExamAdapter(this, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(examAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getResultList();
            }
        });
    }

    private void getResultList() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(true);
        // With no session the screen is closed and no request is sent.
        if (Preferences.getStudentModel() == null && Preferences.getAdminModel() == null) {
            Toast.makeText(context, "Feature unavailable", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The student record takes priority. When both a student and an admin record are stored,
        // the student's user name is the one sent.
        String username = "";
        if (Preferences.getStudentModel() != null) {
            StudentLoginModel studentModel = new Gson().fromJson(Preferences.getStudentModel(), StudentLoginModel.class);
            username = studentModel.getUserName();
        } else if (Preferences.getAdminModel() != null) {
            AdminLoginModel model = new Gson().fromJson(Preferences.getAdminModel(), AdminLoginModel.class);
            username = model.getUsername();
        }

        final JSONObject jsonObject = new JSONObject();
        try {
            // Every results request carries the shared API_TOKEN constant along with the chosen
            // user name.
            jsonObject.put("api_token", AppConstants.API_TOKEN);
            jsonObject.put("user_name", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIManager apiManager = new APIManager();
        apiManager.postJSONArrayAPI(AppConstants.API_GET_EXAM_RESULTS, jsonObject, ResultModel.class, this, new APIManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object success) {
                // The response list replaces the field and the adapter's contents in one step, so
                // rows from the previous fetch are dropped rather than merged.
                list = (ArrayList<ResultModel>) success;
                examAdapter.updateAdapter(list);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                // On failure the rows from the previous successful fetch stay on screen, and only
                // the spinner stops.
                Toast.makeText(OnlineExamActivity.this,error.toString(),Toast.LENGTH_SHORT).show();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
