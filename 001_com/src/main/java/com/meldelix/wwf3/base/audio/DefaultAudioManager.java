package com.meldelix.wwf3.base.audio;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.audio.music.Music;
import com.meldelix.wwf3.base.audio.music.MusicFactory;
import com.meldelix.wwf3.base.audio.music.MusicLibrary;
import com.meldelix.wwf3.base.audio.music.MusicManager;
import com.meldelix.wwf3.base.audio.music.exception.MusicReleasedException;
import com.meldelix.wwf3.base.audio.sound.Sound;
import com.meldelix.wwf3.base.audio.sound.SoundFactory;
import com.meldelix.wwf3.base.audio.sound.SoundLibrary;
import com.meldelix.wwf3.base.audio.sound.SoundManager;
import com.meldelix.wwf3.base.audio.sound.exception.SoundReleasedException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sounds and music live in separate libraries, so the same integer ID may name one sound and one
 * music track at once.
 */
@Singleton
public class DefaultAudioManager implements AudioManager {
    private static final String TAG = "DefaultAudioManager";

    // Sound member fields
    public final SoundManager soundManager;
    public final SoundLibrary soundLibrary;

    // Music member fields
    public final MusicManager musicManager;
    public final MusicLibrary musicLibrary;

    // Calculated member fields
    public final Map<Integer, Sound> loopingSounds;

    // System level audio manager handling whether sound is enabled or not for us.
    public android.media.AudioManager systemAudioManager;

    // The master volume before going silent on pause.
    public float savedMasterVolume;

    @Inject
    public DefaultAudioManager(final BaseApplication application) {
        // Create a new sound manager to manage all the sounds.
        this.soundManager = new SoundManager();
        this.soundLibrary = new SoundLibrary();

        // Create a new music manager to manage all the music.
        this.musicManager = new MusicManager();
        this.musicLibrary = new MusicLibrary();

        // Create a reference to the system level audio manager. This may be null on some devices.
        this.systemAudioManager = (android.media.AudioManager) application.getSystemService(Context.AUDIO_SERVICE);

        // Calculated member fields
        this.loopingSounds = new HashMap<>();
        // Starts at the current sound volume, so an onResume without a prior onPause leaves the
        // volume unchanged.
        this.savedMasterVolume = this.soundManager.getMasterVolume();

    }

    @Override
    public boolean isMusicPlaying(final int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        final Music music = this.musicLibrary.get(pMusicId);
        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }

