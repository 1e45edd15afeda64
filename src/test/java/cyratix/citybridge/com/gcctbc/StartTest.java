/*
 * Checks that the app's launcher intent names LoginActivity. It also checks that the login screen
 * it opens shows the username, password and code fields, the login button and the guest link.
 */
package cyratix.citybridge.com.gcctbc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cyratix.citybridge.com.gcctbc.Activity.LoginActivity;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensTheLoginForm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intent is taken from the package manager, as a home screen would take it.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        for (int id : new int[]{R.id.edt_username, R.id.edt_password, R.id.edt_code, R.id.btn_login, R.id.txt_guest}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }
}
