package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cyratix.citybridge.com.gcctbc.Activity.DashBoardActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the screens that talk to the server share: log in through the form, open what a tap starts. */
public abstract class ServerScreenTestBase extends AppTestBase {

    /** Taps a drawer item of the dashboard and opens the screen it starts. */
    protected <T extends Activity> T drawer(DashBoardActivity dashboard, int item, Class<T> screen) {
        ((NavigationView) dashboard.findViewById(R.id.nav_dashboard_view)).getMenu().performIdentifierAction(item, 0);
        return started(screen);
    }

    /** Opens the activity the last tap started, after checking it is the expected one. */
    protected static <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until no "Please wait" progress dialog shows, i.e. the server has answered the screens. */
    protected static void waitForReplies() throws InterruptedException {
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return false;
            return true;
        });
    }

    /** The rows a list shows, laid out. */
    protected static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildCount();
    }

    /** Text of the view id in the list's shown row. */
    protected static String text(RecyclerView list, int row, int id) {
        rows(list);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Drags a finger down the swipe-refresh layout far enough to start a refresh. Robolectric draws
     * no frames, so the end of the spinner's animation (which asks for the refresh) is signalled here.
     */
    protected static void swipeDown(ViewGroup layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        int[] ys = {20, 40, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView) end.invoke(layout.getChildAt(i)); // the spinner
        }
    }
}
