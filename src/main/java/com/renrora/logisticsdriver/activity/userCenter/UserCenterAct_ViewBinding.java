/*
 * Binds UserCenterAct's profile screen from a source root. The back button and the phone,
 * authentication, avatar and sex rows get debounced listeners that all forward to onViewClicked,
 * which distinguishes them by id. The text views, the avatar image and the certified layout are
 * only assigned. unbind clears all fifteen fields and the five listeners, and a second call
 * throws.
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

/**
 * Binds UserCenterAct's profile rows. The clickable rows and the back button all go to
 * onViewClicked(View), which tells them apart by id.
 */
public final class UserCenterAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its clearing guards against a repeated unbind.
   */
  private UserCenterAct target;

  /**
   * Five saved references, one per clickable view, used by unbind to detach their listeners.
   */
  private View backImgClickView;
  private View phoneLayoutClickView;
  private View authLayoutClickView;
  private View headLayoutClickView;
  private View sexLayoutClickView;

  @UiThread
  public UserCenterAct_ViewBinding(UserCenterAct target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterAct_ViewBinding(final UserCenterAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException with this description, and
    // the constructor stops there.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar image and the following text views are only assigned, so the activity can show
    // the profile data.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // The phone row forwards to onViewClicked like the back button.
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    phoneLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // uncertifiedTv and certifiedLayout are both required, so the layout must contain both views,
    // whichever one the activity shows.
    target.uncertifiedTv = Utils.findRequiredViewAsType(source, R.id.uncertified_tv, "field 'uncertifiedTv'", TextView.class);
    // The id authentication_layout maps to the field authLayout.
    view = Utils.findRequiredView(source, R.id.authentication_layout, "field 'authLayout' and method 'onViewClicked'");
    target.authLayout = Utils.castView(view, R.id.authentication_layout, "field 'authLayout'", LinearLayout.class);
    authLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.authTv = Utils.findRequiredViewAsType(source, R.id.authentication_tv, "field 'authTv'", TextView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    target.licenseTv = Utils.findRequiredViewAsType(source, R.id.license_tv, "field 'licenseTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.certifiedLayout = Utils.findRequiredViewAsType(source, R.id.certified_layout, "field 'certifiedLayout'", LinearLayout.class);
    // The avatar and sex rows also forward to onViewClicked, which branches on the id.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    headLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterAct target = this.target;
    // This check makes unbind single-use, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.headImg = null;
    target.nameTv = null;
    target.orderNumTv = null;
    target.phoneTv = null;
    target.phoneLayout = null;
    target.uncertifiedTv = null;
    target.authLayout = null;
    target.authTv = null;
    target.carTypeTv = null;
    target.licenseTv = null;
    target.sexTv = null;
    target.certifiedLayout = null;
    target.headLayout = null;
    target.sexLayout = null;

    // The listeners are detached through the saved references, because the activity fields were
    // nulled above.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    phoneLayoutClickView.setOnClickListener(null);
    phoneLayoutClickView = null;
    authLayoutClickView.setOnClickListener(null);
    authLayoutClickView = null;
    headLayoutClickView.setOnClickListener(null);
    headLayoutClickView = null;
    sexLayoutClickView.setOnClickListener(null);
    sexLayoutClickView = null;
  }
}
