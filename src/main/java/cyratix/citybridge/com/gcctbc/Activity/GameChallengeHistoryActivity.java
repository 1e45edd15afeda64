/*
 * Lists past game challenges and starts a new challenge. onCreate sets the layout, then uses the
 * inherited setToolbarWithTitle to set the title, then runs init. init finds the button and the
 * RecyclerView, wires the button, attaches the adapter, and ends with a session check through
 * APIManager.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import cyratix.citybridge.com.gcctbc.Adapter.GameChallengeHistoryAdapter;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;

public class GameChallengeHistoryActivity extends BaseActivity {


    Button btnNewChallenge;
    GameChallengeHistoryAdapter adapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_challenge_history);
        setToolbarWithTitle(getResources().getString(R.string.toolbar_game_challenge_history));
        init();
    }

    private void init()
    {
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview_game_challenge_history);
        btnNewChallenge = (Button)findViewById(R.id.btn_new_challenge);
        setOnClickListner();
        setUpRecyclerView();
        new APIManager().checkUserSession(this);
    }

    private void setOnClickListner()
    {
        // Each tap starts ChallengeForm1Activity on top of this screen, so Back returns to the
        // history list.
        btnNewChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GameChallengeHistoryActivity.this, ChallengeForm1Activity.class);
                startActivity(intent);
            }
        });
    }

    public void setUpRecyclerView()
    {
        // The adapter gets only this activity and no list, so the history rows come from the
        // adapter itself.
        adapter = new GameChallengeHistoryAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }
}
