/*
 * Shows exactly ten copies of single_item_game_challenge_history with no data: binding sets
 * nothing and the holder looks up no views, so every row appears as the layout defines it.
 */
package cyratix.citybridge.com.gcctbc.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cyratix.citybridge.com.gcctbc.R;

public class GameChallengeHistoryAdapter extends RecyclerView.Adapter<GameChallengeHistoryAdapter.MyViewHolder> {
    Context context;

    public GameChallengeHistoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getRootView().getContext())
                .inflate(R.layout.single_item_game_challenge_history, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant rather than a list size, so the list always has ten rows
        // whatever the host does.
        return 10;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);


        }
    }
}
