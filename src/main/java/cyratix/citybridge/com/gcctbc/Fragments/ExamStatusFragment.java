/*
 * Shows one cell per question in a five-column grid, built from questionList, which the host must
 * set before the view is created. Taps on a cell are passed to the host through
 * ExamStatusInterface as the question's position. The fragment keeps no selection state of its
 * own.
 */
package cyratix.citybridge.com.gcctbc.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Adapter.ExamStatuAdapter;
import cyratix.citybridge.com.gcctbc.Models.QuestionAnswerModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.RecyclerItemClickListener;

public class ExamStatusFragment extends Fragment{

    /**
     * This list is handed to the adapter when the view is built, so it must be assigned before
     * onCreateView runs.
     */
    public ArrayList<QuestionAnswerModel> questionList;
    RecyclerView examStatusRecycleView;
    private FragmentManager fragmentManager;

    /**
     * The host implements this interface to react to taps; dismissFragment is not called anywhere
     * in this class.
     */
    public interface ExamStatusInterface{
        void onItemClick(int index);
        void dismissFragment();
    }

    /**
     * When listener is null, taps are silently ignored.
     */
    public ExamStatusInterface listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater. inflate(R.layout.fragment_exam_status, container, false);
        initComponents(view);
        return view;
    }

    public void initComponents(View view){
        examStatusRecycleView = (RecyclerView)view.findViewById(R.id.exam_status_grid);

        setAdapter();
    }

    public void setAdapter()
    {
        examStatusRecycleView.setHasFixedSize(true);
        // Five cells per row, so 12 questions make three rows of 5, 5 and 2.
        RecyclerView.LayoutManager gridManager = new GridLayoutManager(getActivity(),5);
        examStatusRecycleView.setLayoutManager(gridManager);


        ExamStatuAdapter examStatusAdapter = new ExamStatuAdapter(getActivity(),questionList);

        examStatusRecycleView.setAdapter(examStatusAdapter);
        examStatusRecycleView.setVisibility(View.VISIBLE);

        examStatusRecycleView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),examStatusRecycleView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The tapped grid position is passed on unchanged, so position 0 is the first
                // question in questionList.
                if (listener != null)
                    listener.onItemClick(position);

            }
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

    }


}
