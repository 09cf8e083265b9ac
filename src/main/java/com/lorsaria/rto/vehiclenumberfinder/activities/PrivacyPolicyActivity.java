/*
 * Displays a web page in a WebView, taking the address from the intent's "url" extra, with the
 * toolbar hidden and a 20-pixel side margin. onCreate calls setupLayout, which itself calls
 * setupToolbar and loadUrlFromIntent. onCreate then calls both of those again, so each runs twice
 * per creation. No task callbacks are supplied to the base class.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;

/**
 * Activity to show privacy policy details -> Webview
 */
@SuppressLint("SetJavaScriptEnabled")
public class PrivacyPolicyActivity extends BaseActivity {

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.wvAll)
    WebView wvAll;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_webview_all;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        return null;
    }

    /**
     * After activity is created
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
        setupToolbar();
        loadUrlFromIntent();
    }

    @SuppressWarnings("deprecation")
    private void setupLayout() {
        setupToolbar();
        // setStatusBarColor exists only from Lollipop on, so older devices keep the default status
        // bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        //setup for webView margins
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        // setMargins takes pixels, so the 20 is not scaled by screen density.
        layoutParams.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(layoutParams);
        loadUrlFromIntent();
    }

    /**
     * Setup toolbar used in this activity
     */
    private void setupToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(tbMain);
        // The toolbar is still installed as the action bar but hidden, so its title and back icon
        // are not seen.
        tbMain.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.ad_privacy_policy));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Called to load URL from Intent.
     */
    private void loadUrlFromIntent() {
        if (getIntent() == null) {
            finish();
        }
        // Passing true also clears disk-cached files, so the page is fetched again.
        wvAll.clearCache(true);

        // JavaScript is enabled for the loaded page; the class-level SuppressLint silences the
        // lint warning for this call.
        wvAll.getSettings().setJavaScriptEnabled(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        // Scale 1 starts fully zoomed out. With overview mode and a wide viewport the page then
        // fits the screen width, and built-in zoom lets the user zoom in.
        wvAll.setInitialScale(1);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);
        // getStringExtra returns null when the extra is absent.
        wvAll.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Home calls the superclass back handling directly, then falls through to the
                // superclass menu handling.
                super.onBackPressed();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
