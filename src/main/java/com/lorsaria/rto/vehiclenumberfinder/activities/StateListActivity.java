/*
 * Shows the list of states read from DbHelper in a recycler view under a back-arrow toolbar, and
 * opens RtoDetailActivity with the tapped state's name. onCreate runs initialize, which sets up
 * the toolbar, creates an empty adapter, and then loads the states. When the ADS_CONSENT_SET_KEY
 * preference is true and REMOVE_ADS_KEY is false, AdLoader.Builder objects are inserted into the
 * same list as ad slots, which is why the list holds Objects.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.content.Intent;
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
import com.lorsaria.rto.vehiclenumberfinder.adapter.StateAdapter;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.DbHelper;
import com.lorsaria.rto.vehiclenumberfinder.utils.ActivityUtils;
import com.lorsaria.rto.vehiclenumberfinder.utils.view.CustomRecyclerView;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

public class StateListActivity extends BaseActivity implements StateAdapter.ItemClickListener, TaskCompleteListener {

    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.rvPenalty)
    CustomRecyclerView rvPenalty;
    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;
    @BindView(R.id.tvEmptyTitle)
    AppCompatTextView tvEmptyTitle;
    @BindView(R.id.tvEmptyDescription)
    AppCompatTextView tvEmptyDescription;
    @BindView(R.id.btnEmpty)
    AppCompatButton btnEmpty;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    /**
     * Shared by the adapter, the ad slot insertion and click handling; it mixes state name Strings
     * with AdLoader.Builder slot entries.
     */
    ArrayList<Object> states;
    /**
     * Spacing of ad slots in states: each slot is followed by at most adInterval - 1 states.
     */
    public int adInterval = 5;
    StateAdapter adapter;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_penalty;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void setupToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(tbMain);
        ActivityUtils.applyStatusBarStyle(this);
        tvToolbarTitle.setText(getString(R.string.rto_info));
        ivAppCenter.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupRecyclerView() {
        // The adapter starts with an empty list, so the empty view set below shows until
        // loadStates supplies data.
        adapter = new StateAdapter(this, new ArrayList<>(), this);
        rvPenalty.setAdapter(adapter);
        rvPenalty.setEmptyView(llEmptyViewMain);
        rvPenalty.setEmptyMessage(getString(R.string.txt_no_data), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow goes through onBackPressed, so its exit handling runs the same
                // way as for the back key.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initialize() {
        setupToolbar();
        setupRecyclerView();
        loadStates();
    }

    private void loadStates() {
        DbHelper dbHelper = new DbHelper(this);
        states = dbHelper.getState();
        adapter.updateItems(states);
        // Must run after states is filled, since the slot positions depend on the list size.
        insertAdPlaceholders();

    }


    @Override
    public void onBackPressed() {
        ActivityUtils.onScreenExit(this);
        super.onBackPressed();
    }

    /**
     * Nothing happens when the task completes; unlike StartActivity, this screen does not react to
     * it.
     */
    @Override
    public void onComplete() {
    }

    private void insertAdPlaceholders() {
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
                return;
            }
            // Every adInterval-th slot holds an ad loader builder
            for (int index = 0; index <= states.size(); index += adInterval) {
                AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");
                states.add(index, builder);
            }
            adapter.updateItems(states);
        }

    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, RtoDetailActivity.class);
        // position indexes states, the list the adapter shows, and the entry there is cast to the
        // state name String that is passed as the state extra.
        intent.putExtra("state", ((String) states.get(position)));
        startActivity(intent);
        ActivityUtils.onScreenEnter(this);
    }
}
