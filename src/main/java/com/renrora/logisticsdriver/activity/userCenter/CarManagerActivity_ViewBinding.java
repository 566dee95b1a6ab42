/*
 * Binds CarManagerActivity's back button, right-hand icon, list and no-data layout from a source
 * root. The two buttons get debounced listeners that both forward to onViewClicked, which must
 * branch on the view id. unbind clears the four fields and both listeners, and a second call
 * throws.
 */
package com.renrora.logisticsdriver.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

/**
 * Binds CarManagerActivity's back and menu buttons, its list and the empty-state layout.
 */
public final class CarManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private CarManagerActivity target;

  private View backImgClickView;
  private View rightIvClickView;

  @UiThread
  public CarManagerActivity_ViewBinding(CarManagerActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManagerActivity_ViewBinding(final CarManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not an ImageView throws IllegalStateException with this
    // description.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // right_iv shares onViewClicked with the back button.
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the no-data layout are only assigned; filling the list and showing either one
    // is left to the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarManagerActivity target = this.target;
    // Makes unbind single-use by checking the target that the next line clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.rightIv = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    // Listeners are detached through the saved references, since the activity fields are already
    // null.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    rightIvClickView.setOnClickListener(null);
    rightIvClickView = null;
  }
}
