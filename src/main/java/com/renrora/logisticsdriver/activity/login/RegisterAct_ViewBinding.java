/*
 * Binds RegisterAct's back icon, phone field, get-code text, verification-code field, password
 * field and register text to views in its window. The back icon, get-code text and register text
 * send taps to onViewClicked, and the three edit fields send every edit to onViewTextChanged. The
 * binding keeps each clicked view, each edited view and each watcher. unbind may run only once and
 * nulls the activity's six fields first, and these kept references still let it detach exactly the
 * listeners it added.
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

public final class RegisterAct_ViewBinding implements Unbinder {
  private RegisterAct target;

  private View backImgClickView;
  /**
   * Each watcher is stored next to its view because removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher phoneEdtWatcher;
  private View phoneEdtView;
  private View getCodeTvClickView;
  private TextWatcher verfyCodeEdtWatcher;
  private View verfyCodeEdtView;
  private TextWatcher psdEdtWatcher;
  private View psdEdtView;
  private View registerTvClickView;

  @UiThread
  public RegisterAct_ViewBinding(RegisterAct target) {
    // Searches the activity's decor view; setContentView must already have run, since every lookup
    // below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if back_img is
    // missing, and castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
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
        // All three fields share onViewTextChanged and pass no field identity. A first digit typed
        // into an empty field gives s "1", start 0, before 0, count 1, whichever field it was.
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
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvClickView = view;
    // getCodeTv shares onViewClicked with the back icon and the register text, and the tapped view
    // is the only argument that separates them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvClickView = view;
    // Debounced like the other click targets: a repeat tap that comes before the re-enable posted
    // to the main thread runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAct target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.phoneEdt = null;
    target.getCodeTv = null;
    target.verfyCodeEdt = null;
    target.psdEdt = null;
    target.registerTv = null;

    // Listeners are detached through the views held here, since the target's fields were nulled
    // just above.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    ((TextView) phoneEdtView).removeTextChangedListener(phoneEdtWatcher);
    phoneEdtWatcher = null;
    phoneEdtView = null;
    getCodeTvClickView.setOnClickListener(null);
    getCodeTvClickView = null;
    ((TextView) verfyCodeEdtView).removeTextChangedListener(verfyCodeEdtWatcher);
    verfyCodeEdtWatcher = null;
    verfyCodeEdtView = null;
    ((TextView) psdEdtView).removeTextChangedListener(psdEdtWatcher);
    psdEdtWatcher = null;
    psdEdtView = null;
    // This is the last listener; after this step every reference the binding held is null.
    registerTvClickView.setOnClickListener(null);
    registerTvClickView = null;
  }
}
