/*
 * Robolectric test of MyCreationActivity using files written to the app folder on the test's
 * external storage. It first checks the empty state, then writes three files and expects two rows,
 * a.jpg and then b.png. It goes on to check the zoom dialog, sharing and deletion through those
 * rows.
 */
package tools.kart.diwaliphotoeditor.apppackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import tools.kart.diwaliphotoeditor.R;
import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    @Test
    public void listsZoomsSharesAndDeletesSavedImages() throws Exception {
        // AppUtils keeps the external folder of the test that first loaded it
        AppUtils.externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        // Built from the path reset just above, so the test writes into the same folder the
        // activity reads.
        File folder = new File(AppUtils.externalStoragePath + "/" + AppUtils.appName);
        folder.mkdirs();
        // Built before any file is written, so the empty-state view must show and the list must be
        // gone.
        MyCreationActivity empty = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noimage).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rv_mycreation).getVisibility());

        File a = new File(folder, "a.jpg"), b = new File(folder, "b.png");
        Files.write(a.toPath(), new byte[2048]);
        Files.write(b.toPath(), new byte[2048]);
        Files.write(new File(folder, "c.jpg").toPath(), new byte[1024]);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_mycreation);
        // A tall fixed layout makes every listed file a child row, so getChildCount counts all of
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(View.GONE, activity.findViewById(R.id.noimage).getVisibility());
        assertEquals(2, list.getChildCount());

        list.getChildAt(0).findViewById(R.id.iv_creation).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        list.getChildAt(1).findViewById(R.id.tv_share).performClick();
        // The share intent sits inside EXTRA_INTENT of the started intent, and its EXTRA_STREAM
        // must point at b.png, the file of row 1.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(b.getPath(), ((android.net.Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Confirms the delete dialog. The idle lets posted work run before the file, the adapter
        // count and creationPaths are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(b.getPath(), MyCreationActivity.creationPaths.get(0));
    }
}
