/*
 * Shows the registration details of one vehicle, taken either from a network lookup keyed by two
 * registration parts passed in the intent, or from a locally stored history record chosen by an
 * "id" extra. onCreate calls readIntentExtras first, which picks the path, and then
 * loadVehicleDetails. The network path enqueues a Retrofit call whose success stores the result in
 * history before display, while the history path loads the record at once. Both paths hand the
 * record to showVehicleData, which fills each text view and adds the same value to shareText, the
 * string the share icon sends. onDestroy cancels a pending call and recycles the animated GIF.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.VehicleDataResponce;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.VehicleResponce;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.retrofit.ApiInterface;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.retrofit.RetrofitProvider;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.DbHelper;
import com.lorsaria.rto.vehiclenumberfinder.utils.ActivityUtils;
import com.lorsaria.rto.vehiclenumberfinder.utils.FieldLabels;
import com.lorsaria.rto.vehiclenumberfinder.utils.AppInitializer;

import java.io.IOException;
import java.util.HashMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleDetailActivity extends BaseActivity implements TaskCompleteListener {
    @BindView(R.id.cvChassisNumber)
    CardView cvChassisNumber;
    @BindView(R.id.cvEngineNumber)
    CardView cvEngineNumber;
    @BindView(R.id.cvFuelType)
    CardView cvFuelType;
    @BindView(R.id.cvMaker)
    CardView cvMaker;
    @BindView(R.id.cvOwnerName)
    CardView cvOwnerName;
    @BindView(R.id.cvRegisterDate)
    CardView cvRegisterDate;
    @BindView(R.id.cvRegisterationAuthority)
    CardView cvRegisterationAuthority;
    @BindView(R.id.cvVehicleClass)
    CardView cvVehicleClass;
    @BindView(R.id.cvVehicleInsured)
    CardView cvVehicleInsured;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.ivgif)
    GifImageView ivgif;


    @BindView(R.id.llTop1)
    LinearLayout llTop1;
    /**
     * History row id, set only when the intent has an "id" extra; getIntExtra yields -1 if that
     * extra holds no int.
     */
    int vehicleId;
    @BindView(R.id.nsvBottom)
    NestedScrollView nsvBottom;


    /**
     * True only when the intent carried "id". It selects the data source and decides whether
     * onBackPressed calls ActivityUtils.onScreenExit.
     */
    boolean fromHistory;
    GifDrawable gifDrawable;
    /**
     * Kept so onDestroy can cancel it; it stays null on the history path.
     */
    Call<VehicleResponce> vehicleCall;
    /**
     * The two registration parts are sent as the "reg1" and "reg2" request fields and joined for
     * display, e.g. "AB12" and "CD3456" show as "AB12CD3456".
     */
    String regNo1;
    String regNo2;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;


    @BindView(R.id.tvChassisNumber)
    AppCompatTextView tvChassisNumber;
    @BindView(R.id.tvEngineNumber)
    AppCompatTextView tvEngineNumber;
    @BindView(R.id.tvFuelType)
    AppCompatTextView tvFuelType;
    @BindView(R.id.tvInsuredUpto)
    AppCompatTextView tvInsuredUpto;
    @BindView(R.id.tvMaker)
    AppCompatTextView tvMaker;
    @BindView(R.id.tvMsg)
    AppCompatTextView tvMsg;
    @BindView(R.id.tvOwnerName)
    AppCompatTextView tvOwnerName;
    @BindView(R.id.tvRegistrationDate)
    AppCompatTextView tvRegistrationDate;
    @BindView(R.id.tvRegistrationAuthority)
    AppCompatTextView tvRegistrationAuthority;
    @BindView(R.id.tvRegistrationNumber)
    AppCompatTextView tvRegistrationNumber;
    @BindView(R.id.tvVehicleClass)
    AppCompatTextView tvVehicleClass;
    @BindView(R.id.tvOwnerNameTitle)
    AppCompatTextView tvOwnerNameTitle;
    DbHelper dbHelper;
    @BindView(R.id.tvMsgError)
    AppCompatTextView tvMsgError;
    /**
     * Starts empty and only grows. Every entry ends in ", ", so the finished text carries a
     * trailing comma and space.
     */
    String shareText = "";

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_vehicle_detail;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen();
    }

    private void setupScreen() {
        // readIntentExtras must run before loadVehicleDetails, because fromHistory, vehicleId,
        // regNo1 and regNo2 are set only there.
        ActivityUtils.onScreenEnter(this);
        readIntentExtras();
        loadVehicleDetails();
        loadGif();
    }

    private void loadGif() {
        // If decoding throws IOException, the stack trace is printed and gifDrawable stays null;
        // onDestroy checks for that null.
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.gif_car);
            ivgif.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadVehicleDetails() {
        // Created before the branch because the network callback also uses it, to store a
        // successful result in history.
        dbHelper = new DbHelper(this);
        if (!fromHistory) {
            // The request is only enqueued here, so the registration number below is shown and
            // shared before any response arrives. On both paths the registration line is appended
            // first, so it always leads shareText.
            fetchVehicleData();
            tvRegistrationNumber.setText(regNo1 + regNo2);
            appendShareLine(FieldLabels.REGISTRATION_NUMBER, tvRegistrationNumber.getText().toString());
        } else {
            // A synchronous read of the stored record; on this path the displayed number comes
            // from the record, not from the intent.
            VehicleDataResponce vehicleDataResponce = dbHelper.getHistoryFromID(vehicleId);
            tvRegistrationNumber.setText(vehicleDataResponce.getRegNo());
            appendShareLine(FieldLabels.REGISTRATION_NUMBER, tvRegistrationNumber.getText().toString());
            showVehicleData(vehicleDataResponce);
        }
    }

    @Override
    public void onComplete() {

    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("id")) {
            vehicleId = getIntent().getIntExtra("id", -1);
            fromHistory = true;
        } else {
            regNo1 = getIntent().getStringExtra("reg1");
            regNo2 = getIntent().getStringExtra("reg2");
        }
    }


    private void showVehicleData(VehicleDataResponce vehicleDataResponce) {
        // Each field is shown and shared only if it is non-empty; TextUtils.isEmpty treats null
        // and "" alike. A skipped field keeps the layout's text. The order of these checks sets
        // the order of entries in shareText after the registration number.
        if (!TextUtils.isEmpty(vehicleDataResponce.getRegnDt())) {
            appendShareLine(FieldLabels.REGISTRATION_DATE, vehicleDataResponce.getRegnDt());
            tvRegistrationDate.setText(vehicleDataResponce.getRegnDt());
        }
        if (!TextUtils.isEmpty(vehicleDataResponce.getChasiNo())) {
            appendShareLine(FieldLabels.CHASSIS_NUMBER, vehicleDataResponce.getChasiNo());
            tvChassisNumber.setText(vehicleDataResponce.getChasiNo());
        }
        if (!TextUtils.isEmpty(vehicleDataResponce.getEngineNo())) {
            appendShareLine(FieldLabels.ENGINE_NUMBER, vehicleDataResponce.getEngineNo());
            tvEngineNumber.setText(vehicleDataResponce.getEngineNo());
        }
        if (!TextUtils.isEmpty(vehicleDataResponce.getOwnerName())) {
            appendShareLine(FieldLabels.OWNER_NAME, vehicleDataResponce.getOwnerName());
            tvOwnerName.setText(vehicleDataResponce.getOwnerName());
        }
        if (!TextUtils.isEmpty(vehicleDataResponce.getVhClass())) {
            appendShareLine(FieldLabels.VEHICLE_CLASS, vehicleDataResponce.getVhClass());
            tvVehicleClass.setText(vehicleDataResponce.getVhClass());
        }
        if (!TextUtils.isEmpty(vehicleDataResponce.getFuelType())) {
            appendShareLine(FieldLabels.FUEL_TYPE, vehicleDataResponce.getFuelType());
            tvFuelType.setText(vehicleDataResponce.getFuelType());
        }
        if (!TextUtils.isEmpty(vehicleDataResponce.getMaker())) {
            appendShareLine(FieldLabels.MAKER, vehicleDataResponce.getMaker());
            tvMaker.setText(vehicleDataResponce.getMaker());
        }
        if (!TextUtils.isEmpty(vehicleDataResponce.getInsUpto())) {
            appendShareLine(FieldLabels.INSURED_UPTO, vehicleDataResponce.getInsUpto());
            tvInsuredUpto.setText(vehicleDataResponce.getInsUpto());
        }
        if (!TextUtils.isEmpty(vehicleDataResponce.getRto())) {
            appendShareLine(FieldLabels.REGISTRATION_AUTHORITY, vehicleDataResponce.getRto());
            tvRegistrationAuthority.setText(vehicleDataResponce.getRto());
        }

    }

    // Collects the "label : value" pairs that the share button sends.
    private void appendShareLine(String key, String value) {
        // For example, appending ("A", "1") and then ("B", "2") to an empty shareText gives "A :
        // 1, B : 2, ".
        shareText = shareText + key + " : " + value + ", ";
    }

    @SuppressLint("SetTextI18n")
    private void fetchVehicleData() {
        // Hides the top section, the details scroll view and the owner card, and shows the loading
        // panel with a wait message until the callback decides what to reveal.
        HashMap<String, Object> fields = new HashMap<>();
        llTop1.setVisibility(View.GONE);
        nsvBottom.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        tvMsg.setText(R.string.txt_pls_wait);
        cvOwnerName.setVisibility(View.GONE);
        fields.put("reg1", regNo1);
        fields.put("reg2", regNo2);

        ApiInterface vehicleService = RetrofitProvider.createVehicleService(ApiInterface.class);
        vehicleCall = vehicleService.getResults(fields);
        // Retrofit runs the request off the main thread and, on Android, delivers these callbacks
        // on the main thread, so the views can be changed directly inside them.
        vehicleCall.enqueue(new Callback<VehicleResponce>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<VehicleResponce> call, Response<VehicleResponce> response) {
                if (response.isSuccessful()) {
                    // With a 2xx status, the record is stored and shown only if the body reports
                    // no error and has data. Either way the detail views are revealed and the
                    // loader hidden, so an error body leaves the cards with their layout text.
                    if (!response.body().getIsError() && response.body().getData() != null) {
                        VehicleResponce vehicleResponce = response.body();
                        dbHelper.insertDataInHistory(vehicleResponce.getData());
                        showVehicleData(vehicleResponce.getData());
                    }
                    llTop1.setVisibility(View.VISIBLE);
                    nsvBottom.setVisibility(View.VISIBLE);
                    cvOwnerName.setVisibility(View.VISIBLE);
                    rlLoading.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.GONE);
                } else {
                    // For a non-2xx status the loading panel stays visible: only the GIF and wait
                    // text are hidden, and they are replaced by the not-found message.
                    ivgif.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.GONE);
                    tvMsgError.setVisibility(View.VISIBLE);
                    tvMsgError.setText(R.string.txt_notfoundmsg);
                }
            }

            @Override
            public void onFailure(Call<VehicleResponce> call, Throwable t) {
                // Cancelled in onDestroy, when the views are gone.
                if (call.isCanceled()) {
                    return;
                }
                // For a real failure the same swap happens as for a non-2xx status, but with the
                // network message instead.
                ivgif.setVisibility(View.GONE);
                tvMsg.setVisibility(View.GONE);
                tvMsgError.setVisibility(View.VISIBLE);
                tvMsgError.setText(R.string.txt_network_msg);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivShare:
                shareDetails();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // onScreenExit is called only for screens opened for a network lookup; history entries
        // skip it.
        if (!fromHistory) {
            ActivityUtils.onScreenExit(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A lookup still under way goes with the screen, and the GIF's frames are freed.
        if (vehicleCall != null) {
            vehicleCall.cancel();
        }
        if (gifDrawable != null) {
            gifDrawable.recycle();
        }
        super.onDestroy();
    }

    private void shareDetails() {
        // Sends whatever shareText holds when the icon is tapped; during a pending lookup that is
        // only the registration line.
        AppInitializer.shareText(this,shareText);
    }
}
