/*
 * Runs the font tab of the text editor. Construction binds the tab views from the activity and
 * starts a background load that turns every file in the assets fonts folder into a Typeface and a
 * touchable entry drawn in that face. Touching an entry highlights it and reports its typeface to
 * the OnFontSelectListener; touching the highlighted entry again clears the highlight and resets
 * the EditText to the default typeface. Hiding the tab notifies the activity as OnTabHideListener.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.beautiful.photo.collage.R;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.listener.OnFontSelectListener;
import com.PrilaTra.book.listener.OnTabHideListener;
import com.CustomLib.callback.BackgroundTask;
import com.CustomLib.callback.LoadListCallback;
import com.CustomLib.callback.LoadTaskListener;
import com.CustomLib.callback.OnViewTouchListener;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.Logger;
import com.CustomLib.util.ResourceUtils;

import java.io.IOException;
import java.util.ArrayList;

public class TabFont {
    private final String logTag = "TabFont";

    @BindView(R.id.rootTabFont)
    LinearLayout rootTabFont;

    @BindView(R.id.containerListFont)
    LinearLayout containerListFont;

    private ArrayList<Typeface> fonts;
    private TextEditorActivity activity;
    private OnTabHideListener listener;
    private EditText editText;
    private OnFontSelectListener fontSelectionListener;

    /**
     * Highlighted entry or null; shared by every entry's touch handler so only one entry is
     * colored at a time.
     */
    private LinearLayout selectedItem;
    private int selectedColor;
    private int defaultColor;
    private BackgroundTask loadTask;

    public TabFont(TextEditorActivity activity, EditText editText, OnFontSelectListener listener) {
        this.activity = activity;
        this.editText = editText;
        this.fontSelectionListener = listener;

        selectedItem = null;
        selectedColor = ResourceUtils.getColor(activity, R.color.colorOnTabStyleTextEditor);
        defaultColor = ResourceUtils.getColor(activity, R.color.colorOffTabStyleTextEditor);

        // The activity itself is told when the tab is hidden.
        setListener(activity);

        ButterKnife.bind(this, activity);

        loadFontList();
    }

    /**
     * Applies only real changes, so the hide listener fires once per switch to GONE.
     */
    public void setVisibility(int visibility) {
        if (rootTabFont.getVisibility() != visibility) {
            rootTabFont.setVisibility(visibility);

            if (listener != null && visibility == View.GONE) {
                listener.onTabHidden();
            }
        }
    }

    private void loadFontList() {
        CommonUtils.getInstance().runLoadTask(new LoadListCallback() {
            LinearLayout listLayout;

            @Override
            public void onListLoad(boolean success) {
                loadFonts();

                int fontCount = fonts.size();
                LayoutInflater inflater = LayoutInflater.from(activity);
                listLayout = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);

                for (int i = 0; i < fontCount; i++) {
                    LinearLayout fontEntry = (LinearLayout) inflater.inflate(R.layout.item_font, null);
                    TextView txtFont = fontEntry.findViewById(R.id.txtFont);
                    final Typeface typeface = fonts.get(i);
                    txtFont.setTypeface(typeface);

                    CommonUtils.getInstance().setTouchListenerWithEffect(fontEntry, new OnViewTouchListener() {
                        @Override
                        public void onTouch(View touchedView, MotionEvent event) {
                            // Without a selection listener, touches do nothing, not even
                            // highlighting.
                            if (fontSelectionListener != null) {

                                // deselect previous selection
                                if (selectedItem != null) {
                                    TextView previousTxt = selectedItem.findViewById(R.id.txtFont);
                                    previousTxt.setTextColor(defaultColor);

                                    // Touching the highlighted entry toggles it off: the EditText
                                    // is reset directly and the selection listener is not called.
                                    if (selectedItem == touchedView) {
                                        selectedItem = null;
                                        editText.setTypeface(Typeface.DEFAULT);
                                        return;
                                    }
                                }

                                // set new selection
                                selectedItem = (LinearLayout) touchedView;
                                TextView txtSel = selectedItem.findViewById(R.id.txtFont);
                                txtSel.setTextColor(selectedColor);

                                fontSelectionListener.onFontSelected(typeface);
                            }
                        }
                    });

                    listLayout.addView(fontEntry);
                }
            }

            @Override
            public void onListLoaded(BackgroundTask task) {
                containerListFont.addView(listLayout);
            }
        }, new LoadTaskListener() {
            @Override
            public void onLoadTaskCreated(BackgroundTask task) {
                loadTask = task;
            }
        });
    }

    /**
     * Rebuilds the list from scratch on each call; an IOException while listing the folder leaves
     * it empty, so no entries are shown.
     */
    private void loadFonts() {
        fonts = new ArrayList<>();

        try {
            String[] fontNames = activity.getAssets().list("fonts");
            for (String fontName : fontNames) {
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontName);
                fonts.add(typeface);
                Logger.error(logTag, "FONT NAME: " + fontName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public OnTabHideListener getListener() {
        return listener;
    }

    public void setListener(OnTabHideListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false when it has just hidden a VISIBLE tab and true when the tab was already
     * INVISIBLE or GONE, the reverse of TabColorPhotoEditor.hideTabIfShown.
     */
    public boolean hideIfVisible() {
        boolean alreadyHidden = true;
        if (rootTabFont.getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            alreadyHidden = false;
        }

        return alreadyHidden;
    }

    /**
     * Stops the font load if its task has been created.
     */
    public void cancelLoading() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }
}
