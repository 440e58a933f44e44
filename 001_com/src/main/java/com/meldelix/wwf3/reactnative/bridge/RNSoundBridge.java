/*
 * Exposes sound playback to React Native JavaScript. Names sent to registerSounds are mapped to
 * numeric ids and registered with the injected AudioManager on a background thread. playSound and
 * playLoop later look those names up in the shared soundIdMap on the UI thread and pass the id on.
 * A name must therefore be registered before it can be played or looped, or the promise is
 * rejected with E_UNREGISTERED_SOUND. stopLoop takes the id that playLoop resolved with, and
 * playSoundWithURL skips the map and streams a URL through a one-off MediaPlayer.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.media.MediaPlayer;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class RNSoundBridge extends ReactContextBaseJavaModule {
  /**
   * Error code passed to promise.reject when JavaScript asks for a name that soundIdMap does not
   * hold.
   */
  private static final String E_UNREGISTERED_SOUND = "E_UNREGISTERED_SOUND";
  /**
   * First id handed out; the n-th distinct name that registers successfully gets STARTING_SOUND_ID
   * plus n counting from zero, e.g. the third gets 100002.
   */
  private static final int STARTING_SOUND_ID = 100000;

  @Inject public AudioManager mAudioManager;
  @Inject public ExceptionLogger mExceptionLogger;
  /**
   * Maps each sound name to its AudioManager id; an entry is added only after
   * AudioManager.registerSound returns without throwing.
   */
  private HashMap<String, Integer> soundIdMap = new HashMap();

  public RNSoundBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    // Fills mAudioManager and mExceptionLogger, which every bridge method below depends on.
    W2ComponentProvider.get().inject(this);
  }

  private void registerSound(String soundName) {
    // Duplicate names are skipped, so each name keeps the id it first got and the map size, which
    // drives the next id, does not grow.
    if (this.soundIdMap.containsKey(soundName)) {
      return;
    }

    int id =
        STARTING_SOUND_ID
            + this.soundIdMap
                .size(); // ids are assigned in registration order, starting at STARTING_SOUND_ID

    try {
      // Builds an asset path from the name, e.g. "click" becomes "Audio/click.ogg".
      this.mAudioManager.registerSound(id, "Audio/" + soundName + ".ogg");
      // The put comes after registration, so if registerSound throws, the name stays absent and
      // the map size does not grow, leaving the same id for the next name.
      this.soundIdMap.put(
          soundName, new Integer(id));
    } catch (Exception e) {
      // Failures are logged and not rethrown, so one bad name does not stop the rest of the batch
      // in registerSounds.
      this.mExceptionLogger.caughtException(e);
    }
  }

  @ReactMethod
  public void registerSounds(final ReadableArray sounds) {
    // Registration is handed to UIUtils.runOnBackgroundThreadImmediate and processes the names in
    // array order.
    UIUtils.runOnBackgroundThreadImmediate(
        new Runnable() {
          @Override
          public void run() {
            // A null or empty array registers nothing.
            if (sounds == null || sounds.size() == 0) {
              return;
            }

            for (int index = 0; index < sounds.size(); index++) {
              registerSound(sounds.getString(index));
            }
          }
        });
  }

  @ReactMethod
  public void playLoop(final String soundName, final Promise promise) {
    UIUtils.runOnUIThread(
        new Runnable() {
          @Override
          public void run() {
            // A missing name, or one mapped to null, is rejected here instead of reaching the int
            // unboxing below, which would throw on null.
            if (!soundIdMap.containsKey(soundName) || soundIdMap.get(soundName) == null) {
              promise.reject(
                  E_UNREGISTERED_SOUND, "Attempted to loop unregistered sound: " + soundName);
            } else {
              int soundId = soundIdMap.get(soundName);
              mAudioManager.loopSound(soundId);
              // Resolves with the id so JavaScript can pass it back to stopLoop.
              promise.resolve(soundId);
            }
          }
        });
  }

  @ReactMethod
  public void stopLoop(int soundId) {
    UIUtils.runOnUIThread(
        new Runnable() {
          @Override
          public void run() {
            // No lookup happens here: the id comes straight from JavaScript.
            mAudioManager.stopLoopSound(soundId);
          }
        });
  }

  @ReactMethod
  public void playSound(final String soundName, final Promise promise) {
    // Unlike playLoop this uses runOnUIThreadImmediate; the lookup and rejection rules are the
    // same.
    UIUtils.runOnUIThreadImmediate(
        new Runnable() {
          @Override
          public void run() {
            if (!soundIdMap.containsKey(soundName) || soundIdMap.get(soundName) == null) {
              promise.reject(
                  E_UNREGISTERED_SOUND, "Attempted to play unregistered sound: " + soundName);
            } else {
              int soundId = soundIdMap.get(soundName);
              mAudioManager.playSound(soundId);
              promise.resolve(soundId);
            }
          }
        });
  }

  @ReactMethod
  public void playSoundWithURL(String url) {
    // A new player is made for each call, and it releases itself on completion, on a playback
    // error, or when setup throws.
    MediaPlayer mPlayer = new MediaPlayer();
    try {
      mPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
      mPlayer.setDataSource(url);
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
      mPlayer.release();
      return;
    }

    // Playback starts only once asynchronous preparation finishes; the completion listener is
    // attached at that point, so release happens after the sound ends.
    mPlayer.setOnPreparedListener(
        new MediaPlayer.OnPreparedListener() {
          @Override
          public synchronized void onPrepared(MediaPlayer player) {
            player.start();
            player.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                  @Override
                  public void onCompletion(MediaPlayer player) {
                    player.release();
                  }
                });
          }
        });

    mPlayer.setOnErrorListener(
        new MediaPlayer.OnErrorListener() {
          @Override
          public synchronized boolean onError(MediaPlayer player, int what, int extra) {
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            player.release();
            return true;
          }
        });
    // Non-blocking prepare; the bridge method returns before any audio plays.
    mPlayer.prepareAsync();
  }

  @NotNull
  @Override
  public String getName() {
    // Name under which the JavaScript side finds this module.
    return "RNSoundBridge";
  }
}
