package com.meldelix.words2.reactnative.bridge;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * React Native module that plays a sound from a URL with a fresh player per call.
 */
public class RNSoundBridge extends ReactContextBaseJavaModule {

  public RNSoundBridge(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName()
  {
    return "RNSoundBridge";
  }

  @ReactMethod
  public void playSoundWithURL(String url)
  {
    // A new player is created on every call and is released when playback completes or fails, so
    // overlapping calls play independently.
    MediaPlayer mediaPlayer = new MediaPlayer();

    // Failures setting the stream type or source release the player and skip playback; later
    // errors surface through the error listener.
    try {
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setDataSource(url);
    } catch (Exception ignore) {
      mediaPlayer.release();
      return;
    }


    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public synchronized void onPrepared(final MediaPlayer mp) {
        mp.start();
      }
    });

    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public synchronized void onCompletion(final MediaPlayer mp) {
        mp.release();
      }
    });

    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public synchronized boolean onError(final MediaPlayer mp, int what, final int extra) {
        mp.release();
        return true;
      }
    });
    // Asynchronous preparation keeps the bridge thread free; playback starts only once the
    // prepared callback fires.
    mediaPlayer.prepareAsync();
  }
}
