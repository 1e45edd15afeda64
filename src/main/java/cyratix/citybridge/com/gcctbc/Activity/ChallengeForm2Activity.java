/*
 * Second challenge screen: after the shared toolbar is set and a session check is requested
 * through APIManager, its start button opens ChallengeForm3 with an intent that carries no extras.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;

public class ChallengeForm2Activity extends BaseActivity {

    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_form2);
        setToolbarWithTitle(getResources().getString(R.string.game_challenge1));

        init();
        setOnClickListener();
    }

    private void init(){
        btnStart = (Button)findViewById(R.id.btnStart);
        // The session check runs inside init, after setContentView and the toolbar, each time the
        // activity is created.
        new APIManager().checkUserSession(this);

    }

    private void setOnClickListener(){
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChallengeForm2Activity.this,ChallengeForm3.class);
                startActivity(intent);
            }
        });
    }
}
