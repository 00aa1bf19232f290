/*
 * Displays a single image through Universal Image Loader, taking its source from the inherited
 * extras bundle. The source is the first entry of a serialized list of file beans when that list
 * has entries, otherwise a plain path string. The same placeholder drawable is shown while loading
 * and on failure.
 */
package com.ralrezo.driverapp.client;

import android.os.Bundle;
import android.widget.ImageView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.bean.CreateJFileDtoBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SeePhotoActivity extends BaseActivity {
    private ImageView imageView;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Shared by both display calls below: the placeholder mipmap covers the loading and failure
     * states, and loaded bitmaps are kept in the memory cache.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
            .showImageOnFail(R.mipmap.img_picture)
            .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
            .showImageOnLoading(R.mipmap.img_picture).build();
    private String filePath;

    private int postion = 0;
    List<CreateJFileDtoBean> finalFilePathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_photo);
        initToolbar("图片", true);
        setListener();

        filePath = bundle.getString("filePath");
        // Unchecked cast: the extra must have been stored as a serializable List of
        // CreateJFileDtoBean, or reading its first element fails with a ClassCastException.
        finalFilePathList = (List<CreateJFileDtoBean>) bundle.getSerializable("filePathList");
        imageView = (ImageView) findViewById(R.id.image);

        // Only a non-empty list is used; a null or empty list falls
        // back to filePath.
        if (finalFilePathList != null && !finalFilePathList.isEmpty()) {
            // The URL is plain concatenation of domain, path and suName with no separator added,
            // so each part must carry its own slashes; only the first element is shown even when
            // the list holds several.
            String path = finalFilePathList.get(0).getDomain() + finalFilePathList.get(0).getPath() + finalFilePathList.get(0).getSuName();
            imageLoader.displayImage(path, imageView,options);

        } else {
            imageLoader.displayImage(filePath, imageView,options);

        }

    }


}
