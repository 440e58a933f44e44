package com.meldelix.words2.base.audio.sound;

import com.meldelix.words2.BaseApplication;

import java.io.IOException;

public final class SoundFactory {
    // ===========================================================
    // Constants
    // ===========================================================

    private static String assetPathPrefix = "";

    // ===========================================================
    // Constructors
    // ===========================================================

    private SoundFactory() {

    }

    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * @param soundManager to attach the new Sound to.
     * @param assetPath relative to the 'assets' directory. Must NOT start with a slash (/).
     * @return the new Sound
     * @throws IOException when file cannot be opened/found in the app assets directory.
     */
    public static Sound createSoundFromAsset(final SoundManager soundManager, final String assetPath) throws IOException {
        // Holding the manager's lock blocks onLoadComplete, which is synchronized on the same
        // manager, until add() has stored the id. Without this a fast load could call back with an
        // id not yet mapped and hit "Unexpected soundID".
        synchronized (soundManager) {
            // load() returns at once with priority 1. The sound is usable only after
            // onLoadComplete marks it loaded.
            final int id = soundManager.soundPool.load(BaseApplication.getInstance().getAssets()
                    .openFd(SoundFactory.assetPathPrefix + assetPath), 1);

            final Sound sound = new Sound(soundManager, id);
            soundManager.add(sound);
            return sound;
        }
    }

    /**
     * @param pSoundManager to attach the new Sound to.
     * @param resourceID
     * @return the new Sound.
     */
    public static Sound createSoundFromResource(final SoundManager pSoundManager, final int resourceID) {
        synchronized (pSoundManager) {
            // Same locking and asynchronous loading rules as the asset variant.
            final int soundID = pSoundManager.soundPool.load(BaseApplication.getInstance(), resourceID, 1);

            final Sound sound = new Sound(pSoundManager, soundID);
            pSoundManager.add(sound);
            return sound;
        }
    }

    public static void onCreate() {
        final String pAssetBasePath = "";

        pAssetBasePath.endsWith("/");
        SoundFactory.assetPathPrefix = pAssetBasePath;
    }

}
