/*
 * Shows one row per CourseDownloadModel with its title and a download icon. Tapping the icon shows
 * a short "Starting download" toast and hands that item's path to the CourseAdapterInterface
 * supplied by the host. The list is held by reference, so the host replaces it through
 * updateAdapter, which redraws every row.
 */
package cyratix.citybridge.com.gcctbc.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Models.CourseDownloadModel;
import cyratix.citybridge.com.gcctbc.R;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {
    Context context;
    ArrayList<CourseDownloadModel> list;
    CourseAdapterInterface listener;

    /**
     * Callback through which the host performs the actual download; it receives the model's path
     * string as the model returns it.
     */
    public interface CourseAdapterInterface {
        public void onDownloadClick(String path);
    }


    public CourseAdapter(Context context, ArrayList<CourseDownloadModel> list,
                         CourseAdapterInterface listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Swaps in the new list object rather than copying it and triggers a full rebind; later
     * changes made to that same list show only after another notify call.
     */
    public void updateAdapter(ArrayList<CourseDownloadModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getRootView().getContext())
                .inflate(R.layout.single_item_course, parent, false);
        return new MyViewHolder(v);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CourseDownloadModel courseDownloadModel = list.get(position);
        holder.txtFileName.setText(courseDownloadModel.getTitle());

        // A fresh listener is set on every bind, so a recycled holder always downloads the item it
        // currently shows; the listener must not be null because it is called without a check.
        holder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Starting download", Toast.LENGTH_SHORT).show();
                listener.onDownloadClick(courseDownloadModel.getPath());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtFileName;
        ImageView imgDownload;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtFileName = itemView.findViewById(R.id.txt_file_name);
            imgDownload = itemView.findViewById(R.id.img_download);
        }
    }
}
