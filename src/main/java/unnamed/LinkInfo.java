/*
 * Immutable link entry: a title, a URL and an enabled flag, all set by the constructor and exposed
 * only through getters.
 */
package unnamed;

public class LinkInfo {

    private String title;

    private String url;

    private boolean enabled;

    public LinkInfo(String title, String url,boolean enabled) {
        this.title = title;
        this.url = url;
        this.enabled=enabled;
    }

    public String getTitle() {
        return title;
    }
    public String getUrl(){
        return url;
    }
    public boolean getEnabled(){
        return enabled;
    }
}
