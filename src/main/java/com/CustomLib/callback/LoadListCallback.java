package com.CustomLib.callback;

/**
 * A list load: onListLoad builds the views off the UI thread, then onListLoaded attaches them on
 * the UI thread.
 */
public interface LoadListCallback {
    void onListLoad(boolean success);

    void onListLoaded(BackgroundTask task);
}
