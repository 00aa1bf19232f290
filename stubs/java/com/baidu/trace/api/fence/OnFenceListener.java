// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.api.fence;

/**
 * Receives the answers of the fence calls, on the main thread.
 */
public interface OnFenceListener {
    void onCreateFenceCallback(CreateFenceResponse response);

    void onUpdateFenceCallback(UpdateFenceResponse response);

    void onDeleteFenceCallback(DeleteFenceResponse response);

    void onFenceListCallback(FenceListResponse response);

    void onMonitoredStatusCallback(MonitoredStatusResponse response);

    void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response);

    void onHistoryAlarmCallback(HistoryAlarmResponse response);

    void onAddMonitoredPersonCallback(AddMonitoredPersonResponse response);

    void onDeleteMonitoredPersonCallback(DeleteMonitoredPersonResponse response);

    void onListMonitoredPersonCallback(ListMonitoredPersonResponse response);
}
