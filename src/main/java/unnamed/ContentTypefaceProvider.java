/*
 * Builds a Typeface from a font served through a content URI. It picks one FontInfo for the
 * requested style and opens its URI read-only. When the descriptor resolves to a readable regular
 * file, it loads the font by path; otherwise it reads the descriptor as a stream through the
 * inherited createFromInputStream.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class ContentTypefaceProvider extends TypefaceProviderBase {
    ContentTypefaceProvider() {
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                       FontInfo[] fontInfos, int style) {
        // An empty array yields null before any lookup.
        if (fontInfos.length < 1) {
            return null;
        }
        FontInfo fontInfo = findBestInfo(fontInfos, style);
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver
                .openFileDescriptor(fontInfo.getUri(), "r", cancellationSignal)) {
            File file = getFileFromDescriptor(descriptor);
            if (file != null && file.canRead()) {
                return Typeface.createFromFile(file);
            }
            // No readable file behind the descriptor: read the font from its stream instead
            try (FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                return super.createFromInputStream(context, fileInputStream);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Resolves the descriptor's path by reading its /proc/self/fd link, and returns null for
     * anything that is not a regular file or when a system call fails.
     */
    private File getFileFromDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        try {
            String link = Os.readlink("/proc/self/fd/" + parcelFileDescriptor.getFd());
            if (!OsConstants.S_ISREG(Os.stat(link).st_mode)) {
                return null;
            }
            return new File(link);
        } catch (ErrnoException e) {
            return null;
        }
    }
}
