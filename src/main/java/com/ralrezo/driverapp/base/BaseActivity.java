/*
 * Base activity that fixes the screen to portrait, drops any saved instance state and exposes the
 * launching intent's extras. It reports visibility to the DriverApp singleton and Baidu
 * StatService on resume and pause. The toolbar's return button and the hardware back key both end
 * in returnActivity, which hides the keyboard and then finishes with a slide-out animation.
 */
package com.ralrezo.driverapp.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DriverApp;
import com.ralrezo.driverapp.util.StringUtils;
import com.zhy.autolayout.AutoLayoutActivity;

public class BaseActivity extends AutoLayoutActivity {

    protected FragmentManager fragmentManager;
    protected FragmentTransaction transaction;
    protected Bundle bundle;
    protected DriverApp app;
    protected Toolbar toolbar;

    /**
     * Read only in onCreate, so a subclass must set it to false before BaseActivity.onCreate runs
     * if it wants to keep other orientations.
     */
    protected boolean isSetPORTRAIT=true;

    public BaseActivity() {
        this.fragmentManager = this.getSupportFragmentManager();
        this.transaction = this.fragmentManager.beginTransaction();
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Because the bundle is replaced by null, super.onCreate restores no saved fragment or
        // view state, and each activity rebuilds from scratch.
        if(savedInstanceState!= null) {
            savedInstanceState = null;
        }

        super.onCreate(savedInstanceState);
        if(isSetPORTRAIT){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (this.getIntent()!=null){
            // getExtras gives null when the intent carried no extras, so subclasses must
            // null-check bundle before reading keys.
            bundle = this.getIntent().getExtras();//得到传过来的bundle

        }

    }

    protected void onPause() {
        super.onPause();

        PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        // A locked screen also pauses the activity, but only a pause with the screen on calls
        // appDisappear. The next onResume still calls appAppear in both cases.
        if(pm.isScreenOn()) {
            if (app == null){
                app = DriverApp.getInstance();
            }
            app.appDisappear();
            Log.i("TAG", "暂停");
        } else {
            Log.i("TAG", "锁屏");
        }

        StatService.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        if(app == null) {
            app = DriverApp.getInstance();
        }

        app.appAppear();

        Log.i("TAG", "可见");

        StatService.onResume(this);
    }

    protected void onDestroy() {
        Log.i("TAG", "摧毁");
        super.onDestroy();
    }

    public void setListener() {
    }

    /**
     * Returns without touching the action bar when the layout has no R.id.toolbar. The built-in
     * title is blanked so text shows only in the toolbar_title view, which is filled and made
     * visible only when StringUtils.checkStringNull(title) returns true.
     */
    public void initToolbar(String title,boolean showReturn) {//第一个参数是标题，第2个参数是：是否需要显示返回按钮。
        toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        if (toolbar == null){
            return;
        }

        toolbar.setTitle("");
        if (!(StringUtils.checkStringNull(title))){
        }else{
            TextView tv_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
        if (showReturn==true){
            ImageView imageView = (ImageView) toolbar.findViewById(R.id.toolbar_return);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnActivity();
                }
            });
        }

        setSupportActionBar(toolbar);
    }

    /**
     * Hides the soft keyboard using the decor view's window token when a decor view exists, then
     * finishes with no enter animation and R.anim.out_to_right as the exit animation.
     */
    protected void returnActivity(){
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


        BaseActivity.this.finish();
        this.overridePendingTransition(0,R.anim.out_to_right);
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is consumed and routed through returnActivity, so it gets the same
        // keyboard hiding and animation as the toolbar button. Every other key and action falls
        // through to default handling.
        if (event.getAction() == (KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    returnActivity();
                    return true;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);

    }

}
