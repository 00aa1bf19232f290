/*
 * Shows a progress dialog that the back key cannot close, downloads an APK on a background thread
 * into ConstUri.FILE_NAME, and then hands the file to the system installer. The worker thread
 * writes progressValue and posts DOWN_UPDATE or DOWN_OVER to the static handler. The handler
 * copies that value into the dialog's views and, on completion, calls installApkk. All state is
 * static and belongs to the most recently shown dialog, so showDownloadDialog must run before a
 * download starts, because the worker and the handler read the views it assigns. getVerCode and
 * getVerName read the running package's own version.
 */
package com.ralrezo.driverapp.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.consts.ConstUri;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新
 */
public class CheckUpUtils {
    /* 下载中 */
    private static final int DOWN_UPDATE = 0;
    /* 下载结束 */
    private static final int DOWN_OVER = 1;
    /* 下载地址 */
    private static String apkUrl;
    /* 记录进度条数量 */
    private static int progressValue;

    /**
     * Bar and counter of the latest dialog; the handler writes progressValue into both.
     */
    private static ProgressBar progressBar;
    private static TextView progressAmount;
    private static boolean isShowUpdata = false;

    /* 是否下载完成 */
    private static boolean downOver = false;
    /**
     * True from showDownloadDialog until that dialog is dismissed.
     */
    private static boolean isShowLoad = false;
    /**
     * Enabled by the handler when DOWN_OVER arrives and disabled again before each retry.
     */
    private static Button installBtn;
    /**
     * Context of the latest dialog, kept so the handler can start the install without a caller
     * passing one.
     */
    private static Context mContext;
    private static String remark;


