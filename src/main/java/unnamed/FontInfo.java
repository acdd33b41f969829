package unnamed;

import android.net.Uri;

/**
 * One font file of a family: where it is, its weight and whether it is italic.
 */
class FontInfo {
    private final Uri uri;
    private final int weight;
    private final boolean italic;

    FontInfo(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }

    Uri getUri() {
        return uri;
    }

    int getWeight() {
        return weight;
    }

    boolean isItalic() {
        return italic;
    }
}
