/*
 * Decides whether the device may be using mock locations and reports the verdict through
 * OnNetPackageListener. First, checkMockPosition probes by registering and removing a GPS test
 * provider; success means onVirtualShow right away. Otherwise a background thread reads the
 * package-name list cached in SPUtils and scans installed non-system apps. It then returns to the
 * UI thread, either comparing against the cached list or, when the list is missing or over 24
 * hours old, fetching a fresh one through HistoryPresenter, saving it, and comparing.
 */
package com.ralrezo.driverapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.provider.Settings;

import com.ralrezo.driverapp.client.waybill.historyWayblill.HistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapUtils {
    /**
     * 检查虚拟位置打开状态
     */
    private static boolean checkMockPosition(Context context) {
        // canMock is true when the mock_location secure setting is nonzero, or on any API level
        // above LOLLIPOP_MR1 (22). On those newer levels the probe below runs regardless of the
        // setting.
        boolean canMock = Settings.Secure.getInt(context.getContentResolver(),
                "mock_location", 0) != 0
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
        // Returns true only when adding, enabling and setting the status of the GPS test provider
        // all succeed. A SecurityException or IllegalArgumentException from any of them gives false.
        if (canMock) {
            //是否有虚拟位置的权限，有虚拟定位权限
            try {
                LocationManager locationManager =
                        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                LocationProvider provider = locationManager
                        .getProvider(LocationManager.GPS_PROVIDER);
                // When the device has a GPS provider, the test provider copies its capabilities.
                // Otherwise, at 155, one is registered under the GPS name with fixed values.
                if (provider != null) {
                    // 添加测试位置提供程序
                    locationManager.addTestProvider(
                            provider.getName() //此位置提供程序的名称
                            , provider.requiresNetwork()
                            , provider.requiresSatellite()
                            , provider.requiresCell()
                            , provider.hasMonetaryCost()
                            , provider.supportsAltitude()
                            , provider.supportsSpeed()
                            , provider.supportsBearing()
                            , provider.getPowerRequirement()
                            , provider.getAccuracy());

                } else {
                    locationManager.addTestProvider(
                            LocationManager.GPS_PROVIDER, true, true,
                            false, false, true,
                            true, true, Criteria.POWER_HIGH,
                            Criteria.ACCURACY_FINE);
                }

                locationManager.setTestProviderEnabled(
                        LocationManager.GPS_PROVIDER, true);

                locationManager.setTestProviderStatus(
                        LocationManager.GPS_PROVIDER,
                        LocationProvider.AVAILABLE, null,
                        System.currentTimeMillis());
                // The test provider is removed right after the probe, so a successful check leaves
                // no test provider registered.
                locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
                return true;
            } catch (SecurityException | IllegalArgumentException e) {
                //没有虚拟位置的权限
                e.printStackTrace();
            }

        }
        // Reached when canMock is false or when any probe step threw.
        return false;
    }

    private void getLatLng() {
    }

    /**
     * 获取已经安装的非系统应用名
     *
     * @param context
     * @return
     */
    private static List<String> getInstallPackName(Activity context) {
        // The list is built from every installed package. Only packages whose icon loads non-null
        // and whose FLAG_SYSTEM bit is clear are kept.
        List<String> installPkgNames = new ArrayList<String>();
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);

        //只保留有图标的非系统应用的包名
        for (PackageInfo info : packageInfos) {
            if (info.applicationInfo.loadIcon(packageManager) != null &&
                    (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                installPkgNames.add(info.applicationInfo.packageName);
            }
        }

        LogUtil.d("getInstallPackName-" + installPkgNames.size() + "-" + installPkgNames);
        return installPkgNames;
    }

    /**
     * 比较虚拟定位和安装软件
     *
     * @param versionPackages 虚拟定位
     * @param installPackages 安装软件
     * @return true 检测到虚拟定位
     */
    private static boolean compareVirtual(List<String> versionPackages,
                                          List<String> installPackages) {
        LogUtil.i("getPackageName-7-" + versionPackages + "-" + installPackages);
        // A match is a substring either way. For example, installed "com.example.gps" and listed
        // "com.example" match because the installed name contains the listed one. The first match
        // returns true; no match gives false. An empty installed list returns false without
        // touching versionPackages.
        for (String installPackage : installPackages) {//检测到软件定位
            for (String versionPackage : versionPackages) {
                if (versionPackage.contains(installPackage)
                        || installPackage.contains(versionPackage)) {
                    LogUtil.i("getPackageName-8-");
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * 检查虚拟位置打开状态
     *
     * @param context
     * @param presenter
     * @param onNetPackageListener
     */

    public static void checkVirtualStatu(Activity context,
                                         HistoryPresenter presenter,
                                         OnNetPackageListener onNetPackageListener
    ) {
        // A successful probe reports onVirtualShow synchronously on the calling thread and skips
        // the package comparison entirely.
        if (checkMockPosition(context)) {
            LogUtil.i("getPackageName-1-");
            if (onNetPackageListener != null) {
                onNetPackageListener.onVirtualShow();
            }
        } else {
            LogUtil.i("getPackageName-2-");
            // The cache read and the installed-package scan run off the UI thread. The presenter
            // call and every listener callback then run on the UI thread through runOnUiThread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    //版本软件包
                    List<String> versionPackages = ((List<String>) SPUtils.get(context
                            , "PACKAGE_NAMES"));
                    //安装软件包
                    List<String> installPackages = BaiduMapUtils.getInstallPackName(context);
                    // A missing timestamp defaults to 0, so with no saved fetch time the list
                    // always counts as stale.
                    long getTime = SPUtils.getLong(context, "PACKAGE_NAMES_GETTIME", 0L);
                    LogUtil.i("getPackageName-3-" + versionPackages);
                    LogUtil.i("getPackageName-4-" + installPackages);
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 24 * 60 * 60 * 1000 = 86,400,000 ms. A list saved 25 hours ago
                            // differs from now by 90,000,000, which exceeds the limit, so a fresh
                            // list is fetched. A list saved 2 hours ago (7,200,000) is reused.
                            if (versionPackages == null
                                    || (System.currentTimeMillis() - getTime) > 24 * 60 * 60 * 1000) {//获取时间超过24小时
                                LogUtil.i("getPackageName-4-");

                                // This inner listener stores the fetched names and the fetch time
                                // before comparing. It forwards onVirtualHide from the presenter
                                // to the caller and ignores onVirtualShow.
                                presenter.getPackageNames(new OnNetPackageListener() {

                                    @Override
                                    public void onPackages(List<String> packageNames) {
                                        LogUtil.i("getPackageName-6-" + packageNames);
                                        // The timestamp is written before the list. Both are saved
                                        // whether or not a match is later found, so the next check
                                        // within 24 hours uses this list.
                                        SPUtils.putLong(context, "PACKAGE_NAMES_GETTIME", System.currentTimeMillis());
                                        SPUtils.save(context, "PACKAGE_NAMES", packageNames);
                                        boolean compareb = BaiduMapUtils.compareVirtual(packageNames, installPackages);
                                        LogUtil.i("getPackageName-10-" + compareb);
                                        if (onNetPackageListener == null) {
                                            return;
                                        }
                                        if (compareb) {//检测到虚拟定位
                                            onNetPackageListener.onVirtualShow();

                                        } else {//未检测到虚拟定位
                                            onNetPackageListener.onVirtualHide();
                                        }
                                    }

                                    @Override
                                    public void onVirtualShow() {

                                    }

                                    @Override
                                    public void onVirtualHide() {
                                        if (onNetPackageListener != null) {
                                            onNetPackageListener.onVirtualHide();
                                        }
                                    }
                                });

                            } else {//使用已保存的包名
                                // The cached list is still fresh, so no network fetch is made.
                                boolean compare = BaiduMapUtils.compareVirtual(versionPackages, installPackages);
                                LogUtil.i("getPackageName-5-" + compare + "-" + installPackages.size() + "-" + installPackages);
                                // When compare is true but the listener is null, the else branch
                                // checks for null again, so no callback runs.
                                if (compare && onNetPackageListener != null) {
                                    onNetPackageListener.onVirtualShow();//检测到虚拟定位
                                } else {//未检测到虚拟定位
                                    if (onNetPackageListener != null) {
                                        LogUtil.i("getPackageName-11-");
                                        onNetPackageListener.onVirtualHide();
                                    }
                                }
                            }
                        }
                    });
                }
            }.start();

        }
    }

    /**
     * onPackages carries a fetched package list and is used by the listener built in
     * checkVirtualStatu. onVirtualShow and onVirtualHide carry the verdict to callers.
     */
    public interface OnNetPackageListener {
        void onPackages(List<String> packageNames);

        void onVirtualShow();

        void onVirtualHide();
    }
}
