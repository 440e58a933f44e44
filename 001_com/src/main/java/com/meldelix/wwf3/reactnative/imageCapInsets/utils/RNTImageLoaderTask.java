/*
 * Loads a bitmap off the UI thread and hands it to a listener. The source comes from the url given
 * to the constructor, not from the execute arguments: a value starting with "http" is downloaded
 * and decoded, and any other value is looked up as a drawable resource name in the app package.
 * When the task finishes and has not been cancelled, the result goes to the listener on the UI
 * thread.
 */
package com.meldelix.wwf3.reactnative.imageCapInsets.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.URL;

public class RNTImageLoaderTask extends AsyncTask<String, Void, Bitmap> {
    final public String url;
    final public Context context;
    final public RNTResourceDrawableIdHelper resourceDrawableIdHelper;
    final public RNTImageLoaderListener listener;

    public RNTImageLoaderTask(final String url, final Context context, final RNTImageLoaderListener listener) {
        this.url = url;
        this.context = context;
        // Each task builds its own helper, so resource ids cached by one task are not reused by
        // another.
        this.resourceDrawableIdHelper = new RNTResourceDrawableIdHelper();
        this.listener = listener;
    }

    @Override
    public Bitmap doInBackground(final String... strings) {
        // The prefix test also matches "https"; everything else, including file paths, goes down
        // the resource branch.
        if (this.url.startsWith("http")) {
            Bitmap bitmap = null;
            try {
                // On IOException the catch leaves bitmap null, so the listener receives null
                // rather than an error.
                bitmap = BitmapFactory.decodeStream(new URL(this.url).openStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        } else {
            // The helper returns 0 for a null, empty or unknown name, so no drawable matches.
            return BitmapFactory.decodeResource(this.context.getResources(), this.resourceDrawableIdHelper.getResourceDrawableId(this.context, this.url));
        }
    }

    @Override
    public void onPostExecute(final Bitmap bitmap) {
        // Runs on the UI thread after doInBackground; a cancelled task delivers nothing.
        if (!isCancelled()) {
            listener.onImageLoaded(bitmap);
        }
    }
}
