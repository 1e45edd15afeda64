/*
 * Draws a numbered cell per question to show its answered state: red when QuestionAnswerModel has
 * no selected answer, green once it has one. Numbers come from the list position, not from the
 * model.
 */
package cyratix.citybridge.com.gcctbc.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Models.QuestionAnswerModel;
import cyratix.citybridge.com.gcctbc.R;

public class ExamStatuAdapter extends RecyclerView.Adapter<ExamStatuAdapter.TableListViewHolder> {
    private ArrayList<QuestionAnswerModel> quesList;
    private Context context;

    public ExamStatuAdapter(Context context, ArrayList<QuestionAnswerModel> quesList) {
        this.context = context;
        this.quesList = quesList;
    }

    @NonNull
    @Override
    public TableListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).inflate(R.layout.item_of_exam_status, parent, false);
        TableListViewHolder viewHolder = new TableListViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TableListViewHolder holder, int position) {
        // The label is 1-based, so position 0 shows "1"; the empty-string prefix turns the int
        // into text so setText does not treat it as a resource id.
        holder.txtvieQueNo.setText("" + (position + 1));
        QuestionAnswerModel quesAns = quesList.get(position);
        // Red is applied first on every bind because holders are recycled; without it, a row
        // reused from an answered question would stay green. Any non-null answer, even an empty
        // string, counts as answered.
        holder.txtvieQueNo.setBackgroundColor(Color.RED);

        if (quesAns.getSelectedAnswer() != null) {
            holder.txtvieQueNo.setBackgroundColor(Color.GREEN);
        }


    }

    @Override
    public int getItemCount() {
        return quesList.size();
    }

    public static class TableListViewHolder extends RecyclerView.ViewHolder {
        private TextView txtvieQueNo;

        public TableListViewHolder(@NonNull View itemView) {
            super(itemView);

            txtvieQueNo = itemView.findViewById(R.id.txtview_Que_no);

        }


    }


}
