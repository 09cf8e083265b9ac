/*
 * Walks from the home screen to the RTO and penalty lists under Robolectric and checks, by view
 * id, the text each list row shows. The RTO card opens the state list, a state row opens that
 * state's offices, and the penalty card opens the offence list. After storeConsent(false) the
 * expected lists carry rows reading "ad" at set intervals, while every data row still appears in
 * its order.
 */
package com.lorsaria.rto.vehiclenumberfinder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorsaria.rto.vehiclenumberfinder.activities.MainActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.PenaltyDetailActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.RtoDetailActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.StateListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class RtoPenaltyTest extends AppTest {

    /**
     * The state list in its ad-free order; index 4, Maharashtra, is the row the first test taps.
     */
    private static final List<String> STATES = Arrays.asList(
            "Andhra Pradesh", "Delhi", "Gujarat", "Karnataka", "Maharashtra", "Tamil Nadu");

    @Test
    public void rtoCardListsEveryStateAndAStateListsExactlyItsOffices() {
        MainActivity home = home();
        click(home, R.id.cvRto);
        StateListActivity states = next(home, StateListActivity.class);
        assertEquals(STATES, rows(list(states), R.id.tvState));

        list(states).getChildAt(4).performClick();
        RtoDetailActivity offices = next(states, RtoDetailActivity.class);
        assertEquals("Maharashtra", text(offices, R.id.tvToolbarTitle));
        assertEquals(Arrays.asList("MH01", "MH02", "MH03", "MH04", "MH12"), rows(list(offices), R.id.tvRegNo));
        // Pune pairs with MH12, the fifth office, so the place rows and number rows line up by
        // index.
        assertEquals("Pune, Maharashtra", rows(list(offices), R.id.tvPlace).get(4));
    }

    @Test
    public void penaltyCardListsEveryOffenceWithSectionAndPenalty() {
        MainActivity home = home();
        click(home, R.id.cvPenalty);
        PenaltyDetailActivity penalties = next(home, PenaltyDetailActivity.class);
        List<String> offences = rows(list(penalties), R.id.tvOffence);
        assertEquals(10, offences.size());
        assertEquals("Driving without licence", offences.get(0));
        assertEquals("Section 181", rows(list(penalties), R.id.tvMva).get(0));
        assertEquals("Rs. 25,000", rows(list(penalties), R.id.tvPenalty).get(9));
    }

    @Test
    public void withConsentAdRowsStandEveryIntervalAndKeepAllDataRows() {
        storeConsent(false);
        MainActivity home = home();
        click(home, R.id.cvRto);
        StateListActivity states = next(home, StateListActivity.class);
        // Six states, one ad every five places: ads at 0 and 5.
        assertEquals(Arrays.asList("ad", "Andhra Pradesh", "Delhi", "Gujarat", "Karnataka", "ad", "Maharashtra", "Tamil Nadu"),
                rows(list(states), R.id.tvState));
        // The ad's headline is filled by a callback posted to the main looper, so it is read only
        // after settling; child 0 is the ad row.
        settle();
        assertEquals("Test Ad: Content", ((TextView) list(states).getChildAt(0).findViewById(R.id.tvAdHeadline)).getText().toString());

        // Ten penalties, one ad every four places: ads at 0, 4, 8 and 12.
        click(home, R.id.cvPenalty);
        PenaltyDetailActivity penalties = next(home, PenaltyDetailActivity.class);
        List<String> rows = rows(list(penalties), R.id.tvOffence);
        assertEquals(14, rows.size());
        // Each index divisible by four must be an ad and no other may be: index 12 is the last ad
        // and 13 the tenth offence. The row text is the failure message, so a mismatch names its
        // row.
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(rows.get(i), i % 4 == 0, rows.get(i).equals("ad"));
        }

        // The state list here still holds its ads, so child 2 is Delhi, after the ad and Andhra
        // Pradesh.
        list(states).getChildAt(2).performClick();
        RtoDetailActivity offices = next(states, RtoDetailActivity.class);
        // Three offices: the ad at 4 follows the last office, so a closing ad row is expected even
        // with no data after it.
        assertEquals(Arrays.asList("ad", "DL1", "DL2", "DL3", "ad"), rows(list(offices), R.id.tvRegNo));
    }

    @Test
    public void aStateWithNoOfficesShowsTheEmptyView() {
        home();
        RtoDetailActivity offices = Robolectric.buildActivity(RtoDetailActivity.class,
                new Intent().putExtra("state", "Goa")).setup().get();
        assertEquals(View.VISIBLE, offices.findViewById(R.id.llEmptyViewMain).getVisibility());
        // In this screen the offices list carries the id rvPenalty, and it is hidden while the
        // empty view shows.
        assertEquals(View.GONE, offices.findViewById(R.id.rvPenalty).getVisibility());
        assertEquals(offices.getString(R.string.txt_no_data), text(offices, R.id.tvEmptyTitle));
    }
}
