/*
 * Builds a bottom-sheet dialog with take-photo, choose-picture, cancel and an optional fourth
 * button, plus an optional image. The Builder stores the listeners. creat() inflates the layout,
 * wires each button and sets up the window. The choose-picture button first asks for the CAMERA
 * permission through AndPermission with request code 100. It calls the picture listener and
 * dismisses whether the permission is granted or denied, and shows a toast when it stays denied.
 * The take-photo button asks for no permission and, when it has a listener, leaves the dialog
 * open.
 */
package com.ralrezo.driverapp.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.util.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class ChoosePictureDialog implements ActivityCompat.OnRequestPermissionsResultCallback {

    public interface CallbackListener{
        void onClick(View view);
    }

    /**
     * Does nothing; the permission result in creat() is handled through the PermissionListener
     * passed to AndPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    public static class Builder{
        /**
         * Never changed by any setter, so every dialog is built with theme 0.
         */
        private int themeResId = 0;
        private Context context = null;
        private CallbackListener cameraListner;
        private CallbackListener pictureListner;
        private CallbackListener noMoreNotice;
        private CallbackListener cancellListner;
        /**
         * Has no setter, so touching outside never closes these dialogs.
         */
        private boolean isOutTouch = false;
        private String text_discribe = null;
        /**
         * 0 means no image is set, and the layout's own image view content stays as it is.
         */
        private int src;

        /**
         * A null context leaves the field null, and creat() then returns null.
         */
        public Builder(Context context){
            if (context == null) {
                return;
            }
            this.context = context;
        }

        /**
         * 设置描述文字
         * @param text_discribe
         * @return
         */
        public Builder setDiscribe(String text_discribe){
            this.text_discribe = text_discribe;
            return this;
        }

        /**
         * 添加static image
         * @param imageSrc
         * @return
         */
        public Builder setSrc(int imageSrc){
            this.src = imageSrc;
            return this;
        }


        public Builder setCancellListner(CallbackListener listner){
            this.cancellListner = listner;
            return this;
        }

        public Builder setCameraListner(CallbackListener listner){
            this.cameraListner = listner;
            return this;
        }
        public Builder setNomoreNoticeListner(CallbackListener listner){
            this.noMoreNotice = listner;
            return this;
        }

        public Builder setPictureListner(CallbackListener listner){
            this.pictureListner = listner;
            return this;
        }


        public Dialog creat(){
            if (context == null) {
                Throwable nullContext = new Throwable("Dialog context is null");
                return null;
            }
            final Dialog dialog = new Dialog(context,themeResId);
            View layout = LayoutInflater.from(context).inflate(R.layout.activity_choose_picturectivity, null);
            ImageView image_describe = (ImageView)layout.findViewById(R.id.image_describe);
            // Only a non-zero resource id replaces the image.
            if (src != 0) {
                image_describe.setImageResource(src);
            }

            Button camera = (Button)layout.findViewById(R.id.btn_take_photo);
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, the dialog stays open after the callback, so the
                    // listener must dismiss it if needed.
                    if (cameraListner != null) {
                        cameraListner.onClick(v);
                    }else{
                        dialog.dismiss();
                    }
                }
            });

            Button picture = (Button)layout.findViewById(R.id.btn_choose_picture);
            // The description text replaces the choose-picture button's label, not a separate text
            // view.
            if (text_discribe != null) {
                picture.setText(text_discribe);
            }
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pictureListner != null) {
                        // The context must be an Activity here, or this cast throws
                        // ClassCastException when the button is tapped.
                        AndPermission.with((Activity) context)
                                .requestCode(100)
                                .permission(Manifest.permission.CAMERA)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                                        // Runs when the system asks for a rationale and shows
                                        // AndPermission's standard explanation dialog before
                                        // asking again.
                                        AndPermission.rationaleDialog(context,rationale).show();
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                        if (requestCode == 100){
                                            pictureListner.onClick(v);
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                        if (requestCode == 100){
                                            // The toast appears only if the permission is still
                                            // missing; the listener and dismiss below run either
                                            // way, so pictureListner must cope without camera
                                            // access.
                                            if(!AndPermission.hasPermission(context,Manifest.permission.CAMERA)){
                                                ToastUtil.showDesignToast("您已拒绝相机权限，无法使用拍照功能", 1000);
                                            }
                                            pictureListner.onClick(v);
                                            dialog.dismiss();
                                        }
                                    }
                                })
                                .start();
                    }else{
                        dialog.dismiss();
                    }
                }
            });
            Button cancell = (Button)layout.findViewById(R.id.btn_cancell);
            cancell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel always dismisses, after calling the listener if there is one.
                    if (cancellListner != null) {
                        cancellListner.onClick(v);
                        dialog.dismiss();
                    }else{
                        dialog.dismiss();
                    }
                }
            });
            Button clickCompleted = (Button)layout.findViewById(R.id.btn_nomor_notice);
            // The button is made visible only when a listener for it was set.
            if (noMoreNotice != null) {
                clickCompleted.setVisibility(View.VISIBLE);
            }
            clickCompleted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noMoreNotice != null) {
                        noMoreNotice.onClick(v);
                        dialog.dismiss();
                    }else{
                        dialog.dismiss();
                    }
                }
            });
            // Must precede setting the window's content view, which happens a few lines below.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(isOutTouch);
            window.setGravity(Gravity.BOTTOM);//设置显示在底部
            window.setWindowAnimations(R.style.mystyle);//添加动画
            window.setContentView(layout);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            Rect rect = new Rect();
            View view = dialog.getWindow().getDecorView();
            // 获取当前窗口对于的区域
            view.getWindowVisibleDisplayFrame(rect);
            // A full width at bottom gravity gives an edge-to-edge bottom sheet.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(params);
            return dialog;
        }

    }
}
