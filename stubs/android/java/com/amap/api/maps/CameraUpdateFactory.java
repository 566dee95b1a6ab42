// Stand-in for the AMap map SDK: camera moves to a point, a box (its centre) or a position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition current) { return position; }
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return newCameraPosition(new CameraPosition(target, zoom, 0f, 0f));
    }

    /**
     * Keeps the current zoom and ignores padding; the AMap SDK zooms so the box fits inside the
     * padding.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds b, int padding) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition c) {
                LatLng centre = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                        (b.southwest.longitude + b.northeast.longitude) / 2);
                return new CameraPosition(centre, c.zoom, c.tilt, c.bearing);
            }
        };
    }
}
