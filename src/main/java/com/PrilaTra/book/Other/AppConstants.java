package com.PrilaTra.book.Other;

public class AppConstants {
    /** Width of the display in pixels, set by PhotoEditorActivity before its tabs are built. */
    public static int screenWidth;
}
