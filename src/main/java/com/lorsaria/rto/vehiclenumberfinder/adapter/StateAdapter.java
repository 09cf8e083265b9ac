/*
 * Rows from item_state, each showing a state name given as a String item.
 */
package com.lorsaria.rto.vehiclenumberfinder.adapter;

import android.content.Context;
import android.view.View;

import com.lorsaria.rto.vehiclenumberfinder.R;

import java.util.ArrayList;

/**
 * State names, each row opening its state through the listener.
 */
public class StateAdapter extends AdListAdapter {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final ItemClickListener listener;

    public StateAdapter(Context context, ArrayList<Object> items, ItemClickListener listener) {
        super(context, items, R.layout.item_state);
        this.listener = listener;
    }

    @Override
    protected void bindRow(View row, Object item, final int position) {
        setText(row, R.id.tvState, (String) item);
        // The position is the index in the adapter's list, ad rows included, and it is fixed when
        // the row is bound.
        row.setOnClickListener(v -> listener.onItemClick(position));
    }
}
