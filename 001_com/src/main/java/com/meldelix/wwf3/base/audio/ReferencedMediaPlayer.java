/*
 * Extends MediaPlayer so each instance registers a phantom reference and a pre-built
 * MediaPlayerNotReleasedException in a shared static map, and the first construction starts one
 * daemon thread running a MediaPlayerReleaseWatcher. release times the underlying release and
 * marks the player released; finalize releases a player that never was and flags its exception.
 * createExceptionChain links every tracked exception into one cause chain, and create builds and
 * prepares a player from a raw resource.
 */
package com.meldelix.wwf3.base.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.chartboost.heliumsdk.impl.MediaPlayerReleaseWatcher;
import com.meldelix.words2.BaseApplication;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * MediaPlayer that tracks, through phantom references, players that were not
 * released before finalization.
 */
public class ReferencedMediaPlayer extends MediaPlayer {

    public static class MediaPlayerNotReleasedException extends Exception
    {
        private static final long serialVersionUID = 1L;

        /**
         * Milliseconds taken by release(), or -1 while release has not run.
         */
        public long mTimeToRelease = -1;
        public boolean mReleasedInFinalize = false;

        public MediaPlayerNotReleasedException(String message) {
            super(message);
        }
    }

    /**
     * Shared queue where the garbage collector enqueues the phantom references of players that
     * become phantom-reachable.
     */
    public static final ReferenceQueue<ReferencedMediaPlayer> referenceQueue = new ReferenceQueue<>();
    /**
     * Holding each phantom reference here keeps it reachable, which it must be for the collector
     * to enqueue it.
     */
    public static final HashMap<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException> notReleasedExceptions = new HashMap<>();
    public static boolean queueThreadStarted = false;
    public boolean released = false;
    public PhantomReference<ReferencedMediaPlayer> phantomReference;
    public MediaPlayerNotReleasedException notReleasedException;

    public static ReferencedMediaPlayer create(int resId) {
        // Any failure, such as a missing resource or a failed prepare, is reported to the
        // application and yields null.
        try {
            AssetFileDescriptor descriptor = BaseApplication.getInstance().getResources().openRawResourceFd(resId);
            if(descriptor == null) {
                return null;
            } else {
                ReferencedMediaPlayer mp = new ReferencedMediaPlayer();
                mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                mp.prepare();
                return mp;
            }
        } catch (Exception exception) {
            BaseApplication.getInstance().caughtException(exception);
            return null;
        }
    }

    public ReferencedMediaPlayer() {
        // Locking on the class makes the check-and-set atomic, so only one watcher thread starts
        // across all instances; as a daemon it does not keep the process alive.
        synchronized (ReferencedMediaPlayer.class) {
            if (!queueThreadStarted) {
                queueThreadStarted = true;
                Thread refQueueThread = new Thread(new MediaPlayerReleaseWatcher(), "TOYBOX_MEDIA_PLAYER_REF_QUEUE_THREAD");
                refQueueThread.setDaemon(true);
                refQueueThread.start();
            }
        }

        this.phantomReference = new PhantomReference<>(this, referenceQueue);
        this.notReleasedException = new MediaPlayerNotReleasedException("Media Player Not Released Before Finalization!");
        synchronized (notReleasedExceptions) {
            notReleasedExceptions.put(this.phantomReference, this.notReleasedException);
        }
    }

    /*
        Chains the not-released exceptions of all tracked players as causes,
        starting from the root exception (a placeholder exception is used
        when root is null).

        Returns an array of two exceptions: [0] is the root exception and
        [1] is the last exception in the cause chain.
     */
    public static Exception[] createExceptionChain(Exception root) {
        // With no tracked players both returned slots hold root; otherwise the order follows
        // HashMap iteration, which is unspecified.
        if(root == null) {
            root = new Exception("ROOT_EXCEPTION");
        }

        Exception last = root;
        synchronized (notReleasedExceptions) {
            Iterator<Map.Entry<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException>> iterator = notReleasedExceptions.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException> entry = iterator.next();

                try {
                    // initCause throws when a cause is already set, as on exceptions linked by an
                    // earlier call or a root that has a cause; the catch skips that link and the
                    // walk continues.
                    last.initCause(entry.getValue());
                } catch (Exception ignored) {
                }

                last = entry.getValue();
            }

            return new Exception[]{root, last};
        }
    }

    @Override
    public void finalize() {
        boolean releasedCopy;
        // Reads released under the same lock release() writes it with, so a flag set on another
        // thread is seen.
        synchronized(this) {
            releasedCopy = this.released;
        }

        if(!releasedCopy) {
            this.notReleasedException.mReleasedInFinalize = true;
            release();
        }

        super.finalize();
    }

    @Override
    public void release() {
        // Wall-clock timing around super.release(); the flag is set only after the native release
        // returns.
        long startTime = System.currentTimeMillis();
        super.release();
        this.notReleasedException.mTimeToRelease = System.currentTimeMillis() - startTime;
        synchronized(this) {
            this.released = true;
        }
    }
}
