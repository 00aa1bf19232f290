/*
 * A ViewPager whose swiping can be switched off through setScrollable. When swiping is off, the
 * pager neither intercepts touches nor pages on them.
 */
package com.ralrezo.driverapp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class mScrollViewPager extends ViewPager {
    public mScrollViewPager(Context context) {
        super(context);
    }

    public mScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean scrollble = true;  //viewpage是否可以滑动

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollble) {
            // Returning true consumes the event so that parent views don't receive it either.
            return true;    //不调用父类的touch事件，就相当于关闭了viewpage的滑动事件
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scrollble) {
            // Returning false lets touches reach child views while paging is disabled.
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 设置是否可以滑动
     * @param scrollble true ：可以， false: 不可以
     */
    public void setScrollable(boolean scrollble) {
        this.scrollble = scrollble;
    }

    public boolean isScrollable() {
        return scrollble;
    }
}
