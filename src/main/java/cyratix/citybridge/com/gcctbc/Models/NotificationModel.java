package cyratix.citybridge.com.gcctbc.Models;

/**
 * One notification from the server: its text and the date it was sent.
 */
public class NotificationModel {
    private String message;
    private String date;

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
