/*
 * Builds one square colour view per palette entry inside the given container, in palette order,
 * and gives each a dimming tap listener from CommonUtils. A tap reports that swatch's colour to
 * whichever listener is set at that moment, so setOnColorSelectedListener may come after
 * construction. release empties the container and stops further reports.
 */
package com.PrilaTra.book.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.CustomLib.callback.OnViewTouchListener;
import com.CustomLib.util.CommonUtils;

/**
 * Fills a container with one tappable swatch per colour of the palette and reports the colour of
 * the swatch tapped.
 */
public class ColorListAdapter {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private static final int[] PALETTE = {
            Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA
    };
    private static final int SWATCH_SIZE_DP = 40;

    private LinearLayout container;
    private OnColorSelectedListener listener;

    public ColorListAdapter(Context context, LinearLayout container) {
        this.container = container;

        // Converts 40 dp to pixels: at density 2.0 a swatch is 80 px square, with a 10 px margin
        // on each side (size / 8).
        int size = (int) (SWATCH_SIZE_DP * context.getResources().getDisplayMetrics().density);
        for (final int color : PALETTE) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            container.addView(swatch, params);

            CommonUtils.getInstance().setTouchListenerWithEffect(swatch, new OnViewTouchListener() {
                @Override
                public void onTouch(View view, MotionEvent event) {
                    // The listener is read at tap time, so with none set, or after release, the
                    // tap is dropped.
                    if (listener != null) {
                        listener.onColorSelected(color);
                    }
                }
            });
        }
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the swatches and drops the container and the listener. A second call does nothing.
     */
    public void release() {
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
        listener = null;
    }
}
