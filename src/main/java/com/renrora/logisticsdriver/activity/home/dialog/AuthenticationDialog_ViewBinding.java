/*
 * Fills AuthenticationDialog's title, content text, commit text, close icon and content image
 * fields from the given view tree, and sends taps on the commit text and close icon to its
 * onViewClicked. unbind clears every field and removes both click listeners, and may run only once
 * per binding.
 */
package com.renrora.logisticsdriver.activity.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class AuthenticationDialog_ViewBinding implements Unbinder {
  private AuthenticationDialog target;

  private View commitTvView;

  private View closeImgView;

  @UiThread
  public AuthenticationDialog_ViewBinding(final AuthenticationDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // findRequiredView throws IllegalStateException naming the field and method if commit_tv is
    // missing, and castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Commit and close share onViewClicked, which receives the tapped view so it can tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'contentImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthenticationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.commitTv = null;
    target.closeImg = null;
    target.contentImg = null;

    // Detached through the stored view, since target.commitTv was already nulled above.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
