/*
 * Shows a sequence of drawables, one per item in list_item_instruction's image view, and reports
 * taps to HorizontalImageAdapterInterface with the tapped index. The host owns the list;
 * updateAdapter swaps the reference and redraws every item. The listener is called without a null
 * check, so it must be supplied.
 */
package cyratix.citybridge.com.gcctbc.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.R;

public class HorizontalImageAdapter extends RecyclerView.Adapter<HorizontalImageAdapter.MyViewHolder> {
    Context context;
    private ArrayList<Drawable> list;
    private HorizontalImageAdapterInterface listener;

    public HorizontalImageAdapter(Context context, ArrayList<Drawable> list, HorizontalImageAdapterInterface listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public void updateAdapter(ArrayList<Drawable> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getRootView().getContext())
                .inflate(R.layout.list_item_instruction, parent, false);
        return new MyViewHolder(v);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {


        // setImageDrawable replaces whatever a recycled holder showed before, so no reset step is
        // needed.
        holder.imgInstruction.setImageDrawable(list.get(position));
        // The position is the final value from this bind; the listener is replaced on every
        // rebind, so a recycled holder reports its current index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgInstruction;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgInstruction = itemView.findViewById(R.id.img_instruction);
        }
    }

    /**
     * Callback receiving an index into the adapter's list, which the host can use to look up the
     * same Drawable or a related item.
     */
    public interface HorizontalImageAdapterInterface {
        void onItemClicked(int position);
    }


}
