// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.track;

/**
 * Receives the latest track point, on the main thread.
 */
public interface OnTrackListener {
    void onLatestPointCallback(LatestPointResponse response);
}
