package cyratix.citybridge.com.gcctbc.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Adapter.YoutubeAdapter;
import cyratix.citybridge.com.gcctbc.Models.VideoModel;
import cyratix.citybridge.com.gcctbc.R;

/**
 * Video list filtered by selectedWPM.
 */
public class VideoListFragment extends Fragment {

    private View view;
    private RecyclerView mRecyclerView;
    private YoutubeAdapter mAdapter;
    private Context context;
    private ArrayList<VideoModel> list;
    public String selectedWPM;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is cached across onCreateView calls, so init runs once and the list and adapter
        // survive being re-shown.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_video_list, container, false);
            init();
        }
        return view;
    }


    private void init() {
        context = getActivity();
        list = new ArrayList<>();
        setRecyclerView();
    }


    private void setRecyclerView() {
        mAdapter = new YoutubeAdapter(context, list);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Replaces the list with the videos whose WPM type contains selectedWPM as a substring. This
     * needs onCreateView to have run, so that list and mAdapter exist, and needs selectedWPM to
     * be non-null, because String.contains throws on null.
     */
    public void filterData(ArrayList<VideoModel> tempList) {
        list.clear();
        if (tempList.size() > 0) {
            for(VideoModel model : tempList) {
                if(model.getWPM_type().contains(selectedWPM)) {
                    list.add(model);
                }
            }
        }
        // The adapter is told even when nothing matched, so cleared rows go too.
        mAdapter.updateAdapter(list);
    }

}
