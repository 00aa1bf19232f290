/*
 * Custom view that shows a captcha-style code. onRefreshText picks four characters at random from
 * CHARS, stores them in text, redraws and notifies the listener. onDraw paints a light grey
 * background, four random lines and the characters. text starts empty, so until the first
 * onRefreshText call only the background and lines appear. Lines and colours are re-randomised on
 * every draw, while the code itself changes only on refresh.
 */
package com.ralrezo.driverapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

/**
 * Draws a random four-character captcha (digits and letters) over a few noise lines.
 * onRefreshText makes a new code and reports it to the listener.
 */
public class VerificationCodeView extends View {

    private static final String CHARS = "0123456789abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private OnTextChangeListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        paint.setFakeBoldText(true);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Makes a new code, redraws, and passes the code to the listener if one is set.
     */
    public void onRefreshText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        text = builder.toString();
        invalidate();
        if (listener != null) {
            listener.onTextChange(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            // Adding 1 keeps the bound positive, as nextInt requires, even when the view is still
            // 0 by 0.
            canvas.drawLine(random.nextInt(width + 1), random.nextInt(height + 1),
                    random.nextInt(width + 1), random.nextInt(height + 1), paint);
        }
        if (text.isEmpty()) {
            return;
        }
        // The characters sit at equal steps across the width: 4 characters in a 200px view give a
        // step of 40, so they centre near 40, 80, 120 and 160.
        float step = width / (float) (text.length() + 1);
        // Ascent is negative, so height minus ascent minus descent, halved, centres the glyphs
        // vertically.
        float baseline = (height - paint.ascent() - paint.descent()) / 2;
        for (int i = 0; i < text.length(); i++) {
            paint.setColor(randomColor());
            canvas.drawText(String.valueOf(text.charAt(i)), step * (i + 1) - paint.measureText("W") / 2, baseline, paint);
        }
    }

    private int randomColor() {
        // Channels below 160 keep the colours dark against the 238 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
