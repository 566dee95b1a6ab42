// Stand-in for the AMap search SDK: the answer of a truck route search (class name as the SDK spells it).
package com.amap.api.services.route;

import java.util.List;

public class TruckRouteRestult {
    private final List<TruckPath> paths;

    TruckRouteRestult(List<TruckPath> paths) { this.paths = paths; }

    public List<TruckPath> getPaths() { return paths; }
}
