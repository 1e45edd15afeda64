/*
 * Holds the app-specific C2D_MESSAGE permission name as a string constant.
 */
package cyratix.citybridge.com.gcctbc;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE =
                "cyratix.citybridge.com.gcctbc.permission.C2D_MESSAGE";
    }
}
