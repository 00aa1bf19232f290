// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.fence;

/**
 * Whether a point lies inside a fence.
 */
public enum MonitoredStatus {
    in,
    out
}
