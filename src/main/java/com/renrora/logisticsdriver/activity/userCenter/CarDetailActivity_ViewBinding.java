/*
 * Binds CarDetailActivity's vehicle form from a source root. Each clickable view gets a debounced
 * listener that forwards to onViewClicked, so that one method tells the back button, the selector
 * rows, the image slots, the delete buttons and the commit and delete-car buttons apart by id.
 * content_layout instead gets a raw touch listener whose boolean result comes from onViewTouched.
 * The binding saves a reference to each view that has a listener, so unbind can detach them after
 * clearing every activity field. unbind works once only.
 */
package com.renrora.logisticsdriver.activity.userCenter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

/**
 * Binds CarDetailActivity's form. Clicks go to onViewClicked(View); touches on content_layout go
 * to onViewTouched, whose result decides whether the touch is consumed.
 */
public final class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as released.
   */
  private CarDetailActivity target;

  /**
   * One saved reference for each view that has a listener: thirteen click views and one touch
   * view. Each is cleared with its listener in unbind.
   */
  private View backImgClickView;
  /**
   * content_layout has no field on the activity, so this is the only reference that lets unbind
   * remove its touch listener.
   */
  private View contentLayoutTouchView;
  private View carTypeLayoutClickView;
  private View axleNumLayoutClickView;
  private View levelLayoutClickView;
  private View colorLayoutClickView;
  private View vehicleLicenseImgClickView;
  private View vehicleLicense2ImgClickView;
  private View car1ImgClickView;
  private View dvehicleLicenseDeleteImgClickView;
  private View dvehicleLicense2DeleteImgClickView;
  private View car1DeleteImgClickView;
  private View commitTvClickView;
  private View deleteCarTvClickView;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // Uses the decor view as the root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint check being silenced flags touch listeners that may not call performClick; here it is
   * the content_layout touch listener.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with its description if the id is missing
    // or the view has the wrong type. A throw part way through leaves the earlier fields assigned
    // and their listeners attached.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.carNumEdt = Utils.findRequiredViewAsType(source, R.id.car_num_et, "field 'carNumEdt'", EditText.class);
    // The description names only the method because no field is bound for content_layout; a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.content_layout, "method 'onViewTouched'");
    contentLayoutTouchView = view;
    // This listener is not debounced, so every MotionEvent of a gesture reaches onViewTouched.
    // Returning true consumes the event and skips the view's own handling; returning false lets
    // that handling continue.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onViewTouched(v, event);
      }
    });
    // The type, axle-count, level and colour rows are clickable layouts, each followed by the
    // TextView bound next to it that shows its value.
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
    // The size and weight edit fields get no listeners; reading their text is left to the
    // activity.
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
    // The three image slots and their three delete buttons all forward to onViewClicked, so the
    // handler pairs each image with its delete button only by id.
    view = Utils.findRequiredView(source, R.id.vehicle_license_img, "field 'vehicleLicenseImg' and method 'onViewClicked'");
    target.vehicleLicenseImg = Utils.castView(view, R.id.vehicle_license_img, "field 'vehicleLicenseImg'", ImageView.class);
    vehicleLicenseImgClickView = view;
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
    view = Utils.findRequiredView(source, R.id.car1_img, "field 'car1Img' and method 'onViewClicked'");
    target.car1Img = Utils.castView(view, R.id.car1_img, "field 'car1Img'", ImageView.class);
    car1ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name dvehicleLicenseDeleteImg differs from the id vehicle_license_delete_img. Only
    // the id drives the lookup; the string appears only in error messages.
    view = Utils.findRequiredView(source, R.id.vehicle_license_delete_img, "field 'dvehicleLicenseDeleteImg' and method 'onViewClicked'");
    target.dvehicleLicenseDeleteImg = Utils.castView(view, R.id.vehicle_license_delete_img, "field 'dvehicleLicenseDeleteImg'", ImageView.class);
    dvehicleLicenseDeleteImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_license2_delete_img, "field 'dvehicleLicense2DeleteImg' and method 'onViewClicked'");
    target.dvehicleLicense2DeleteImg = Utils.castView(view, R.id.vehicle_license2_delete_img, "field 'dvehicleLicense2DeleteImg'", ImageView.class);
    dvehicleLicense2DeleteImgClickView = view;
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
    // Commit and delete-car also go through onViewClicked, which branches on the id.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_car_tv, "field 'deleteCarTv' and method 'onViewClicked'");
    target.deleteCarTv = Utils.castView(view, R.id.delete_car_tv, "field 'deleteCarTv'", TextView.class);
    deleteCarTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tips views are only assigned, with no listener.
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", RelativeLayout.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CarDetailActivity target = this.target;
    // Fails on a second call, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared here. A newly bound field needs a matching line,
    // or the activity keeps a reference to that view after unbind.
    target.backImg = null;
    target.titleTv = null;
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
    target.vehicleLicense2Img = null;
    target.car1Img = null;
    target.dvehicleLicenseDeleteImg = null;
    target.dvehicleLicense2DeleteImg = null;
    target.car1DeleteImg = null;
    target.commitTv = null;
    target.deleteCarTv = null;
    target.tipsLayout = null;
    target.tipsTv = null;

    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    // The touch listener is removed with setOnTouchListener; clearing the click listener instead
    // would leave onViewTouched attached.
    contentLayoutTouchView.setOnTouchListener(null);
    contentLayoutTouchView = null;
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
    vehicleLicense2ImgClickView.setOnClickListener(null);
    vehicleLicense2ImgClickView = null;
    car1ImgClickView.setOnClickListener(null);
    car1ImgClickView = null;
    dvehicleLicenseDeleteImgClickView.setOnClickListener(null);
    dvehicleLicenseDeleteImgClickView = null;
    dvehicleLicense2DeleteImgClickView.setOnClickListener(null);
    dvehicleLicense2DeleteImgClickView = null;
    car1DeleteImgClickView.setOnClickListener(null);
    car1DeleteImgClickView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
    deleteCarTvClickView.setOnClickListener(null);
    deleteCarTvClickView = null;
  }
}
