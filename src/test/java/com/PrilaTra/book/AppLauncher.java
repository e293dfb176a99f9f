/*
 * Builds an edit intent and lets Robolectric's setup() take each activity through its start-up
 * calls. It then waits on the looper until the loaded list has children, draws the window's decor
 * view into an ARGB bitmap and writes it out as a PNG. The photo editor is saved before the text
 * editor is started.
 */
package com.PrilaTra.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.PrilaTra.beautiful.photo.collage.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as its host: starts PhotoEditorActivity (on the image given as
 * -Dphoto=FILE, when given) and TextEditorActivity as Android would, lets their lists load, and
 * saves each screen as target/photo_editor.png and target/text_editor.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Intent edit = new Intent(Intent.ACTION_EDIT);
        String photo = System.getProperty("photo");
        if (photo != null) {
            // Without the property the intent carries no data, and the editor falls back to its
            // placeholder image.
            edit.setDataAndType(Uri.fromFile(new File(photo)), "image/*");
        }
        Activity photoEditor = Robolectric.buildActivity(PhotoEditorActivity.class, edit).setup().get();
        View strip = photoEditor.findViewById(R.id.listFilter);
        // The strip has no children until its list has loaded, so the save waits for the first
        // one.
        Screens.idleUntil(() -> ((android.view.ViewGroup) strip).getChildCount() > 0);
        save(photoEditor, "photo_editor.png");

        Activity textEditor = Robolectric.buildActivity(TextEditorActivity.class).setup().get();
        View fonts = textEditor.findViewById(R.id.containerListFont);
        Screens.idleUntil(() -> ((android.view.ViewGroup) fonts).getChildCount() > 0);
        save(textEditor, "text_editor.png");
    }

    private static void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the size that setup() gave the decor view when it laid it out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream cannot open.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
