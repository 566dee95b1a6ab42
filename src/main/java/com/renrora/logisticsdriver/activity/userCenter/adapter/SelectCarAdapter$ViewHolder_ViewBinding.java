/*
 * Connects the eight view fields of a SelectCarAdapter row holder to the views inside its inflated
 * row, and clears them again on unbind. The constructor looks up each view by id under the source
 * view. unbind nulls the same fields and works only once.
 */
package com.renrora.logisticsdriver.activity.userCenter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class SelectCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SelectCarAdapter.ViewHolder target;

  @UiThread
  public SelectCarAdapter$ViewHolder_ViewBinding(SelectCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the quoted field if the id is missing under
    // source or the view has a different type.
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.carNumTv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'carNumTv'", TextView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    target.axleNumTv = Utils.findRequiredViewAsType(source, R.id.axle_num_tv, "field 'axleNumTv'", TextView.class);
    target.carWeightTv = Utils.findRequiredViewAsType(source, R.id.car_weight_tv, "field 'carWeightTv'", TextView.class);
    target.carSizeTv = Utils.findRequiredViewAsType(source, R.id.car_size_tv, "field 'carSizeTv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectCarAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.carImg = null;
    target.carNumTv = null;
    target.carTypeTv = null;
    target.axleNumTv = null;
    target.carWeightTv = null;
    target.carSizeTv = null;
    target.checkBox = null;
    target.rootView = null;
  }
}
