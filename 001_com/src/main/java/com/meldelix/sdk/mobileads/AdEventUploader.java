package com.meldelix.sdk.mobileads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The async processor responsible for uploading events stored in {@link AdLocalStorage} to the
 * current {@link AdRemoteService} implementation. The event upload process runs on the
 * {@link Looper} passed to the constructor. This class extends {@link Handler},
 * and is designed to be used to handle messages to manage its given tasks.
 * <p/>
 * This class also includes several public methods that can be used to force a pause, resume,
 * immediate event upload, or shutdown.
 */
public class AdEventUploader extends Handler {

    /**
     * A BOOLEAN bundle property used to determine if we're forcing the event upload.
     */
    public static final String BUNDLE_KEY_FORCED = "bundleForcedKey";
    /**
     * Message "what" codes; each handled message first drops every other queued message with the
     * same code, so duplicates collapse into one.
     */
    private static final String LOG_TAG = AdEventUploader.class.getSimpleName();
    private static final int MSG_SHUTDOWN = 4;
    private static final int MSG_UPLOAD_EVENTS = 1;
    private static final int MSG_PAUSE = 2;
    private static final int MSG_RESUME = 3;
    /**
     * mDead, mPaused, mPendingUpload and mState are read and written only from code that runs on
     * this handler's looper, except mDead, which shutdown() sets from the caller's thread.
     */
    private AdLocalStorage mStore;
    private AdRemoteService mRemoteService;
    private AdConfiguration mConfig;
    private boolean mDead;
    private boolean mPaused;
    private boolean mPendingUpload;
    private State mState;

    /**
     * Initializes an instance of AdEventUploader.
     */
    public AdEventUploader(AdRemoteService remoteService, AdLocalStorage store, AdConfiguration config, Looper looper) {
        // All handleMessage and posted callbacks run on this looper's thread, not the caller's.
        super(looper);

        mRemoteService = remoteService;
        mStore = store;
        mDead = false;
        mConfig = config;
        // Nothing is scheduled here; the first upload happens only when some caller sends an
        // upload message or calls sendEventsImmediately().
        setState(State.IDLE);
    }

    /**
     * Return the current state of the event uploader (IDLE, UPLOADING, or PENDING).
     */
    private State getState() {
        return mState;
    }

    /**
     * Handles any callback or reporting errors when an event upload has been completed.
     *
     * @param isRetryError    does the error need to be retried
     * @param failureEvents   the events that failed to upload.
     * @param errorLongForm   the long form error string
     */
    private void handleUploadEventsFailure(final List<AdEvent> failureEvents, final boolean isRetryError, final String errorLongForm) {
        post(new Runnable() {
            @Override
            public void run() {
                // Posted to this handler so store updates and state changes happen on the looper
                // thread, whatever thread the remote service calls back on.
                ArrayList<AdEvent> eventsAtMaxRetryCount = new ArrayList<>();
                if (isRetryError) {
                    // Walks from the end so iterator.remove() drops events that hit the limit from
                    // failureEvents, leaving only events to retry. With a limit of 3, an event
                    // that had 2 attempts reaches 3 here and is deleted.
                    ListIterator<AdEvent> iterator = failureEvents.listIterator(failureEvents.size());
                    while (iterator.hasPrevious()) {
                        AdEvent adEvent = iterator.previous();
                        adEvent.incrementAttemptCount();
                        if (adEvent.getAttemptCount() >= mConfig.getEventRetryLimit()) {
                            eventsAtMaxRetryCount.add(adEvent);
                            iterator.remove();
                        }
                    }
                    // Only the events still under the limit get their new attempt count written,
                    // because the capped ones were removed above.
                    mStore.updateEventAttemptCount(failureEvents);
                    if (AdLog.isEnabled() && eventsAtMaxRetryCount.size() > 0) {
                        AdLog.v(
                            LOG_TAG,
                            new StringBuilder().append("Retry limit reached for ").append(eventsAtMaxRetryCount.size()).append(" event(s), will delete").toString()
                        );
                    }
                    mStore.deleteEvents(eventsAtMaxRetryCount);
                    // Events under the limit go back to the store for a later upload.
                    mStore.resetEvents(failureEvents);
                } else {
                    // A failure that is not to be retried drops the events for good.
                    mStore.deleteEvents(failureEvents);
                }
                // PENDING means another upload was requested while this one ran, so it is started
                // now as a forced upload instead of waiting for the interval.
                if (getState() == State.PENDING) {
                    sendEventsImmediately();
                } else {
                    setState(State.IDLE);

                    // The retry interval is configured in seconds; for example 30 becomes a 30000
                    // ms delay.
                    boolean sentUploadMessage = sendMessageDelayed(
                        obtainMessage(MSG_UPLOAD_EVENTS),
                        mConfig.getEventRetryInterval() * 1000L
                    );

                    if (!sentUploadMessage) {
                        AdLog.e(LOG_TAG, "Could not schedule next upload after a failure");
                    }
                }
            }
        });
    }

