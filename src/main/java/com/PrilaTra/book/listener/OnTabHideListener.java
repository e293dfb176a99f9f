/*
 * Told when a tab becomes GONE; TextEditorActivity then refocuses its text field.
 */
package com.PrilaTra.book.listener;

public interface OnTabHideListener {
    void onTabHidden();
}
