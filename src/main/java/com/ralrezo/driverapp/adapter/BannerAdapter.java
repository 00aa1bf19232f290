/*
 * Supplies a ViewPager with one ImageView per MessageBean, filling each from a local drawable
 * resource or from a URL through Universal Image Loader. The constructor pads a list of two or
 * more beans with a copy of the last bean in front and the first bean at the end. getCount reports
 * that padded size, so pager positions index the padded list directly. A single bean is kept as is
 * and always drawn at index 0.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.MessageBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context context;
    private final String TAG = "BannerAdapter";
    private List<MessageBean> listADbeans = new ArrayList<>();

    /**
     * Failed URL loads fall back to the banner mipmap, and RGB_565 uses two bytes per pixel
     * instead of four.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.banner)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();;

    private ImageSize mImageSize = new ImageSize(160, 160);

    public BannerAdapter(Context ctx, List<MessageBean> listADbeans) {
        this.context = ctx;
        this.listADbeans = setListADbeans(listADbeans);
    }

    /**
     * Builds into the field listADbeans, which is still empty at this point, so [A,B,C] becomes
     * [C,A,B,C,A] of size 5. With zero or one bean, the argument list itself is returned unpadded.
     */
    private List<MessageBean> setListADbeans(List<MessageBean> list) {
        Log.i(TAG, "广告长度 初始长度：" + listADbeans.size());
        if(list.size() > 1){
            listADbeans.add(list.get(list.size() - 1));
            for(MessageBean bean: list){
                listADbeans.add(bean);
            }
            listADbeans.add(list.get(0));
            list = listADbeans;
            Log.i(TAG, "广告长度 最后长度：" + listADbeans.size());
        }
        return list;
    }

    @Override
    public int getCount() {
        return listADbeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
        // Circulating (access position)
        if(listADbeans.size() == 1){
            getImage(iv,0);
        }else{
            getImage(iv,position);
            // If the view already has a parent, remove it from the container first
            if (iv.getParent() != null) {
                container.removeView(iv);
            }
        }

        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(iv);
        return iv;
    }

    /**
     * A getImgPath other than -1 is used as a resource id and set directly. A value of -1 means
     * the bean's banner URL is loaded asynchronously with the shared options.
     */
    private void getImage(ImageView iv,int position) {
        if(listADbeans.get(position).getImgPath() != -1){
            iv.setImageResource(listADbeans.get(position).getImgPath());
        }else{
            String url = listADbeans.get(position%listADbeans.size()).getBannerPath();
            ImageLoader.getInstance().displayImage(url, iv, options);
        }
    }
}
