/*
 * Binds the QR-code screen: it finds the back button, avatar, name, phone and QR image views under
 * a root and stores them in the activity's fields. Only the back button gets a listener, which
 * forwards taps to onViewClicked. unbind clears those fields and detaches that single listener,
 * and it may be called only once.
 */
package com.renrora.logisticsdriver.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class QRCodeAct_ViewBinding implements Unbinder {
  private QRCodeAct target;

  private View backImgClickView;

  @UiThread
  public QRCodeAct_ViewBinding(QRCodeAct target) {
    // Searches from the decor view, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeAct_ViewBinding(final QRCodeAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // The debounced listener drops a repeat tap that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are only looked up and type-checked. A missing id or wrong widget type
    // throws IllegalStateException.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRCodeAct target = this.target;
    // Calling unbind twice throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.headImg = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.qrCodeImg = null;

    // Removing the listener drops the captured activity reference held by the back button.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
