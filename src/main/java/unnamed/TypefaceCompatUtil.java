/*
 * File and buffer helpers for loading font data. Resources are copied into a uniquely named
 * temporary file in the cache directory and memory-mapped, while URIs are mapped straight from
 * their file descriptor. The helpers catch IOException and report failure as null or false.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class TypefaceCompatUtil {

    public static File createTempFile(Context context) {
        // Names combine process id, thread id and a counter, e.g. .font1234-5678-0, then -1 and so
        // on when a name is taken; after 100 taken or failing names the result is null.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(context.getCacheDir(), prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next file name
            }
        }
        return null;
    }

    /**
     * A read-only mapping stays valid after its channel and stream close, so the buffer outlives
     * the try block.
     */
    private static ByteBuffer mapFile(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            FileChannel channel = fileInputStream.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
        } catch (IOException e) {
            return null;
        }
    }

    public static ByteBuffer readUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            // openFileDescriptor may return null, and that case also gives null.
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The temp file is deleted in finally on every path, including after a successful mapping,
     * whose buffer stays readable; a failed copy gives null.
     */
    public static ByteBuffer resourceToBuffer(Context context, Resources resources, int id) {
        File tempFile = createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!copyResource(tempFile, resources, id)) {
                return null;
            }
            return mapFile(tempFile);
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Overwrites rather than appends, copies in 1024-byte chunks until read returns -1, and leaves
     * the input stream open for the caller to close.
     */
    public static boolean copyToFile(File file, InputStream inputStream) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return true;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * openRawResource throws Resources.NotFoundException for an unknown id, and this method does
     * not catch it.
     */
    public static boolean copyResource(File file, Resources resources, int id) {
        InputStream resourceStream = null;
        try {
            resourceStream = resources.openRawResource(id);
            return copyToFile(file, resourceStream);
        } finally {
            closeQuietly(resourceStream);
        }
    }

    /**
     * Ignores null and swallows any IOException from close, so cleanup in finally blocks cannot
     * mask the original result.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
