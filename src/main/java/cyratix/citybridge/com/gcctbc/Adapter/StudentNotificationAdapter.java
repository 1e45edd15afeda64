package cyratix.citybridge.com.gcctbc.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Models.StudentModel;
import cyratix.citybridge.com.gcctbc.R;

/**
 * Students to send a notification to: each row a name with a check box bound to the student's
 * isSelected. allList holds every student, list the ones the current search shows.
 */
public class StudentNotificationAdapter extends RecyclerView.Adapter<StudentNotificationAdapter.MyViewHolder> {
    Context context;
    ArrayList<StudentModel> allList;
    ArrayList<StudentModel> list;

    public StudentNotificationAdapter(Context context, ArrayList<StudentModel> list) {
        this.context = context;
        this.allList = list;
        this.list = new ArrayList<>(list);
    }

    public void updateAdapter(ArrayList<StudentModel> list) {
        this.allList = list;
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Shows the students whose name or username contains the text, ignoring case. An empty text
     * shows them all.
     */
    public void filter(String text) {
        String search = text.toLowerCase();
        list = new ArrayList<>();
        for (StudentModel model : allList) {
            if (search.length() == 0
                    || getName(model).toLowerCase().contains(search)
                    || model.getUserName().toLowerCase().contains(search)) {
                list.add(model);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects the students the current search shows.
     */
    public void selectAllStudents() {
        for (StudentModel model : list) {
            model.setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void deSelectAllStudents() {
        for (StudentModel model : allList) {
            model.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Every selected student, including those the current search hides.
     */
    public ArrayList<StudentModel> getSelectedUsers() {
        ArrayList<StudentModel> selectedList = new ArrayList<>();
        for (StudentModel model : allList) {
            if (model.isSelected()) {
                selectedList.add(model);
            }
        }
        return selectedList;
    }

    private String getName(StudentModel model) {
        return model.getFirstName() + " " + model.getLastName();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_of_student_notification, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final StudentModel model = list.get(position);
        holder.txtStudentName.setText(getName(model));
        // The old listener is removed first, so setChecked on a recycled row does not change the
        // student it showed before.
        holder.chkStudent.setOnCheckedChangeListener(null);
        holder.chkStudent.setChecked(model.isSelected());
        holder.chkStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                model.setSelected(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtStudentName;
        CheckBox chkStudent;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtStudentName = itemView.findViewById(R.id.txt_student_name);
            chkStudent = itemView.findViewById(R.id.chk_student);
        }
    }
}
