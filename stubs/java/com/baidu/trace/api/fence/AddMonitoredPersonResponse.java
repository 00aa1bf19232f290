// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.fence;

/**
 * Answer type of a fence call this stand-in never makes; it only completes the listener.
 */
public class AddMonitoredPersonResponse {
}
