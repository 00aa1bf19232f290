// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

/**
 * Receives the real-time location, on the main thread.
 */
public interface OnEntityListener {
    void onReceiveLocation(TraceLocation location);
}
