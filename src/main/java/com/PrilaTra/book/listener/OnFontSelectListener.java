/*
 * Receives a picked typeface; TextEditorActivity sets it on its text field.
 */
package com.PrilaTra.book.listener;

import android.graphics.Typeface;

public interface OnFontSelectListener {
    void onFontSelected(Typeface typeface);
}
