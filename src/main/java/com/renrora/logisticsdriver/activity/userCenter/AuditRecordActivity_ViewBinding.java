/*
 * Binds the audit record screen's back button, list and empty-state layout from the activity's
 * view tree. Back-button clicks go through a debounced listener to onViewClicked. unbind nulls the
 * three fields and detaches that listener, and it throws if called twice.
 */
package com.renrora.logisticsdriver.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class AuditRecordActivity_ViewBinding implements Unbinder {
    private AuditRecordActivity target;

    private View backImgView;

    @UiThread
    public AuditRecordActivity_ViewBinding(AuditRecordActivity target) {
        // The root is the decor view, so the layout must already be set as the content view when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuditRecordActivity_ViewBinding(final AuditRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list and the empty-state layout are bound without listeners. A missing id or wrong
        // type throws IllegalStateException naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AuditRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backImg = null;
        target.recyclerView = null;
        target.noDataLayout = null;

        // The listener is removed through the saved view because target.backImg is already null.
        // The listener captures target, so leaving it attached would keep the activity reachable.
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
