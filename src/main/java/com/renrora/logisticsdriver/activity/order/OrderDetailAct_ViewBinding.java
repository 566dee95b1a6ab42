/*
 * Wires an OrderDetailAct to its layout. The constructor finds each required view under the source
 * root, stores it in the activity's fields and gives the back, refuse and accept views debounced
 * click listeners. All three listeners forward to onViewClicked, so that method must tell them
 * apart by id. unbind reverses the binding: it clears the activity's fields and removes the three
 * listeners, and it may run only once per binding. The binding keeps its own references to the
 * clickable views so it can still detach their listeners after the activity fields are nulled.
 */
package com.renrora.logisticsdriver.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

/**
 * Binds the views of an OrderDetailAct and routes the back, refuse and accept clicks to
 * onViewClicked(View).
 */
public final class OrderDetailAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private OrderDetailAct target;

  /**
   * Kept apart from target.backImg so that unbind can still reach the view and remove its listener
   * after the activity field has been nulled.
   */
  private View backImgView;

  private View refuseTvView;

  private View acceptTvView;

  @UiThread
  public OrderDetailAct_ViewBinding(OrderDetailAct target) {
    // The window's decor view is the search root, so the activity must already have its content
    // view set; otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailAct_ViewBinding(final OrderDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent, and castView throws if the view is not an ImageView. A layout change therefore fails
    // here at bind time instead of showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released, so a double tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display-only views get no listener; they are only assigned so the activity can fill
    // them in.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.shippingBuildAddressTv = Utils.findRequiredViewAsType(source, R.id.shipping_build_address_tv, "field 'shippingBuildAddressTv'", TextView.class);
    target.shippingDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.shipping_detail_address_tv, "field 'shippingDetailAddressTv'", TextView.class);
    target.receivingBuildAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_build_address_tv, "field 'receivingBuildAddressTv'", TextView.class);
    target.receivingDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_detail_address_tv, "field 'receivingDetailAddressTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.goodsTypeTv = Utils.findRequiredViewAsType(source, R.id.goods_type_tv, "field 'goodsTypeTv'", TextView.class);
    target.goodsWeightTv = Utils.findRequiredViewAsType(source, R.id.goods_weight_tv, "field 'goodsWeightTv'", TextView.class);
    target.minWeightTv = Utils.findRequiredViewAsType(source, R.id.min_weight_tv, "field 'minWeightTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.remakeTv = Utils.findRequiredViewAsType(source, R.id.remake_tv, "field 'remakeTv'", TextView.class);
    // Refuse and accept share onViewClicked with the back button, so the handler has to branch on
    // p0's id.
    view = Utils.findRequiredView(source, R.id.refuse_tv, "field 'refuseTv' and method 'onViewClicked'");
    target.refuseTv = Utils.castView(view, R.id.refuse_tv, "field 'refuseTv'", TextView.class);
    refuseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_tv, "field 'acceptTv' and method 'onViewClicked'");
    target.acceptTv = Utils.castView(view, R.id.accept_tv, "field 'acceptTv'", TextView.class);
    acceptTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailAct target = this.target;
    // A second unbind call reaches this throw, because the first call cleared this.target on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.shippingBuildAddressTv = null;
    target.shippingDetailAddressTv = null;
    target.receivingBuildAddressTv = null;
    target.receivingDetailAddressTv = null;
    target.orderNumTv = null;
    target.orderTimeTv = null;
    target.goodsTypeTv = null;
    target.goodsWeightTv = null;
    target.minWeightTv = null;
    target.priceTv = null;
    target.remakeTv = null;
    target.refuseTv = null;
    target.acceptTv = null;

    // The listeners are removed through the saved references, because the matching target fields
    // were already nulled above.
    backImgView.setOnClickListener(null);
    backImgView = null;
    refuseTvView.setOnClickListener(null);
    refuseTvView = null;
    acceptTvView.setOnClickListener(null);
    acceptTvView = null;
  }
}
