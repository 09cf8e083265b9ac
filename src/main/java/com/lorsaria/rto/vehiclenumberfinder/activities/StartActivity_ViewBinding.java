/*
 * Binds each view field of StartActivity to the view with the matching id in the source view,
 * throwing if a required view is missing or has another type, and routes clicks on the start
 * button to onViewClicked. unbind reverses this by clearing the target reference and every bound
 * field and detaching the click listener. It may run only once per binding.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.rto.vehiclenumberfinder.R;

import pl.droidsonroids.gif.GifImageView;

public class StartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private StartActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the start button.
   */
  private View startButtonView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.tvtittle = Utils.findRequiredViewAsType(source, R.id.tvtittle, "field 'tvtittle'", AppCompatTextView.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    target.flAds = Utils.findRequiredViewAsType(source, R.id.flAds, "field 'flAds'", FrameLayout.class);
    View view;
    // The start button is first looked up as a plain View, because the same view is both cast into
    // the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tvStartButton, "field 'tvStartButton' and method 'onViewClicked'");
    target.tvStartButton = Utils.castView(view, R.id.tvStartButton, "field 'tvStartButton'", GifImageView.class);
    startButtonView = view;
    // The debouncing listener ignores repeat clicks fired in quick succession, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.addPrivacy = Utils.findRequiredViewAsType(source, R.id.addPrivacy, "field 'addPrivacy'", ImageView.class);
    target.rlPolicy = Utils.findRequiredViewAsType(source, R.id.rlPolicy, "field 'rlPolicy'", RelativeLayout.class);
    target.ivAds1 = Utils.findRequiredViewAsType(source, R.id.ivAds1, "field 'ivAds1'", ImageView.class);
    target.tvAds1 = Utils.findRequiredViewAsType(source, R.id.tvAds1, "field 'tvAds1'", TextView.class);
    target.llAds1 = Utils.findRequiredViewAsType(source, R.id.llAds1, "field 'llAds1'", LinearLayout.class);
    target.ivAds2 = Utils.findRequiredViewAsType(source, R.id.ivAds2, "field 'ivAds2'", ImageView.class);
    target.tvAds2 = Utils.findRequiredViewAsType(source, R.id.tvAds2, "field 'tvAds2'", TextView.class);
    target.llAds2 = Utils.findRequiredViewAsType(source, R.id.llAds2, "field 'llAds2'", LinearLayout.class);
    target.llHorizontal1 = Utils.findRequiredViewAsType(source, R.id.llHorizontal1, "field 'llHorizontal1'", LinearLayout.class);
    target.ivAds3 = Utils.findRequiredViewAsType(source, R.id.ivAds3, "field 'ivAds3'", ImageView.class);
    target.tvAds3 = Utils.findRequiredViewAsType(source, R.id.tvAds3, "field 'tvAds3'", TextView.class);
    target.llAds3 = Utils.findRequiredViewAsType(source, R.id.llAds3, "field 'llAds3'", LinearLayout.class);
    target.ivAds4 = Utils.findRequiredViewAsType(source, R.id.ivAds4, "field 'ivAds4'", ImageView.class);
    target.tvAds4 = Utils.findRequiredViewAsType(source, R.id.tvAds4, "field 'tvAds4'", TextView.class);
    target.llAds4 = Utils.findRequiredViewAsType(source, R.id.llAds4, "field 'llAds4'", LinearLayout.class);
    target.llHorizontal2 = Utils.findRequiredViewAsType(source, R.id.llHorizontal2, "field 'llHorizontal2'", LinearLayout.class);
    target.rlAdLayout = Utils.findRequiredViewAsType(source, R.id.rlAdLayout, "field 'rlAdLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the field lets the views still be nulled through
    // it.
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, StartActivity.adLoad skips its grid rebuild because rlAdLayout
    // is null.
    target.tvtittle = null;
    target.rlToolBar = null;
    target.flAds = null;
    target.tvStartButton = null;
    target.textView = null;
    target.addPrivacy = null;
    target.rlPolicy = null;
    target.ivAds1 = null;
    target.tvAds1 = null;
    target.llAds1 = null;
    target.ivAds2 = null;
    target.tvAds2 = null;
    target.llAds2 = null;
    target.llHorizontal1 = null;
    target.ivAds3 = null;
    target.tvAds3 = null;
    target.llAds3 = null;
    target.ivAds4 = null;
    target.tvAds4 = null;
    target.llAds4 = null;
    target.llHorizontal2 = null;
    target.rlAdLayout = null;

    // Detaches the listener, which captured the activity, so the button no longer refers back to
    // it.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
