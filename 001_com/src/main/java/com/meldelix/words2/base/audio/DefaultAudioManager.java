/*
 * Plays sounds and music by integer id: each id is registered once against an asset, stored in a
 * library for lookup, and created through a factory that is handed the matching manager. Every
 * play request first passes isSystemSoundEnabled, which needs a ringer mode other than silent or
 * vibrate and the user's game-sound setting. Looping sounds are also kept in a map so
 * stopLoopSound can find them. onPause and onResume mute and restore only the sound manager's
 * master volume, and release() empties both libraries before asking both managers to release
 * everything.
 */
package com.meldelix.words2.base.audio;
import com.meldelix.wwf3.base.audio.AudioManager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.audio.music.Music;
import com.meldelix.words2.base.audio.music.MusicFactory;
import com.meldelix.wwf3.base.audio.music.MusicLibrary;
import com.meldelix.wwf3.base.audio.music.MusicManager;
import com.meldelix.wwf3.base.audio.music.exception.MusicReleasedException;
import com.meldelix.words2.base.audio.sound.Sound;
import com.meldelix.words2.base.audio.sound.SoundFactory;
import com.meldelix.wwf3.base.audio.sound.SoundLibrary;
import com.meldelix.words2.base.audio.sound.SoundManager;
import com.meldelix.wwf3.base.audio.sound.exception.SoundReleasedException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultAudioManager implements AudioManager {

    private static final String TAG = "DefaultAudioManager";

    /**
     * The libraries map ids to objects for lookup; the managers are passed to the factories and
     * supply the master volume and releaseAll.
     */
    private final SoundManager soundManager = new SoundManager();
    private final SoundLibrary soundLibrary = new SoundLibrary();
    private final MusicManager musicManager = new MusicManager();
    private final MusicLibrary musicLibrary = new MusicLibrary();

    /**
     * Nulled by release(); isSystemSoundEnabled then reports true.
     */
    private android.media.AudioManager systemAudioManager;
    /**
     * Holds sounds started by loopSound, keyed by sound id, so stopLoopSound can stop them without
     * a library lookup.
     */
    private final Map<Integer, Sound> loopingSounds;
    private float savedMasterVolume;

    @Inject
    DefaultAudioManager(final BaseApplication application) {
        this.systemAudioManager = (android.media.AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        this.loopingSounds = new HashMap();
        // Seeded from the manager's starting volume, so an onResume that arrives before any
        // onPause restores that value rather than 0.
        this.savedMasterVolume = soundManager.getMasterVolume();
    }

    @Override
    public void release() {
        systemAudioManager = null;
        soundLibrary.clear();
        musicLibrary.clear();
        soundManager.releaseAll();
        musicManager.releaseAll();
    }

    @Override
    public void setSoundMasterVolume(float pMasterVolume){
        soundManager.setMasterVolume(pMasterVolume);
    }

    @Override
    public boolean isSoundRegistered(int pSoundId) {
        return soundLibrary.get(pSoundId) != null;
    }

    @Override
    public void registerSound(int pSoundId, String pFilename) throws IllegalArgumentException, IOException {
        // The duplicate check runs before the asset is loaded, so a reused id throws without
        // creating a sound.
        Sound sound = soundLibrary.get(pSoundId);
        if (sound != null) {
            throw new IllegalArgumentException("pSoundId: '" + pSoundId + "' already used.");
        }

        sound = SoundFactory.createSoundFromAsset(soundManager, pFilename);
        soundLibrary.put(pSoundId, sound);
    }

    @Override
    public void unregisterSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException {
        final Sound sound = soundLibrary.get(pSoundId);
        if (sound == null) {
            throw new IllegalArgumentException("Unexpected pSoundId: '" + pSoundId + "'.");
        }

        // Removed from the library before release, so the id is free for reuse even if release()
        // throws.
        soundLibrary.remove(pSoundId);
        sound.release();
    }

    @Override
    public boolean isMusicRegistered(int pMusicId) {
        return musicLibrary.get(pMusicId) != null;
    }

    @Override
    public void registerMusic(int pMusicId, String pFilename) throws IOException {
        Music music = musicLibrary.get(pMusicId);
        if (music != null) {
            throw new IllegalArgumentException("pMusicId: '" + pMusicId + "' already used.");
        }

        music = MusicFactory.createMusicFromAsset(musicManager, pFilename);
        musicLibrary.put(pMusicId, music);
    }

    @Override
    public void unregisterMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        final Music music = musicLibrary.get(pMusicId);
        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }

        musicLibrary.remove(pMusicId);
        music.release();
    }

    @Override
    public void tryPlaySound(int soundId){
        try {
            playSound(soundId);
        } catch (Exception e) {
            Log.w(TAG, "Exception", e);
        }
    }

    @Override
    public void playSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException {
        startSound(pSoundId, false);
    }

    @Nullable
    private Sound startSound(int pSoundId, boolean shouldLoop){
        // Nothing plays while the system or the user has sound turned off.
        if (!isSystemSoundEnabled()) {
            // Returning null tells loopSound not to record the sound. This check comes before the
            // id lookup, so an unknown id is silently ignored while sound is off.
            return null;
        }

        Sound sound = soundLibrary.get(pSoundId);
        if (sound == null) {
            throw new IllegalArgumentException("Unexpected pSoundId: '" + pSoundId + "'.");
        }

        // Set on every play, so a sound last looped by loopSound plays once when started through
        // playSound.
        sound.setLooping(shouldLoop);
        sound.play();
        return sound;
    }

    @Override
    public void loopSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException{
        Sound sound = startSound(pSoundId, true);
        if (sound != null) {
            // Only sounds that actually started are recorded; looping the same id again replaces
            // the entry.
            loopingSounds.put(pSoundId, sound);
        }
    }

    @Override
    public void stopLoopSound(int pSoundId) throws SoundReleasedException{
        // Unknown or never-looped ids are ignored here rather than throwing.
        if (loopingSounds.containsKey(pSoundId)){
            loopingSounds.get(pSoundId).stop();
            loopingSounds.remove(pSoundId);
        }
    }

    @Override
    public void playMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        // Nothing plays while the system or the user has sound turned off.
        if (!isSystemSoundEnabled()){
            // As with sounds, this return comes before the lookup, so an unregistered id raises
            // nothing while sound is off.
            return;
        }

        Music music = musicLibrary.get(pMusicId);
        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }
        music.play();
    }

    @Override
    public boolean isMusicPlaying(int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        // Unlike playMusic, this and stopMusic do not consult the sound settings, so an unknown id
        // always throws.
        Music music = musicLibrary.get(pMusicId);
        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }

        return music.isPlaying();
    }

    @Override
    public void stopMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        Music music = musicLibrary.get(pMusicId);
        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }

        music.stop();
    }

    @Override
    public boolean isUserPrefAudioEnabled() {
        // Read from the settings manager on each call, so a changed preference takes effect on the
        // next play.
        return W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled();
    }

    @Override
    public boolean isSystemSoundEnabled() {
        if (systemAudioManager == null) {
            // Lack of service implies yes, system sound is enabled.
            return true;
        }

        final int ringtoneMode = systemAudioManager.getRingerMode();
        // Example: ringer mode normal with game sound on gives true; vibrate gives false whatever
        // the setting.
        return ringtoneMode != android.media.AudioManager.RINGER_MODE_SILENT && ringtoneMode != android.media.AudioManager.RINGER_MODE_VIBRATE && isUserPrefAudioEnabled();
    }

    @Override
    public void onPause() {
        // Calls must alternate with onResume: a second onPause in a row saves 0, and onResume then
        // restores 0.
        savedMasterVolume = soundManager.getMasterVolume();
        setSoundMasterVolume(0.0f);
    }

    @Override
    public void onResume() {
        setSoundMasterVolume(savedMasterVolume);
    }
}
