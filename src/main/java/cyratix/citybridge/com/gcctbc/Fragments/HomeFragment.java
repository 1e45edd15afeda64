/*
 * Presents the home menu. initComponents decides which buttons and dividers show, based on the
 * student and admin JSON stored in Preferences, and then asks APIManager to check the user's
 * session. Each button sets the static AppConstants.isDemo before opening its activity, so the
 * next screen can tell whether it is running a demo or a real session.
 */
package cyratix.citybridge.com.gcctbc.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import cyratix.citybridge.com.gcctbc.Activity.GameChallengeHistoryActivity;
import cyratix.citybridge.com.gcctbc.Activity.InstructionsActivity;
import cyratix.citybridge.com.gcctbc.Activity.MainActivity;
import cyratix.citybridge.com.gcctbc.Activity.PreviousExamActivity;
import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class HomeFragment extends Fragment {

    Context context;
    TextView btnDemo, btnExam, btnGame, btnPriviousExam;
    View view1, view2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater. inflate(R.layout.home_fragment, container, false);
        initComponents(view);
        btnGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The game challenge counts as a real session, not a demo.
                AppConstants.isDemo = false;
                Intent intent = new Intent(view.getContext(),GameChallengeHistoryActivity.class);
                startActivity(intent);
            }
        });
        btnExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                AppConstants.isDemo = false;
                // A real exam always starts in ENGLISH, whatever language was chosen elsewhere.
                AppConstants.selectedLanguage = "ENGLISH";
                Intent intent = new Intent(view.getContext(),InstructionsActivity.class);
                startActivity(intent);
            }
        });
        btnDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The demo sets isDemo to true before opening MainActivity.
                AppConstants.isDemo = true;
                Intent intent = new Intent(view.getContext(),MainActivity.class);
                startActivity(intent);
            }
        });

        btnPriviousExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Previous exams also set isDemo to true before opening PreviousExamActivity.
                AppConstants.isDemo = true;
                Intent intent = new Intent(view.getContext(),PreviousExamActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    public void initComponents(View view){
        context = getActivity();
        // The static context is assigned before the Preferences reads below.
        Preferences.appContext = context;
        btnDemo = view.findViewById(R.id.btn_demo);
        btnExam = view.findViewById(R.id.btn_exam);
        btnGame = view.findViewById(R.id.btn_game_challenge);
        btnPriviousExam = view.findViewById(R.id.btn_privious_exam);

        view1=view.findViewById(R.id.view1);
        view2=view.findViewById(R.id.view2);
        // Three cases are handled. A stored student with no stored admin who is a guest sees only
        // the Demo button, relabelled "Demo", and Previous Exam. A non-guest student, an admin, or
        // no stored student at all sees Exam with its divider. In every case the game button and
        // view2 are hidden, and Previous Exam's visibility is never changed here.
        if (Preferences.getStudentModel() != null && Preferences.getAdminModel() == null){

            // The stored student JSON is parsed with Gson to read the guest flag.
            StudentLoginModel model = new Gson().fromJson(Preferences.getStudentModel(), StudentLoginModel.class);
            if (model.isGuest()){
                btnExam.setVisibility(View.GONE);
                btnGame.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                btnDemo.setText("Demo");
            }else {
                btnExam.setVisibility(View.VISIBLE);
                btnGame.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
            }
        }else {
            btnExam.setVisibility(View.VISIBLE);
            btnGame.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        }
        // The session check runs every time this view is created, after the buttons are set up.
        new APIManager().checkUserSession(getActivity());
    }


}
