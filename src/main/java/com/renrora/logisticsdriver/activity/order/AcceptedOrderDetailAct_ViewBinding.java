/*
 * Binds the views of AcceptedOrderDetailAct to its layout through ButterKnife. The constructor
 * looks up each view by resource id, stores it in the activity's fields and attaches click
 * listeners, and unbind later undoes both steps. Eight clickable views all forward to the single
 * target.onViewClicked: back image, send-message layout, call-phone layout, shipping and receiving
 * address layouts, logistics number layout, refuse and accept. The activity must therefore tell
 * them apart by the view it receives. Views that carry a listener are also kept in this object's
 * own fields, because unbind still needs them after the activity's fields are nulled. Binding must
 * happen once the layout exists, and unbind may run only once.
 */
package com.renrora.logisticsdriver.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class AcceptedOrderDetailAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it as the guard that rejects a second
   * call.
   */
  private AcceptedOrderDetailAct target;

  /**
   * This field and the seven like it below keep a view that got a click listener, so unbind can
   * detach that listener.
   */
  private View backImgView;

  private View sendMessageLayoutView;

  private View callPhoneLayoutView;

  private View shippingBuildAddressLayoutView;

  private View receivingBuildAddressLayoutView;

  private View logisticsNumLayoutView;

  private View refuseTvView;

  private View acceptTvView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window are found. The
   * content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public AcceptedOrderDetailAct_ViewBinding(AcceptedOrderDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptedOrderDetailAct_ViewBinding(final AcceptedOrderDetailAct target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because the raw view is needed twice: for the listener and
    // for backImgView. findRequiredView throws IllegalStateException quoting this description when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable is posted back to
    // the main thread. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners use findRequiredViewAsType, which does lookup and type check in one
    // call and keeps no extra reference here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.appointIv = Utils.findRequiredViewAsType(source, R.id.appoint_img, "field 'appointIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.orderNum2Tv = Utils.findRequiredViewAsType(source, R.id.order_num2_tv, "field 'orderNum2Tv'", TextView.class);
    // Shares onViewClicked with the back image. The handler receives the clicked view p0, so it
    // can branch on its id.
    view = Utils.findRequiredView(source, R.id.send_message_layout, "field 'sendMessageLayout' and method 'onViewClicked'");
    target.sendMessageLayout = Utils.castView(view, R.id.send_message_layout, "field 'sendMessageLayout'", LinearLayout.class);
    sendMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_layout, "field 'callPhoneLayout' and method 'onViewClicked'");
    target.callPhoneLayout = Utils.castView(view, R.id.call_phone_layout, "field 'callPhoneLayout'", LinearLayout.class);
    callPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is shipping_address_layout but the field is shippingBuildAddressLayout. Renaming
    // either side must keep this mapping in step.
    view = Utils.findRequiredView(source, R.id.shipping_address_layout, "field 'shippingBuildAddressLayout' and method 'onViewClicked'");
    target.shippingBuildAddressLayout = Utils.castView(view, R.id.shipping_address_layout, "field 'shippingBuildAddressLayout'", LinearLayout.class);
    shippingBuildAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shippingBuildAddressTv = Utils.findRequiredViewAsType(source, R.id.shipping_build_address_tv, "field 'shippingBuildAddressTv'", TextView.class);
    target.shippingDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.shipping_detail_address_tv, "field 'shippingDetailAddressTv'", TextView.class);
    // Paired with the shipping row above. The same id-to-field name mismatch applies to
    // receiving_address_layout.
    view = Utils.findRequiredView(source, R.id.receiving_address_layout, "field 'receivingBuildAddressLayout' and method 'onViewClicked'");
    target.receivingBuildAddressLayout = Utils.castView(view, R.id.receiving_address_layout, "field 'receivingBuildAddressLayout'", LinearLayout.class);
    receivingBuildAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.receivingBuildAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_build_address_tv, "field 'receivingBuildAddressTv'", TextView.class);
    target.receivingDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_detail_address_tv, "field 'receivingDetailAddressTv'", TextView.class);
    // order_num_layout feeds the field orderLayout. It gets no listener, unlike logisticsNumLayout
    // below.
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_num_layout, "field 'orderLayout'", LinearLayout.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logistics_num_layout, "field 'logisticsNumLayout' and method 'onViewClicked'");
    target.logisticsNumLayout = Utils.castView(view, R.id.logistics_num_layout, "field 'logisticsNumLayout'", LinearLayout.class);
    logisticsNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logisticsNumTv = Utils.findRequiredViewAsType(source, R.id.logistics_num_tv, "field 'logisticsNumTv'", TextView.class);
    target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_time_layout, "field 'orderTimeLayout'", LinearLayout.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.goodsTypeLayout = Utils.findRequiredViewAsType(source, R.id.goods_type_layout, "field 'goodsTypeLayout'", LinearLayout.class);
    target.goodsTypeTv = Utils.findRequiredViewAsType(source, R.id.goods_type_tv, "field 'goodsTypeTv'", TextView.class);
    target.goodsWeightLayout = Utils.findRequiredViewAsType(source, R.id.goods_weight_layout, "field 'goodsWeightLayout'", LinearLayout.class);
    target.goodsWeightTv = Utils.findRequiredViewAsType(source, R.id.goods_weight_tv, "field 'goodsWeightTv'", TextView.class);
    target.needHideLayout = Utils.findRequiredViewAsType(source, R.id.need_hide_layout, "field 'needHideLayout'", LinearLayout.class);
    target.minWeightLayout = Utils.findRequiredViewAsType(source, R.id.min_weight_layout, "field 'minWeightLayout'", LinearLayout.class);
    target.minWeightTv = Utils.findRequiredViewAsType(source, R.id.min_weight_tv, "field 'minWeightTv'", TextView.class);
    target.transportWeightLayout = Utils.findRequiredViewAsType(source, R.id.transport_weight_layout, "field 'transportWeightLayout'", LinearLayout.class);
    target.transportWeightTv = Utils.findRequiredViewAsType(source, R.id.transport_weight_tv, "field 'transportWeightTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.remakeTipsTv = Utils.findRequiredViewAsType(source, R.id.remake_tips_tv, "field 'remakeTipsTv'", TextView.class);
    target.remakeTv = Utils.findRequiredViewAsType(source, R.id.remake_tv, "field 'remakeTv'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.total_price_layout, "field 'totalPriceLayout'", LinearLayout.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    // Refuse and accept route to the same onViewClicked, so accidental double taps on either are
    // debounced like the others.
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
    // The last two bindings are plain lookups. bottomLayout and orderStateImg are only read and
    // shown, not clicked, from this class's point of view.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.orderStateImg = Utils.findRequiredViewAsType(source, R.id.order_state_img, "field 'orderStateImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // this.target is copied to a local and nulled before any field is touched. A second unbind
    // call then hits the null check and throws instead of clearing twice.
    AcceptedOrderDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared, so the activity holds no view references after
    // unbind.
    target.backImg = null;
    target.titleTv = null;
    target.headImg = null;
    target.appointIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.orderNum2Tv = null;
    target.sendMessageLayout = null;
    target.callPhoneLayout = null;
    target.shippingBuildAddressLayout = null;
    target.shippingBuildAddressTv = null;
    target.shippingDetailAddressTv = null;
    target.receivingBuildAddressLayout = null;
    target.receivingBuildAddressTv = null;
    target.receivingDetailAddressTv = null;
    target.orderLayout = null;
    target.orderNumTv = null;
    target.logisticsNumLayout = null;
    target.logisticsNumTv = null;
    target.orderTimeLayout = null;
    target.orderTimeTv = null;
    target.goodsTypeLayout = null;
    target.goodsTypeTv = null;
    target.goodsWeightLayout = null;
    target.goodsWeightTv = null;
    target.needHideLayout = null;
    target.minWeightLayout = null;
    target.minWeightTv = null;
    target.transportWeightLayout = null;
    target.transportWeightTv = null;
    target.priceLayout = null;
    target.priceTv = null;
    target.remakeTipsTv = null;
    target.remakeTv = null;
    target.totalPriceLayout = null;
    target.totalPriceTv = null;
    target.refuseTv = null;
    target.acceptTv = null;
    target.bottomLayout = null;
    target.orderStateImg = null;

    // Listeners are removed because each anonymous listener captures the final target. Leaving
    // them on the views would keep the activity reachable from its views.
    backImgView.setOnClickListener(null);
    backImgView = null;
    sendMessageLayoutView.setOnClickListener(null);
    sendMessageLayoutView = null;
    callPhoneLayoutView.setOnClickListener(null);
    callPhoneLayoutView = null;
    shippingBuildAddressLayoutView.setOnClickListener(null);
    shippingBuildAddressLayoutView = null;
    receivingBuildAddressLayoutView.setOnClickListener(null);
    receivingBuildAddressLayoutView = null;
    logisticsNumLayoutView.setOnClickListener(null);
    logisticsNumLayoutView = null;
    refuseTvView.setOnClickListener(null);
    refuseTvView = null;
    acceptTvView.setOnClickListener(null);
    acceptTvView = null;
  }
}
