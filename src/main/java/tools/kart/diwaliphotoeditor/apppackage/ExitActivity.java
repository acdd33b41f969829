/*
 * Confirmation screen opened when the user presses back on the start screen. Yes sets RESULT_OK
 * and finishes, so the caller closes too. No finishes without setting a result, so the caller
 * stays open. Below the buttons, a three-column grid of promoted apps can be filled from
 * AppUtils.otherItems, from the exit config through ConfigLoader and onDataLoaded, or offline from
 * the cached "exit_json". A connectivity receiver is registered in onResume and removed in
 * onPause.
 */
package tools.kart.diwaliphotoeditor.apppackage;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.kart.diwaliphotoeditor.R;

import unnamed.ActivityReceiver;
import android.support.v7.app.AppCompatActivity;
import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.AppUtils;
import unnamed.ConfigLoader;
import unnamed.StringPrefs;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener,
        ConfigLoader.ConfigListener
{
    ImageView yesButton;
    ImageView noButton;
    RecyclerView appList;

    ConfigLoader configLoader;
    BroadcastReceiver connectivityReceiver;
    StringPrefs prefs;
    AppListAdapter appAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        configLoader = new ConfigLoader();
        prefs = StringPrefs.getInstance(this);

        // bindViews also calls setupGrid, so the grid has its layout manager before any adapter is
        // set.
        bindViews();
    }

    private void bindViews()
    {
        yesButton = (ImageView) findViewById(R.id.yes);
        noButton = (ImageView) findViewById(R.id.no);
        appList = (RecyclerView) findViewById(R.id.rvApplist);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

        setupGrid();
    }

    private void setupGrid()
    {
        appList.setHasFixedSize(true);

        // Three columns that scroll vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        appList.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(View v)
    {
        // No sets no result, so the caller receives RESULT_CANCELED and its check for RESULT_OK on
        // request 101 fails.
        switch (v.getId())
        {
            case R.id.no:
                finish();
                break;
            case R.id.yes:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    public void loadApps()
    {
        // hasInternet chooses between the exit config over the network and the cached exit JSON.
        if (AppUtils.hasInternet(ExitActivity.this))
        {
            // The exit config is loaded before the list is checked, and again when otherItems is
            // empty.
            fetchExitConfig();

            if (AppUtils.otherItems.size() > 0)
                showAppList(AppUtils.otherItems);
            else
                fetchExitConfig();
        }
        else
            loadAppsFromCache();
    }

    private void fetchExitConfig()
    {
        configLoader.loadConfig(this, "tools_kart_exit", true);
    }

    /**
     * Each call installs a new adapter, replacing the previous list in the grid.
     */
    private void showAppList(ArrayList<AppItem> items)
    {
        appList.setVisibility(View.VISIBLE);
        appAdapter = new AppListAdapter(this, items);
        appList.setAdapter(appAdapter);
    }

    private void loadAppsFromCache()
    {
        // A null or empty cache skips loading. A missing "data" key throws and is caught, leaving
        // the grid unfilled, and an empty array also shows nothing.
        String cachedJson = prefs.getString("exit_json");
        if(!TextUtils.isEmpty(cachedJson))
        {
            try
            {
                JSONObject obj = new JSONObject(cachedJson);
                JSONArray array = obj.getJSONArray("data");
                if (array.length() != 0)
                {
                    ArrayList<AppItem> items = configLoader.parseApps(array);
                    showAppList(items);
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A new receiver is made on every resume, and the matching onPause unregisters that same
        // instance.
        connectivityReceiver = new ActivityReceiver(ExitActivity.this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

    }

    @Override
    public void onPause()
    {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onDataLoaded(ArrayList<AppItem> items, boolean isExit)
    {
        // isExit is ignored here. Any non-null list, even an empty one, is stored and shown, and
        // null is replaced by an empty list so otherItems is never left null by this path.
        if (items != null)
        {
            AppUtils.otherItems = items;
            showAppList(items);
        }
        else
        {
            AppUtils.otherItems = new ArrayList<>();
            showAppList(AppUtils.otherItems);
        }
    }

    /**
     * The empty body swallows the back key, so this screen closes only through the yes or no
     * button.
     */
    @Override
    public void onBackPressed()
    {

    }
}
