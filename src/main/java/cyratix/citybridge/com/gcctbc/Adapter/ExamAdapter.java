/*
 * Renders past exam results from ResultModel rows: a reformatted date, the subject, marks as
 * "obtained/total", the total alone, and a Pass or Fail label. Pass or Fail is derived from the
 * obtained mark, AppConstants.TOTAL_MARKS and MINIMUM_PASSING_PERCENTAGE. updateAdapter replaces
 * the list reference and redraws all rows.
 */
package cyratix.citybridge.com.gcctbc.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import cyratix.citybridge.com.gcctbc.Models.ResultModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.MyViewHolder> {
    ArrayList<ResultModel> list;
    Context context;

    public ExamAdapter(Context context, ArrayList<ResultModel> list) {
        this.list = list;
        this.context = context;
    }

    public void updateAdapter(ArrayList<ResultModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getRootView().getContext())
                .inflate(R.layout.item_of_history, parent, false);
        return new MyViewHolder(v);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ResultModel model = list.get(position);

        // Stays null when the stored date does not parse; the stack trace is printed, the date
        // view then gets null text, and the rest of the row still binds.
        String datetime = null;
        try {
            // Reads text in yyyy-MM-dd HH:mm:ss (24-hour) form and rewrites it as short weekday,
            // day-month-year, and 12-hour time with an AM/PM marker.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(model.getDate());
            SimpleDateFormat simpleDateformat =
                    new SimpleDateFormat("EE dd-MMM-yyyy hh:mm a");
            datetime = simpleDateformat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.txtDate.setText(datetime);
        holder.txtExamName.setText(model.getSubject());
        // Both values are the model's strings joined as given, so a mark of "18" and a total of
        // "25" display as "18/25".
        holder.txtMarksObtained.setText(model.getMark_obtain() + "/" + model.getTotal_mark());
        holder.txtTotalMarks.setText(model.getTotal_mark());

        // The obtained mark must parse as a number, or Double.parseDouble throws
        // NumberFormatException and the bind fails. The result is a percentage of the fixed
        // TOTAL_MARKS; for instance, 18 against a TOTAL_MARKS of 25 gives 72.
        double percenatge = ((Double.parseDouble(model.getMark_obtain())) / AppConstants.TOTAL_MARKS) * 100;
        // A percentage exactly equal to the minimum counts as a pass, since only values strictly
        // below it fail.
        if (percenatge < AppConstants.MINIMUM_PASSING_PERCENTAGE) {
            holder.txtResult.setText("(Fail)");
        } else {
            holder.txtResult.setText("(Pass)");
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate;
        TextView txtExamName;
        TextView txtMarksObtained;
        TextView txtTotalMarks;
        TextView txtResult;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txt_date);
            txtExamName = itemView.findViewById(R.id.txt_exam_name);
            txtMarksObtained = itemView.findViewById(R.id.txt_marks_obtained);
            txtTotalMarks = itemView.findViewById(R.id.txt_total_marks);
            txtResult = itemView.findViewById(R.id.txt_result);
        }
    }
}
