/*
 * Fills the student picker dialog: each StudentLoginModel becomes an item_of_student_dialog row
 * showing "first last". Rows take no clicks in this adapter, and updateAdapter swaps the list and
 * redraws.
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

import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;
import cyratix.citybridge.com.gcctbc.R;

/**
 * Student names listed in the student picker dialog.
 */
public class StudentDialogAdapter extends RecyclerView.Adapter<StudentDialogAdapter.MyViewHolder> {
    Context context;
    /**
     * Caller's list, kept by reference; it must be non-null, since getItemCount reads its size.
     */
    ArrayList<StudentLoginModel> list;

    public StudentDialogAdapter(Context context, ArrayList<StudentLoginModel> list) {
        this.context = context;
        this.list = list;
    }

    public void updateAdapter(ArrayList<StudentLoginModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_of_student_dialog, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StudentLoginModel model = list.get(position);
        // The two names are joined by one space; string concatenation prints a null part as
        // "null".
        holder.txtStudentName.setText(model.getFirstName() + " " + model.getLastName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtStudentName;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtStudentName = itemView.findViewById(R.id.txt_student_name);
        }
    }
}
