package com.ralrezo.driverapp.client;

import android.app.Application;
import android.graphics.Bitmap;

import com.baidu.trace.LBSTraceClient;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralrezo.driverapp.service.GetuiIntentService;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Application: a singleton that sets up the image loader, the push service and the trace
 * client once, and tracks whether an activity of the app is in front.
 */
public class DriverApp extends Application {

    /**
     * Service id of the trace service that the fence queries name.
     */
    public static final long BAIDU_SERVICE_ID = 0L;

    private static DriverApp instance;

    public LBSTraceClient mLBSTraceClient;

    /**
     * Supplies increasing request tags, starting at 1, for queries to the trace service.
     */
    private final AtomicInteger mSequenceGenerator = new AtomicInteger();

    /**
     * Set by appDisappear and cleared by appAppear, which BaseActivity calls on pause and resume.
     */
    private boolean isBackground = true;

    public static DriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // displayImage throws until the loader is initialised.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .build());

        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, GetuiIntentService.class);

        mLBSTraceClient = new LBSTraceClient(this);
    }

    public int getTag() {
        return mSequenceGenerator.incrementAndGet();
    }

    public void appAppear() {
        isBackground = false;
    }

    public void appDisappear() {
        isBackground = true;
    }

    /**
     * True while no activity of the app is in front; the bid-end receiver reads it as its
     * background flag and then notifies instead of showing a dialog.
     */
    public boolean ifAppear() {
        return isBackground;
    }
}
