/*
 * Single-method callback that hands back a Bitmap together with its Game.
 */
package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;

import com.meldelix.words2.game.data.Game;

public interface LoadGameboardThumbnailListener {
    void onComplete(Bitmap bitmap, Game game);
}
