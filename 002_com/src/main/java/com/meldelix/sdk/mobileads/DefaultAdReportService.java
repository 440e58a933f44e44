/*
 * Turns ad lifecycle callbacks into named analytics events and queues them for upload. Each report
 * method builds an AdEvent under one of the names in EventNames and sets its own fields under
 * EventKeys. It then fills any remaining gaps from an AdModel or SelectAdsResult through two merge
 * helpers that never overwrite a key already present. reportEvent stores the event in the local
 * storage shared with the AdEventUploader, but only while the configuration allows reporting;
 * impressions and unfulfilled requests also force an immediate send. start must run before flush,
 * pause or resume, because it creates the uploader those calls use, and destroy drops that
 * uploader again. Impressions also fire plain HTTP GET requests at the ad's tracking URLs on a
 * background task pool.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.meldelix.sdk.TaskPoolHelper;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no event data of its own: every event goes straight into mLocalStorage, so an instance is
 * a formatter plus the lifecycle of one uploader.
 */
class DefaultAdReportService implements AdReportService {
    private final static String LOG_TAG = DefaultAdReportService.class.getSimpleName();

    /**
     * Wire names of the events. Each report method picks a fixed one, except reportQuartile, which
     * picks among START through COMPLETE by quartile index.
     */
    private interface EventNames {
        final static String INITIALIZED = "initialized";
        final static String MOBILE_SESSION_START = "mobileSessionStart";
        final static String IMPRESSION = "impression";
        final static String UNFULFILLED = "unfulfilled";
        final static String CLICK = "click";
        final static String SELECT_ADS_STARTED = "selectAdsStarted";
        final static String SELECT_ADS_COMPLETED = "selectAdsCompleted";
        final static String SELECT_ADS_FAILED = "selectAdsFailed";
        final static String LOAD_AD = "loadAd";
        final static String FAILED_LOAD_AD = "failedLoadAd";
        final static String LOADED_AD = "loadedAd";
        final static String DISCARDED_AD = "discardedAd";
        final static String ATTEMPT_AD = "attemptAd";
        final static String SKIPPED_AD = "skippedAd";
        final static String FAILED_AD = "failedAd";
        final static String DISPLAYED_AD = "displayedAd";
        final static String DISMISSED_AD = "dismissedAd";
        final static String LOAD_3P_AD = "load3pAd";
        final static String FAILED_LOAD_3P_AD = "failedLoad3pAd";
        final static String LOADED_3P_AD = "loaded3pAd";
        final static String ATTEMPT_3P_AD = "attempt3pAd";
        final static String FAILED_3P_AD = "failed3pAd";
        final static String DISPLAYED_3P_AD = "displayed3pAd";
        final static String DISMISSED_3P_AD = "dismissed3pAd";
        final static String START = "start";
        final static String FIRST_QUARTILE = "firstQuartile";
        final static String MIDPOINT = "midpoint";
        final static String THIRD_QUARTILE = "thirdQuartile";
        final static String COMPLETE = "complete";
        final static String PROMPTED = "prompted";
        final static String ACTIVITY_STARTED = "activity_started";
        final static String ACTIVITY_STOP_TIME = "activity_stop_time";
        final static String ACTIVITY_DROPOFF_TIME = "activity_dropoff_time";
        final static String ACTIVITY_CANCEL_DIALOG = "activity_cancel_dialog";
        final static String ACTIVITY_CLIENT_COMPLETE = "activity_client_complete";
        final static String INCENTIVIZED_CREDIT_NOTIFY = "incentivizedCreditNotify";
        final static String INCENTIVIZED_CREDIT_PROCESSED = "incentivizedCreditProcessed";
        final static String STOP = "stop";
        final static String LOAD_CONFIG = "loadConfig";
        final static String FAILED_LOAD_CONFIG = "failedLoadConfig";
        final static String LOADED_CONFIG = "loadedConfig";
    }