        return music.isPlaying();
    }

    @Override
    public boolean isMusicRegistered(final int pMusicId) {
        return this.musicLibrary.get(pMusicId) != null;
    }

    @Override
    public boolean isSoundRegistered(final int pSoundId) {
        return this.soundLibrary.get(pSoundId) != null;
    }

    @Override
    public boolean isSystemSoundEnabled() {
        // Without the system service, sound counts as enabled. Otherwise only the user's
        // game-sound setting decides; the system service itself is never queried.
        if (this.systemAudioManager == null) {
            return true;
        }

        return isUserPrefAudioEnabled();
    }

    @Override
    public boolean isUserPrefAudioEnabled() {
        return W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled();
    }

    @Override
    public void loopSound(final int pSoundId) throws IllegalArgumentException, SoundReleasedException {
        final Sound sound = startSound(pSoundId, true);
        // Null means sound is disabled and nothing is recorded, so a later stopLoopSound for this
        // ID does nothing. Looping the same ID again replaces its entry.
        if (sound != null) {
            this.loopingSounds.put(pSoundId, sound);
        }
    }

    @Override
    public void onPause() {
        // Only sound volume is saved and muted; music is untouched. Calls must alternate with
        // onResume: a second onPause in a row saves 0, and onResume then restores 0.
        this.savedMasterVolume = this.soundManager.getMasterVolume();
        setSoundMasterVolume(0);
    }

    @Override
    public void onResume() {
        setSoundMasterVolume(this.savedMasterVolume);
    }

    @Override
    public void playMusic(final int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        // Checked before the lookup, so with sound off an unregistered ID returns quietly instead
        // of throwing.
        if (!isSystemSoundEnabled()) {
            return;
        }

        final Music music = this.musicLibrary.get(pMusicId);
        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }

        music.play();
    }

    @Override
    public void playSound(final int pSoundId) throws IllegalArgumentException, SoundReleasedException {
        // Uses the same Sound object as loopSound and sets looping off on it, even if that ID is
        // currently looping.
        startSound(pSoundId, false);
    }

    @Override
    public void registerMusic(final int pMusicId, final String pAssetPath) throws IOException {
        // Checked before the asset is created, so a duplicate ID never builds a player.
        // Library.put would only throw after creation.
        if (this.musicLibrary.get(pMusicId) != null) {
            throw new IllegalArgumentException("pMusicId: '" + pMusicId + "' already used.");
        }

        final Music music = MusicFactory.createMusicFromAsset(this.musicManager, pAssetPath);
        this.musicLibrary.put(pMusicId, music);
    }

    @Override
    public void registerSound(final int pSoundId, final String pAssetPath) throws IllegalArgumentException, IOException {
        if (this.soundLibrary.get(pSoundId) != null) {
            throw new IllegalArgumentException("pSoundId: '" + pSoundId + "' already used.");
        }

        final Sound sound = SoundFactory.createSoundFromAsset(this.soundManager, pAssetPath);
        this.soundLibrary.put(pSoundId, sound);
    }

    @Override
    public void release() {
        // After release every ID lookup fails. A null system service makes sound count as enabled,
        // so play and stop calls by ID then throw IllegalArgumentException.
        this.systemAudioManager = null;

        this.soundLibrary.clear();
        this.musicLibrary.clear();

        this.soundManager.releaseAll();
        this.musicManager.releaseAll();
    }

    @Override
    public void setSoundMasterVolume(final float pVolume) {
        this.soundManager.setMasterVolume(pVolume);
    }

    /**
     * Stops the looping sound at the ID specified, if one is looping, and
     * forgets it.
     *
     * @param pSoundId The ID of the looping sound you want to stop.
     * @throws SoundReleasedException Thrown if trying to stop a sound which was previously released.
     */
    @Override
    public void stopLoopSound(final int pSoundId) throws SoundReleasedException {
        // IDs that are not looping are ignored, unlike the music methods, which throw for unknown
        // IDs.
        if (this.loopingSounds.containsKey(pSoundId)) {
            final Sound sound = this.loopingSounds.get(pSoundId);
            sound.stop();
            this.loopingSounds.remove(pSoundId);
        }
    }

    @Override
    public void stopMusic(final int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        final Music music = this.musicLibrary.get(pMusicId);
        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }

        music.stop();
    }

    @Override
    public void tryPlaySound(final int pSoundId) {
        // Catches every exception, including unknown-ID and released-sound errors, and only logs
        // it.
        try {
            playSound(pSoundId);
        } catch (final Exception exception) {
            Log.w(TAG, "Exception", exception);
        }
    }

    @Override
    public void unregisterMusic(final int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        final Music music = this.musicLibrary.get(pMusicId);
        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }

        // Removed before release so the library never hands out a released entry, even if release
        // throws.
        this.musicLibrary.remove(pMusicId);
        music.release();
    }

    @Override
    public void unregisterSound(final int pSoundId) throws IllegalArgumentException, SoundReleasedException {
        final Sound sound = this.soundLibrary.get(pSoundId);
        if (sound == null) {
            throw new IllegalArgumentException("Unexpected pSoundId: '" + pSoundId + "'.");
        }

        // Same order as unregisterMusic: the library drops the entry before it is released.
        this.soundLibrary.remove(pSoundId);
        sound.release();
    }

    /**
     * Start playing the specified sound, looping it if requested.
     *
     * @param pSoundId The ID of the sound you want to play.
     * @param looping Whether the sound should loop.
     * @return Sound The sound object that was started, or null if sound is disabled.
     * @throws IllegalArgumentException Thrown if pSoundId does not point to an existing sound.
     */
    @Nullable
    public final Sound startSound(final int pSoundId, final boolean looping) {
        // The disabled check comes first, so callers get null rather than an exception for unknown
        // IDs while sound is off.
        if (!isSystemSoundEnabled()) {
            return null;
        }

        final Sound sound = this.soundLibrary.get(pSoundId);
        if (sound == null) {
            throw new IllegalArgumentException("Unexpected pSoundId: '" + pSoundId + "'.");
        }

        sound.setLooping(looping);
        sound.play();

        return sound;
    }
}
