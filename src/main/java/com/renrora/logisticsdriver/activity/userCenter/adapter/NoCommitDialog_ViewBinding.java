/*
 * Looks up the dialog's cancel and tip text views in a given root view, stores them in the
 * dialog's fields and sends cancel taps to the dialog's onViewClicked(View); unbind() undoes all
 * of it. The constructor must run on the UI thread after the views exist, and unbind() may be
 * called only once.
 */
package com.renrora.logisticsdriver.activity.userCenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

/**
 * Binds NoCommitDialog's tip text and its cancel button.
 */
public final class NoCommitDialog_ViewBinding implements Unbinder {
  private NoCommitDialog target;

  /**
   * Kept so unbind() can still detach the listener after the dialog's own field has been cleared.
   */
  private View cancelTvClickView;

  @UiThread
  public NoCommitDialog_ViewBinding(final NoCommitDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoCommitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.tipsTv = null;

    cancelTvClickView.setOnClickListener(null);
    cancelTvClickView = null;
  }
}
