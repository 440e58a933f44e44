package com.meldelix.words2.base.audio;

import java.io.IOException;

/**
 * Use this to manage both the game sounds and music.
 */
public interface AudioManager {

    /**
     * Release all music and sound resources.
     */
    void release();

    /**
     * Update the master sound volume modifier.
     * @param pMasterVolume -- 0.0f for mute, 1.0f for full volume.
     */
    void setSoundMasterVolume(float pMasterVolume);

    /**
     * Is the given sound registered?
     * @param pSoundId -- sound to check.
     * @return
     */
    boolean isSoundRegistered(int pSoundId);

    /**
     * Register an asset (Asset/<code>pFilename</code>) as a sound.
     * Sound id must be unique.
     * @param soundId
     * @param filename
     * @throws IllegalArgumentException
     * @throws IOException
     */
    void registerSound(int soundId, String filename) throws IllegalArgumentException, IOException;

    /**
     * Deregister and release sound.
     * @param soundId
     * @throws IllegalArgumentException
     */
    void unregisterSound(int soundId) throws IllegalArgumentException;

    /**
     * Is the given music registered?
     * @param musicId
     * @return
     */
    boolean isMusicRegistered(int musicId);

    /**
     * Register an asset (Asset/<code>pFilename</code>) as streamed audio music.
     * Music id must be unique.
     * @param musicId
     * @param filename
     * @throws IllegalArgumentException
     */
    void registerMusic(int musicId, String filename) throws IOException;

    /**
     * Deregister and release music.
     * @param musicId
     * @throws IllegalArgumentException
     */
    void unregisterMusic(int musicId) throws IllegalArgumentException;

    /**
     * Try to play sound.  Catches all exceptions, including {@link IllegalArgumentException} and logs.
     * @param soundId
     */
    @Deprecated
    void tryPlaySound(int soundId);

    /**
     * Play the sound!
     * @param soundId
     * @throws IllegalArgumentException
     */
    void playSound(int soundId) throws IllegalArgumentException;

    /**
     * Loop the sound until stopLoopSound is called
     * @param soundId
     * @throws IllegalArgumentException
     */
    void loopSound(int soundId) throws IllegalArgumentException;

    /**
     * Stops looped sound
     * @param soundId
     */
    void stopLoopSound(int soundId) throws IllegalArgumentException;

    /**
     * Play the music!
     * @param musicId
     * @throws IllegalArgumentException
     */
    void playMusic(int musicId) throws IllegalArgumentException;


    /**
     * @param musicId
     * @return
     * @throws IllegalArgumentException
     */
    boolean isMusicPlaying(int musicId) throws IllegalArgumentException;

    /**
     * Stop the music!
     * @param musicId
     * @throws IllegalArgumentException
     */
    void stopMusic(int musicId);

    /**
     * @return true if the user's pref says sound is on.
     */
    boolean isUserPrefAudioEnabled();

    /**
     * @return true if the system's prefs allow sound.
     */
    boolean isSystemSoundEnabled();

    /**
     * Use to hook up pause and resume functionality to activity lifecycle
     */
    void onPause();
    /**
     * Counterpart to onPause and meant for the matching lifecycle callback. In
     * DefaultAudioManager, onPause saves the sound master volume and mutes, and onResume restores
     * the saved value. A resume with no earlier pause restores the volume read at construction.
     * Music volume is changed by neither.
     */
    void onResume();
}
