package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for Banner 1.4.x (com.youth.banner). Page animations for Banner.setBannerAnimation.
 */
public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    /**
     * The page leaving to the left slides away; the page coming in from the right grows from
     * three quarters of its size and fades in, as if rising from below.
     */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position > 1) {
                page.setAlpha(position < -1 || position > 1 ? 0f : 1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
                return;
            }
            float scale = 0.75f + 0.25f * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(-position * page.getWidth());
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
