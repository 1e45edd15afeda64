package cyratix.citybridge.com.gcctbc.Models;

/**
 * One exam result from the server. All values are kept as text; date is "yyyy-MM-dd HH:mm:ss".
 */
public class ResultModel {
    private String date;
    private String subject;
    private String mark_obtain;
    private String total_mark;

    public String getDate() {
        return date;
    }

    public String getSubject() {
        return subject;
    }

    public String getMark_obtain() {
        return mark_obtain;
    }

    public String getTotal_mark() {
        return total_mark;
    }
}
