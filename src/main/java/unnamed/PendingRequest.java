package unnamed;

/**
 * Bundles an image sticker, a text sticker, a flag and the sticker's text. All are fixed at
 * construction.
 */
public class PendingRequest {
    private String text;
    private FontCallback textSticker;
    private FontRequest imageSticker;
    private boolean cached;

    public PendingRequest(FontRequest imageSticker,
                          FontCallback textSticker, boolean cached, String text) {
        this.imageSticker = imageSticker;
        this.textSticker = textSticker;
        this.cached = cached;
        this.text = text;
    }
}
