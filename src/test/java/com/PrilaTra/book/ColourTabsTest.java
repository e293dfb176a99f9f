/*
 * Runs one colour scenario on both editors, which share the colour tab's view ids. Each test
 * supplies how the picked colour shows: the photo editor's frame background, or the text editor's
 * text colour.
 */
package com.PrilaTra.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.PrilaTra.beautiful.photo.collage.R;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class ColourTabsTest {
    @Test
    public void photoEditorFrameTakesEachColourPicked() {
        // With no photo given, the editor shows its placeholder; the frame colour does not depend
        // on it.
        Activity activity = PhotoEditorActivityTest.start(null);
        View frame = activity.findViewById(R.id.frameImage);
        runColourJob(activity, () -> ((ColorDrawable) frame.getBackground()).getColor());
    }

    @Test
    public void textEditorTextTakesEachColourPicked() {
        Activity activity = Robolectric.buildActivity(TextEditorActivity.class).setup().get();
        EditText editText = activity.findViewById(R.id.editText);
        runColourJob(activity, editText::getCurrentTextColor);
    }

    /**
     * Opens the colour tab, taps two swatches, sets a colour in the picker, then goes back twice:
     * shownColour must follow each colour, and the second back leaves.
     */
    private static void runColourJob(Activity activity, IntSupplier shownColour) {
        View tab = activity.findViewById(R.id.rootTabColor);
        ViewGroup swatches = activity.findViewById(R.id.containerListColor);
        assertEquals(View.GONE, tab.getVisibility());

        activity.findViewById(R.id.btnColor).performClick();
        assertEquals(View.VISIBLE, tab.getVisibility());
        // Nine swatches, one per palette entry.
        assertEquals(9, swatches.getChildCount());

        // Palette order puts red at index 2 and black at index 1, and each tap must replace the
        // previous colour.
        Screens.tap(swatches.getChildAt(2));
        assertEquals(Color.RED, shownColour.getAsInt());
        Screens.tap(swatches.getChildAt(1));
        assertEquals(Color.BLACK, shownColour.getAsInt());

        Screens.tap(activity.findViewById(R.id.btnChooseColorTextEditor));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker holds a preview, sliders for alpha, red, green and blue, then its OK button.
        ViewGroup controls = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Slider values for alpha, red, green and blue, which pack to 0x80123456; an alpha below
        // 0xFF shows the alpha slider is honoured.
        int[] channels = {0x80, 0x12, 0x34, 0x56};
        for (int i = 0; i < channels.length; i++) {
            ((SeekBar) controls.getChildAt(i + 1)).setProgress(channels[i]);
        }
        // Pressing OK must close the dialog and deliver the colour.
        controls.getChildAt(5).performClick();
        assertFalse(picker.isShowing());
        assertEquals(0x80123456, shownColour.getAsInt());

        // The first back only hides the open colour tab; the second finds no tab open and leaves.
        activity.onBackPressed();
        assertEquals(View.GONE, tab.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
