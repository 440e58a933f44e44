package com.meldelix.wwf3.base.audio;

import java.io.IOException;

/**
 * Audio is addressed by integer IDs that the caller assigns when registering an asset. Play, stop,
 * query and unregister calls expect an ID registered beforehand, and the methods below document an
 * IllegalArgumentException otherwise. onPause and onResume are meant to be called as a pair, pause
 * first. release drops every registered asset, so IDs used before it must be registered again
 * before use. tryPlaySound is the only call that swallows failures.
 */
public interface AudioManager {
    /**
     * Check if the music is playing.
     *
     * @param pMusicId   The music ID.
     * @return true if the music is currently playing.
     * @throws IllegalArgumentException Thrown if the music ID was not mapped to a music asset.
     */
    public boolean isMusicPlaying(int pMusicId) throws IllegalArgumentException;

    /**
     * Check if the music is registered
     *
     * @param pMusicId   The music ID.
     * @return true if the music is currently registered.
     */
    public boolean isMusicRegistered(int pMusicId);

    /**
     * Check if the sound is registered.
     *
     * @param pSoundId The sound ID to check.
     * @return true if the sound is currently registered.
     */
    public boolean isSoundRegistered(int pSoundId);

    /**
     * Checks if the system level audio is enabled.
     *
     * @return boolean True if sound is enabled on the device.
     *                 False otherwise.
     */
    public boolean isSystemSoundEnabled();

    /**
     * Checks if the user preference audio is enabled.
     *
     * @return boolean True if the user enabled game sound.
     *                 False otherwise.
     */
    public boolean isUserPrefAudioEnabled();

    /**
     * Start looping the sound with the sound ID specified. If you want to stop the sound you are
     * currently looping use stopLoopSound().
     *
     * @param pSoundId The sound ID to start looping.
     * @throws IllegalArgumentException Thrown if the sound ID was not mapped to a sound asset.
     */
    public void loopSound(int pSoundId) throws IllegalArgumentException;

    /**
     * Lifecycle method; silences sounds while paused.
     */
    public void onPause();

    /**
     * Lifecycle method; restores the sound volume. Pair with onPause.
     */
    public void onResume();

    /**
     * Start playing the music with the music ID specified.
     *
     * @param pMusicId The music ID to start playing.
     * @throws IllegalArgumentException Thrown if the music ID was not mapped to a music asset.
     */
    public void playMusic(int pMusicId) throws IllegalArgumentException;

    /**
     * Start playing the sound with the sound ID specified.
     *
     * @param pSoundId The sound ID to start playing.
     * @throws IllegalArgumentException Thrown if the sound ID was not mapped to a sound asset.
     */
    public void playSound(int pSoundId) throws IllegalArgumentException;

    /**
     * Store the music asset file with the music ID specified.
     *
     * @param pMusicId The music asset ID to store.
     * @param pAssetPath: path to the music asset.
     * @throws IOException Thrown if the asset was not found at the asset path specified.
     */
    public void registerMusic(int pMusicId, String pAssetPath) throws IOException;

    /**
     * Store the sound asset file with the sound ID specified.
     *
     * @param pSoundId The sound asset ID to store.
     * @param pAssetPath: path to the sound asset.
     * @throws IOException Thrown if the asset was not found at the asset path specified.
     */
    public void registerSound(int pSoundId, String pAssetPath) throws IllegalArgumentException, IOException;

    /**
     * Release the music and sound assets stored in the game audio.
     */
    public void release();

    /**
     * Set the master volume for sounds.
     *
     * @param pVolume The new target volume for sounds.
     */
    public void setSoundMasterVolume(float pVolume);

    /**
     * Stop playing the sound at the sound ID specified if it's currently playing.
     *
     * @param pSoundId The sound ID to stop playing.
     * @throws IllegalArgumentException Thrown if the sound ID was not mapped to a sound asset.
     **/
    public void stopLoopSound(int pSoundId) throws IllegalArgumentException;

    /**
     * Stop playing the music at the music ID specified if it's currently playing.
     *
     * @param pMusicId The music ID to stop playing.
     * @throws IllegalArgumentException Thrown if the music ID was not mapped to a music asset.
     **/
    public void stopMusic(int pMusicId);

    /**
     * Same as playSound but will not cause a crash if it throws an exception. It will log a warning
     * in logcat if an exception was thrown.
     *
     * @param pSoundId The sound ID to attempt to play.
     **/
    @Deprecated
    void tryPlaySound(int pSoundId);

    /**
     * Unload the music asset at the specified music ID.
     *
     * @param pMusicId The music ID of the asset to unload.
     * @throws IllegalArgumentException Thrown if the music ID was not mapped to a music asset.
     */
    public void unregisterMusic(int pMusicId) throws IllegalArgumentException;

    /**
     * Unload the sound asset at the specified sound ID.
     *
     * @param pSoundId The sound ID of the asset to unload.
     * @throws IllegalArgumentException Thrown if the sound ID was not mapped to a sound asset.
     */
    public void unregisterSound(int pSoundId) throws IllegalArgumentException;
}
