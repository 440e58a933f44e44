package com.meldelix.toybox.sound;

import java.io.IOException;

/**
 * Sounds and music are registered under integer ids the caller chooses; play, stop and unregister
 * take the same ids.
 */
public interface AudioManager
{
    public void release();

    public void setSoundMasterVolume(float masterVolume);

    public boolean isSoundRegistered(int soundId);

    /**
     * Expected to reject an id that is already in use instead of replacing it.
     */
    public void registerSound(int soundId, String soundPath) throws IllegalArgumentException, IOException;

    public void unregisterSound(int soundId) throws IllegalArgumentException;

    public boolean isMusicRegistered(int musicId);

    public void registerMusic(int musicId, String musicPath) throws IOException;

    public void unregisterMusic(int pMusicId) throws IllegalArgumentException;

    /**
     * Play the sound, any exception will be caught and logged
     *
     * @param soundId The id of the sound
     */
    @Deprecated
    public void tryPlaySound(int soundId);

    /**
     * Play the sound
     *
     * @param pSoundId The id of the sound
     * @exception IllegalArgumentException
     */
    public void playSound(int pSoundId) throws IllegalArgumentException;

    /**
     * Play the special music
     *
     * @param pMusicId The id of the music
     * @exception IllegalArgumentException
     */
    public void playMusic(int pMusicId) throws IllegalArgumentException;

    public boolean isMusicPlaying(int pMusicId) throws IllegalArgumentException;

    public void stopMusic(int pMusicId) throws IllegalArgumentException;

    public void setAllSounds(boolean enabled);

    /**
     * Kept separate from the device ringer mode; both are checked before anything plays.
     */
    public void setUserPrefAudioEnabled(boolean enabled);

    public boolean isUserPrefAudioEnabled();

    public boolean isSystemSoundEnabled();
}
