/*
 * Binds the colour tab's views from the activity's layout, fills the swatch row through
 * ColorListAdapter and opens a ColorPickerDialog from the choose button. Swatch taps and picker
 * changes both go through onColorSelected, which sets the text colour. Hiding the tab with GONE
 * tells the activity through onTabHidden. release runs when the activity goes away, to clear the
 * swatches and close the picker.
 */
package com.PrilaTra.book.AllTab;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.beautiful.photo.collage.R;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.Adapter.ColorListAdapter;
import com.ColorPicker.ColorPickerDialog;
import com.CustomLib.callback.OnViewTouchListener;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.ResourceUtils;

/**
 * Drives the colour tab of the text editor. Colours from the swatch list and from the picker
 * dialog both become the colour of the text being edited.
 */
public class TabColor implements ColorListAdapter.OnColorSelectedListener, OnViewTouchListener {
    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;

    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;

    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;

    private TextEditorActivity activity;
    private EditText editText;
    private ColorListAdapter adapter;
    private ColorPickerDialog colorPicker;

    public TabColor(TextEditorActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;

        // Fills the @BindView fields from the activity's view tree, so every view field is null
        // before this line.
        ButterKnife.bind(this, activity);

        rootTabColor.setBackgroundColor(ResourceUtils.getColor(activity, R.color.colorBackgroundTab));

        CommonUtils.getInstance().setTouchListenerWithEffect(btnChooseColorTextEditor, this);

        adapter = new ColorListAdapter(activity, containerListColor);
        adapter.setOnColorSelectedListener(this);
    }

    public void setTabVisibility(int visibility) {
        // Acts only on a real change, so onTabHidden fires once per hide and only for GONE;
        // INVISIBLE hides the tab without telling the activity.
        if (rootTabColor.getVisibility() != visibility) {
            rootTabColor.setVisibility(visibility);

            if (visibility == View.GONE) {
                activity.onTabHidden();
            }
        }
    }

    @Override
    public void onTouch(View view, MotionEvent event) {
        // Built once, seeded with the text colour of that moment.
        if (colorPicker == null) {
            colorPicker = new ColorPickerDialog(activity, editText.getCurrentTextColor());
            colorPicker.setAlphaSliderVisible(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int newColor) {
                    // Routes picker colours through the same path as swatch taps.
                    onColorSelected(newColor);
                }
            });
        }

        colorPicker.show();
    }

    @Override
    public void onColorSelected(int color) {
        editText.setTextColor(color);
    }

    /**
     * Returns true only when the tab was visible and this call hid it.
     */
    public boolean hideTabIfShown() {
        // INVISIBLE and GONE both count as not shown, so the call returns false and changes
        // nothing.
        if (rootTabColor.getVisibility() != View.VISIBLE) {
            return false;
        }
        setTabVisibility(View.GONE);
        return true;
    }

    public void release() {
        adapter.release();
        // The picker exists only once the choose button has been tapped.
        if (colorPicker != null) {
            colorPicker.dismiss();
        }
    }
}
