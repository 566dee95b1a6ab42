// Stand-in for the AMap location SDK: a fix as the app reads it (errorCode, city, district, aoiName, lat/lon).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String city = "", district = "", aoiName = "";

    public AMapLocation(Location l, int errorCode, String city, String district, String aoiName) {
        super(l);
        this.errorCode = errorCode;
        this.city = city;
        this.district = district;
        this.aoiName = aoiName;
    }

    public int getErrorCode() { return errorCode; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAoiName() { return aoiName; }
}
