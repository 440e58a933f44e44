package com.meldelix.sdk.mobileads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meldelix.sdk.economy.core.MeldelixError;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Runs on the given looper; pause, resume, upload and shutdown are queued messages, so all state
 * changes happen on that one thread. At most one upload is in flight; a request during an upload
 * only marks PENDING.
 */
class AdEventUploader extends Handler {
    public static final String BUNDLE_KEY_FORCED = "bundleForcedKey";
	
	enum State {
		IDLE,
		UPLOADING,
		PENDING
	};

	private static final int MSG_SHUTDOWN = 4;
	private static final int MSG_UPLOAD_EVENTS = 1;
	private static final int MSG_PAUSE = 2;
	private static final int MSG_RESUME = 3;
	
	private static final String LOG_TAG = AdEventUploader.class.getSimpleName();
	
    private AdLocalStorage mStore;
    private AdRemoteService mRemoteService;
    private boolean mDead;
    private boolean mPaused;
    private boolean mPendingUpload;
    private State mState;
    private AdConfiguration mConfig;
    
    /**
     * Only HTTP and INTERNAL failures are retried; any other domain deletes the batch as
     * unrecoverable.
     */
    private static boolean isRetryErrorDomain(MeldelixError.Domain errorDomain) {
    	return errorDomain == MeldelixError.Domain.HTTP || 
    	       errorDomain == MeldelixError.Domain.INTERNAL;
	}
	    
    AdEventUploader(AdRemoteService remoteService, AdLocalStorage store,
    				AdConfiguration config, Looper looper) {
    	super(looper);
    	
        mRemoteService = remoteService;
        mStore = store;
        mDead = false;
		mConfig = config;
        setState(State.IDLE);
    }

    void pause() {
        sendMessage(obtainMessage(MSG_PAUSE));
    }

    void resume() {
    	sendMessage(obtainMessage(MSG_RESUME));
    }

	/**
	 * A forced upload ignores the paused flag. Queued uploads are removed first, so only this
	 * forced message runs.
	 */
	void sendEventsImmediately() {
		// Set the bundle for the data
		Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY_FORCED, true);
            
        // Attach the bundle of data to the message
		Message msg = obtainMessage(MSG_UPLOAD_EVENTS);
		msg.setData(bundle);
    
