package com.CustomLib.callback;

/**
 * Handed the running load as soon as it exists, so that its owner can cancel it.
 */
public interface LoadTaskListener {
    void onLoadTaskCreated(BackgroundTask task);
}
