/*
 * Rows of saved lookups from item_history. A row shows the number and the lookup time, and a tap
 * starts VehicleDetailActivity with the record's id under the "id" extra.
 */
package com.lorsaria.rto.vehiclenumberfinder.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.text.TextUtils;
import android.view.View;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.activities.VehicleDetailActivity;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.VehicleDataResponce;

import java.util.ArrayList;

/**
 * Saved lookups: the registration number and the time of the lookup; a tap reopens its details.
 */
public class HistoryAdapter extends AdListAdapter {

    public HistoryAdapter(Context context, ArrayList<Object> items) {
        super(context, items, R.layout.item_history);
    }

    @Override
    protected void bindRow(View row, Object item, int position) {
        final VehicleDataResponce vehicle = (VehicleDataResponce) item;
        setText(row, R.id.tvRegNo, vehicle.getRegNo());
        String time = vehicle.getTime();
        // time holds epoch milliseconds as a digit string and is formatted with a 24-hour clock;
        // null or empty shows nothing, and text that isn't digits makes parseLong throw.
        setText(row, R.id.tvTime, TextUtils.isEmpty(time) ? ""
                : DateFormat.format("dd MMM yyyy, HH:mm", Long.parseLong(time)));
        row.setOnClickListener(v -> context.startActivity(
                new Intent(context, VehicleDetailActivity.class).putExtra("id", vehicle.getId())));
    }
}
