/*
 * Attaches a ResetPsdWithPsdAct to five views under a root view. oldPsdEdt, newPsdEdt and psdEdt
 * report every text change to onViewTextChanged, while commit_tv and back_img report taps to
 * onViewClicked. The binding stores each listened-to view next to its watcher, so unbind() can
 * later take off exactly what was put on, clear the activity's fields and refuse a second call.
 */
package com.renrora.logisticsdriver.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class ResetPsdWithPsdAct_ViewBinding implements Unbinder {
  private ResetPsdWithPsdAct target;

  private TextWatcher oldPsdEdtWatcher;
  private View oldPsdEdtView;
  private TextWatcher newPsdEdtWatcher;
  private View newPsdEdtView;
  private TextWatcher psdEdtWatcher;
  private View psdEdtView;
  private View commitTvClickView;
  private View backImgClickView;

  @UiThread
  public ResetPsdWithPsdAct_ViewBinding(ResetPsdWithPsdAct target) {
    // Needs the layout already set on the activity, since the ids are looked up from the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPsdWithPsdAct_ViewBinding(final ResetPsdWithPsdAct target, View source) {
    this.target = target;

    View view;
    // Binding starts with the three EditTexts here and binds back_img last; the order only affects
    // which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.old_psd_edt, "field 'oldPsdEdt' and method 'onViewTextChanged'");
    target.oldPsdEdt = Utils.castView(view, R.id.old_psd_edt, "field 'oldPsdEdt'", EditText.class);
    oldPsdEdtView = view;
    // Each watcher forwards onTextChanged with start, before and count; deleting two characters at
    // index 4 arrives as start 4, before 2, count 0.
    oldPsdEdtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onViewTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(oldPsdEdtWatcher);
    view = Utils.findRequiredView(source, R.id.new_psd_edt, "field 'newPsdEdt' and method 'onViewTextChanged'");
    // castView confirms the found view is an EditText; a different widget class at new_psd_edt
    // makes binding throw rather than store a mismatched view.
    target.newPsdEdt = Utils.castView(view, R.id.new_psd_edt, "field 'newPsdEdt'", EditText.class);
    newPsdEdtView = view;
    newPsdEdtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onViewTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPsdEdtWatcher);
    view = Utils.findRequiredView(source, R.id.psd_edt, "field 'psdEdt' and method 'onViewTextChanged'");
    target.psdEdt = Utils.castView(view, R.id.psd_edt, "field 'psdEdt'", EditText.class);
    psdEdtView = view;
    psdEdtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onViewTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(psdEdtWatcher);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvClickView = view;
    // Both taps share onViewClicked, which gets the tapped view and can branch on its id; the
    // debouncing wrapper ignores a tap that lands while an earlier one is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPsdWithPsdAct target = this.target;
    // After the first unbind() the field is null, so calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared before listeners are removed; both steps use
    // references captured at bind time, not the activity's fields.
    target.oldPsdEdt = null;
    target.newPsdEdt = null;
    target.psdEdt = null;
    target.commitTv = null;
    target.backImg = null;

    ((TextView) oldPsdEdtView).removeTextChangedListener(oldPsdEdtWatcher);
    oldPsdEdtWatcher = null;
    oldPsdEdtView = null;
    ((TextView) newPsdEdtView).removeTextChangedListener(newPsdEdtWatcher);
    newPsdEdtWatcher = null;
    newPsdEdtView = null;
    ((TextView) psdEdtView).removeTextChangedListener(psdEdtWatcher);
    psdEdtWatcher = null;
    psdEdtView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
