/*
 * Shows the game-winner form screen, setting up only its layout and the game-winner toolbar title.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.os.Bundle;

import cyratix.citybridge.com.gcctbc.R;

public class WinnerChallengeForm4 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner_challenge_form4);

        // Setting toolbar with title
        setToolbarWithTitle(getResources().getString(R.string.game_winner));

    }

}
