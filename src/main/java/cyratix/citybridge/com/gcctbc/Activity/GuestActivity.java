/*
 * Signs a user in as a guest from an institute code, a name and a mobile number. The submit button
 * runs validateData first. Only if all three checks pass does guestLoginAPI post the fields to
 * AppConstants.GUEST_LOGIN while a progress dialog shows. On success, the returned
 * StudentLoginModel is saved as JSON in Preferences, and the dashboard opens as the root of a new
 * task. The skip button opens the dashboard the same way without signing in.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class GuestActivity extends AppCompatActivity {

    Button btn_skip,btn_submit;
    Context context;
    EditText txt_code,txt_name,txt_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest);
        init();
        setOnCLickListener();
        // This is assigned after the listeners are registered, but before either listener can
        // fire, since a click only comes after onCreate returns.
        context = this;
    }

    private void init(){
        btn_skip = (Button)findViewById(R.id.btn_skip);
        btn_submit = (Button)findViewById(R.id.btn_submit);
        txt_code = (EditText)findViewById(R.id.edt_code);
        txt_name = (EditText)findViewById(R.id.edt_name);
        txt_number = (EditText)findViewById(R.id.edt_mobile);
        new APIManager().checkUserSession(this);


    }

    private void setOnCLickListener(){

        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jumpSignIn = new Intent(context, DashBoardActivity.class);
                // CLEAR_TASK with NEW_TASK makes the dashboard the only activity in a fresh task,
                // so Back cannot return here.
                jumpSignIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(jumpSignIn);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateData()) {
                    guestLoginAPI();
                }
            }
        });
    }


    /**
     * Checks the code, then the name, then the number. The first check that fails shows its toast
     * and returns false. The text is not trimmed, so a field holding only spaces counts as filled.
     * The number must be exactly 10 characters: "98765" fails, and so does an 11-digit entry.
     */
    private boolean validateData() {

        if (txt_code.getText().toString().length() == 0) {
            Toast.makeText(this, "Please fill information", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txt_name.getText().toString().length() == 0) {
            Toast.makeText(this, "Please fill information", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txt_number.getText().toString().length() != 10) {
            Toast.makeText(this, "Please enter valid number", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    private void guestLoginAPI() {

        // The dialog is final so that both callbacks can dismiss it when the request ends.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait..");
        pd.show();

        JSONObject object = new JSONObject();
        try {
            object.put("fullname", txt_name.getText().toString());
            object.put("institute_code", txt_code.getText().toString());
            object.put("mobile", txt_number.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIManager().PostAPI(AppConstants.GUEST_LOGIN, object, StudentLoginModel.class, this, new APIManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                pd.dismiss();
                StudentLoginModel model = (StudentLoginModel) object;
                // The guest is stored as a student model serialized by Gson. The admin model is
                // set to null, so only the student model stays set after this sign-in.
                Preferences.setStudentModel(new Gson().toJson(model));
                Preferences.setAdminModel(null);

                Intent intent1 = new Intent(getBaseContext(), DashBoardActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                finish();
            }

            @Override
            public void onError(String error) {
                // Shows the error string from APIManager and then closes the dialog. The form
                // stays as it was, so the user can submit again.
                Toast.makeText(GuestActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });


    }
}
