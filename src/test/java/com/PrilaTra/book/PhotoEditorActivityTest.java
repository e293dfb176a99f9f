/*
 * Drives PhotoEditorActivity on a file handed over through an edit intent. The filter test writes
 * a 100 x 80 red PNG, opens the filter strip, picks a filter and changes its strength. It then
 * closes and reopens the strip and picks Original, and each back closes one thing before the last
 * one leaves. A second test hands over a missing file and checks for the placeholder.
 */
package com.PrilaTra.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.PrilaTra.beautiful.photo.collage.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void freshGlide() throws Exception {
        // Glide outlives each test's application, and with it the loads that earlier tests left
        // unfinished; a fresh one lets this test's thumbnails load.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        // tearDown is not public, hence reflection; it is static, so invoke takes null as its
        // target.
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    static PhotoEditorActivity start(Uri photo) {
        Intent edit = new Intent(Intent.ACTION_EDIT);
        if (photo != null) {
            // With no photo the intent has no data, and the editor loads its placeholder.
            edit.setDataAndType(photo, "image/*");
        }
        return Robolectric.buildActivity(PhotoEditorActivity.class, edit).setup().get();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void filterPickedFromTheStripStaysOnThePhotoUntilOriginalIsPicked() throws Exception {
        File file = folder.newFile("photo.png");
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoEditorActivity activity = start(Uri.fromFile(file));
        View list = activity.findViewById(R.id.layoutListFilter);
        ViewGroup strip = activity.findViewById(R.id.listFilter);
        ImageView overlay = activity.findViewById(R.id.imageFilter);
        SeekBar seekBar = activity.findViewById(R.id.seekBarAlphaFilter);
        View layoutSeekBar = activity.findViewById(R.id.layoutSeekBar);
        // The full width of 100 shows the file was decoded rather than replaced by the
        // placeholder.
        assertEquals(100, shown(activity.findViewById(R.id.imagePhoto)).getWidth());
        assertEquals(View.GONE, list.getVisibility());

        activity.findViewById(R.id.btnFilter).performClick();
        Screens.idleUntil(() -> strip.getChildCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Items are squares of a tenth of the screen width; the Original item shows the photo.
        int item = activity.getResources().getDisplayMetrics().widthPixels / 10;
        assertTrue(item > 0);
        assertEquals(item, strip.getLayoutParams().height);
        Bitmap preview = shown(activity.findViewById(R.id.bgOriginFilter));
        assertEquals(item, preview.getWidth());
        // The Original preview keeps the photo's shape: with a 320 px screen an item is 32 px, and
        // the preview is 32 x 25 because 32 * 80 / 100 rounds down.
        assertEquals(item * 80 / 100, preview.getHeight());
        ViewGroup items = (ViewGroup) strip.getChildAt(0);
        assertEquals(2, items.getChildCount());
        ImageView thumbnail = items.getChildAt(1).findViewById(R.id.image_frame);
        // Thumbnails load asynchronously through Glide, so the test waits for the drawable.
        Screens.idleUntil(() -> thumbnail.getDrawable() != null);
        assertEquals(item, shown(thumbnail).getWidth());

        Screens.tap(items.getChildAt(1));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        Bitmap filter = shown(overlay);
        // The overlay is scaled to the photo's own 100 x 80 size, not to the screen.
        assertEquals(100, filter.getWidth());
        assertEquals(80, filter.getHeight());
        assertEquals(0xFF3F51B5, filter.getPixel(50, 40));
        assertEquals(127, overlay.getImageAlpha());
        assertEquals(View.VISIBLE, layoutSeekBar.getVisibility());

        seekBar.setProgress(80);
        // 204 is 80 * 255 / 100, the slider percentage applied to full opacity.
        assertEquals(204, overlay.getImageAlpha());
        assertEquals("80", ((TextView) activity.findViewById(R.id.txtAlphaFilter)).getText().toString());

        activity.onBackPressed();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Closing the strip keeps the very same overlay bitmap instead of rebuilding it.
        assertEquals(filter, shown(overlay));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnFilter).performClick();
        // Reopening the strip keeps the strength set before.
        assertEquals(80, seekBar.getProgress());

        Screens.tap(activity.findViewById(R.id.filterOriginal));
        assertEquals(View.INVISIBLE, layoutSeekBar.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, list.getVisibility());
        // Closing the strip after Original commits it, so the overlay is hidden but kept in the
        // layout as INVISIBLE.
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadablePhotoGivesThePlaceholder() {
        PhotoEditorActivity activity = start(Uri.fromFile(new File(folder.getRoot(), "missing.jpg")));
        Bitmap photo = shown(activity.findViewById(R.id.imagePhoto));
        // A missing file ends in the placeholder resource, decoded at 64 x 48.
        assertEquals(64, photo.getWidth());
        assertEquals(48, photo.getHeight());
    }
}
