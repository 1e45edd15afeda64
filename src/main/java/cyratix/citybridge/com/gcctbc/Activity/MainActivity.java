package cyratix.citybridge.com.gcctbc.Activity;

import android.os.Bundle;

import cyratix.citybridge.com.gcctbc.R;

/**
 * Subject grid. Its layout holds DashboardFragment, which lists the subjects and opens the speed
 * choice for the one picked.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setToolbarWithTitle("Select Subject");
    }
}
