/*
 * Tests ContentTypefaceProvider on a real font file copied into app storage, and on style matching
 * among FontInfo entries. The first test also checks that creating a typeface leaves the cache
 * directory empty. The second shows how findBestInfo picks by weight and italic flag for each
 * Typeface style.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentTypefaceProviderTest {

    @Test
    public void makesTypefaceFromFontUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File font = new File(context.getFilesDir(), "font1.ttf");
        // The source path is relative to the working directory, so the test must run from the
        // module root where src/main/assets lives.
        Files.copy(Paths.get("src/main/assets/font1.ttf"), font.toPath());
        FontInfo[] fonts = {new FontInfo(Uri.fromFile(font), 400, false)};

        // The call gets a null second argument and NORMAL style, and must still yield a typeface
        // from the file URI.
        assertNotNull(new ContentTypefaceProvider().createFromFontInfo(context, null, fonts, Typeface.NORMAL));
        // the stream fallback's temporary copy is gone
        assertArrayEquals(new String[0], context.getCacheDir().list());
    }

    @Test
    public void findBestInfoPicksWeightAndItalicForStyle() {
        FontInfo regular = new FontInfo(Uri.parse("file:///r.ttf"), 400, false);
        FontInfo bold = new FontInfo(Uri.parse("file:///b.ttf"), 700, false);
        FontInfo italic = new FontInfo(Uri.parse("file:///i.ttf"), 400, true);
        FontInfo[] fonts = {regular, bold, italic};
        ContentTypefaceProvider provider = new ContentTypefaceProvider();

        // The expected picks are the 400 upright entry for NORMAL, the 700 entry for BOLD, and the
        // italic 400 entry for ITALIC.
        assertSame(regular, provider.findBestInfo(fonts, Typeface.NORMAL));
        assertSame(bold, provider.findBestInfo(fonts, Typeface.BOLD));
        assertSame(italic, provider.findBestInfo(fonts, Typeface.ITALIC));
        // the italic flag counts before the weight
        assertSame(italic, provider.findBestInfo(fonts, Typeface.BOLD_ITALIC));
    }
}
