/*
 * Tests of the lookup history. Searches made through VehicleSearchTest.search are saved and listed
 * in the order they were made, and tapping a saved row reopens its details while the server is
 * stopped. An empty history shows the empty view with its message. DbHelper stores and returns
 * every field of a lookup, whether read by id, as a list, or by registration number.
 */
package com.lorsaria.rto.vehiclenumberfinder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorsaria.rto.vehiclenumberfinder.activities.HistoryActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.MainActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.VehicleDetailActivity;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.VehicleDataResponce;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.DbHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HistoryTest extends AppTest {

    @Test
    public void historyListsTheLookupsAndATapReopensOneWithoutTheServer() throws Exception {
        storeConsent(false);
        // The inputs are typed with a space and a short district code, and the list expects them
        // normalized. For example, "MH 12" with "AB1234" becomes MH12AB1234, and "MH1A" with
        // "1234" becomes MH01A1234.
        VehicleSearchTest.search("MH 12", "AB1234");
        VehicleSearchTest.search("MH1A", "1234");
        // With the server down, everything the list and the details show must come from saved
        // history.
        withServerStopped(() -> {
            MainActivity home = home();
            click(home, R.id.ivHistory);
            HistoryActivity history = next(home, HistoryActivity.class);
            RecyclerView list = list(history);
            assertEquals(Arrays.asList("MH12AB1234", "MH01A1234"), rows(list, R.id.tvRegNo));
            // Each row carries the time of its lookup, so the first row's time text must not be
            // blank.
            assertFalse(rows(list, R.id.tvTime).get(0).isEmpty());
            // settle gives the banner time to load before its container is checked.
            settle();
            assertEquals(View.VISIBLE, history.findViewById(R.id.rlAds).getVisibility());

            // Tapping the second row must open the second lookup's details.
            list.getChildAt(1).performClick();
            VehicleDetailActivity detail = next(history, VehicleDetailActivity.class);
            assertEquals("MH01A1234", text(detail, R.id.tvRegistrationNumber));
            assertEquals("Anita Desai", text(detail, R.id.tvOwnerName));
            assertEquals("02-Jul-2021", text(detail, R.id.tvRegistrationDate));
            // The loading view stays hidden because the details come from storage, not the
            // network.
            assertEquals(View.GONE, detail.findViewById(R.id.rlLoading).getVisibility());
        });
    }

    @Test
    public void withNoLookupsTheEmptyViewShows() {
        MainActivity home = home();
        click(home, R.id.ivHistory);
        HistoryActivity history = next(home, HistoryActivity.class);
        // With no lookups, the empty view shows the no-history message.
        assertEquals(View.VISIBLE, history.findViewById(R.id.llEmptyViewMain).getVisibility());
        assertEquals(history.getString(R.string.txt_no_history), text(history, R.id.tvEmptyTitle));
    }

    @Test
    public void aSavedLookupComesBackWhole() {
        home();
        VehicleDataResponce vehicle = new VehicleDataResponce();
        vehicle.setRegNo("KA01MJ4321");
        vehicle.setOwnerName("Suresh Kumar");
        vehicle.setRegnDt("21-Nov-2020");
        vehicle.setChasiNo("MALC381CLLMXXXXX");
        vehicle.setEngineNo("D4FBLMXXXXXX");
        vehicle.setVhClass("Motor Car (LMV)");
        vehicle.setFuelType("Diesel");
        vehicle.setMaker("Hyundai Creta SX");
        vehicle.setInsUpto("20-Nov-2026");
        vehicle.setRto("Bengaluru Central, Karnataka");
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        // Writes straight to the database, bypassing the search screen, so only storage is tested.
        db.insertDataInHistory(vehicle);

        // The id comes from the first history row, and the full record is then read back by that
        // id.
        VehicleDataResponce saved = db.getHistoryFromID(db.getHistory().get(0).getId());
        // Compares all ten fields together in one fixed order, so a column swapped on save or load
        // shows up as a mismatch.
        assertEquals(Arrays.asList("KA01MJ4321", "Suresh Kumar", "21-Nov-2020", "MALC381CLLMXXXXX", "D4FBLMXXXXXX",
                "Motor Car (LMV)", "Diesel", "Hyundai Creta SX", "20-Nov-2026", "Bengaluru Central, Karnataka"),
                Arrays.asList(saved.getRegNo(), saved.getOwnerName(), saved.getRegnDt(), saved.getChasiNo(), saved.getEngineNo(),
                        saved.getVhClass(), saved.getFuelType(), saved.getMaker(), saved.getInsUpto(), saved.getRto()));
        // The registration date must also survive the list query and the lookup by registration
        // number.
        assertEquals("21-Nov-2020", db.getHistory().get(0).getRegnDt());
        assertEquals("21-Nov-2020", db.getHistoryFromRegNo("KA01MJ4321").get(0).getRegnDt());
    }
}
