/*
 * Shows the lookup history, read once from DbHelper in onCreate and listed through HistoryAdapter,
 * with an empty view when there is none. The screen is its own consent listener, so BaseActivity
 * may prompt for ad consent here. The banner area is refreshed on every resume and again when the
 * choice is saved, and it shows a banner only once consent is stored.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.adapter.HistoryAdapter;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.DbHelper;
import com.lorsaria.rto.vehiclenumberfinder.utils.ActivityUtils;
import com.lorsaria.rto.vehiclenumberfinder.utils.view.CustomRecyclerView;

import java.util.ArrayList;

/**
 * Lists the saved lookups; a tap reopens one's details from the database.
 */
public class HistoryActivity extends BaseActivity implements TaskCompleteListener {

    /**
     * Bound by ButterKnife in BaseActivity.onCreate; only rvPenalty, llEmptyViewMain and rlAds are
     * used here.
     */
    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.rvPenalty)
    CustomRecyclerView rvPenalty;
    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    @BindView(R.id.tvEmptyTitle)
    AppCompatTextView tvEmptyTitle;
    @BindView(R.id.tvEmptyDescription)
    AppCompatTextView tvEmptyDescription;
    @BindView(R.id.btnEmpty)
    AppCompatButton btnEmpty;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        // Returning this turns on the consent prompt and routes its completion to onComplete.
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBackToolbar(R.string.history);
        // History rows are copied into an ArrayList<Object> because the adapter takes a mixed
        // list; the list is not reloaded on resume.
        rvPenalty.setAdapter(new HistoryAdapter(this, new ArrayList<Object>(new DbHelper(this).getHistory())));
        rvPenalty.setEmptyView(llEmptyViewMain);
        rvPenalty.setEmptyMessage(getString(R.string.txt_no_history), false);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume on every return, so consent stored on another screen also
        // brings up the banner here.
        showBanner();
        super.onResume();
    }

    @Override
    public void onComplete() {
        // Called once the dialog's choice is stored, so the banner appears without leaving the
        // screen.
        showBanner();
    }

    /**
     * As on the home screen: a banner once consent is stored, else no ad space.
     */
    private void showBanner() {
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            ActivityUtils.loadBannerAd(rlAds, this);
        } else {
            rlAds.setVisibility(View.GONE);
        }
    }
}
