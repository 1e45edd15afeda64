/*
 * Lists the students of the logged-in admin's institute. The RecyclerView adapter starts with an
 * empty list, and getAllStudentsAPI posts the stored institute code and hands the returned array
 * to the adapter. Pulling down to refresh sends the same request again, and the refresh spinner is
 * shown for each request and stopped on success or error. setUpRecyclerView must run before
 * getAllStudentsAPI, which uses the context and refresh layout it assigns.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cyratix.citybridge.com.gcctbc.Adapter.StudentInfoListAdapter;
import cyratix.citybridge.com.gcctbc.Models.AdminLoginModel;
import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class StudentInfoListActivity extends BaseActivity {

    // UI
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private StudentInfoListAdapter mAdapter;

    // LOCAL
    private ArrayList<StudentLoginModel> list; // Model
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        setToolbarWithTitle("Students");
        setUpRecyclerView();
        getAllStudentsAPI();

        // Check User Session
        APIManager apiManager = new APIManager();
        apiManager.checkUserSession(this);
    }

    private void setUpRecyclerView() {
        context = this;    // Init local context
        // Preferences.appContext is set here, before getAllStudentsAPI reads the stored admin
        // model.
        Preferences.appContext = this;

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_student_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        // Send blank list initially, the data is loaded asynchronously.
        mAdapter = new StudentInfoListAdapter(this, new ArrayList<StudentLoginModel>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllStudentsAPI();
            }
        });

    }

    private void getAllStudentsAPI(){
        // The spinner colour is set on every call, both from onCreate and from a pull-to-refresh.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(true);
        // Getting institute code from preferences
        AdminLoginModel adminLoginModel = new AdminLoginModel();
        // With no stored admin model, a blank AdminLoginModel is used, so the request still goes
        // out with that model's default institute code.
        if (Preferences.getAdminModel()!=null){
            adminLoginModel = new Gson().fromJson(Preferences.getAdminModel(),AdminLoginModel.class);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("institute_code", adminLoginModel.getInstituteCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posting API
        APIManager apiManager = new APIManager();
        // The response is cast to ArrayList<StudentLoginModel> in onSuccess, matching the
        // StudentLoginModel.class passed here.
        apiManager.postJSONArrayAPI(
                AppConstants.ALL_STUDENT_LIST,
                jsonObject,
                StudentLoginModel.class, this,
                new APIManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object object) {
                        // list holds the latest response, and each successful request overwrites
                        // it.
                        list = (ArrayList<StudentLoginModel>) object;
                        mAdapter.updateAdapter(list);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        // On error the adapter keeps its previous data; only the spinner is
                        // stopped.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });

    }

}
