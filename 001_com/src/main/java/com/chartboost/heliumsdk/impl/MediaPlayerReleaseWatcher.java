/*
 * Reports media players that were never released, released only from finalize, or slow to release,
 * by reading collected references from ReferencedMediaPlayer's queue and the exception recorded
 * for each.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.base.audio.ReferencedMediaPlayer;

import java.lang.ref.Reference;

public class MediaPlayerReleaseWatcher implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        while (true) {
            try {
                // remove() blocks until a reference is enqueued, so this loop needs its own
                // thread.
                Reference remove = ReferencedMediaPlayer.referenceQueue.remove();
                if (remove == null) {
                    return;
                }
                ReferencedMediaPlayer.MediaPlayerNotReleasedException mediaPlayerNotReleasedException = null;
                // Each access locks the map, since this thread reads and removes entries while the
                // map is shared through a static field.
                synchronized (ReferencedMediaPlayer.notReleasedExceptions) {
                    mediaPlayerNotReleasedException = ReferencedMediaPlayer.notReleasedExceptions.get(remove);
                }
                if (mediaPlayerNotReleasedException != null) {
                    // A negative release time means the player was never released, and a release
                    // from finalize means its owner never released it, so the stored exception is
                    // reported as it is.
                    if (mediaPlayerNotReleasedException.mTimeToRelease < 0 || mediaPlayerNotReleasedException.mReleasedInFinalize) {
                        BaseApplication.getInstance().caughtException(mediaPlayerNotReleasedException);
                    } else if (mediaPlayerNotReleasedException.mTimeToRelease > 8000L) {
                        ReferencedMediaPlayer.MediaPlayerNotReleasedException mediaPlayerNotReleasedException2 = new ReferencedMediaPlayer.MediaPlayerNotReleasedException("Media Player took " + mediaPlayerNotReleasedException.mTimeToRelease + " ms to release. Released in finalize:" + mediaPlayerNotReleasedException.mReleasedInFinalize);
                        mediaPlayerNotReleasedException2.setStackTrace(mediaPlayerNotReleasedException.getStackTrace());
                        BaseApplication.getInstance().caughtException(mediaPlayerNotReleasedException2);
                    }
                    // The entry is removed whether or not anything was reported, so handled
                    // references do not pile up in the map.
                    synchronized (ReferencedMediaPlayer.notReleasedExceptions) {
                        ReferencedMediaPlayer.notReleasedExceptions.remove(remove);
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt is reported and ends the watcher.
                BaseApplication.getInstance().caughtException(e);
                return;
            }
        }
    }
}
