/*
 * Third step of the game challenge: onCreate shows the form, sets the toolbar title, finds the
 * Next button and asks APIManager to check the user's session, then wires Next to open
 * WinnerChallengeForm4.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;

/**
 * Third challenge step; Next opens WinnerChallengeForm4.
 */
public class ChallengeForm3 extends BaseActivity {

    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_form3);
        setToolbarWithTitle(getResources().getString(R.string.game_challenge1));

        init();
        setOnClickListener();
    }

    private void init(){
        btnNext = (Button)findViewById(R.id.btn_next);
        // The session check runs each time this step is created, after the views are found, so the
        // screen is already built when APIManager handles it.
        new APIManager().checkUserSession(this);
    }

    private void setOnClickListener(){
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChallengeForm3.this,WinnerChallengeForm4.class);
                // This screen is not finished here, so Back from WinnerChallengeForm4 returns to
                // it.
                startActivity(intent);
            }
        });
    }
}
