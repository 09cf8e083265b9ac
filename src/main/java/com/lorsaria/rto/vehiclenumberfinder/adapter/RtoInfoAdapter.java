/*
 * Rows from item_rto for one state's RTO offices; each row shows the code, then the place followed
 * by the state name given to the constructor.
 */
package com.lorsaria.rto.vehiclenumberfinder.adapter;

import android.content.Context;
import android.view.View;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.State;

import java.util.ArrayList;

/**
 * The RTO codes of one state with their places.
 */
public class RtoInfoAdapter extends AdListAdapter {

    private final String state;

    public RtoInfoAdapter(Context context, ArrayList<Object> items, String state) {
        super(context, items, R.layout.item_rto);
        this.state = state;
    }

    @Override
    protected void bindRow(View row, Object item, int position) {
        State rto = (State) item;
        setText(row, R.id.tvRegNo, rto.getRegNo());
        // E.g. place "Pune" with state "Maharashtra" reads "Pune, Maharashtra".
        setText(row, R.id.tvPlace, rto.getPlace() + ", " + state);
    }
}
