package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;

/**
 * Base of the typeface providers: picks the font of a family that fits a style and loads a font
 * from a stream.
 */
abstract class TypefaceProviderBase {

    public abstract Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                                FontInfo[] fontInfos, int style);

    /**
     * Returns the entry whose weight is closest to 700 for bold styles or 400 otherwise. An italic
     * flag that differs from the style's costs more than any weight distance.
     */
    protected FontInfo findBestInfo(FontInfo[] fontInfos, int style) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo fontInfo : fontInfos) {
            int score = Math.abs(fontInfo.getWeight() - weight) + (fontInfo.isItalic() == italic ? 0 : 1000);
            if (score < bestScore) {
                best = fontInfo;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Copies the stream to a temporary file in the cache folder and loads the font from it. The
     * file is deleted afterwards; any failure gives null.
     */
    protected Typeface createFromInputStream(Context context, InputStream inputStream) {
        File tempFile = TypefaceCompatUtil.createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(tempFile, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }
}
