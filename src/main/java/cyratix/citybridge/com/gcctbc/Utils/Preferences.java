/*
 * Static getters and setters over one private SharedPreferences file named "SCBApp". They cover
 * access data, a flag for offline database sync, a demo practice counter, per-key progress on
 * solved questions, and user, admin and student models stored as strings. appContext must be set
 * before any method is called, since every method reads the file through it. Each setter writes
 * with commit(), which saves to disk before it returns. Getters return null, 0 or false when a key
 * has never been written.
 */
package cyratix.citybridge.com.gcctbc.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private static final String preferencesName = "SCBApp";
    /**
     * Shared by every method; it stays null until assigned, and until then any call fails.
     */
    public static Context appContext;

    public static void setAccess(String pref) {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("getAccess", pref);
        // commit() blocks until the value is on disk; apply() would write in the background
        // instead.
        editor.commit();
    }

    public static String getAccess() {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // Returns null until setAccess has stored a value, or after it stores null, which removes
        // the key.
        return preferences.getString("getAccess", null);
    }
    public static void setAccessCount(int pref) {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("getAccessCount", pref);
        editor.commit();
    }

    public static int getAccessCount() {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return preferences.getInt("getAccessCount", 0);
    }

    /**
     * Stored under "isOfflineDBSync" and read back as false until it is first set.
     */
    public static void setOfflineDBSync(boolean pref) {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isOfflineDBSync", pref);
        editor.commit();
    }

    public static boolean isOfflineDBSync() {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return preferences.getBoolean("isOfflineDBSync", false);
    }

    /**
     * The key is the caller's own string and sits in the same file as the fixed keys, so a caller
     * passing "getAccessCount" would overwrite the access count. For example,
     * setLastSolvedQuestion("x", 12) followed by getLastSolvedQuestion("x") returns 12.
     */
    public static void setLastSolvedQuestion(String pref, int lastQuestion) {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(pref, lastQuestion);
        editor.commit();
    }

    public static int getLastSolvedQuestion(String pref) {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // Returns 0 for a key that has not been saved yet.
        return preferences.getInt(pref, 0);
    }

    /**
     * A null argument removes the key; AppUtils uses this on session expiry, and getUserModel then
     * returns null.
     */
    public static void setUserModel(String pref) {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("getUserModel", pref);
        editor.commit();
    }

    public static String getUserModel() {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return preferences.getString("getUserModel", null);
    }
    public static void setDemoPractiseCount(int pref) {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The method names say "Practise", but the stored key is spelled "getDemoPracticeCount";
        // code that reads the file directly must use the key's spelling.
        editor.putInt("getDemoPracticeCount", pref);
        editor.commit();
    }

    public static int getDemoPractiseCount() {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return preferences.getInt("getDemoPracticeCount", 0);
    }

    public static void setStudentModel(String pref) {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("getStudentModel", pref);
        editor.commit();
    }

    public static String getStudentModel() {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return preferences.getString("getStudentModel", null);
    }

    /**
     * Cleared with null on session expiry together with the user and student models.
     */
    public static void setAdminModel(String pref) {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("getAdminModel", pref);
        editor.commit();
    }

    public static String getAdminModel() {
        SharedPreferences preferences = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return preferences.getString("getAdminModel", null);
    }



}
