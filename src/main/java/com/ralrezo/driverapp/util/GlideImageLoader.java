/*
 * Adapts the banner library's ImageLoader: an Integer path is shown as a local drawable resource,
 * and a String path is loaded through Universal Image Loader with the options below. Any other
 * type leaves the view untouched.
 */
package com.ralrezo.driverapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrezo.driverapp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    /**
     * Shows the default car image while loading and on failure, caches in memory and on disk, and
     * decodes as RGB_565, which uses two bytes per pixel.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_default_car) // 加载错误
            .showImageOnLoading(R.mipmap.img_default_car)// 加载中
            .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        if (path instanceof Integer) { // 如果只是本地图片
            imageView.setImageResource((Integer) path);
        }
        else if (path instanceof String){ // 如果加载网络图片就使用ImageLoader
            com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .displayImage((String)path,imageView,options);
        }
    }
}
