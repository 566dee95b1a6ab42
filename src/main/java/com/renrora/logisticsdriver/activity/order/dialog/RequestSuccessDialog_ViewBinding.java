/*
 * Finds the dialog's content text and tips image in the given view tree and stores them in the
 * dialog's fields. No listeners are attached, so unbind only has to null the two fields.
 */
package com.renrora.logisticsdriver.activity.order.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class RequestSuccessDialog_ViewBinding implements Unbinder {
    private RequestSuccessDialog target;

    @UiThread
    public RequestSuccessDialog_ViewBinding(RequestSuccessDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or the view is the
        // wrong type, so a layout mismatch fails at bind time.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.tipsImg = Utils.findRequiredViewAsType(source, R.id.tips_img, "field 'tipsImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        RequestSuccessDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind call throw at the check above.
        this.target = null;

        target.contentTv = null;
        target.tipsImg = null;
    }
}
