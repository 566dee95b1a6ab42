/*
 * Binds an AuthenticationAct screen's views to the activity's fields, sends their clicks and text
 * edits to the activity, and undoes all of it on unbind. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type and stores it on the target.
 * Clickable views get a debouncing click listener that calls target.onViewClicked, and the two age
 * fields get text watchers that forward onTextChanged. Every view that carries a listener is also
 * kept in this object's own fields so unbind can detach it. unbind can run once: it clears the
 * target's fields, removes the listeners and drops its own references, and a second call throws.
 */
package com.renrora.logisticsdriver.activity.userCenter;

import android.text.Editable;
import android.text.TextWatcher;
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

/**
 * Holds the activity being bound plus one reference for each view whose listener must later be
 * removed. Views that only fill a field, such as tipsLayout or idCardEdt, are not kept here
 * because unbind only has to null them on the target.
 */
public final class AuthenticationAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null as the first step of unbind, so a null value means the
   * bindings are already gone and unbind refuses to run again.
   */
  private AuthenticationAct target;

  /**
   * Each field ending in View holds the same object that was cast into the matching target field.
   * unbind nulls the target's fields before it detaches listeners, so it needs these separate
   * references to reach the views.
   */
  private View backImgView;

  private View commitTvView;

  /**
   * Kept because removeTextChangedListener only removes the exact instance that was added; a new
   * watcher would leave this one attached.
   */
  private TextWatcher driverAgeEdtWatcher;

  private View driverAgeEdtView;

  private View cardFrontImgView;

  private View cardFrontDeleteImgView;

  private View cardBackImgView;

  private View cardBackDeleteImgView;

  private View transportImgView;

  private View transportDeleteImgView;

  private View transportImg2View;

  private View transport2DeleteImgView;

  private View qualificationImgView;

  private View qualificationDeleteImgView;

  private View carTypeTvView;

  /**
   * Same role as driverAgeEdtWatcher, but for the car age field, whose watcher forwards to
   * onViewTextChanged rather than onViewTextChanged2.
   */
  private TextWatcher carAgeEdtWatcher;

  private View carAgeEdtView;

  private View driverCardFrontImgView;

  private View driverCardFrontDeleteImgView;

  private View driverCardBackImgView;

  private View driverCardBackDeleteImgView;

  private View driverLicenseFrontImgView;

  private View driverLicenseFrontDeleteImgView;

  private View driverLicenseBackImgView;

  private View driverLicenseBackDeleteImgView;

  private View car1ImgView;

  private View car1DeleteImgView;

  private View car2ImgView;

  private View car2DeleteImgView;

  private View car3ImgView;

  private View car3DeleteImgView;

  /**
   * Uses the activity window's decor view as the search root, so the ids are looked up across the
   * whole window. The content view must already be set, or the required lookups below find nothing
   * and throw.
   */
  @UiThread
  public AuthenticationAct_ViewBinding(AuthenticationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the main thread because it reads views and attaches listeners to them. The order of
   * lookups does not matter to the result, but each lookup is required, so the first missing id
   * stops the whole binding with an exception.
   */
  @UiThread
  public AuthenticationAct_ViewBinding(final AuthenticationAct target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same object can be cast
    // into the target and then stored here.
    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error. castView on the next line throws if the view found is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener lets one click through and blocks further debounced clicks until the
    // main thread posts its reset. A fast double tap therefore reaches onViewClicked only once.
    // The gate is shared by every such listener, so it also blocks a second view tapped in the
    // same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view on this screen calls this same method, so the activity has to tell
        // them apart by the clicked view's id. The anonymous listener captures target, which is
        // why unbind must detach it.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain lookup with a type check: the view is required and must be a RelativeLayout. No
    // listener is attached, so no reference is kept here.
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", RelativeLayout.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEditText'", EditText.class);
    // The description names onViewTextChanged2 because this field's edits are routed to that
    // handler, not to the car age handler.
    view = Utils.findRequiredView(source, R.id.driver_age_et, "field 'driverAgeEdt' and method 'onViewTextChanged2'");
    target.driverAgeEdt = Utils.castView(view, R.id.driver_age_et, "field 'driverAgeEdt'", EditText.class);
    driverAgeEdtView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are left empty,
    // so the activity sees each change once, after the text is updated.
    driverAgeEdtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on every edit. Typing 3 and then 5 into an empty field gives two calls; the
        // second has s equal to 35, start 1, before 0 and count 1.
        target.onViewTextChanged2(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(driverAgeEdtWatcher);
    // Required EditText without a listener; its text is only read through the field.
    target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEdt'", EditText.class);
    // Photo slots come in pairs: one view to pick an image and one delete view to clear it. Both
    // members of every pair go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
    target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
    cardFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The delete view gets its own listener so its id, not the image's, reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.card_front_delete_img, "field 'cardFrontDeleteImg' and method 'onViewClicked'");
    target.cardFrontDeleteImg = Utils.castView(view, R.id.card_front_delete_img, "field 'cardFrontDeleteImg'", ImageView.class);
    cardFrontDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back_delete_img, "field 'cardBackDeleteImg' and method 'onViewClicked'");
    target.cardBackDeleteImg = Utils.castView(view, R.id.card_back_delete_img, "field 'cardBackDeleteImg'", ImageView.class);
    cardBackDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.transport_img, "field 'transportImg' and method 'onViewClicked'");
    target.transportImg = Utils.castView(view, R.id.transport_img, "field 'transportImg'", ImageView.class);
    transportImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.transport_delete_img, "field 'transportDeleteImg' and method 'onViewClicked'");
    target.transportDeleteImg = Utils.castView(view, R.id.transport_delete_img, "field 'transportDeleteImg'", ImageView.class);
    transportDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.transport2_img, "field 'transportImg2' and method 'onViewClicked'");
    target.transportImg2 = Utils.castView(view, R.id.transport2_img, "field 'transportImg2'", ImageView.class);
    transportImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.transport2_delete_img, "field 'transport2DeleteImg' and method 'onViewClicked'");
    target.transport2DeleteImg = Utils.castView(view, R.id.transport2_delete_img, "field 'transport2DeleteImg'", ImageView.class);
    transport2DeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_img, "field 'qualificationImg' and method 'onViewClicked'");
    target.qualificationImg = Utils.castView(view, R.id.qualification_img, "field 'qualificationImg'", ImageView.class);
    qualificationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_delete_img, "field 'qualificationDeleteImg' and method 'onViewClicked'");
    target.qualificationDeleteImg = Utils.castView(view, R.id.qualification_delete_img, "field 'qualificationDeleteImg'", ImageView.class);
    qualificationDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A TextView that acts as a tap target, so it is bound with a click listener like the image
    // views.
    view = Utils.findRequiredView(source, R.id.car_type_tv, "field 'carTypeTv' and method 'onViewClicked'");
    target.carTypeTv = Utils.castView(view, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    carTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three EditTexts are filled into the target with a type check only; nothing here reacts
    // to their edits.
    target.carStytleEdt = Utils.findRequiredViewAsType(source, R.id.car_style_edt, "field 'carStytleEdt'", EditText.class);
    target.carLicenseEdt = Utils.findRequiredViewAsType(source, R.id.car_license_edt, "field 'carLicenseEdt'", EditText.class);
    target.carIdEt = Utils.findRequiredViewAsType(source, R.id.car_id_edt, "field 'carIdEt'", EditText.class);
    // The car age field is the second text-watched view; its edits go to onViewTextChanged, so the
    // two age fields can be checked separately.
    view = Utils.findRequiredView(source, R.id.car_age_edt, "field 'carAgeEdt' and method 'onViewTextChanged'");
    target.carAgeEdt = Utils.castView(view, R.id.car_age_edt, "field 'carAgeEdt'", EditText.class);
    carAgeEdtView = view;
    // Built the same way as driverAgeEdtWatcher, with empty before and after callbacks;
    // onTextChanged is the only callback that reaches the activity.
    carAgeEdtWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(carAgeEdtWatcher);
    // The driver card, driver license and car photo pairs below follow the same rule as the id
    // card pair: an image view to pick and a delete view to clear, both sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.driver_card_front_img, "field 'driverCardFrontImg' and method 'onViewClicked'");
    target.driverCardFrontImg = Utils.castView(view, R.id.driver_card_front_img, "field 'driverCardFrontImg'", ImageView.class);
    driverCardFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_card_front_delete_img, "field 'driverCardFrontDeleteImg' and method 'onViewClicked'");
    target.driverCardFrontDeleteImg = Utils.castView(view, R.id.driver_card_front_delete_img, "field 'driverCardFrontDeleteImg'", ImageView.class);
    driverCardFrontDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_card_back_img, "field 'driverCardBackImg' and method 'onViewClicked'");
    target.driverCardBackImg = Utils.castView(view, R.id.driver_card_back_img, "field 'driverCardBackImg'", ImageView.class);
    driverCardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_card_back_delete_img, "field 'driverCardBackDeleteImg' and method 'onViewClicked'");
    target.driverCardBackDeleteImg = Utils.castView(view, R.id.driver_card_back_delete_img, "field 'driverCardBackDeleteImg'", ImageView.class);
    driverCardBackDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_license_front_img, "field 'driverLicenseFrontImg' and method 'onViewClicked'");
    target.driverLicenseFrontImg = Utils.castView(view, R.id.driver_license_front_img, "field 'driverLicenseFrontImg'", ImageView.class);
    driverLicenseFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_license_front_delete_img, "field 'driverLicenseFrontDeleteImg' and method 'onViewClicked'");
    target.driverLicenseFrontDeleteImg = Utils.castView(view, R.id.driver_license_front_delete_img, "field 'driverLicenseFrontDeleteImg'", ImageView.class);
    driverLicenseFrontDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_license_back_img, "field 'driverLicenseBackImg' and method 'onViewClicked'");
    target.driverLicenseBackImg = Utils.castView(view, R.id.driver_license_back_img, "field 'driverLicenseBackImg'", ImageView.class);
    driverLicenseBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_license_back_delete_img, "field 'driverLicenseBackDeleteImg' and method 'onViewClicked'");
    target.driverLicenseBackDeleteImg = Utils.castView(view, R.id.driver_license_back_delete_img, "field 'driverLicenseBackDeleteImg'", ImageView.class);
    driverLicenseBackDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Three numbered car photo slots, each with its own delete view, giving six more click targets
    // on the shared handler.
    view = Utils.findRequiredView(source, R.id.car1_img, "field 'car1Img' and method 'onViewClicked'");
    target.car1Img = Utils.castView(view, R.id.car1_img, "field 'car1Img'", ImageView.class);
    car1ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.car1_delete_img, "field 'car1DeleteImg' and method 'onViewClicked'");
    target.car1DeleteImg = Utils.castView(view, R.id.car1_delete_img, "field 'car1DeleteImg'", ImageView.class);
    car1DeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.car2_img, "field 'car2Img' and method 'onViewClicked'");
    target.car2Img = Utils.castView(view, R.id.car2_img, "field 'car2Img'", ImageView.class);
    car2ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.car2_delete_img, "field 'car2DeleteImg' and method 'onViewClicked'");
    target.car2DeleteImg = Utils.castView(view, R.id.car2_delete_img, "field 'car2DeleteImg'", ImageView.class);
    car2DeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.car3_img, "field 'car3Img' and method 'onViewClicked'");
    target.car3Img = Utils.castView(view, R.id.car3_img, "field 'car3Img'", ImageView.class);
    car3ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.car3_delete_img, "field 'car3DeleteImg' and method 'onViewClicked'");
    target.car3DeleteImg = Utils.castView(view, R.id.car3_delete_img, "field 'car3DeleteImg'", ImageView.class);
    car3DeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must be called at most once, on the thread that owns the views, usually when the activity is
   * being torn down.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the rest of the method can keep using the activity after
    // this.target is cleared.
    AuthenticationAct target = this.target;
    // Guards against a repeated unbind; a second call finds null and throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, a retry is rejected rather
    // than run twice.
    this.target = null;

    // Nulling the target's fields drops the activity's hold on the views. Code in the activity
    // that reads them after unbind gets null.
    target.backImg = null;
    target.commitTv = null;
    target.tipsLayout = null;
    target.tipsTv = null;
    target.nameEditText = null;
    target.driverAgeEdt = null;
    target.idCardEdt = null;
    target.cardFrontImg = null;
    target.cardFrontDeleteImg = null;
    target.cardBackImg = null;
    target.cardBackDeleteImg = null;
    target.transportImg = null;
    target.transportDeleteImg = null;
    target.transportImg2 = null;
    target.transport2DeleteImg = null;
    target.qualificationImg = null;
    target.qualificationDeleteImg = null;
    target.carTypeTv = null;
    target.carStytleEdt = null;
    target.carLicenseEdt = null;
    target.carIdEt = null;
    target.carAgeEdt = null;
    target.driverCardFrontImg = null;
    target.driverCardFrontDeleteImg = null;
    target.driverCardBackImg = null;
    target.driverCardBackDeleteImg = null;
    target.driverLicenseFrontImg = null;
    target.driverLicenseFrontDeleteImg = null;
    target.driverLicenseBackImg = null;
    target.driverLicenseBackDeleteImg = null;
    target.car1Img = null;
    target.car1DeleteImg = null;
    target.car2Img = null;
    target.car2DeleteImg = null;
    target.car3Img = null;
    target.car3DeleteImg = null;

    // Removing the click listener matters because it captures target; left attached, the view
    // would keep the activity reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    ((TextView) driverAgeEdtView).removeTextChangedListener(driverAgeEdtWatcher);
    // The watcher has just been removed using this same instance, so only now can the reference be
    // dropped.
    driverAgeEdtWatcher = null;
    driverAgeEdtView = null;
    cardFrontImgView.setOnClickListener(null);
    cardFrontImgView = null;
    cardFrontDeleteImgView.setOnClickListener(null);
    cardFrontDeleteImgView = null;
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    cardBackDeleteImgView.setOnClickListener(null);
    cardBackDeleteImgView = null;
    transportImgView.setOnClickListener(null);
    transportImgView = null;
    transportDeleteImgView.setOnClickListener(null);
    transportDeleteImgView = null;
    transportImg2View.setOnClickListener(null);
    transportImg2View = null;
    transport2DeleteImgView.setOnClickListener(null);
    transport2DeleteImgView = null;
    qualificationImgView.setOnClickListener(null);
    qualificationImgView = null;
    qualificationDeleteImgView.setOnClickListener(null);
    qualificationDeleteImgView = null;
    carTypeTvView.setOnClickListener(null);
    carTypeTvView = null;
    ((TextView) carAgeEdtView).removeTextChangedListener(carAgeEdtWatcher);
    // Same order as the driver age field: remove the watcher with the stored instance, then clear
    // the watcher and view references.
    carAgeEdtWatcher = null;
    carAgeEdtView = null;
    driverCardFrontImgView.setOnClickListener(null);
    driverCardFrontImgView = null;
    driverCardFrontDeleteImgView.setOnClickListener(null);
    driverCardFrontDeleteImgView = null;
    driverCardBackImgView.setOnClickListener(null);
    driverCardBackImgView = null;
    driverCardBackDeleteImgView.setOnClickListener(null);
    driverCardBackDeleteImgView = null;
    driverLicenseFrontImgView.setOnClickListener(null);
    driverLicenseFrontImgView = null;
    driverLicenseFrontDeleteImgView.setOnClickListener(null);
    driverLicenseFrontDeleteImgView = null;
    driverLicenseBackImgView.setOnClickListener(null);
    driverLicenseBackImgView = null;
    driverLicenseBackDeleteImgView.setOnClickListener(null);
    driverLicenseBackDeleteImgView = null;
    car1ImgView.setOnClickListener(null);
    car1ImgView = null;
    car1DeleteImgView.setOnClickListener(null);
    car1DeleteImgView = null;
    car2ImgView.setOnClickListener(null);
    car2ImgView = null;
    car2DeleteImgView.setOnClickListener(null);
    car2DeleteImgView = null;
    car3ImgView.setOnClickListener(null);
    car3ImgView = null;
    car3DeleteImgView.setOnClickListener(null);
    // After this line every listener this binding attached is detached and every reference it held
    // is null, so the object cannot be reused.
    car3DeleteImgView = null;
  }
}
