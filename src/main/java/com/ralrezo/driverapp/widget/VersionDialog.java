/*
 * Builds an app-update prompt from the VersionBean cached in DataModel. Builder.create returns
 * null when no bean is cached. Otherwise it inflates the layout, fills in the version name and
 * remark, and wires the buttons. The update button requests write access to external storage
 * through AndPermission; when access is granted and the bean has a file path, the bean goes to
 * OnStartUpdateListener and is saved with its "later" flag set. Closing marks the bean "later" and
 * saves it, except when the bean marks the update mandatory, where close and back only show a
 * toast.
 */
package com.ralrezo.driverapp.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.VersionBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class VersionDialog extends Dialog {
    public VersionDialog(@NonNull Context context) {
        super(context);
    }

    public VersionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * This flag stays false within the builder, so touches outside the dialog never dismiss
         * it.
         */
        private boolean isOutTouch = false;
        private View contentView;
        Context mContext;
        /**
         * Receives the bean once permission is granted and a file path exists. It may be null.
         */
        OnStartUpdateListener onStartUpdateListener;

        public Builder(Context context, OnStartUpdateListener mOnStartUpdateListener) {
            this.mContext = context;
            this.onStartUpdateListener = mOnStartUpdateListener;
        }

        VersionDialog mDialog;

        /**
         * Each call builds a new dialog and reassigns mDialog, with listeners bound to the bean
         * read at that moment.
         */
        public VersionDialog create() {
            VersionBean versionBean = DataModel.getInstance().getVersionBean();
            if (versionBean == null) {
                return null;
            }
            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获取LayoutInflater实例
            mDialog = new VersionDialog(mContext, R.style.Versiondialog);
            // Final local captured by the close and denial handlers, so they dismiss the dialog
            // from this call.
            final VersionDialog versionDialog = mDialog;
            View layout = inflater.inflate(R.layout.dialog_version, null);// 将自定义布局文件转换为View对象
            mDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));// 添加内容
            TextView text_version = (TextView) layout.findViewById(R.id.text_version);
            TextView describe =(TextView) layout.findViewById(R.id.describe);
            Button positiveButton = (Button) layout.findViewById(R.id.positiveButton);

            ImageView image_close = (ImageView) layout.findViewById(R.id.image_close);//关闭按钮
            mDialog.setContentView(layout);
            text_version.setText("卡车帮"+"已升级到"+versionBean.getVersionName());
            describe.setText("");
            if (versionBean.getRemark()!= null){
               // Literal backslash-n sequences in the remark become blank lines; the remark "a\nb"
               // displays as "a", an empty line, then "b".
               describe.setText(versionBean.getRemark().toString().replace("\\n","\n\n"));
            }
            mDialog.setCanceledOnTouchOutside(isOutTouch);// true:  设置点击空白处Dialog消失
            positiveButton.setOnClickListener(v -> {
                // The context is cast to Activity, so the builder must be given an Activity.
                AndPermission.with((Activity) mContext)
                        .requestCode(100)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)// 申请存储权限
                        .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(mContext, rationale).show())   // 用来解释为什么需要这些权限。
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                LogUtil.d("setCanceledOnTouchOutside" + "-0-" + requestCode + "-" + versionBean);
                                // 100 matches the request code set above.
                                if (requestCode ==100) {
                                    // With no file path, the toast shows, the dialog stays open
                                    // and the bean is not saved.
                                    if (versionBean.getFilePath() == null || versionBean.getFilePath().isEmpty()){
                                        ToastUtil.showDesignToast("下载失败，请到官网下载最新版本", 1000);
                                        return;
                                    }
                                    // With no listener, the dialog stays open, but the bean is
                                    // still marked "later" and saved.
                                    if (onStartUpdateListener!= null){
                                        onStartUpdateListener.onUpdate(versionBean);
                                        mDialog.dismiss();
                                    }
                                    LogUtil.d("setCanceledOnTouchOutside" + "-1-" + versionBean.getFilePath());
                                    versionBean.setLater(true);
                                    DataModel.getInstance().saveVersionBean(versionBean);
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                if (requestCode == 100) {
                                    // The permission is re-checked before the toast. The dialog is
                                    // dismissed on any denial.
                                    if (!AndPermission.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        ToastUtil.showDesignToast("您已拒绝存储权限，无法下载新版APK", 1000);
                                    }
                                    versionDialog.dismiss();
                                }
                            }
                        }).start();
            });
            image_close.setOnClickListener(v -> {
                // getUpdate returns a Boolean. Both null and false let the dialog close.
                if (versionBean.getUpdate() != null){
                    if (versionBean.getUpdate()) {
                        ToastUtil.showDesignToast("必须要更新后才能正常使用", 1000);
                        return;
                    }
                }
                versionBean.setLater(true);
                DataModel.getInstance().saveVersionBean(versionBean);
                versionDialog.dismiss();
            });
            if (versionBean.getUpdate() != null){
                if (versionBean.getUpdate()) {
                    // Only the back key is consumed for a mandatory update; returning false passes
                    // every other key on.
                    mDialog.setOnKeyListener((dialog, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            ToastUtil.showDesignToast("必须要更新后才能正常使用", 1000);
                            return true;
                        }
                        return false;
                    });
                }
            }
            return mDialog;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

    }

    public interface OnStartUpdateListener {
        void onUpdate(VersionBean versionBean);
    }


}
