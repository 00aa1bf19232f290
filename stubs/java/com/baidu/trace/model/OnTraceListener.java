// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.model;

/**
 * Receives the answers to starting and stopping a trace and its gathering, on the main thread;
 * status 0 means success.
 */
public interface OnTraceListener {
    void onBindServiceCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onPushCallback(byte messageNo, PushMessage message);

    void onInitBOSCallback(int status, String message);
}
