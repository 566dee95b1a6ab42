// Stand-in for the AMap map SDK: marker settings (icon, position, flat).
package com.amap.api.maps.model;

/**
 * Stores just icon, position and flat; each stays null or false until set.
 */
public class MarkerOptions {
    private BitmapDescriptor icon;
    private LatLng position;
    private boolean flat;

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public void setFlat(boolean flat) { this.flat = flat; }
    public boolean isFlat() { return flat; }
    public BitmapDescriptor getIcon() { return icon; }
    public LatLng getPosition() { return position; }
}
