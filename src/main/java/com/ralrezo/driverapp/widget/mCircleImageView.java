/*
 * ImageView that clips its drawing to a circle centred in the view, with the view's shorter side
 * as the diameter.
 */
package com.ralrezo.driverapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to the largest circle centred in the view (used for avatars).
 */
public class mCircleImageView extends ImageView {

    private final Path path = new Path();

    public mCircleImageView(Context context) {
        this(context, null);
    }

    public mCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public mCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // A 200 by 100 view gives a circle centred at (100, 50) with radius 50.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn after the image.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
