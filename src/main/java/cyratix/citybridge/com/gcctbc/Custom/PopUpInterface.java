/*
 * A single-method callback that hands submitted text to its implementer.
 */
package cyratix.citybridge.com.gcctbc.Custom;

public interface PopUpInterface {
    public void onSubmit(String text);
}
