/*
 * Wires the eight view fields of a car-list row holder to the views in its inflated layout, and
 * releases them again. The constructor looks up each id under source and casts the view to the
 * field's declared type. A missing id or a wrong view type fails right there, with the quoted
 * field name in the error. unbind drops the holder reference before nulling every field, so a
 * second call finds target null and throws.
 */
package com.renrora.logisticsdriver.activity.userCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

// ButterKnife finds this binding by the name "<holder class name>_ViewBinding".
public final class CarManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks that the bindings are gone.
     */
    private CarManagerAdapter.ViewHolder target;

    @UiThread
    public CarManagerAdapter$ViewHolder_ViewBinding(CarManagerAdapter.ViewHolder target, View source) {
        this.target = target;
        target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
        target.carNumTv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'carNumTv'", TextView.class);
        target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
        target.axleNumTv = Utils.findRequiredViewAsType(source, R.id.axle_num_tv, "field 'axleNumTv'", TextView.class);
        target.carWeightTv = Utils.findRequiredViewAsType(source, R.id.car_weight_tv, "field 'carWeightTv'", TextView.class);
        target.carSizeTv = Utils.findRequiredViewAsType(source, R.id.car_size_tv, "field 'carSizeTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CarManagerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the null check above guards every later call.
        this.target = null;

        target.carImg = null;
        target.carNumTv = null;
        target.carTypeTv = null;
        target.axleNumTv = null;
        target.carWeightTv = null;
        target.carSizeTv = null;
        target.rightIv = null;
        target.rootView = null;
    }
}
