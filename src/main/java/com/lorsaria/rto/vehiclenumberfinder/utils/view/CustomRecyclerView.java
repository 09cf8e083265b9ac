/*
 * Keeps a vertical list and its empty view in step. An observer registered on the current adapter
 * decides, after each data change, whether to show the list or the empty view. setAdapter moves
 * the observer from the old adapter to the new one. setAdapter and setEmptyView both refresh at
 * once, so they can be called in either order. setEmptyMessage needs setEmptyView to have run
 * first, with an empty view that holds the title, loader and image ids.
 */
package com.lorsaria.rto.vehiclenumberfinder.utils.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorsaria.rto.vehiclenumberfinder.R;

/**
 * A vertical list that shows its empty view, with a message, while its adapter has no items.
 */
public class CustomRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only full changes, inserts and removes trigger a refresh. The other callbacks, such as moves
     * and item-range changes, leave the item count as it was.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every instance gets a vertical linear layout, so layouts do not need to set a layout
        // manager.
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops the old adapter from toggling these views after it has been
        // replaced.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Refreshes at once, because swapping adapters sends no data-change callback of its own.
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * Sets the empty view's message; showLoader shows its progress bar instead of its image.
     */
    public void setEmptyMessage(String message, boolean showLoader) {
        ((TextView) emptyView.findViewById(R.id.tvEmptyTitle)).setText(message);
        // The loader and the image are always opposite: a loading message shows the progress bar,
        // and a final message shows the image.
        emptyView.findViewById(R.id.pbLoader).setVisibility(showLoader ? VISIBLE : GONE);
        emptyView.findViewById(R.id.ivEmptyImage).setVisibility(showLoader ? GONE : VISIBLE);
    }

    private void updateEmptyView() {
        // Until both an empty view and an adapter are set, visibility stays as the layout defines
        // it.
        if (emptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            // The list and the empty view are always opposite. For example, 0 items shows the
            // empty view and hides the list; 3 items does the reverse.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
