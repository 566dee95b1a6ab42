/*
 * Binds the settings screen: a back button, six tappable row layouts, a version label and a logout
 * button, all stored in the activity's fields. Each of the eight tappable views gets a debounced
 * click listener that calls the same onViewClicked with the tapped view, so that method picks the
 * action by view id. The constructor fails fast if any required id is missing or has an unexpected
 * widget type. unbind nulls the nine fields, then detaches all eight listeners, and refuses to run
 * a second time.
 */
package com.renrora.logisticsdriver.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class SettingAct_ViewBinding implements Unbinder {
  private SettingAct target;

  /**
   * One saved reference per clickable view, because unbind clears the activity's own fields before
   * removing listeners.
   */
  private View backImgClickView;
  private View resetPsdLayoutClickView;
  private View agreementLayoutClickView;
  private View privacyLayoutClickView;
  private View feesLayoutClickView;
  private View aboutUsLayoutClickView;
  private View versionLayoutClickView;
  private View loginOutClickView;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    // Binding from the decor view requires the content view to be set first, otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a missing back_img produces
    // an error mentioning both.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // Debounced: if two rows are tapped in quick succession, only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six rows from reset password to version follow the same pattern: each must be a
    // LinearLayout and each routes to the shared handler.
    view = Utils.findRequiredView(source, R.id.reset_psd_layout, "field 'resetPsdLayout' and method 'onViewClicked'");
    target.resetPsdLayout = Utils.castView(view, R.id.reset_psd_layout, "field 'resetPsdLayout'", LinearLayout.class);
    resetPsdLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_layout, "field 'agreementLayout' and method 'onViewClicked'");
    target.agreementLayout = Utils.castView(view, R.id.agreement_layout, "field 'agreementLayout'", LinearLayout.class);
    agreementLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_layout, "field 'privacyLayout' and method 'onViewClicked'");
    target.privacyLayout = Utils.castView(view, R.id.privacy_layout, "field 'privacyLayout'", LinearLayout.class);
    privacyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fees_layout, "field 'feesLayout' and method 'onViewClicked'");
    target.feesLayout = Utils.castView(view, R.id.fees_layout, "field 'feesLayout'", LinearLayout.class);
    feesLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "field 'aboutUsLayout' and method 'onViewClicked'");
    target.aboutUsLayout = Utils.castView(view, R.id.about_us_layout, "field 'aboutUsLayout'", LinearLayout.class);
    aboutUsLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_layout, "field 'versionLayout' and method 'onViewClicked'");
    target.versionLayout = Utils.castView(view, R.id.version_layout, "field 'versionLayout'", LinearLayout.class);
    versionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // versionTv is a display-only label inside the version row and gets no listener of its own.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // The logout button is a TextView bound like the rows, with taps going to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_out_tv, "field 'loginOutTv' and method 'onViewClicked'");
    target.loginOutTv = Utils.castView(view, R.id.login_out_tv, "field 'loginOutTv'", TextView.class);
    loginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAct target = this.target;
    // The null check makes a double unbind throw instead of failing on the cleared listener
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity must not read these fields, or it gets a NullPointerException.
    target.backImg = null;
    target.resetPsdLayout = null;
    target.agreementLayout = null;
    target.privacyLayout = null;
    target.feesLayout = null;
    target.aboutUsLayout = null;
    target.versionLayout = null;
    target.versionTv = null;
    target.loginOutTv = null;

    // Each listener captured the activity, so each one is removed here to keep the views from
    // holding it.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    resetPsdLayoutClickView.setOnClickListener(null);
    resetPsdLayoutClickView = null;
    agreementLayoutClickView.setOnClickListener(null);
    agreementLayoutClickView = null;
    privacyLayoutClickView.setOnClickListener(null);
    privacyLayoutClickView = null;
    feesLayoutClickView.setOnClickListener(null);
    feesLayoutClickView = null;
    aboutUsLayoutClickView.setOnClickListener(null);
    aboutUsLayoutClickView = null;
    versionLayoutClickView.setOnClickListener(null);
    versionLayoutClickView = null;
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
  }
}
