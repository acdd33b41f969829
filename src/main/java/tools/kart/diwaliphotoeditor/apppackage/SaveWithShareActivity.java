package tools.kart.diwaliphotoeditor.apppackage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import tools.kart.diwaliphotoeditor.R;

import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.AppUtils;
import android.support.v7.app.AppCompatActivity;

public class SaveWithShareActivity extends AppCompatActivity {
    ImageView saveImageButton,whatsappButton, facebookButton,instagramButton, shareMoreButton,homeButton;
    String imagePath;
    TextView titleText;
    Toolbar toolbar;
    private Uri imageUri;
    private Intent shareIntent;
    LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_with_share);

        // A VmPolicy built with no detections replaces the process-wide policy, so no VM-level
        // StrictMode checks, file-URI exposure included, stay active.
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());

        Bundle bundle = getIntent().getExtras();
        // Without extras, imageUri and imagePath stay null; with a bundle lacking "pathimage", new
        // File(null) throws NullPointerException here.
        if (bundle != null) {
            imageUri = Uri.fromFile(new File(bundle.getString("pathimage")));
            imagePath = bundle.getString("pathimage");
        }

        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        // Loads at most one ad: when secondaryAdId is set the tertiary native ad, otherwise when
        // tertiaryAdId is set the fallback native ad, otherwise a large banner added to the
        // container before its request is sent. Offline nothing is loaded.
        if (AppUtils.isOnline(this)) {
            if (!AdManager.secondaryAdId.equals("") && AdManager.secondaryAdId != null) {
                AdManager.loadTertiaryNative(this, adContainer);
            } else if (AdManager.tertiaryAdId != null && !AdManager.tertiaryAdId.equals("")) {
                AdManager.loadFallbackNative(this, adContainer);
            } else if (!AdManager.bannerAdId.equals("") && AdManager.bannerAdId != null) {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.LARGE_BANNER);
                mAdView.setAdUnitId(AdManager.bannerAdId);
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleText= (TextView) toolbar.findViewById(R.id.title);
        homeButton= (ImageView) toolbar.findViewById(R.id.home);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        saveImageButton= (ImageView) findViewById(R.id.saveimage);
        whatsappButton= (ImageView) findViewById(R.id.wp);
        facebookButton= (ImageView) findViewById(R.id.fb);
        instagramButton= (ImageView) findViewById(R.id.insta);
        shareMoreButton = (ImageView) findViewById(R.id.sharemore);

        // saveImageButton displays the saved image itself, and tapping it opens showFullImage.
        saveImageButton.setImageURI(imageUri);

        saveImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullImage();
            }
        });
        Uri shareImageUri;

        // Built once here and shared by the Facebook, Instagram and WhatsApp buttons; the chooser
        // button builds its own intent.
        shareIntent = new Intent(Intent.ACTION_SEND);
        try {
            // The authority packageName + ".provider" must match a FileProvider declared for this
            // app whose paths cover the image; String.valueOf turns a null path into the text
            // "null". Any exception is swallowed and leaves the intent with neither type nor
            // stream.
            shareImageUri = FileProvider.getUriForFile(SaveWithShareActivity.this, getPackageName() + ".provider", new File(String.valueOf(imagePath)));
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.appName+ " Created By : " + AppUtils.storeUrl);
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
        } catch (Exception e) {
        }

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isPackageInstalled(SaveWithShareActivity.this,"com.facebook.katana")) {
                        // setPackage changes the shared intent itself, so the second
                        // getShareIntent call gets that same object with its target set, and the
                        // target stays for later taps until another of these buttons overwrites
                        // it.
                        getShareIntent(SaveWithShareActivity.this).setPackage("com.facebook.katana");
                        startActivity(getShareIntent(SaveWithShareActivity.this));
                    } else {
                        Toast.makeText(SaveWithShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(SaveWithShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isPackageInstalled(SaveWithShareActivity.this,"com.instagram.android")) {
                        getShareIntent(SaveWithShareActivity.this).setPackage("com.instagram.android");
                        startActivity(getShareIntent(SaveWithShareActivity.this));
                    } else {
                        Toast.makeText(SaveWithShareActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(SaveWithShareActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppUtils.isPackageInstalled(SaveWithShareActivity.this,"com.whatsapp")) {
                        getShareIntent(SaveWithShareActivity.this).setPackage("com.whatsapp");
                        startActivity(getShareIntent(SaveWithShareActivity.this));
                    } else {
                        Toast.makeText(SaveWithShareActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(SaveWithShareActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        shareMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh intent with no package, so the chooser lists every app that accepts an
                // image; the content URI is computed again here.
                Intent moreIntent = new Intent(Intent.ACTION_SEND);
                Uri shareImageUri = FileProvider.getUriForFile(SaveWithShareActivity.this, getPackageName() + ".provider", new File(String.valueOf(imagePath)));
                moreIntent.setType("image/*");
                moreIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.appName+ " Created By : " + AppUtils.storeUrl);
                moreIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                startActivity(Intent.createChooser(moreIntent, "Share Image"));
            }
        });

    }

    /**
     * Returns the activity's one shared share intent, not a copy.
     */
    static Intent getShareIntent(SaveWithShareActivity activity) {
        return activity.shareIntent;
    }

    /**
     * Opens the image in a centred dialog that spans the screen width and wraps its height, closes
     * on back but not on an outside touch, uses the DialogAnimation style and carries its own ad.
     */
    private void showFullImage(){
        Dialog fullImageDialog=new Dialog(this);
        // Window features must be requested before setContentView, so the title is removed first.
        fullImageDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        fullImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fullImageDialog.setContentView(R.layout.full_image);
        fullImageDialog.setCanceledOnTouchOutside(false);
        fullImageDialog.setCancelable(true);
        fullImageDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        fullImageDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = fullImageDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);


        ImageView fullImage= (ImageView) fullImageDialog.findViewById(R.id.fullimage);
        fullImage.setImageURI(imageUri);

        /* ads */
        LinearLayout adContainer = (LinearLayout) fullImageDialog.findViewById(R.id.llAdView);

        // The order here differs from onCreate: primary native, then secondary native, then a
        // standard banner.
        if (AppUtils.hasInternet(this)) {

            if (AdManager.primaryAdId != null && !AdManager.primaryAdId.equals("")) {
                AdManager.loadPrimaryNative(this, adContainer);
            } else if (AdManager.secondaryAdId != null && !AdManager.secondaryAdId.equals("")) {
                AdManager.loadSecondaryNative(this, adContainer);
            } else if (!AdManager.bannerAdId.equals("") && AdManager.bannerAdId != null) {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(AdManager.bannerAdId);
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }
        /* ads */

        fullImageDialog.show();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes the activities above an EnterActivity already in the task, so the
        // stack does not grow by another screen.
        Intent homeIntent = new Intent(SaveWithShareActivity.this, EnterActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);

        // The exit ad is asked for after the next screen starts; the backup exit ad is used only
        // when exitAdId is null or empty.
        if (AdManager.exitAdId != null && !AdManager.exitAdId.equals("")) {
            AdManager.showExitAd();
        } else if (AdManager.backupExitAdId != null && !AdManager.backupExitAdId.equals("")) {
            AdManager.showBackupExitAd();
        }

        // super.onBackPressed is not called; finish closes this screen directly.
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen tries the exit ad again, with the same primary-then-backup
        // choice as onBackPressed.
        if (AdManager.exitAdId != null && !AdManager.exitAdId.equals("")) {
            AdManager.showExitAdOnResume(this);
        } else if (AdManager.backupExitAdId != null && !AdManager.backupExitAdId.equals("")) {
            AdManager.showBackupExitAdOnResume(this);
        }
    }

    @Override
    public void onDestroy() {
        // Ad resources are released before the activity is torn down.
        AdManager.releaseAds();
        super.onDestroy();
    }

}
