package org.cocos2dx.lib;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * MediaPlayer that tracks whether and how quickly each instance is released, reporting leaks
 * through a daemon thread watching phantom references.
 */
@TargetApi(3)
public class Cocos2dxMediaPlayer extends MediaPlayer{

	/*
	 * A class to allow proper MediaPlayer resource release tracking and provide
	 * a measure of the time the release call took. 
	 * */
	static class MediaPlayerNotReleasedException extends Exception
	{
		private static final long serialVersionUID = 1L;
		
		// This will be initiated to -1 and only set when release is properly called
		long mTimeToRelease = -1; 
		
		public MediaPlayerNotReleasedException(String string) {
			super(string);
		}
	}
	
	private static final String LOG_TAG = "Cocos2dxMediaPlayer";
	private MediaPlayerNotReleasedException mException;
	
	// Enqueued once this player becomes unreachable, so the watcher thread can check
	// whether release was invoked before finalization.
	private PhantomReference<Cocos2dxMediaPlayer> mRef;
	private boolean mReleased = false;
	private static boolean sInited = false;
	private static final long MAX_TIME_TO_RELEASE = 8000; // 8 seconds
	final static ReferenceQueue<Cocos2dxMediaPlayer> MEDIA_PLAYER_REF_QUEUE = new ReferenceQueue<Cocos2dxMediaPlayer>();
	final static HashMap<PhantomReference<Cocos2dxMediaPlayer>, MediaPlayerNotReleasedException> MEDIA_PLAYER_REF_MAP = new HashMap<PhantomReference<Cocos2dxMediaPlayer>, MediaPlayerNotReleasedException>();
	
	public Cocos2dxMediaPlayer() {
		super();		
		// Starts the shared watcher once, before this player's first reference is registered.
		waitForRelease();
		mRef = new PhantomReference<Cocos2dxMediaPlayer>(this, MEDIA_PLAYER_REF_QUEUE);
		mException = new MediaPlayerNotReleasedException("Media Player Not Released Before Finalization!");
		// The map is shared with the watcher thread, so every access is synchronized on it.
		synchronized(MEDIA_PLAYER_REF_MAP){
			MEDIA_PLAYER_REF_MAP.put(mRef,mException);
		}
	}
	
	/**
	 * Create a chain of exceptions
	 * 	@param recentException : this could be null, in which case a new root exception is used.
	 *							The exceptions of all the currently tracked players are chained behind it.
	 */
	public static Exception[] createExceptionChain(Exception recentException){
		
		// Links each tracked player's exception as the cause of the previous one; returns the head
		// and the last link. With none tracked, both entries are the same exception.
		if (recentException == null){
			recentException = new MediaPlayerNotReleasedException("ROOT_EXCEPTION");
		}
		
		Exception curException = recentException;
		
		synchronized (MEDIA_PLAYER_REF_MAP){
			Iterator<Map.Entry<PhantomReference<Cocos2dxMediaPlayer>, MediaPlayerNotReleasedException>> iterator = MEDIA_PLAYER_REF_MAP.entrySet().iterator();
			
			while (iterator.hasNext()){
				Map.Entry<PhantomReference<Cocos2dxMediaPlayer>, MediaPlayerNotReleasedException> entry = iterator.next();
				
				try {
					// An exception already chained from an earlier call keeps its cause, so
					// repeated calls may leave the chain short.
					curException.initCause(entry.getValue());
				} catch (Exception e) {
					// initCause fails if a cause was already set; ignored.
				}
				
				curException = entry.getValue();
			}
		}
		
		return new Exception[]{recentException, curException};
	}
	
	/**
	 * Synchronized so concurrent constructors start only one watcher thread.
	 */
	private static synchronized void waitForRelease(){
		if (!sInited){
			sInited = true;
			
			Thread t = new Thread (new Runnable() {
				@Override
				public void run() {	
					Thread.currentThread().setName("COCOS_2D_X_MEDIA_PLAYER_REF_QUEUE");
					
					try {
						while (true){
							// Blocks until a player is reclaimed; the loop only ends on
							// interruption.
							Reference<? extends Cocos2dxMediaPlayer> ref = MEDIA_PLAYER_REF_QUEUE.remove();
							
							if (ref == null)
								return;
							
							MediaPlayerNotReleasedException e = null;
							synchronized (MEDIA_PLAYER_REF_MAP) {
								e = MEDIA_PLAYER_REF_MAP.get(ref);
							}

							if (e != null){								
								// Reports a player never released, or one whose release took over
								// MAX_TIME_TO_RELEASE, such as 9000 ms against 8000.
								if (e.mTimeToRelease < 0){
									// If the time to release the player is set to -1 it means that it was never 
									// properly released!
									Cocos2dxHelper.caughtException(e);
								}
								else if (e.mTimeToRelease > MAX_TIME_TO_RELEASE){
									MediaPlayerNotReleasedException slowRelease = new MediaPlayerNotReleasedException("Media Player took " + e.mTimeToRelease + " time to release");
									// Reuses the construction stack trace so the report points at
									// where the player was created.
									slowRelease.setStackTrace(e.getStackTrace());
									Cocos2dxHelper.caughtException(slowRelease);
								}
								
								synchronized (MEDIA_PLAYER_REF_MAP) {
									// Removing the entry stops the map from growing with reclaimed
									// players.
									MEDIA_PLAYER_REF_MAP.remove(ref);
								}
							}
						}
					} catch (InterruptedException e) {
						Cocos2dxHelper.caughtException(e);
					}
				}
			});
			
			// Set this Daemon
			t.setDaemon(true);
			
			// Start this guy!
			t.start();
		}
	}
	
	/*
	 * Return whether the action media player was already released.
	 * (Easily expose the status whether a media player was released or not).
	 * */
	public synchronized boolean isReleased()
	{
		return this.mReleased;
	}

	private synchronized void setReleased(boolean isReleased)
	{
		this.mReleased = isReleased;
	}

	/**
	 * Releases the player if it was not already released, then calls
	 * finalize on its superclass.
	 */
	@Override
	public void finalize() {
			
			// The flag stops release from running twice when callers already released the player.
			if (!this.isReleased()){
				super.release();			
			}
					
			super.finalize();
	}

	/**
	 * An overriden method from {@link MediaPlayer#release()} to add timing functionality 
	 * to track how long the call to {@link MediaPlayer#release()} takes.
	 */
	@Override
	public void release() {
		long startRelease = System.currentTimeMillis();
		super.release();
		// Elapsed wall time in milliseconds, read later by the watcher thread.
		this.mException.mTimeToRelease = System.currentTimeMillis() - startRelease; // Reflect the time to release in the data member
		this.setReleased(true);
	}
	
	/**
	 * @see {@link MediaPlayer#create(Context, int)}
	 */
	public static Cocos2dxMediaPlayer create(Context context, int resid) {
		 try {
			 AssetFileDescriptor afd = context.getResources().openRawResourceFd(resid);
			 // A null result returns no player.
			 if (afd == null) return null;

			 Cocos2dxMediaPlayer mp = new Cocos2dxMediaPlayer();
			 mp.setDataSource(
					 afd.getFileDescriptor(),
					 afd.getStartOffset(),
					 afd.getLength());
			 // The descriptor is closed once the data source is set and before prepare.
			 afd.close();
			 mp.prepare();
			 return mp;
		 } catch (Exception e) {
			 // Any failure is reported and null returned, so callers must check for null.
			 Cocos2dxHelper.caughtException(e);
			 // fall through
		 }
		 return null;
	}



}
