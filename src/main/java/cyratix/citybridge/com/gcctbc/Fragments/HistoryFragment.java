/*
 * Shows a one-column list of the fixed subject rows from DataSet. It also sends a GET request for
 * exam history. Both callbacks of that request are empty, so the response never changes what is
 * shown. The Demo button opens MainActivity.
 */
package cyratix.citybridge.com.gcctbc.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cyratix.citybridge.com.gcctbc.API.RemoteAPI;
import cyratix.citybridge.com.gcctbc.Activity.MainActivity;
import cyratix.citybridge.com.gcctbc.Adapter.HistoryAdapter;
import cyratix.citybridge.com.gcctbc.DataSet.DataSet;
import cyratix.citybridge.com.gcctbc.ModelClasses.ExamHistoryModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;

public class HistoryFragment extends Fragment {

    private RecyclerView history_List;
    Button btnDemo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater. inflate(R.layout.fragment_history, container, false);
        initComponents(view);
        // The history request goes out on every view creation, after the list has already been
        // filled from DataSet.
        getExamHistoryFromAPI();

        history_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        btnDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The inflated view's context is used to build the Intent, and that captured view
                // is the one returned below.
                Intent intent = new Intent(view.getContext(),MainActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    private void setOnClickListener(){
        btnDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }

    public void initComponents(View view){
        history_List = (RecyclerView)view.findViewById(R.id.history_gried);
        btnDemo = view.findViewById(R.id.btn_new_demo);
        setAdapter();
    }

    public void setAdapter()
    {
        // Rows changing do not resize the RecyclerView, so it is not re-measured on updates.
        history_List.setHasFixedSize(true);


        //specify type of layout manager you want to
        // A one-column grid lays its items out like a vertical list.
        RecyclerView.LayoutManager gridManager = new GridLayoutManager(getActivity(),1);

        //set layout manager
        history_List.setLayoutManager(gridManager);


        // DataSet's fixed subject rows are what the list shows.
        HistoryAdapter historyAdapter = new HistoryAdapter(getActivity(),new DataSet().getSubjectDataSet());

        history_List.setAdapter(historyAdapter);
        history_List.setVisibility(View.VISIBLE);
    }

    public void getExamHistoryFromAPI()
    {
        // The full URL is BASE_URL with the exam-history path appended. ExamHistoryModel.class
        // tells RemoteAPI which model to parse the response into.
        new RemoteAPI().GET(AppConstants.BASE_URL + "OnlineExam/Get/index.php", getContext(), ExamHistoryModel.class, new RemoteAPI.APIManagerInterface() {
            @Override
            public void onError(String errorMessage) {
            }
            @Override
            public void onSuccess(Object response) {
            }
        });

    }
}
