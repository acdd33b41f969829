/*
 * Lets the user decorate the bitmap held in EditingActivity.savedBitmap with a filter effect, a
 * see-through overlay, image stickers and text stickers, all stacked inside mainFrame. Four
 * toolbar buttons each hide the other panels and toggle their own RecyclerView, and a fifth saves.
 * Picks made in the adapters come back through the listener methods this activity implements, and
 * those apply the change to the matching view. Sticker and text views are added to mainFrame, and
 * activeImageSticker and activeTextView track which ones are in edit mode. Saving captures
 * mainFrame as a JPEG on external storage and hands its path to SaveWithShareActivity.
 */
package tools.kart.diwaliphotoeditor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import tools.kart.diwaliphotoeditor.R;
import tools.kart.diwaliphotoeditor.apppackage.SaveWithShareActivity;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.ColorAdapter;
import unnamed.EffectAdapter;
import unnamed.FontAdapter;
import unnamed.FontCallback;
import unnamed.FontRequest;
import unnamed.ImageEffects;
import unnamed.LinkInfo;
import unnamed.OverlayAdapter;
import unnamed.PendingRequest;
import unnamed.StickerAdapter;
import unnamed.ToggleState;
import unnamed.ValueHolder;
import android.support.v7.app.AppCompatActivity;

/**
 * The activity is passed as the listener to every adapter it builds, so the adapters report picks
 * by calling the callbacks below.
 */
public class EditingActivity1 extends AppCompatActivity implements ColorAdapter.ColorListener, EffectAdapter.EffectListener, FontAdapter.FontListener, OverlayAdapter.OverlayListener, StickerAdapter.StickerListener {
    FrameLayout mainFrame;
    ImageView overlayImage;
    SeekBar opacityBar;
    ImageView editedImage;
    LinearLayout effectButton, overlayButton, textButton, stickerButton;
    RecyclerView effectList, overlayList, stickerList;
    EffectAdapter effectAdapter;
    StickerAdapter stickerAdapter;
    private OverlayAdapter overlayAdapter;
    /**
     * Static, so the selected overlay lasts across instances of this activity; it is passed to
     * OverlayAdapter at creation and updated in onOverlaySelected.
     */
    public static int overlayIndex = 0;
    /**
     * Static like overlayIndex; it is passed to EffectAdapter at creation and updated in
     * onEffectSelected before the adapter refreshes.
     */
    public static int effectIndex = 0;
    private ArrayList<ValueHolder> overlays;
    /**
     * The order of these names must match the branches in onEffectSelected, since the adapter
     * reports a position and the log lines look the name up by that index; entry 0 maps to
     * applyNone.
     */
    String[] effectNames = {"None", "Flea", "SaturationFilter2", "ShadingFilter", "Snow", "SepiaToningEffect1", "SepiaToningEffect2",
            "SepiaToningEffect3", "ColorDepth3", "Grey", "Invert", "emboss", "engrave", "MeanRemoval"};
    private FontAdapter fontAdapter;
    private ColorAdapter textColorAdapter, highlightColorAdapter;
    private Typeface textTypeface;
    private int textColor;
    private TextView previewTextView;
    private EditText editText;
    private ImageView doneButton;
    InputMethodManager inputMethodManager;
    private boolean isTextDialogOpen;
    Bitmap textBitmap;
    GestureDetector gestureDetector;
    private RecyclerView textFontList, textColorList;
    /**
     * Replaced in loadFonts; onFontSelected indexes it by adapter position, so the list order is
     * the order the font picker shows.
     */
    private ArrayList<LinkInfo> fonts = new ArrayList<>();
    /**
     * One entry is appended for each text sticker committed from the text dialog; nothing shown
     * here removes entries.
     */
    ArrayList<PendingRequest> textItems = new ArrayList<>();
    ArrayList<Integer> stickerIds;
    /**
     * Image stickers are appended in addSticker and removed again when a sticker reports onRemove.
     */
    ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * Null until the first image sticker is added; after that it is never set back to null.
     */
    FontRequest activeImageSticker;
    /**
     * Null until the first text sticker is added; after that it is never set back to null.
     */
    FontCallback activeTextView;
    private Bitmap canvasBitmap;
    /**
     * Set by saveBitmap and cleared to null when writing fails; shareEditedImage checks it before
     * opening the share screen.
     */
    private String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the framework throws if content
        // has already been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_editing1);

