/*
 * Rows of advertised apps inflated from item_app; AppItemBinder.bindAdItem fills each row's logo
 * and name from the item's logo address and name.
 */
package com.lorsaria.rto.vehiclenumberfinder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.AdsOfThisCategory;
import com.lorsaria.rto.vehiclenumberfinder.utils.AppItemBinder;

import java.util.ArrayList;

/**
 * Advertised apps, each with its logo and name.
 */
public class AppAdapter extends AdListAdapter {

    public AppAdapter(Context context, ArrayList<Object> items) {
        // Ad rows come from any AdLoader.Builder items in the same list.
        super(context, items, R.layout.item_app);
    }

    @Override
    protected void bindRow(View row, Object item, int position) {
        // Every non-ad item must be an AdsOfThisCategory, or the cast throws ClassCastException.
        AdsOfThisCategory app = (AdsOfThisCategory) item;
        AppItemBinder.bindAdItem((ImageView) row.findViewById(R.id.ivAppLogo), app.getAppLogo(), app.getAppName(),
                (TextView) row.findViewById(R.id.tvAppName), context);
    }
}
