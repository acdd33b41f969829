/*
 * Mutable record for one listed app, holding a title, package name and icon URL through plain
 * getters and setters; each field is null until its setter runs.
 */
package unnamed;

public class AppItem {


    private String title;

    private String packageName;

    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String value) {
        this.iconUrl = value;
    }

}
