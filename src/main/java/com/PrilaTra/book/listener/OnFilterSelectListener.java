package com.PrilaTra.book.listener;

public interface OnFilterSelectListener {
    /**
     * filter is 1-based and names the asset filter/filter{filter}.png.
     */
    void onFilterSelected(int filter);
}
