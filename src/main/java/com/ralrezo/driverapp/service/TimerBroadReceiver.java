/*
 * Alerts the driver that a bid has ended when a timer broadcast arrives. Title, message, request
 * code and start and end cities are read from the intent extras. DriverApp.ifAppear() picks the
 * branch. When it returns true, a system notification that opens MainActivity with type 1 is
 * posted. Otherwise a dialog is shown if DataModel allows system alerts.
 */
package com.ralrezo.driverapp.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.WindowManager;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.DriverApp;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.util.NormalDialog;

/**
 * 说明：定时器广播接收类
 *
 */
public class TimerBroadReceiver extends BroadcastReceiver {
    /**
     * Defaults for when the extras carry no title or message; a value read from extras stays in
     * the field for later broadcasts handled by the same instance.
     */
    private String title="货运助手";
    private String messag= "您的竞价结束了";
    private String startCity;
    private String endCity;
    private NotificationManager manager;
    private boolean isBackgroud;
    private Bundle bundle;//定时任务
    private String msg;
    private DriverApp driverApp;
    private  int requestCode;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.getString("title") != null) {
                title =bundle.getString("title");
            }
            if (bundle.getString("message") != null) {
                messag = bundle.getString("message");
            }

            // getInt gives 0 when the extra is absent. The code is both the PendingIntent request
            // code and the notification id, so broadcasts with equal codes replace each other's
            // notification.
            requestCode = bundle.getInt("requestCode");
            // A missing city defaults to the empty string, which selects the shorter text below.
            startCity = bundle.getString("startCity", "");
            endCity = bundle.getString("endCity", "");
        }
        if (driverApp == null) {
            driverApp = DriverApp.getInstance();
        }
        if (driverApp != null) {
            // isBackgroud keeps its previous value if DriverApp.getInstance() returns null.
            isBackgroud = driverApp.ifAppear();
        }
        Intent myIntent = new Intent(context,MainActivity.class);
        myIntent.putExtra("type",1);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code.
        PendingIntent pendingIntent=PendingIntent.getActivity(context, requestCode,myIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        if (isBackgroud) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            if (!"".equals(startCity) && !"".equals(endCity)) {
                msg = messag + startCity + "至" + endCity + "的竞价已结束，点击查看";
            } else {
                msg = messag + "竞价已结束，点击查看";
            }
            mBuilder.setContentTitle(title)
                    .setContentText(msg)
                    .setSmallIcon(R.mipmap.driver)
                    .setDefaults(Notification.DEFAULT_ALL)//铃声闪关震动均系统默认。
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);//点击后让通知将消失。

            // 发出该通知
            manager.notify(requestCode, mBuilder.build());
        } else {
            if (DataModel.getInstance().isAllowSystemAlert()) {
                NormalDialog.Builder builder = new NormalDialog.Builder(context);
                //参数都设置完成了，创建并显示出来
                builder.setIcon(R.mipmap.icon_list_grab)
                        .setTitle("竞价结束提醒")
                        .setMessage("您参与的竞价已经结\n束，请到找货-竞抢记\n录里查看")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                NormalDialog Alertdialog2 = builder.create();
                // The dialog is given the system alert window type because a receiver has no
                // activity window; Android shows this type only when the app holds the overlay
                // permission.
                Alertdialog2.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                Alertdialog2.show();
            }
        }
    }

}
