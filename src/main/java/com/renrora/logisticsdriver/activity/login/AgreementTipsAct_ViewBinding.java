/*
 * Binds AgreementTipsAct's title text, back icon and web view container to views in its window,
 * and sends back-icon taps to the activity's onClick through a debounced listener. unbind nulls
 * the three fields, detaches the listener, and may be called only once.
 */
package com.renrora.logisticsdriver.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class AgreementTipsAct_ViewBinding implements Unbinder {
  private AgreementTipsAct target;

  private View backImgClickView;

  @UiThread
  public AgreementTipsAct_ViewBinding(AgreementTipsAct target) {
    // Searches the decor view, so the activity's layout has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementTipsAct_ViewBinding(final AgreementTipsAct target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // Debounced: a repeat tap that comes before the main thread's posted re-enable is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.web_view_layout, "field 'webViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgreementTipsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backImg = null;
    target.webViewLayout = null;

    // The listener is removed through backImgClickView because target.backImg has just been set to
    // null.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
