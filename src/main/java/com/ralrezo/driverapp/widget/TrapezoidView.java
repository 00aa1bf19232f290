/*
 * Paints a colored diagonal band across the top-right corner and draws white text rotated 45
 * degrees along it. Positions come from the parent's width, not the view's own. The color, text
 * and text size come from XML attributes, and setText replaces the text and redraws.
 */
package com.ralrezo.driverapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralrezo.driverapp.R;

public class TrapezoidView extends View {
    private float textSize = 36;
    private int background=Color.RED;
    private String text="";
    public TrapezoidView(Context context) {
        this(context, null);
    }

    public TrapezoidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TrapezoidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getIndex returns positions within R.styleable.TrapezoidView. Cases 0 to 2 follow the
        // attribute order declared there: color, text, then size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrapezoidView);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0://Color
                    background = typedArray.getColor(index, Color.RED);
                    break;
                case 1://String
                    text = typedArray.getString(index);
                    break;
                case 2://textSize
                    textSize = typedArray.getFloat(index, 39);
                    break;
            }
        }
        // The TypedArray must be recycled after the attributes are read.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until the view has a parent. All coordinates are measured from the
        // parent's right edge.
        ViewGroup group = (ViewGroup) getParent();
        if (group==null){
            return;
        }
        Paint paint = new Paint();
        paint.setColor(background);
        Path path = new Path();
        // For a parent width W, the band runs along the top from W-130 to W-60, then down the
        // right edge from y=60 to y=130. For example, W=1080 gives top corners at x=950 and
        // x=1020.
        path.moveTo(group.getWidth()-130, 0f);
        path.lineTo(group.getWidth()-60, 0f);
        path.lineTo(group.getWidth(), 60f);
        path.lineTo(group.getWidth(), 130f);
        path.close();
        canvas.drawPath(path, paint);

        // The text anchor sits at (W-52, 60). Center alignment plus a 45 degree rotation about
        // that point lays the text along the band.
        float animX=group.getWidth()-65+13,animY=60;
        String str= text;
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // save and restore keep the rotation from affecting anything drawn after this.
        canvas.save();
        canvas.rotate(45, animX, animY);
        canvas.drawText(str, animX, animY, textPaint);
        canvas.restore();

        path.close();
    }
    /**
     * A null argument is stored as an empty string, and invalidate triggers a redraw with the new
     * text.
     */
    public void setText(String text){
        if (text==null){
            this.text = "";
        }else {
            this.text = text;
        }
        invalidate();
    }
}