    /**
     * Field names written into events. The same key can be filled either by a caller argument or
     * by a merge helper, and whichever sets it first keeps it.
     */
    private interface EventKeys {
        final static String AD_SLOT_NAME = "adSlotName";
        final static String IMPRESSION_ID = "impressionId";
        final static String REQUEST_ID = "requestId";
        final static String NETWORK_ID = "networkId";
        final static String CREATIVE_ID = "creativeId";
        final static String CREATIVE_TYPE = "creativeType";
        final static String LINE_ITEM_ID = "lineItemId";
        final static String ACTIVITY_ID = "activityId";
        final static String LOAD_MS = "loadMs";
        final static String AUTH_MS = "authMs";
        final static String LOAD_CREATIVE_MS = "loadCreativeMs";
        final static String SELECT_ADS_MS = "selectAdsMs";
        final static String SELECT_ADS_PREPARE_MS = "selectAdsPrepareMs";
        final static String SELECT_ADS_PARSE_MS = "selectAdsParseMs";
        final static String ATTEMPT_MS = "attemptMs";
        final static String DISPLAY_MS = "displayMs";
        final static String CAUSE = "cause";
        final static String MESSAGE = "message";
        final static String SLOT_COUNT = "slotCount";
        final static String AD_SLOT_TYPE = "adSlotType";
        final static String IS_PRECACHE = "isPrecache";
        final static String IS_REUSE = "isReuse";
        final static String ROTATION_COUNT = "rotationCount";
        final static String ATTEMPTED_TO_LOAD_CREATIVE = "attemptedToLoadCreative";
        final static String DISPLAY_STATE = "displayState";
        final static String IS_PRESENTING = "isPresenting";
        final static String IS_ROTATION = "isRotation";
        final static String ATTEMPT_COUNT = "attemptCount";
        final static String DURATION_MS = "durationMs";
        final static String DURATION = "duration";
        final static String REMAINING = "remaining";
        final static String LOAD_STATE = "loadState";
        final static String PRECACHE_MS = "precacheMs";
        final static String CONFIRMED = "confirmed";
        final static String HAS_DELEGATE = "hasDelegate";
        final static String NOTIFY_COUNT = "notifyCount";
        final static String RETRY_LIMIT = "retryLimit";
        final static String AD_SLOT_NAMES = "adSlotNames";
        final static String URL = "url";
        final static String UNFULFILLED_CAUSE = "unfulfilledCause";
    }

    /**
     * Created in start and cleared in destroy, so it is null before start and after destroy; every
     * method that touches it assumes start has run.
     */
    private AdEventUploader mEventUploader;
    private final AdRemoteService mRemoteService;
    /**
     * Receives every kept event and is also handed to the uploader, so both work on the same
     * storage instance.
     */
    private final AdLocalStorage mLocalStorage;
    /**
     * Consulted on every report to decide whether the event is kept at all, and also passed to the
     * uploader.
     */
    private final AdConfiguration mConfig;
    /**
     * Supplies the looper the uploader runs on; start reads getLooper, which returns null unless
     * the thread has already been started.
     */
    private HandlerThread mHandlerThread;

    /**
     * Only stores its collaborators; no uploader exists until start, which keeps construction free
     * of thread and upload work.
     */
    DefaultAdReportService(AdRemoteService remoteService, AdLocalStorage localStorage, AdConfiguration config, HandlerThread handlerThread) {
        mRemoteService = remoteService;
        mLocalStorage = localStorage;
        mConfig = config;
        mHandlerThread = handlerThread;
    }

    @Override
    public void start(Context context, AdsDelegate adsDelegate) {
        // A new uploader is built on each start, bound to the handler thread's looper so that its
        // work runs on that thread rather than on the caller's.
        mEventUploader = new AdEventUploader(mRemoteService, mLocalStorage, mConfig, mHandlerThread.getLooper());

        // The reset runs before the immediate send below, so that send only ever sees storage in
        // its reset state.
        mLocalStorage.resetAllEvents();

        // Starts an upload right away instead of waiting for a later report to trigger one.
        mEventUploader.sendEventsImmediately();
    }

    @Override
    public void destroy() {
        // Guarded so that a second destroy, or a destroy without a start, does nothing; after it,
        // start must run again before flush, pause or resume.
        if (mEventUploader != null) {
            mEventUploader.shutdown();
            mEventUploader = null;
        }
    }

