// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;

import java.util.List;

/**
 * Query whether a point lies inside fences of a trace service; no fence ids means one fence.
 */
public class MonitoredStatusByLocationRequest {
    private final int tag;
    private final long serviceId;
    private final String monitoredPerson;
    private final List<Long> fenceIds;
    private final LatLng latLng;
    private final CoordType coordType;

    private MonitoredStatusByLocationRequest(int tag, long serviceId, String monitoredPerson,
                                             List<Long> fenceIds, LatLng latLng, CoordType coordType) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.monitoredPerson = monitoredPerson;
        this.fenceIds = fenceIds;
        this.latLng = latLng;
        this.coordType = coordType;
    }

    /**
     * The last two numbers are accepted as the callers pass them and are not used.
     */
    public static MonitoredStatusByLocationRequest buildServerRequest(int tag, long serviceId, String monitoredPerson,
                                                                      List<Long> fenceIds, LatLng latLng,
                                                                      CoordType coordType, int unused1, int unused2) {
        return new MonitoredStatusByLocationRequest(tag, serviceId, monitoredPerson, fenceIds, latLng, coordType);
    }

    public List<Long> getFenceIds() {
        return fenceIds;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "MonitoredStatusByLocationRequest{tag=" + tag + ", serviceId=" + serviceId + ", monitoredPerson="
                + monitoredPerson + ", fenceIds=" + fenceIds + ", latLng=" + latLng + ", coordType=" + coordType + "}";
    }
}
