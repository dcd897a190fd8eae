package com.branoro.elifba.helperGame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.Gallery;

/**
 * A Gallery strip whose items can show their mirror image below them. The reflection is drawn by
 * FancyCoverFlowAdapter, which reads these settings each time it hands the strip an item.
 */
public class FancyCoverFlow extends Gallery {

    boolean reflectionEnabled;
    /** Height of the reflection as a share of the item's height. */
    float reflectionRatio = 0.3f;
    /** Pixels between an item and its reflection. */
    int reflectionGap;

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReflectionEnabled(boolean reflectionEnabled) {
        this.reflectionEnabled = reflectionEnabled;
        rebuildItems();
    }

    public void setReflectionRatio(float reflectionRatio) {
        this.reflectionRatio = reflectionRatio;
        rebuildItems();
    }

    public void setReflectionGap(int reflectionGap) {
        this.reflectionGap = reflectionGap;
        rebuildItems();
    }

    /**
     * Items already handed out keep the settings they were made with, so they are asked for again.
     */
    private void rebuildItems() {
        if (getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }
}
