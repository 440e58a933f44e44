/*
 * Adds leak tracking to MediaPlayer: at construction each instance builds an exception that
 * captures its creation stack trace and files it under a phantom reference in a shared map.
 * release() stores how long the native release took in that exception, and finalize releases any
 * instance still unreleased and flags it. A single daemon thread takes references off the queue
 * once their players are unreachable and, from the stored timing and flag, reports through
 * BaseApplication.caughtException. create(int) builds and prepares a player from a raw resource.
 */
package com.meldelix.words2.base.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.meldelix.words2.BaseApplication;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

// MediaPlayer that reports instances which are collected without release() or whose release() is slow.
public class ReferencedMediaPlayer extends MediaPlayer {

        /**
         * One queue serves all instances; the release thread blocks on it.
         */
        private static final ReferenceQueue<ReferencedMediaPlayer> releaseQueue;
        /**
         * Keyed by each instance's phantom reference. This map keeps the reference itself
         * reachable so the collector can enqueue it, and because references use identity equality,
         * the dequeued object finds its own entry. All access synchronizes on the map.
         */
        private static final HashMap<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException> pendingReleases;
        static {
                releaseQueue = new ReferenceQueue<ReferencedMediaPlayer>();
                pendingReleases = new HashMap<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException>();
        }

        // Chains the pending not-released exceptions as causes onto the root; returns the root and the last link.
        public static Exception[] createExceptionChain(Exception root) {
                // A null root is replaced by a placeholder so the chain always has a head.
                if(root == null) {
                        root = new Exception("ROOT_EXCEPTION");
                }
                Exception e = root;
                synchronized(pendingReleases) {
                        // Example: pending traces A and B give root caused by A and A caused by B,
                        // with a result of {root, B}; an empty map gives {root, root}. Link order
                        // follows HashMap iteration and is not fixed.
                        for(Map.Entry<PhantomReference<ReferencedMediaPlayer>, MediaPlayerNotReleasedException> entry : pendingReleases.entrySet()) {
                                try {
                                        // initCause throws once a cause is already set, as on a
                                        // repeat call over the same traces; the throw is ignored
                                        // and e still advances, so the walk reaches every entry.
                                        e.initCause(entry.getValue());
                                } catch(Exception ex) {

                                }
                                e = entry.getValue();
                        }
                }
                return new Exception[]{root, e};
        }

        static private boolean threadStarted = false;
        static private synchronized void startReleaseThread(){
                // The flag is checked under the class lock, so only the first constructed player
                // starts the thread.
                if(!threadStarted){
                        threadStarted = true;
                        Thread thread = new Thread(new Runnable(){

                                @Override
                                public void run() {
                                        try{
                                                while(true){
                                                        // Blocks until a player becomes phantom reachable,
                                                        // which in Java comes after finalization, so
                                                        // finalize has already released and flagged it if
                                                        // needed.
                                                        Reference<? extends ReferencedMediaPlayer> ref = releaseQueue.remove();
                                                        if(ref == null){
                                                                return;
                                                        }
                                                        MediaPlayerNotReleasedException e;
                                                        synchronized(pendingReleases){
                                                                // The lock is held only for the lookup; reporting
                                                                // happens outside it.
                                                                e = pendingReleases.get(ref);
                                                        }
                                                        if(e != null){
                                                                // A negative time means release() never ran, and a
                                                                // release from finalize means the caller never called
                                                                // it, so the creation trace is reported as is. Over
                                                                // 8000 ms, a new exception carries the duration and
                                                                // the creation stack trace.
                                                                if(e.mTimeToRelease < 0 || e.mReleasedInFinalize){
                                                                        BaseApplication.getInstance().caughtException(e);
                                                                }else if(e.mTimeToRelease > 8000){
                                                                        // Example: a release that took 9500 ms is reported
                                                                        // as taking 9500 ms with the creation stack trace;
                                                                        // exactly 8000 ms is not reported.
                                                                        MediaPlayerNotReleasedException mediaPlayerException = new MediaPlayerNotReleasedException("Media Player took "+e.mTimeToRelease+" ms to release. Released in finalize:"+e.mReleasedInFinalize);
                                                                        mediaPlayerException.setStackTrace(e.getStackTrace());
                                                                        BaseApplication.getInstance().caughtException(mediaPlayerException);
                                                                }
                                                                synchronized(pendingReleases){
                                                                        // The entry is dropped in every case, including a
                                                                        // quick release that produced no report.
                                                                        pendingReleases.remove(ref);
                                                                }
                                                        }
                                                }
                                        }catch (InterruptedException ex){
                                                // An interrupt ends the loop, and threadStarted
                                                // stays true, so no new thread replaces this one.
                                                BaseApplication.getInstance().caughtException(ex);
                                        }
                                }

                        }, "TOYBOX_MEDIA_PLAYER_REF_QUEUE_THREAD");
                        // Daemon, so the endless loop does not keep the process alive.
                        thread.setDaemon(true);
                        thread.start();
                }
        }

        private PhantomReference<ReferencedMediaPlayer>  phantomReference;

        private boolean released = false;
        private synchronized boolean isReleased(){return released;}
        private synchronized void setReleased(boolean r){released = true;}

        static class MediaPlayerNotReleasedException extends Exception {
                private static final long serialVersionUID = 1L;
                long mTimeToRelease = -1;
                boolean mReleasedInFinalize = false;

                public MediaPlayerNotReleasedException(String detailMessage) {
                        super(detailMessage);
                }
        }
        /**
         * Built in the constructor, so its stack trace points at the code that created this
         * player.
         */
        private MediaPlayerNotReleasedException releaseTrace;

        public ReferencedMediaPlayer() {
                super();
                startReleaseThread();
                // The thread is already running before this first reference can be enqueued.
                phantomReference = new PhantomReference<ReferencedMediaPlayer>(this, releaseQueue);
                releaseTrace = new MediaPlayerNotReleasedException("Media Player Not Released Before Finalization!");
                synchronized(pendingReleases){
                        pendingReleases.put(phantomReference, releaseTrace);
                }
        }

        @Override
        public void finalize(){
                // Skipped when the caller already released, so the player is not released a second
                // time here.
                if(!isReleased()){
                        // record that the release happened in finalize
                        releaseTrace.mReleasedInFinalize = true;

                        // release here -- this also measures how long release takes
                        release();
                }
                // call super
                super.finalize();
}

        @Override
        public void release(){
                // Times only super.release(). The result replaces the trace's -1, so any release
                // outside finalize, even one taking 0 ms, suppresses the not-released report.
                long timeToRelease = System.currentTimeMillis();
                super.release();
                timeToRelease = System.currentTimeMillis() - timeToRelease;
                releaseTrace.mTimeToRelease = timeToRelease;
                setReleased(true);
        }

        public static ReferencedMediaPlayer create(int resId){
                try {
                        BaseApplication mainActivity = BaseApplication.getInstance();
                        AssetFileDescriptor afd = mainActivity.getResources().openRawResourceFd(resId);
                        // A resource that yields no descriptor returns null without a report.
                        if(afd == null) return null;

                        ReferencedMediaPlayer mp = new ReferencedMediaPlayer();

                        // Offset and length limit the data source to this resource's span within
                        // the descriptor.
                        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                                afd.getLength());

                        afd.close();
                        mp.prepare();
                        return mp;
                }
                catch (Exception ignored) {
                        // Any failure, including one in prepare(), is reported, and create returns
                        // null.
                        BaseApplication.getInstance().caughtException(ignored);
                }

                return null;
        }
}
