/*
 * Builds Music objects from asset files: each call opens the asset under the shared base path,
 * prepares a new player synchronously and registers the result with the given manager before
 * returning it; if opening or preparing throws, nothing is registered.
 */
package com.meldelix.wwf3.base.audio.music;

import android.content.res.AssetFileDescriptor;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.wwf3.base.audio.ReferencedMediaPlayer;

import java.io.IOException;

public final class MusicFactory {
    // ===========================================================
    // Fields
    // ===========================================================

    public static String basePath = "";

    // ===========================================================
    // Methods
    // ===========================================================

    public static void onCreate() {
        // Resets the prefix that is put before every asset name.
        MusicFactory.basePath = "";
    }

    public static Music createMusicFromAsset(final MusicManager pMusicManager, final String pFilename) throws IOException {
        final ReferencedMediaPlayer mediaPlayer = new ReferencedMediaPlayer();
        final AssetFileDescriptor descriptor = BaseApplication.getInstance().getAssets().openFd(MusicFactory.basePath + pFilename);
        // Offset and length are passed because the descriptor can cover a region inside a larger
        // packed file.
        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        mediaPlayer.prepare();

        final Music music = new Music(pMusicManager, mediaPlayer);
        pMusicManager.add(music);

        return music;
    }
}