    @Override
    public void setAdsDelegate(AdsDelegate adsDelegate) {

    }

    /**
     * When reporting is switched off in the configuration the event is dropped, not kept for
     * later, so nothing built while it is off is ever sent.
     */
    private void reportEvent(AdEvent event) {
        boolean shouldUpload = mConfig.shouldReportEvents();
        if (shouldUpload) {
            mLocalStorage.addEvent(event);
        }
    }

    /**
     * Asks the uploader to send now and needs the uploader from start. Only the impression and
     * unfulfilled reports call it; every other event waits in storage.
     */
    private void flush() {
        mEventUploader.sendEventsImmediately();
    }

    private static void addSelectAdsResultFieldsToEvent(AdEvent event, final SelectAdsResult selectAdsResult) {
        // If we had an ad before the failure, merge in those values.
        if (event != null && selectAdsResult != null) {

            // Ad fields are merged first, so for keys both sources carry (slot name, request id)
            // the ad's values win over the result's own fields. Values the caller set before this
            // call win over both: reportFailedLoadAd has already set slot name, cause and message,
            // so here only the request id, the unfulfilled cause and the ad's remaining fields can
            // still be added.
            addAdModelFieldsToEvent(event, selectAdsResult.ad);
            if (!event.hasKey(EventKeys.AD_SLOT_NAME) && selectAdsResult.adSlotName != null) {
                event.set(EventKeys.AD_SLOT_NAME, selectAdsResult.adSlotName);
            }
            if (!event.hasKey(EventKeys.MESSAGE) && selectAdsResult.errorMessage != null) {
                event.set(EventKeys.MESSAGE, selectAdsResult.errorMessage);
            }
            if (!event.hasKey(EventKeys.CAUSE) && selectAdsResult.failureCause != null) {
                // The cause is stored as its causeString, the same form the failure reports use
                // for their own cause argument.
                event.set(EventKeys.CAUSE, selectAdsResult.failureCause.causeString);
            }
            if (!event.hasKey(EventKeys.REQUEST_ID) && selectAdsResult.requestId != null) {
                event.set(EventKeys.REQUEST_ID, selectAdsResult.requestId);
            }
            if (!event.hasKey(EventKeys.UNFULFILLED_CAUSE) && selectAdsResult.serverUnfulfilledBitmask != null) {
                event.set(EventKeys.UNFULFILLED_CAUSE, selectAdsResult.serverUnfulfilledBitmask);
            }
        }
    }

    /**
     * Copies identity fields from the ad into each key the event lacks; a null ad or a null event
     * leaves everything untouched.
     */
    private static void addAdModelFieldsToEvent(AdEvent event, final AdModel ad) {
        if (event != null && ad != null) {
            if (!event.hasKey(EventKeys.AD_SLOT_NAME) && ad.getAdSlotName() != null) {
                event.set(EventKeys.AD_SLOT_NAME, ad.getAdSlotName());
            }
            if (!event.hasKey(EventKeys.IMPRESSION_ID) && ad.getImpressionId() != null) {
                event.set(EventKeys.IMPRESSION_ID, ad.getImpressionId());
            }
            if (!event.hasKey(EventKeys.REQUEST_ID) && ad.getRequestId() != null) {
                event.set(EventKeys.REQUEST_ID, ad.getRequestId());
            }
            if (!event.hasKey(EventKeys.NETWORK_ID) && ad.getProviderId() != null) {
                event.set(EventKeys.NETWORK_ID, ad.getProviderId());
            }
            if (!event.hasKey(EventKeys.ACTIVITY_ID) && ad.getW2EActivityId() != null) {
                event.set(EventKeys.ACTIVITY_ID, ad.getW2EActivityId());
            }
            // Creative and line item ids are primitives, so 0 means no id and is not written; an
            // id of 5 is written, an id of 0 is skipped.
            if (!event.hasKey(EventKeys.CREATIVE_ID) && ad.getCreativeId() != 0L) {
                event.set(EventKeys.CREATIVE_ID, ad.getCreativeId());
            }
            if (!event.hasKey(EventKeys.CREATIVE_TYPE) && ad.getAdCreativeType() != null) {
                // Type values are stored by their key string, not as the objects themselves.
                event.set(EventKeys.CREATIVE_TYPE, ad.getAdCreativeType().getKey());
            }
            if (!event.hasKey(EventKeys.LINE_ITEM_ID) && ad.getLineItemId() != 0L) {
                event.set(EventKeys.LINE_ITEM_ID, ad.getLineItemId());
            }
            if (!event.hasKey(EventKeys.AD_SLOT_TYPE) && ad.getAdSlotType() != null) {
                event.set(EventKeys.AD_SLOT_TYPE, ad.getAdSlotType().getKey());
            }
        }
    }

