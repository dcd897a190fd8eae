/*
 * Supplies a touch listener that gives pressed feedback to an image button by changing its layout
 * size in dp, converted to pixels with the screen density. The parameters are edited in place and
 * reapplied after each touch event.
 */
package com.branoro.elifba.helper;

import android.app.Activity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class SettingsHelper {

    /**
     * Enlarges the button from 200x90 dp to 210x100 dp while it is pressed or moved, and restores
     * it on release or cancel. For example, at density 2.0, 210 dp becomes 420 px.
     */
    public static View.OnTouchListener listenerButton(final ImageView btn, final Activity activity) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The button's own layout parameters are modified, and setLayoutParams below
                // reapplies them so the new size triggers a relayout.
                ViewGroup.LayoutParams lp = btn.getLayoutParams();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The conversion rounds down through the int cast; at density 1.5, 210 dp
                        // becomes 315 px.
                        lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210, activity.getResources().getDisplayMetrics());
                        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, activity.getResources().getDisplayMetrics());
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, activity.getResources().getDisplayMetrics());
                        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, activity.getResources().getDisplayMetrics());
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210, activity.getResources().getDisplayMetrics());
                        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, activity.getResources().getDisplayMetrics());
                        break;
                    }
                }

                btn.setLayoutParams(lp);
                // Returning false leaves the event unconsumed, so the button's click handling
                // still receives the gesture.
                return false;
            }
        };
    }
}
