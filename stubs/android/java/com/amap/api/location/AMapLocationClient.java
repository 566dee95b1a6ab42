// Stand-in for the AMap location SDK: hands on to the host's android.location. A fix comes from the
// last known or requested GPS/network location (Robolectric's ShadowLocationManager can feed it);
// Geocoder fills city/district/aoiName, and when it has nothing the coordinates stand in as aoiName.
// Fixes reach the listener on the main looper with errorCode 0; no permission gives errorCode 12.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient implements LocationListener {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        stopLocation();
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = null;
            for (String p : PROVIDERS) {
                Location l = lm.getAllProviders().contains(p) ? lm.getLastKnownLocation(p) : null;
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last != null) {
                final Location fix = last;
                main.post(() -> { if (started) onLocationChanged(fix); });
                if (option.isOnceLocation()) return;
            }
            for (String p : PROVIDERS) {
                if (lm.getAllProviders().contains(p)) {
                    lm.requestLocationUpdates(p, option.getInterval(), 0f, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            started = false;
            main.post(() -> { if (listener != null) listener.onLocationChanged(new AMapLocation(new Location("gps"), 12, "", "", "")); });
        }
    }

    public void stopLocation() {
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    @Override
    public void onLocationChanged(Location l) {
        if (!started) return;
        if (option.isOnceLocation()) stopLocation();
        AMapLocation fix = describe(l);
        if (listener != null) listener.onLocationChanged(fix);
    }

    private AMapLocation describe(Location l) {
        String city = "", district = "", aoi = "";
        try {
            List<Address> found = Geocoder.isPresent()
                    ? new Geocoder(context, Locale.CHINA).getFromLocation(l.getLatitude(), l.getLongitude(), 1) : null;
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                city = a.getLocality() != null ? a.getLocality() : a.getAdminArea() != null ? a.getAdminArea() : "";
                district = a.getSubLocality() != null ? a.getSubLocality() : "";
                aoi = a.getFeatureName() != null ? a.getFeatureName() : a.getThoroughfare() != null ? a.getThoroughfare() : "";
            }
        } catch (Exception ignored) {
            // no geocoder answer: fall back below
        }
        if (city.isEmpty() && district.isEmpty() && aoi.isEmpty()) {
            aoi = String.format(Locale.US, "%.6f,%.6f", l.getLatitude(), l.getLongitude());
        }
        // The coordinates are the host Location's, passed on unconverted; the AMap SDK returns
        // GCJ-02 coordinates inside mainland China, so the two can differ by a few hundred metres.
        return new AMapLocation(l, 0, city, district, aoi);
    }

    @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
    @Override public void onProviderEnabled(String provider) {}
    @Override public void onProviderDisabled(String provider) {}
}
