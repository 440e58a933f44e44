/*
 * Callback that hands back a Bitmap together with the Game it was produced for.
 */
package com.meldelix.words2.utils.image;

import android.graphics.Bitmap;

import com.meldelix.wfframework.datamodel.Game;

public interface LoadGameboardThumbnailListener {

    public abstract void onComplete(Bitmap bitmap, Game game);
}
