/*
 * Binds NewAuthenticationAct's identity form from a source root. The back button, the avatar, the
 * two card images, their two delete buttons, the commit button and the change button get debounced
 * listeners that all forward to onViewClicked, which tells them apart by id. The three edit fields
 * and the tips views are only assigned. unbind clears all thirteen fields and the eight listeners,
 * and a second call throws.
 */
package com.renrora.logisticsdriver.activity.userCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class NewAuthenticationAct_ViewBinding implements Unbinder {
  private NewAuthenticationAct target;

  /**
   * Eight saved references, one per view with a listener. commitClickView and changeClickView hold
   * commit_tv and change_tv.
   */
  private View backImgClickView;
  private View headIvClickView;
  private View cardFrontImgClickView;
  private View cardDriverImgClickView;
  private View commitClickView;
  private View frontDeleteImgClickView;
  private View cardDriverDeleteImgClickView;
  private View changeClickView;

  @UiThread
  public NewAuthenticationAct_ViewBinding(NewAuthenticationAct target) {
    // Searches under the decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAuthenticationAct_ViewBinding(final NewAuthenticationAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException here, quoting the
    // description. A throw leaves earlier fields assigned and their listeners attached.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id head_view_img is bound to the field headIv; only the id drives the lookup.
    view = Utils.findRequiredView(source, R.id.head_view_img, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.head_view_img, "field 'headIv'", ImageView.class);
    headIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two card images and, further on, their delete buttons share onViewClicked, so each image
    // is paired with its delete button only by id.
    view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
    target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
    cardFrontImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_driver_img, "field 'cardDriverImg' and method 'onViewClicked'");
    target.cardDriverImg = Utils.castView(view, R.id.card_driver_img, "field 'cardDriverImg'", ImageView.class);
    cardDriverImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three edit fields are bound without listeners; reading and checking their input is up to
    // the activity.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEdt'", EditText.class);
    target.driverAgeEdt = Utils.findRequiredViewAsType(source, R.id.driver_age_et, "field 'driverAgeEdt'", EditText.class);
    target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id card_front_delete_img maps to the field frontDeleteImg.
    view = Utils.findRequiredView(source, R.id.card_front_delete_img, "field 'frontDeleteImg' and method 'onViewClicked'");
    target.frontDeleteImg = Utils.castView(view, R.id.card_front_delete_img, "field 'frontDeleteImg'", ImageView.class);
    frontDeleteImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_driver_delete_img, "field 'cardDriverDeleteImg' and method 'onViewClicked'");
    target.cardDriverDeleteImg = Utils.castView(view, R.id.card_driver_delete_img, "field 'cardDriverDeleteImg'", ImageView.class);
    cardDriverDeleteImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", RelativeLayout.class);
    // The change button is bound last and also forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.change_tv, "field 'changeTv' and method 'onViewClicked'");
    target.changeTv = Utils.castView(view, R.id.change_tv, "field 'changeTv'", TextView.class);
    changeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewAuthenticationAct target = this.target;
    // The first unbind nulls target on the next line, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.headIv = null;
    target.cardFrontImg = null;
    target.cardDriverImg = null;
    target.nameEdt = null;
    target.driverAgeEdt = null;
    target.idCardEdt = null;
    target.commitTv = null;
    target.frontDeleteImg = null;
    target.cardDriverDeleteImg = null;
    target.tipsTv = null;
    target.tipsLayout = null;
    target.changeTv = null;

    // The listeners are removed through the saved views, because the activity fields were nulled
    // above.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    headIvClickView.setOnClickListener(null);
    headIvClickView = null;
    cardFrontImgClickView.setOnClickListener(null);
    cardFrontImgClickView = null;
    cardDriverImgClickView.setOnClickListener(null);
    cardDriverImgClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    frontDeleteImgClickView.setOnClickListener(null);
    frontDeleteImgClickView = null;
    cardDriverDeleteImgClickView.setOnClickListener(null);
    cardDriverDeleteImgClickView = null;
    changeClickView.setOnClickListener(null);
    changeClickView = null;
  }
}
