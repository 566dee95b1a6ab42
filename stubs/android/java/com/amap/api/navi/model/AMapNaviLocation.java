// Stand-in for the AMap navigation SDK: a position during navigation (never produced here).
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
