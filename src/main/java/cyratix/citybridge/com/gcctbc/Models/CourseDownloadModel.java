package cyratix.citybridge.com.gcctbc.Models;

/**
 * One downloadable course file: its title and its path.
 */
public class CourseDownloadModel {
    private String title;
    private String path;

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
