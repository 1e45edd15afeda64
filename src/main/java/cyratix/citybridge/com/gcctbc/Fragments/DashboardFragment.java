/*
 * Shows a two-column grid of subjects built from DataSet's fixed lists. One radio group swaps the
 * grid between the 30 WPM and 40 WPM subjects. A second group writes the chosen language into the
 * static AppConstants.selectedLanguage. Tapping a subject records it in AppConstants and opens
 * InstructionsActivity, which reads that shared static state. setAdapter runs at the end of
 * initComponents, so adapterForTable exists before any radio change can reach the listeners.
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
import android.widget.RadioGroup;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Activity.InstructionsActivity;
import cyratix.citybridge.com.gcctbc.Adapter.DashboardMainAdapter;
import cyratix.citybridge.com.gcctbc.DataSet.DataSet;
import cyratix.citybridge.com.gcctbc.ModelClasses.SubjectModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class DashboardFragment extends Fragment {

    private RecyclerView dashboard_gried;
    DashboardMainAdapter adapterForTable = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater. inflate(R.layout.fragment_dashboard, container, false);
        initComponents(view);

        dashboard_gried.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }

    public void initComponents(View view)
    {
        dashboard_gried = (RecyclerView)view.findViewById(R.id.dashboard_gried);
        // The fragment's context is stored in the shared static Preferences.appContext.
        Preferences.appContext = getContext();
        // The language resets to ENGLISH each time the view is created, so a choice made on an
        // earlier visit does not carry over.
        AppConstants.selectedLanguage = "ENGLISH";

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioWPM);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each subject string from DataSet is wrapped in a SubjectModel, and the adapter's
                // rows are replaced. Three strings would become three models and three grid cells.
                if (checkedId == R.id.radio30WPM){
                    DataSet dataSet = new DataSet();
                    ArrayList<String> subjectsList = dataSet.getGuestSubjects30WPM();
                    ArrayList<SubjectModel> subjectModelArrayList = new ArrayList<>();
                    for (String s : subjectsList){
                        SubjectModel subjectModel = new SubjectModel();
                        subjectModel.setSubject(s);
                        subjectModelArrayList.add(subjectModel);
                    }

                    adapterForTable.updateList(subjectModelArrayList);
                }else if (checkedId == R.id.radio40WPS){
                    DataSet dataSet = new DataSet();
                    ArrayList<String> subjectsList = dataSet.getGuestSubjects40WPM();
                    ArrayList<SubjectModel> subjectModelArrayList = new ArrayList<>();
                    for (String s : subjectsList){
                        SubjectModel subjectModel = new SubjectModel();
                        subjectModel.setSubject(s);
                        subjectModelArrayList.add(subjectModel);
                    }

                    adapterForTable.updateList(subjectModelArrayList);
                }
            }
        });

        RadioGroup radioLangGroup = (RadioGroup) view.findViewById(R.id.radioLang);
        radioLangGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any other checked id leaves the previously selected language unchanged.
                if (checkedId == R.id.radioEng){
                    AppConstants.selectedLanguage = "ENGLISH";
                }else if (checkedId == R.id.radioMarathi){
                    AppConstants.selectedLanguage = "MARATHI";
                }
                else if (checkedId == R.id.radioHindi){
                    AppConstants.selectedLanguage = "HINDI";
                }
            }
        });


        setAdapter();
    }

    public void setAdapter()
    {

        // Content changes are declared not to change the RecyclerView's own size, so updateList
        // does not force a re-measure of the grid.
        dashboard_gried.setHasFixedSize(true);


        DataSet dataSet = new DataSet();
        // The grid opens on the 30 WPM list, the same list the 30 WPM radio button loads.
        ArrayList<String> subjectsList = dataSet.getGuestSubjects30WPM();
        ArrayList<SubjectModel> subjectModelArrayList = new ArrayList<>();
        for (String s : subjectsList){
            SubjectModel subjectModel = new SubjectModel();
            subjectModel.setSubject(s);
            subjectModelArrayList.add(subjectModel);
        }

        adapterForTable = new DashboardMainAdapter(getActivity(),subjectModelArrayList, new DashboardMainAdapter.DashBoardMainAdapterInterface() {
            @Override
            public void onSubjectSelected(int index, ArrayList<SubjectModel> arrayList) {

                // The index is the tapped position in the list passed back. For example, index 2
                // stores that subject's name and the key "Subject2".
                AppConstants.selectedSubject = arrayList.get(index).getSubject();
                AppConstants.selectedSubjectIndex = "Subject" + index;
                Intent intent = new Intent(getContext(),InstructionsActivity.class);
                // Every subject is given the same AUTOCAD_JSON question set, whichever one was
                // tapped.
                AppConstants.selectedSubjectJson = AppConstants.AUTOCAD_JSON;
                startActivity(intent);
            }
        });

        //specify type of layout manager you want to
        // Two columns, so 5 subjects fill 3 rows.
        RecyclerView.LayoutManager gridManager = new GridLayoutManager(getActivity(),2);

        //set layout manager
        dashboard_gried.setLayoutManager(gridManager);

        dashboard_gried.setAdapter(adapterForTable);


        dashboard_gried.setVisibility(View.VISIBLE);


    }

    private void updateSubjectList(int index){

    }

}
