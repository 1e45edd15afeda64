/*
 * Wraps a single session name string behind a getter and setter; null until set.
 */
package cyratix.citybridge.com.gcctbc.Models;

public class SessionModel {
    String session_name;

    public String getSession_name() {
        return session_name;
    }

    public void setSession_name(String session_name) {
        this.session_name = session_name;
    }
}
