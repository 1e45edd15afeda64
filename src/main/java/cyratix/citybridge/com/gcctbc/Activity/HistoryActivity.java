/*
 * Shows a history screen with a toolbar and a navigation drawer. init sets the toolbar, puts this
 * activity in a static field, and connects the drawer to the toolbar through an
 * ActionBarDrawerToggle, all inside one try block. The session check runs after that block either
 * way. After init returns, onCreate sets the title again through BaseActivity.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.APIManager;

public class HistoryActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    /**
     * Static, so one value is shared by every instance. It holds the last HistoryActivity that ran
     * init.
     */
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        init();
        // This runs after init, so it is called after the plain "History" title set on the toolbar
        // there.
        setToolbarWithTitle(getResources().getString(R.string.dashboard_demo_history));
    }

    private void init() {
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("History");

            // The title is set before the toolbar becomes the support action bar.
            setSupportActionBar(toolbar);

            context = this;
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_dashboard_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_dashboard_view);
            drawer.setDrawerListener(toggle);
            // Syncs the toggle's indicator with the drawer's current open or closed state.
            toggle.syncState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new APIManager().checkUserSession(this);
    }

}
