/*
 * Finds the vehicle-authentication screen's views by resource id under a root view and stores each
 * one in a field of the activity. Taps on thirteen of them go to the activity's onViewClicked, and
 * touches on the plate-number field go to onViewTouched. The constructor does all lookups and
 * listener setup in one pass and fails fast if a required view is missing or has the wrong type.
 * unbind undoes it exactly once: it clears the 24 activity fields and then detaches every
 * listener. Binding must happen after the layout exists, and unbind must not run twice.
 */
package com.renrora.logisticsdriver.activity.userCenter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

/**
 * Holds the bound activity plus its own reference to every view that got a listener, so the
 * listeners can be removed later.
 */
public final class NextAuthenticationAct_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind, where a null value marks the binding as already
   * released.
   */
  private NextAuthenticationAct target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first but still needs these
   * views to detach their listeners.
   */
  private View backImgClickView;
  private View licensePlateLayoutClickView;
  /**
   * The plate-number field gets a touch listener, not a click listener, so unbind must clear it
   * with setOnTouchListener.
   */
  private View carNumEdtTouchView;
  private View carTypeLayoutClickView;
  private View axleNumLayoutClickView;
  private View levelLayoutClickView;
  private View colorLayoutClickView;
  private View vehicleLicenseImgClickView;
  private View vehicleLicenseDeleteImgClickView;
  private View vehicleLicense2ImgClickView;
  private View vehicleLicense2DeleteImgClickView;
  private View car1ImgClickView;
  private View car1DeleteImgClickView;
  private View commitClickView;

  @UiThread
  public NextAuthenticationAct_ViewBinding(NextAuthenticationAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lint's ClickableViewAccessibility warning is suppressed for the touch listener below, which
   * never calls performClick itself.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public NextAuthenticationAct_ViewBinding(final NextAuthenticationAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string is what appears in that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of widget type
    // fails here rather than later.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // one has been handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen click targets share this one handler and pass the tapped view, so
        // onViewClicked must tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_plate_layout, "field 'licensePlateLayout' and method 'onViewClicked'");
    target.licensePlateLayout = Utils.castView(view, R.id.license_plate_layout, "field 'licensePlateLayout'", LinearLayout.class);
    licensePlateLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only view: it is looked up and type-checked but gets no listener.
    target.licensePlateTv = Utils.findRequiredViewAsType(source, R.id.license_plate_tv, "field 'licensePlateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_num_et, "field 'carNumEdt' and method 'onViewTouched'");
    target.carNumEdt = Utils.castView(view, R.id.car_num_et, "field 'carNumEdt'", EditText.class);
    carNumEdtTouchView = view;
    // This is a plain OnTouchListener without debouncing, so every MotionEvent (down, move, up) on
    // the field reaches onViewTouched.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, which skips the EditText's own touch handling such as
        // focus, cursor placement and the soft keyboard. Returning false lets that handling run.
        return target.onViewTouched(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_type_layout, "field 'carTypeLayout' and method 'onViewClicked'");
    target.carTypeLayout = Utils.castView(view, R.id.car_type_layout, "field 'carTypeLayout'", LinearLayout.class);
    carTypeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    // The weight and size inputs are bound only as fields. Their text is read elsewhere and
    // nothing here reacts to edits.
    target.carWeightEdt = Utils.findRequiredViewAsType(source, R.id.car_weight_et, "field 'carWeightEdt'", EditText.class);
    target.carWeight2Edt = Utils.findRequiredViewAsType(source, R.id.car_weight2_et, "field 'carWeight2Edt'", EditText.class);
    target.carLengthEdt = Utils.findRequiredViewAsType(source, R.id.car_length_et, "field 'carLengthEdt'", EditText.class);
    target.carWidthEdt = Utils.findRequiredViewAsType(source, R.id.car_width_et, "field 'carWidthEdt'", EditText.class);
    target.carHeightEdt = Utils.findRequiredViewAsType(source, R.id.car_height_et, "field 'carHeightEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.axle_num_layout, "field 'axleNumLayout' and method 'onViewClicked'");
    target.axleNumLayout = Utils.castView(view, R.id.axle_num_layout, "field 'axleNumLayout'", LinearLayout.class);
    axleNumLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.axleNumTv = Utils.findRequiredViewAsType(source, R.id.axle_num_tv, "field 'axleNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.level_layout, "field 'levelLayout' and method 'onViewClicked'");
    target.levelLayout = Utils.castView(view, R.id.level_layout, "field 'levelLayout'", LinearLayout.class);
    levelLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.color_layout, "field 'colorLayout' and method 'onViewClicked'");
    target.colorLayout = Utils.castView(view, R.id.color_layout, "field 'colorLayout'", LinearLayout.class);
    colorLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.colorTv = Utils.findRequiredViewAsType(source, R.id.color_tv, "field 'colorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_license_img, "field 'vehicleLicenseImg' and method 'onViewClicked'");
    target.vehicleLicenseImg = Utils.castView(view, R.id.vehicle_license_img, "field 'vehicleLicenseImg'", ImageView.class);
    vehicleLicenseImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_license_delete_img, "field 'dvehicleLicenseDeleteImg' and method 'onViewClicked'");
    target.dvehicleLicenseDeleteImg = Utils.castView(view, R.id.vehicle_license_delete_img, "field 'dvehicleLicenseDeleteImg'", ImageView.class);
    vehicleLicenseDeleteImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_license2_img, "field 'vehicleLicense2Img' and method 'onViewClicked'");
    target.vehicleLicense2Img = Utils.castView(view, R.id.vehicle_license2_img, "field 'vehicleLicense2Img'", ImageView.class);
    vehicleLicense2ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_license2_delete_img, "field 'dvehicleLicense2DeleteImg' and method 'onViewClicked'");
    target.dvehicleLicense2DeleteImg = Utils.castView(view, R.id.vehicle_license2_delete_img, "field 'dvehicleLicense2DeleteImg'", ImageView.class);
    vehicleLicense2DeleteImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car1_img, "field 'car1Img' and method 'onViewClicked'");
    target.car1Img = Utils.castView(view, R.id.car1_img, "field 'car1Img'", ImageView.class);
    car1ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car1_delete_img, "field 'car1DeleteImg' and method 'onViewClicked'");
    target.car1DeleteImg = Utils.castView(view, R.id.car1_delete_img, "field 'car1DeleteImg'", ImageView.class);
    car1DeleteImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button goes to the same onViewClicked as every other tappable view here.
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
    NextAuthenticationAct target = this.target;
    // A second call fails loudly instead of dereferencing already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields throws NullPointerException, so the activity
    // must not touch its views once unbound.
    target.backImg = null;
    target.licensePlateLayout = null;
    target.licensePlateTv = null;
    target.carNumEdt = null;
    target.carTypeLayout = null;
    target.carTypeTv = null;
    target.carWeightEdt = null;
    target.carWeight2Edt = null;
    target.carLengthEdt = null;
    target.carWidthEdt = null;
    target.carHeightEdt = null;
    target.axleNumLayout = null;
    target.axleNumTv = null;
    target.levelLayout = null;
    target.levelTv = null;
    target.colorLayout = null;
    target.colorTv = null;
    target.vehicleLicenseImg = null;
    target.dvehicleLicenseDeleteImg = null;
    target.vehicleLicense2Img = null;
    target.dvehicleLicense2DeleteImg = null;
    target.car1Img = null;
    target.car1DeleteImg = null;
    target.commitTv = null;

    // Each anonymous listener captured the activity, so leaving them attached would keep the
    // activity reachable from its views.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    licensePlateLayoutClickView.setOnClickListener(null);
    licensePlateLayoutClickView = null;
    carNumEdtTouchView.setOnTouchListener(null);
    carNumEdtTouchView = null;
    carTypeLayoutClickView.setOnClickListener(null);
    carTypeLayoutClickView = null;
    axleNumLayoutClickView.setOnClickListener(null);
    axleNumLayoutClickView = null;
    levelLayoutClickView.setOnClickListener(null);
    levelLayoutClickView = null;
    colorLayoutClickView.setOnClickListener(null);
    colorLayoutClickView = null;
    vehicleLicenseImgClickView.setOnClickListener(null);
    vehicleLicenseImgClickView = null;
    vehicleLicenseDeleteImgClickView.setOnClickListener(null);
    vehicleLicenseDeleteImgClickView = null;
    vehicleLicense2ImgClickView.setOnClickListener(null);
    vehicleLicense2ImgClickView = null;
    vehicleLicense2DeleteImgClickView.setOnClickListener(null);
    vehicleLicense2DeleteImgClickView = null;
    car1ImgClickView.setOnClickListener(null);
    car1ImgClickView = null;
    car1DeleteImgClickView.setOnClickListener(null);
    car1DeleteImgClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
