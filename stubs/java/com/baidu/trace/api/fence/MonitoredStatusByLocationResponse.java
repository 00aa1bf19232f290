// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.fence;

import java.util.List;

/**
 * Answer to a {@link MonitoredStatusByLocationRequest}: one status per fence asked about.
 */
public class MonitoredStatusByLocationResponse {
    private final List<MonitoredStatusInfo> monitoredStatusInfos;

    public MonitoredStatusByLocationResponse(List<MonitoredStatusInfo> monitoredStatusInfos) {
        this.monitoredStatusInfos = monitoredStatusInfos;
    }

    public List<MonitoredStatusInfo> getMonitoredStatusInfos() {
        return monitoredStatusInfos;
    }

    @Override
    public String toString() {
        return "MonitoredStatusByLocationResponse{" + monitoredStatusInfos + "}";
    }
}
