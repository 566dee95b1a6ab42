/*
 * Binds the authentication form screen from one view tree, looking up every widget by id. Fourteen
 * clickable views are bound: back, commit and twelve photo slots. Each has its own debounced
 * listener, and every listener calls onViewClicked, which must dispatch on the view it receives.
 * Edit texts, the car type text and the per-photo delete images are bound as fields only. Each
 * clickable view is also saved in a private field here, so unbind can detach its listener after
 * nulling the activity's field. unbind works only once per binding.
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

public final class AfterAuthenticationAct_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null means the binding has been cleared.
     */
    private AfterAuthenticationAct target;

    /**
     * One saved reference per view that carries a listener, fourteen in all. Each is nulled in
     * unbind only after its listener is removed.
     */
    private View backImgView;
    private View commitTvView;
    private View cardFrontImgView;
    private View cardBackImgView;
    private View transportImgView;
    private View transportImg2View;
    private View qualificationImgView;
    private View driverCardFrontImgView;
    private View driverCardBackImgView;
    private View driverLicenseFrontImgView;
    private View driverLicenseBackImgView;
    private View car1ImgView;
    private View car2ImgView;
    private View car3ImgView;

    /**
     * Uses the window's decor view as the root, so the layout with every id below must already be
     * set as the content view when this runs.
     */
    @UiThread
    public AfterAuthenticationAct_ViewBinding(AfterAuthenticationAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener captures it. If any lookup throws, the
     * fields assigned before that point stay set on the activity.
     */
    @UiThread
    public AfterAuthenticationAct_ViewBinding(final AfterAuthenticationAct target, View source) {
        this.target = target;

        // The same local is reused for each clickable lookup. findRequiredView locates the view,
        // castView checks its type, and that reference is then saved and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        // The debounce flag in DebouncingOnClickListener is shared by all such listeners. A click
        // on any debounced view therefore blocks clicks on all the others until the posted
        // re-enable runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The commit button shares onViewClicked with back and the photo slots, so that method has
        // to tell it apart from them.
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        commitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three personal-info inputs are bound without a listener. findRequiredViewAsType does
        // the lookup and the type check in one call.
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEditText'", EditText.class);
        target.driverAgeEdt = Utils.findRequiredViewAsType(source, R.id.driver_age_et, "field 'driverAgeEdt'", EditText.class);
        target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEdt'", EditText.class);
        // From here each photo slot follows the same pair: a clickable image, then its delete
        // image bound as a plain field.
        view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
        target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
        cardFrontImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The delete image gets no listener in this binding, so any click handling for it has to
        // be attached by the activity itself.
        target.cardFrontDeleteImg = Utils.findRequiredViewAsType(source, R.id.card_front_delete_img, "field 'cardFrontDeleteImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
        target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
        cardBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardBackDeleteImg = Utils.findRequiredViewAsType(source, R.id.card_back_delete_img, "field 'cardBackDeleteImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.transport_img, "field 'transportImg' and method 'onViewClicked'");
        target.transportImg = Utils.castView(view, R.id.transport_img, "field 'transportImg'", ImageView.class);
        transportImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.transportDeleteImg = Utils.findRequiredViewAsType(source, R.id.transport_delete_img, "field 'transportDeleteImg'", ImageView.class);
        // The id, the clickable field and the delete field are spelled differently here. The
        // quoted text only feeds the exception message; the assignment is what ties the view to
        // the field.
        view = Utils.findRequiredView(source, R.id.transport2_img, "field 'transportImg2' and method 'onViewClicked'");
        target.transportImg2 = Utils.castView(view, R.id.transport2_img, "field 'transportImg2'", ImageView.class);
        transportImg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If this id is missing from the layout, the exception names transport2DeleteImg, and
        // every earlier field is already bound.
        target.transport2DeleteImg = Utils.findRequiredViewAsType(source, R.id.transport2_delete_img, "field 'transport2DeleteImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.qualification_img, "field 'qualificationImg' and method 'onViewClicked'");
        target.qualificationImg = Utils.castView(view, R.id.qualification_img, "field 'qualificationImg'", ImageView.class);
        qualificationImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.qualificationDeleteImg = Utils.findRequiredViewAsType(source, R.id.qualification_delete_img, "field 'qualificationDeleteImg'", ImageView.class);
        // The car type is a TextView rather than an EditText. Like the inputs after it, it is
        // bound without a listener.
        target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
        target.carStytleEdt = Utils.findRequiredViewAsType(source, R.id.car_style_edt, "field 'carStytleEdt'", EditText.class);
        target.carLicenseEdt = Utils.findRequiredViewAsType(source, R.id.car_license_edt, "field 'carLicenseEdt'", EditText.class);
        target.carIdEt = Utils.findRequiredViewAsType(source, R.id.car_id_edt, "field 'carIdEt'", EditText.class);
        target.carAgeEdt = Utils.findRequiredViewAsType(source, R.id.car_age_edt, "field 'carAgeEdt'", EditText.class);
        // Four document-photo slots follow: two sides of the driver card and two of the driver
        // licence. Each has its own listener and delete image.
        view = Utils.findRequiredView(source, R.id.driver_card_front_img, "field 'driverCardFrontImg' and method 'onViewClicked'");
        target.driverCardFrontImg = Utils.castView(view, R.id.driver_card_front_img, "field 'driverCardFrontImg'", ImageView.class);
        driverCardFrontImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.driverCardFrontDeleteImg = Utils.findRequiredViewAsType(source, R.id.driver_card_front_delete_img, "field 'driverCardFrontDeleteImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.driver_card_back_img, "field 'driverCardBackImg' and method 'onViewClicked'");
        target.driverCardBackImg = Utils.castView(view, R.id.driver_card_back_img, "field 'driverCardBackImg'", ImageView.class);
        driverCardBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.driverCardBackDeleteImg = Utils.findRequiredViewAsType(source, R.id.driver_card_back_delete_img, "field 'driverCardBackDeleteImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.driver_license_front_img, "field 'driverLicenseFrontImg' and method 'onViewClicked'");
        target.driverLicenseFrontImg = Utils.castView(view, R.id.driver_license_front_img, "field 'driverLicenseFrontImg'", ImageView.class);
        driverLicenseFrontImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.driverLicenseFrontDeleteImg = Utils.findRequiredViewAsType(source, R.id.driver_license_front_delete_img, "field 'driverLicenseFrontDeleteImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.driver_license_back_img, "field 'driverLicenseBackImg' and method 'onViewClicked'");
        target.driverLicenseBackImg = Utils.castView(view, R.id.driver_license_back_img, "field 'driverLicenseBackImg'", ImageView.class);
        driverLicenseBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.driverLicenseBackDeleteImg = Utils.findRequiredViewAsType(source, R.id.driver_license_back_delete_img, "field 'driverLicenseBackDeleteImg'", ImageView.class);
        // Three vehicle-photo slots follow, in the same clickable-image and delete-image pattern.
        view = Utils.findRequiredView(source, R.id.car1_img, "field 'car1Img' and method 'onViewClicked'");
        target.car1Img = Utils.castView(view, R.id.car1_img, "field 'car1Img'", ImageView.class);
        car1ImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.car1DeleteImg = Utils.findRequiredViewAsType(source, R.id.car1_delete_img, "field 'car1DeleteImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.car2_img, "field 'car2Img' and method 'onViewClicked'");
        target.car2Img = Utils.castView(view, R.id.car2_img, "field 'car2Img'", ImageView.class);
        car2ImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.car2DeleteImg = Utils.findRequiredViewAsType(source, R.id.car2_delete_img, "field 'car2DeleteImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.car3_img, "field 'car3Img' and method 'onViewClicked'");
        target.car3Img = Utils.castView(view, R.id.car3_img, "field 'car3Img'", ImageView.class);
        car3ImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Reaching this line means every field above was found with the right type, so none is
        // null until unbind.
        target.car3DeleteImg = Utils.findRequiredViewAsType(source, R.id.car3_delete_img, "field 'car3DeleteImg'", ImageView.class);
    }

    /**
     * Undoes the constructor in two passes: first it nulls the activity's fields, then it detaches
     * the listeners through the saved views.
     */
    @Override
    public void unbind() {
        AfterAuthenticationAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before anything else, so a repeated call throws at the check above
        // instead of running a second time.
        this.target = null;

        // Nulling each bound field lets the view tree be collected even if the activity object is
        // still referenced elsewhere.
        target.backImg = null;
        target.commitTv = null;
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

        // Listeners are removed through the saved views because the activity's fields were just
        // nulled. Each listener holds target, so one left attached would keep the activity
        // reachable from its view.
        backImgView.setOnClickListener(null);
        backImgView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
        cardFrontImgView.setOnClickListener(null);
        cardFrontImgView = null;
        cardBackImgView.setOnClickListener(null);
        cardBackImgView = null;
        transportImgView.setOnClickListener(null);
        transportImgView = null;
        transportImg2View.setOnClickListener(null);
        transportImg2View = null;
        qualificationImgView.setOnClickListener(null);
        qualificationImgView = null;
        driverCardFrontImgView.setOnClickListener(null);
        driverCardFrontImgView = null;
        driverCardBackImgView.setOnClickListener(null);
        driverCardBackImgView = null;
        driverLicenseFrontImgView.setOnClickListener(null);
        driverLicenseFrontImgView = null;
        driverLicenseBackImgView.setOnClickListener(null);
        driverLicenseBackImgView = null;
        car1ImgView.setOnClickListener(null);
        car1ImgView = null;
        car2ImgView.setOnClickListener(null);
        car2ImgView = null;
        car3ImgView.setOnClickListener(null);
        // After this line all fourteen saved views are null, and the binding holds no reference to
        // the activity or its views.
        car3ImgView = null;
    }
}