    /**
     * Handles any reporting of events on a successful upload and cleanup of the processed events.
     *
     * @param sentEvents the fully sent set of events to upload to the server.
     */
    private void handleUploadEventsSuccess(final List<AdEvent> sentEvents) {
        post(new Runnable() {
            @Override
            public void run() {
                // An empty or null list reaches here from the "nothing to send" path; deleting is
                // skipped and the next upload is still scheduled.
                if (sentEvents != null && sentEvents.size() > 0) {
                    mStore.deleteEvents(sentEvents);
                }
                // Same PENDING handling as on failure: a queued request runs right away, otherwise
                // the uploader goes idle and polls again after the interval.
                if (getState() == State.PENDING) {
                    sendEventsImmediately();
                } else {
                    setState(State.IDLE);

                    boolean sentUploadMessage = sendMessageDelayed(
                            obtainMessage(MSG_UPLOAD_EVENTS),
                            mConfig.getEventRetryInterval() * 1000L
                    );
                    if (!sentUploadMessage) {
                        AdLog.e(LOG_TAG, "Could not schedule next upload after a success");
                    }
                }
            }
        });
    }

    /**
     * Sets the current state of the event uploader.
     *
     * @param state the new state to set it to (IDLE, UPLOADING, PENDING)
     */
    private void setState(State state) {
        mState = state;
    }

