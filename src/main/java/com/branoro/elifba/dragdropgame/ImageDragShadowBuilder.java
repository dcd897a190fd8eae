package com.branoro.elifba.dragdropgame;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

/**
 * Drag shadow drawn at twice the size of the dragged view.
 */
public class ImageDragShadowBuilder extends View.DragShadowBuilder {

    private Point mShadowSize;

    public ImageDragShadowBuilder(View v) {

        super(v);

    }

    @Override
    public void onProvideShadowMetrics (Point size, Point touch){

        // Sets the width of the shadow to twice the width of the original View
        int width = getView().getWidth() *2;

        // Sets the height of the shadow to twice the height of the original View
        int height = getView().getHeight() *2;

        // Sets the size parameter's width and height values. These get back to the system
        // through the size parameter.
        size.set(width, height);
        // onDrawShadow reads this stored size to get its scale, so this method must run first.
        mShadowSize=size;

        // Sets the touch point's position to be in the middle of the drag shadow
        touch.set(width / 2, height / 2);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        // For a 100x40 view the shadow is 200x80, so both scales come out as 2.0.
        final float scaleX = (float) mShadowSize.x / getView().getWidth();
        final float scaleY = (float) mShadowSize.y / getView().getHeight();
        canvas.scale(scaleX, scaleY);

        getView().draw(canvas);
    }

}
