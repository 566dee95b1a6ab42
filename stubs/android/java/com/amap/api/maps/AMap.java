// Stand-in for the AMap map SDK: the map object of a MapView. It keeps the camera, markers and
// polylines it is given (the view draws them); with my-location enabled it follows the host's
// android.location through AMapLocationClient and reports each fix to the listener.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.909187, 116.397451), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationListener;
    private AMapLocationClient client;

    AMap(MapView view) { this.view = view; }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        view.invalidate();
    }

    public CameraPosition getCameraPosition() { return camera; }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        view.invalidate();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(options);
        polylines.add(p);
        view.invalidate();
        return p;
    }

    /**
     * Returns the live list of every marker added, in view or not; the AMap SDK returns only
     * markers inside the visible map area.
     */
    public List<Marker> getMapScreenMarkers() { return markers; }

    public List<Polyline> getPolylines() { return polylines; }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationListener = l; }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public boolean isMyLocationEnabled() { return client != null; }

    public void setMyLocationEnabled(boolean enabled) {
        if (client != null) client.onDestroy();
        client = null;
        if (!enabled) return;
        client = new AMapLocationClient(view.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(2000);
        client.setLocationOption(option);
        client.setLocationListener(l -> { if (myLocationListener != null) myLocationListener.onMyLocationChange(l); });
        client.startLocation();
    }
}
