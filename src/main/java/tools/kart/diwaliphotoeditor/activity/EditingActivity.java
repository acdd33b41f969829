/*
 * Builds a photo with a frame on top of it. The user picks a gallery image into one view, chooses
 * a frame overlay from a horizontal strip, and taps done. That captures the whole composed layout
 * as a bitmap and opens EditingActivity1. The frame strip is filled by loadFrames and reports taps
 * back through onFrameSelected. The static fields savedBitmap, selectedFrame and imageSelected,
 * plus BitmapHolder.bitmap, hold state that outlives any one instance of this screen. When
 * EditingActivity1 returns RESULT_OK, this screen passes RESULT_OK to its own caller and closes.
 */
package tools.kart.diwaliphotoeditor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import tools.kart.diwaliphotoeditor.R;

import unnamed.AdManager;
import android.support.v7.app.AppCompatActivity;
import unnamed.BitmapHolder;
import unnamed.FrameAdapter;
import unnamed.ImageTouchListener;
import unnamed.IntPair;

public class EditingActivity extends AppCompatActivity implements
        FrameAdapter.FrameSelectListener
{
    ImageView frameImageView;
    ImageView croppedImageView;
    RecyclerView frameList;
    LinearLayout frameButtonLayout, doneLayout, imageLayout;
    FrameLayout mainFrame;

    ArrayList<IntPair> frameItems;
    FrameAdapter frameAdapter;


    /**
     * Copy of mainFrame's drawing taken when done is tapped. Because it is public and static, any
     * class can read it without going through the Intent.
     */
    public static Bitmap savedBitmap;

    /**
     * Position of the chosen frame. It is handed to FrameAdapter at creation and updated in
     * onFrameSelected. Being static, it keeps its value when this activity is recreated in the
     * same process.
     */
    public static int selectedFrame;
    /**
     * Static gate for the done button. onCreate resets it and a successful image load sets it.
     */
    public static boolean imageSelected;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_editing);
        // Reset on every create, because the static field would otherwise carry a true left by an
        // earlier instance and let done capture a layout with no photo.
        imageSelected = false;

        frameImageView = (ImageView) findViewById(R.id.iv_frame);
        croppedImageView = (ImageView) findViewById(R.id.iv_cropedImage);
        // The touch listener goes on the photo view, not the frame view, so touches act on the
        // picked image underneath the overlay.
        croppedImageView.setOnTouchListener(new ImageTouchListener());

        loadFrames();
        frameList = (RecyclerView) findViewById(R.id.rv_frame);

        frameList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(EditingActivity.this, OrientationHelper.HORIZONTAL, false);
        frameList.setLayoutManager(layoutManager);

        // This activity fills both leading arguments. It implements FrameSelectListener, and its
        // onFrameSelected changes the overlay.
        frameAdapter = new FrameAdapter(EditingActivity.this, EditingActivity.this, frameItems, selectedFrame);
        frameList.setAdapter(frameAdapter);


        frameButtonLayout = (LinearLayout) findViewById(R.id.ll_frame);
        doneLayout = (LinearLayout) findViewById(R.id.ll_done);
        imageLayout = (LinearLayout) findViewById(R.id.ll_image);
        mainFrame = (FrameLayout) findViewById(R.id.mainframe);

        frameButtonLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each tap flips the strip between GONE and VISIBLE.
                if (frameList.getVisibility() == LinearLayout.GONE)
                    frameList.setVisibility(LinearLayout.VISIBLE);
                else
                    frameList.setVisibility(LinearLayout.GONE);

            }
        });

        imageLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The strip is hidden before the picker opens, so it is closed when the user comes
                // back.
                frameList.setVisibility(LinearLayout.GONE);

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // Request code 110 is the one onActivityResult matches to load the picked image.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 110);
            }
        });

        doneLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (imageSelected)
                {
                    mainFrame.setDrawingCacheEnabled(true);
                    savedBitmap = Bitmap.createBitmap(mainFrame.getDrawingCache());
                    mainFrame.setDrawingCacheEnabled(false);

                    // Request code 101 is answered in onActivityResult by returning RESULT_OK and
                    // finishing.
                    Intent intent = new Intent(EditingActivity.this, EditingActivity1.class);
                    startActivityForResult(intent, 101);
                }
                else
                    Toast.makeText(EditingActivity.this, "Select Image First", Toast.LENGTH_SHORT).show();

                // Runs on every done tap, whether or not an image was picked. An interstitial is
                // preferred, and a banner is shown only when the interstitial id is null or empty.
                if (AdManager.interstitialId != null && !AdManager.interstitialId.equals(""))
                    AdManager.showInterstitial();
                else if (AdManager.bannerId != null && !AdManager.bannerId.equals(""))
                    AdManager.showBanner();
            }
        });

    }

    public void loadFrames()
    {

        // A new list is built on each call. It holds 14 entries, f1 to f14, and each IntPair uses
        // the same drawable for both of its values.
        frameItems = new ArrayList<>();

        frameItems.add(new IntPair(R.drawable.f1, R.drawable.f1));
        frameItems.add(new IntPair(R.drawable.f2, R.drawable.f2));
        frameItems.add(new IntPair(R.drawable.f3, R.drawable.f3));
        frameItems.add(new IntPair(R.drawable.f4, R.drawable.f4));

        frameItems.add(new IntPair(R.drawable.f5, R.drawable.f5));
        frameItems.add(new IntPair(R.drawable.f6, R.drawable.f6));
        frameItems.add(new IntPair(R.drawable.f7, R.drawable.f7));
        frameItems.add(new IntPair(R.drawable.f8, R.drawable.f8));

        frameItems.add(new IntPair(R.drawable.f9, R.drawable.f9));
        frameItems.add(new IntPair(R.drawable.f10, R.drawable.f10));
        frameItems.add(new IntPair(R.drawable.f11, R.drawable.f11));
        frameItems.add(new IntPair(R.drawable.f12, R.drawable.f12));

        frameItems.add(new IntPair(R.drawable.f13, R.drawable.f13));
        frameItems.add(new IntPair(R.drawable.f14, R.drawable.f14));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Every condition must hold: an OK result, request 110, a non-null Intent and a non-null
        // Uri. A cancelled pick leaves the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == 110 && data != null && data.getData() != null)
        {
            Uri mImageUri = data.getData();
            try
            {
                // Decodes the full image into the static BitmapHolder.bitmap, which other classes
                // can read, and then shows that same bitmap.
                BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageUri);
                croppedImageView.setImageBitmap(BitmapHolder.bitmap);
                imageSelected = true;

                // Here a banner is preferred over an interstitial, the reverse of the order used
                // for done.
                if (AdManager.bannerId != null && !AdManager.bannerId.equals(""))
                    AdManager.showBanner();
                else if (AdManager.interstitialId != null && !AdManager.interstitialId.equals(""))
                    AdManager.showInterstitial();
            } catch (IOException e)
            {
                // On a read failure imageSelected is left as it was, so done still depends on an
                // earlier pick on this screen.
                e.printStackTrace();
            }

        }

        // Passes RESULT_OK from EditingActivity1 on to whichever activity started this one, then
        // closes this screen.
        if (resultCode == RESULT_OK && requestCode == 101)
        {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFrameSelected(int resId, int pos)
    {
        // The position is stored before updateSelection is called, so the adapter refresh reads
        // the new selectedFrame.
        selectedFrame = pos;
        frameAdapter.updateSelection();
        frameImageView.setImageResource(resId);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every return to the foreground. Each ad type whose id is non-null and non-empty
        // is loaded, so both can load.
        if (AdManager.bannerId != null && !AdManager.bannerId.equals(""))
            AdManager.loadBanner(this);
        if (AdManager.interstitialId != null && !AdManager.interstitialId.equals(""))
            AdManager.loadInterstitial(this);

    }

    @Override
    public void onDestroy()
    {
        // Ads are destroyed before super.onDestroy tears the activity down.
        AdManager.destroyAds();
        super.onDestroy();
    }

}
