/*
 * Entry screen that signs a student or an admin in and routes them to the dashboard. If a login
 * model is already stored, it goes straight to the dashboard unless the app's limit date has
 * passed. Otherwise it asks the server whether a newer version exists. Sign-in validates three
 * fields, picks the student or admin endpoint from the username, and posts the credentials with
 * the device id. The returned model is stored as JSON while the other role's model is cleared. The
 * guest link opens GuestActivity only while the demo count, shared with InstructionsActivity, is
 * below 5.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import cyratix.citybridge.com.gcctbc.Dialog.DemoExpiryDialog;
import cyratix.citybridge.com.gcctbc.Models.AdminLoginModel;
import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;
import cyratix.citybridge.com.gcctbc.Models.UpdateModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.AppUtils;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class LoginActivity extends AppCompatActivity {


    EditText txtUserName, txtPassword, txtInstitudeCode;
    public Button login_sign_in_btn;
    public TextView btnGuestLogin;
    /**
     * Set on each sign-in press before loginAPI. It picks the endpoint there and the cast in the
     * success callback, so it must agree with the model class passed in.
     */
    private boolean isStudent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Preferences.appContext = this;

        // When the limit date has passed, the stored user only sees the message and stays here,
        // and no version check runs. init runs in every branch, so the views are wired even when
        // this screen finishes.
        if (Preferences.getStudentModel() != null || Preferences.getAdminModel() != null) {
            if (isAppUsesLimitExpired()) {
                Toast.makeText(this, AppConstants.APP_LIMIT_MSG, Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(getBaseContext(), DashBoardActivity.class));
                finish();
            }

        } else {
            checkForUpdate();
        }

        init();
    }

    public void init() {
        login_sign_in_btn = findViewById(R.id.btn_login);
        btnGuestLogin = findViewById(R.id.txt_guest);
        txtUserName = findViewById(R.id.edt_username);
        txtPassword = findViewById(R.id.edt_password);
        txtInstitudeCode = findViewById(R.id.edt_code);
        setOnClickListener();

    }

    private void setOnClickListener() {
        btnGuestLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isDemoExpired returns true while runs remain, and otherwise shows the expiry
                // dialog and returns false. So the guest screen opens only below five runs.
                if (isDemoExpired()) {
                    Intent intent = new Intent(getBaseContext(), GuestActivity.class);
                    startActivity(intent);
                }
            }
        });


        login_sign_in_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!validateData()) return;
                // The role is chosen by an "SBSSN" match on the uppercased input, as the username
                // is sent uppercased.
                if (txtUserName.getText().toString().toUpperCase().contains("SBSSN")) {
                    isStudent = true;
                    loginAPI(StudentLoginModel.class);
                } else {
                    isStudent = false;
                    loginAPI(AdminLoginModel.class);
                }
            }
        });
    }

    // Returns true once today's date is after the app's configured limit date.
    public static boolean isAppUsesLimitExpired() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();


        Date strDate;
        Date endDate;
        String strDateApp = AppConstants.APP_LIMIT_DATE;



        // Month and day are not zero-padded, so month 3 appears as "3". Parsing still works
        // because the fields are separated by dashes.
        String currentDateapp = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);


        try {
            strDate = sdf.parse(strDateApp);
            endDate = sdf.parse(currentDateapp);

            // The test is strict, so on the limit day itself the result is false. A parse failure
            // also returns false, leaving the app usable.
            if (strDate.before(endDate)) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }


    private boolean validateData() {
        // Fields are checked in the order username, password, then institute code. The first empty
        // one shows its toast and stops the sign-in.
        if (txtUserName.getText().toString().length() == 0) {
            Toast.makeText(this, "Please enter Username", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtPassword.getText().toString().length() == 0) {
            Toast.makeText(this, "Please enter Password", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtInstitudeCode.getText().toString().length() == 0) {
            Toast.makeText(this, "Please enter institute code", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    private void loginAPI(final Class modelClass) {
        String urlEndPoint = isStudent ? AppConstants.USER_LOGIN : AppConstants.ADMIN_LOGIN;

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait..");
        pd.show();

        JSONObject data = new JSONObject();
        try {
            // Only the username is uppercased. The password and institute code are sent exactly as
            // typed, along with the device id.
            data.put("username", txtUserName.getText().toString().toUpperCase());
            data.put("password", txtPassword.getText().toString());
            data.put("institute_code", txtInstitudeCode.getText().toString());
            data.put("device_id", AppUtils.getDeviceID(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIManager().PostAPI(urlEndPoint, data, modelClass, this, new APIManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                pd.dismiss();
                // Exactly one role's model is kept, and the other is set to null. onCreate checks
                // these stored models on the next launch to skip this screen.
                if (isStudent) {
                    StudentLoginModel studentLoginModel = (StudentLoginModel) response;
                    String modelString = new Gson().toJson(studentLoginModel);
                    Preferences.setStudentModel(modelString);
                    Preferences.setAdminModel(null);
                    Intent intent = new Intent(getBaseContext(), DashBoardActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    AdminLoginModel adminModel = (AdminLoginModel) response;
                    String modelString = new Gson().toJson(adminModel);
                    Preferences.setStudentModel(null);
                    Preferences.setAdminModel(modelString);
                    Intent intent = new Intent(getBaseContext(), DashBoardActivity.class);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onError(String error) {
                // On failure the dialog is dismissed and the user stays here to retry.
                Toast.makeText(LoginActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });

    }


    /**
     * Sends API_TOKEN and APP_VERSION, then compares the installed versionCode with the server's.
     * With 7 installed and 8 on the server, the update dialog shows with the server's message and
     * mandatory flag. With an equal or higher installed version nothing happens.
     */
    private void checkForUpdate() {

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Checking app version..");
        pd.show();

        JSONObject data = new JSONObject();
        try {
            data.put("api_token", AppConstants.API_TOKEN);
            data.put("app_version", AppConstants.APP_VERSION);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIManager().PostAPI(AppConstants.API_CHECK_VERSION_UPDATE, data, UpdateModel.class, this, new APIManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                pd.dismiss();
                UpdateModel updateModel = (UpdateModel) response;
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    int versionCode = pInfo.versionCode;
                    if (versionCode < updateModel.getVersion_code()) {
                        AppUtils.showUpdateDialog(LoginActivity.this, updateModel.getMessage(), updateModel.isIs_mandatory());
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {
                Toast.makeText(LoginActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });

    }

    private boolean isDemoExpired() {

        // The threshold of 5 matches the guest run limit in InstructionsActivity. The dialog is
        // left cancelable so the user can dismiss it.
        if (Preferences.getDemoPractiseCount() >= 5) {
            final DemoExpiryDialog expiryDialog = new DemoExpiryDialog(this);
            expiryDialog.show();
            expiryDialog.setCancelable(true);
            return false;
        }
        return true;
    }
}
