/*
 * Opens the app's simpler screens and parts one by one and checks what they show and where a tap
 * leads. It covers the demo history, the game challenge forms up to the winner screen, the pages
 * the web screens load, and a video list, course list and questions fragment set up by hand.
 * Fragments are added to a bare FragmentActivity by host. List rows are bound straight through the
 * adapter by row, so neither needs the screen laid out. Tests that need a user log in first.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Activity.AboutUsActivity;
import cyratix.citybridge.com.gcctbc.Activity.ChallengeForm1Activity;
import cyratix.citybridge.com.gcctbc.Activity.ChallengeForm2Activity;
import cyratix.citybridge.com.gcctbc.Activity.ChallengeForm3;
import cyratix.citybridge.com.gcctbc.Activity.GameChallengeActivity;
import cyratix.citybridge.com.gcctbc.Activity.GameChallengeHistoryActivity;
import cyratix.citybridge.com.gcctbc.Activity.HistoryActivity;
import cyratix.citybridge.com.gcctbc.Activity.MainActivity;
import cyratix.citybridge.com.gcctbc.Activity.TermsConditionActivity;
import cyratix.citybridge.com.gcctbc.Activity.WinnerChallengeForm4;
import cyratix.citybridge.com.gcctbc.Adapter.CourseAdapter;
import cyratix.citybridge.com.gcctbc.Fragments.QuestionsFragments;
import cyratix.citybridge.com.gcctbc.Fragments.VideoListFragment;
import cyratix.citybridge.com.gcctbc.Models.CourseDownloadModel;
import cyratix.citybridge.com.gcctbc.Models.VideoModel;

import static cyratix.citybridge.com.gcctbc.DashboardTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTestBase {

    /**
     * Every screen checked here carries its heading in txt_title.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.txt_title)).getText().toString();
    }

    /**
     * Counts the given views that are VISIBLE, so GONE and INVISIBLE both count as hidden. An id
     * missing from the screen throws a NullPointerException.
     */
    private static int visible(Activity a, int... ids) {
        int n = 0;
        for (int id : ids) if (a.findViewById(id).getVisibility() == View.VISIBLE) n++;
        return n;
    }

    /** Binds row {@code position} of a list as the list would and returns it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Passing the position's view type lets an adapter with several row layouts build the
        // right one.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found as soon as host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void demoHistoryListsRowsAndStartsANewDemo() throws Exception {
        login("GCCSBSSN001", "pass001", "GCC101");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals("Demo History", title(history));
        RecyclerView rows = history.findViewById(R.id.history_gried);
        // This user has six demo rows; the first reads subject FOC with 2 of 20 attempts.
        assertEquals(6, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("FOC 2/20", ((TextView) first.findViewById(R.id.subject_name)).getText() + " "
                + ((TextView) first.findViewById(R.id.exam_attempts)).getText());
        // The new demo button must lead to MainActivity.
        open(MainActivity.class, click(history, R.id.btn_new_demo));
    }

    @Test
    public void gameChallengeGoesFromHistoryThroughTheFormsToTheWinner() throws Exception {
        login("GCCSBSSN003", "pass003", "GCC101");
        GameChallengeHistoryActivity history = Robolectric.buildActivity(GameChallengeHistoryActivity.class).setup().get();
        assertEquals("Game Challenge History", title(history));
        RecyclerView rows = history.findViewById(R.id.recyclerview_game_challenge_history);
        assertEquals(10, rows.getAdapter().getItemCount());

        ChallengeForm1Activity form1 = open(ChallengeForm1Activity.class, click(history, R.id.btn_new_challenge));
        Spinner subjects = form1.findViewById(R.id.spinner_reason);
        assertEquals(6, subjects.getCount());
        // The first spinner entry cannot be picked, so of the 6 entries only five can be chosen.
        assertEquals(false, ((ArrayAdapter) subjects.getAdapter()).isEnabled(0));
        subjects.setSelection(2);
        // The selection listener runs through the main looper, so the looper is idled before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Selected : Internet", ShadowToast.getTextOfLatestToast());

        int[] slots = {R.id.rl_user1, R.id.rl_user2, R.id.rl_user3};
        // The number of slots shown matches the radio chosen, and it shrinks again when a smaller
        // number is picked after a larger one.
        assertEquals(1, visible(form1, slots));
        form1.findViewById(R.id.radioThree).performClick();
        assertEquals(3, visible(form1, slots));
        form1.findViewById(R.id.radioTwo).performClick();
        assertEquals(2, visible(form1, slots));
        form1.findViewById(R.id.radioOne).performClick();
        assertEquals(1, visible(form1, slots));

        ChallengeForm2Activity form2 = open(ChallengeForm2Activity.class, click(form1, R.id.btn_send_challenge));
        ChallengeForm3 form3 = open(ChallengeForm3.class, click(form2, R.id.btnStart));
        assertEquals("Game Challenge", title(form3));
        assertEquals("Winner", title(open(WinnerChallengeForm4.class, click(form3, R.id.btn_next))));

        // Built on its own, the game challenge screen does not close itself during setup.
        assertEquals(false, Robolectric.buildActivity(GameChallengeActivity.class).setup().get().isFinishing());
    }

    @Test
    public void aboutUsAndTermsAndPaymentLoadTheirPages() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("file:///android_asset/about_us.html", shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
        String urls = "";
        for (String page : new String[]{"Terms & Conditions", "Payment"}) {
            TermsConditionActivity terms = Robolectric.buildActivity(TermsConditionActivity.class,
                    new Intent().putExtra("title", page)).setup().get();
            assertEquals(page, title(terms));
            // Each URL is followed by a space, so the expected string ends with one.
            urls += shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl() + " ";
        }
        assertEquals("http://www.vendor-site.example/ https://ecaas.traknpay.in/view.php?id=PAYMENT_PAGE_ID ", urls);
    }

    @Test
    public void partsACallerCreatesShowTheirRows() {
        VideoListFragment videos = new VideoListFragment();
        FragmentActivity host = host(videos);
        // selectedWPM is set before filtering because filterData keeps only the videos matching
        // it: of the two below, only the '40 WPM' one stays.
        videos.selectedWPM = "40";
        videos.filterData(new Gson().<ArrayList<VideoModel>>fromJson("[{WPM_type:'30 WPM',title:'Home row',link:'https://v.example/1'},"
                + "{WPM_type:'40 WPM',title:'Speed drill',link:'https://v.example/2'}]", new TypeToken<ArrayList<VideoModel>>() {}.getType()));
        RecyclerView list = host.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View video = row(list, 0);
        assertEquals("Speed drill", ((TextView) video.findViewById(R.id.txt_video_title)).getText());
        video.performClick();
        // Tapping a row starts an activity whose data is the video's link.
        assertEquals("https://v.example/2", shadowOf(host).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the list has laid out its one row; filtering with an empty list then
        // leaves none.
        assertEquals(1, list.getChildCount());
        videos.filterData(new ArrayList<VideoModel>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());

        // This is a one-slot array because the anonymous callback can only write into the contents
        // of a final variable.
        final String[] handed = {null};
        RecyclerView courses = new RecyclerView(host);
        courses.setLayoutManager(new LinearLayoutManager(host));
        courses.setAdapter(new CourseAdapter(host, new Gson().<ArrayList<CourseDownloadModel>>fromJson(
                "[{title:'Typing basics',path:'courses/basics.pdf'}]", new TypeToken<ArrayList<CourseDownloadModel>>() {}.getType()),
                new CourseAdapter.CourseAdapterInterface() {
                    @Override
                    public void onDownloadClick(String path) {
                        handed[0] = path;
                    }
                }));
        View course = row(courses, 0);
        assertEquals("Typing basics", ((TextView) course.findViewById(R.id.txt_file_name)).getText());
        course.findViewById(R.id.img_download).performClick();
        assertEquals("courses/basics.pdf", handed[0]);
        // The download tap both hands the path to the callback and shows this toast.
        assertEquals("Starting download", ShadowToast.getTextOfLatestToast());

        FragmentActivity questions = host(new QuestionsFragments());
        assertNotNull(questions.findViewById(R.id.dashboard_gried));
        // The questions fragment starts with the 30 WPM choice checked.
        assertTrue(((RadioButton) questions.findViewById(R.id.radio30WPM)).isChecked());
    }
}
