/*
 * Connects five views of a ResetAccount2Act screen to the activity's fields and handlers, and
 * undoes that connection in unbind(). Clicks on the back image, get-code text and commit text go
 * to onViewClicked, and edits in both EditTexts go to onViewTextChanged. Each view given a
 * listener is also kept here, paired with its watcher where it has one, so unbind() can detach
 * that exact listener.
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

public final class ResetAccount2Act_ViewBinding implements Unbinder {
  private ResetAccount2Act target;

  private View backImgClickView;
  private TextWatcher phoneEdtWatcher;
  private View phoneEdtView;
  private TextWatcher verfyCodeEdtWatcher;
  private View verfyCodeEdtView;
  private View getCodeTvClickView;
  private View commitTvClickView;

  @UiThread
  public ResetAccount2Act_ViewBinding(ResetAccount2Act target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // otherwise the ids are not found and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetAccount2Act_ViewBinding(final ResetAccount2Act target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting the field and method when the id is absent; castView
    // throws when the view is of the wrong class.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // dispatched, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt' and method 'onViewTextChanged'");
    target.phoneEdt = Utils.castView(view, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    phoneEdtView = view;
    phoneEdtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards, and the view is not passed, so the activity cannot tell
        // from the arguments which EditText changed.
        target.onViewTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEdtWatcher);
    view = Utils.findRequiredView(source, R.id.verfy_code_edt, "field 'verfyCodeEdt' and method 'onViewTextChanged'");
    target.verfyCodeEdt = Utils.castView(view, R.id.verfy_code_edt, "field 'verfyCodeEdt'", EditText.class);
    verfyCodeEdtView = view;
    verfyCodeEdtWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(verfyCodeEdtWatcher);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvClickView = view;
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
    ResetAccount2Act target = this.target;
    // A second unbind() fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first so it stops holding the bound views.
    target.backImg = null;
    target.phoneEdt = null;
    target.verfyCodeEdt = null;
    target.getCodeTv = null;
    target.commitTv = null;

    // Each listener is detached from the view it was added to, using the stored instances, before
    // those references are dropped.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    ((TextView) phoneEdtView).removeTextChangedListener(phoneEdtWatcher);
    phoneEdtWatcher = null;
    phoneEdtView = null;
    ((TextView) verfyCodeEdtView).removeTextChangedListener(verfyCodeEdtWatcher);
    verfyCodeEdtWatcher = null;
    verfyCodeEdtView = null;
    getCodeTvClickView.setOnClickListener(null);
    getCodeTvClickView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
  }
}
