/*
 * Thirteen views are looked up under one root and written into the activity. Five of them, the
 * four address texts and totalPriceTv, are only assigned. The other eight get a listener and are
 * also kept in this binding's own fields, the two EditTexts together with their watchers. unbind()
 * clears all thirteen activity fields but has listener work to undo only for those eight.
 */
package com.renrora.logisticsdriver.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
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
 * Binds the views of an AcceptOrderAct, routes its clicks to onViewClicked(View) and the weight and
 * price edits to onViewTextChanged, and releases them in unbind().
 */
public final class AcceptOrderAct_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); the null check in unbind() relies on
   * this.
   */
  private AcceptOrderAct target;

  /**
   * Kept only for unbind(); fields exist just for views that carry a listener, which is why the
   * address and total-price texts have none.
   */
  private View shippingBuildAddressLayoutView;

  private View receivingBuildAddressLayoutView;

  private View weightEdtView;

  /**
   * Stored with weightEdtView because removeTextChangedListener must receive the very instance
   * that was added.
   */
  private TextWatcher weightEdtTextWatcher;

  private View priceEdtView;

  private TextWatcher priceEdtTextWatcher;

  private View checkImgView;

  private View agreementLayoutView;

  private View acceptTvView;

  private View backImgView;

  @UiThread
  public AcceptOrderAct_ViewBinding(AcceptOrderAct target) {
    // Uses the decor view as the root, so the activity's layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptOrderAct_ViewBinding(final AcceptOrderAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and is used where nothing needs a
    // listener; a missing id or wrong class throws IllegalStateException.
    target.shippingBuildAddressTv = Utils.findRequiredViewAsType(source, R.id.shipping_build_address_tv, "field 'shippingBuildAddressTv'", TextView.class);
    target.shippingDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.shipping_detail_address_tv, "field 'shippingDetailAddressTv'", TextView.class);
    target.receivingBuildAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_build_address_tv, "field 'receivingBuildAddressTv'", TextView.class);
    target.receivingDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_detail_address_tv, "field 'receivingDetailAddressTv'", TextView.class);
    // The field is named shippingBuildAddressLayout but is found under
    // R.id.shipping_address_layout; the string passed here only labels the field and method in
    // error messages.
    view = Utils.findRequiredView(source, R.id.shipping_address_layout, "field 'shippingBuildAddressLayout' and method 'onViewClicked'");
    target.shippingBuildAddressLayout = Utils.castView(view, R.id.shipping_address_layout, "field 'shippingBuildAddressLayout'", LinearLayout.class);
    shippingBuildAddressLayoutView = view;
    // Six clickable views share onViewClicked, which receives the tapped view; the debouncing
    // wrapper ignores a tap while an earlier one is still being dispatched, so a quick double tap
    // on accept_tv is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiving_address_layout, "field 'receivingBuildAddressLayout' and method 'onViewClicked'");
    target.receivingBuildAddressLayout = Utils.castView(view, R.id.receiving_address_layout, "field 'receivingBuildAddressLayout'", LinearLayout.class);
    receivingBuildAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_edt, "field 'weightEdt' and method 'onViewTextChanged'");
    target.weightEdt = Utils.castView(view, R.id.weight_edt, "field 'weightEdt'", EditText.class);
    weightEdtView = view;
    // Weight and price edits both go to onViewTextChanged with the text and change range but no
    // view, so the arguments alone do not say which field changed.
    weightEdtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires for each edit, including setText; typing "5" into an empty field arrives as start
        // 0, before 0, count 1.
        target.onViewTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(weightEdtTextWatcher);
    view = Utils.findRequiredView(source, R.id.price_edt, "field 'priceEdt' and method 'onViewTextChanged'");
    target.priceEdt = Utils.castView(view, R.id.price_edt, "field 'priceEdt'", EditText.class);
    priceEdtView = view;
    priceEdtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onViewTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(priceEdtTextWatcher);
    // Display-only view, with no listener and no stored reference here.
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    // check_img and agreement_layout report taps to the same handler as the accept and back views.
    view = Utils.findRequiredView(source, R.id.check_img, "field 'checkImg' and method 'onViewClicked'");
    target.checkImg = Utils.castView(view, R.id.check_img, "field 'checkImg'", ImageView.class);
    checkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_layout, "field 'agreementLayout' and method 'onViewClicked'");
    target.agreementLayout = Utils.castView(view, R.id.agreement_layout, "field 'agreementLayout'", LinearLayout.class);
    agreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_tv, "field 'acceptTv' and method 'onViewClicked'");
    target.acceptTv = Utils.castView(view, R.id.accept_tv, "field 'acceptTv'", TextView.class);
    acceptTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcceptOrderAct target = this.target;
    // Throws on a second call, since the first call set target to null before releasing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen activity fields are cleared, including the five that never had a listener.
    target.shippingBuildAddressTv = null;
    target.shippingDetailAddressTv = null;
    target.receivingBuildAddressTv = null;
    target.receivingDetailAddressTv = null;
    target.shippingBuildAddressLayout = null;
    target.receivingBuildAddressLayout = null;
    target.weightEdt = null;
    target.priceEdt = null;
    target.totalPriceTv = null;
    target.checkImg = null;
    target.agreementLayout = null;
    target.acceptTv = null;
    target.backImg = null;

    // Each of the eight listeners is then detached in bind order using the stored view references,
    // and those references are dropped.
    shippingBuildAddressLayoutView.setOnClickListener(null);
    shippingBuildAddressLayoutView = null;
    receivingBuildAddressLayoutView.setOnClickListener(null);
    receivingBuildAddressLayoutView = null;
    ((TextView) weightEdtView).removeTextChangedListener(weightEdtTextWatcher);
    weightEdtTextWatcher = null;
    weightEdtView = null;
    ((TextView) priceEdtView).removeTextChangedListener(priceEdtTextWatcher);
    priceEdtTextWatcher = null;
    priceEdtView = null;
    checkImgView.setOnClickListener(null);
    checkImgView = null;
    agreementLayoutView.setOnClickListener(null);
    agreementLayoutView = null;
    acceptTvView.setOnClickListener(null);
    acceptTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
