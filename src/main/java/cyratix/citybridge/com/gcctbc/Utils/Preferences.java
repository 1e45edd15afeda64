package cyratix.citybridge.com.gcctbc.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to a single SharedPreferences file. appContext must be set before any call, or
 * every method throws NullPointerException.
 */
public class Preferences {
    private static final String preferencesName = "SCBApp";
    public static Context appContext;

    public static void setAccess(String pref) {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prooj.edit();
        editor.putString("getAccess", pref);
        // commit writes synchronously on the calling thread, so the value is on disk when the
        // setter returns. Its success result is ignored.
        editor.commit();
    }

    public static String getAccess() {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // Returns null until a value has been stored.
        return prooj.getString("getAccess", null);
    }
    public static void setAccessCount(int pref) {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prooj.edit();
        editor.putInt("getAccessCount", pref);
        editor.commit();
    }

    public static int getAccessCount() {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return prooj.getInt("getAccessCount", 0);
    }

    public static void setOfflineDBSync(boolean pref) {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prooj.edit();
        editor.putBoolean("isOfflineDBSync", pref);
        editor.commit();
    }

    public static boolean isOfflineDBSync() {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // Returns false until the first sync is recorded.
        return prooj.getBoolean("isOfflineDBSync", false);
    }

    /**
     * The key comes from the caller and shares the file with the fixed keys. A matching name
     * overwrites that entry, and reading it back with a different type throws ClassCastException.
     */
    public static void setLastSolvedQuestion(String pref, int lastQuestion) {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prooj.edit();
        editor.putInt(pref, lastQuestion);
        editor.commit();
    }

    public static int getLastSolvedQuestion(String pref) {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // Returns 0 for a key that has never been saved.
        return prooj.getInt(pref, 0);
    }

    /**
     * A null value removes the key, which is how logout clears it.
     */
    public static void setUserModel(String pref) {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prooj.edit();
        editor.putString("getUserModel", pref);
        editor.commit();
    }

    public static String getUserModel() {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return prooj.getString("getUserModel", null);
    }
    public static void setDemoPractiseCount(int pref) {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prooj.edit();
        // The key is spelled differently from the method name. Renaming it would lose counts that
        // are already stored.
        editor.putInt("getDemoPracticeCount", pref);
        editor.commit();
    }

    public static int getDemoPractiseCount() {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return prooj.getInt("getDemoPracticeCount", 0);
    }

    public static void setStudentModel(String pref) {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prooj.edit();
        editor.putString("getStudentModel", pref);
        editor.commit();
    }

    public static String getStudentModel() {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return prooj.getString("getStudentModel", null);
    }

    public static void setAdminModel(String pref) {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prooj.edit();
        editor.putString("getAdminModel", pref);
        editor.commit();
    }

    public static String getAdminModel() {
        SharedPreferences prooj = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return prooj.getString("getAdminModel", null);
    }



}
