/*
 * Lists the JPEG and PNG images saved in the app's folder on external storage and lets the user
 * zoom into, share or delete each one. onCreate clears the static path list, fills it through
 * scanImages, sorts it and gives it to CreationAdapter. The adapter calls back into
 * showZoomDialog, shareImage and confirmDelete with a position into that list. When online, one ad
 * is placed in the bottom container, chosen by which ad id is configured.
 */
package tools.kart.diwaliphotoeditor.apppackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import tools.kart.diwaliphotoeditor.R;

import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.AppUtils;
import unnamed.CreationAdapter;
import android.support.v7.app.AppCompatActivity;

public class MyCreationActivity extends AppCompatActivity implements CreationAdapter.CreationListener {

    /**
     * Static, so it outlives the activity; the positions the adapter passes back index into this
     * list, and it is cleared at each onCreate so a second visit does not list files twice.
     */
    public static ArrayList<String> creationPaths= new ArrayList<>();

    ImageView backButton;
    RecyclerView recyclerView;
    CreationAdapter adapter;
    TextView noImageText;
    LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());

        backButton= (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        creationPaths.clear();
        // Only the direct children of this folder are scanned; subfolders are not searched.
        final File file = new File(AppUtils.externalStoragePath+ "/"+ AppUtils.appTitle + "/");
        scanImages(file);
        // Natural String order compares full paths character by character, so img_10.jpg sorts
        // before img_2.jpg.
        Collections.sort(creationPaths);


        recyclerView= (RecyclerView) findViewById(R.id.rv_mycreation);
        noImageText= (TextView) findViewById(R.id.noimage);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new CreationAdapter(this,this,creationPaths);

        // With no images the empty-text view shows and the adapter is never attached to the list.
        if((creationPaths==null)||(creationPaths.size()<=0)){
            noImageText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            noImageText.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
        }

        adContainer = (LinearLayout) findViewById(R.id.llAdView);

        // At most one ad is loaded: a primary native ad when its id is set, else a secondary
        // native ad, else a standard banner built here; offline nothing is requested.
        if (AppUtils.hasInternet(this)) {
            if (AdManager.primaryAdId != null && !AdManager.primaryAdId.equals("")) {
                AdManager.loadPrimaryNative(this, adContainer);
            } else if (!AdManager.secondaryAdId.equals("") && AdManager.secondaryAdId != null) {
                AdManager.loadSecondaryNative(this, adContainer);
            } else if (!AdManager.bannerAdId.equals("") && AdManager.bannerAdId != null) {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(AdManager.bannerAdId);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(mAdView);
            }
        }
    }

    /**
     * Walks the folder's entries from last to first and adds a path when the file is larger than
     * 1024 bytes and its path contains ".jpg", ".png" or ".jpeg"; an 800-byte photo.jpg is
     * skipped, a 2048-byte photo.png is added. The adding order does not matter because onCreate
     * sorts the list afterwards.
     */
    private void scanImages(File file) {

        File list[]= file.listFiles();
        // listFiles returns null when the folder does not exist or cannot be read.
        if(list != null){
            for( int i=list.length-1; i>=0;i--){
                String path=list[i].toString();
                File imageFile=new File(path);
                Log.d(imageFile.length()+"",imageFile.length()+"");
                // files of 1 KB or less are not listed
                if(imageFile.length()<=1024){
                    Log.e("Invalid Image","Delete Image");
                }else{
                    // The extension test is a substring match on the whole path, not a check of
                    // its ending.
                    if( imageFile.toString().contains(".jpg") || imageFile.toString().contains(".png")|| imageFile.toString().contains(".jpeg") ) {
                        creationPaths.add(path);
                    }
                }
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }
    }

    @Override
    public void showZoomDialog(final int position) {
        // Untitled, transparent, full-screen dialog sized to the display. A scale of 1.0 means a
        // 1080×1920 display gives a 1080×1920 window.
        final Dialog dialog= new Dialog(this);
        DisplayMetrics metrics=new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double height = metrics.heightPixels;
        double width = metrics.widthPixels;
        double scale=1.0;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.creationzoom);
        dialog.getWindow().setLayout((int) (width * scale), (int) (height * scale));
        ImageView dImageView= (ImageView) dialog.findViewById(R.id.iv_creationzoom);
        // position comes from the adapter and must lie between 0 and the list size minus one.
        dImageView.setImageURI(Uri.parse(creationPaths.get(position)));
        dialog.show();
    }

    @Override
    public void shareImage(int position) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.appName+ " Create By : " + AppUtils.storeUrl);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(creationPaths.get(position))));
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    @Override
    public void confirmDelete(final int position) {

        // Kept because inside the listener below this refers to the listener, and the Toast needs
        // the activity.
        final Activity activity = this;

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure to delete this?");
        builder.setIcon(R.drawable.ic_delete);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The file is deleted only if it still exists; the list entry is removed whatever
                // delete returns, before the adapter is asked to refresh.
                File file= new File(creationPaths.get(position));
                if (file.exists()) {
                    file.delete();
                }

                creationPaths.remove(position);

                adapter.refresh();
                if (creationPaths.size()==0) {
                    Toast.makeText(activity, "No Image Found..",Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }


}
