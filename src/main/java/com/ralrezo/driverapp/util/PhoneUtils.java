/*
 * Confirms and places a phone call: callPhone shows a dialog with the number, and its call button
 * requests CALL_PHONE at runtime with request code 100. If the permission callback reports success
 * and the permission is really granted, an ACTION_CALL intent dials the number and the dialog
 * closes. On denial a toast is shown and the dialog also closes. The dialog sits in a static field
 * that both callbacks read when they run.
 */
package com.ralrezo.driverapp.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.ralrezo.driverapp.widget.DialogUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class PhoneUtils {
    private static Activity mContext;
    /**
     * Holds the dialog from the latest callPhone call; the button callbacks dismiss whatever is
     * stored here at the time they run.
     */
    private static Dialog dialog;

    public static void callPhone(Context context, final String phone) {
        // The context must be an Activity or this cast throws, even for an empty number; a null
        // context passes the cast.
        mContext = (Activity) context;
        if (phone != null && !phone.isEmpty()) {
            dialog = new DialogUtils.Builder(context)
                    .setStyle(DialogUtils.DEFAULT_STYLE)
                    .setMessage(phone)
                    .setPositveButton("呼叫", v -> AndPermission.with((Activity) context)
                            .requestCode(100)
                            .permission(Manifest.permission.CALL_PHONE)
                            .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(context, rationale).show())
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                    System.out.println("电话权限onSucceed" + requestCode);
                                    // Matches the request code set on the permission request
                                    // above.
                                    if (requestCode == 100) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + phone);
                                        intent.setData(data);
                                        // The permission is checked again before dialing, and the
                                        // call only starts when it is granted.
                                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            ToastUtil.showDesignToast("您已经拒绝拨打电话权限", 1000);
                                        } else {
                                            ToastUtil.showDesignToast("您已同意拨打电话权限", 1000);
                                            context.startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                    System.out.println("电话权限onFailed");
                                    if (requestCode == 100) {
                                        // The denial toast only shows while the permission is
                                        // still missing; the dialog closes either way.
                                        if (!AndPermission.hasPermission(context, Manifest.permission.CALL_PHONE)) {
                                            ToastUtil.showDesignToast("您已拒绝拨打电话权限", 1000);
                                        }
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .start())
                    .setNegativeButton("取消", new DialogUtils.CallbackListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    }).creat();
            dialog.show();
        } else {
            // A null context skips the toast; it can reach here because the earlier cast accepts
            // null.
            if (context != null)
            ToastUtil.showDesignToast("没有电话号码", 1000);
        }
    }
}
