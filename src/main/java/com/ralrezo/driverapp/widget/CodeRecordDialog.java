/*
 * Builds a full-screen, frameless dialog from the code-record layout that closes when its content
 * area is tapped or when the user touches outside it. Builder only holds the context and the
 * string. creat() inflates the layout, wires the dismiss tap and then sets the window's flags and
 * size.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralrezo.driverapp.R;

public class CodeRecordDialog {
    public static class Builder{
        private Context context;
        private String codeString;

        /**
         * When either argument is null, nothing is stored and creat() then returns null.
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
            layout = inflater.inflate(R.layout.diaog_code_record_layout, null);
          LinearLayout ll_content=layout.findViewById(R.id.ll_content);


            ll_content.setOnClickListener(v -> {
                if(dialog!=null){
                    dialog.dismiss();
                }
            });

            // This is requested before setContentView, because Android refuses window features
            // once content exists.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            window.setGravity(Gravity.CENTER);
            window.setContentView(layout);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            Rect rect = new Rect();
            dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // MATCH_PARENT in both directions, together with the transparent background, makes the
            // layout fill the whole screen without the default dialog frame.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }
    }
}
