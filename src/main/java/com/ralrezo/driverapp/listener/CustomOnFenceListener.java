/*
 * Implements the tracking SDK's fence callback interface by writing each response to the debug log
 * and doing nothing else. Every callback builds its message the same way, the class name, a
 * hyphen, the callback name, another hyphen and the response, so log lines can be filtered by
 * callback. No fence, monitored-person or alarm result is stored or passed on.
 */
package com.ralrezo.driverapp.listener;

import com.baidu.trace.api.fence.AddMonitoredPersonResponse;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.DeleteMonitoredPersonResponse;
import com.baidu.trace.api.fence.FenceListResponse;
import com.baidu.trace.api.fence.HistoryAlarmResponse;
import com.baidu.trace.api.fence.ListMonitoredPersonResponse;
import com.baidu.trace.api.fence.MonitoredStatusByLocationResponse;
import com.baidu.trace.api.fence.MonitoredStatusResponse;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.api.fence.UpdateFenceResponse;
import com.ralrezo.driverapp.util.LogUtil;

/**
 * 围栏接口回调，仅记录日志
 */
public class CustomOnFenceListener implements OnFenceListener {

    @Override
    public void onCreateFenceCallback(CreateFenceResponse response) {
        // String concatenation renders the response through its toString, so a null response logs
        // as the text null instead of throwing.
        LogUtil.d("CustomOnFenceListener-onCreateFenceCallback-" + response);
    }

    @Override
    public void onUpdateFenceCallback(UpdateFenceResponse response) {
        LogUtil.d("CustomOnFenceListener-onUpdateFenceCallback-" + response);
    }

    @Override
    public void onDeleteFenceCallback(DeleteFenceResponse response) {
        LogUtil.d("CustomOnFenceListener-onDeleteFenceCallback-" + response);
    }

    @Override
    public void onFenceListCallback(FenceListResponse response) {
        LogUtil.d("CustomOnFenceListener-onFenceListCallback-" + response);
    }

    @Override
    public void onMonitoredStatusCallback(MonitoredStatusResponse response) {
        // Status results, whether queried by person here or by location below, are only logged and
        // change no app state.
        LogUtil.d("CustomOnFenceListener-onMonitoredStatusCallback-" + response);
    }

    @Override
    public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {
        LogUtil.d("CustomOnFenceListener-onMonitoredStatusByLocationCallback-" + response);
    }

    @Override
    public void onHistoryAlarmCallback(HistoryAlarmResponse response) {
        // Alarm history is only logged, so nothing in this class keeps the returned alarms.
        LogUtil.d("CustomOnFenceListener-onHistoryAlarmCallback-" + response);
    }

    @Override
    public void onAddMonitoredPersonCallback(AddMonitoredPersonResponse response) {
        LogUtil.d("CustomOnFenceListener-onAddMonitoredPersonCallback-" + response);
    }

    @Override
    public void onDeleteMonitoredPersonCallback(DeleteMonitoredPersonResponse response) {
        LogUtil.d("CustomOnFenceListener-onDeleteMonitoredPersonCallback-" + response);
    }

    @Override
    public void onListMonitoredPersonCallback(ListMonitoredPersonResponse response) {
        // Follows the same message pattern as the other callbacks, so its lines can be told apart
        // by the name after the first hyphen.
        LogUtil.d("CustomOnFenceListener-onListMonitoredPersonCallback-" + response);
    }

}
