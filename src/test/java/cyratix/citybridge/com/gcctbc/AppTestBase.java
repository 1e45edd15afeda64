package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;

import cyratix.citybridge.com.gcctbc.Activity.DashBoardActivity;
import cyratix.citybridge.com.gcctbc.Activity.GuestActivity;
import cyratix.citybridge.com.gcctbc.Activity.LoginActivity;
import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stub server on this machine. A file lock keeps test runs of other
 * checkouts off the server's port meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private StubServer server;
    private FileLock port;

    @Before
    public void startServer() throws IOException {
        port = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "gcctbc-stub.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        server = StubServer.start();
    }

    @After
    public void stopServer() throws IOException {
        server.stop();
        port.channel().close();
    }

    /** Volley answers on its own threads and delivers on the main looper: idle it until done. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out waiting for the server's reply", condition.getAsBoolean());
    }

    /** Logs in on the login form as a user would and opens the dashboard it starts. */
    protected static DashBoardActivity login(String user, String password, String code) throws InterruptedException {
        return login(Robolectric.buildActivity(LoginActivity.class).setup().get(), user, password, code);
    }

    protected static DashBoardActivity login(LoginActivity login, String user, String password, String code) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edt_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        ((EditText) login.findViewById(R.id.edt_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        return open(DashBoardActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /** Taps the login form's guest link and opens the guest form it starts. */
    protected static GuestActivity openGuestForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_guest).performClick();
        return open(GuestActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /** Fills the guest form and submits it. */
    protected static void fillGuest(Activity a, String code, String name, String mobile) {
        ((TextView) a.findViewById(R.id.edt_code)).setText(code);
        ((TextView) a.findViewById(R.id.edt_name)).setText(name);
        ((TextView) a.findViewById(R.id.edt_mobile)).setText(mobile);
        a.findViewById(R.id.btn_submit).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen an intent starts, after checking it is the expected one. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen the given one started last. */
    @SuppressWarnings("unchecked")
    protected static Activity open(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }
}
