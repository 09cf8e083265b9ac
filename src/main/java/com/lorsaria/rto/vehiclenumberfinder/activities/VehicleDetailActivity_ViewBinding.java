/*
 * Binds VehicleDetailActivity's views to its fields and wires its back and share icons to
 * onViewClicked. The constructor finds each required view by id, casts it into the matching
 * activity field, and attaches a DebouncingOnClickListener to the two icons. Those two views are
 * also kept in fields of this class so unbind can detach their listeners after nulling the
 * activity's fields. Like every Unbinder here, the binding works once and throws on a second
 * unbind.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.rto.vehiclenumberfinder.R;

import pl.droidsonroids.gif.GifImageView;

public class VehicleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VehicleDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener; ivShareView serves the same purpose.
   */
  private View ivBackView;

  private View ivShareView;

  @UiThread
  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener in addition to, or instead of, a field.
    View view;
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.tvRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tvRegistrationNumber, "field 'tvRegistrationNumber'", AppCompatTextView.class);
    // Looked up uncast first because the raw view receives the listener. castView then checks the
    // type for the field, and the message names both the field and the method in case of failure.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. It passes the clicked view
    // along so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cvOwnerName = Utils.findRequiredViewAsType(source, R.id.cvOwnerName, "field 'cvOwnerName'", CardView.class);
    target.tvOwnerNameTitle = Utils.findRequiredViewAsType(source, R.id.tvOwnerNameTitle, "field 'tvOwnerNameTitle'", AppCompatTextView.class);
    target.tvMaker = Utils.findRequiredViewAsType(source, R.id.tvMaker, "field 'tvMaker'", AppCompatTextView.class);
    target.cvMaker = Utils.findRequiredViewAsType(source, R.id.cvMaker, "field 'cvMaker'", CardView.class);
    target.tvInsuredUpto = Utils.findRequiredViewAsType(source, R.id.tvInsuredUpto, "field 'tvInsuredUpto'", AppCompatTextView.class);
    target.cvVehicleInsured = Utils.findRequiredViewAsType(source, R.id.cvVehicleInsured, "field 'cvVehicleInsured'", CardView.class);
    target.tvRegistrationDate = Utils.findRequiredViewAsType(source, R.id.tvRegistrationDate, "field 'tvRegistrationDate'", AppCompatTextView.class);
    target.cvRegisterDate = Utils.findRequiredViewAsType(source, R.id.cvRegisterDate, "field 'cvRegisterDate'", CardView.class);
    target.tvFuelType = Utils.findRequiredViewAsType(source, R.id.tvFuelType, "field 'tvFuelType'", AppCompatTextView.class);
    target.cvFuelType = Utils.findRequiredViewAsType(source, R.id.cvFuelType, "field 'cvFuelType'", CardView.class);
    target.tvVehicleClass = Utils.findRequiredViewAsType(source, R.id.tvVehicleClass, "field 'tvVehicleClass'", AppCompatTextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tvOwnerName, "field 'tvOwnerName'", AppCompatTextView.class);
    target.cvVehicleClass = Utils.findRequiredViewAsType(source, R.id.cvVehicleClass, "field 'cvVehicleClass'", CardView.class);
    target.tvEngineNumber = Utils.findRequiredViewAsType(source, R.id.tvEngineNumber, "field 'tvEngineNumber'", AppCompatTextView.class);
    target.cvEngineNumber = Utils.findRequiredViewAsType(source, R.id.cvEngineNumber, "field 'cvEngineNumber'", CardView.class);
    target.tvChassisNumber = Utils.findRequiredViewAsType(source, R.id.tvChassisNumber, "field 'tvChassisNumber'", AppCompatTextView.class);
    target.cvChassisNumber = Utils.findRequiredViewAsType(source, R.id.cvChassisNumber, "field 'cvChassisNumber'", CardView.class);
    target.tvRegistrationAuthority = Utils.findRequiredViewAsType(source, R.id.tvRegistrationAuthority, "field 'tvRegistrationAuthority'", AppCompatTextView.class);
    target.cvRegisterationAuthority = Utils.findRequiredViewAsType(source, R.id.cvRegisterationAuthority, "field 'cvRegisterationAuthority'", CardView.class);
    target.ivgif = Utils.findRequiredViewAsType(source, R.id.ivgif, "field 'ivgif'", GifImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", AppCompatTextView.class);
    target.tvMsgError = Utils.findRequiredViewAsType(source, R.id.tvMsgError, "field 'tvMsgError'", AppCompatTextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.nsvBottom = Utils.findRequiredViewAsType(source, R.id.nsvBottom, "field 'nsvBottom'", NestedScrollView.class);
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.llTop1, "field 'llTop1'", LinearLayout.class);
    // ivShare has no field in the activity, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailActivity target = this.target;
    // Clearing target first means a second call throws here instead of touching already-released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from this layout.
    target.ivTop = null;
    target.tvRegistrationNumber = null;
    target.ivBack = null;
    target.cvOwnerName = null;
    target.tvOwnerNameTitle = null;
    target.tvMaker = null;
    target.cvMaker = null;
    target.tvInsuredUpto = null;
    target.cvVehicleInsured = null;
    target.tvRegistrationDate = null;
    target.cvRegisterDate = null;
    target.tvFuelType = null;
    target.cvFuelType = null;
    target.tvVehicleClass = null;
    target.tvOwnerName = null;
    target.cvVehicleClass = null;
    target.tvEngineNumber = null;
    target.cvEngineNumber = null;
    target.tvChassisNumber = null;
    target.cvChassisNumber = null;
    target.tvRegistrationAuthority = null;
    target.cvRegisterationAuthority = null;
    target.ivgif = null;
    target.tvMsg = null;
    target.tvMsgError = null;
    target.rlLoading = null;
    target.nsvBottom = null;
    target.llTop1 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
