/*
 * Drives the share screen end to end under Robolectric. A real PNG is written where the activity's
 * "pathimage" extra points, and the test checks the preview and its full-size dialog, the WhatsApp
 * share intent and the bytes behind its content URI, the Instagram toast, the generic chooser and
 * back navigation. All steps share one activity and its queue of started activities. Each
 * getNextStartedActivity call takes the intent launched by the click just before it, so reordering
 * the clicks would pair the assertions with the wrong intent.
 */
package tools.kart.diwaliphotoeditor.apppackage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tools.kart.diwaliphotoeditor.R;
import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SaveWithShareActivityTest {

    @Test
    public void sharesSavedImageThroughProvider() throws Exception {
        // AppUtils keeps the external folder of the test that first loaded it
        AppUtils.externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        // The file location is built from the storage path set on the line above, so that
        // assignment has to come first.
        File image = new File(AppUtils.externalStoragePath + "/" + AppUtils.appName, "saved.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8x8 bitmap compressed as PNG gives a small but valid image file, whose exact
            // bytes are compared with the provider stream further down.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        SaveWithShareActivity activity = Robolectric.buildActivity(SaveWithShareActivity.class,
                new Intent().putExtra("pathimage", image.getPath())).setup().get();
        // The package is installed after setup() and before the click. The Instagram click below
        // has no such package installed, and it gets a toast instead of an intent.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        assertNotNull(((ImageView) activity.findViewById(R.id.saveimage)).getDrawable());
        activity.findViewById(R.id.saveimage).performClick();
        // Clicking the preview opens a dialog; getLatestDialog returns the most recent one, and
        // its full-size view must also hold a drawable.
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.fullimage)).getDrawable());

        activity.findViewById(R.id.wp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority. Reading it back through
        // the content resolver must give the very bytes written above.
        assertEquals("tools.kart.diwaliphotoeditor.provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }

        activity.findViewById(R.id.insta).performClick();
        // This click starts no activity, which is why the next queued intent checked below is the
        // chooser.
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.sharemore).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a share intent whose stream is the same provider URI used for
        // WhatsApp.
        assertEquals(uri, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        activity.onBackPressed();
        // Back is expected to launch EnterActivity, checked through the class name of the next
        // started intent's component.
        assertEquals(EnterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
