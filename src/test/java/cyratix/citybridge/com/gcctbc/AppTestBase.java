package cyratix.citybridge.com.gcctbc;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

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
}