    /**
     * Actually performs the upload operation by getting events from the local store.
     */
    private void uploadEvents() {
        // Only events not already marked pending are taken, so events in flight are not sent
        // twice.
        List<AdEvent> eventList = mStore.getNonPendingEvents();
        if (eventList != null && eventList.size() > 0) {
            AdLog.d(LOG_TAG, String.format("Found %d events to send", eventList.size()));
            // Marks the batch before the network call, so an upload that starts before this one
            // finishes picks up other events only.
            mStore.setEventsPending(eventList);
            try {
                mRemoteService.reportEvents(eventList, new ReportEventsListener() {
                    @Override
                    public void onFailedToReportEvents(List<AdEvent> events, boolean retry, String errors) {
                        AdLog.e(LOG_TAG, "report fail! "+ errors);
                        handleUploadEventsFailure(events, retry, errors);
                    }

                    @Override
                    public void onReportedEvents(List<AdEvent> sentEvents) {
                        if (AdLog.isEnabled()) {
                            AdLog.d(LOG_TAG, String.format("Reported %d events successfully", sentEvents.size()));
                        }
                        handleUploadEventsSuccess(sentEvents);
                    }
                });
            } catch (Exception exception) {
                AdLog.e(LOG_TAG, new StringBuilder().append("Failed to report ").append(eventList.size()).append(" events to remote service").toString(), exception);
                // A synchronous throw is treated as a retryable failure of the whole batch, so
                // attempt counts still go up and events are not lost.
                handleUploadEventsFailure(eventList, true, exception.getLocalizedMessage());
            }
        } else {
            AdLog.d(LOG_TAG, "No events to send right now");
            // Passes the empty or null list through the success path so the state returns to IDLE
            // and the next periodic upload is scheduled.
            handleUploadEventsSuccess(eventList);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Once shutdown is requested nothing more is handled, including messages already in the
        // queue.
        if (mDead || message == null || hasMessages(MSG_SHUTDOWN)) {
            if (AdLog.isEnabled()) {
                AdLog.d(LOG_TAG, "Message not handled because it's null or shutting down");
            }
            return;
        }
        Bundle bundle = message.getData();
        // Only sendEventsImmediately() sets this flag; it lets an upload run even while paused.
        boolean forced = (bundle != null) ? bundle.getBoolean(BUNDLE_KEY_FORCED) : false;
        if (AdLog.isEnabled()) {
            AdLog.v(LOG_TAG, new StringBuilder().append("Handling message ").append(getMessageWhatString(message.what)).toString());
        }
        // Removing this code's other queued messages means a delayed periodic upload and a forced
        // one do not both run.
        removeMessages(message.what);
        switch (message.what) {
            case MSG_UPLOAD_EVENTS:
                if (!mPaused || forced) {
                    // While a batch is in flight, a new request is only recorded as PENDING; the
                    // completion callbacks then start it.
                    if (mState == State.UPLOADING) {
                        setState(State.PENDING);
                    } else {
                        setState(State.UPLOADING);
                        uploadEvents();
                    }
                    return;
                }
                // A paused upload is remembered so that resume triggers one upload at once.
                mPendingUpload = true;
                if (AdLog.isEnabled()) {
                    AdLog.i(LOG_TAG, "Message not handled because the service is paused");
                }
                return;
            case MSG_PAUSE:
                mPaused = true;
                return;
            case MSG_RESUME:
                mPaused = false;
                if (mPendingUpload) {
                    mPendingUpload = false;
                    // Clears any delayed periodic upload so the resume upload replaces it instead
                    // of adding a second one.
                    removeMessages(MSG_UPLOAD_EVENTS);

                    sendMessage(obtainMessage(MSG_UPLOAD_EVENTS));
                    if (AdLog.isEnabled()) {
                        AdLog.i(LOG_TAG, "resuming uploading of events, service is resumed.");
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Pauses the scheduling of any events until the manager is
     * resumed. No events will be uploaded during this time.
     */
    public void pause() {
        sendMessage(obtainMessage(MSG_PAUSE));
    }

    /**
     * Resumes the event uploading manager if it is currently paused.
     */
    public void resume() {
        sendMessage(obtainMessage(MSG_RESUME));
    }

    /**
     * Sends all current pending events in local storage to the server immediately.
     */
    public void sendEventsImmediately() {
        // Any delayed upload is replaced by this forced one, so the regular interval starts again
        // after it completes.
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY_FORCED, true);
        Message message = obtainMessage(MSG_UPLOAD_EVENTS);
        message.setData(bundle);
        removeMessages(MSG_UPLOAD_EVENTS);
        sendMessage(message);
    }

    /**
     * Signals to the event uploader manager to start gracefully shutting down.
     */
    public void shutdown() {
        // mDead is set before the shutdown message goes out, so messages already queued are
        // dropped even before it is handled.
        removeMessages(MSG_UPLOAD_EVENTS);
        mDead = true;
        sendMessage(obtainMessage(MSG_SHUTDOWN));
    }

    /**
     * Used only to make log output readable.
     */
    private String getMessageWhatString(int messageWhat) {
        switch (messageWhat) {
            case MSG_SHUTDOWN:
                return "SHUTDOWN";
            case MSG_UPLOAD_EVENTS:
                return "UPLOAD_EVENTS";
            case MSG_PAUSE:
                return "PAUSE";
            case MSG_RESUME:
                return "RESUME";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * The defined set of states the event uploader can be in.
     */
    public enum State {

        /**
         * The event uploader is currently idle and has no events pending upload.
         */
        IDLE,

        /**
         * The event uploader is actively uploading events.
         */
        UPLOADING,

        /**
         * The event uploader is currently uploading but has another call pending to do the upload immediately.
         */
        PENDING
    }
}
