// Stand-in for the AMap location SDK: the options the app sets (mode, once-only, interval).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private long interval = 2000;

    public AMapLocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(AMapLocationMode m) { locationMode = m; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean once) { onceLocation = once; }
    public long getInterval() { return interval; }
    /**
     * Stored as given; the AMap SDK raises intervals under 1000 ms to 1000.
     */
    public void setInterval(long ms) { interval = ms; }
}
