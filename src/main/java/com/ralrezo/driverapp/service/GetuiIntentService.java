/*
 * Handles callbacks from the Getui push SDK. Most callbacks only write a log line, and a new
 * client id is saved to shared preferences. For a pass-through message, the payload is parsed as
 * JSON into a GtPushBean and handed to a NotificationUtil.Builder with its title, content and the
 * bean as data. The service keeps that one builder in a field and reuses it for every message.
 */
package com.ralrezo.driverapp.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ralrezo.driverapp.bean.GtPushBean;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.NotificationUtil;
import com.ralrezo.driverapp.util.SPUtils;

public class GetuiIntentService extends GTIntentService {
    private NotificationUtil.Builder mNotificationUtil;
    public GetuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
        LogUtil.d("GetuiIntentService-onReceiveServicePid-" + i);
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        LogUtil.d("GetuiIntentService-onReceiveClientId-" + s);
        // Each new id overwrites the value stored under KEY_GT_CLIENTID.
        SPUtils.putString(context, "KEY_GT_CLIENTID", s);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        LogUtil.d("GetuiIntentService-onReceiveMessageData-1-" + gtTransmitMessage.getMessageId() + "-" + gtTransmitMessage.getPayloadId() + "-" + gtTransmitMessage.getTaskId());
        // The payload bytes are decoded with the platform's default charset.
        String str = new String(gtTransmitMessage.getPayload());
        LogUtil.d("GetuiIntentService-onReceiveMessageData-2-" + str);
        // Created on the first message and kept in the field; later messages reuse it and
        // overwrite its message, title and data before build.
        if (mNotificationUtil == null) {
            mNotificationUtil = new NotificationUtil.Builder(context);
        }

        // Gson returns null for an empty payload, which the null check below skips; malformed JSON
        // throws instead of returning null.
        GtPushBean gtPushBean = new Gson().fromJson(str, new TypeToken<GtPushBean>(){}.getType());
        LogUtil.d("GetuiIntentService-onReceiveMessageData-3-" + gtPushBean);

        if (gtPushBean != null) {

            mNotificationUtil.setMessage(gtPushBean.getContent())
                    .setTitle(gtPushBean.getTitle())
                    .setData(gtPushBean)
                    .build();
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        LogUtil.d("GetuiIntentService-onReceiveOnlineState-" + b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtil.d("GetuiIntentService-onReceiveCommandResult-"+gtCmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtil.d("GetuiIntentService-onNotificationMessageArrived-" + gtNotificationMessage.getTitle() + "-" + gtNotificationMessage.getContent() + "-" + gtNotificationMessage.getMessageId() + "-" + gtNotificationMessage.getTaskId());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtil.d("GetuiIntentService-onNotificationMessageClicked-"+gtNotificationMessage);
    }
}
