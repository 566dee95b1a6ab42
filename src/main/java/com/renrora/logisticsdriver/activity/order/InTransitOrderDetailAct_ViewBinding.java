/*
 * Binds the in-transit order detail screen's views into the fields of an InTransitOrderDetailAct,
 * using ButterKnife's Utils lookups. It also wires six clickable views to the activity's single
 * onViewClicked handler. A caller builds one instance, which fills every field at once, and later
 * calls unbind to reverse it. The six View fields hold the clickable views only so unbind can
 * detach their listeners. The target field doubles as a used-once flag, so unbind may run only
 * once per instance, and all calls belong on the UI thread.
 */
package com.renrora.logisticsdriver.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renrora.logisticsdriver.R;

public final class InTransitOrderDetailAct_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; null here means the bindings were
     * already cleared.
     */
    private InTransitOrderDetailAct target;

    /**
     * Kept apart from the target's own fields because unbind nulls those first and still needs
     * these references to remove the click listeners.
     */
    private View backImgView;
    private View commitTvView;
    private View sendMessageLayoutView;
    private View callPhoneLayoutView;
    private View logisticsNumberLayoutView;
    private View navigationTvView;

    /**
     * The one-argument form searches the whole window from its decor view, so the activity's
     * content layout must already be set or the first required lookup throws.
     */
    @UiThread
    public InTransitOrderDetailAct_ViewBinding(InTransitOrderDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the quoted field when the id is
     * absent from source, and castView throws when the view has another type, so dropping or
     * retyping any of these ids in the layout fails here at bind time rather than later as a null
     * field.
     */
    @UiThread
    public InTransitOrderDetailAct_ViewBinding(final InTransitOrderDetailAct target, View source) {
        this.target = target;

        View view;
        // Clickable views are found as a plain View first so the same reference can be cast for
        // the field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        // The debouncing listener ignores taps that land before it re-enables itself on the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views route here with the clicked view as argument, so
                // onViewClicked has to tell them apart itself, for example by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        commitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a handler use findRequiredViewAsType, which does the lookup and the type
        // cast in one call and needs no stored View reference.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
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
        // The layout id order_num_layout fills the field orderLayout; the id and the field name
        // differ, so both sides must be kept in step when either is renamed.
        target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_num_layout, "field 'orderLayout'", LinearLayout.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.logistics_number_layout, "field 'logisticsNumberLayout' and method 'onViewClicked'");
        target.logisticsNumberLayout = Utils.castView(view, R.id.logistics_number_layout, "field 'logisticsNumberLayout'", LinearLayout.class);
        logisticsNumberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.logisticsNumberTv = Utils.findRequiredViewAsType(source, R.id.logistics_number_tv, "field 'logisticsNumberTv'", TextView.class);
        target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_time_layout, "field 'orderTimeLayout'", LinearLayout.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
        target.goodsTypeLayout = Utils.findRequiredViewAsType(source, R.id.goods_type_layout, "field 'goodsTypeLayout'", LinearLayout.class);
        target.goodsTypeTv = Utils.findRequiredViewAsType(source, R.id.goods_type_tv, "field 'goodsTypeTv'", TextView.class);
        target.goodsWeightLayout = Utils.findRequiredViewAsType(source, R.id.goods_weight_layout, "field 'goodsWeightLayout'", LinearLayout.class);
        target.goodsWeightTv = Utils.findRequiredViewAsType(source, R.id.goods_weight_tv, "field 'goodsWeightTv'", TextView.class);
        target.needHideLayout = Utils.findRequiredViewAsType(source, R.id.need_hide_layout, "field 'needHideLayout'", LinearLayout.class);
        target.totalWeightTv = Utils.findRequiredViewAsType(source, R.id.total_weight_tv, "field 'totalWeightTv'", TextView.class);
        target.minWeightLayout = Utils.findRequiredViewAsType(source, R.id.min_weight_layout, "field 'minWeightLayout'", LinearLayout.class);
        target.minWeightTv = Utils.findRequiredViewAsType(source, R.id.min_weight_tv, "field 'minWeightTv'", TextView.class);
        target.transportWeightLayout = Utils.findRequiredViewAsType(source, R.id.transport_weight_layout, "field 'transportWeightLayout'", LinearLayout.class);
        target.transportWeightTv = Utils.findRequiredViewAsType(source, R.id.transport_weight_tv, "field 'transportWeightTv'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.remakeTipsTv = Utils.findRequiredViewAsType(source, R.id.remake_tips_tv, "field 'remakeTipsTv'", TextView.class);
        target.remakeTv = Utils.findRequiredViewAsType(source, R.id.remake_tv, "field 'remakeTv'", TextView.class);
        // navigationTv is both a field and a click source, so it goes through the same find, cast,
        // store and listen steps as the other five.
        view = Utils.findRequiredView(source, R.id.navigation_tv, "field 'navigationTv' and method 'onViewClicked'");
        target.navigationTv = Utils.castView(view, R.id.navigation_tv, "field 'navigationTv'", TextView.class);
        navigationTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before clearing anything makes a second
        // unbind hit the null check and throw instead of clearing again.
        InTransitOrderDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing drops the activity's references to its views after unbind; the order of these
        // assignments among themselves does not matter.
        target.backImg = null;
        target.commitTv = null;
        target.mMapView = null;
        target.headImg = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.sendMessageLayout = null;
        target.callPhoneLayout = null;
        target.orderLayout = null;
        target.orderNumTv = null;
        target.logisticsNumberLayout = null;
        target.logisticsNumberTv = null;
        target.orderTimeLayout = null;
        target.orderTimeTv = null;
        target.goodsTypeLayout = null;
        target.goodsTypeTv = null;
        target.goodsWeightLayout = null;
        target.goodsWeightTv = null;
        target.needHideLayout = null;
        target.totalWeightTv = null;
        target.minWeightLayout = null;
        target.minWeightTv = null;
        target.transportWeightLayout = null;
        target.transportWeightTv = null;
        target.priceLayout = null;
        target.priceTv = null;
        target.remakeTipsTv = null;
        target.remakeTv = null;
        target.navigationTv = null;
        target.bottomLayout = null;
        target.nestedScrollView = null;

        // Each anonymous listener captures the final target, so listeners left on the views would
        // keep the activity reachable through them; the stored views still exist here even though
        // the target's fields are already null.
        backImgView.setOnClickListener(null);
        backImgView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
        sendMessageLayoutView.setOnClickListener(null);
        sendMessageLayoutView = null;
        callPhoneLayoutView.setOnClickListener(null);
        callPhoneLayoutView = null;
        logisticsNumberLayoutView.setOnClickListener(null);
        logisticsNumberLayoutView = null;
        navigationTvView.setOnClickListener(null);
        navigationTvView = null;
    }
}
