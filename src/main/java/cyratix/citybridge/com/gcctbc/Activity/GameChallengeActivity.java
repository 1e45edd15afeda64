/*
 * Shows the game challenge layout inside BaseActivity. No other setup or data loading happens
 * here.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.os.Bundle;

import cyratix.citybridge.com.gcctbc.R;

public class GameChallengeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_challenge);
    }
}
