/*
 * Feeds a grid of image cells from the list of URL strings it is given, held by reference and not
 * copied. Each cell is inflated from item_grid_image only when the list view has no view to
 * recycle. Universal Image Loader then fills that cell's image_grid view from the URL at the same
 * position, using one options object shared by every cell.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralrezo.driverapp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Read-only grid of uploaded photos, one cell per URL. A null URL keeps its cell and shows the
 * placeholder picture.
 */
public class GrdivewAdapter extends BaseAdapter {

    private List<String> urls;
    private Context context;
    /**
     * Built once per adapter and reused for every cell. The same placeholder shows while loading,
     * on a failed load and for a null or empty URL. Loaded images are cached in memory and on
     * disk, so a cell scrolled back into view can be served from the cache.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.mipmap.img_picture)
            .showImageOnFail(R.mipmap.img_picture)
            .showImageOnLoading(R.mipmap.img_picture)
            .cacheInMemory(true).cacheOnDisk(true).build();

    public GrdivewAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of throwing. getItem and getView still assume a
        // non-null list, which holds while they are asked only for positions below getCount.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        }
        // The view is looked up on every call, recycled or not, because no holder is kept in the
        // view's tag. displayImage on a reused cell replaces whatever that cell showed before.
        imageView = (ImageView) convertView.findViewById(R.id.image_grid);
        ImageLoader.getInstance().displayImage(urls.get(position), imageView, options);
        return convertView;
    }
}
