package unnamed;

/**
 * Bundles a font request, its callback, a cached flag and a key. All are fixed at construction.
 */
public class PendingRequest {
    private String key;
    private FontCallback listener;
    private FontRequest source;
    private boolean cached;

    public PendingRequest(FontRequest fontRequest,
                          FontCallback fontCallback, boolean cached, String key) {
        source = fontRequest;
        listener = fontCallback;
        this.cached = cached;
        this.key = key;
    }
}
