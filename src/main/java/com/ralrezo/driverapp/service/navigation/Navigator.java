/*
 * Opens driving directions in the Baidu Map app from the device's current position to a named
 * place in a given city. start() registers a one-shot MyLocation listener and then starts
 * location. When a fix arrives, the listener builds the route option and hands it to Baidu Map. If
 * that call throws, showDialog offers to download the app.
 */
package com.ralrezo.driverapp.service.navigation;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.ralrezo.driverapp.service.MyLocation;

/**
 * 启动导航类
 */

public class Navigator {
    /**
     * 启动导航
     *
     * @param context
     * @param cityName 城市
     * @param name     地理位置名称(中心城可以为null或者"")
     */
    public static void start(final Context context, final String cityName, final String name) {
        // The listener must be set before MyLocation.start below, so that the first fix it
        // delivers reaches this callback.
        MyLocation.setLocationListener(new MyLocation.LocationListener() {
            @Override
            public void getLocationSucceed(BDLocation location) {
                // Unregistering on the first fix makes the callback fire once per start() call, so
                // later location updates don't reopen navigation.
                MyLocation.unregisterLocationListener();
                LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                RouteParaOption para;
                // Both branches build the same option, so endName receives name even when it is
                // null or empty, and the city still comes from cityName.
                if (name != "" && name != null)
                    para = new RouteParaOption().startPoint(myLatLng).endName(name).cityName(cityName);
                else
                    para = new RouteParaOption().startPoint(myLatLng).endName(name).cityName(cityName);
                try {
                    // Any exception from opening the Baidu Map route falls through to the download
                    // prompt. The stack trace is printed first.
                    BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, context);
                } catch (Exception e) {
                    e.printStackTrace();
                    showDialog(context, para);
                }
            }
        });
        MyLocation.start(context);
    }

    /**
     * Shows the install prompt. Confirm dismisses the dialog and opens the latest Baidu Map
     * download. Cancel only dismisses it.
     */
    public static void showDialog(final Context context, final RouteParaOption routeParaOption) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setMessage("您尚未安装百度地图app或app版本过低，是否下载百度地图？");

        builder.setTitle("提示");
        builder.setPositiveButton("确认", (dialog, which) -> {
            dialog.dismiss();
            OpenClientUtil.getLatestBaiduMapApp(context);
        });

        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

        builder.create().show();
    }
}
