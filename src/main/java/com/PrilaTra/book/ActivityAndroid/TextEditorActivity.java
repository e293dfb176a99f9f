package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.PrilaTra.beautiful.photo.collage.R;
import com.PrilaTra.book.AllTab.TabColor;
import com.PrilaTra.book.AllTab.TabFont;
import com.PrilaTra.book.listener.OnFontSelectListener;
import com.PrilaTra.book.listener.OnTabHideListener;

/**
 * The text editor: a text field, with a font tab and a colour tab that style it.
 */
public class TextEditorActivity extends Activity implements OnTabHideListener, OnFontSelectListener, View.OnClickListener {
    private EditText editText;
    private TabFont tabFont;
    private TabColor tabColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);

        editText = findViewById(R.id.editText);
        tabFont = new TabFont(this, editText, this);
        tabColor = new TabColor(this, editText);

        findViewById(R.id.btnFont).setOnClickListener(this);
        findViewById(R.id.btnColor).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFont:
                tabFont.setVisibility(View.VISIBLE);
                break;
            case R.id.btnColor:
                tabColor.setTabVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    @Override
    public void onTabHidden() {
        editText.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // hideIfVisible is false when it has just hidden the font tab. A back closes an open tab
        // first, and leaves only when none was open.
        if (tabFont.hideIfVisible() && !tabColor.hideTabIfShown()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        tabFont.cancelLoading();
        tabColor.release();
        super.onDestroy();
    }
}
