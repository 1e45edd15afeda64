/*
 * Carries one instruction entry: an int drawable, a folder path, a name, a language and a WPM
 * string. Each is exposed through a plain getter and setter that stores the value unchecked.
 */
package cyratix.citybridge.com.gcctbc.Models;

public class InstructionsModel {


    /**
     * An int, so it reads as 0 until setDrawable is called.
     */
    private  int drawable;

    private String folder_path;
    private String instruction_name;
    private String language;


    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getFolder_path() {
        return folder_path;
    }

    public void setFolder_path(String folder_path) {
        this.folder_path = folder_path;
    }

    public String getInstruction_name() {
        return instruction_name;
    }

    public void setInstruction_name(String instruction_name) {
        this.instruction_name = instruction_name;
    }

    public String getWPM() {
        return WPM;
    }

    public void setWPM(String WPM) {
        this.WPM = WPM;
    }

    /**
     * Declared after its accessors but still a normal instance field. WPM is kept as text, so any
     * numeric use needs parsing by the caller.
     */
    private String WPM;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
