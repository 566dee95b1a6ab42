// Stand-in for the AMap navigation SDK: the built-in route page is not available; it only logs.
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() { return INSTANCE; }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Log.i("AmapNaviPage", "route page not available; destination " + (params.getEnd() != null ? params.getEnd().getName() : null));
    }
}