        effectButton = (LinearLayout) findViewById(R.id.ll_effect);
        overlayButton = (LinearLayout) findViewById(R.id.ll_overlay);
        stickerButton = (LinearLayout) findViewById(R.id.ll_sticker);
        textButton = (LinearLayout) findViewById(R.id.ll_text);
        stickerButton = (LinearLayout) findViewById(R.id.ll_sticker);
        saveButton = (LinearLayout) findViewById(R.id.ll_save);
        mainFrame = (FrameLayout) findViewById(R.id.mainframe1);
        // Tapping the frame outside any sticker takes every sticker out of edit mode.
        mainFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearEditing();

            }
        });
        // The lists must be filled before the adapters below are built, because the adapters are
        // constructed with them.
        loadOverlays();
        loadFonts();
        loadStickers();
        overlayList = (RecyclerView) findViewById(R.id.rv_overlay);
        overlayList.setHasFixedSize(true);
        overlayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        overlayAdapter = new OverlayAdapter(this, this, overlays, overlayIndex);
        overlayList.setAdapter(overlayAdapter);

        stickerList = (RecyclerView) findViewById(R.id.rv_sticker);
        stickerList.setHasFixedSize(true);
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        stickerAdapter = new StickerAdapter(this, this, stickerIds);
        stickerList.setAdapter(stickerAdapter);
        effectList = (RecyclerView) findViewById(R.id.rv_effect);
        effectList.setHasFixedSize(true);
        effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        effectAdapter = new EffectAdapter(this, this, effectNames, effectIndex);
        effectList.setAdapter(effectAdapter);

        editedImage = (ImageView) findViewById(R.id.iv_editedimage);
        overlayImage = (ImageView) findViewById(R.id.iv_overlay);

        opacityBar = (SeekBar) findViewById(R.id.sb_opacity);
        // Keep these two values in step with the doubling in onProgressChanged. Progress 50 times 2
        // is 100.
        opacityBar.setProgress(50);
        overlayImage.setImageAlpha(100);

        // A double tap only writes a log line; the detector is fed by each text sticker's touch
        // listener, whose return value comes from onTouchEvent.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e("", "Open new activity here");
                return true;
            }
        });

        // Effects in onEffectSelected work on this ImageView, not on the static bitmap.
        editedImage.setImageBitmap(EditingActivity.savedBitmap);

        // The effect, overlay and sticker buttons share one pattern: hide the other panels, toggle
        // their own, then end sticker editing. The overlay button shows or hides the opacity bar
        // along with its list.
        effectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overlayList.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                if (effectList.getVisibility() == View.GONE) {
                    effectList.setVisibility(View.VISIBLE);
                } else {
                    effectList.setVisibility(View.GONE);
                }
                clearEditing();
            }
        });
        overlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerList.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                if (overlayList.getVisibility() == View.GONE) {
                    overlayList.setVisibility(View.VISIBLE);
                    opacityBar.setVisibility(View.VISIBLE);
                } else {
                    overlayList.setVisibility(View.GONE);
                    opacityBar.setVisibility(View.GONE);
                }
                clearEditing();
            }
        });

        // The text button hides every panel rather than toggling one, because the text tool is a
        // dialog.
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerList.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                showTextDialog();
                clearEditing();
            }
        });
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overlayList.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                if (stickerList.getVisibility() == View.GONE) {
                    stickerList.setVisibility(View.VISIBLE);
                } else {
                    stickerList.setVisibility(View.GONE);
                }
                clearEditing();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ending edit mode first means no sticker is in its editing state when mainFrame
                // is captured.
                clearEditing();
                effectList.setVisibility(View.GONE);
                stickerList.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                shareEditedImage();
            }
        });
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // setImageAlpha takes 0–255 and the progress is doubled to reach it; the bar's max
                // of 127 gives 254. Progress 50 gives alpha 100, which matches the starting values
                // set in onCreate.
                overlayImage.setImageAlpha(i * 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Assigned in onCreate along with the other toolbar buttons.
     */
    LinearLayout saveButton;

    /**
     * The drawing cache is enabled only long enough to copy it into canvasBitmap. saveBitmap then
     * sets filePath, or leaves it null on failure, in which case nothing further happens. On
     * success the share screen opens with request code 101 and the path under the "pathimage"
     * extra, and an interstitial is shown.
     */
    private void shareEditedImage() {
        mainFrame.setDrawingCacheEnabled(true);

        canvasBitmap = Bitmap.createBitmap(mainFrame.getDrawingCache());
        mainFrame.setDrawingCacheEnabled(false);

        saveBitmap(canvasBitmap);
        if (filePath == null)
            return;

        Intent i = new Intent(EditingActivity1.this, SaveWithShareActivity.class);
        i.putExtra("pathimage", filePath);
        startActivityForResult(i, 101);

        // The primary ad id wins when it is non-null and non-empty; the secondary is tried only
        // otherwise, and with neither set no interstitial is shown.
        if (AdManager.primaryAdId != null && !AdManager.primaryAdId.equals(""))
            AdManager.showPrimaryInterstitial();
        else if (AdManager.secondaryAdId != null && !AdManager.secondaryAdId.equals(""))
            AdManager.showSecondaryInterstitial();
    }

    private void saveBitmap(Bitmap bitmap) {
        // The folder is named AppUtils.appName and sits directly under the external storage root.
        // mkdirs returns false when it already exists, and that result is not checked.
        File sdcard = Environment.getExternalStorageDirectory();
        File mainpath = new File(sdcard.getAbsolutePath() + "/" + AppUtils.appName);
        mainpath.mkdirs();

        // The name is a 15-character date-time stamp down to the second plus ".jpeg". Two saves in
        // the same second produce the same name, and FileOutputStream then replaces the earlier
        // file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date();

        String name = dateFormat.format(date) + ".jpeg";

        File file = new File(mainpath, name);

        File oldFile = file;
        File newFile = file;

        oldFile.renameTo(newFile);

        // filePath is built from the same parts as file and is set before writing, so that the
        // catch block below can reset it.
        filePath = sdcard.getAbsolutePath() + "/" + AppUtils.appName + "/" + name;

        try {
            OutputStream out = new FileOutputStream(newFile);
            try {
                // Quality 100 is the highest JPEG quality; the stream is closed in finally even if
                // compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }

            // The media scan is requested only after compress, flush and close succeed. On an
            // exception nothing is scanned, and filePath is cleared so no share screen opens.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
        } catch (Exception e) {
            e.printStackTrace();
            filePath = null;
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Drawable ids in the order the sticker picker shows them; onStickerSelected receives the
     * chosen id directly.
     */
    public void loadStickers() {
        stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.s1);
        stickerIds.add(R.drawable.s2);
        stickerIds.add(R.drawable.s3);
        stickerIds.add(R.drawable.s4);
        stickerIds.add(R.drawable.s5);
        stickerIds.add(R.drawable.s6);
        stickerIds.add(R.drawable.s7);
        stickerIds.add(R.drawable.s8);
        stickerIds.add(R.drawable.s9);
    }


    /**
     * Builds a full-screen, transparent-backed dialog with a text field, a font list and a color
     * list. Each call resets the color to white and the typeface to the default, so nothing
     * carries over from an earlier dialog. The done button turns the entered text into a bitmap
     * and places it on mainFrame as a text sticker.
     */
    public void showTextDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.text_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A TextView that is never attached to a layout; onFontSelected and onTextColorSelected
        // keep its typeface and color in step with the text field.
        previewTextView = new TextView(this);
        textColor = Color.WHITE;
        textTypeface = Typeface.DEFAULT;
        editText = (EditText) dialog.findViewById(R.id.edittext);
        editText.setTypeface(Typeface.DEFAULT);
        editText.setTextColor(textColor);
        editText.setGravity(Gravity.CENTER);

        textFontList = (RecyclerView) dialog.findViewById(R.id.rvTextFont);
        textColorList = (RecyclerView) dialog.findViewById(R.id.rvTextColor);

        fontAdapter = new FontAdapter(this, fonts, this);
        textColorList.setAdapter(fontAdapter);
        textColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The highlight list starts with a transparent entry, followed by the same colors as the
        // text list with the third ToggleState flag set to true.
        ArrayList<Integer> colors = buildTextColors();
        ArrayList<ToggleState> colorItems = new ArrayList<>();
        ArrayList<ToggleState> highlightItems = new ArrayList<>();

        highlightItems.add(new ToggleState(Color.TRANSPARENT, false, false));

        if (colors != null && colors.size() > 0) {
            for (int i = 0; i < colors.size(); i++) {
                colorItems.add(new ToggleState(colors.get(i), false, false));
                highlightItems.add(new ToggleState(colors.get(i), false, true));
            }
        }

        // Create color adapters
        textColorAdapter = new ColorAdapter(this, colorItems, this);
        highlightColorAdapter = new ColorAdapter(this, highlightItems, this);

        textFontList.setAdapter(fontAdapter);
        textFontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        textColorList.setAdapter(textColorAdapter);
        textColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        doneButton = (ImageView) dialog.findViewById(R.id.iv_done);
        // This TextView from the dialog layout is the render source: it takes the entered text and
        // styling, and its drawing cache becomes the sticker image.
        final TextView enteredTextView = (TextView) dialog.findViewById(R.id.txtEnteredText);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text of only spaces counts as empty, as it would give a sticker with nothing to show.
                if (editText.getText().toString().trim().matches("")) {
                    Toast.makeText(EditingActivity1.this, "Please enter text First", Toast.LENGTH_SHORT).show();
                } else {
                    // Hides the keyboard using the done button's window token, and again below
                    // using the text field's token.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    String insertedText = editText.getText().toString();
                    if (!insertedText.isEmpty()) {
                        enteredTextView.setText(insertedText);
                        enteredTextView.setTypeface(editText.getTypeface());
                        enteredTextView.setTextColor(editText.getTextColors());
                        enteredTextView.setGravity(editText.getGravity());
                        // The entered text is rendered through the TextView's drawing cache into
                        // an ImageView, turned into a bitmap, and then trimmed to its visible
                        // glyphs. The cache is disabled again below.
                        enteredTextView.setDrawingCacheEnabled(true);
                        ImageView imageview = new ImageView(EditingActivity1.this);
                        enteredTextView.buildDrawingCache();
                        imageview.setImageBitmap(enteredTextView.getDrawingCache());
                        // The ImageView is never attached, so viewToBitmap takes its
                        // measure-and-layout path; trimTransparent then crops the result to the
                        // pixels that are not fully transparent.
                        textBitmap = viewToBitmap(imageview);
                        textBitmap = trimTransparent(textBitmap);
                        imageview.setLayoutParams(new FrameLayout.LayoutParams(textBitmap.getWidth(), textBitmap.getHeight()));
                        enteredTextView.setDrawingCacheEnabled(false);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    } else {
                        Toast.makeText(EditingActivity1.this, "text empty", Toast.LENGTH_SHORT).show();
                    }

                    // The text sticker view is sized to match the whole frame and is centred in
                    // it. Touches go to gestureDetector, and the new sticker becomes the active
                    // text.
                    final FontCallback textSticker = new FontCallback(EditingActivity1.this);
                    textSticker.setBitmap(textBitmap);
                    textSticker.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return gestureDetector.onTouchEvent(motionEvent);
                        }
                    });
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                    mainFrame.addView(textSticker, layoutParams);
                    // Records the new text sticker together with the string it was built from.
                    textItems.add(new PendingRequest(null, textSticker, true, insertedText));
                    setActiveText(textSticker);
                    textSticker.setOperationListener(new FontCallback.TextStickerListener() {
                        @Override
                        public void onRemove() {
                            stickerViews.remove(textSticker);
                            mainFrame.removeView(textSticker);
                        }

                        @Override
                        public void onSelect(FontCallback textSticker) {
                            clearEditing();
                            activeTextView.setInEdit(false);
                            activeTextView = textSticker;
                            activeTextView.setInEdit(true);
                        }
                    });
                    // Dismissed only after a sticker is placed; on blank text the toast shows and
                    // the dialog stays open.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

        // Copies the dialog window's current attributes and overrides only width and height, so
        // the dialog fills the screen in both directions.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window w = dialog.getWindow();
        lp.copyFrom(w.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        isTextDialogOpen = true;
    }

    /**
     * Builds the palette in four runs. First come full-strength hues 0, 20, ... up to 360, which
     * is 19 hues, and HSV hue 360 gives the same color as 0. Next, for each hue, tints at
     * saturation 0.25, 0.5 and 0.75. Then shades at value 0.5 and 0.75. Last, a grey ramp from
     * black upward in steps of 0.1. The first three runs give 19 + 57 + 38 = 114 colors.
     */
    public static ArrayList<Integer> buildTextColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i <= 360; i += 20) {
            colors.add(hsvToColor(i, 1, 1));
        }

        for (int i = 0; i <= 360; i += 20) {
            colors.add(hsvToColor(i, 0.25f, 1));
            colors.add(hsvToColor(i, 0.5f, 1));
            colors.add(hsvToColor(i, 0.75f, 1));
        }

        for (int i = 0; i <= 360; i += 20) {
            colors.add(hsvToColor(i, 1, 0.5f));
            colors.add(hsvToColor(i, 1, 0.75f));
        }

        for (float i = 0.0f; i <= 1.0f; i += 0.1f) {
            colors.add(hsvToColor(0, 0, i));
        }

        return colors;
    }

    /**
     * Always fully opaque. For example, hsvToColor(120, 1, 1) gives pure green, 0xFF00FF00.
     */
    public static int hsvToColor(float h, float s, float v) {
        final int alpha = 255;
        return Color.HSVToColor(alpha, new float[]{h, s, v});
    }

    /**
     * Only the previous text sticker leaves edit mode here; an active image sticker is not
     * touched.
     */
    final void setActiveText(FontCallback textSticker) {
        if (activeTextView != null) {
            activeTextView.setInEdit(false);
        }
        this.activeTextView = textSticker;
        textSticker.setInEdit(true);
    }

    /* package */
    Bitmap trimTransparent(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int left = w, top = h;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                if (((src.getPixel(x, y) >> 24) & 0xff) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }

        Bitmap result = null;
        if (right >= left && bottom >= top) {
            result = Bitmap.createBitmap(src, left, top, right - left + 1, bottom - top + 1);
        }
        return result;
    }

    public static Bitmap viewToBitmap(View view) {
        // A measured height of zero means the view has not been laid out, like the detached
        // ImageView built in showTextDialog. It is then measured, laid out at the origin and drawn
        // at its own size. Bitmap.createBitmap throws if either measured dimension is zero.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
            return b;
        }
        // A view that is already laid out is drawn at its current width and height; the layout
        // call passes its existing bounds back unchanged.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(c);
        return b;
    }

    @Override
    public void onFontSelected(int position) {
        // The file name from the LinkInfo is loaded from the assets root each time a font is
        // picked. editText exists only once showTextDialog has run, and the font adapter is
        // created there.
        textTypeface = Typeface.createFromAsset(getAssets(), fonts.get(position).getUrl());
        editText.setTypeface(textTypeface);
        previewTextView.setTypeface(textTypeface);
    }

    @Override
    public void onTextColorSelected(int position, int color) {
        // Marks the picked swatch in the text color adapter. The hint also takes the color, so an
        // empty field previews it.
        textColorAdapter.selectColor(position);
        textColor = color;
        editText.setTextColor(textColor);
        editText.setHintTextColor(textColor);
        previewTextView.setTextColor(textColor);
    }



    /**
     * Thirteen overlay drawables in picker order; the adapter is given this list and reports back
     * the resource id and position of the pick.
     */
    public void loadOverlays() {
        overlays = new ArrayList<>();
        overlays.add(new ValueHolder(R.drawable.ol1));
        overlays.add(new ValueHolder(R.drawable.ol2));
        overlays.add(new ValueHolder(R.drawable.ol3));
        overlays.add(new ValueHolder(R.drawable.ol4));
        overlays.add(new ValueHolder(R.drawable.ol5));
        overlays.add(new ValueHolder(R.drawable.ol6));
        overlays.add(new ValueHolder(R.drawable.ol7));
        overlays.add(new ValueHolder(R.drawable.ol8));
        overlays.add(new ValueHolder(R.drawable.ol9));
        overlays.add(new ValueHolder(R.drawable.ol10));
        overlays.add(new ValueHolder(R.drawable.ol11));
        overlays.add(new ValueHolder(R.drawable.ol12));
        overlays.add(new ValueHolder(R.drawable.ol13));
    }

    /**
     * Twenty entries; the second argument is the asset file name that onFontSelected loads.
     */
    public void loadFonts() {
        fonts = new ArrayList<>();
        fonts.add(new LinkInfo("font1", "font1.ttf", false));
        fonts.add(new LinkInfo("font2", "font2.ttf", false));
        fonts.add(new LinkInfo("font3", "font3.ttf", false));
        fonts.add(new LinkInfo("font4", "font4.ttf", false));
        fonts.add(new LinkInfo("font5", "font5.ttf", false));
        fonts.add(new LinkInfo("font6", "font6.ttf", false));
        fonts.add(new LinkInfo("font7", "font7.ttf", false));
        fonts.add(new LinkInfo("font8", "font8.ttf", false));
        fonts.add(new LinkInfo("font9", "font9.ttf", false));
        fonts.add(new LinkInfo("font10", "font10.ttf", false));
        fonts.add(new LinkInfo("font11", "font11.ttf", false));
        fonts.add(new LinkInfo("font12", "font12.ttf", false));
        fonts.add(new LinkInfo("font13", "font13.ttf", false));
        fonts.add(new LinkInfo("font14", "font14.ttf", false));
        fonts.add(new LinkInfo("font15", "font15.ttf", false));
        fonts.add(new LinkInfo("font16", "font16.ttf", false));
        fonts.add(new LinkInfo("font17", "font17.ttf", false));
        fonts.add(new LinkInfo("font18", "font18.ttf", false));
        fonts.add(new LinkInfo("font19", "font19.ttf", false));
        fonts.add(new LinkInfo("font20", "font20.ttf", false));
    }

    @Override
    public void onOverlaySelected(int resId, int position) {
        // The index is stored before refresh so the adapter can highlight the new pick. The
        // overlay keeps whatever alpha the opacity bar last set.
        overlayIndex = position;
        overlayAdapter.refresh();
        overlayImage.setImageResource(resId);
    }

    @Override
    public void onStickerSelected(int resId) {
        // The sticker list closes once a sticker is picked, so the user sees the new sticker on
        // the frame.
        stickerList.setVisibility(View.GONE);
        stickerAdapter.refresh();
        addSticker(resId);
    }

    /**
     * Each image sticker is sized to match the whole frame and is centred in it. It is added to
     * mainFrame, tracked in stickerViews and then made active, so it starts in edit mode. Its
     * listener removes it from both places when it reports onRemove.
     */
    private void addSticker(int resId) {
        final FontRequest sticker = new FontRequest(this);
        sticker.setImageResource(resId);

        sticker.setOperationListener(new FontRequest.ImageStickerListener() {
            @Override
            public void onRemove() {
                stickerViews.remove(sticker);
                mainFrame.removeView(sticker);
            }

            @Override
            public void onSelect(FontRequest sticker) {
                clearEditing();
                // activeImageSticker is not null here, because setActiveSticker ran when this
                // sticker was added.
                activeImageSticker.setInEdit(false);
                activeImageSticker = sticker;
                activeImageSticker.setInEdit(true);
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        this.mainFrame.addView(sticker, layoutParams);
        this.stickerViews.add(sticker);
        this.setActiveSticker(sticker);
    }

    /**
     * The previous image sticker leaves edit mode, the new one enters it, and any active text
     * sticker also leaves edit mode.
     */
    private void setActiveSticker(FontRequest sticker) {
        if (this.activeImageSticker != null) {
            this.activeImageSticker.setInEdit(false);
        }
        this.activeImageSticker = sticker;
        this.activeImageSticker.setInEdit(true);

        // Clear highlights on text
        if (this.activeTextView != null) {
            this.activeTextView.setInEdit(false);
        }
    }

    @Override
    public void onEffectSelected(int position) {
        // effectIndex is stored before the effect runs and before the adapter refreshes, so the
        // list highlights the new pick. A position with no matching branch applies nothing but
        // still updates the index and refreshes the list.
        effectIndex = position;
        if (position == 0) {
            Log.e("event", position + "");
            ImageEffects.applyNone(editedImage);
        } else if (position == 1) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyFlea(editedImage);
        } else if (position == 2) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applySaturationFilter2(editedImage);
        } else if (position == 3) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyShadingFilter(editedImage);
        } else if (position == 4) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applySnow(editedImage);
        } else if (position == 5) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applySepiaToningEffect1(editedImage);
        } else if (position == 6) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applySepiaToningEffect2(editedImage);
        } else if (position == 7) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applySepiaToningEffect3(editedImage);
        } else if (position == 8) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyColorDepth3(editedImage);
        } else if (position == 9) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyGrey(editedImage);
        } else if (position == 10) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyInvert(editedImage);
        } else if (position == 11) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyEmboss(editedImage);
        } else if (position == 12) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyEngrave(editedImage);
        } else if (position == 13) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyMeanRemoval(editedImage);
        } else if (position == 14) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyEffect14(editedImage);
        } else if (position == 15) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyEffect15(editedImage);
        } else if (position == 16) {
            Log.e("log", effectNames[position] + "");
            ImageEffects.applyEffect16(editedImage);
        }
        effectAdapter.refresh();

    }

    /**
     * Both checks are needed because neither field is set until a sticker of that kind has been
     * added; the fields keep pointing at their sticker afterwards.
     */
    public void clearEditing() {
        if (activeImageSticker != null) {
            activeImageSticker.setInEdit(false);
        }

        if (activeTextView != null) {
            activeTextView.setInEdit(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same primary-then-secondary choice as the interstitial in shareEditedImage, here for the
        // banner, which reloads on every resume.
        if (AdManager.primaryAdId != null && !AdManager.primaryAdId.equals(""))
            AdManager.loadPrimaryBanner(EditingActivity1.this);
        else if (AdManager.secondaryAdId != null && !AdManager.secondaryAdId.equals(""))
            AdManager.loadSecondaryBanner(EditingActivity1.this);
    }

    @Override
    public void onDestroy() {
        // Ads are released before the framework tears the activity down.
        AdManager.releaseAds();
        super.onDestroy();
    }
}
