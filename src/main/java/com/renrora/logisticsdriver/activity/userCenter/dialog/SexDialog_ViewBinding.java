/*
 * Fills SexDialog's radio group, its two radio buttons and its cancel and commit text views from a
 * root view, and sends taps on the two text views to onViewClicked(View). The radio views get no
 * listener here, so the dialog has to read their checked state itself. The one-argument
 * constructor roots the lookup at the dialog window's decor view.
 */
package com.renrora.logisticsdriver.activity.userCenter.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

/**
 * Binds SexDialog's radio buttons and its cancel and commit buttons.
 */
public final class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  private View cancelTvClickView;
  private View commitTvClickView;

  @UiThread
  public SexDialog_ViewBinding(SexDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexDialog_ViewBinding(final SexDialog target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.manBtn = Utils.findRequiredViewAsType(source, R.id.man, "field 'manBtn'", RadioButton.class);
    target.womenBtn = Utils.findRequiredViewAsType(source, R.id.women, "field 'womenBtn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvClickView = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread has
    // run its pending work, so a double tap within one frame reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SexDialog target = this.target;
    // A second unbind() throws instead of touching fields that are already null; clearing target
    // first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.manBtn = null;
    target.womenBtn = null;
    target.cancelTv = null;
    target.commitTv = null;

    cancelTvClickView.setOnClickListener(null);
    cancelTvClickView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
  }
}
