package com.meldelix.words2.base.audio.music;
import com.meldelix.wwf3.base.audio.music.MusicManager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.base.audio.ReferencedMediaPlayer;

import java.io.IOException;

public final class MusicFactory {
    // ===========================================================
    // Constants
    // ===========================================================

    private static String assetPathPrefix = "";

    // ===========================================================
    // Constructors
    // ===========================================================

    private MusicFactory() {

    }

    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * Use this method to create a Music object from the given asset path (String).
     *
     * @param pMusicManager
     * @param pAssetPath relative to the 'assets' directory. Must NOT start with a slash (/).
     * @return The new Music object.
     * @throws IOException if file cannot be opened/found in the app assets
     * directory
     */
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final String pAssetPath) throws IOException {
        // The player exists before the asset is opened, so an IOException from openFd leaves it
        // unprepared and never registered with the manager.
        final ReferencedMediaPlayer referencedMediaPlayer = new ReferencedMediaPlayer();

        // Retrieve the file descriptor of the asset.
        final Context context = BaseApplication.getInstance();
        // openFd only works for assets stored uncompressed in the package; a compressed or missing
        // asset makes it throw.
        final AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(MusicFactory.assetPathPrefix + pAssetPath);

        // Load the data into the media player.
        referencedMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());

        // prepare() blocks until the player is ready, so this call waits for decoding setup on the
        // calling thread.
        referencedMediaPlayer.prepare();

        final Music music = new Music(pMusicManager, referencedMediaPlayer);

        // Registration happens only after prepare() succeeds, so a failed load never leaves an
        // entry in the manager.
        pMusicManager.add(music);

        return music;
    }

    public static void onCreate() {
        final String pAssetBasePath = "";

        pAssetBasePath.endsWith("/");
        // Create methods read this prefix on every call, so changing it affects only objects
        // created afterwards.
        MusicFactory.assetPathPrefix = pAssetBasePath;
    }

}
