/*
 * Robolectric tests of EditingActivity1 driven through its views: effects, overlays, image
 * stickers, the text dialog and saving. setUp puts a 40x40 bitmap of one colour in
 * EditingActivity.savedBitmap before building the activity, and the tests expect the screen to
 * show that colour. The helpers click a view or a list row and then run the main looper for 100
 * ms, so that posted work lands before each assert.
 */
package tools.kart.diwaliphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import tools.kart.diwaliphotoeditor.R;
import tools.kart.diwaliphotoeditor.apppackage.SaveWithShareActivity;
import unnamed.AppUtils;
import unnamed.FontCallback;
import unnamed.FontRequest;

@RunWith(RobolectricTestRunner.class)
public class EditingActivity1Test {
    private EditingActivity1 activity;

    @Before
    public void setUp() {
        // A flat colour lets the single pixel read at (5, 5) stand for the whole shown image.
        EditingActivity.savedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        EditingActivity.savedBitmap.eraseColor(Color.rgb(200, 100, 50));
        activity = Robolectric.buildActivity(EditingActivity1.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void clickItem(RecyclerView list, int position) {
        // Scrolling first makes the row get laid out; findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private int shownPixel() {
        ImageView image = (ImageView) activity.findViewById(R.id.iv_editedimage);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5);
    }

    private void touch(int action, float x, float y) {
        // Events go through mainFrame so that its child stickers receive them as they would in
        // use. Down time, event time and meta state are all 0.
        activity.mainFrame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void effectChangesPixelsAndNoneRestoresThem() {
        // Effect 10 is expected to map (200, 100, 50) to (55, 155, 205), which is 255 minus each
        // channel. Effect 0 is expected to bring the original colour back.
        click(R.id.ll_effect);
        clickItem(activity.effectList, 10);
        assertEquals(Color.rgb(55, 155, 205), shownPixel());
        clickItem(activity.effectList, 0);
        assertEquals(Color.rgb(200, 100, 50), shownPixel());
    }

    @Test
    public void overlaySetsDrawableAndBarSetsAlpha() {
        click(R.id.ll_overlay);
        // Overlay row 2 is expected to show drawable ol3; the bitmaps are compared by pixels
        // because the resource is decoded again here.
        clickItem(activity.overlayList, 2);
        Bitmap shown = ((BitmapDrawable) activity.overlayImage.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ol3)));
        // Progress 30 is expected to give image alpha 60, twice the bar value.
        activity.opacityBar.setProgress(30);
        assertEquals(60, activity.overlayImage.getImageAlpha());
    }

    @Test
    public void stickerIsAddedSelectedAndRemoved() {
        click(R.id.ll_sticker);
        clickItem(activity.stickerList, 0);
        // stickerViews keeps stickers in the order they were added. The last one picked is
        // expected to be active, with the strip hidden.
        FontRequest first = (FontRequest) activity.stickerViews.get(0);
        click(R.id.ll_sticker);
        clickItem(activity.stickerList, 1);
        FontRequest second = (FontRequest) activity.stickerViews.get(1);
        assertSame(second, activity.activeImageSticker);
        assertEquals(View.GONE, activity.stickerList.getVisibility());

        // Both 120px stickers start centred; drag the top one right, then tap beside it.
        float cx = activity.mainFrame.getWidth() / 2f, cy = activity.mainFrame.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        touch(MotionEvent.ACTION_MOVE, cx + 100, cy);
        touch(MotionEvent.ACTION_UP, cx + 100, cy);
        // After the drag the second sticker sits 100px to the right, so cx - 30 lands only on the
        // first sticker, which becomes active.
        touch(MotionEvent.ACTION_DOWN, cx - 30, cy);
        assertSame(first, activity.activeImageSticker);

        // cx - 60, cy - 60 is the top-left corner of the first sticker, which is 120px and still
        // centred. That corner is its delete handle, so the sticker must leave both stickerViews
        // and mainFrame.
        touch(MotionEvent.ACTION_DOWN, cx - 60, cy - 60);
        assertEquals(1, activity.stickerViews.size());
        assertEquals(-1, activity.mainFrame.indexOfChild(first));
        assertSame(activity.mainFrame, second.getParent());
    }

    @Test
    public void typedTextBecomesColouredTextSticker() {
        click(R.id.ll_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("   ");
        dialog.findViewById(R.id.iv_done).performClick();
        assertEquals("Please enter text First", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edittext)).setText("Hi");
        // Font row 2 is expected to replace the default typeface, and colour row 0 to make the
        // text red, which the pixel scan below checks.
        clickItem((RecyclerView) dialog.findViewById(R.id.rvTextFont), 2);
        assertNotSame(Typeface.DEFAULT, ((EditText) dialog.findViewById(R.id.edittext)).getTypeface());
        clickItem((RecyclerView) dialog.findViewById(R.id.rvTextColor), 0);
        dialog.findViewById(R.id.iv_done).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The new text sticker is expected to be the last child added to mainFrame.
        FontCallback sticker = (FontCallback) activity.mainFrame.getChildAt(activity.mainFrame.getChildCount() - 1);
        assertSame(sticker, activity.activeTextView);
        assertEquals(1, activity.textItems.size());
        boolean red = false;
        Bitmap text = activity.textBitmap;
        // Every pixel of the rendered text bitmap is scanned for pure red, because where the
        // glyphs fall is not fixed.
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                red |= text.getPixel(x, y) == Color.RED;
            }
        }
        assertTrue(red);
    }

    @Test
    public void saveWritesJpegAndOpensShareScreen() throws Exception {
        // A file in place of the app folder makes the write fail: no share screen, a toast.
        File folder = new File(Environment.getExternalStorageDirectory(), AppUtils.appName);
        // createNewFile returning true also shows nothing was there before; the file is deleted
        // before the second save.
        assertTrue(folder.createNewFile());
        click(R.id.ll_save);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(folder.delete());

        click(R.id.ll_save);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveWithShareActivity.class.getName(), started.getComponent().getClassName());
        File file = new File(started.getStringExtra("pathimage"));
        FileInputStream in = new FileInputStream(file);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the saved file must be a JPEG.
        assertEquals(0xFF, in.read());
        assertEquals(0xD8, in.read());
        in.close();
        // The first broadcast is expected to ask the media scanner to scan the saved file.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }
}
