/*
 * Read-only subject list: onBindViewHolder copies each SubjectModel's subject and exam attempts
 * into the row, and getItemCount follows the size of the list given to the constructor. The list
 * is held by reference with no update method, so after changing it the host must call
 * notifyDataSetChanged itself.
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

import cyratix.citybridge.com.gcctbc.ModelClasses.SubjectModel;
import cyratix.citybridge.com.gcctbc.R;

/**
 * Inflates item_of_history once per subject and shows its name and exam attempts.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.TableListViewHolder> {
    private ArrayList<SubjectModel> subjectList;
    private Context context;

    /**
     * The historyList reference is kept as passed; a null list would make getItemCount throw as
     * soon as the RecyclerView asks for the count.
     */
    public HistoryAdapter(Context context, ArrayList<SubjectModel>
            historyList) {
        this.context = context;
        this.subjectList = historyList;

    }

    @NonNull
    @Override
    public TableListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).inflate(R.layout.item_of_history, parent, false);
        TableListViewHolder viewHolder = new TableListViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TableListViewHolder holder, int position) {
        holder.subjectname.setText(subjectList.get(position).getSubject());
        holder.exam_attempt.setText(subjectList.get(position).getExam_attempts());
    }

    /**
     * Caches the two text views once per inflated row, so each bind avoids repeated findViewById
     * calls.
     */
    public static class TableListViewHolder extends RecyclerView.ViewHolder {
        private TextView subjectname, exam_attempt;

        public TableListViewHolder(@NonNull View itemView) {
            super(itemView);

            subjectname = itemView.findViewById(R.id.subject_name);
            exam_attempt = itemView.findViewById(R.id.exam_attempts);

        }

    }
}
