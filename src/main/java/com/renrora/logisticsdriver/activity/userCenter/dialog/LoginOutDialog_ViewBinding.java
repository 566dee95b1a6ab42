/*
 * Wires LoginOutDialog's cancel and commit text views, found under a root view, into its fields
 * and routes taps on both to the one onViewClick(View), which must tell them apart by the view it
 * receives. The one-argument constructor uses the dialog window's decor view as that root, so the
 * dialog's content must already be set. unbind() clears the fields and listeners and throws if
 * called a second time.
 */
package com.renrora.logisticsdriver.activity.userCenter.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

/**
 * Binds LoginOutDialog's two buttons to onViewClick(View).
 */
public final class LoginOutDialog_ViewBinding implements Unbinder {
  private LoginOutDialog target;

  private View cancleTvClickView;
  private View commitTvClickView;

  @UiThread
  public LoginOutDialog_ViewBinding(LoginOutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOutDialog_ViewBinding(final LoginOutDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes findRequiredView or castView throw, with the
    // field name in the message.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancleTv' and method 'onViewClick'");
    target.cancleTv = Utils.castView(view, R.id.cancel_tv, "field 'cancleTv'", TextView.class);
    cancleTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClick'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginOutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancleTv = null;
    target.commitTv = null;

    cancleTvClickView.setOnClickListener(null);
    cancleTvClickView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
  }
}
