// Stand-in for the AMap map SDK: how the own position is shown (type, dot on/off).
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int type = 1;
    private boolean show = true;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
    public MyLocationStyle showMyLocation(boolean show) { this.show = show; return this; }
    public int getMyLocationType() { return type; }
    public boolean isMyLocationShowing() { return show; }
}
