/*
 * One video: GridActivity shows its title, opens its url on tap and sends its id as a view.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.datamodel;

public class Video {

    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