    @Override
    public void report(AdModel ad, String eventName, JSONObject args) {
        // Generic entry point: the caller's name and args become the event, and the ad's fields
        // fill only the keys it does not already hold.
        AdEvent ev = new AdEvent(eventName, args);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportInitialized() {
        AdEvent ev = new AdEvent(EventNames.INITIALIZED);

        reportEvent(ev);
    }

    @Override
    public void reportMobileSessionStart() {
        AdEvent ev = new AdEvent(EventNames.MOBILE_SESSION_START);
        reportEvent(ev);
    }

    @Override
    public void reportImpression(AdModel ad) {
        AdEvent ev = new AdEvent(EventNames.IMPRESSION);
        addAdModelFieldsToEvent(ev, ad);
        reportEvent(ev);
        // Order matters: the impression is stored before the flush so that this send includes it.
        // The tracking pings start afterwards on their own pool, without waiting for the upload.
        flush();
        // Unlike the merge helper, this reads the ad directly, so the ad must be non-null here.
        pingTrackingUrls(ad);
    }


    @Override
    public void reportUnfulfilled(String adSlotName, String impressionId, String unfulfilledCause) {
        AdEvent ev = new AdEvent(EventNames.UNFULFILLED);
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
        ev.set(EventKeys.IMPRESSION_ID, impressionId);
        ev.set(EventKeys.UNFULFILLED_CAUSE, unfulfilledCause);
        // Fields come straight from the arguments with no ad to merge, and the event is flushed at
        // once, just like an impression.
        reportEvent(ev);
        flush();
    }

    @Override
    public void reportClick(AdModel ad, String url) {
        AdEvent ev = new AdEvent(EventNames.CLICK);
        addAdModelFieldsToEvent(ev, ad);
        // The clicked URL is set after the merge; the merge has no URL key, so the two never
        // clash.
        ev.set(EventKeys.URL, url);
        reportEvent(ev);
    }

    @Override
    public void reportSelectAdsStarted(List<String> adSlotNames, String requestId) {
        AdEvent ev = new AdEvent(EventNames.SELECT_ADS_STARTED);
        // Slot names are sent twice, as one space-joined string and as a count; for example, [top,
        // bottom] gives "top bottom" and slotCount 2.
        ev.set(EventKeys.AD_SLOT_NAMES, buildSlotNameString(adSlotNames));
        ev.set(EventKeys.REQUEST_ID, requestId);
        // adSlotNames must be non-null here, because size is called on it directly even though
        // buildSlotNameString accepts null.
        ev.set(EventKeys.SLOT_COUNT, adSlotNames.size());

        reportEvent(ev);
    }

    @Override
    public void reportSelectAdsCompleted(List<String> adSlotNames, String requestId, long durationMs, long selectAdsMs, long authMs, long selectAdsPrepareMs, long selectAdsParseMs) {
        AdEvent ev = new AdEvent(EventNames.SELECT_ADS_COMPLETED);
        ev.set(EventKeys.AD_SLOT_NAMES, buildSlotNameString(adSlotNames));
        ev.set(EventKeys.REQUEST_ID, requestId);
        ev.set(EventKeys.SLOT_COUNT, adSlotNames.size());
        // Each timing phase goes under its own key as passed in milliseconds; nothing here derives
        // one value from another.
        ev.set(EventKeys.DURATION_MS, durationMs);
        ev.set(EventKeys.SELECT_ADS_MS, selectAdsMs);
        ev.set(EventKeys.AUTH_MS, authMs);
        ev.set(EventKeys.SELECT_ADS_PREPARE_MS, selectAdsPrepareMs);
        ev.set(EventKeys.SELECT_ADS_PARSE_MS, selectAdsParseMs);

        reportEvent(ev);
    }


    @Override
    public void reportSelectAdsFailed(List<String> adSlotNames, String requestId, long durationMs, long selectAdsMs, long authMs, long selectAdsPrepareMs, long selectAdsParseMs, SelectAdsFailureCause cause) {
        AdEvent ev = new AdEvent(EventNames.SELECT_ADS_FAILED);
        ev.set(EventKeys.AD_SLOT_NAMES, buildSlotNameString(adSlotNames));
        ev.set(EventKeys.REQUEST_ID, requestId);
        ev.set(EventKeys.SLOT_COUNT, adSlotNames.size());
        ev.set(EventKeys.DURATION_MS, durationMs);
        ev.set(EventKeys.SELECT_ADS_MS, selectAdsMs);
        ev.set(EventKeys.AUTH_MS, authMs);
        ev.set(EventKeys.SELECT_ADS_PREPARE_MS, selectAdsPrepareMs);
        ev.set(EventKeys.SELECT_ADS_PARSE_MS, selectAdsParseMs);
        // The failure cause comes from SelectAdsFailureCause.getCause, so cause must be non-null.
        ev.set(EventKeys.CAUSE, cause.getCause());

        reportEvent(ev);
    }

    @Override
    public void reportLoadAd(String adSlotName, AdModel.AdSlotType adSlotType, String requestId, boolean isPrecache) {
        AdEvent ev = new AdEvent(EventNames.LOAD_AD);
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
        // adSlotType is read without a null check, so callers must pass one; reportFailedLoadAd
        // and reportFailedAd, by contrast, accept null.
        ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
        ev.set(EventKeys.REQUEST_ID, requestId);
        ev.set(EventKeys.IS_PRECACHE, isPrecache);

        reportEvent(ev);
    }

    @Override
    public void reportFailedLoadAd(final String adSlotName, final SelectAdsResult adResult, final AdModel.AdSlotType adSlotType, final boolean isPrecache, final boolean attemptedToLoadCreative, final boolean isWaitingToDisplayAd, final long loadAdMs, final long loadCreativeMs, final AdEvent.FailureCause failureCause, final String failureMessage) {
        AdEvent ev = new AdEvent(EventNames.FAILED_LOAD_AD);
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
        if (adSlotType != null) {
            ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
        }
        ev.set(EventKeys.IS_PRECACHE, isPrecache);
        ev.set(EventKeys.ATTEMPTED_TO_LOAD_CREATIVE, attemptedToLoadCreative);
        // The display state is a string: "waiting" while something waits to show the ad, "idle"
        // otherwise.
        ev.set(EventKeys.DISPLAY_STATE, isWaitingToDisplayAd ? "waiting" : "idle");
        ev.set(EventKeys.LOAD_MS, loadAdMs);
        ev.set(EventKeys.LOAD_CREATIVE_MS, loadCreativeMs);
        // failureCause must be non-null. The slot name, cause and message set here are never
        // replaced by the result merge below.
        ev.set(EventKeys.CAUSE, failureCause.causeString);
        ev.set(EventKeys.MESSAGE, failureMessage);

        addSelectAdsResultFieldsToEvent(ev, adResult);

        reportEvent(ev);
    }

    @Override
    public void reportLoadedAd(AdModel ad, boolean isPrecache, boolean isReuse, boolean isWaitingToDisplayAd, long loadAdMs, long loadCreativeMs) {
        AdEvent ev = new AdEvent(EventNames.LOADED_AD);
        // Flags and timings are set before the merge, but none of their keys can come from the ad,
        // so the order changes nothing for them.
        ev.set(EventKeys.IS_PRECACHE, isPrecache);
        ev.set(EventKeys.IS_REUSE, isReuse);
        ev.set(EventKeys.DISPLAY_STATE, isWaitingToDisplayAd ? "waiting" : "idle");
        ev.set(EventKeys.LOAD_MS, loadAdMs);
        ev.set(EventKeys.LOAD_CREATIVE_MS, loadCreativeMs);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportDiscardedAd(AdModel ad) {
        AdEvent ev = new AdEvent(EventNames.DISCARDED_AD);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportAttemptAd(AdModel ad, String adSlotName, AdModel.AdSlotType adSlotType, String loadState, long precacheMs, int rotationNumber, final String impressionId) {
        AdEvent ev = new AdEvent(EventNames.ATTEMPT_AD);
        // The explicit slot name, slot type and impression id are set before the merge, so they
        // take precedence over the ad's own values for those keys.
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
        ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
        ev.set(EventKeys.LOAD_STATE, loadState);
        ev.set(EventKeys.PRECACHE_MS, precacheMs);
        ev.set(EventKeys.ROTATION_COUNT, rotationNumber);
        ev.set(EventKeys.IMPRESSION_ID, impressionId);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportSkippedAd(String adSlotName, int rotationNumber, AdModel.AdSlotType adSlotType) {
        AdEvent ev = new AdEvent(EventNames.SKIPPED_AD);
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
        // adSlotType is read without a check and must be non-null.
        ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
        ev.set(EventKeys.ROTATION_COUNT, rotationNumber);

        reportEvent(ev);
    }

    @Override
    public void reportFailedAd(final String adSlotName, final SelectAdsResult adResult, final AdModel.AdSlotType adSlotType, final long attemptMs, final int rotationNumber, final AdEvent.FailureCause failureCause, final String failureMessage) {
        AdEvent ev = new AdEvent(EventNames.FAILED_AD);
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
        if (adSlotType != null) {
            ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
        }
        // Attempt time and rotation number are always written, while the slot type is written only
        // when it is non-null.
        ev.set(EventKeys.ATTEMPT_MS, attemptMs);
        ev.set(EventKeys.ROTATION_COUNT, rotationNumber);
        ev.set(EventKeys.CAUSE, failureCause.causeString);
        ev.set(EventKeys.MESSAGE, failureMessage);

        addSelectAdsResultFieldsToEvent(ev, adResult);

        reportEvent(ev);
    }

    @Override
    public void reportDisplayedAd(AdModel ad, long attemptMs, int rotationCount) {
        AdEvent ev = new AdEvent(EventNames.DISPLAYED_AD);
        ev.set(EventKeys.ATTEMPT_MS, attemptMs);
        ev.set(EventKeys.ROTATION_COUNT, rotationCount);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportDismissedAd(AdModel ad, long displayMs) {
        AdEvent ev = new AdEvent(EventNames.DISMISSED_AD);
        ev.set(EventKeys.DISPLAY_MS, displayMs);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportLoad3pAd(AdModel ad, boolean isRotation, boolean isPresenting) {
        AdEvent ev = new AdEvent(EventNames.LOAD_3P_AD);
        ev.set(EventKeys.IS_ROTATION, isRotation);
        ev.set(EventKeys.IS_PRESENTING, isPresenting);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportFailedLoad3pAd(AdModel ad, long loadAdMs, boolean isRotation) {
        AdEvent ev = new AdEvent(EventNames.FAILED_LOAD_3P_AD);
        ev.set(EventKeys.LOAD_MS, loadAdMs);
        ev.set(EventKeys.IS_ROTATION, isRotation);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportLoaded3pAd(AdModel ad, long loadAdMs, String providerId, int attemptCount, boolean isRotation) {
        AdEvent ev = new AdEvent(EventNames.LOADED_3P_AD);
        ev.set(EventKeys.LOAD_MS, loadAdMs);
        // The providerId argument is set before the merge, so it wins over the ad's own provider
        // id for the networkId key.
        ev.set(EventKeys.NETWORK_ID, providerId);
        ev.set(EventKeys.ATTEMPT_COUNT, attemptCount);
        ev.set(EventKeys.IS_ROTATION, isRotation);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportAttempt3pAd(AdModel ad) {
        AdEvent ev = new AdEvent(EventNames.ATTEMPT_3P_AD);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportFailed3pAd(AdModel ad, long attemptMs) {
        AdEvent ev = new AdEvent(EventNames.FAILED_3P_AD);
        ev.set(EventKeys.ATTEMPT_MS, attemptMs);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportDisplayed3pAd(AdModel ad, long attemptMs) {
        AdEvent ev = new AdEvent(EventNames.DISPLAYED_3P_AD);
        ev.set(EventKeys.ATTEMPT_MS, attemptMs);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportDismissed3pAd(AdModel ad, long displayMs) {
        AdEvent ev = new AdEvent(EventNames.DISMISSED_3P_AD);
        ev.set(EventKeys.DISPLAY_MS, displayMs);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportActivityDropoffTime(String adSlotName, SelectAdsResult adResult, long currentPositionInSec) {
        AdEvent ev = new AdEvent(EventNames.ACTIVITY_DROPOFF_TIME);
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
        // duration here holds the playback position in seconds, unlike the millisecond keys used
        // by the load and select events.
        ev.set(EventKeys.DURATION, currentPositionInSec);

        // No ad is passed here, so slot and request details can come only from the argument and
        // the select result.
        addSelectAdsResultFieldsToEvent(ev, adResult);

        reportEvent(ev);
    }

    @Override
    public void reportActivityStopTime(AdModel ad, long currentPositionInSec) {
        AdEvent ev = new AdEvent(EventNames.ACTIVITY_STOP_TIME);
        ev.set(EventKeys.DURATION, currentPositionInSec);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportActivityCancelDialog(AdModel ad, long currentPositionInSec, boolean isConfirmed) {
        AdEvent ev = new AdEvent(EventNames.ACTIVITY_CANCEL_DIALOG);
        ev.set(EventKeys.DURATION, currentPositionInSec);
        // Confirmation is sent as 1 or 0 rather than as a boolean, unlike the other flags in this
        // class.
        ev.set(EventKeys.CONFIRMED, isConfirmed ? 1 : 0);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportActivityClientComplete(AdModel ad) {
        AdEvent ev = new AdEvent(EventNames.ACTIVITY_CLIENT_COMPLETE);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportPrompted(AdModel ad) {
        AdEvent ev = new AdEvent(EventNames.PROMPTED);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportActivityStarted(AdModel ad) {
        AdEvent ev = new AdEvent(EventNames.ACTIVITY_STARTED);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportIncentivizedCreditNotify(String adSlotName, int notifyRetryCount, boolean isRetryLimitReached, boolean isAdsDelegateDefined) {
        AdEvent ev = new AdEvent(EventNames.INCENTIVIZED_CREDIT_NOTIFY);
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
        ev.set(EventKeys.NOTIFY_COUNT, notifyRetryCount);
        ev.set(EventKeys.RETRY_LIMIT, isRetryLimitReached);
        ev.set(EventKeys.HAS_DELEGATE, isAdsDelegateDefined);

        reportEvent(ev);
    }

    @Override
    public void reportIncentivizedCreditProcessed(String adSlotName) {
        AdEvent ev = new AdEvent(EventNames.INCENTIVIZED_CREDIT_PROCESSED);
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);

        reportEvent(ev);
    }


    @Override
    public void reportStop(AdModel ad, long currentPositionInSec, long remainingPositionInSec) {
        AdEvent ev = new AdEvent(EventNames.STOP);
        ev.set(EventKeys.DURATION, currentPositionInSec);
        // remaining carries the seconds left, next to the current position under duration.
        ev.set(EventKeys.REMAINING, remainingPositionInSec);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportQuartile(AdModel ad, int quartileId) {
        String quartileName = "";
        // Index 0 to 4 maps to start, firstQuartile, midpoint, thirdQuartile and complete;
        // quartileId 2, for example, produces a midpoint event. The quartile becomes the event
        // name itself, not a field.
        switch (quartileId) {
            case 0:
                quartileName = EventNames.START;
                break;
            case 1:
                quartileName = EventNames.FIRST_QUARTILE;
                break;
            case 2:
                quartileName = EventNames.MIDPOINT;
                break;
            case 3:
                quartileName = EventNames.THIRD_QUARTILE;
                break;
            case 4:
                quartileName = EventNames.COMPLETE;
                break;
            default:
        }

        AdEvent ev = new AdEvent(quartileName);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    @Override
    public void reportLoadConfig(String adSlotName, String requestId) {
        AdEvent ev = new AdEvent(EventNames.LOAD_CONFIG);
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
        ev.set(EventKeys.REQUEST_ID, requestId);

        reportEvent(ev);
    }

    @Override
    public void reportFailedLoadConfig(final String adSlotName, final SelectAdsResult adResult, final long loadConfigMs, final AdEvent.FailureCause failureCause, final String failureMessage) {
        AdEvent ev = new AdEvent(EventNames.FAILED_LOAD_CONFIG);
        ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
        // The config load time goes under loadMs, the same key the ad load events use for their
        // load time.
        ev.set(EventKeys.LOAD_MS, loadConfigMs);
        ev.set(EventKeys.CAUSE, failureCause.causeString);
        ev.set(EventKeys.MESSAGE, failureMessage);

        addSelectAdsResultFieldsToEvent(ev, adResult);

        reportEvent(ev);
    }

    @Override
    public void reportLoadedConfig(final AdModel ad, final long loadConfigMs) {
        AdEvent ev = new AdEvent(EventNames.LOADED_CONFIG);
        ev.set(EventKeys.LOAD_MS, loadConfigMs);
        addAdModelFieldsToEvent(ev, ad);

        reportEvent(ev);
    }

    private void requestUrls(final Collection<String> urlList) {
        // Runs before the task is queued, so any keep-alive change is in place before a connection
        // opens.
        disableConnectionReuseIfNecessary();
        // The requests run on the shared task pool, so reportImpression returns without waiting on
        // the network.
        TaskPoolHelper.execute(new Runnable() {
            public void run() {
                HttpURLConnection urlConnection = null;
                InputStream in = null;

                // The URLs are requested one after another within a single pool task, in the
                // collection's iteration order.
                for (String endpoint : urlList) {
                    try {

                        URL url = new URL(endpoint);
                        urlConnection = (HttpURLConnection) url.openConnection();
                        // Connecting may take up to 10 seconds and each blocking read up to 5, so
                        // a stalled host holds up the later URLs by no more than those limits per
                        // call.
                        urlConnection.setConnectTimeout(10 * 1000);
                        urlConnection.setReadTimeout(5 * 1000);
                        urlConnection.connect();
                        in = new BufferedInputStream(urlConnection.getInputStream());

                        //
                        // Read the url contents
                        //
                        byte[] buffer = new byte[8192];
                        // The body is read into an 8 KB buffer and thrown away; only the request
                        // reaching the server matters here.
                        while (in.read(buffer) != -1) {
                            in.read(buffer);
                        }

                        urlConnection.getURL().toString();

                    } catch (Exception e) {
                    } finally {
                        // A failure on one URL is swallowed, and this finally block still closes
                        // the stream and disconnects, so the loop moves on to the next URL.
                        try {
                            if (in != null) {
                                in.close();
                            }
                        } catch (IOException e) {
                        }

                        // Disconnecting after every URL releases each connection before the next
                        // request opens its own.
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }
                }
            }
        });
    }

    private void pingTrackingUrls(AdModel adModel) {
        // The collection is passed on as is and only iterated later, on the pool thread.
        Collection<String> list = adModel.getTrackingUrls();

        requestUrls(list);
    }

    // HTTP keep-alive is turned off below API level 8.
    private static void disableConnectionReuseIfNecessary() {
        // The system property applies to the whole process, so on those versions it turns
        // keep-alive off for every HttpURLConnection in the app, not just these pings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    /**
     * Joins the names with single spaces, so [a, b, c] gives "a b c"; a null list gives an empty
     * string instead of throwing.
     */
    private static String buildSlotNameString(List<String> adSlotNamesList) {
        String slotNames;
        if (adSlotNamesList == null) {
            slotNames = "";
        } else {
            slotNames = TextUtils.join(" ", adSlotNamesList.toArray());
        }
        return slotNames;
    }

    @Override
    public void pause() {
        // Passed straight to the uploader, so start must have run first.
        mEventUploader.pause();
    }

    @Override
    public void resume() {
        // Counterpart of pause, with the same need for an uploader created by start.
        mEventUploader.resume();
    }
}
