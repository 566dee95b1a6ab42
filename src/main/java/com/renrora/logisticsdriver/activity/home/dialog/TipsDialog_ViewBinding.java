/*
 * Binds TipsDialog's tips text and its cancel and commit buttons to the given view tree,
 * forwarding both button taps to onViewClicked through debounced listeners. unbind nulls the three
 * fields and detaches the listeners through the views kept here, and throws if run twice.
 */
package com.renrora.logisticsdriver.activity.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  private View cancelTvView;

  private View commitTvView;

  @UiThread
  public TipsDialog_ViewBinding(final TipsDialog target, View source) {
    this.target = target;

    View view;
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debounce flag is static in DebouncingOnClickListener, so a tap on either button blocks
    // both buttons until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.cancelTv = null;
    target.commitTv = null;

    // Listeners are removed through cancelTvView and commitTvView because the target's fields were
    // nulled just above.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
