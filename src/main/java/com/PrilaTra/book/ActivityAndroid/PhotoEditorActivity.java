package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.PrilaTra.beautiful.photo.collage.R;
import com.PrilaTra.book.AllTab.TabColorPhotoEditor;
import com.PrilaTra.book.AllTab.TabFilter;
import com.PrilaTra.book.Other.AppConstants;
import com.PrilaTra.book.listener.OnFilterSelectListener;
import com.CustomLib.util.Logger;

import java.io.IOException;
import java.io.InputStream;

/**
 * The photo editor: the photo in a coloured frame, a filter overlay above it, and a bar that opens
 * the filter strip, the colour tab and the text editor.
 */
public class PhotoEditorActivity extends Activity implements OnFilterSelectListener, View.OnClickListener {
    private static final String TAG = "PhotoEditorActivity";

    private FrameLayout frameImage;
    private ImageView imagePhoto;
    private ImageView imageFilter;
    private Bitmap photo;
    private TabFilter tabFilter;
    private TabColorPhotoEditor tabColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);

        frameImage = findViewById(R.id.frameImage);
        imagePhoto = findViewById(R.id.imagePhoto);
        imageFilter = findViewById(R.id.imageFilter);

        photo = loadPhoto(getIntent().getData());
        imagePhoto.setImageBitmap(photo);

        // TabFilter sizes its strip from the screen width.
        AppConstants.screenWidth = getResources().getDisplayMetrics().widthPixels;
        tabFilter = new TabFilter(this, imageFilter);
        tabFilter.setOriginalPreview(photo);
        tabColor = new TabColorPhotoEditor(this);

        findViewById(R.id.btnFilter).setOnClickListener(this);
        findViewById(R.id.btnColor).setOnClickListener(this);
        findViewById(R.id.btnText).setOnClickListener(this);
    }

    /**
     * Decodes the image the editor was handed, or the placeholder when there is none or it cannot
     * be read.
     */
    private Bitmap loadPhoto(Uri uri) {
        if (uri != null) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    return bitmap;
                }
                Logger.error(TAG, "Not an image: " + uri);
            } catch (IOException e) {
                Logger.error(TAG, "Cannot read " + uri + ": " + e);
            }
        }
        return BitmapFactory.decodeResource(getResources(), R.drawable.photo_placeholder);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFilter:
                tabFilter.setListVisibility(View.VISIBLE);
                break;
            case R.id.btnColor:
                tabColor.setTabVisibility(View.VISIBLE);
                break;
            case R.id.btnText:
                startActivity(new Intent(this, TextEditorActivity.class));
                break;
        }
    }

    /**
     * Shows assets filter/filter{filter}.png over the photo, scaled to it, as the filter that
     * closing the strip commits.
     */
    @Override
    public void onFilterSelected(int filter) {
        try (InputStream in = getAssets().open("filter/filter" + filter + ".png")) {
            Bitmap overlay = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), photo.getWidth(), photo.getHeight(), true);
            imageFilter.setImageBitmap(overlay);
            tabFilter.setFilteredBitmap(overlay);
            setFilterApplied(true);
        } catch (IOException e) {
            Logger.error(TAG, "Cannot load filter " + filter + ": " + e);
        }
    }

    public void setFilterApplied(boolean applied) {
        imageFilter.setVisibility(applied ? View.VISIBLE : View.INVISIBLE);
    }

    public void refreshImage() {
        imagePhoto.invalidate();
        imageFilter.invalidate();
    }

    public void applyColor(int color) {
        frameImage.setBackgroundColor(color);
    }

    @Override
    public void onBackPressed() {
        // Closes an open tab first, and leaves only when none was open.
        if (!tabFilter.hideListIfVisible() && !tabColor.hideTabIfShown()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        tabFilter.cancelLoading();
        tabColor.release();
        super.onDestroy();
    }
}
