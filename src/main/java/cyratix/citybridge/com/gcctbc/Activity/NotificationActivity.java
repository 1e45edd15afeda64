/*
 * Shows the notification list for the signed-in user and, for an institute admin, the remaining
 * message balance with buttons to send notifications or buy more. Each onResume reloads the list,
 * and when an admin record is stored in Preferences it also reloads the admin profile. That
 * profile response fills model, which sets the balance text and whether the send button is shown.
 * Pulling to refresh reloads only the list. The send button passes model's balance to
 * NotificationDetailActivity as the "count" extra, which that screen uses to cap how many students
 * one send may reach.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cyratix.citybridge.com.gcctbc.Adapter.NotificationAdapter;
import cyratix.citybridge.com.gcctbc.Dialog.StudentDialog;
import cyratix.citybridge.com.gcctbc.Models.AdminLoginModel;
import cyratix.citybridge.com.gcctbc.Models.NotificationModel;
import cyratix.citybridge.com.gcctbc.Models.StudentModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.AppUtils;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class NotificationActivity extends BaseActivity {
    Context context;
    ArrayList<NotificationModel> list;
    RecyclerView mRecyclerview;
    NotificationAdapter mAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Button notification, btnBuy;
    /**
     * Admin profile from the latest successful MessageCountAPI response. It stays null until that
     * request returns, and the send button's click handler reads its notification count.
     */
    AdminLoginModel model;
    RelativeLayout rlCount;
    TextView txtNotificationCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        init();
        setOnclickListener();
        setToolbarWithTitle(getResources().getString(R.string.notification_title));
        setUpRecyclerView();
    }

    private void init() {
        context = this;
        Preferences.appContext = this;
        list = new ArrayList<>();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        notification = (Button) findViewById(R.id.btn_sendNotification);
        rlCount = (RelativeLayout) findViewById(R.id.rl_top);
        txtNotificationCount = (TextView) findViewById(R.id.txt_balance_msg);
        btnBuy = (Button) findViewById(R.id.btn_buy);

        // Students, and anyone without a stored admin record, lose the send button and the balance
        // bar here. onResume also skips MessageCountAPI for them, so nothing on this screen makes
        // either view visible again.
        if (Preferences.getAdminModel() == null) {
            notification.setVisibility(View.GONE);
            rlCount.setVisibility(View.GONE);
        }

        new APIManager().checkUserSession(this);
    }

    private void setOnclickListener() {


        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The balance travels as the "count" extra. NotificationDetailActivity reads it
                // with a default of 0 and refuses any send that selects more students than this
                // number.
                startActivity(new Intent(NotificationActivity.this, NotificationDetailActivity.class).putExtra("count", model.getNotification()));

            }
        });

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, TermsConditionActivity.class).putExtra("title", "Payment"));
            }
        });
    }

    private void setUpRecyclerView() {
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview_notification);
        // The adapter starts empty. Rows arrive only through updateAdapter after
        // getAllNotificationsAPI succeeds, and the first call comes from onResume rather than from
        // onCreate.
        mAdapter = new NotificationAdapter(this, new ArrayList<NotificationModel>());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerview.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllNotificationsAPI();
            }
        });
    }

    private void showPopup() {
        StudentDialog studentDialog = new StudentDialog(this);
        studentDialog.setCancelable(true);
        studentDialog.show();
    }

    /**
     * Hides the RecyclerView when the list holds no rows and shows it otherwise. A null list
     * leaves visibility as it is. When called from onError, it judges the list kept from the last
     * successful fetch, because a failure does not reset list.
     */
    private void toggleRecyclerViewVisibility() {
        if (list != null) {
            if (list.size() == 0) {
                mRecyclerview.setVisibility(View.GONE);
            } else {
                mRecyclerview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Chooses the endpoint and user_id by role. An admin is keyed by institute code and a student
     * by their own id. The admin check comes first, so when both records are stored the admin
     * endpoint wins. When neither is stored, api and userId stay null and are handed to APIManager
     * as they are.
     */
    private void getAllNotificationsAPI() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(true);
        String api = null;
        String userId = null;
        if (Preferences.getAdminModel() != null) {
            api = AppConstants.API_GET_ALL_NOTIFICATIONS_ADMIN;
            userId = new Gson().fromJson(Preferences.getAdminModel(), AdminLoginModel.class).getInstituteCode();
        } else if (Preferences.getStudentModel() != null) {
            api = AppConstants.API_GET_ALL_NOTIFICATIONS_STUDENT;
            userId = new Gson().fromJson(Preferences.getStudentModel(), StudentModel.class).getId();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIManager().postJSONArrayAPI(api, jsonObject, NotificationModel.class, this, new APIManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object users) {
                // Replaces the field with the response list, so that toggleRecyclerViewVisibility
                // and the adapter both see the fresh rows. An empty array hides the RecyclerView.
                list = (ArrayList<NotificationModel>) users;
                toggleRecyclerViewVisibility();
                mAdapter.updateAdapter(list);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(String message) {
                toggleRecyclerViewVisibility();
                Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Fetches the admin profile to read its remaining message balance. The body is filled only for
     * an admin, and onResume calls this only for one. On success the balance bar is shown, and the
     * send button is hidden at a balance of 0 and shown otherwise. For example, a balance of 12
     * shows "Balance Messages : 12" with the button visible.
     */
    private void MessageCountAPI() {
        // This dialog blocks the screen until either callback dismisses it, while the list request
        // below shows only the swipe spinner.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait..");
        pd.show();
        JSONObject jsonObject = new JSONObject();
        try {

            if (Preferences.getAdminModel() != null) {
                jsonObject.put("user_id", new Gson().fromJson(Preferences.getAdminModel(), AdminLoginModel.class).getId());
                jsonObject.put("type", "institute");
                jsonObject.put("device_id", AppUtils.getDeviceID(this));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIManager().PostAPI(AppConstants.API_GET_PROFILE, jsonObject, AdminLoginModel.class, this, new APIManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object users) {
                pd.dismiss();
                model = (AdminLoginModel) users;
                rlCount.setVisibility(View.VISIBLE);
                txtNotificationCount.setText("Balance Messages : " + String.valueOf(model.getNotification()));
                if (model.getNotification() == 0) {
                    notification.setVisibility(View.GONE);
                } else {
                    notification.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The profile request and the list request start one after the other without waiting, so
        // either may finish first, and both run again each time the screen returns to the
        // foreground.
        if (Preferences.getAdminModel() != null) {
            MessageCountAPI();

        }

        getAllNotificationsAPI();
    }
}
