/*
 * Video list: each row shows the title, and a tap fires an ACTION_VIEW intent for the model's
 * link, so the system picks the app that handles that URI. updateAdapter swaps the list and
 * redraws.
 */
package cyratix.citybridge.com.gcctbc.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Models.VideoModel;
import cyratix.citybridge.com.gcctbc.R;

/**
 * Video rows showing the title. A tap opens the video's link.
 */
public class YoutubeAdapter extends RecyclerView.Adapter<YoutubeAdapter.MyViewHolder> {
    Context context;
    /**
     * Caller's list, not a copy; it is redrawn only through updateAdapter or another notify call.
     */
    ArrayList<VideoModel> list;

    public YoutubeAdapter(Context context, ArrayList<VideoModel> list) {
        this.context = context;
        this.list = list;
    }

    public void updateAdapter(ArrayList<VideoModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_of_video, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // final so the click listener keeps the model of this bind.
        final VideoModel model = list.get(position);
        holder.txtVideoTitle.setText(model.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse does not validate the link; if no installed app handles the resulting
                // URI, startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtVideoTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtVideoTitle = itemView.findViewById(R.id.txt_video_title);
        }
    }
}
