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
    // A new player is created on every call and is never released here, so overlapping calls play
    // independently.
    MediaPlayer mediaPlayer = new MediaPlayer();

    // Failures setting the stream type or source are swallowed; a bad URL then surfaces through
    // the error listener or an exception from prepareAsync.
    try {
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setDataSource(url);
    } catch (Exception ignore) {

    }


    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public synchronized void onPrepared(final MediaPlayer mp) {
        mp.start();
      }
    });

    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public synchronized boolean onError(final MediaPlayer mp, int what, final int extra) {

        return true;
      }
    });
    // Asynchronous preparation keeps the bridge thread free; playback starts only once the
    // prepared callback fires.
    mediaPlayer.prepareAsync();
  }
}
