/*
 * Holds the category name that GridActivity passes to getCategory.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.datamodel;

public class Config {

    private String category;

    public String getCategory() {
        return category;
    }
}
