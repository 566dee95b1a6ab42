/*
 * Binds UpDateDialog's version text, contact text, update button and progress bar, and forwards
 * update-button taps to onViewClicked. The one-argument constructor searches the dialog window's
 * decor view, so the dialog's content must already be set. unbind clears the four fields and the
 * listener, and throws if called twice.
 */
package com.renrora.logisticsdriver.activity.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;
import com.vector.update_app.view.NumberProgressBar;

public final class UpDateDialog_ViewBinding implements Unbinder {
  private UpDateDialog target;

  private View updataTvView;

  @UiThread
  public UpDateDialog_ViewBinding(UpDateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDateDialog_ViewBinding(final UpDateDialog target, View source) {
    this.target = target;

    View view;
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.version_name_tv, "field 'versionNameTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updata_tv, "field 'updataTv' and method 'onViewClicked'");
    target.updataTv = Utils.castView(view, R.id.updata_tv, "field 'updataTv'", TextView.class);
    updataTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mNumberProgressBar is the update library's NumberProgressBar, so the layout's npb view must
    // be that class or castView throws.
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.npb, "field 'mNumberProgressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    UpDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNameTv = null;
    target.contactTv = null;
    target.updataTv = null;
    target.mNumberProgressBar = null;

    // updataTvView is kept only for this step, because target.updataTv was nulled above.
    updataTvView.setOnClickListener(null);
    updataTvView = null;
  }
}
