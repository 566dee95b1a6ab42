// Stand-in for the AMap navigation SDK: the navigation kind.
package com.amap.api.navi;

public enum AmapNaviType { DRIVER }