    @SuppressLint("HandlerLeak")
    static Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent once per 1024-byte chunk read, so the same percentage can arrive many
                // times; the text shows the bare number.
                case DOWN_UPDATE:  //更新进度
                    progressBar.setProgress(progressValue);
                    LogUtil.i("TAGL", "progressValue:" + progressValue);
                    progressAmount.setText(String.valueOf(progressValue));
                    break;
                // Marks success, unlocks the install button and launches the installer at once;
                // the button lets the user launch it again later.
                case DOWN_OVER:  //下载完成
                    downOver = true;
                    if (installBtn != null) {
                        installBtn.setEnabled(true);
                    }
                    installApkk(mContext);
                    break;
            }
        }
    };

    private String updateMsg = "发现新的版本，请更新后使用!";

    /**
     * 返回当前程序版本号
     */
    public static int getVerCode(Context context) {
        // Stays -1 when the package lookup fails.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            Log.i("Version", "版本号：" + verCode);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return verCode;
    }

    /**
     * 返回当前程序版本名
     */
    public static String getVerName(Context context) {
        // Stays the empty string when the lookup fails; the name is logged either way.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        Log.i("Version", "verName：" + verName);
        return verName;
    }


    /**
     * Builds the dialog from dialog_soft_update_progress, publishes its views and the context into
     * the static fields, and starts the first download immediately. Back presses and outside
     * touches are ignored, so only the close icon dismisses the dialog; dismissing does not stop a
     * running download thread.
     */
    public static void showDownloadDialog(Context mContext, final String url) {
        isShowLoad = true;
        CheckUpUtils.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_soft_update_progress, null);
        final Dialog softDialog = new Dialog(mContext);
        softDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        softDialog.getWindow().setContentView(view);
        softDialog.setCancelable(false);
        softDialog.setCanceledOnTouchOutside(false);
        softDialog.show();
        Button againBtn = (Button) view.findViewById(R.id.dialog_soft_update_progress_again);
        installBtn = (Button) view.findViewById(R.id.dialog_soft_update_progress_install);
        progressBar = (ProgressBar) view.findViewById(R.id.dialog_soft_update_progress_bar);
        progressAmount = (TextView) view.findViewById(R.id.progress_amount);
        view.findViewById(R.id.iv_close).setOnClickListener((v) -> softDialog.dismiss());
        installBtn.setOnClickListener((v) -> {
            // Ignored while downOver is false, that is while a download thread is still running.
            if (downOver) {
                installApkk(mContext);
            }
        });
        againBtn.setOnClickListener((v) -> {
            // downOver doubles as "no download running": both success and failure set it, so a
            // retry is accepted only after the previous thread is done, and clearing it first
            // makes a second tap wait.
            if (downOver) {
                downOver = false;
                progressBar.setProgress(0);
                installBtn.setEnabled(false);
                downloadApk(url);
            } else {
                ToastUtil.showDesignToast("请等待下载完成");
            }
        });
        downloadApk(url);
        // Registered after the download has started; it only clears isShowLoad.
        softDialog.setOnDismissListener((dialogInterface) -> isShowLoad = false);

    }

    /**
     * 下载apk
     */
    private static void downloadApk(String apkUrl1) {

        Log.i("TAG", "3" + apkUrl1);
        // Streams the response into ConstUri.FILE_NAME, overwriting any earlier file, while
        // publishing progress; every failure, including a non-200 status, ends in the catch block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                BufferedInputStream buffer = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(apkUrl1);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    // Requests an uncompressed body so the Content-Length used as the percentage
                    // base matches the bytes actually read.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.setRequestMethod("GET");
                    conn.connect();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // getContentLength returns -1 when the server sends no length;
                        // progressValue then stays unchanged for the whole download.
                        int max = conn.getContentLength();    //获取此下载的内容的长度
                        buffer = new BufferedInputStream(conn.getInputStream());
                        File file = new File(ConstUri.FILE_NAME);
                        if (!file.exists()) {
                            /*创建目录packet*/
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                        /*创建文件packet.apk*/
                            file.createNewFile();
                        }
                        // rate is the running total of bytes read, read is the size of one chunk.
                        byte[] buffers = new byte[1024];
                        int read = 0;
                        int rate = 0;
                        fos = new FileOutputStream(ConstUri.FILE_NAME);
                        while ((read = buffer.read(buffers)) != -1) {
                            rate = rate + read;
                            // 计算已下载的百分比
                            if (max > 0) {
                                // Dividing as float avoids integer division: 512000 of 1024000
                                // bytes gives 0.5, times 100, so 50. Computing rate * 100 in int
                                // arithmetic instead would overflow past about 21 MB.
                                progressValue = (int) (((float) rate / max) * 100);
                            }
                            /*更新进度*/
                            progressBar.setProgress(progressValue);
                            handler.sendEmptyMessage(DOWN_UPDATE);
                            fos.write(buffers, 0, read);
                        }
                        // Posted once read returns -1 at the end of the stream.
                        handler.sendEmptyMessage(DOWN_OVER);
                        fos.close();   //关闭文件流
                        buffer.close();
                        conn.disconnect();
                    } else {
                        // Sends a non-200 status through the same failure path as network errors.
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                } catch (Exception e) {
                    System.out.println("e=" + e.toString());
                    // Runs on the handler's thread; setting downOver lets the retry button start a
                    // new attempt.
                    handler.post(() -> {
                        downOver = true;
                        ToastUtil.showDesignToast("下载失败，请重试");
                    });
                } finally {
                    // Each close has its own try, so one that fails does not skip the rest; after
                    // success the streams were already closed above, and closing them again has no
                    // effect.
                    try {
                        if (fos != null) fos.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (buffer != null) buffer.close();
                    } catch (Exception ignored) {
                    }
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }

    /**
     * 安装apk
     */
    private static void installApk(Context context) {
        // Same install flow as installApkk, but with a fixed FileProvider authority, and skipped
        // when FILE_NAME is empty.
        LogUtil.d("installApk-" + ConstUri.FILE_NAME);
        if (!TextUtils.isEmpty(ConstUri.FILE_NAME)) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            File file = new File(ConstUri.FILE_NAME);
            Uri localUri;
            /*判读版本是否在7.0以上*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On Android 7.0 and later the installer reads the file through a content URI and
                // the temporary read grant; setFlags replaces any earlier flags on the intent.
                localUri = FileProvider.getUriForFile(context, "com.ralrezo.driverapp.fileprovider", file);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setDataAndType(localUri, "application/vnd.android.package-archive");
            } else {
                localUri = Uri.fromFile((new File(ConstUri.FILE_NAME)));
                i.setDataAndType(localUri, "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Starts only if some activity can handle the APK intent; otherwise nothing happens.
            if (context.getPackageManager().queryIntentActivities(i, 0).size() > 0) {
                context.startActivity(i);
            }
        }
    }

    /**
     * Opens the downloaded APK in the system installer. From Android 7.0 a FileProvider content
     * URI is used, so a provider with the authority packageName + ".fileprovider" must be
     * declared; earlier versions get a plain file URI in a new task.
     */
    public static void installApkk(Context context) {
        LogUtil.d("installApk-" + ConstUri.FILE_NAME);
        File file = new File(ConstUri.FILE_NAME);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // Makes the file world-readable so that an installer in another process can open it
        // through the file URI used on older versions.
        file.setReadable(true, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            uri = Uri.parse("file://" + file.getAbsolutePath());
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Guards startActivity so that a device with no matching installer does not throw
        // ActivityNotFoundException.
        if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            context.startActivity(intent);
        }
    }


}
