/*
 * Clips an ImageView's drawing to a circle centred in the view. The circle is rebuilt on every
 * draw, so it follows size changes.
 */
package com.dalderen.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that draws its image as a circle: the largest one that fits in the view.
 */
public class AvaterCircleImageView extends ImageView {
    private final Path circle = new Path();

    public AvaterCircleImageView(Context context) {
        super(context);
    }

    public AvaterCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // Example: a 100 by 60 view gets a circle centred at (50, 30) with radius 30.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Save and restore limit the clip to the image's own drawing.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
