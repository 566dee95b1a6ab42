// Stand-in for the AMap navigation SDK: the route page callbacks the app implements.
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {
    void onInitNaviFailure();
    void onGetNavigationText(String s);
    void onLocationChange(AMapNaviLocation location);
    void onArriveDestination(boolean b);
    void onStartNavi(int i);
    void onCalculateRouteSuccess(int[] ints);
    void onCalculateRouteFailure(int errorCode);
    void onStopSpeaking();
    void onReCalculateRoute(int i);
    void onExitPage(int i);
    void onStrategyChanged(int i);
    void onArrivedWayPoint(int i);
    void onMapTypeChanged(int i);
    void onNaviDirectionChanged(int i);
    void onDayAndNightModeChanged(int i);
    void onBroadcastModeChanged(int i);
    void onScaleAutoChanged(boolean b);
    View getCustomNaviView();
    View getCustomNaviBottomView();
    View getCustomMiddleView();
}
