/*
 * A button that counts down and stays disabled until the count ends. startDownTime starts a Timer
 * that posts a message each interval. The Handler updates the label, and once the count passes
 * zero it re-enables the button and restores the configured length. onStop saves the remaining
 * time and the wall-clock time to SharedPreferences under name-prefixed keys. onCreate reads them
 * back and resumes a countdown that has not yet run out, so the host should call both from its
 * lifecycle.
 */
package com.ralrezo.driverapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public class mDownTimeButton extends Button {
    // 总时间毫秒
    private long totalTime = 60000, totalTimeRember = totalTime;
    // 间隔时间毫秒
    private  long intervalTime = 1000;
    // 倒计时之前字体
    private  String textbefore = "获取验证码";

    // 保留时间   TOTAL_TIME 在 onCreate方法中可以定制
    private  long saveRemainingTime = -1,saveCurrentTime = 0;
    /**
     * Preference keys. onCreate prefixes them with a name so that separate buttons keep separate
     * state.
     */
    private  String TOTAL_TIME = "totalTime" ,CURRENT_TIME="currentTime";

    // 实例化Timer
    private Timer timer;
    // 实例化TimerTask
    private TimerTask timerTask;

    // 倒计时之后字体
    private String textafter = "重新获取（";
    private static final short STYLE_TEXT_TIME = 0;
    private static final short STYLE_TIME_TEXT = 1;
    private boolean isStart = false;

    public mDownTimeButton(Context context) {
        super(context);
    }

    /**
     * Set in onCreate; a positive value means the saved countdown has already expired.
     */
    private long time = 1;

    public mDownTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 创建Handler对象
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The label shows the seconds left before the decrement. With 60000 and 1000, ticks
            // show 60 down to 1. The 61st tick drops totalTime to -1000, and the label is restored
            // right away.
            mDownTimeButton.this.setText(textafter + totalTime / intervalTime + "）");
            totalTime -= intervalTime;
            if (totalTime < 0) {
                mDownTimeButton.this.setEnabled(true);
                mDownTimeButton.this.setText(textbefore);
                clearTimer();
                totalTime = totalTimeRember;
                isStart = false;
            }
        }
    };

    // 默认
    public void onCreate(){
        onCreate("",totalTime,intervalTime);
    }
    public void onCreate(String name) {
        onCreate(name,totalTime,intervalTime);
    }
    public void onCreate(String name, long totalTime) {
        onCreate(name,totalTime,intervalTime);
    }
    /**
     * Sets the length and interval, builds the keys, then tries to resume a saved countdown.
     */
    public void onCreate(String name, long totalTime, long intervalTime){
        this.totalTime = totalTime;
        totalTimeRember = totalTime;
        this.intervalTime = intervalTime;
        if (!TOTAL_TIME.equals(name + "totalTime")){
            TOTAL_TIME = name + "totalTime";
        }
        if (!CURRENT_TIME.equals(name + "currentTime")){
            CURRENT_TIME = name + "currentTime";
        }
        getTime();
        if (saveRemainingTime == -1){
            return;
        }
        // time = now - savedAt - remaining. Saving 20000 ms left and reopening 5000 ms later gives
        // -15000, so 15000 ms resume. Reopening 25000 ms later gives 5000, so nothing resumes.
        time = System.currentTimeMillis() - saveCurrentTime - saveRemainingTime;
        // The saved state is cleared before the check, so it is used at most once.
        cleanTime();
        if (time > 0){
            return;
        }
        isStart = true;
        // Only totalTime takes the remainder; totalTimeRember keeps the full length for the next
        // countdown.
        this.totalTime = Math.abs(time);
        initTimer();
        timer.schedule(timerTask, 0, intervalTime);
        mDownTimeButton.this.setText(textafter + this.totalTime / intervalTime + "）");
        mDownTimeButton.this.setEnabled(false);
    }

    /**
     * Saves only while a countdown is running, and always stops the timer.
     */
    public void onStop() {
        if (isStart) { saveTime();}
        clearTimer();
    }

    /**
     * The text shown before the seconds number and the closing bracket.
     */
    public mDownTimeButton setTextAfter(String textafter, short style) {
        this.textafter = textafter;
        return this;
    }

    public mDownTimeButton setTextBefore(String textbefore) {
        this.textbefore = textbefore;
        mDownTimeButton.this.setText(this.textbefore);
        return this;
    }

    public void startDownTime() {//外部调用方法
        isStart = true;
        initTimer();
        mDownTimeButton.this.setText(textafter + totalTime / intervalTime + "）");
        mDownTimeButton.this.setEnabled(false);
        timer.schedule(timerTask, 0, intervalTime);
    }

    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. The message is handled by the Handler bound to the
                // Looper of the thread that built the view, where setText is called.
                handler.sendEmptyMessage(1);
            }
        };
    }

    private void clearTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        // Nulling timer and timerTask lets initTimer create new ones for the next countdown.
        timer = null;
    }

    //存值
    private void saveTime() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("DownTimeButton",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(TOTAL_TIME, totalTime);
        editor.putLong(CURRENT_TIME, System.currentTimeMillis());
        // commit writes synchronously before onStop returns.
        editor.commit();
        Log.i("TAG","存入");
    }
    //取值
    private void getTime() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("DownTimeButton",
                Context.MODE_PRIVATE);
        saveRemainingTime = sharedPreferences.getLong(TOTAL_TIME, -1);
        saveCurrentTime = sharedPreferences.getLong(CURRENT_TIME,0);
    }
    //清时间
    private void cleanTime() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("DownTimeButton",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(TOTAL_TIME, -1);
        editor.putLong(CURRENT_TIME, 0);
        editor.commit();
    }
}
