/*
 * Binds an OrderQRCodeAct's views from a source root and sends back and save clicks, debounced, to
 * onViewClikced. The activity must tell the two apart by view id. Every other view, including the
 * QR image, toolbar and cut-out container, is only assigned to the activity for it to fill or use.
 * unbind clears all ten fields and detaches both listeners, and a second call throws.
 */
package com.renrora.logisticsdriver.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

/**
 * Binds the views of an OrderQRCodeAct and routes the back and save clicks to onViewClikced(View).
 */
public final class OrderQRCodeAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its nulling is what makes a repeated unbind fail.
   */
  private OrderQRCodeAct target;

  private View backImgView;

  private View saveTvView;

  @UiThread
  public OrderQRCodeAct_ViewBinding(OrderQRCodeAct target) {
    // Looks views up from the decor view, which works only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQRCodeAct_ViewBinding(final OrderQRCodeAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not an ImageView throws IllegalStateException now, with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClikced'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikced(p0);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.licenseTv = Utils.findRequiredViewAsType(source, R.id.license_tv, "field 'licenseTv'", TextView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
    // The save button shares onViewClikced with the back button.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClikced'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikced(p0);
      }
    });
    // The toolbar and the cut-out view are cast to RelativeLayout and ConstraintLayout; if the
    // layout uses another class for either, binding fails at this step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.cutOutView = Utils.findRequiredViewAsType(source, R.id.cut_out_view, "field 'cutOutView'", ConstraintLayout.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderQRCodeAct target = this.target;
    // This guard makes unbind single-use, because target is cleared just after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.headImg = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.licenseTv = null;
    target.qrCodeImg = null;
    target.saveTv = null;
    target.toolbar = null;
    target.cutOutView = null;
    target.orderTv = null;

    // The saved view references are used here because the activity fields were nulled above.
    backImgView.setOnClickListener(null);
    backImgView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