		// Get rid of any queued up upload messages, because we're
		// going to force an update
		removeMessages(MSG_UPLOAD_EVENTS);
		sendMessage(msg);
	}

    /**
     * mDead is set at once, so any message still queued is ignored by handleMessage.
     */
    void shutdown() {
    	removeMessages(MSG_UPLOAD_EVENTS);
        mDead = true;
        sendMessage(obtainMessage(MSG_SHUTDOWN));
    }
	
    @Override
    public void handleMessage(Message msg) {
    	// Once shutdown is queued or done, every message is dropped, including callbacks posted by
    	// earlier uploads.
    	if (mDead || msg == null || hasMessages(MSG_SHUTDOWN)) {
    		return;
    	}
    	    		
    	boolean forced = false;
    	Bundle bundle = msg.getData();
    	if (bundle != null) {
    		forced = bundle.getBoolean(BUNDLE_KEY_FORCED);
    	}
    	
    	// Duplicate queued messages of the same kind collapse into this one.
    	removeMessages(msg.what);
		    	    	
		switch (msg.what) {
			case MSG_PAUSE:
				mPaused = true;
				break;
			case MSG_RESUME:
				mPaused = false;
				if (mPendingUpload) {
					mPendingUpload = false;
					
					removeMessages(MSG_UPLOAD_EVENTS);
					sendMessage(obtainMessage(MSG_UPLOAD_EVENTS));
				}
				break;
    	    case MSG_UPLOAD_EVENTS:
				// While paused, a normal upload is remembered and replayed on resume, not run.
				if (mPaused && !forced) {
					mPendingUpload = true;
				} else {    			
					// If we're currently uploading, then we should set a flag
					// so that we can immediately upload when this current set
					// is done.
					if (mState == State.UPLOADING) {
						setState(State.PENDING);
					} else {
						setState(State.UPLOADING);
						uploadEvents();									
					}
				}
				
    	    	break;
    	}
    }
        
    /**
     * Events are marked pending before sending so a later getNonPendingEvents call can't pick them
     * up a second time. A synchronous exception from reportEvents takes the same path as a
     * retryable failure.
     */
    private void uploadEvents() {
		// Grab a segment of local data to send to the remote server
        List<AdEvent> events = mStore.getNonPendingEvents();
        
        if (events != null && events.size() > 0) {
            AdLog.d(LOG_TAG, String.format("Found %d events to send", events.size()));
            mStore.setEventsPending(events);
            // Report our local data to the remote server.
            try {
                mRemoteService.reportEvents(events, new ReportEventsListener() {
                    public void onReportedEvents(List<AdEvent> events) {
                        handleUploadEventsSuccess(events);
                    }
                    
                    public void onFailedToReportEvents(List<AdEvent> events, MeldelixError error) {
                        AdLog.e(LOG_TAG, "report fail! (" + error.getCode() + "): " + error.getMessage());
                		handleUploadEventsFailure(events, error);
                    }
                }); 
            } catch (Exception e) {
                AdLog.e(LOG_TAG, "Failed to report " + events.size() + " events to remote service", e);
                handleUploadEventsFailure(events, new MeldelixError(MeldelixError.Domain.INTERNAL, 0, e.getLocalizedMessage()));
            } 
        } else {
            AdLog.d(LOG_TAG, "No events to send right now");
		    // An empty or null batch counts as success, so the regular retry-interval poll is
		    // still scheduled.
		    handleUploadEventsSuccess(events);
        }        
    }
	    
	/**
	 * Posted back to the handler so store and state updates run on the looper thread whatever
	 * thread the listener calls from.
	 */
	private void handleUploadEventsSuccess(final List<AdEvent> events) {
		post(new Runnable() {
			public void run() {
				// Delete the data sent
				if (events != null && events.size() > 0) {
					mStore.deleteEvents(events);
				}
				
				// If the state of the events uploader changed during a
				// pending event send, then trigger another event upload.
				if (getState() == State.PENDING) {
					sendEventsImmediately();
				} else {
					// Set the state once we're done uploading so we know
					// that we can resume once its been triggered again.
					setState(State.IDLE);
							
					// Schedule the next report to occur after the specified interval time
					if (!sendMessageDelayed(obtainMessage(MSG_UPLOAD_EVENTS), mConfig.getEventRetryInterval() * 1000)) {
						AdLog.e(LOG_TAG, "Could not schedule next upload after a success");
					}
				}
			}
		});
	}
	
	/**
	 * Runs on the looper thread. The list passed in is changed: expired events are removed from
	 * it.
	 */
	private void handleUploadEventsFailure(final List<AdEvent> events, final MeldelixError error) {
		post(new Runnable() {
			public void run() {
				List<AdEvent> expiredEvents = new ArrayList<AdEvent>();
				
				if (isRetryErrorDomain(error.getDomain())) {
					// Increment the attempt count of each event, and drop the
					// events whose attempt count reached the retry limit.
					ListIterator<AdEvent> iter = events.listIterator(events.size());
			    	while (iter.hasPrevious() ) {
			    		AdEvent event = iter.previous();
			    		event.incrementAttemptCount();
			    		if (event.getAttemptCount() >= mConfig.getEventRetryLimit()) {
			    			expiredEvents.add(event);
			    			iter.remove();
			    		}
			    	}
			    	
			    	// Update the set of events in our local storage
			    	// so the failure data can be preserved
			    	mStore.updateEventAttemptCount(events);
			    	
			    	// Remove any events that were genuinely dropped
			    	mStore.deleteEvents(expiredEvents);
			    		
					// Indicate that the requested events have been processed
					mStore.resetEvents(events);
				} else {
					// Delete the data sent since we were told it was
					// bad data that can't be recovered.
					mStore.deleteEvents(events);
				}
					
				// If the state of the events uploader changed during a
				// pending event send, then trigger another event upload.
				if (getState() == State.PENDING) {
					sendEventsImmediately();
				} else {
					// Set the state once we're done uploading so we know
					// that we can resume once its been triggered again.
					setState(State.IDLE);
							
					// Schedule the next report to occur after the specified interval time
					if (!sendMessageDelayed(obtainMessage(MSG_UPLOAD_EVENTS), mConfig.getEventRetryInterval() * 1000)) {
						AdLog.e(LOG_TAG, "Could not schedule next upload after a failure");
					}
				}
			}
		});
	}
	
	@SuppressWarnings("unused")
	private String getMessageWhatString(int what) {
		String ret = null;
		
		switch (what) {
			case MSG_SHUTDOWN:
				ret = "SHUTDOWN";
				break;
				
			case MSG_UPLOAD_EVENTS:
				ret = "UPLOAD_EVENTS";
				break;
				
			case MSG_PAUSE:
				ret = "PAUSE";
				break;
				
			case MSG_RESUME:
				ret = "RESUME";
				break;
				
			default:
				ret = "UNKNOWN";
				break;
		}
		
		return ret;
	}

	private State getState() {
		return mState;
	}
	
	private void setState(State state) {
		mState = state;
	}
}
