/*
 * Lists the entries DbHelper returns for a state name passed in the "state" extra, titled with
 * that name. Ad builders are interleaved when the stored ad preferences allow. The screen reuses
 * the penalty screen's layout and list view. initialize reads the state first, because both the
 * adapter and the toolbar title use it, then builds the adapter before loadData pushes rows into
 * it. loadAds then inserts into the same items list in place.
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
import com.lorsaria.rto.vehiclenumberfinder.adapter.RtoInfoAdapter;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.DbHelper;
import com.lorsaria.rto.vehiclenumberfinder.utils.view.CustomRecyclerView;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

public class RtoDetailActivity extends BaseActivity implements TaskCompleteListener {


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

    /**
     * Ad spacing in list positions, counting the ads themselves.
     */
    public int adInterval = 4;

    RtoInfoAdapter adapter;

    /**
     * Replaced in loadStateFromIntent, and it becomes null if the extra is missing.
     */
    String state = "";

    ArrayList<Object> items;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_penalty;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        return RtoDetailActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void setupToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(tbMain);
        // The title is the state name, not a fixed string.
        tvToolbarTitle.setText(state);
        ivAppCenter.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.VISIBLE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupRecyclerView() {
        // The adapter also gets the state. It starts empty and is filled by loadData.
        adapter = new RtoInfoAdapter(RtoDetailActivity.this, new ArrayList<>(), state);
        rvPenalty.setAdapter(adapter);

        rvPenalty.setEmptyView(llEmptyViewMain);
        rvPenalty.setEmptyMessage(getString(R.string.txt_no_data), false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        loadStateFromIntent();
        setupRecyclerView();
        setupToolbar();
        loadData();
    }

    private void loadStateFromIntent() {
        // getStringExtra returns null when the extra is absent.
        state = getIntent().getStringExtra("state");
    }


    private void loadData() {
        // Rows are loaded for the current state only.
        items = new DbHelper(this).getListState(state);
        adapter.updateItems(items);
        loadAds();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onComplete() {

    }

    // inserts an ad builder every adInterval positions when ads are allowed
    private void loadAds() {
        // Consent must be set and remove-ads unset. Both default to false, so with no stored
        // values no ads are added.
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
                return;
            }
        } else {
            return;
        }

        // With 5 rows, ads go to 0 and 4 and the list ends at 7 entries. An empty list gets none,
        // so the empty view shows.
        for (int i = 0; !items.isEmpty() && i <= items.size(); i += adInterval) {
            AdLoader.Builder builder = new AdLoader.Builder(RtoDetailActivity.this,
                    "ca-app-pub-0000000000000000/0000000000");

            // Inserting shifts the following rows right, so each ad is followed by up to three
            // data rows before the next.
            items.add(i, builder);
        }
        // Pushes the list with its builders to the adapter a second time.
        adapter.updateItems(items);
    }
}
