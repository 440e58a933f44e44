/*
 * Plays short sounds and music tracks that callers first register under integer ids. Each one is
 * loaded from an asset path through a sound or music manager and kept in a library keyed by that
 * id. Playback passes through a gate that checks the device ringer mode and a user preference
 * flag, so play calls do nothing when sound is off. Lookups of an unknown id throw
 * IllegalArgumentException. release() empties both libraries and drops the system audio service,
 * after which the gate no longer consults the ringer or the preference.
 */
package com.meldelix.toybox.sound;

import android.content.Context;
import android.util.Log;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.andengine.audio.music.Music;
import com.meldelix.toybox.andengine.audio.music.MusicFactory;
import com.meldelix.toybox.andengine.audio.music.MusicLibrary;
import com.meldelix.toybox.andengine.audio.music.MusicManager;
import com.meldelix.toybox.andengine.audio.music.exception.MusicReleasedException;
import com.meldelix.toybox.andengine.audio.sound.Sound;
import com.meldelix.toybox.andengine.audio.sound.SoundFactory;
import com.meldelix.toybox.andengine.audio.sound.SoundLibrary;
import com.meldelix.toybox.andengine.audio.sound.SoundManager;
import com.meldelix.toybox.andengine.audio.sound.exception.SoundReleasedException;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultAudioManager implements AudioManager
{
    private static final String TAG = DefaultAudioManager.class.getSimpleName();

    // ===========================================================
    // Fields
    // ===========================================================

    private final SoundManager soundManager;
    private final SoundLibrary soundLibrary;

    private final MusicManager musicManager;
    private final MusicLibrary musicLibrary;
    /**
     * System audio service, read only for the ringer mode; it is not final because release() sets
     * it to null.
     */
    private android.media.AudioManager audioManager;

    /**
     * Starts false, so while the system audio service is present nothing plays until
     * setUserPrefAudioEnabled(true) or setAllSounds(true) is called.
     */
    private boolean userPrefEnabled;

    @Inject @SuppressWarnings("ResourceType")
    DefaultAudioManager(BaseApplication application)
    {
        // Each Sound and Music object is created against these managers, and each library maps a
        // caller's id to the object created for it.
        this.soundManager = new SoundManager();
        this.soundLibrary = new SoundLibrary();

        this.musicManager = new MusicManager();
        this.musicLibrary = new MusicLibrary();
        audioManager = (android.media.AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void release()
    {
        // The libraries are cleared before the managers release everything, so the is*Registered
        // checks return false afterwards and every id-based call throws for any id.
        this.audioManager = null;
        this.soundLibrary.clear();
        this.musicLibrary.clear();

        this.soundManager.releaseAll();
        this.musicManager.releaseAll();
    }

    @Override
    public void setSoundMasterVolume(float masterVolume)
    {
        this.soundManager.setMasterVolume(masterVolume);
    }

    @Override
    public boolean isSoundRegistered(int soundId)
    {
        return this.soundLibrary.get(soundId) != null;
    }

    @Override
    public void registerSound(int soundId, String soundPath) throws IllegalArgumentException, IOException
    {
        // The id is checked before the asset is loaded, so a duplicate id fails without creating a
        // second Sound and leaves the first one registered.
        if (this.soundLibrary.get(soundId) != null)
        {
            throw new IllegalArgumentException("pSoundId: '" + soundId + "' already used.");
        }

        Sound sound = SoundFactory.createSoundFromAsset(this.soundManager, soundPath);
        this.soundLibrary.put(soundId, sound);
    }

    @Override
    public void unregisterSound(int soundId) throws IllegalArgumentException, SoundReleasedException
    {
        Sound sound = this.soundLibrary.get(soundId);
        if (sound == null)
        {
            throw new IllegalArgumentException("Unexpected pSoundId: '" + soundId + "'.");
        }
        // The entry is removed before release, so the id is free to register again even if
        // release() throws.
        this.soundLibrary.remove(soundId);
        sound.release();
    }

    @Override
    public boolean isMusicRegistered(int musicId)
    {
        return this.musicLibrary.get(musicId) != null;
    }

    @Override
    public void registerMusic(int musicId, String musicPath) throws IOException
    {
        if (this.musicLibrary.get(musicId) != null)
        {
            throw new IllegalArgumentException("pMusicId: '" + musicId + "' already used.");
        }

        Music music = MusicFactory.createMusicFromAsset(this.musicManager, musicPath);
        this.musicLibrary.put(musicId, music);
    }

    @Override
    public void unregisterMusic(int musicId) throws IllegalArgumentException, MusicReleasedException
    {
        Music music = this.musicLibrary.get(musicId);
        if (music == null)
        {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + musicId + "'.");
        }
        this.musicLibrary.remove(musicId);
        music.release();
    }

    /**
     * Play the sound, any exception will be caught and logged
     *
     * @param pSoundId
     *            The id of the sound
     */
    @Override
    public void tryPlaySound(int pSoundId)
    {
        try
        {
            // Any exception from playSound, including the one for an unknown id, is logged as a
            // warning and not rethrown.
            playSound(pSoundId);
        }
        catch (Exception e)
        {
            Log.w(TAG, "Exception", e);
        }
    }

    /**
     * Play the sound
     *
     * @param pSoundId
     *            The id of the sound
     * @throws IllegalArgumentException
     */
    @Override
    public void playSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException
    {
        // With sound disabled the id is never looked up, so an unregistered id throws only while
        // sound is enabled.
        if(isSystemSoundEnabled())
        {
            Sound sound = this.soundLibrary.get(pSoundId);
            if (sound == null)
            {
                throw new IllegalArgumentException("Unexpected pSoundId: '" + pSoundId + "'.");
            }
            sound.play();
        }
    }

    /**
     * Play the special music
     *
     * @param pMusicId
     *            The id of the music
     * @throws IllegalArgumentException
     */
    @Override
    public void playMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException
    {
        // Same gate as playSound: with sound off, an unknown music id goes unnoticed.
        if(isSystemSoundEnabled())
        {
            Music music = this.musicLibrary.get(pMusicId);
            if (music == null)
            {
                throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
            }
            music.play();
        }
    }

    @Override
    public boolean isMusicPlaying(int pMusicId) throws IllegalArgumentException, MusicReleasedException
    {
        // Unlike the play methods, this method and stopMusic skip the sound gate and always look
        // up the id, so music can be queried and stopped while muted.
        Music music = this.musicLibrary.get(pMusicId);
        if (music == null)
        {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }
        return music.isPlaying();
    }

    @Override
    public void stopMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException
    {
        Music music = this.musicLibrary.get(pMusicId);
        if (music == null)
        {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }
        music.stop();
    }

    @Override
    public void setAllSounds(boolean enabled)
    {
        // Only forwards to the user preference; the ringer part of the gate is unaffected.
        setUserPrefAudioEnabled(enabled);
    }

    @Override
    public void setUserPrefAudioEnabled(boolean enable)
    {
        userPrefEnabled = enable;
    }

    @Override
    public boolean isUserPrefAudioEnabled()
    {
        return userPrefEnabled;
    }

    @Override
    public boolean isSystemSoundEnabled()
    {
        // Example: ringer normal with the preference true gives true; ringer vibrate or silent, or
        // the preference false, gives false. With audioManager null after release(), the result is
        // true.
        boolean enabled = true;
        if(audioManager != null)
        {
            int ringermode = audioManager.getRingerMode();
            if(ringermode == android.media.AudioManager.RINGER_MODE_SILENT ||
                    ringermode == android.media.AudioManager.RINGER_MODE_VIBRATE ||
                    !isUserPrefAudioEnabled())
            {
                enabled = false;
            }
        }

        return enabled;
    }
}
