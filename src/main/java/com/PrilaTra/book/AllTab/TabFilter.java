/*
 * Drives the filter tab of the photo editor. Construction binds the views from the window's decor
 * view, sizes the strip to a tenth of the screen width and starts a background load that builds
 * one square item per file in the assets filter folder, each with a thumbnail loaded by Glide.
 * Touching an item reports its 1-based number to the activity as OnFilterSelectListener and
 * reveals the opacity seek bar, whose progress sets targetImage's alpha. The bitmap handed in
 * through setFilteredBitmap is committed as currentBitmap when hideListIfVisible closes the list,
 * while touching the original item drops it.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.beautiful.photo.collage.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Other.AppConstants;
import com.PrilaTra.book.listener.OnFilterSelectListener;
import com.CustomLib.callback.Action;
import com.CustomLib.callback.BackgroundTask;
import com.CustomLib.callback.LoadListCallback;
import com.CustomLib.callback.LoadTaskListener;
import com.CustomLib.callback.OnViewTouchListener;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

public class TabFilter implements SeekBar.OnSeekBarChangeListener, OnViewTouchListener {
    @BindView(R.id.layoutListFilter)
    RelativeLayout layoutListFilter;

    @BindView(R.id.txtAlphaFilter)
    TextView txtAlphaFilter;

    @BindView(R.id.txtTitleAlphaFilter)
    TextView txtTitleAlphaFilter;

    @BindView(R.id.filterOriginal)
    RelativeLayout filterOriginal;

    @BindView(R.id.bgOriginFilter)
    ImageView bgOriginFilter;

    @BindView(R.id.seekBarAlphaFilter)
    SeekBar seekBarAlphaFilter;

    @BindView(R.id.loadingListFilter)
    ProgressBar loadingListFilter;

    @BindView(R.id.listFilter)
    LinearLayout listFilter;

    @BindView(R.id.layoutSeekBar)
    LinearLayout layoutSeekBar;

    /**
     * Bitmap committed to the photo; replaced by filteredBitmap on commit and by the scaled blank
     * image in resetToBlank.
     */
    private Bitmap currentBitmap;
    /**
     * Pending filter result; null means nothing to commit, which finishFilterSelection reports as
     * setFilterApplied(false).
     */
    private Bitmap filteredBitmap;
    private PhotoEditorActivity activity;
    private ImageView targetImage;
    private OnFilterSelectListener listener;
    /**
     * Decoded once here; resetToBlank scales it to the filtered bitmap's size.
     */
    private Bitmap blankImage;

    private int listHeight;
    /**
     * Strip height as a percentage of screen width.
     */
    private float sizePercent = 10;
    /**
     * Set by resetToBlank and read through hasFilter.
     */
    private boolean blank = false;

    /**
     * Side of each square item in pixels, equal to listHeight; sizeItemWidth is set to the same
     * value and both feed thumbnail and preview sizing.
     */
    private int sizeItem;
    private int sizeItemWidth;
    private BackgroundTask taskFilter;

    public TabFilter(PhotoEditorActivity activity, ImageView targetImage) {
        this.activity = activity;
        this.targetImage = targetImage;

        blankImage = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.mylibsutil_bg_null);

        // The activity itself receives filter selections.
        setListener(activity);

        setupViews();
    }

    private void setupViews() {
        // Binds against the decor view, so the tab's views must already be in the activity's
        // window when the tab is built.
        View rootView = activity.getWindow().getDecorView();
        ButterKnife.bind(this, rootView);

        CommonUtils.getInstance().setTouchListener(filterOriginal, this);
        seekBarAlphaFilter.setOnSeekBarChangeListener(this);

        // A 1080 px wide screen gives 1080 / 100 * 10 = 108 px, used for the strip height and for
        // each item's width and height.
        listHeight = (int) ((AppConstants.screenWidth / 100f) * sizePercent);
        listFilter.getLayoutParams().height = listHeight;
        sizeItem = listHeight;

        sizeItemWidth = sizeItem;
        filterOriginal.getLayoutParams().width = sizeItemWidth;
        filterOriginal.getLayoutParams().height = sizeItem;

        // INVISIBLE rather than GONE, so the seek bar keeps its space in the layout until a filter
        // is picked.
        layoutSeekBar.setVisibility(View.INVISIBLE);

        loadFilterList();
    }

    private void loadFilterList() {
        // onListLoad builds every item into the detached layoutList, and onListLoaded adds it to
        // listFilter in one step and swaps the spinner for the list with fades; onListLoaded
        // relies on onListLoad having set layoutList.
        CommonUtils.getInstance().runLoadTask(new LoadListCallback() {
            LinearLayout layoutList;


            @Override
            public void onListLoad(boolean success) {
                int count = countFilters();

                layoutList = (LinearLayout) View.inflate(activity, R.layout.layout_linearlayout, null);

                for (int i = 0; i < count; i++) {
                    final RelativeLayout filterItem = (RelativeLayout) View.inflate(activity, R.layout.item_filter_mainactivity, null);
                    // Item numbers are 1-based to match the asset names built as "filter" + number
                    // + ".png".
                    final int filterNumber = i + 1;

                    bindFilterItem(filterItem, filterNumber);

                    layoutList.addView(filterItem);

                    loadThumbnail(filterItem, filterNumber);
                }
            }

            @Override
            public void onListLoaded(BackgroundTask task) {
                loadingListFilter.setVisibility(View.GONE);
                Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                loadingListFilter.startAnimation(fadeOut);

                listFilter.addView(layoutList);

                Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                listFilter.startAnimation(fadeIn);
            }
        }, new LoadTaskListener() {
            @Override
            public void onLoadTaskCreated(BackgroundTask task) {
                // Kept so cancelLoading can stop the load; stays null until the task is created.
                taskFilter = task;
            }
        });
    }

    private void loadThumbnail(final RelativeLayout filterItem, final int filterNumber) {
        CommonUtils.getInstance().runAction(new Action() {
            @Override
            public void run() {
                final ImageView imgFrame = filterItem.findViewById(R.id.image_frame);
                final ImageView img_selected = filterItem.findViewById(R.id.image_selected);
                final ImageView img_icon_check = filterItem.findViewById(R.id.image_icon_check);
                final LinearLayout img_bg = filterItem.findViewById(R.id.image_bg);

                // Loads at original size and scales the result itself, so Glide does no resizing;
                // the disk cache keeps both source and result.
                Glide.with(activity).load(Uri.parse("file:///android_asset/filter/filter" + filterNumber + ".png")).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                        Bitmap cropped = CommonUtils.getInstance().resizeBitmap(resource, sizeItem, sizeItem);

                        imgFrame.getLayoutParams().width = sizeItemWidth;
                        imgFrame.getLayoutParams().height = sizeItem;

                        imgFrame.setImageBitmap(cropped);

                        img_bg.getLayoutParams().width = sizeItemWidth;
                        img_bg.getLayoutParams().height = sizeItem;

                        img_selected.getLayoutParams().width = sizeItemWidth;
                        img_selected.getLayoutParams().height = sizeItem;

                        filterItem.getLayoutParams().width = sizeItemWidth;
                        filterItem.getLayoutParams().height = sizeItem;

                        // The check mark is a quarter of the item width: a 108 px item gives a 27
                        // px mark, which starts hidden.
                        int size_img_check = (int) ((sizeItemWidth / 100f) * 25);
                        img_icon_check.getLayoutParams().width = size_img_check;
                        img_icon_check.getLayoutParams().height = size_img_check;
                        img_icon_check.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
            }
        });
    }

    private void bindFilterItem(RelativeLayout filterItem, final int filterNumber) {
        CommonUtils.getInstance().setTouchListenerWithEffect(filterItem, new OnViewTouchListener() {
            @Override
            public void onTouch(View v, MotionEvent event) {
                CommonUtils.getInstance().runAction(new Action() {
                    @Override
                    public void run() {
                        // The value passed is the 1-based asset number, not a view position.
                        if (listener != null) {
                            listener.onFilterSelected(filterNumber);
                        }

                        // Picking any filter reveals the opacity control, which touching the
                        // original item hides again.
                        layoutSeekBar.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Counts the entries in the assets filter folder; an IOException leaves the count at 0, so the
     * strip is built with no items.
     */
    private int countFilters() {
        int res = 0;

        try {
            res = this.activity.getAssets().list("filter").length;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return res;
    }

    private void setListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Without a target image, seek bar moves change neither the alpha nor the label.
        if (targetImage != null) {
            int alpha = (int) (progress * 2.55f); // progress 0..100 mapped to alpha 0..255
            Logger.debug("PHOTOFILTER", "ALPHA: " + alpha);
            // Progress 40 gives alpha 102; the label shows the raw progress, not the alpha.
            targetImage.setImageAlpha(alpha);
            txtAlphaFilter.setText("" + progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.filterOriginal:
                // Drops the chosen filter too, so closing the list then commits no filter.
                // targetImage keeps whatever bitmap and alpha it has.
                currentBitmap = null;
                filteredBitmap = null;

                // Reports no filter applied, as finishFilterSelection does for a null
                // filteredBitmap.
                activity.setFilterApplied(false);

                layoutSeekBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Commits on close: a pending filter becomes currentBitmap, is shown in targetImage, and the
     * activity refreshes and is told a filter is applied; without one the activity is told none
     * is. In both cases the list is then hidden.
     */
    private void finishFilterSelection() {
        if (filteredBitmap == null) {
            activity.setFilterApplied(false);
        } else {
            currentBitmap = filteredBitmap;
            targetImage.setImageBitmap(filteredBitmap);
            activity.refreshImage();

            activity.setFilterApplied(true);
        }

        setListVisibility(View.GONE);
    }

    public void setOriginalPreview(final Bitmap resource) {

        CommonUtils.getInstance().runAction(new Action() {
            @Override
            public void run() {
                // Shrinks only previews wider than an item, keeping the aspect ratio. A 1000x800
                // preview with a 108 px item becomes 86 px high (108*800/1000, integer division).
                if (resource != null && resource.getWidth() > sizeItemWidth) {
                    int previewHeight = sizeItemWidth * resource.getHeight() / resource.getWidth();
                    Bitmap cropped = CommonUtils.getInstance().resizeBitmap(resource, previewHeight, sizeItemWidth);
                    bgOriginFilter.setImageBitmap(cropped);
                } else {
                    bgOriginFilter.setImageBitmap(resource);
                }
            }
        });
    }

    public boolean hideListIfVisible() {
        boolean isVisible = false;

        // Returns true only when the list was VISIBLE, in which case the pending filter is
        // committed and the list hidden; otherwise nothing changes.
        if (layoutListFilter.getVisibility() == View.VISIBLE) {
            finishFilterSelection();
            isVisible = true;
        }

        return isVisible;
    }

    public void setListVisibility(final int visibility) {
        // Skips work when the view is unbound or already in the requested state, so the fade and
        // the seek bar reset run only on a real change.
        if (layoutListFilter != null && layoutListFilter.getVisibility() != visibility) {

            CommonUtils.getInstance().runAction(new Action() {
                @Override
                public void run() {

                    layoutListFilter.setVisibility(visibility);

                    if (visibility == View.VISIBLE) {
                        Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                        layoutListFilter.startAnimation(fadeIn);

                        if (targetImage != null) {
                            if (filteredBitmap != null) {
                                // The seek bar is resynced from the image's current alpha; alpha
                                // 102 maps back to progress 40.
                                float filterAlpha = targetImage.getImageAlpha();
                                setAlphaProgress(filterAlpha);
                            } else {
                                // No filter yet: start the seek bar at half opacity
                                setAlphaProgress(127.5f);
                            }
                        }
                    }
                }
            });
        }
    }

    private void setAlphaProgress(float alpha) {
        int progress = (int) (alpha / 2.55f); // alpha 0..255 mapped back to progress 0..100
        Logger.debug("PHOTOFILTER", "PROGRESS: " + progress);
        seekBarAlphaFilter.setProgress(progress);
    }

    /**
     * Acts only when a filter result exists: swaps it for the blank image scaled to the same size,
     * makes that the committed bitmap and marks the tab blank, so hasFilter then returns false.
     */
    public void resetToBlank() {
        if (filteredBitmap != null) {
            filteredBitmap = Bitmap.createScaledBitmap(blankImage, filteredBitmap.getWidth(), filteredBitmap.getHeight(), true);
            currentBitmap = filteredBitmap;
            blank = true;
        }
    }

    public void setCurrentBitmap(Bitmap currentBitmap) {
        this.currentBitmap = currentBitmap;
    }

    /**
     * The filter the user picked, shown over the photo; closing the list commits it.
     */
    public void setFilteredBitmap(Bitmap filteredBitmap) {
        this.filteredBitmap = filteredBitmap;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    /**
     * False once resetToBlank has run while a filter result existed.
     */
    public boolean hasFilter() {
        return !blank;
    }

    public Bitmap getBlankBitmap() {
        return blankImage;
    }

    /**
     * Stops the filter list load if its task has been created; before that it does nothing.
     */
    public void cancelLoading() {
        if (taskFilter != null) {
            taskFilter.cancel(true);
        }
    }
}
