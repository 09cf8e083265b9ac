/*
 * Shows a list of penalties read through DbHelper, with ad builders mixed into the same list when
 * the stored ad preferences allow it. onCreate calls initialize, which sets up the toolbar, then
 * creates the adapter with an empty list, then loads the data. The adapter has to exist before
 * loadPenalties calls updateItems on it. The items list is shared by loadPenalties and loadAds:
 * loadAds inserts into it in place and pushes it to the adapter a second time.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.adapter.PenaltyAdapter;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.DbHelper;
import com.lorsaria.rto.vehiclenumberfinder.utils.ActivityUtils;
import com.lorsaria.rto.vehiclenumberfinder.utils.view.CustomRecyclerView;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

public class PenaltyDetailActivity extends BaseActivity implements TaskCompleteListener {
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;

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


    PenaltyAdapter adapter;

    /**
     * Holds penalty rows and, after loadAds, AdLoader.Builder entries too, which is why the
     * element type is Object.
     */
    ArrayList<Object> items;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_penalty;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        return PenaltyDetailActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void setupToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(tbMain);
        tvToolbarTitle.setText(getString(R.string.penalty));
        // The app-center icon is hidden on this screen, and the title is shown instead.
        ivAppCenter.setVisibility(View.GONE);
        // Paired with onScreenExit in onBackPressed.
        ActivityUtils.onScreenEnter(this);
        tvToolbarTitle.setVisibility(View.VISIBLE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    private void setupRecyclerView() {
        // Starts empty so the list view has an adapter before any data is loaded.
        adapter = new PenaltyAdapter(PenaltyDetailActivity.this, new ArrayList<>());
        rvPenalty.setAdapter(adapter);

        rvPenalty.setEmptyView(llEmptyViewMain);
        rvPenalty.setEmptyMessage(getString(R.string.txt_no_data), false);
    }

    /**
     * called when any menu item is selected from option menu
     *
     * @param item object of the current selected menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is routed through onBackPressed so the exit call there runs too. The item still
        // falls through to the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initialize() {
        setupToolbar();
        setupRecyclerView();
        loadPenalties();
    }

    private void loadPenalties() {
        items = new DbHelper(this).getPenalties();
        adapter.updateItems(items);
        loadAds();
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.onScreenExit(this);
        super.onBackPressed();
    }

    @Override
    public void onComplete() {

    }


    /**
     * Spacing between ad slots, counted in list positions that include the ads themselves.
     */
    public int adInterval = 4;

    // inserts an ad builder every adInterval positions when ads are allowed
    private void loadAds() {
        // Ads are added only when the consent flag is true and the remove-ads flag is false. Both
        // default to false, so with nothing stored no ads are added.
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
                return;
            }
        } else {
            return;
        }

        // The size is read again on every pass because each insert grows the list. With 5 rows:
        // i=0 inserts (size 6), i=4 inserts (size 7), and i=8 exceeds 7 and stops. With 0 rows,
        // i=0 still satisfies 0 <= 0, so one builder is inserted.
        for (int i = 0; i <= items.size(); i += adInterval) {
            AdLoader.Builder builder = new AdLoader.Builder(PenaltyDetailActivity.this,
                    "ca-app-pub-0000000000000000/0000000000");

            // Each insert shifts later rows right, so every ad is followed by up to three data
            // rows.
            items.add(i, builder);
        }
        // Pushes the list, now including the inserted builders, to the adapter.
        adapter.updateItems(items);
    }
}
