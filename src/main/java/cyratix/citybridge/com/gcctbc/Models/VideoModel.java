package cyratix.citybridge.com.gcctbc.Models;

/**
 * One video: the WPM type it belongs to, its title and its link.
 */
public class VideoModel {
    private String WPM_type;
    private String title;
    private String link;

    public String getWPM_type() {
        return WPM_type;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
