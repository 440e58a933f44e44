/*
 * Loads sounds into the manager's SoundPool from an asset or a raw resource, wraps each returned
 * pool ID in a Sound and registers it. Both paths hold the manager's monitor, which is the same
 * lock the manager's synchronized load-complete callback takes, so a finished load cannot be
 * reported before its Sound is in the ID index.
 */
package com.meldelix.wwf3.base.audio.sound;

import android.content.res.AssetFileDescriptor;

import com.meldelix.wwf3.BaseApplication;

import java.io.IOException;

public final class SoundFactory {
    // ===========================================================
    // Fields
    // ===========================================================

    public static String basePath = "";

    // ===========================================================
    // Methods
    // ===========================================================

    public static void onCreate() {
        SoundFactory.basePath = "";
    }

    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final String pFilename) throws IOException {
        synchronized(pSoundManager){
            // The asset name is the shared base path plus the given file name; a missing asset
            // throws IOException before anything reaches the pool.
            final AssetFileDescriptor descriptor = BaseApplication.getInstance().getAssets().openFd(SoundFactory.basePath + pFilename);
            try{
                /* Load the sound to the SoundPool. */
                final int soundID = pSoundManager.soundPool.load(descriptor, 1);

                final Sound sound = new Sound(pSoundManager, soundID);
                pSoundManager.add(sound);

                return sound;
            } catch (final Exception e) {
                // The exception is rethrown unchanged, and the finally block still closes the
                // descriptor whether loading succeeded or failed.
                throw e;
            } finally {
                /* Close the assetFileDescriptor. */
                descriptor.close();
            }
        }
    }

    public static Sound createSoundFromResource(final SoundManager pSoundManager, final int pSoundResID) {
        synchronized(pSoundManager){
            final int soundID = pSoundManager.soundPool.load(BaseApplication.getInstance(), pSoundResID, 1);

            final Sound sound = new Sound(pSoundManager, soundID);
            pSoundManager.add(sound);

            return sound;
        }
    }
}
