// Stand-in for the AMap navigation SDK: what the route page is asked for.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.AMapCarInfo;

import java.util.List;

/**
 * Stores the request, but only the end, car info and voice flag can be read back.
 */
public class AmapNaviParams {
    private final Poi start, end;
    private final List<Poi> ways;
    private final AmapNaviType type;
    private AMapCarInfo carInfo;
    private boolean useInnerVoice;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType type) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.type = type;
    }

    public Poi getEnd() { return end; }
    public AMapCarInfo getCarInfo() { return carInfo; }
    public void setCarInfo(AMapCarInfo carInfo) { this.carInfo = carInfo; }
    public boolean isUseInnerVoice() { return useInnerVoice; }
    public void setUseInnerVoice(boolean v) { useInnerVoice = v; }
}
