/*
 * Shows a license screen: a toolbar titled with the license credits string above a WebView that
 * loads a file from the app's license assets folder. onCreate calls setupViews. That method sets
 * up the toolbar, the WebView side margins and the status bar colour, and only then loads the
 * content. It uses the bound views right after super.onCreate, so binding has to be complete by
 * then.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;

import java.io.IOException;

public class LicenseDetailActivity extends BaseActivity {

    @BindView(R.id.wvAll)
    WebView wvAll;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;
    String assetFolder = "license";
    String pathSeparator = "/";

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_webview_all;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        // No task listener is supplied for this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        setupToolbar();
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        // Margins are in pixels: 20 on the left and right and none on the top or bottom, so the
        // page keeps a small gap from the screen edges.
        mlp.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(mlp);
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        loadLicenseContent();
    }

    private void setupToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(tbMain);
        tvToolbarTitle.setText(getString(R.string.license_credits));
        ivAppCenter.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow arrives as android.R.id.home and acts like the back
                // button. The superclass result is still returned afterwards.
                super.onBackPressed();
                break;
            default:
        }

        return super.onOptionsItemSelected(item);
    }


    private void loadLicenseContent() {
        // Passing true also drops cached files on disk, so the asset is read fresh each time.
        wvAll.clearCache(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        // setInitialScale takes a percentage. Together with overview mode and the wide viewport,
        // the page starts zoomed out, and the built-in controls let the user zoom in.
        wvAll.setInitialScale(2);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);

        // Loads the first file found in the assets license folder
        try {
            // AssetManager.list returns the names of the entries inside the license folder, and
            // only the first is used.
            String[] files = getAssets().list(assetFolder);
            if (!TextUtils.isEmpty(files[0])) {
                wvAll.loadUrl("file:///android_asset" + pathSeparator + assetFolder + pathSeparator + files[0]);
            }
        } catch (IOException e) {
            // A listing failure is only logged, which leaves the WebView without content.
            e.printStackTrace();
        }

    }

}
