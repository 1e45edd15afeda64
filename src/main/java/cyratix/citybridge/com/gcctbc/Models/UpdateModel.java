package cyratix.citybridge.com.gcctbc.Models;

/**
 * Reply of the version check: the server's current version code, its message and whether the
 * update is mandatory.
 */
public class UpdateModel {
    private int version_code;
    private String message;
    private boolean is_mandatory;

    public int getVersion_code() {
        return version_code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIs_mandatory() {
        return is_mandatory;
    }
}
