// Stand-in for the AMap search SDK: a truck route made of steps.
package com.amap.api.services.route;

import java.util.List;

public class TruckPath {
    private final List<TruckStep> steps;

    TruckPath(List<TruckStep> steps) { this.steps = steps; }

    public List<TruckStep> getSteps() { return steps; }
}
