/*
 * Loads a JSON asset, takes its "response" array, turns each element into an instance of a
 * caller-given class with Gson, and stores each one through SQLHelper's insertOfflineData. The
 * instance keeps the Context and SQLHelper it was built with for that import. Static helpers need
 * only a Context passed in: a toast, the device's ANDROID_ID, an update dialog that opens the
 * app's store listing, and a session-expiry dialog that returns to LoginActivity and clears the
 * stored user, admin and student models in Preferences.
 */
package cyratix.citybridge.com.gcctbc.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cyratix.citybridge.com.gcctbc.Activity.LoginActivity;
import cyratix.citybridge.com.gcctbc.DBHelper.SQLHelper;
import cyratix.citybridge.com.gcctbc.Dialog.UpdateDialog;

public class AppUtils {

    /**
     * Used to open assets in insertDataFromJson; the SQLHelper below is built from the same
     * Context.
     */
    Context context;
    SQLHelper db;

    public AppUtils(Context context) {
        this.context = context;
        db = new SQLHelper(context);

    }

    /**
     * Expects an asset shaped like {"response":[{...},{...}]}; with two array elements, two
     * objects of modelClass are built and each is passed to insertOfflineData in array order. A
     * JSONException partway through stops the loop, and rows inserted before it stay inserted.
     */
    public void insertDataFromJson(String jsonFileName, Class modelClass) {
        JSONObject jsonObject = null;
        String jsonString = null;

        StringBuffer buf = new StringBuffer();
        InputStream json = null;
        try {
            json = context.getAssets().open(jsonFileName);
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(json));
            String str;
            // Lines are joined without newlines, which does not change the meaning of JSON text.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // the asset may have failed to open
            if (json != null) {
                try {
                    json.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // If the asset could not be read, buf may be empty; the parse below then fails and the
        // isEmpty check skips the import.
        jsonString = buf.toString();

        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (jsonString != null && !jsonString.isEmpty()) {
            Gson gson = new Gson();

            try {
                // getString yields the array's JSON text, which is parsed again as a JSONArray.
                String dataString = jsonObject.getString("response");

                JSONArray dataArray = new JSONArray(dataString);
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject1 = dataArray.getJSONObject(i);
                    // Each element goes through its string form so Gson can map its fields onto
                    // modelClass.
                    Object model =  gson.fromJson(jsonObject1.toString(), modelClass);
                    db.insertOfflineData(model);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void showAlert(String Message, final Context context) {
        Toast.makeText(context, Message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Reads Settings.Secure.ANDROID_ID through the application context's ContentResolver.
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static void showUpdateDialog(final Context context, String message, boolean includeCancelButton) {
        final UpdateDialog dialog = new UpdateDialog(context);
        dialog.show();
        // Back presses and touches outside the dialog do not close it.
        dialog.setCancelable(false);

        dialog.toggleCancelButton(includeCancelButton);
        dialog.txtUpdateMessage.setText(message);

        dialog.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        dialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The context must be an Activity, because the OK handler casts it in order to finish it.
     */
    public static void showSessionExpireMessage(final Context context,String title, String message) {
        final UpdateDialog dialog = new UpdateDialog(context);
        dialog.show();
        dialog.setCancelable(false);
        dialog.txtUpdateMessage.setText(message);
        dialog.txtDialogTitle.setText(title);
        dialog.btnUpdate.setText("OK");
        dialog.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LoginActivity.class);
                // Clearing the task and top makes LoginActivity the only screen left, so Back
                // cannot return to the expired session.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                ((Activity) context).finish();
                // Passing null to the Preferences setters removes those keys, so their getters
                // fall back to null.
                Preferences.setUserModel(null);
                Preferences.setAdminModel(null);
                Preferences.setStudentModel(null);
                dialog.dismiss();
            }
        });
    }


}
