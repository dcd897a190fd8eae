package com.branoro.elifba.helperGame;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of a FancyCoverFlow. Subclasses make the items in getCoverFlowItem; getView hands them
 * to the strip, each inside a Reflection while the strip's reflection is enabled.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    /**
     * reusableView is an item this adapter made before, never a Reflection, so subclasses may cast
     * it to their own item type.
     */
    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View reusableView = convertView instanceof Reflection
                ? ((Reflection) convertView).getChildAt(0) : convertView;
        View item = getCoverFlowItem(position, reusableView, parent);
        if (item.getParent() instanceof Reflection) {
            ((Reflection) item.getParent()).removeView(item);
        }
        if (parent instanceof FancyCoverFlow && ((FancyCoverFlow) parent).reflectionEnabled) {
            FancyCoverFlow coverFlow = (FancyCoverFlow) parent;
            return new Reflection(parent.getContext(), item, coverFlow.reflectionRatio,
                    coverFlow.reflectionGap);
        }
        return item;
    }

    /**
     * Holds one item at its own size and draws below it, after the gap, the item's lower part
     * mirrored, as high as the ratio's share of the item, at half opacity.
     */
    static class Reflection extends ViewGroup {
        private final float ratio;
        private final int gap;

        Reflection(Context context, View item, float ratio, int gap) {
            super(context);
            this.ratio = ratio;
            this.gap = gap;
            addView(item);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View item = getChildAt(0);
            measureChild(item, widthMeasureSpec, heightMeasureSpec);
            int height = item.getMeasuredHeight();
            setMeasuredDimension(item.getMeasuredWidth(), height + gap + (int) (height * ratio));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            View item = getChildAt(0);
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View item = getChildAt(0);
            int top = item.getBottom() + gap;
            int saved = canvas.saveLayerAlpha(0, top, getWidth(), getHeight(), 0x80);
            canvas.clipRect(0, top, getWidth(), getHeight());
            // Mirrors about the reflection's top edge: the item's bottom row lands on it.
            canvas.translate(0, top + item.getBottom());
            canvas.scale(1, -1);
            item.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
