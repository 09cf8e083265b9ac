/*
 * Searches for vehicle numbers from the home screen and checks the detail screen against the
 * server's answers. type() fills the two number fields, a tap on ivSearch (or Done on the
 * keyboard) starts VehicleDetailActivity with the number, and search() waits for that screen to
 * finish loading or show an error. Successful lookups are also checked in the history database and
 * in the share text; bad input, an unknown number, a stopped server and a lost network each end in
 * their own message.
 */
package com.lorsaria.rto.vehiclenumberfinder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorsaria.rto.vehiclenumberfinder.activities.MainActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.VehicleDetailActivity;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.VehicleDataResponce;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VehicleSearchTest extends AppTest {

    @Before
    public void returningUser() {
        storeConsent(false);
    }

    /**
     * Overwrites both fields, so one home screen can try several numbers in turn.
     */
    private static void type(MainActivity home, String reg1, String reg2) {
        ((EditText) home.findViewById(R.id.edtReg1)).setText(reg1);
        ((EditText) home.findViewById(R.id.edtReg2)).setText(reg2);
    }

    static VehicleDetailActivity search(String reg1, String reg2) {
        MainActivity home = home();
        type(home, reg1, reg2);
        click(home, R.id.ivSearch);
        VehicleDetailActivity detail = next(home, VehicleDetailActivity.class);
        // Success hides rlLoading and failure shows tvMsgError; waiting on either lets one helper
        // serve both outcomes without stalling.
        idleUntil(() -> detail.findViewById(R.id.rlLoading).getVisibility() == View.GONE
                || detail.findViewById(R.id.tvMsgError).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void searchShowsTheVehicleAndSavesItToHistory() {
        VehicleDetailActivity detail = search("MH 12", "AB1234");
        // The typed "MH 12" and "AB1234" come back joined, with the space dropped.
        assertEquals("MH12AB1234", text(detail, R.id.tvRegistrationNumber));
        assertEquals("Rahul Sharma", text(detail, R.id.tvOwnerName));
        assertEquals("Maruti Suzuki Swift VXI", text(detail, R.id.tvMaker));
        assertEquals("Motor Car (LMV)", text(detail, R.id.tvVehicleClass));
        assertEquals("Petrol", text(detail, R.id.tvFuelType));
        assertEquals("14-Mar-2018", text(detail, R.id.tvRegistrationDate));
        assertEquals("13-Mar-2027", text(detail, R.id.tvInsuredUpto));
        assertEquals("MA3FJEB1S00XXXXX", text(detail, R.id.tvChassisNumber));
        assertEquals("K12MN40XXXXX", text(detail, R.id.tvEngineNumber));
        assertEquals("Pune, Maharashtra", text(detail, R.id.tvRegistrationAuthority));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nsvBottom).getVisibility());

        // Read back by the joined number: one search stores exactly one history row, with the
        // owner shown on screen.
        List<VehicleDataResponce> saved = new DbHelper(detail).getHistoryFromRegNo("MH12AB1234");
        assertEquals(1, saved.size());
        assertEquals("Rahul Sharma", saved.get(0).getOwnerName());
    }

    @Test
    public void shareSendsTheNumberAndEachShownFieldInOrder() {
        VehicleDetailActivity detail = search("MH 12", "AB1234");
        click(detail, R.id.ivShare);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Each field is "label : value, ", the last one included, and "Pune, Maharashtra" holds
        // its own comma, so the text cannot be split on commas.
        assertEquals("Registration Number : MH12AB1234, Registration Date : 14-Mar-2018, "
                + "Chassis Number : MA3FJEB1S00XXXXX, Engine Number : K12MN40XXXXX, Owner Name : Rahul Sharma, "
                + "Vehicle Class : Motor Car (LMV), Fuel Type : Petrol, Maker : Maruti Suzuki Swift VXI, "
                + "Insured Upto : 13-Mar-2027, Registration Authority : Pune, Maharashtra, ", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aOneDigitDistrictIsPaddedBeforeTheLookup() {
        VehicleDetailActivity detail = search("MH1A", "1234");
        // The district digit 1 becomes 01 in the reg1 extra, and the owner found shows the padded
        // form is what reaches the service.
        assertEquals("MH01A", detail.getIntent().getStringExtra("reg1"));
        assertEquals("Anita Desai", text(detail, R.id.tvOwnerName));
    }

    @Test
    public void aNumberTheServiceLacksShowsNotFound() {
        VehicleDetailActivity detail = search("KA 05", "ZZ9999");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvMsgError).getVisibility());
        assertEquals(detail.getString(R.string.txt_notfoundmsg), text(detail, R.id.tvMsgError));
        // A number the server lacks writes nothing to history.
        assertTrue(new DbHelper(detail).getHistory().isEmpty());
    }

    @Test
    public void anUnreachableServiceShowsTheNetworkMessage() throws Exception {
        withServerStopped(() -> {
            VehicleDetailActivity detail = search("MH 12", "AB1234");
            // The unreachable server gives txt_network_msg, a different text from the
            // txt_notfoundmsg shown for a number the server lacks.
            assertEquals(detail.getString(R.string.txt_network_msg), text(detail, R.id.tvMsgError));
        });
    }

    @Test
    public void aShortFirstPartOrAnEmptySecondPartIsRefused() {
        MainActivity home = home();
        // MH1 (three characters) is refused while MH1A in the padding test (four) is accepted; an
        // empty second part is refused whatever the first. Both tries run on the same home screen.
        for (String[] number : new String[][]{{"MH1", "AB1234"}, {"MH 12", ""}}) {
            type(home, number[0], number[1]);
            click(home, R.id.ivSearch);
            assertEquals(View.VISIBLE, home.findViewById(R.id.tvMsg).getVisibility());
            assertEquals("Please Enter Valid Number", text(home, R.id.tvMsg));
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void doneOnTheKeyboardSearchesToo() {
        MainActivity home = home();
        type(home, "MH 12", "AB1234");
        ((EditText) home.findViewById(R.id.edtReg2)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done on the second field starts the same search, and reg1 arrives as MH12 with the space
        // already dropped.
        assertEquals("MH12", next(home, VehicleDetailActivity.class).getIntent().getStringExtra("reg1"));
    }

    @Test
    public void withoutNetworkTheNoInternetDialogShowsInstead() {
        MainActivity home = home();
        // The network is removed after launch, so the check happens at tap time: the dialog shows
        // and no detail screen starts.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(home, "MH 12", "AB1234");
        click(home, R.id.ivSearch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.no_internet_msg), text(dialog.findViewById(android.R.id.message)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
