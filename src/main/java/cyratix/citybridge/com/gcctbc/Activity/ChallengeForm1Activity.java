/*
 * First screen of a game challenge: the player picks a subject from a spinner, chooses one, two or
 * three participants with radio buttons, and fills participant slots through a student-picking
 * dialog before going on to ChallengeForm2Activity. init binds views and builds the spinner
 * adapter, setOnClickListener wires every control, and onCreate also makes this activity the
 * spinner's selection listener and asks APIManager to check the user session. The send button
 * starts the next screen with an intent that carries no extras.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

import cyratix.citybridge.com.gcctbc.Dialog.StudentDialog;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;

public class ChallengeForm1Activity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    Button btnSendChallenge;
    ImageView imgPlus, img1, img2;
    /**
     * Three participant slots; the radio buttons decide how many of them are shown.
     */
    FrameLayout Fruser1, Fruser2, Fruser3;
    TextView name1, name2, name3;
    RadioButton radioOne, radioTwo, radioThree;
    /**
     * These look up the same ids as name1, name2 and name3, so each pair refers to one TextView.
     */
    TextView txtName1, txtName2, txtName3;
    /**
     * Clear controls exist for the first two slots only; the third slot has none.
     */
    LinearLayout llCancle1, llCancle2;


    Spinner spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_form1);
        setToolbarWithTitle(getResources().getString(R.string.game_challenge1));

        init();
        setOnClickListener();

        spinner.setPrompt("Select Your Subject");
        // The spinner reports its initial position 0 through onItemSelected as well, which the i >
        // 0 check there ignores.
        spinner.setOnItemSelectedListener(this);
        new APIManager().checkUserSession(this);
    }

    private void init() {
        btnSendChallenge = (Button) findViewById(R.id.btn_send_challenge);

        imgPlus = (ImageView) findViewById(R.id.img_plus);
        // img1 pairs with name1 and llCancle1, img2 with name2 and llCancle2, following the ids
        // looked up here.
        img2 = (ImageView) findViewById(R.id.img_boy);
        img1 = (ImageView) findViewById(R.id.img_girl);

        radioOne = (RadioButton) findViewById(R.id.radioOne);
        radioTwo = (RadioButton) findViewById(R.id.radioTwo);
        radioThree = (RadioButton) findViewById(R.id.radioThree);

        name1 = (TextView) findViewById(R.id.txt_girl_name);
        name3 = (TextView) findViewById(R.id.txt_name);
        name2 = (TextView) findViewById(R.id.txt_boy_name);

        Fruser1 = (FrameLayout) findViewById(R.id.rl_user1);
        Fruser2 = (FrameLayout) findViewById(R.id.rl_user2);
        Fruser3 = (FrameLayout) findViewById(R.id.rl_user3);


        llCancle1 = (LinearLayout) findViewById(R.id.ll_cancle1);
        llCancle2 = (LinearLayout) findViewById(R.id.ll_cancle2);

        spinner = (Spinner) findViewById(R.id.spinner_reason);

        txtName1 = (TextView) findViewById(R.id.txt_girl_name);
        txtName2 = (TextView) findViewById(R.id.txt_boy_name);
        txtName3 = (TextView) findViewById(R.id.txt_name);

        // Index 0 is the hint text; the five subjects sit at indexes 1 to 5.
        String[] list = new String[]{"Select Subject...", "Operating System & Fundamentals", "Internet", "Powerpoint", "Ms-Excel", "Ms- Word"};
        ArrayList<String> asList = new ArrayList<String>(Arrays.asList(list));
        // the first entry is a hint: greyed out and not selectable
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, asList) {
            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 keeps the hint from being picked in the dropdown, though it
                // is still the initial selection.
                if (position == 0)
                    return false;
                else
                    return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Dropdown rows are recycled, so both branches must set a colour; with only the
                // grey branch, a reused hint row could leave a later subject grey.
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }

                return view;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void setOnClickListener() {
        btnSendChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChallengeForm1Activity.this, ChallengeForm2Activity.class);
                startActivity(intent);
            }
        });

        imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        // Each radio button sets all three visibilities, so going from three back to one hides
        // slots 2 and 3 again; INVISIBLE keeps their space in the layout.
        radioOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fruser1.setVisibility(View.VISIBLE);
                Fruser2.setVisibility(View.INVISIBLE);
                Fruser3.setVisibility(View.INVISIBLE);
            }
        });

        radioTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fruser1.setVisibility(View.VISIBLE);
                Fruser2.setVisibility(View.VISIBLE);
                Fruser3.setVisibility(View.INVISIBLE);
            }
        });

        radioThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fruser1.setVisibility(View.VISIBLE);
                Fruser2.setVisibility(View.VISIBLE);
                Fruser3.setVisibility(View.VISIBLE);
            }
        });

        llCancle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing puts back the add icon, empties the name and sets a click listener on
                // the image, so the picker can still be opened from the emptied slot.
                img1.setImageResource(R.drawable.avatar_add_icon);
                name1.setText("");

                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopup();
                    }
                });
            }
        });

        llCancle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img2.setImageResource(R.drawable.avatar_add_icon);
                name2.setText("");

                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopup();
                    }
                });
            }
        });

        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    /**
     * A new StudentDialog is built on every tap; being cancelable, it can be dismissed with the
     * back key.
     */
    private void showPopup() {
        StudentDialog dialog = new StudentDialog(this);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String item = (String) adapterView.getItemAtPosition(i);
        // Position 0 is the hint, so only real subjects toast; picking index 3, for example, shows
        // "Selected : Powerpoint".
        if (i > 0) {
            Toast.makeText(getApplicationContext(), "Selected : " + item, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
