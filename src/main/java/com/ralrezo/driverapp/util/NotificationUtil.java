/*
 * Posts a status-bar notification for a push message through a fluent Builder: the setters store
 * style, title, message and push bean, and build fills in defaults and posts. Tapping the
 * notification starts a service in this app's package. The push bean travels as an extra under a
 * random push id, which the notification and its PendingIntent share.
 */
package com.ralrezo.driverapp.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.GtPushBean;
import com.ralrezo.driverapp.consts.NotificationStyle;

import java.util.Random;

public class NotificationUtil {

    public static class Builder {
        /**
         * 0 means unset, and build then uses the launcher icon.
         */
        private int drawable = 0;
        private NotificationStyle style;
        private String title;
        private String message;
        private Context context;
        private NotificationManager notificationManager;
        private Notification notification;
        private GtPushBean mGtPushBean;
        /**
         * Source of push ids, one drawn per DEFAULT build.
         */
        private Random mRandom;

        public Builder(Context context) {
            this.context = context;
            mRandom = new Random();
        }

        public Builder setStyle(NotificationStyle style){
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setData(GtPushBean gtPushBean) {
            this.mGtPushBean = gtPushBean;
            return this;
        }

        /**
         * Returns silently with no context. A missing style, title or message is replaced by a
         * default and written back into the builder, so later builds reuse that value.
         */
        public void build(){
            if (context == null) return;
            if (style == null) {
                style = NotificationStyle.DEFAULT;
            }

            if (drawable == 0) {
                drawable = R.mipmap.ic_launcher;
            }

            if (title == null) {
                title = "积微卡车帮";
            }

            if (message == null) {
                message = "您收到一条通知";
            }

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Only DEFAULT posts anything; any other style ends build without a notification.
            switch (style) {
                case DEFAULT:
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                            .setSmallIcon(drawable)
                            .setContentTitle(title)
                            .setContentText(message);
                    Intent intent = new Intent("com.ralrezo.driverapp.PUSH_SERVICE");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Restricting the intent to this package keeps it from resolving to another
                    // app's service.
                    intent.setPackage(context.getPackageName());
                    // setData must be called before a DEFAULT build, since the bean is
                    // dereferenced here. Ids fall in 0 to 999999, and a repeated id replaces the
                    // earlier notification.
                    mGtPushBean.setPushId(mRandom.nextInt(1000000));
                    intent.putExtra("EXTRA_PUSH_INFO", mGtPushBean);
                    // Each notification uses its push id as request code, so FLAG_UPDATE_CURRENT
                    // only rewrites the PendingIntent of a notification with the same id.
                    builder.setContentIntent(PendingIntent.getService(context, mGtPushBean.getPushId(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    // Auto-cancel removes the notification once it is tapped.
                    builder.setAutoCancel(true);
                    notification = builder.build();
                    notification.defaults = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(mGtPushBean.getPushId(), notification);
                    break;
                default:
                    break;
            }
        }
    }
}
