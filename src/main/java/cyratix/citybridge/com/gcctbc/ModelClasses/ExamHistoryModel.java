package cyratix.citybridge.com.gcctbc.ModelClasses;

/**
 * Response type HistoryFragment hands to RemoteAPI.GET. The reply is not read, so Gson maps no
 * fields into it.
 */
public class ExamHistoryModel {
}
