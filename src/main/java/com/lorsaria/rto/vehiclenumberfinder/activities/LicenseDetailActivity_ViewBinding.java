/*
 * Binds LicenseDetailActivity's toolbar title, toolbar, WebView and app-center icon from a root
 * view by resource id, and unbind later nulls those four fields. Each lookup fails if its view is
 * missing or has another type. unbind throws on a second call because it clears the stored target
 * first.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaria.rto.vehiclenumberfinder.R;

public class LicenseDetailActivity_ViewBinding implements Unbinder {
  private LicenseDetailActivity target;

  @UiThread
  public LicenseDetailActivity_ViewBinding(LicenseDetailActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
    target.wvAll = Utils.findRequiredViewAsType(source, R.id.wvAll, "field 'wvAll'", WebView.class);
    target.ivAppCenter = Utils.findRequiredViewAsType(source, R.id.ivAppCenter, "field 'ivAppCenter'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseDetailActivity target = this.target;
    // The stored target is null after the first unbind, so a repeat call is rejected here and the
    // fields are not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tbMain = null;
    target.wvAll = null;
    target.ivAppCenter = null;
  }
}
