/*
 * Runs the color tab of the photo editor: it binds the tab's views from the activity, fills the
 * color strip through ColorListAdapter and opens a ColorPickerDialog when the choose button is
 * touched. Both the strip (onColorSelected) and the dialog's listener store the color in
 * selectedColor and pass it to activity.applyColor, so the next picker opening starts from the
 * last pick. Visibility changes go through setTabVisibility, which tells the OnTabHideListener
 * when the tab is hidden. The activity calls release when it goes away.
 */
package com.PrilaTra.book.AllTab;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.beautiful.photo.collage.R;
import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Adapter.ColorListAdapter;
import com.PrilaTra.book.listener.OnTabHideListener;
import com.ColorPicker.ColorPickerDialog;
import com.CustomLib.callback.OnViewTouchListener;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.ResourceUtils;

public class TabColorPhotoEditor implements ColorListAdapter.OnColorSelectedListener, OnViewTouchListener {
    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;

    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;

    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;

    private PhotoEditorActivity activity;
    private ColorListAdapter adapter;
    /**
     * Last color applied from either the strip or the picker; starts as white and seeds the picker
     * the first time it is built.
     */
    private int selectedColor = Color.WHITE;
    private ColorPickerDialog colorPicker;
    private OnTabHideListener listener;

    public TabColorPhotoEditor(PhotoEditorActivity activity) {
        this.activity = activity;

        // Binds against the activity's views, so the tab's layout must already be in the
        // activity's content when the tab is constructed.
        ButterKnife.bind(this, activity);

        int defaultBackgroundColor = ResourceUtils.getColor(activity, R.color.colorBackgroundTab);
        rootTabColor.setBackgroundColor(defaultBackgroundColor);

        // Touching the choose button goes to onTouch, which opens the picker with selectedColor.
        CommonUtils.getInstance().setTouchListenerWithEffect(btnChooseColorTextEditor, this);

        // The adapter fills containerListColor and reports picks back to onColorSelected.
        adapter = new ColorListAdapter(activity, containerListColor);
        adapter.setOnColorSelectedListener(this);
    }

    /**
     * Only a real change is applied, so the hide listener fires once per switch to GONE, and never
     * for INVISIBLE or a repeated GONE.
     */
    public void setTabVisibility(int visibility) {
        if (rootTabColor.getVisibility() != visibility) {
            rootTabColor.setVisibility(visibility);

            if (listener != null && visibility == View.GONE) {
                listener.onTabHidden();
            }
        }
    }

    public OnTabHideListener getListener() {
        return listener;
    }

    public void setListener(OnTabHideListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog is built once: oldColor and context matter only on the first call, and later
     * calls reopen the same dialog with its own state.
     */
    public void showColorPicker(Context context, int oldColor) {
        if (colorPicker == null) {
            this.selectedColor = oldColor;
            colorPicker = new ColorPickerDialog(context, selectedColor);
            colorPicker.setAlphaSliderVisible(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int newColor) {
                    selectedColor = newColor;
                    activity.applyColor(newColor);
                }
            });
        }

        colorPicker.show();
    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        showColorPicker(activity, selectedColor);
    }

    @Override
    public void onColorSelected(int color) {
        selectedColor = color;
        activity.applyColor(color);
    }

    /**
     * Returns true only when the tab was VISIBLE and has now been hidden; an INVISIBLE or GONE tab
     * is left alone and gives false.
     */
    public boolean hideTabIfShown() {
        boolean shown = false;
        if (rootTabColor.getVisibility() == View.VISIBLE) {
            setTabVisibility(View.GONE);
            shown = true;
        }

        return shown;
    }

    /**
     * Frees the adapter and closes the picker; meant for when the activity is finishing.
     */
    public void release() {
        if (adapter != null) {
            adapter.release();
        }
        // An open picker would otherwise outlive the activity and leak its window.
        if (colorPicker != null) {
            colorPicker.dismiss();
        }
    }
}
