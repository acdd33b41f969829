/*
 * Robolectric tests of EditingActivity covering picking a photo, choosing a frame and moving on to
 * EditingActivity1. The activity keeps savedBitmap, selectedFrame and imageSelected in statics
 * that outlive each activity, so resetStatics clears them before every test. One test walks from
 * the pick through the frame strip to ll_done. The other checks that ll_done only toasts when no
 * photo was picked in that activity.
 */
package tools.kart.diwaliphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tools.kart.diwaliphotoeditor.R;
import unnamed.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class EditingActivityTest {

    @Before
    public void resetStatics() {
        EditingActivity.savedBitmap = null;
        EditingActivity.selectedFrame = 0;
        EditingActivity.imageSelected = false;
    }

    @Test
    public void pickedPhotoWithFrameIsCapturedAndHandedToEditingActivity1() {
        EditingActivity activity = Robolectric.buildActivity(EditingActivity.class).setup().get();

        activity.findViewById(R.id.ll_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The started intent carries the pick intent in EXTRA_INTENT, so the action is read from
        // there.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Robolectric's MediaStore shadow decodes any picked URI into a stand-in bitmap.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertTrue(EditingActivity.imageSelected);
        // The crop view is expected to show the very bitmap stored in BitmapHolder.bitmap.
        assertEquals(BitmapHolder.bitmap,
                ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_cropedImage)).getDrawable()).getBitmap());

        // The strip starts hidden; ll_frame shows it, then the third frame is tapped.
        activity.findViewById(R.id.ll_frame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView frames = (RecyclerView) activity.findViewById(R.id.rv_frame);
        frames.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, EditingActivity.selectedFrame);
        assertEquals(R.drawable.f3,
                shadowOf(((ImageView) activity.findViewById(R.id.iv_frame)).getDrawable()).getCreatedFromResId());
        // Only the tapped row is marked: row 0 stays transparent and row 2 gets a colour.
        assertEquals(Color.TRANSPARENT, backgroundColor(frames.findViewHolderForAdapterPosition(0).itemView));
        assertTrue(backgroundColor(frames.findViewHolderForAdapterPosition(2).itemView) != Color.TRANSPARENT);

        activity.findViewById(R.id.ll_done).performClick();
        FrameLayout mainFrame = (FrameLayout) activity.findViewById(R.id.mainframe);
        // mainFrame must have a width for the capture to mean anything, and the saved bitmap must
        // match its size exactly.
        assertTrue(mainFrame.getWidth() > 0);
        assertEquals(mainFrame.getWidth(), EditingActivity.savedBitmap.getWidth());
        assertEquals(mainFrame.getHeight(), EditingActivity.savedBitmap.getHeight());
        assertEquals(EditingActivity1.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doneWithoutPhotoOnlyToasts() {
        EditingActivity.imageSelected = true; // left over from an earlier visit
        EditingActivity activity = Robolectric.buildActivity(EditingActivity.class).setup().get();

        activity.findViewById(R.id.ll_done).performClick();

        assertEquals("Select Image First", ShadowToast.getTextOfLatestToast());
        // A stale imageSelected is not enough: no bitmap is captured and no screen is started.
        assertNull(EditingActivity.savedBitmap);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static int backgroundColor(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
