package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Banner 1.4.x (com.youth.banner). Makes the view for one banner page and shows an
 * image in it; the image is whatever the caller passed to Banner.setImages (a URL or a resource id).
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
