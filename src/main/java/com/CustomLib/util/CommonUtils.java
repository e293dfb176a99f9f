package com.CustomLib.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.CustomLib.callback.Action;
import com.CustomLib.callback.BackgroundTask;
import com.CustomLib.callback.LoadListCallback;
import com.CustomLib.callback.LoadTaskListener;
import com.CustomLib.callback.OnViewTouchListener;

/**
 * Helpers shared by the tabs: background list loads, UI-thread actions, tap listeners and bitmap
 * scaling.
 */
public class CommonUtils {
    private static final float PRESSED_ALPHA = 0.5f;
    private static CommonUtils instance;

    public static synchronized CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * Starts the load: the listener gets the task first, then callback.onListLoad runs off the UI
     * thread and callback.onListLoaded on it.
     */
    public void runLoadTask(LoadListCallback callback, LoadTaskListener listener) {
        BackgroundTask task = new BackgroundTask(callback);
        if (listener != null) {
            listener.onLoadTaskCreated(task);
        }
        task.execute();
    }

    /**
     * Runs the action now when called on the UI thread, otherwise posts it there.
     */
    public void runAction(final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    action.run();
                }
            });
        }
    }

    public void setTouchListener(View view, OnViewTouchListener listener) {
        setTapListener(view, listener, false);
    }

    /**
     * As setTouchListener, and the view is dimmed while it is pressed.
     */
    public void setTouchListenerWithEffect(View view, OnViewTouchListener listener) {
        setTapListener(view, listener, true);
    }

    private void setTapListener(View view, final OnViewTouchListener listener, final boolean effect) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (effect && action != MotionEvent.ACTION_MOVE) {
                    // Dimmed while pressed, back to full when the press ends or is cancelled.
                    v.setAlpha(action == MotionEvent.ACTION_DOWN ? PRESSED_ALPHA : 1f);
                }
                // One report per tap: the finger lifting ends it.
                if (action == MotionEvent.ACTION_UP) {
                    listener.onTouch(v, event);
                }
                return true;
            }
        });
    }

    /**
     * Scales the bitmap to newWidth x newHeight. The height comes first.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
