// Stand-in for the AMap search SDK: truck route search without AMap's servers. It answers on the
// main looper, as the SDK does through its listener, with code 1000 and one path whose steps are the
// straight legs from -> passing points -> to.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Answers from the query alone: mode, truck size and context are ignored, and k passing points
 * (null means none) give k+1 straight steps.
 */
public class RouteSearch {
    public interface OnTruckRouteSearchListener {
        void onTruckRouteSearched(TruckRouteRestult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class TruckRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode, truckSize;
        private final List<LatLonPoint> passedByPoints;

        public TruckRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints, int truckSize) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.truckSize = truckSize;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
        public List<LatLonPoint> getPassedByPoints() { return passedByPoints; }
        public int getTruckSize() { return truckSize; }
    }

    private OnTruckRouteSearchListener truckListener;

    public RouteSearch(Context context) {}

    public void setOnTruckRouteSearchListener(OnTruckRouteSearchListener l) { truckListener = l; }

    public void calculateTruckRouteAsyn(TruckRouteQuery query) {
        List<LatLonPoint> pts = new ArrayList<>();
        pts.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) pts.addAll(query.getPassedByPoints());
        pts.add(query.getFromAndTo().getTo());
        List<TruckStep> steps = new ArrayList<>();
        for (int i = 1; i < pts.size(); i++) steps.add(new TruckStep(Arrays.asList(pts.get(i - 1), pts.get(i))));
        final TruckRouteRestult result = new TruckRouteRestult(Collections.singletonList(new TruckPath(steps)));
        // The listener is read when this task runs, so setting it after the call still gets the
        // reply.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (truckListener != null) truckListener.onTruckRouteSearched(result, 1000);
        });
    }
}
