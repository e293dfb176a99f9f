package com.CustomLib.callback;

/**
 * A piece of work that CommonUtils.runAction runs on the UI thread.
 */
public interface Action {
    void run();
}
