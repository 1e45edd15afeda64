/*
 * Lets an institute admin pick students from the institute's list, write a message and push it to
 * the selected students. Students load once from init, the search box filters them through the
 * adapter, and the select and clear buttons change selection through the adapter as well. The
 * allowance passed in as the "count" extra gates sending. A send goes ahead only with at least one
 * student selected, a non-empty message and an allowance at least as large as the selection.
 * sendNotificationAPI then posts one entry per student plus the message and allowance, and resets
 * the form when the server accepts it.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cyratix.citybridge.com.gcctbc.Adapter.StudentNotificationAdapter;
import cyratix.citybridge.com.gcctbc.Models.AdminLoginModel;
import cyratix.citybridge.com.gcctbc.Models.StudentModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class NotificationDetailActivity extends BaseActivity {
    StudentNotificationAdapter mAdapter;
    RecyclerView mRecyclerview;
    Context context;
    ImageButton btnClearSearch;
    EditText edtNotification;
    EditText edtSearch;
    Button btnSelectAll, btnDeSelectAll;
    Button send_notification;
    ProgressBar mProgressBar;
    /**
     * Message allowance from the "count" extra, or 0 when the extra is absent. It is read once in
     * init, and sends made on this screen do not change it.
     */
    int balanceNotificationCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        init();
        setOnClickListener();
        setUpRecyclerView();
        setToolbarWithTitle(getResources().getString(R.string.notification_detail));
    }

    private void init() {
        context = this;
        btnSelectAll = (Button) findViewById(R.id.btn_select_all);
        btnDeSelectAll = (Button) findViewById(R.id.btn_clear_all);
        send_notification = (Button) findViewById(R.id.btn_sendNotification);
        edtNotification = (EditText) findViewById(R.id.edt_notification);
        edtSearch = (EditText) findViewById(R.id.edt_search);
        btnClearSearch = (ImageButton) findViewById(R.id.btn_cancel_search);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        new APIManager().checkUserSession(this);
        balanceNotificationCount = getIntent().getIntExtra("count", 0);
        // The success callback of this request writes into mAdapter, which setUpRecyclerView
        // creates later in onCreate.
        getAllStudentsAPI();
    }

    private void setOnClickListener() {
        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.selectAllStudents();
            }
        });

        btnDeSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.deSelectAllStudents();
            }
        });

        send_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<StudentModel> selectedList = mAdapter.getSelectedUsers();
                String message = edtNotification.getText().toString();


                // The checks run in this order: selection, then message, then allowance. For
                // example, with 5 students selected and a count of 3, the test 3 >= 5 fails and
                // the buy-more toast appears. With a count of 5 the send goes ahead.
                if (selectedList.size() > 0) {
                    if (message.length() == 0) {
                        Toast.makeText(context, "Notification box is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        if (balanceNotificationCount >= selectedList.size()) {
                            sendNotificationAPI(selectedList, message);
                        } else {
                            Toast.makeText(context, "You don't have enough messages. Please buy more messages", Toast.LENGTH_LONG).show();
                        }

                    }
                } else {
                    Toast.makeText(context, "No student selected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the text and calling filter("") together restore the full, unfiltered
                // student list.
                edtSearch.setText("");
                mAdapter.filter("");
            }
        });

        setUpSearch();
    }

    private void setUpSearch() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every change using the whole current text, not only the characters
                // that changed.
                mAdapter.filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setUpRecyclerView() {
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview_student);
        mAdapter = new StudentNotificationAdapter(this, new ArrayList<StudentModel>());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerview.setAdapter(mAdapter);



    }

    /**
     * Builds one users entry per selected student, holding their push token, the admin's institute
     * code as from_id and the student's id as to_id. For 3 students, users holds 3 objects that
     * share the same from_id. The admin record is parsed from Preferences again for each student
     * and once more for the top-level body.
     */
    private void sendNotificationAPI(ArrayList<StudentModel> list, String message) {

        mProgressBar.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();

        JSONArray usersArray = new JSONArray();
        for (StudentModel studentModel : list) {
            JSONObject user = new JSONObject();

            try {
                user.put("push_token", studentModel.getPush_token());
                user.put("from_id", new Gson().fromJson(Preferences.getAdminModel(), AdminLoginModel.class).getInstituteCode());
                user.put("to_id", studentModel.getId());
                usersArray.put(user);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        try {
            jsonObject.put("message", message);
            jsonObject.put("users", usersArray);
            jsonObject.put("institute_code", new Gson().fromJson(Preferences.getAdminModel(), AdminLoginModel.class).getInstituteCode());
            // Sends the allowance as it stood when the screen opened, not reduced by the number of
            // students in this send.
            jsonObject.put("notification_count", balanceNotificationCount);
            jsonObject.put("device_type", "ANDROID");

        } catch (
                JSONException e) {
            e.printStackTrace();
        }


        // No model class is given, so the success value goes unused. Success clears the message
        // box and every selection, so a second tap right after it hits the "No student selected"
        // check.
        new APIManager().PostAPI(AppConstants.API_SEND_NOTIFICATION, jsonObject, null, context, new APIManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object users) {
                edtNotification.setText("");
                mAdapter.deSelectAllStudents();
                Toast.makeText(context, "Notification sent", Toast.LENGTH_SHORT).show();
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads every student of the admin's institute for selection. Without a stored admin record, a
     * freshly constructed AdminLoginModel supplies the institute_code value.
     */
    private void getAllStudentsAPI() {

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait..");
        pd.show();

        AdminLoginModel model = new AdminLoginModel();
        if (Preferences.getAdminModel() != null) {
            model = new Gson().fromJson(Preferences.getAdminModel(), AdminLoginModel.class);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("institute_code", model.getInstituteCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIManager().postJSONArrayAPI(AppConstants.ALL_STUDENT_LIST, jsonObject, StudentModel.class, this, new APIManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object users) {
                pd.dismiss();
                // Replaces the adapter's rows with the whole response. Any selection and search
                // filtering then go through the adapter's own state.
                mAdapter.updateAdapter((ArrayList<StudentModel>) users);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });
    }
}
