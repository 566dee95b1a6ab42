/*
 * Binds LoginAct's forgot-password, register and login texts and its phone and password fields to
 * views in the window. The three texts send taps to onViewClicked, and both fields send each edit
 * to onViewTextChanged. The listeners are kept in this object so unbind can remove exactly those.
 * Because the one-argument constructor reads the decor view, the layout must be set first; unbind
 * may run once and clears the fields before detaching the listeners.
 */
package com.renrora.logisticsdriver.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  /**
   * Views are held here as well as in the activity's fields, since unbind nulls those fields
   * before it detaches the listeners.
   */
  private View forgetPsdTvClickView;
  private View registerTvClickView;
  private View loginTvClickView;
  private TextWatcher phoneEdtWatcher;
  private View phoneEdtView;
  private TextWatcher psdEdtWatcher;
  private View psdEdtView;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id throws IllegalStateException with this description,
    // and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.forget_psd_tv, "field 'forgetPsdTv' and method 'onViewClicked'");
    target.forgetPsdTv = Utils.castView(view, R.id.forget_psd_tv, "field 'forgetPsdTv'", TextView.class);
    forgetPsdTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvClickView = view;
    // Login, register and forgot-password taps all reach the same onViewClicked, which gets the
    // tapped view to tell them apart.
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
        // The arguments do not say which field changed. Typing "8" after "138" in either field
        // gives s "1381", start 3, before 0, count 1, so onViewTextChanged cannot tell phone edits
        // from password edits by these values alone.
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
  }

  @Override
  public void unbind() {
    LoginAct target = this.target;
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPsdTv = null;
    target.registerTv = null;
    target.loginTv = null;
    target.phoneEdt = null;
    target.psdEdt = null;

    // Each listener is removed from the view kept in this object, and each watcher is removed as
    // the same instance that was added.
    forgetPsdTvClickView.setOnClickListener(null);
    forgetPsdTvClickView = null;
    registerTvClickView.setOnClickListener(null);
    registerTvClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
    ((TextView) phoneEdtView).removeTextChangedListener(phoneEdtWatcher);
    phoneEdtWatcher = null;
    phoneEdtView = null;
    ((TextView) psdEdtView).removeTextChangedListener(psdEdtWatcher);
    psdEdtWatcher = null;
    psdEdtView = null;
  }
}
