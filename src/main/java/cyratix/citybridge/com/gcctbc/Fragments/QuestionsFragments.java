/*
 * Inflates the dashboard layout and returns it without finding or wiring any of its views, so only
 * the layout's static content appears.
 */
package cyratix.citybridge.com.gcctbc.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cyratix.citybridge.com.gcctbc.R;

public class QuestionsFragments extends Fragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater. inflate(R.layout.fragment_dashboard, container, false);

        return view;
    }
}
