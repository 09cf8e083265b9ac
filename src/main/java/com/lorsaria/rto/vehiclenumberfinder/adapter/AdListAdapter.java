/*
 * Decides the row type per item. An AdLoader.Builder gets the shared item_ad layout and starts a
 * native content ad load on every bind; any other item is inflated from the subclass's rowLayout
 * and passed to bindRow. The list is held by reference, so changes should go through updateItems
 * to redraw.
 */
package com.lorsaria.rto.vehiclenumberfinder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.utils.ActivityUtils;

import java.util.ArrayList;

/**
 * A list of data rows mixed with AdLoader.Builder items. Each Builder item is an ad row that
 * loads a native ad and stays empty until one is filled; subclasses bind the data rows.
 */
public abstract class AdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ROW = 0;
    private static final int TYPE_AD = 1;

    protected final Context context;
    private final int rowLayout;
    /**
     * The list exactly as given, not a copy; the positions passed to bindRow index it, ad items
     * included.
     */
    private ArrayList<Object> items;

    AdListAdapter(Context context, ArrayList<Object> items, int rowLayout) {
        this.context = context;
        this.items = items;
        this.rowLayout = rowLayout;
    }

    public void updateItems(ArrayList<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    protected abstract void bindRow(View row, Object item, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof AdLoader.Builder ? TYPE_AD : TYPE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the ad layout must be a NativeContentAdView, because onBindViewHolder casts
        // itemView to it.
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_AD ? R.layout.item_ad : rowLayout, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; rows find their
        // views by id on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof AdLoader.Builder) {
            // A recycled ad row starts a fresh load with the same Builder each time it is bound.
            loadAd((AdLoader.Builder) item, (NativeContentAdView) holder.itemView);
        } else {
            bindRow(holder.itemView, item, position);
        }
    }

    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    protected static void setText(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    private void loadAd(AdLoader.Builder builder, final NativeContentAdView adView) {
        builder.forContentAd(ad -> {
            adView.setHeadlineView(adView.findViewById(R.id.tvAdHeadline));
            adView.setBodyView(adView.findViewById(R.id.tvAdBody));
            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            ((TextView) adView.getBodyView()).setText(ad.getBody());
            // The headline and body views are registered before setNativeAd, so the ad knows which
            // views show its assets; llAdContent becomes visible only once an ad arrives.
            adView.setNativeAd(ad);
            adView.findViewById(R.id.llAdContent).setVisibility(View.VISIBLE);
        }).build().loadAd(ActivityUtils.adRequest(context));
    }
}
