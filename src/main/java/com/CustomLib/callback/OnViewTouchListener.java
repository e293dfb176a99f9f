package com.CustomLib.callback;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told once per tap on a view, through CommonUtils.setTouchListener.
 */
public interface OnViewTouchListener {
    void onTouch(View view, MotionEvent event);
}
