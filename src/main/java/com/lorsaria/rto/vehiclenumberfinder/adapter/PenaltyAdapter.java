/*
 * Rows from item_penalty, each showing one PenaltiesData item's offence, MVA section and penalty
 * text as given, with no formatting.
 */
package com.lorsaria.rto.vehiclenumberfinder.adapter;

import android.content.Context;
import android.view.View;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.PenaltiesData;

import java.util.ArrayList;

/**
 * Offences with their MVA section and penalty.
 */
public class PenaltyAdapter extends AdListAdapter {

    public PenaltyAdapter(Context context, ArrayList<Object> items) {
        super(context, items, R.layout.item_penalty);
    }

    @Override
    protected void bindRow(View row, Object item, int position) {
        // Non-ad items must be PenaltiesData; any other type makes the cast throw.
        PenaltiesData penalty = (PenaltiesData) item;
        setText(row, R.id.tvOffence, penalty.getOffences());
        setText(row, R.id.tvMva, penalty.getMva());
        setText(row, R.id.tvPenalty, penalty.getPenalty());
    }
}
