package com.ralrezo.driverapp.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralrezo.driverapp.service.TimerBroadReceiver;

import java.util.Calendar;

public class TimeOutUtils {
	/**
	 * mode true sets a one-shot RTC alarm timeDelay seconds from now. mode false cancels the alarm
	 * with the same requestCode and receiver, since extras are ignored when PendingIntents are
	 * matched. FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent. RTC does not
	 * wake the device.
	 */
	public static void sendBroadCast(Context context, String title, String msgContent,
									 int timeDelay, int requestCode, boolean mode, String startCity,String endCity) {
		//获取AlarmManager系统服务
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		//包装需要发送广播的Intent
		Intent intent = new Intent(context,
				TimerBroadReceiver.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("message", msgContent);
		bundle.putInt("requestCode", requestCode);
		bundle.putString("startCity", startCity);
		bundle.putString("endCity", endCity);
		intent.putExtras(bundle);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		//如果是取消的话，只需要上面一句代码，这样就可以找到原先设置的定时器
		if (mode) {

			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());

			c.add(Calendar.SECOND, timeDelay);

			//使用绝对时间定时
			//如果当前时间大于设置时间，那么会立刻执行
			alarmManager.set(AlarmManager.RTC, c.getTimeInMillis(), pendingIntent);

		} else {
			if (alarmManager != null && pendingIntent != null)
				alarmManager.cancel(pendingIntent);
		}

	}
}
