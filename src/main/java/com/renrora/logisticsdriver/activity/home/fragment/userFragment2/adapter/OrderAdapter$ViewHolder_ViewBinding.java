/*
 * Looks up the views of one order row and stores them in an OrderAdapter.ViewHolder, then releases
 * them again. ButterKnife.bind(this, itemView) in the holder's constructor reaches the constructor
 * here. That constructor finds each of the fifteen view ids in the row view, casts it to its
 * declared type and assigns it to the matching holder field. unbind() drops the holder reference
 * and sets every one of those fields to null. Construction must come first, and unbind() may run
 * only once.
 */
package com.renrora.logisticsdriver.activity.home.fragment.userFragment2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it stays set from construction until unbind(), which also uses it
     * to tell whether unbinding already happened.
     */
    private OrderAdapter.ViewHolder target;

    /**
     * Must run on the main thread with the inflated row as view; each lookup throws, quoting the
     * field name given, if its id is absent or the view has another type, so item_order must
     * contain all fifteen ids.
     */
    @UiThread
    public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View view) {
        this.target = target;

        target.stateImg = Utils.findRequiredViewAsType(
                view,
                R.id.state_img,
                "field 'stateImg'",
                ImageView.class
        );
        target.headImg = Utils.findRequiredViewAsType(
                view,
                R.id.head_img,
                "field 'headImg'",
                ImageView.class
        );
        target.appointImg = Utils.findRequiredViewAsType(
                view,
                R.id.appoint_img,
                "field 'appointImg'",
                ImageView.class
        );
        target.nameTv = Utils.findRequiredViewAsType(
                view,
                R.id.name_tv,
                "field 'nameTv'",
                TextView.class
        );
        target.phone2Tv = Utils.findRequiredViewAsType(
                view,
                R.id.phone2_tv,
                "field 'phone2Tv'",
                TextView.class
        );
        target.orderNumTv = Utils.findRequiredViewAsType(
                view,
                R.id.order_num_tv,
                "field 'orderNumTv'",
                TextView.class
        );
        target.creatTimeTv = Utils.findRequiredViewAsType(
                view,
                R.id.creat_time_tv,
                "field 'creatTimeTv'",
                TextView.class
        );
        // Field and id names differ here: deliverTv comes from deliver_goods_address_tv, so
        // renaming one does not rename the other.
        target.deliverTv = Utils.findRequiredViewAsType(
                view,
                R.id.deliver_goods_address_tv,
                "field 'deliverTv'",
                TextView.class
        );
        target.receiverAddressTv = Utils.findRequiredViewAsType(
                view,
                R.id.receiver_goods_address_tv,
                "field 'receiverAddressTv'",
                TextView.class
        );
        target.weightNameTv = Utils.findRequiredViewAsType(
                view,
                R.id.weight_name_tv,
                "field 'weightNameTv'",
                TextView.class
        );
        target.goodsTypeTv = Utils.findRequiredViewAsType(
                view,
                R.id.goods_type_tv,
                "field 'goodsTypeTv'",
                TextView.class
        );
        // The quoted label only feeds the error message and must match the holder field's
        // spelling, goodesWeightTv, to point at the right field.
        target.goodesWeightTv = Utils.findRequiredViewAsType(
                view,
                R.id.goods_weight_tv,
                "field 'goodesWeightTv'",
                TextView.class
        );
        target.miWeightTv = Utils.findRequiredViewAsType(
                view,
                R.id.min_weight_tv,
                "field 'miWeightTv'",
                TextView.class
        );
        target.priceTv = Utils.findRequiredViewAsType(
                view,
                R.id.price_tv,
                "field 'priceTv'",
                TextView.class
        );
        // rootView is the only LinearLayout; OrderAdapter attaches the row click listener to it.
        target.rootView = Utils.findRequiredViewAsType(
                view,
                R.id.root_view,
                "field 'rootView'",
                LinearLayout.class
        );
    }

    @Override
    public void unbind() {
        OrderAdapter.ViewHolder target = this.target;
        // A second unbind() throws instead of doing nothing, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, reading any of these lateinit fields from Kotlin throws, since they are back
        // to null.
        target.stateImg = null;
        target.headImg = null;
        target.appointImg = null;
        target.nameTv = null;
        target.phone2Tv = null;
        target.orderNumTv = null;
        target.creatTimeTv = null;
        target.deliverTv = null;
        target.receiverAddressTv = null;
        target.weightNameTv = null;
        target.goodsTypeTv = null;
        target.goodesWeightTv = null;
        target.miWeightTv = null;
        target.priceTv = null;
        target.rootView = null;
    }
}
