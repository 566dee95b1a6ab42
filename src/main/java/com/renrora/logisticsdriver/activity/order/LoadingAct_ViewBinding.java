/*
 * Binds the loading screen's views into the fields of a LoadingAct through ButterKnife's Utils
 * lookups. Two clickable views are routed to onViewClicked, and edits in three text fields are
 * routed to onViewTextChanged. The constructor fills all thirteen fields and attaches the
 * listeners. unbind clears the fields and detaches each listener from the view it was added to,
 * which is why every watcher is kept in a field paired with its view. The target field guards
 * unbind so it runs only once.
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

public final class LoadingAct_ViewBinding implements Unbinder {
    private LoadingAct target;

    private View backImgView;
    /**
     * Stored beside its view because removeTextChangedListener needs the very instance that was
     * added.
     */
    private TextWatcher carWeightEdtTextWatcher;
    private View carWeightEdtView;
    private TextWatcher totalWeightEdtTextWatcher;
    private View totalWeightEdtView;
    private TextWatcher priceEdtTextWatcher;
    private View priceEdtView;
    private View commitLayoutView;

    @UiThread
    public LoadingAct_ViewBinding(LoadingAct target) {
        // Searches from the decor view, so the content layout must already be set or the first
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoadingAct_ViewBinding(final LoadingAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shippingBuildAddressTv = Utils.findRequiredViewAsType(source, R.id.shipping_build_address_tv, "field 'shippingBuildAddressTv'", TextView.class);
        target.shippingDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.shipping_detail_address_tv, "field 'shippingDetailAddressTv'", TextView.class);
        target.receivingBuildAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_build_address_tv, "field 'receivingBuildAddressTv'", TextView.class);
        target.receivingDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_detail_address_tv, "field 'receivingDetailAddressTv'", TextView.class);
        target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goods_tv, "field 'goodsTv'", TextView.class);
        // The field is typed EditText, but the watcher is attached through a TextView cast, which
        // every EditText satisfies.
        view = Utils.findRequiredView(source, R.id.car_weight_edt, "field 'carWeightEdt' and method 'onViewTextChanged'");
        target.carWeightEdt = Utils.castView(view, R.id.car_weight_edt, "field 'carWeightEdt'", EditText.class);
        carWeightEdtView = view;
        carWeightEdtTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(carWeightEdtTextWatcher);
        // The id total_weight_tv fills the field totalWeightEdt as a TextView and is watched like
        // the two EditTexts, so any code that writes into a watched field also re-enters
        // onViewTextChanged.
        view = Utils.findRequiredView(source, R.id.total_weight_tv, "field 'totalWeightEdt' and method 'onViewTextChanged'");
        target.totalWeightEdt = Utils.castView(view, R.id.total_weight_tv, "field 'totalWeightEdt'", TextView.class);
        totalWeightEdtView = view;
        totalWeightEdtTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(totalWeightEdtTextWatcher);
        // The id goods_weight_edt fills goodsWeightTv with no listener, so edits there never reach
        // onViewTextChanged.
        target.goodsWeightTv = Utils.findRequiredViewAsType(source, R.id.goods_weight_edt, "field 'goodsWeightTv'", TextView.class);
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
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit_layout, "field 'commitLayout' and method 'onViewClicked'");
        target.commitLayout = Utils.castView(view, R.id.commit_layout, "field 'commitLayout'", LinearLayout.class);
        commitLayoutView = view;
        // Debounced like the back button, so rapid taps on commit reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        LoadingAct target = this.target;
        // Nulling target first makes a repeated unbind throw here before any listener is touched a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.shippingBuildAddressTv = null;
        target.shippingDetailAddressTv = null;
        target.receivingBuildAddressTv = null;
        target.receivingDetailAddressTv = null;
        target.goodsTv = null;
        target.carWeightEdt = null;
        target.totalWeightEdt = null;
        target.goodsWeightTv = null;
        target.priceEdt = null;
        target.totalPriceTv = null;
        target.commitLayout = null;
        target.commitTv = null;

        backImgView.setOnClickListener(null);
        backImgView = null;
        ((TextView) carWeightEdtView).removeTextChangedListener(carWeightEdtTextWatcher);
        carWeightEdtTextWatcher = null;
        carWeightEdtView = null;
        ((TextView) totalWeightEdtView).removeTextChangedListener(totalWeightEdtTextWatcher);
        totalWeightEdtTextWatcher = null;
        totalWeightEdtView = null;
        ((TextView) priceEdtView).removeTextChangedListener(priceEdtTextWatcher);
        priceEdtTextWatcher = null;
        priceEdtView = null;
        commitLayoutView.setOnClickListener(null);
        commitLayoutView = null;
    }
}
