/*
 * Landing screen after login. init builds the toolbar, links an ActionBarDrawerToggle to the
 * drawer so the toolbar icon opens it, registers this activity as the drawer's item listener and
 * places a HomeFragment in the content container. Each drawer item closes the drawer and then
 * starts its screen. Logout instead restarts the login form in a fresh task. Back closes an open
 * drawer before it leaves the screen.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import cyratix.citybridge.com.gcctbc.Fragments.HomeFragment;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

/**
 * Home after login: HomeFragment as content, and a drawer that opens the other screens and logs
 * out.
 */
public class DashBoardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Context context;
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        init();
    }

    private void init() {
        context = this;
        // Preferences holds a static context; it is set here, before any Preferences call from
        // this screen such as those in logout.
        Preferences.appContext = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Dashboard");
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_dashboard_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state, so the
        // icon is right from the start.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_dashboard_view);
        navigationView.setNavigationItemSelectedListener(this);

        // replace rather than add, so a recreated activity ends up with one HomeFragment in the
        // container, not a copy stacked on a restored one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dashboard_container, new HomeFragment())
                .commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is shut before any screen is launched, so it is already closed when the user
        // comes back here.
        drawer.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_instructions) {
            startActivity(new Intent(context, InstructionActivity.class));
        } else if (id == R.id.nav_online_exam) {
            startActivity(new Intent(context, OnlineExamActivity.class));
        } else if (id == R.id.nav_demo_history) {
            startActivity(new Intent(context, HistoryActivity.class));
        } else if (id == R.id.nav_notifications) {
            startActivity(new Intent(context, NotificationActivity.class));
        } else if (id == R.id.nav_students) {
            startActivity(new Intent(context, StudentInfoListActivity.class));
        } else if (id == R.id.nav_about_us) {
            startActivity(new Intent(context, AboutUsActivity.class));
        } else if (id == R.id.nav_terms) {
            // The terms screen takes its toolbar text from the "title" extra.
            startActivity(new Intent(context, TermsConditionActivity.class).putExtra("title", "Terms & Conditions"));
        } else if (id == R.id.nav_logout) {
            logout();
        }
        // Returning true marks the item as handled, and NavigationView then shows it as the
        // selected item; ids that match no branch still return true.
        return true;
    }

    // Clears every stored login, as Preferences' setters document, and returns to the login form.
    private void logout() {
        Preferences.setUserModel(null);
        Preferences.setStudentModel(null);
        Preferences.setAdminModel(null);
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login form cannot
        // reach screens opened while logged in; finish() also drops this dashboard.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
