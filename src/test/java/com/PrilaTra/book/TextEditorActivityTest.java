/*
 * Checks the text editor's font tab. The list loads two fonts with distinct typefaces, and a tap
 * highlights an entry and styles the text with its typeface. A tap on another entry moves the
 * highlight, and a tap on the highlighted entry clears it and returns the text to
 * Typeface.DEFAULT. Back then closes the tab and gives focus to the text field, before a second
 * back leaves.
 */
package com.PrilaTra.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.PrilaTra.beautiful.photo.collage.R;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextEditorActivityTest {
    @Test
    public void fontTabStylesTheTextAndTapOnTheHighlightedFontClearsIt() throws Exception {
        TextEditorActivity activity = Robolectric.buildActivity(TextEditorActivity.class).setup().get();
        EditText editText = activity.findViewById(R.id.editText);
        View tab = activity.findViewById(R.id.rootTabFont);
        ViewGroup container = activity.findViewById(R.id.containerListFont);
        int on = activity.getColor(R.color.colorOnTabStyleTextEditor);
        int off = activity.getColor(R.color.colorOffTabStyleTextEditor);
        editText.setText("Hello");
        assertEquals(View.GONE, tab.getVisibility());

        activity.findViewById(R.id.btnFont).performClick();
        assertEquals(View.VISIBLE, tab.getVisibility());
        // The font list is empty until it loads, so the test runs the looper until the first child
        // appears.
        Screens.idleUntil(() -> container.getChildCount() > 0);
        ViewGroup entries = (ViewGroup) container.getChildAt(0);
        assertEquals(2, entries.getChildCount());
        TextView first = entries.getChildAt(0).findViewById(R.id.txtFont);
        TextView second = entries.getChildAt(1).findViewById(R.id.txtFont);
        // Distinct typefaces let the identity checks below tell which entry was applied.
        assertNotSame(first.getTypeface(), second.getTypeface());

        Screens.tap(entries.getChildAt(0));
        assertEquals(on, first.getCurrentTextColor());
        assertSame(first.getTypeface(), editText.getTypeface());

        Screens.tap(entries.getChildAt(1));
        assertEquals(off, first.getCurrentTextColor());
        assertEquals(on, second.getCurrentTextColor());
        assertSame(second.getTypeface(), editText.getTypeface());

        Screens.tap(entries.getChildAt(1));
        assertEquals(off, second.getCurrentTextColor());
        assertSame(Typeface.DEFAULT, editText.getTypeface());

        // Focus is moved to the button first, so the focus check after back shows that hiding the
        // tab returned focus to the field.
        activity.findViewById(R.id.btnFont).requestFocus();
        activity.onBackPressed();
        assertEquals(View.GONE, tab.getVisibility());
        assertTrue(editText.isFocused());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
