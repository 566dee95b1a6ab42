/*
 * Binds the rename screen's back button, name input and commit button into the activity's fields.
 * Both buttons forward debounced taps to the same onViewClicked, which receives the tapped view
 * and has to tell them apart by id. unbind clears the three fields and removes both listeners, and
 * a second call throws.
 */
package com.renrora.logisticsdriver.activity.userCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class ResetNameAct_ViewBinding implements Unbinder {
  private ResetNameAct target;

  private View backImgClickView;
  private View commitClickView;

  @UiThread
  public ResetNameAct_ViewBinding(ResetNameAct target) {
    // Looks up views from the decor view, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetNameAct_ViewBinding(final ResetNameAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name input has no listener. Its text is only reachable through the stored field.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    // The commit button's lookup fails with IllegalStateException if commit_tv is missing or is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetNameAct target = this.target;
    // A null target means unbind already ran, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.nameEdt = null;
    target.commitTv = null;

    // The views are reached through these saved references because the activity's fields were
    // nulled just above.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
