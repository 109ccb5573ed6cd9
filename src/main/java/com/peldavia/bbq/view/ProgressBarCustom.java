/*
 * A ProgressBar that, on top of its normal drawing, paints up to two vertical marker lines, yellow
 * and red. setValues stores each marker as a whole percent and requests a redraw, and onDraw turns
 * those percents into x offsets across the current width.
 */
package com.peldavia.bbq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.peldavia.bbq.R;

public class ProgressBarCustom extends ProgressBar {
    Paint linePaint = new Paint();
    /**
     * Whole percents of the width; 0 means that marker is not drawn.
     */
    long redPercent, yellowPercent;

    public ProgressBarCustom(Context context) {
        super(context);
    }

    public ProgressBarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBarCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProgressBarCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Converts values on a 0..1050 scale into percentages of the bar width
    public void setValues(long yellow, long red){
        // Example: red 525 gives 525/1050*100 = 50, so the line sits at half the width.
        redPercent = Math.round((double)red/1050*100);
        yellowPercent = Math.round((double)yellow/1050*100);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (yellowPercent != 0) {
            linePaint.setColor(this.getResources().getColor(R.color.yellow));
            linePaint.setStrokeWidth(5);
            // Width times percent is multiplied before dividing, so width 400 at 50 gives x 200;
            // the line is inset 10 px from top and bottom.
            canvas.drawLine(this.getWidth() * yellowPercent / 100, 10, this.getWidth() * yellowPercent / 100, this.getHeight() - 10, linePaint);
        }
        // Red is drawn after yellow, so when both share a position the red line shows on top.
        if (redPercent != 0) {
            linePaint.setColor(this.getResources().getColor(R.color.red));
            linePaint.setStrokeWidth(5);
            canvas.drawLine(this.getWidth()*redPercent/100, 10, this.getWidth()*redPercent/100, this.getHeight()-10, linePaint);
        }

    }
}
