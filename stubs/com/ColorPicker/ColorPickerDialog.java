/*
 * Stand-in for the colour picker library the app was built with, which no registry serves: a
 * small dialog with one slider per channel (alpha only when asked for), a preview, and an OK
 * button that hands the colour set to the listener.
 */
package com.ColorPicker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private static final int ALPHA = 0;
    private static final int[] SLIDER_TINTS = {Color.GRAY, Color.RED, Color.GREEN, Color.BLUE};

    private final SeekBar[] sliders = new SeekBar[4];
    private final View preview;
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int previewHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, previewHeight));

        int[] channels = {Color.alpha(initialColor), Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        for (int i = 0; i < sliders.length; i++) {
            sliders[i] = new SeekBar(context);
            sliders[i].setMax(255);
            sliders[i].setProgress(channels[i]);
            sliders[i].setProgressTintList(ColorStateList.valueOf(SLIDER_TINTS[i]));
            sliders[i].setOnSeekBarChangeListener(this);
            layout.addView(sliders[i]);
        }
        sliders[ALPHA].setVisibility(View.GONE);

        Button ok = new Button(context);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onColorChanged(getColor());
                }
                dismiss();
            }
        });
        layout.addView(ok);

        setContentView(layout);
        preview.setBackgroundColor(getColor());
    }

    public void setAlphaSliderVisible(boolean visible) {
        sliders[ALPHA].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private int getColor() {
        return Color.argb(sliders[0].getProgress(), sliders[1].getProgress(), sliders[2].getProgress(), sliders[3].getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
