/*
 * Builds a dialog that shows a string as a square QR code sized to the screen width, with the
 * string itself shown as text under a title only when it trims to six characters. Builder keeps
 * the context and the string. creat() inflates the layout, renders the code through generateBitmap
 * and then sets the window's flags, size and background. Tapping either the content area or the
 * image closes the dialog. generateBitmap turns ZXing's module matrix into a black-and-white
 * bitmap and yields null when encoding fails, which leaves the image empty.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.util.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class CodeDialog {


    /**
     * Encodes content at exactly w by h pixels, so the caller's square width decides how large the
     * code is drawn.
     */
    private static Bitmap generateBitmap(String content,int w,int h) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hst = new HashMap<EncodeHintType, String>();
        // Declaring UTF-8 lets non-ASCII content, such as Chinese text, encode as UTF-8 rather
        // than in the writer's default charset.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix matrix = qrCodeWriter.encode(content,
                    BarcodeFormat.QR_CODE, w, h, hst);
            // Pixels are stored row by row at index y * w + x, so with w = 300 the module at x =
            // 10, y = 2 lands at index 610.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become 0, which the alpha-less RGB_565 bitmap stores as
                        // black, and clear modules become opaque white.
                        pixels[y * w + x] = 0;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, w, w, h, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws, and creat() then sets a null bitmap, leaving the
        // image view blank.
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        float scaleFactor = 1;
        while (logoWidth / scaleFactor > srcWidth / 5 || logoHeight / scaleFactor > srcHeight / 5) {
            scaleFactor *= 2;
        }
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.save();
        scaleFactor = 1 / scaleFactor;
        canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
        canvas.restore();
        return bitmap;
    }


    public static class Builder {
        private Context context;
        private String codeString;

        /**
         * When either argument is null, neither field is stored and creat() returns null instead
         * of a dialog.
         */
        public Builder(Context context, String codeString) {
            if (context == null || codeString == null) {
                return;
            }
            this.context = context;
            this.codeString = codeString;
        }

        public Dialog creat() {
            if (context == null) {
                return null;
            }
            View layout = null;
            Dialog dialog = new Dialog(context, 0);
            LayoutInflater inflater = LayoutInflater.from(context);
            layout = inflater.inflate(R.layout.dialog_code_layout, null);
            ImageView imageCode = layout.findViewById(R.id.image_code);
            TextView tvCode = layout.findViewById(R.id.tv_code);
            TextView tv_code_title = layout.findViewById(R.id.tv_code_title);
            // Only a code that is six characters long after trimming reveals the text and its
            // title. For any other length they keep the visibility the layout gives them, although
            // the text is still set.
            if (codeString.trim().length() == 6) {
                tvCode.setVisibility(View.VISIBLE);
                tv_code_title.setVisibility(View.VISIBLE);
            }
            tvCode.setText(codeString);
            LinearLayout ll_content = layout.findViewById(R.id.ll_content);
            DisplayMetrics dm = new DisplayMetrics();
            // Metrics come from the dialog window's display, so the width below is in physical
            // pixels.
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The image is a square as wide as the screen minus a 70 dp margin. For example, a
            // 1080 px screen where dip2px returns 210 gives an 870 by 870 square.
            int width = dm.widthPixels - DisplayUtil.dip2px(context, 70);
            ViewGroup.LayoutParams para = imageCode.getLayoutParams();
            // The view and the bitmap are sized from the same width, so the code is drawn one to
            // one, without scaling.
            para.height = width;
            para.width = width;
            try {
                Bitmap qrCode = generateBitmap(codeString, width,width);
                imageCode.setImageBitmap(qrCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("TAG", "二维码信息是" + codeString);
            ll_content.setOnClickListener(v -> {
                if(dialog!=null){
                    dialog.dismiss();
                }
            });
            imageCode.setOnClickListener(v -> {
                if(dialog!=null){
                    dialog.dismiss();
                }
            });
            // This must come before setContentView, because Android rejects window feature
            // requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            window.setGravity(Gravity.CENTER);
            window.setContentView(layout);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            Rect rect = new Rect();
            dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // WRAP_CONTENT lets the window shrink to the fixed-size image, and the transparent
            // background below removes the default dialog frame so only the layout's own shape
            // shows.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }

    }
}
