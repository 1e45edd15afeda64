/*
 * RecyclerView adapter for the instruction sets. Each row shows the model's drawable and name. A
 * tap starts InstructionDetailActivity with the set's folder path in the "folder" extra.
 * updateAdapter swaps the list and redraws every row.
 */
package cyratix.citybridge.com.gcctbc.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Activity.InstructionDetailActivity;
import cyratix.citybridge.com.gcctbc.Models.InstructionsModel;
import cyratix.citybridge.com.gcctbc.R;

/**
 * Grid of instruction sets, each cell with its image and name. A tap opens the pages of that set.
 */
public class InstructionsAdapter extends RecyclerView.Adapter<InstructionsAdapter.MyViewHolder> {
    /**
     * Used to start the detail screen; outside an activity that start would also need
     * FLAG_ACTIVITY_NEW_TASK, so callers pass an activity.
     */
    Context context;
    /**
     * The caller's list is kept by reference, not copied, so changes to it only show after a
     * notify call such as updateAdapter's.
     */
    ArrayList<InstructionsModel> list;

    public InstructionsAdapter(Context context, ArrayList<InstructionsModel> list) {
        this.context = context;
        this.list = list;
    }

    public void updateAdapter(ArrayList<InstructionsModel> list) {
        this.list = list;
        // Every row is rebound, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_of_instruction, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // final so the click listener captures the model of this bind; a recycled holder gets a
        // fresh listener on its next bind.
        final InstructionsModel model = list.get(position);
        holder.imgInstruction.setImageResource(model.getDrawable());
        holder.txtInstructionName.setText(model.getInstruction_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen lists the asset folder of this set.
                Intent intent = new Intent(context, InstructionDetailActivity.class);
                intent.putExtra("folder", model.getFolder_path());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgInstruction;
        TextView txtInstructionName;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgInstruction = itemView.findViewById(R.id.img_instruction_type);
            txtInstructionName = itemView.findViewById(R.id.txt_instruction_name);
        }
    }
}
