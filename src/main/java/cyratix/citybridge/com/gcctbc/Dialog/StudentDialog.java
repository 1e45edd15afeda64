/*
 * Shows a dialog listing the students of the stored admin's institute. onCreate builds the view,
 * then init sends the student-list request, setAdapter attaches an empty adapter, and the Proceed
 * button is wired to close the dialog. The request's success callback later swaps the returned
 * students into that adapter. The callback reads mAdapter, which setAdapter assigns only after
 * init has already sent the request.
 */
package cyratix.citybridge.com.gcctbc.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cyratix.citybridge.com.gcctbc.Adapter.StudentDialogAdapter;
import cyratix.citybridge.com.gcctbc.Models.AdminLoginModel;
import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

public class StudentDialog extends Dialog {

    Context context;
    RecyclerView mRecyclerView;
    StudentDialogAdapter mAdapter;
    Button btnProceed;
    ArrayList<StudentLoginModel> list;

    public StudentDialog(Context context){
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_student);
        init();
        setAdapter();
        setOnClickListener();
        // The width fills the screen and the height wraps the content. The transparent window
        // background lets the layout draw its own background and edges.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes();
    }

    public void init() {
        btnProceed = findViewById(R.id.btn_proceed);
        getAllStudentsAPI();
    }

    private void setAdapter() {
        mRecyclerView= findViewById(R.id.recycler_view);
        // The adapter starts with an empty list; rows appear only when the success callback passes
        // in the fetched students.
        mAdapter = new StudentDialogAdapter(context, new ArrayList<StudentLoginModel>() );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setOnClickListener(){
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void getAllStudentsAPI() {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Please wait..");
        pd.show();

        // If no admin JSON is stored, a fresh AdminLoginModel is used instead, so getInstituteCode
        // still has an object to read.
        AdminLoginModel model = new AdminLoginModel();
        if (Preferences.getAdminModel() != null) {
            model = new Gson().fromJson(Preferences.getAdminModel(), AdminLoginModel.class);
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("institute_code", model.getInstituteCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIManager().postJSONArrayAPI(AppConstants.ALL_STUDENT_LIST, jsonObject, StudentLoginModel.class, context, new APIManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                pd.dismiss();
                // This is an unchecked cast. StudentLoginModel.class was passed to
                // postJSONArrayAPI, so the response is expected to be a list of those models.
                list  = (ArrayList<StudentLoginModel>)response;
                mAdapter.updateAdapter(list);
            }

            @Override
            public void onError(String errorMessage) {
                // Both outcomes dismiss the progress dialog; on error the message is shown as a
                // short toast first.
                Toast.makeText(context, errorMessage.toString(), Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });
    }
}
