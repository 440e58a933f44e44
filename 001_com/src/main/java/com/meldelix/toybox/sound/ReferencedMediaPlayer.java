/*
 * Extends MediaPlayer so that each instance records where it was created and how its release went.
 * It reports through the application's caughtException when the garbage collector reclaims a
 * player that was never released, was released only by its finalizer, or took over 8000 ms to
 * release. Each constructor registers a phantom reference and a leak record in a shared map, and
 * release() and finalize() fill in that record. A single daemon thread, started by the first
 * constructor, takes collected references off the queue, reports, and drops the record.
 * createExceptionChain links the records still in the map into one chain of causes.
 */
package com.meldelix.toybox.sound;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.meldelix.words2.BaseApplication;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ReferencedMediaPlayer extends MediaPlayer {

    static final ReferenceQueue<ReferencedMediaPlayer> referenceQueue = new ReferenceQueue<>();
    /**
     * Holding each phantom reference strongly here is what lets it be enqueued after collection;
     * the watcher thread removes the entry. Every access synchronizes on this map.
     */
    static final HashMap<PhantomReference<ReferencedMediaPlayer>, MediaPlayerLeakException> playerLeakRecords = new HashMap<>();
    private static boolean releaseThreadStarted = false;

    private boolean released = false;
    private PhantomReference<ReferencedMediaPlayer> phantomRef;
    private MediaPlayerLeakException leakRecord;

    public ReferencedMediaPlayer() {
        super();
        // Started before the first reference is registered, and only once per process, because the
        // static flag is checked under the class lock.
        startReleaseWatcher();
        phantomRef = new PhantomReference<>(this, referenceQueue);
        // Created here so its stack trace captures the constructor's caller, which every later
        // report for this player shows.
        leakRecord =  new MediaPlayerLeakException("Media Player Not Released Before Finalization!");

        synchronized (playerLeakRecords) {
            playerLeakRecords.put(phantomRef, leakRecord);
        }
    }

    /**
     * Links every leak record still in the map behind root as a chain of causes, and returns root
     * plus the last link. Example: with records A and B, root's cause is A, A's cause is B, and
     * the result is {root, B}. A null root gets a placeholder exception. HashMap iteration order
     * decides the order of the links.
     */
    public static Exception[] createExceptionChain(Exception root) {
        if (root == null) {
            root = new Exception("ROOT_EXCEPTION");
        }

        Exception head = root;
        synchronized (playerLeakRecords) {
            Iterator<Map.Entry<PhantomReference<ReferencedMediaPlayer>, MediaPlayerLeakException>> i = playerLeakRecords.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry<PhantomReference<ReferencedMediaPlayer>, MediaPlayerLeakException> entry = i.next();
                try {
                    // A record already chained by an earlier call has a cause, so initCause
                    // throws; the failure is ignored and head still moves on.
                    head.initCause(entry.getValue());
                } catch (Exception e) {
                    //Just in case initCause throws
                }
                head = entry.getValue();
            }
        }

        return new Exception[]{root, head};
    }

    //This thread waits for collected players, reports slow or missing releases
    //and then removes their leak records
    private static synchronized void startReleaseWatcher() {
        if (!releaseThreadStarted) {
            releaseThreadStarted = true;

            Thread queueThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        while (true) {
                            // Wait for the next collected player
                            Reference<?> ref = referenceQueue.remove();
                            if (ref == null) {
                                break;
                            }

                            MediaPlayerLeakException leakRecord = null;
                            synchronized (playerLeakRecords) {
                                leakRecord = playerLeakRecords.get(ref);
                            }

                            if (leakRecord != null) {
                                // A negative duration means release() never ran, and
                                // releasedInFinalize means only the finalizer ran it, so the
                                // creation-time record itself is reported as a leak.
                                if (leakRecord.releaseDurationMs < 0 || leakRecord.releasedInFinalize) {
                                    BaseApplication.getInstance().caughtException(leakRecord);
                                } else if (leakRecord.releaseDurationMs > 8000) {
                                    // Report a slow release with the stack recorded when the player was created
                                    MediaPlayerLeakException copyLeak = new MediaPlayerLeakException("Media Player took " + leakRecord.releaseDurationMs + " ms to release. Released in finalize:" + leakRecord.releasedInFinalize);
                                    copyLeak.setStackTrace(leakRecord.getStackTrace());

                                    BaseApplication.getInstance().caughtException(copyLeak);
                                }
                                // A record is removed only after being handled, so the map keeps
                                // the records of players that are still alive.
                                synchronized (playerLeakRecords) {
                                    playerLeakRecords.remove(ref);
                                }
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop, so later collections go unreported.
                        BaseApplication.getInstance().caughtException(e);
                    }
                }
            }, "TOYBOX_MEDIA_PLAYER_REF_QUEUE_THREAD");
            // Daemon, so the watcher never keeps the process alive.
            queueThread.setDaemon(true);
            queueThread.start();
        }
    }

    private synchronized boolean isReleased() {
        return released;
    }

    private synchronized void setReleased(boolean status) {
        released = true;
    }

    @Override
    public void finalize() {
        if (!isReleased()) {
            // Set before release() runs, so the watcher reports this player even though release()
            // records a duration.
            leakRecord.releasedInFinalize = true;
            release();
        }
        super.finalize();
    }

    @Override
    public void release() {
        // Wall-clock time around the release; a value above 8000 ms makes the watcher report a
        // slow release.
        long startTime = System.currentTimeMillis();
        super.release();
        leakRecord.releaseDurationMs = System.currentTimeMillis() - startTime;
        setReleased(true);
    }

    public static ReferencedMediaPlayer create(int resId) {
        try {
            AssetFileDescriptor afd = BaseApplication.getInstance().getResources().openRawResourceFd(resId);
            if (afd == null) {
                return null;
            }

            // The player is built only after the descriptor has opened, and the descriptor is
            // closed once the data source is set, before prepare().
            ReferencedMediaPlayer mp = new ReferencedMediaPlayer();
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mp.prepare();
            return mp;
        } catch (Exception ex) {
            // Any failure, from opening the resource through prepare(), is reported and becomes a
            // null return, so callers must check for null.
            BaseApplication.getInstance().caughtException(ex);
            return null;
        }
    }

    /**
     * Made when a player is created, so its stack trace shows where; reported when the player is
     * collected without release or took long to release. releaseDurationMs stays -1 until
     * release() has run.
     */
    static class MediaPlayerLeakException extends Exception {
        /**
         * Volatile because release() and finalize() write these fields on threads other than the
         * watcher that reads them.
         */
        volatile long releaseDurationMs = -1;
        volatile boolean releasedInFinalize = false;

        MediaPlayerLeakException(String message) {
            super(message);
        }
    }
}
