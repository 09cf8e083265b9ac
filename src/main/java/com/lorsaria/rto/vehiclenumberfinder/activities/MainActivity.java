/*
 * Runs the home screen for looking up vehicle registrations. After the base setup, onCreate calls
 * initViews. In order, it starts the notification service if it is not already running, checks for
 * a newer store release, requests ads and copies the bundled database on first run. It then starts
 * the shake, car GIF and typewriter title animations and attaches the input listeners. A search
 * reads the two registration fields, pads a single-digit district code and opens
 * VehicleDetailActivity with both parts as extras. Other taps open the history, state list,
 * penalty, settings or advertisement screens. Banner ads appear only when the stored consent flag
 * is set; this is checked on resume and on task completion.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.update.PlayStoreChecker;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.DbHelper;
import com.lorsaria.rto.vehiclenumberfinder.notification.service.NotificationService;
import com.lorsaria.rto.vehiclenumberfinder.utils.ActivityUtils;
import com.lorsaria.rto.vehiclenumberfinder.utils.AppInitializer;
import com.lorsaria.rto.vehiclenumberfinder.utils.DialogHelper;
import com.lorsaria.rto.vehiclenumberfinder.utils.logging.AppLogger;
import com.lorsaria.rto.vehiclenumberfinder.utils.view.TypeWriter;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends BaseActivity implements TaskCompleteListener {
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;
    @BindView(R.id.edtReg1)
    AppCompatEditText edtReg1;
    @BindView(R.id.edtReg2)
    AppCompatEditText edtReg2;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivHistory)
    AppCompatImageView ivHistory;
    @BindView(R.id.tvTitle)
    TypeWriter tvTitle;
    @BindView(R.id.cvRto)
    CardView cvRto;
    @BindView(R.id.cvSearch)
    CardView cvSearch;
    @BindView(R.id.cvPenalty)
    CardView cvPenalty;
    @BindView(R.id.tvMsg)
    AppCompatTextView tvMsg;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.givAnimation)
    GifImageView givAnimation;
    /**
     * Holds the decoded car GIF and stays null if decoding fails.
     */
    GifDrawable carGifDrawable;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        // Hands this activity to the base class as its TaskCompleteListener, so onComplete below
        // is the callback it receives.
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void setupTitleTypewriter() {
        tvTitle.setCharacterDelay(100);
        tvTitle.animateText(getString(R.string.title_home));
    }

    private void setupCarAnimation() {
        try {
            // GifDrawable decodes the resource here and throws IOException if it cannot. In that
            // case the image view is left unset and only a stack trace is logged.
            carGifDrawable = new GifDrawable(getResources(), R.drawable.gif_car);
            givAnimation.setImageDrawable(carGifDrawable);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        setupToolbar();
        startServiceIfNotRunning(NotificationService.class);
        checkForUpdate();
        loadAds();
        // Called directly during onCreate, so on the first launch the asset copy finishes before
        // the remaining setup runs.
        copyDatabaseIfFirstRun();
        startShakeAnimation();
        setupCarAnimation();
        setupTitleTypewriter();
        setupListeners();
    }

    private void setupListeners() {
        edtReg2.setOnEditorActionListener((v, actionId, event) -> {
            // Masking with IME_MASK_ACTION strips option flag bits from actionId, so DONE still
            // matches when flags are present.
            switch (actionId & EditorInfo.IME_MASK_ACTION) {
                case EditorInfo.IME_ACTION_DONE:
                    // A search starts only when the device is online. Otherwise the no-internet
                    // dialog is shown and the keyboard is not hidden.
                    if (AppInitializer.isNetworkAvailable(this)) {
                        AppInitializer.hideKeyboard(this);
                        searchVehicle();
                    } else {
                        DialogHelper.showNoInternetDialog(this);
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the editor's default action handling
            // still runs.
            return false;
        });
        edtReg1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to either field hides the validation message left by a failed search;
                // the edtReg2 watcher below does the same.
                if (tvMsg.getVisibility() == View.VISIBLE)
                    tvMsg.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtReg2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tvMsg.getVisibility() == View.VISIBLE)
                    tvMsg.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void startShakeAnimation() {
        ivAppCenter.setVisibility(View.VISIBLE);
        Animation shakeanimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        ivAppCenter.startAnimation(shakeanimation);
    }

    private void setupToolbar() {
        ivHistory.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(getString(R.string.mainactivity));
        ivEnd.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @OnClick({R.id.ivAppCenter, R.id.ivEnd})
    public void onViewClicked(View view) {
        // The advertisement screen needs a network connection, while settings opens without one.
        switch (view.getId()) {
            case R.id.ivAppCenter:
                if (AppInitializer.isNetworkAvailable(this)) {
                    openAdvertisement();
                } else {
                    DialogHelper.showNoInternetDialog(this);
                }
                break;
            case R.id.ivEnd:
                openSettings();
                break;
        }
    }

    @Override
    protected void onResume() {
        // The banner loads only when ADS_CONSENT_SET_KEY is true; it reads as false when it was
        // never written. Otherwise the ad container is hidden. onComplete repeats this check.
        boolean isAdConsentSet = AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false);
        if (isAdConsentSet) {
            ActivityUtils.loadBannerAd(rlAds, this);
        } else {
            rlAds.setVisibility(View.GONE);
        }

        // Both registration fields are emptied on every return to this screen. setText fires the
        // text watchers, which hide tvMsg if it was showing.
        edtReg2.setText("");
        edtReg1.setText("");
        super.onResume();
    }

    private void loadAds() {
        requestAd();
    }

    private void requestAd() {
        // Passes null to the inherited loadAd; this is the only path loadAds takes.
        loadAd(null);
    }

    public void startServiceIfNotRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            boolean serviceRunning = false;
            // Integer.MAX_VALUE asks for every running service the system will report. Services
            // are matched by fully qualified class name.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    serviceRunning = true;
                    break;
                }
            }
            // The service is started only when no running entry matched. If ActivityManager is
            // unavailable, nothing is started.
            if (!serviceRunning) {
                Intent serviceIntent = new Intent(this, serviceClass);
                startService(serviceIntent);
            }
        }
    }

    private void checkForUpdate() {
        PlayStoreChecker playStoreChecker = new PlayStoreChecker(this);
        // pinfo stays null when the package lookup fails, and it is still passed to checkVersion.
        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The callback logs the store version, date and publish flag. It shows an update dialog
        // only when isPublish is true, and confirming the dialog opens the store listing and
        // closes this activity.
        playStoreChecker.checkVersion(pinfo, (packageInfo, playStoreVersion, playStoreDate, isPublish) -> {
            AppLogger.log("playStoreVersion", playStoreVersion);
            AppLogger.log("playStoreDate", playStoreDate);
            AppLogger.log("isPublish", "" + isPublish);
            if (isPublish) {
                DialogHelper.showUpdateDialog(this, playStoreVersion, v -> {
                    AppInitializer.openPlayStore(this);
                    finish();
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts as back, and the superclass result is then returned.
                super.onBackPressed();
                break;
            default:
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void openSettings() {
        launchActivity(new Intent(this, SettingActivity.class));
    }

    private void openAdvertisement() {
        Intent intent = new Intent(this, AdvertisementActivity.class);
        startActivity(intent);
    }

    @Override
    public void onComplete() {
        // Applies the same consent check as onResume whenever this listener is notified of
        // completion.
        boolean isAdConsentSet = AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false);
        if (isAdConsentSet) {
            ActivityUtils.loadBannerAd(rlAds, this);
        } else {
            rlAds.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ivSearch, R.id.cvPenalty, R.id.cvRto, R.id.ivHistory})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.cvPenalty:
                openPenaltyDetail();
                break;
            case R.id.cvRto:
                openStateList();
                break;
            case R.id.ivHistory:
                openHistory();
                break;
            case R.id.ivSearch:
                // Here the keyboard is hidden before connectivity is checked. The DONE key path
                // hides it only when the device is online.
                AppInitializer.hideKeyboard(this);
                if (AppInitializer.isNetworkAvailable(this)) {
                    searchVehicle();
                } else {
                    DialogHelper.showNoInternetDialog(this);
                }
                break;
        }
    }

    private void openHistory() {
        Intent intent = new Intent(this, HistoryActivity.class);
        startActivity(intent);
    }

    /**
     * Validates both fields and shows the error message for each one that fails. It opens the
     * detail screen only when both produce non-empty values. edtReg1 has its spaces removed and
     * must be at least four characters long; edtReg2 is taken as typed and only has to be
     * non-empty.
     */
    private void searchVehicle() {

        String strReg1;
        String strReg2 = "";

        // Spaces are removed before the length check, so "MH 12" counts as four characters.
        if (edtReg1.getText().toString().replace(" ", "").length() >= 4) {
            strReg1 = edtReg1.getText().toString().replace(" ", "");
            // A letter at the fourth position means a single-digit district code; pad it with a leading zero
            if (strReg1.substring(3, 4).matches("[a-zA-Z ]+")) {
                // For example, "MH1AB" has 'A' at index 3, which gives "MH" + "0" + "1AB" =
                // "MH01AB". "MH12AB" has '2' there and is left unchanged.
                strReg1 = strReg1.substring(0, 2) + "0" + strReg1.substring(2, strReg1.length());
            }
        } else {
            // An empty strReg1 blocks the search in the final check of this method.
            strReg1 = "";
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please Enter Valid Number");
            edtReg1.setError("Please Enter Valid Number");
        }

        if (!TextUtils.isEmpty(edtReg2.getText().toString())) {
            strReg2 = edtReg2.getText().toString();
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("Please Enter Valid Number");
            edtReg2.setError("Please Enter Valid Number");
        }

        // Both fields are checked before this point, so both error markers can appear at once.
        if (!TextUtils.isEmpty(strReg1) && !TextUtils.isEmpty(strReg2))
            openVehicleDetail(strReg1, strReg2);
    }

    private void openStateList() {
        Intent intent = new Intent(this, StateListActivity.class);
        startActivity(intent);
    }

    private void openPenaltyDetail() {
        Intent intent = new Intent(this, PenaltyDetailActivity.class);
        startActivity(intent);
    }

    private void openVehicleDetail(String strReg1, String strReg2) {
        Intent intent = new Intent(this, VehicleDetailActivity.class);
        // The two parts travel as string extras keyed reg1 and reg2.
        intent.putExtra("reg1", strReg1);
        intent.putExtra("reg2", strReg2);
        startActivity(intent);
    }

    private void copyDatabaseIfFirstRun() {
        DbHelper dbHelper = new DbHelper(this);
        // isFirstTime defaults to true when never stored and is cleared only after the copy
        // succeeds, so a failed copy is attempted again the next time this screen is created.
        if (AppPref.getInstance(this).getValue("isFirstTime", true)) {
            try {
                dbHelper.CopyDataBaseFromAsset();
                AppPref.getInstance(this).setValue("isFirstTime", false);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
