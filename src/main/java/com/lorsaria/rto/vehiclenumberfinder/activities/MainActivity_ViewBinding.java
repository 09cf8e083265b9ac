/*
 * Connects MainActivity to its inflated layout. The constructor looks up fifteen views by id and
 * stores each in the matching activity field. It also attaches click listeners to six of those
 * views, and unbind later undoes both steps. Clicks on ivEnd and ivAppCenter are forwarded to
 * onViewClicked. Clicks on ivSearch, cvPenalty, cvRto and ivHistory go to onClicked, so the
 * activity tells them apart by the clicked view. The six clickable views are also kept in private
 * fields here, which lets unbind detach their listeners after the activity's fields have been
 * nulled.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.utils.view.TypeWriter;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks bindings that are already cleared.
     */
    private MainActivity target;

    /**
     * Private copies of the six clickable views. unbind nulls the activity's own fields first, so
     * the listeners are removed through these copies.
     */
    private View ivEndView;
    private View ivAppCenterView;
    private View ivSearchView;
    private View cvPenaltyView;
    private View cvRtoView;
    private View ivHistoryView;

    /**
     * Must run on the UI thread. Each required lookup throws an exception naming the quoted field
     * and method when the id is missing from source or the view has another type, so a layout
     * mismatch shows up at bind time.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        // One lookup serves both the field and the listener. The view is fetched untyped, cast
        // separately and remembered in ivEndView.
        View view = Utils.findRequiredView(source, R.id.ivEnd, "field 'ivEnd' and method 'onViewClicked'");
        target.ivEnd = Utils.castView(view, R.id.ivEnd, "field 'ivEnd'", AppCompatImageView.class);
        ivEndView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        // The local view variable is reused for each clickable view; its earlier value is already
        // saved in ivEndView.
        view = Utils.findRequiredView(source, R.id.ivAppCenter, "field 'ivAppCenter' and method 'onViewClicked'");
        target.ivAppCenter = Utils.castView(view, R.id.ivAppCenter, "field 'ivAppCenter'", AppCompatImageView.class);
        ivAppCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.givAnimation = Utils.findRequiredViewAsType(source, R.id.givAnimation, "field 'givAnimation'", GifImageView.class);
        // From here on, clickable views route to onClicked instead of onViewClicked.
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClicked'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvPenalty, "field 'cvPenalty' and method 'onClicked'");
        target.cvPenalty = Utils.castView(view, R.id.cvPenalty, "field 'cvPenalty'", CardView.class);
        cvPenaltyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvRto, "field 'cvRto' and method 'onClicked'");
        target.cvRto = Utils.castView(view, R.id.cvRto, "field 'cvRto'", CardView.class);
        cvRtoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.edtReg1 = Utils.findRequiredViewAsType(source, R.id.edtReg1, "field 'edtReg1'", AppCompatEditText.class);
        target.edtReg2 = Utils.findRequiredViewAsType(source, R.id.edtReg2, "field 'edtReg2'", AppCompatEditText.class);
        target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cvSearch, "field 'cvSearch'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TypeWriter.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ivHistory, "field 'ivHistory' and method 'onClicked'");
        target.ivHistory = Utils.castView(view, R.id.ivHistory, "field 'ivHistory'", AppCompatImageView.class);
        ivHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched, so the guard above trips on any later call.
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivEnd = null;
        target.tbMain = null;
        target.rlAds = null;
        target.ivAppCenter = null;
        target.givAnimation = null;
        target.ivSearch = null;
        target.cvPenalty = null;
        target.cvRto = null;
        target.edtReg1 = null;
        target.edtReg2 = null;
        target.cvSearch = null;
        target.tvTitle = null;
        target.tvMsg = null;
        target.ivHistory = null;

        // Removing each listener drops the anonymous listener objects, which hold the activity,
        // before the stored view references are released.
        ivEndView.setOnClickListener(null);
        ivEndView = null;
        ivAppCenterView.setOnClickListener(null);
        ivAppCenterView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        cvPenaltyView.setOnClickListener(null);
        cvPenaltyView = null;
        cvRtoView.setOnClickListener(null);
        cvRtoView = null;
        ivHistoryView.setOnClickListener(null);
        ivHistoryView = null;
    }
}
