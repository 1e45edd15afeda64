/*
 * Lets the user pick a typing speed of 30 or 40 WPM and starts the exam screen with it. When
 * AppConstants.isDemo is set and the user is not a guest, it opens the exam screen at once. init
 * checks the session and reads the stored student model. Any speed whose language field is "-" is
 * hidden. The start button needs a picked speed and, for a guest, a remaining demo run, which is
 * counted in Preferences.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;

import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class InstructionsActivity extends AppCompatActivity {

    Context context;
    private ImageView img30WPM;
    private ImageView img40WPM;
    Button exam_start_btn;
    String selectedSpeed;
    StudentLoginModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        // The exam screen opens without a "speed" extra here. init still runs afterwards, since
        // finish only schedules the close.
        if (!isGuestUser() && AppConstants.isDemo) {
            startActivity(new Intent(getApplicationContext(), ExamPanalActivity.class));
            finish();
        }
        init();
    }

    private boolean isGuestUser() {
        // With a stored student model, the result is that model's guest flag. With only an admin
        // model it is false. With neither stored it is true.
        if (Preferences.getStudentModel() != null) {
            StudentLoginModel studentModel = new Gson().fromJson(Preferences.getStudentModel(), StudentLoginModel.class);
            if (studentModel.isGuest()) {
                return true;
            } else return false;
        } else if (Preferences.getAdminModel() != null) {
            return false;
        }
        return true;
    }

    public void init() {
        context = this;
        Preferences.appContext = this;

        exam_start_btn = findViewById(R.id.exam_start_btn);
        img30WPM = findViewById(R.id.img_30_wpm);
        img40WPM = findViewById(R.id.img_40_wpm);
        new APIManager().checkUserSession(this);
        // Gson returns null for a null string, so an admin login leaves model null and both speeds
        // stay visible.
        model = new Gson().fromJson(Preferences.getStudentModel(), StudentLoginModel.class);
        setClickListener();
        if (model != null) {
            // A "-" value for a speed hides its image, so that speed cannot be picked.
            if (model.getGetLang30WPM().equalsIgnoreCase("-")) {
                img30WPM.setVisibility(View.GONE);
            }
            if (model.getGetLang40WPM().equalsIgnoreCase("-")) {
                img40WPM.setVisibility(View.GONE);
            }
        }
    }

    private void setClickListener() {
        // Each image swaps both drawables so that only one speed looks selected. selectedSpeed
        // holds "30" or "40" and is sent as the "speed" extra.
        img30WPM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img30WPM.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.select_30));
                img40WPM.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unselect_40));
                selectedSpeed = "30";
            }
        });

        img40WPM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img40WPM.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.select_40));
                img30WPM.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unselect_30));
                selectedSpeed = "40";
            }
        });

        exam_start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest run is counted only when a speed is picked and the run starts.
                if (selectedSpeed != null) {
                    if (checkUserDemoPracticeAccess()) {
                        Intent intent = new Intent(getApplicationContext(), ExamPanalActivity.class);
                        intent.putExtra("speed", selectedSpeed);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(context, getString(R.string.msg_select_speed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen only, with no result set.
        finish();
    }

    private boolean checkUserAccess(String currentSubject) {
        return true;
    }

    // Guests get a limited number of demo practice runs; each allowed run is counted.
    private boolean checkUserDemoPracticeAccess() {
        // The limit is 5 runs. With the count at 4, a guest run passes and the count becomes 5,
        // and the next press shows the expiry toast. Users who are not guests, or who have no
        // stored student model, pass without being counted.
        if (Preferences.getStudentModel() != null) {
            StudentLoginModel studentModel = new Gson().fromJson(Preferences.getStudentModel(), StudentLoginModel.class);

            if (studentModel.isGuest()) {
                if (Preferences.getDemoPractiseCount() >= 5) {
                    Toast.makeText(this, "Your Demo practice is expired please contact to institute", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    Preferences.setDemoPractiseCount(Preferences.getDemoPractiseCount() + 1);
                }

            }
        }
        return true;
    }

    private boolean checkSubject() {
        return true;
    }
}
