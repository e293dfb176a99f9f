package com.CustomLib.callback;

import android.os.AsyncTask;

/**
 * The running list load of CommonUtils.runLoadTask. cancel(boolean) stops it, and a cancelled
 * load never reaches onListLoaded.
 */
public class BackgroundTask extends AsyncTask<Void, Void, Void> {
    private final LoadListCallback callback;

    public BackgroundTask(LoadListCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        callback.onListLoad(true);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onListLoaded(this);
    }
}
