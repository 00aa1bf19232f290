// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a driving route to whatever map app handles geo: URIs. The start point is the current
 * one in such apps, so only the destination (city and end name) goes into the query. Throws
 * ActivityNotFoundException when no map app is installed.
 */
public class BaiduMapRoutePlan {
    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        String query = (option.cityName != null ? option.cityName : "")
                + (option.endName != null ? option.endName : "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
