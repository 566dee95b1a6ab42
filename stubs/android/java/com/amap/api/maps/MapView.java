// Stand-in for the AMap map SDK: the map view. No tiles: it draws its AMap's polylines and markers
// fitted into the view on a plain background. Lifecycle calls are no-ops, except onDestroy, which
// stops the my-location updates.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE8EFE0);
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) {}
    public void onResume() {}
    public void onPause() {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onDestroy() { map.setMyLocationEnabled(false); }

    /**
     * Scales to fit the camera target and every point, ignoring the camera's zoom, tilt and
     * bearing; the AMap SDK renders around the target at the camera's zoom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLngBounds.Builder b = new LatLngBounds.Builder().include(map.getCameraPosition().target);
        for (Polyline p : map.getPolylines()) for (LatLng l : p.getPoints()) b.include(l);
        for (Marker m : map.getMapScreenMarkers()) if (m.getPosition() != null) b.include(m.getPosition());
        LatLngBounds box = b.build();
        float pad = 60f, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        double spanLat = Math.max(box.northeast.latitude - box.southwest.latitude, 1e-4);
        double spanLon = Math.max(box.northeast.longitude - box.southwest.longitude, 1e-4);
        double scale = Math.min(w / spanLon, h / spanLat);
        for (Polyline p : map.getPolylines()) {
            paint.setColor(p.getOptions().getColor());
            paint.setStrokeWidth(p.getOptions().getWidth());
            List<LatLng> pts = p.getPoints();
            for (int i = 1; i < pts.size(); i++) {
                canvas.drawLine(x(pts.get(i - 1), box, scale, pad), y(pts.get(i - 1), box, scale, pad),
                        x(pts.get(i), box, scale, pad), y(pts.get(i), box, scale, pad), paint);
            }
        }
        for (Marker m : map.getMapScreenMarkers()) {
            Bitmap icon = m.getOptions().getIcon() != null ? m.getOptions().getIcon().getBitmap() : null;
            if (icon == null || m.getPosition() == null) continue;
            canvas.drawBitmap(icon, x(m.getPosition(), box, scale, pad) - icon.getWidth() / 2f,
                    y(m.getPosition(), box, scale, pad) - icon.getHeight(), null);
        }
    }

    private static float x(LatLng l, LatLngBounds box, double scale, float pad) {
        return (float) (pad + (l.longitude - box.southwest.longitude) * scale);
    }

    private static float y(LatLng l, LatLngBounds box, double scale, float pad) {
        return (float) (pad + (box.northeast.latitude - l.latitude) * scale);
    }
}
