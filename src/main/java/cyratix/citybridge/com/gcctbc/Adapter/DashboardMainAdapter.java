/*
 * Lists SubjectModel entries, each row showing a subject name and its exam attempts. A row tap
 * either reports the row index and the whole list to DashBoardMainAdapterInterface or, when no
 * listener was given, opens InstructionsActivity and finishes the hosting screen. updateList swaps
 * the list reference and redraws all rows.
 */
package cyratix.citybridge.com.gcctbc.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Activity.InstructionsActivity;
import cyratix.citybridge.com.gcctbc.ModelClasses.SubjectModel;
import cyratix.citybridge.com.gcctbc.R;

public class DashboardMainAdapter extends RecyclerView.Adapter<DashboardMainAdapter.TableListViewHolder> {
    private ArrayList<SubjectModel> subjectList;
    private Context context;
    DashBoardMainAdapterInterface listener;

    /**
     * Receives the tapped index together with the adapter's current list, so the receiver can read
     * the chosen subject as subjectList.get(index).
     */
    public interface DashBoardMainAdapterInterface {
        void onSubjectSelected(int selectdSubIndex, ArrayList<SubjectModel> subjectList);
    }

    public DashboardMainAdapter(Context context, ArrayList<SubjectModel>
            subjectList, DashBoardMainAdapterInterface listener) {
        this.context = context;
        this.subjectList = subjectList;
        this.listener = listener;
    }

    public void updateList(ArrayList<SubjectModel> subjectList) {
        this.subjectList = subjectList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TableListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).inflate(R.layout.item_of_dashboard, parent, false);
        TableListViewHolder viewHolder = new TableListViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TableListViewHolder holder, final int position) {
        holder.subjectname.setText(subjectList.get(position).getSubject());
        holder.exam_attempt.setText(subjectList.get(position).getExam_attempts());
        // The position captured here is the one from this bind; a rebind after updateList installs
        // a fresh listener with the current position and list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubjectSelected(position, subjectList);
                } else {
                    // The fallback needs a context that is an Activity, because it is cast to one
                    // to finish the current screen right after starting InstructionsActivity, so
                    // back navigation does not return to this list.
                    Intent it = new Intent(context, InstructionsActivity.class);
                    context.startActivity(it);
                    ((Activity) context).finish();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    public static class TableListViewHolder extends RecyclerView.ViewHolder {
        private TextView subjectname, exam_attempt;

        public TableListViewHolder(@NonNull View itemView) {
            super(itemView);

            subjectname = itemView.findViewById(R.id.subject_name);
            exam_attempt = itemView.findViewById(R.id.exam_attempts);

        }


    }
}
