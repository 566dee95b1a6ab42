// Stand-in for the AMap map SDK: a line added to the map.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) { this.options = options; }

    public List<LatLng> getPoints() { return options.getPoints(); }
    public PolylineOptions getOptions() { return options; }
}
