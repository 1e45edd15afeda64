package cyratix.citybridge.com.gcctbc.Utils;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.DataSet.DataSet;
import cyratix.citybridge.com.gcctbc.Models.QuestionAnswerModel;

/**
 * Server addresses, fixed values and the state shared between screens.
 */
public class AppConstants {

    // Server (the stub server on this machine)
    public static String BASE_URL = "http://127.0.0.1:8765/";

    public static final String USER_LOGIN = BASE_URL + "api/student/login";
    public static final String ADMIN_LOGIN = BASE_URL + "api/admin/login";
    public static final String GUEST_LOGIN = BASE_URL + "api/guest/login";
    public static final String API_CHECK_VERSION_UPDATE = BASE_URL + "api/version";
    public static final String API_GET_PROFILE = BASE_URL + "api/profile";
    public static final String API_SAVE_EXAM_RESULT = BASE_URL + "api/results/save";
    public static final String API_GET_EXAM_RESULTS = BASE_URL + "api/results";
    public static final String ALL_STUDENT_LIST = BASE_URL + "api/students";
    public static final String API_SEND_NOTIFICATION = BASE_URL + "api/notifications/send";
    public static final String API_GET_ALL_NOTIFICATIONS_ADMIN = BASE_URL + "api/notifications/admin";
    public static final String API_GET_ALL_NOTIFICATIONS_STUDENT = BASE_URL + "api/notifications/student";

    public static final String API_TOKEN = "GCC-TBC-2019";
    public static final String APP_VERSION = "1";

    // Usage limit of this build, "yyyy-M-d". The date has passed, so stored logins stay on the
    // login screen with APP_LIMIT_MSG.
    public static final String APP_LIMIT_DATE = "2019-3-31";
    public static final String APP_LIMIT_MSG = "The usage period of this app has ended. Please contact your institute.";

    // Marks: 25 questions of 2 marks each
    public static final int TOTAL_MARKS = 50;
    public static final int MINIMUM_PASSING_PERCENTAGE = 50;

    // Bundled question file in assets
    public static final String AUTOCAD_JSON = "autocad.json";

    // Shared state
    public static boolean isDemo = false;
    public static String selectedLanguage = "ENGLISH";
    public static String selectedSubject = new DataSet().getGuestSubjects30WPM().get(0);
    public static String selectedSubjectIndex = "Subject0";
    public static String selectedSubjectJson = AUTOCAD_JSON;
    public static ArrayList<QuestionAnswerModel> queAnsModelArray = new ArrayList<>();
    public static Drawable tempDrawable;
}
