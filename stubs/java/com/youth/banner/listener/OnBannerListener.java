package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.4.x (com.youth.banner). Told the position of the image the user tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
