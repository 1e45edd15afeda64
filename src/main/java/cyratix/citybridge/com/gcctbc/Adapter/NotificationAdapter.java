/*
 * Binds NotificationModel entries to item_of_notification rows, each showing the message and the
 * date text as given, with no click handling. updateAdapter replaces the list and refreshes all
 * rows.
 */
package cyratix.citybridge.com.gcctbc.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Models.NotificationModel;
import cyratix.citybridge.com.gcctbc.R;

/**
 * Notification rows showing the message and its date.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference; getItemCount reads its size, so it must not be null.
     */
    ArrayList<NotificationModel> list;

    public NotificationAdapter(Context context, ArrayList<NotificationModel> list) {
        this.context = context;
        this.list = list;
    }

    public void updateAdapter(ArrayList<NotificationModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_of_notification, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        NotificationModel model = list.get(position);
        holder.txtMessage.setText(model.getMessage());
        // The date is shown exactly as stored in the model; no formatting is done here.
        holder.txtDate.setText(model.getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtMessage;
        TextView txtDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtMessage = itemView.findViewById(R.id.txt_notification_message);
            txtDate = itemView.findViewById(R.id.txt_notification_date);
        }
    }
}
