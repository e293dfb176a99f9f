/*
 * Checks the dimming tap listener. A press halves the alpha and a move changes nothing. A lift
 * reports one tap and restores full alpha, and a cancelled press restores alpha without a report.
 */
package com.PrilaTra.book;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.CustomLib.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private static void send(View view, int action) {
        // A single-pointer event at (1, 1), with zero down and event times and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    @Test
    public void aTapIsReportedOnceAndACancelledPressNotAtAll() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] taps = {0};
        CommonUtils.getInstance().setTouchListenerWithEffect(view, (v, event) -> taps[0]++);

        send(view, MotionEvent.ACTION_DOWN);
        assertEquals(0.5f, view.getAlpha(), 0f);
        send(view, MotionEvent.ACTION_MOVE);
        send(view, MotionEvent.ACTION_UP);
        assertEquals(1, taps[0]);
        assertEquals(1f, view.getAlpha(), 0f);

        send(view, MotionEvent.ACTION_DOWN);
        // Only a lift reports, while any non-move action resets the alpha, so the count stays at
        // 1.
        send(view, MotionEvent.ACTION_CANCEL);
        assertEquals(1, taps[0]);
        assertEquals(1f, view.getAlpha(), 0f);
    }
}
