/*
 * Binds the single AMapNaviView of NavigationMapAct from id navi_view and attaches no listeners,
 * so unbind only nulls that field and throws IllegalStateException if it is called a second time.
 */
package com.renrora.logisticsdriver.activity.order;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.renrora.logisticsdriver.R;

public final class NavigationMapAct_ViewBinding implements Unbinder {
    private NavigationMapAct target;

    @UiThread
    public NavigationMapAct_ViewBinding(NavigationMapAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NavigationMapAct_ViewBinding(NavigationMapAct target, View source) {
        this.target = target;

        // Throws at bind time if navi_view is missing from the layout or is not an AMapNaviView.
        target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    }

    @Override
    public void unbind() {
        NavigationMapAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAMapNaviView = null;
    }
}
