/*
 * Shows plain and custom-layout toasts through shared static instances, so each new message reuses
 * the one toast instead of stacking new ones.
 */
package com.ralrezo.driverapp.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DriverApp;

public class ToastUtil {


	/**
	 * Created with the first caller's context and then reused; later calls change only its text
	 * and duration, so a new message replaces the one on screen.
	 */
	private static Toast mToast;
	public static void showToastShort(Context ctx, CharSequence msg) {
		showToast(ctx, msg, Toast.LENGTH_SHORT);
	}

	public static void showToastLong(Context ctx, CharSequence msg) {
		showToast(ctx, msg, Toast.LENGTH_LONG);
	}

	private static Handler mHandler = new Handler();

	public static void showToast(final Context ctx, final CharSequence msg,
								 int len) {

        if (mToast == null) {
            mToast = Toast
                    .makeText(ctx, msg, len);
        } else {
           mToast.setText(msg);
           mToast.setDuration(len);
        }
        mToast.show();

	}

	private static View layout;
	private static Toast mDesignToast;
	private static TextView textView;
	/**
	 * 自定义布局样式的Toast
	 * @param msgs
	 */
	public static void showDesignToast(String msgs){
		showDesignToast(msgs,Toast.LENGTH_SHORT);
	}
	/**
	 * The custom layout and its TextView are inflated once from the application instance and
	 * shared. On the first call the text is set directly. On later calls the text change is posted
	 * through mHandler, and the same layout is set again on the reused toast with centred gravity
	 * and the given length.
	 */
	public static void showDesignToast(final CharSequence msgs, final int length){
		if(layout==null) {
			layout = LayoutInflater.from(DriverApp.getInstance()).inflate(R.layout.toast_layout, null);
			//加载布局文件并且对里面的控件进行初始化工作
			textView = (TextView) layout.findViewById(R.id.tv_toast);
			//设置显示的文字
			textView.setText(msgs);
		}
		if(mDesignToast==null) {
			//创建一个吐丝对象
			mDesignToast = new Toast(DriverApp.getInstance());
			//填充完毕
			mDesignToast.setView(layout);
			//设置文字显示的对齐方式
			mDesignToast.setGravity(Gravity.CENTER, 0, 0);
			//设置文字显示的时间
			mDesignToast.setDuration(length);

		}else{
			// Posted rather than set at once, so the text changes when mHandler's looper runs the
			// task.
			mHandler.post(() -> textView.setText(msgs));
			//填充完毕
			mDesignToast.setView(layout);
			//设置文字显示的对齐方式
			mDesignToast.setGravity(Gravity.CENTER, 0, 0);
			//设置文字显示的时间
			mDesignToast.setDuration(length);

		}
		mDesignToast.show();
	}
}
