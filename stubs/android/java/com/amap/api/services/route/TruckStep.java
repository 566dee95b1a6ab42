// Stand-in for the AMap search SDK: one leg of a truck route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TruckStep {
    private final List<LatLonPoint> polyline;

    TruckStep(List<LatLonPoint> polyline) { this.polyline = polyline; }

    public List<LatLonPoint> getPolyline() { return polyline; }
}
