// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.fence;

/**
 * A fence and whether the queried point lies inside it.
 */
public class MonitoredStatusInfo {
    private final long fenceId;
    private final MonitoredStatus monitoredStatus;

    public MonitoredStatusInfo(long fenceId, MonitoredStatus monitoredStatus) {
        this.fenceId = fenceId;
        this.monitoredStatus = monitoredStatus;
    }

    public MonitoredStatus getMonitoredStatus() {
        return monitoredStatus;
    }

    @Override
    public String toString() {
        return "MonitoredStatusInfo{fenceId=" + fenceId + ", monitoredStatus=" + monitoredStatus + "}";
    }
}
