/*
 * Turns ad lifecycle callbacks into AdEvent objects, which are named sets of key/value fields, and
 * passes them to local storage on the supplied HandlerThread. An AdEventUploader is built from the
 * same remote service, storage, config and looper. Each public report method builds its event on
 * the caller's thread and may merge fields from a LineItem or AdSlotResult, filling only keys not
 * already set. It then calls reportEvent, which posts the storage step to the handler, and a few
 * methods also request an immediate flush. Until start() creates the handler and uploader, events
 * wait in a startup list and are replayed after a posted storage reset. pause, resume and destroy
 * only forward to the uploader, and report methods catch their own exceptions, so a bad argument
 * drops that one event instead of reaching the caller.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.adquality.AdQualityInitErrorCode;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdEvent.DiscardCause;
import com.meldelix.sdk.mobileads.model.AdEvent.DisplayState;
import com.meldelix.sdk.mobileads.model.AdEvent.FailedAdCause;
import com.meldelix.sdk.mobileads.model.AdEvent.FailedLoadAdCause;
import com.meldelix.sdk.mobileads.model.AdEvent.FailedLoadLineItemCause;
import com.meldelix.sdk.mobileads.model.AdEvent.FailedSelectAdsCause;
import com.meldelix.sdk.mobileads.model.AdEvent.MemoryState;
import com.meldelix.sdk.mobileads.model.AdEvent.RestartState;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.model.LineItem.AdSlotType;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.ClientParameters;
import com.meldelix.sdk.mobileads.util.TrackingUrlList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * The default implementation of the AdReportService.
 *
 */
public class DefaultAdReportService implements AdReportService {
	/**
	 * Tag for AdLog output; pingTrackingUrls also passes it to each TrackingUrlList it builds.
	 */
	private static final String LOG_TAG = DefaultAdReportService.class.getSimpleName();
    /**
     * Revenue text that doubleToStringDefaultZero returns for a null value, so those events carry
     * "0" instead of leaving the revenue key out.
     */
    private static final String ZERO = "0";

    /**
     * Within this class, local storage is only called from runnables posted to mHandler, so its
     * resetAllEvents and addEvent calls run one at a time on the handler thread.
     */
    private final AdRemoteService mRemoteService;
	private final AdLocalStorage mLocalStorage;
	private final AdConfiguration mConfig;
	/**
	 * The thread whose looper backs both mHandler and the uploader. It must already be started
	 * when start() runs, because HandlerThread.getLooper returns null for a thread that is not
	 * alive.
	 */
	private final HandlerThread mHandlerThread;

	/**
	 * Created in start() and set back to null in destroy(). Every use is null-checked, so pause,
	 * resume and flush do nothing outside that window.
	 */
	private AdEventUploader mEventUploader;
	/**
	 * Null until start(), and reportEvent treats that null as the signal to queue events instead
	 * of posting them. It is never cleared, so reports made after destroy() are still stored but
	 * no longer flushed.
	 */
	private Handler mHandler;
	
	/**
	 * Holds events reported before start(). synchronizedList makes each single add or clear call
	 * safe across threads, and start() replays the list and then empties it.
	 */
	private List<AdEvent> mStartupEvents;

	/**
	 * Instantiates a new default ad report service.
	 *
	 * @param remoteService the remote service
	 * @param localStorage the local storage
	 * @param config the config
	 * @param handlerThread the handler thread
	 */
	public DefaultAdReportService(AdRemoteService remoteService, AdLocalStorage localStorage, AdConfiguration config, HandlerThread handlerThread) {
		// Only stores the collaborators and creates the empty startup queue; no thread, handler or
		// uploader work happens until start().
		mRemoteService = remoteService;
		mLocalStorage = localStorage;
		mConfig = config;
		mHandlerThread = handlerThread;
		mStartupEvents = Collections.synchronizedList(new ArrayList<AdEvent>());
	}

	/**
	 * Not used by this implementation.
	 *
	 * @param delegate the delegate
	 */
	@Override
	public void setAdsDelegate(AdsDelegate delegate) {

	}

	/**
	 * Starts the reporting service and reports any events queued before start.
	 *
	 * @param context the context
	 * @param delegate the delegate
	 * @param options the client config options
	 */
	@Override
	public void start(Context context, AdsDelegate delegate, ClientConfigOptions options) {
		// The uploader and the handler bind to the same looper, so the storage reset and each
		// replayed event run on that one thread in the order they were posted.
		mEventUploader = new AdEventUploader(mRemoteService, mLocalStorage, mConfig, mHandlerThread.getLooper());
		mHandler = new Handler(mHandlerThread.getLooper());
		// Posted before the replay below. The handler runs messages in posting order, so the reset
		// clears storage first and the queued startup events added afterwards survive it.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Clears whatever storage holds from before this start, on the handler thread like
				// every other storage call in this class.
				mLocalStorage.resetAllEvents();
			}
		});

		// mHandler is already set here, so each replayed reportEvent posts instead of appending
		// back to the list being iterated, which would throw ConcurrentModificationException.
		// Replays use the no-flush overload, so an event that asked for a flush before start()
		// loses that request.
		for(AdEvent queuedEvent : mStartupEvents) {
			reportEvent(queuedEvent);
		}
		// Cleared only after the replay loop so the list is not changed while it is iterated; with
		// mHandler now set, later reports no longer land here.
		mStartupEvents.clear();

		// Requested directly from the calling thread rather than posted, so nothing here orders it
		// after the posted reset and replayed adds.
		mEventUploader.sendEventsImmediately();
	}

	/**
	 * Pauses the reporting service by pausing the AdEventUploader. See resume().
	 */
	@Override
	public void pause() {
		// Null before start() and after destroy(), and pausing is then a no-op.
		if(mEventUploader != null) {
			mEventUploader.pause();
		}
	}

	/**
	 * Resumes the paused reporting service. See pause() for details.
	 */
	@Override
	public void resume() {
		// Same null guard as pause(): resuming before start() or after destroy() does nothing.
		if (mEventUploader != null) {
			mEventUploader.resume();
		}
	}
	
	/**
	 * Shuts down the reporting service. 
	 *
	 */
	@Override
	public void destroy() {
		// Shuts the uploader down and drops it so later flushes are skipped. mHandler stays set,
		// so report calls made afterwards still post and store their events.
		if(mEventUploader != null) {
			mEventUploader.shutdown();
			mEventUploader = null;
		}
	}
	
	/**
	 * Reports the event.
	 *
	 * @param event the event
	 */
	private void reportEvent(AdEvent event) {
		// Default path for most report methods: the event is stored without forcing an upload.
		reportEvent(event, false);
	}

    /**
     * Reports the specified event, optionally flushing reports to the server.
     * Events reported before start() are queued.
     *
     * @param event the event
     * @param sendEventsImmediately whether to flush reports immediately
     */
    private void reportEvent(final AdEvent event, final boolean sendEventsImmediately) {
        // Before start() there is no handler, so the event waits in mStartupEvents until start()
        // replays it. The sendEventsImmediately flag is not kept with it.
        if (mHandler == null) {
            mStartupEvents.add(event);
            return;
        }

        // Everything in this runnable runs later on the handler thread; the report method that
        // called this has already returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read when the runnable runs, not when the event was reported, so a config change
                // between the two decides whether the event is kept.
                boolean eventsEnabled = mConfig.shouldReportEvents();

                // With reporting disabled the event is dropped entirely and no flush happens, even
                // when the caller asked for one.
                if (eventsEnabled) {
                    // Stored before the flush request, so the request is made after this event is
                    // in storage.
                    mLocalStorage.addEvent(event);
                    if (sendEventsImmediately) {
                        flush();
                    }
                }

                // Every event is logged whether stored or not; the prefix marks the ones dropped
                // because reporting is disabled.
                if (AdLog.isEnabled()) {
                    AdLog.v(LOG_TAG, (eventsEnabled ? "" : "(NOT UPLOADED) ") + event.toString());
                }
            }
        });
    }

	/**
	 * Sends all currently collected events to the server
	 */
	private void flush() {
        // Only reached from reportEvent's runnable, so it runs on the handler thread; what sending
        // involves is left to the uploader.
        if (AdLog.isEnabled()) {
            AdLog.v(LOG_TAG, "Forcing flush of Report Events");
        }

        // Read once, because destroy() may null the field from another thread.
        AdEventUploader uploader = mEventUploader;
        if (uploader != null) {
            uploader.sendEventsImmediately();
        }
	}

	/**
	 * Reports an event for the specific line item.
	 *
	 * @param lineItem the line item
	 * @param identifier the event identifier
	 * @param data associated data for the event (optional)
	 */
	@Override
	public void report(LineItem lineItem, String identifier, JSONObject data) {
		// The identifier becomes the event name and the caller's JSON supplies its initial
		// contents. The line item's fields are then merged only under keys the event does not
		// already hold.
		try {
		    AdEvent ev = new AdEvent(identifier, data);
		    addAdModelFieldsToEvent(ev, lineItem);
		    reportEvent(ev);
		} catch(Exception e) {
			// Any exception while building or merging is logged and the event is dropped; the
			// caller never sees it. The other report methods follow the same pattern.
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.report", e);
		}
	}
	
	/**
	 * Sends the confirmation as a long, so confirmed=true gives CONFIRMED=1 and false gives 0,
	 * next to the dialog duration; the line item fields are merged afterwards.
	 */
	@Override
	public void reportActivityCancelDialog(LineItem lineItem, long duration, boolean confirmed) {
		try {
			AdEvent ev = new AdEvent(EventNames.ACTIVITY_CANCEL_DIALOG);
			ev.set(EventKeys.DURATION, duration);
			ev.set(EventKeys.CONFIRMED, confirmed ? 1L : 0L);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportActivityCancelDialog", e);
		}
	}

    /**
     * Reports that the client completed the activity of the line item.
     *
     * @param lineItem the line item
     */
    @Override
    public void reportActivityClientComplete(LineItem lineItem) {
		// Carries only the event name and the line item's merged identifying fields.
		try {
			AdEvent ev = new AdEvent(EventNames.ACTIVITY_CLIENT_COMPLETE);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportActivityClientComplete", e);
		}
	}

	/**
	 * The only reward-validation event that forces a flush; the started and success events take
	 * the plain path. Slot name and impression id come straight from the arguments, since no line
	 * item is involved.
	 */
	@Override
	public void reportActivityRewardValidationFailed(String adSlotName, String impressionId) {
        try {
            AdEvent ev = new AdEvent(EventNames.ACTIVITY_REWARD_VALIDATION_FAILED);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
            reportEvent(ev, true);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportActivityRewardValidationFailed", e);
        } 
	}

	/**
	 * Stored without a flush, unlike the failed reward-validation event.
	 */
	@Override
	public void reportActivityRewardValidationStarted(String adSlotName, String impressionId) {
        try {
            AdEvent ev = new AdEvent(EventNames.ACTIVITY_REWARD_VALIDATION_STARTED);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportActivityRewardValidationStarted", e);
        }
	}

	/**
	 * Same fields as the started event, also stored without a flush.
	 */
	@Override
	public void reportActivityRewardValidationSuccess(String adSlotName, String impressionId) {
        try {
            AdEvent ev = new AdEvent(EventNames.ACTIVITY_REWARD_VALIDATION_SUCCESS);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportActivityRewardValidationSuccess", e);
        }
	}

	/**
	 * Only the name plus merged line item fields.
	 */
	@Override
	public void reportActivityStarted(LineItem lineItem) {
		try {
			AdEvent ev = new AdEvent(EventNames.ACTIVITY_STARTED);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportActivityStarted", e);
		}
	}
	
	/**
	 * DURATION holds the given stop time in whatever unit the caller uses; line item fields are
	 * merged after it.
	 */
	@Override
	public void reportActivityStopTime(LineItem lineItem, long duration) {
		try {
			AdEvent ev = new AdEvent(EventNames.ACTIVITY_STOP_TIME);
            ev.set(EventKeys.DURATION, duration);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportActivityStopTime", e);
		}
	}

    /**
     * Reads the mediator type and client parameters from the ads manager singleton at call time.
     * Only the parameter object is null-checked, not the app version it returns, and a null error
     * code leaves the failure cause out. Failures are logged as a warning with the exception text
     * only, unlike the error-level logging elsewhere.
     */
    @Override
    public void reportAqInitialized(long loadDurationMs, boolean loadResult, AdQualityInitErrorCode aqInitErrorCode) {
        try {
            ClientParameters clientParams = MeldelixAdsManager.getInstance().getClientParameters();
            AdEvent ev = new AdEvent(EventNames.AD_QUALITY_INITIALIZED);
            ev.set(EventKeys.SDK_MEDIATOR, MeldelixAdsManager.getInstance().getMediatorType().toString());
            ev.set(EventKeys.SDK_VERSION, MeldelixAdsManager.version());
            ev.set(EventKeys.DURATION, loadDurationMs);
            ev.set(EventKeys.INITIALIZED, loadResult);

            if (clientParams != null) {
                ev.set(EventKeys.APP_VERSION, clientParams.getAppVersion());
            }

            if (aqInitErrorCode != null) {
                ev.set(EventKeys.FAILURE_CAUSE, aqInitErrorCode.causeString);
            }

            reportEvent(ev);
        } catch (Exception e) {
            AdLog.w(LOG_TAG, "Exception in DefaultAdReportService.reportAqInitialized: " + e);
        }
    }
	
	/**
	 * adSlotType.getKey() is called without a guard, so a null slot type throws and the catch
	 * drops the event. All other fields are copied straight from the arguments.
	 */
	@Override
	public void reportAttemptAd(String adSlotName, AdSlotType adSlotType, String loadState, long precacheMs, int rotationCount, String impressionId, String networkType, String adGroupId) {
		try {
			AdEvent ev = new AdEvent(EventNames.ATTEMPT_AD);           
            ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
			ev.set(EventKeys.LOAD_STATE, loadState);
			ev.set(EventKeys.PRECACHE_MS, precacheMs);
			ev.set(EventKeys.ROTATION_COUNT, rotationCount);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
			ev.set(EventKeys.NETWORK_TYPE, networkType);
			ev.set(EventKeys.AD_GROUP_ID, adGroupId);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportAttemptAd", e);
		}
	}

	/**
	 * backgroundState is dereferenced for its stateString, so it must be non-null. Load, display
	 * and background durations are each sent under their own key.
	 */
	@Override
	public void reportBackgroundedAd(LineItem lineItem, DisplayState backgroundState, long loadDurationMs, long displayDurationMs, long backgroundDurationMs) {
		try {
		    AdEvent ev = new AdEvent(EventNames.BACKGROUNDED_AD);
		    ev.set(EventKeys.DISPLAY_STATE, backgroundState.stateString);
		    ev.set(EventKeys.LOAD_MS, loadDurationMs);
		    ev.set(EventKeys.DISPLAY_MS, displayDurationMs);
		    ev.set(EventKeys.BACKGROUND_MS, backgroundDurationMs);
		    addAdModelFieldsToEvent(ev, lineItem);
		    reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportBackgroundedAd", e);
		}
	}

    /**
     * The mediation adapter class name goes under NETWORK_TYPE and the network line item id under
     * AD_GROUP_ID. The merge never writes those keys, so setting them after it does not change
     * them. The expand and click detail events use the same mapping.
     */
    @Override
    public void reportBannerCollapseDetails(LineItem lineItem, String serverImpressionId, String mediationAdapterClassName,
                                            String networkLineItemId) {
        try {
            AdEvent ev = new AdEvent(EventNames.BANNER_COLLAPSE_DETAILS);
            addAdModelFieldsToEvent(ev, lineItem);
            ev.set(EventKeys.NETWORK_REQUEST_ID, serverImpressionId);
            ev.set(EventKeys.NETWORK_TYPE, mediationAdapterClassName);
            ev.set(EventKeys.AD_GROUP_ID, networkLineItemId);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportBannerCollapseDetails", e);
        }
	}

    /**
     * Same field mapping as the collapse event, under a different event name.
     */
    @Override
    public void reportBannerExpandDetails(LineItem lineItem, String serverImpressionId, String mediationAdapterClassName,
                                          String networkLineItemId) {
        try {
            AdEvent ev = new AdEvent(EventNames.BANNER_EXPAND_DETAILS);
            addAdModelFieldsToEvent(ev, lineItem);
            ev.set(EventKeys.NETWORK_REQUEST_ID, serverImpressionId);
            ev.set(EventKeys.NETWORK_TYPE, mediationAdapterClassName);
            ev.set(EventKeys.AD_GROUP_ID, networkLineItemId);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportBannerExpandDetails", e);
        }
	}

	/**
	 * Click events carry the click URL plus the merged line item fields, unless the redirector
	 * check below returns first.
	 */
	@Override
	public void reportClick(LineItem lineItem, String clickUrl) {
		try {
			String redirectorHost = mConfig.getRedirectorHost();
			// A click whose URL contains "://" followed by the configured redirector host is not
			// reported at all. The check needs both the host and the URL to be non-empty, so an
			// empty host or an empty URL lets every click through.
			if (!TextUtils.isEmpty(redirectorHost) && !TextUtils.isEmpty(clickUrl) && clickUrl.contains("://" + redirectorHost)) {
				return;
			}
			
			AdEvent ev = new AdEvent(EventNames.CLICK);
			addAdModelFieldsToEvent(ev, lineItem);
			ev.set(EventKeys.URL, clickUrl);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportClick", e);
		}
	}

    /**
     * Same adapter-class and network-line-item mapping as the banner detail events.
     */
    @Override
    public void reportClickDetails(LineItem lineItem, String serverImpressionId, String mediationAdapterClassName,
                                                   String networkLineItemId) {
        try {
            AdEvent ev = new AdEvent(EventNames.CLICK_DETAILS);
            addAdModelFieldsToEvent(ev, lineItem);
            ev.set(EventKeys.NETWORK_REQUEST_ID, serverImpressionId);
            ev.set(EventKeys.NETWORK_TYPE, mediationAdapterClassName);
            ev.set(EventKeys.AD_GROUP_ID, networkLineItemId);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportClickDetails", e);
        }
	}

	/**
	 * AD_SLOT_NAMES holds the single reporting slot name here. The slot size and current list size
	 * go under SIZE and LOADED_ITEMS_SIZE, and the previous request id under
	 * PREVIOUS_IMPRESSION_ID.
	 */
	@Override
	public void reportClientAuction(String reportingAdSlotName,
									String impressionId,
									int slotSize,
									int currentListSize,
									String previousRequestId) {
		try {
			AdEvent ev = new AdEvent(EventNames.CLIENT_AUCTION);
			ev.set(EventKeys.AD_SLOT_NAMES, reportingAdSlotName);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
			ev.set(EventKeys.SIZE, slotSize);
			ev.set(EventKeys.LOADED_ITEMS_SIZE, currentListSize);
			ev.set(EventKeys.PREVIOUS_IMPRESSION_ID, previousRequestId);
			reportEvent(ev);
		} catch (Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportClientAuction", e);
		}
	}

	/**
	 * Records the winner and the runner-up by slot name with the winning reason. LOADED_ITEMS_SIZE
	 * is shared with the auction start event.
	 */
	@Override
	public void reportClientAuctionResult(String winningAdSlotName,
											String impressionId,
											String secondAdSlotName,
											String winningReason,
											int currentListSize,
											Double secondEcpm) {
		try {
			AdEvent ev = new AdEvent(EventNames.CLIENT_AUCTION_RESULT);
			ev.set(EventKeys.WINNING_AD_SLOT_NAME, winningAdSlotName);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
			ev.set(EventKeys.SECOND_AD_SLOT_NAME, secondAdSlotName);
			ev.set(EventKeys.WINNING_REASON, winningReason);
			ev.set(EventKeys.LOADED_ITEMS_SIZE, currentListSize);
			// Uses Double.toString, so 1.5 becomes "1.5", not the five-decimal "1.50000" that
			// doubleToStringDefaultZero gives. A null secondEcpm throws here and the catch drops
			// the whole event.
			ev.set(EventKeys.SECOND_BID, secondEcpm.toString());
			reportEvent(ev);
		} catch (Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportClientAuctionResult", e);
		}
	}

    /**
     * The line item is optional: when it is null only the caller's data goes into the event.
     * Consent events always request a flush.
     */
    @Override
    public void reportConsent(LineItem lineItem, JSONObject data) {
        try {
            AdEvent ev = new AdEvent(EventNames.CONSENT, data);
            if (lineItem != null) {
                addAdModelFieldsToEvent(ev, lineItem);
            }
            reportEvent(ev, true);
        } catch (Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.report", e);
        }
    }

    /**
     * cause, lastDisplayState and restartState are dereferenced without checks, so each must be
     * non-null; adSlotType may be null and is then left out. isLayeredLoad is sent under
     * FIRST_REPORT. The result merge runs with details off, so provider, activity, creative and
     * line item ids and creative type are not added.
     */
    @Override
    public void reportContinueLoadAd(String adSlotName, AdSlotResult adSlotResult, AdSlotType adSlotType, boolean precache, long loadMs,
                                     FailedLoadAdCause cause, String errorMessage, long lineItemsAttempted, DisplayState lastDisplayState,
                                     RestartState restartState, boolean isLayeredLoad) {
        try {
            AdEvent ev = new AdEvent(EventNames.CONTINUE_LOADING_AD);
            ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
            if (adSlotType != null) {
                ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
            }
            ev.set(EventKeys.IS_PRECACHE, precache);
            ev.set(EventKeys.LOAD_MS, loadMs);
            ev.set(EventKeys.CAUSE, cause.causeString);
            ev.set(EventKeys.MESSAGE, errorMessage);
            ev.set(EventKeys.LINE_ITEMS_ATTEMPTED, lineItemsAttempted);
            ev.set(EventKeys.DISPLAY_STATE, lastDisplayState.stateString);
            ev.set(EventKeys.RESTART_STATE, restartState.stateString);
            ev.set(EventKeys.FIRST_REPORT, isLayeredLoad);
            addSelectAdsResultFieldsToEvent(ev, adSlotResult, false);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportContinueLoadAd", e);
        }
    }
	
	/**
	 * The explicit slot name and request id are set before the full result merge, so they take
	 * precedence over the result's own values.
	 */
	@Override
	public void reportDisableRotation(String adSlotName, String requestId, AdSlotResult adSlotResult, int impressionCount, long rotationMs) {
		try {
			AdEvent ev = new AdEvent(EventNames.DISABLE_ROTATION);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.REQUEST_ID, requestId);
			ev.set(EventKeys.IMPRESSION_COUNT, impressionCount);
			ev.set(EventKeys.ROTATION_MS, rotationMs);
			addSelectAdsResultFieldsToEvent(ev, adSlotResult);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportDisableRotation", e);
		}
	}
 
	/**
	 * The duration is sent under CACHED_MS, and discardCause must be non-null because its
	 * causeString is read.
	 */
	@Override
	public void reportDiscardedAd(LineItem lineItem, long durationMs, DiscardCause discardCause) {
		try {
		    AdEvent ev = new AdEvent(EventNames.DISCARDED_AD);
		    addAdModelFieldsToEvent(ev, lineItem);
		    ev.set(EventKeys.CACHED_MS, durationMs);
		    ev.set(EventKeys.CAUSE, discardCause.causeString);
		    reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportDiscardedAd", e);
		}
	}

	/**
	 * The display duration goes under DISPLAY_MS before the line item merge.
	 */
	@Override
	public void reportDismissedAd(LineItem lineItem, long durationMs) {
		try {
			AdEvent ev = new AdEvent(EventNames.DISMISSED_AD);
			ev.set(EventKeys.DISPLAY_MS, durationMs);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportDismissedAd", e);
		}		
	}
	
	/**
	 * layeredLoadCount is sent under ROTATION_COUNT, next to the attempt and show-creative
	 * durations.
	 */
	@Override
	public void reportDisplayedAd(LineItem lineItem, long attemptedDurationMs, long showCreativeDurationMs, int layeredLoadCount) {
		try {
			AdEvent ev = new AdEvent(EventNames.DISPLAYED_AD);
			ev.set(EventKeys.ATTEMPT_MS, attemptedDurationMs);
			ev.set(EventKeys.SHOW_CREATIVE_MS, showCreativeDurationMs);
			ev.set(EventKeys.ROTATION_COUNT, layeredLoadCount);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportDisplayedAd", e);
		}		
	}
	
	/**
	 * rotationCount is sent under START_COUNT and the pause duration under PAUSE_MS; no line item
	 * or result is merged.
	 */
	@Override
	public void reportEnableRotation(String adSlotName, int rotationCount, long pauseMs) {
		try {
			AdEvent ev = new AdEvent(EventNames.ENABLE_ROTATION);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.START_COUNT, rotationCount);
			ev.set(EventKeys.PAUSE_MS, pauseMs);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportEnableRotation", e);
		}
	}

	/**
	 * adSlotType may be null and is then left out, but failedAdCause must not be null. The
	 * duration goes under ATTEMPT_MS and layeredLoadCount under ROTATION_COUNT. The full result
	 * merge runs last, so a MESSAGE already set is not replaced by the result's error message.
	 */
	@Override
	public void reportFailedAd(String adSlotName, AdSlotResult adSlotResult, AdSlotType adSlotType, String surface, long detailedResultDurationMs,
							   int layeredLoadCount, FailedAdCause failedAdCause, String errorMessage, long showCreativeDurationMs) {
		try {
			AdEvent ev = new AdEvent(EventNames.FAILED_AD);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			if (adSlotType != null) {
				ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
			}
			ev.set(EventKeys.SURFACE_NAME, surface);
            ev.set(EventKeys.ATTEMPT_MS, detailedResultDurationMs);
            ev.set(EventKeys.ROTATION_COUNT, layeredLoadCount);
            ev.set(EventKeys.CAUSE, failedAdCause.causeString);
            ev.set(EventKeys.MESSAGE, errorMessage);
            ev.set(EventKeys.SHOW_CREATIVE_MS, showCreativeDurationMs);
			addSelectAdsResultFieldsToEvent(ev, adSlotResult);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportFailedAd", e);
		}		
	}

	/**
	 * ecpm is optional here: null leaves REVENUE out, while the impression details event sends
	 * "0". CACHED_MS is added only for a positive duration, so zero and negative values are
	 * omitted. This event requests a flush.
	 */
	@Override
	public void reportFailedAdDetails(String impressionId, Double ecpm, String serverImpressionId, String mediationAdapterClassName,
                                      String networkLineItemId, long cacheDurationMs) {
        try {
            AdEvent ev = new AdEvent(EventNames.FAILED_AD_DETAILS);
            ev.set(EventKeys.IMPRESSION_ID, impressionId);
            ev.set(EventKeys.NETWORK_REQUEST_ID, serverImpressionId);
            ev.set(EventKeys.NETWORK_TYPE, mediationAdapterClassName);
            ev.set(EventKeys.AD_GROUP_ID, networkLineItemId);

			if (ecpm != null)
                ev.set(EventKeys.REVENUE, doubleToStringDefaultZero(ecpm));
			if (cacheDurationMs > 0)
				ev.set(EventKeys.CACHED_MS, cacheDurationMs);
            reportEvent(ev, true);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportFailedAdDetails", e);
        }
    }

    /**
     * Follows the same null rules as reportContinueLoadAd, adds the last provider error, and
     * merges the result without details.
     */
    @Override
    public void reportFailedLoadAd(String adSlotName, AdSlotResult adSlotResult, AdSlotType adSlotType, boolean precache, long loadMs, FailedLoadAdCause cause,
                                   String errorMessage, long lineItemsAttempted, DisplayState lastDisplayState, RestartState restartState,
								   String lastNetworkError) {
        try {
            AdEvent ev = new AdEvent(EventNames.FAILED_LOAD_AD);
            ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			if (adSlotType != null) {
				ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
			}
			ev.set(EventKeys.IS_PRECACHE, precache);
            ev.set(EventKeys.LOAD_MS, loadMs);
            ev.set(EventKeys.CAUSE, cause.causeString);
            ev.set(EventKeys.MESSAGE, errorMessage);
            ev.set(EventKeys.LINE_ITEMS_ATTEMPTED, lineItemsAttempted);
            ev.set(EventKeys.DISPLAY_STATE, lastDisplayState.stateString);
            ev.set(EventKeys.RESTART_STATE, restartState.stateString);
			ev.set(EventKeys.LAST_PROVIDER_ERROR, lastNetworkError);
			addSelectAdsResultFieldsToEvent(ev, adSlotResult, false);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportFailedLoadAd", e);
        }
    }

    /**
     * cause must be non-null. The full result merge can fill the slot type, impression id and line
     * item details, and the result's request id when the line item gave none.
     */
    @Override
    public void reportFailedLoadConfig(String adSlotName, AdSlotResult adSlotResult, long loadMs, FailedLoadAdCause cause, String errorMessage) {
        try {
            AdEvent ev = new AdEvent(EventNames.FAILED_LOAD_CONFIG);
            ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
            ev.set(EventKeys.LOAD_MS, loadMs);
            ev.set(EventKeys.CAUSE, cause.causeString);
            ev.set(EventKeys.MESSAGE, errorMessage);
            addSelectAdsResultFieldsToEvent(ev, adSlotResult);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportFailedLoadConfig", e);
        }
    }
	
	/**
	 * Delegates with a null slot name and request id; the remaining fields come from the line item
	 * merge.
	 */
	@Override
	public void reportFailedLoadLineItem(LineItem lineItem, long loadCreativeMs, FailedLoadLineItemCause cause, String errorMessage) {
		reportFailedLoadLineItem(null, null, lineItem, loadCreativeMs, cause, errorMessage);

	}

    @Override
    public void reportFailedLoadLineItem(String adSlotName, String requestId, LineItem lineItem, long loadCreativeMs, FailedLoadLineItemCause cause, String errorMessage) {
        try {
            AdEvent ev = new AdEvent(EventNames.FAILED_LOAD_LINE_ITEM);
            ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
            ev.set(EventKeys.REQUEST_ID, requestId);
            ev.set(EventKeys.LOAD_CREATIVE_MS, loadCreativeMs);

            // Only for ProviderFailed is the error message appended after a colon: cause string c
            // with message "timeout" gives "c:timeout", and a null message gives "c:null" through
            // StringBuilder.append. Every other cause is sent as the bare cause string.
            if (cause == FailedLoadLineItemCause.ProviderFailed)
                ev.set(EventKeys.CAUSE, new StringBuilder(cause.causeString).append(":").append(errorMessage).toString());
            else
                ev.set(EventKeys.CAUSE, cause.causeString);    				

            // The raw message is sent as well, so for ProviderFailed it appears in both CAUSE and
            // MESSAGE.
            ev.set(EventKeys.MESSAGE, errorMessage);
            addAdModelFieldsToEvent(ev, lineItem);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportFailedLoadLineItem", e);
        }
    }
	
	/**
	 * The load state text is passed through unchanged, next to the creative load time.
	 */
	@Override
	public void reportHiddenImpression(LineItem lineItem, long loadCreativeMs, String loadState) {
		try {
			AdEvent ev = new AdEvent(EventNames.HIDDEN_IMPRESSION);
			ev.set(EventKeys.LOAD_CREATIVE_MS, loadCreativeMs);
			ev.set(EventKeys.LOAD_STATE, loadState);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportHiddenImpression", e);    			
		}		
	}

	/**
	 * Records the mediation adapter class name under NETWORK_TYPE, requests a flush, and then
	 * pings the line item's tracking URLs.
	 */
	@Override
	public void reportImpression(LineItem lineItem, String mediationAdapterClassName, long cacheDurationMs) {
		try {
		    AdEvent ev = new AdEvent(EventNames.IMPRESSION);
		    addAdModelFieldsToEvent(ev, lineItem);
		    ev.set(EventKeys.NETWORK_TYPE, mediationAdapterClassName);
		    // Add the cached duration only when it is positive.
		    if (cacheDurationMs > 0)
		    	ev.set(EventKeys.CACHED_MS, cacheDurationMs);
		    // Posted with a flush request before the tracking URLs are pinged, so a failure while
		    // pinging is logged without stopping the event.
		    reportEvent(ev, true);

		    // A null lineItem passes the merge, which ignores it, but throws here on
		    // getTrackingUrls; by then the event has already been handed to reportEvent.
		    pingTrackingUrls(lineItem);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportImpression", e);
		}
	}

    /**
     * Unlike the failed-details event, REVENUE is always set: a null ecpm becomes "0" and 0.1
     * becomes "0.10000". CACHED_MS is added only when positive, and this event requests a flush.
     */
    @Override
    public void reportImpressionDetails(String impressionId, Double ecpm, String serverImpressionId, String mediationAdapterClassName,
                                        String networkLineItemId, long cacheDurationMs) {
        try {
            AdEvent ev = new AdEvent(EventNames.IMPRESSION_DETAILS);
            ev.set(EventKeys.IMPRESSION_ID, impressionId);
            ev.set(EventKeys.NETWORK_REQUEST_ID, serverImpressionId);
            ev.set(EventKeys.NETWORK_TYPE, mediationAdapterClassName);
            ev.set(EventKeys.AD_GROUP_ID, networkLineItemId);
            ev.set(EventKeys.REVENUE, doubleToStringDefaultZero(ecpm));

            if (cacheDurationMs > 0)
                ev.set(EventKeys.CACHED_MS, cacheDurationMs);
            reportEvent(ev, true);
        } catch (Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportImpressionDetails", e);
        }
    }

    /**
     * ad must be non-null, since all its getters are read up front before the event is built.
     */
    @Override
    public void reportImpressionIlrd(String impressionId,
									   String serverImpressionId,
									   CreativeAdapter ad) {
		try {
            String creativeId = ad.getCreativeId();
            String adGroupId = ad.getAdGroupId();
            String adGroupName = ad.getAdGroupName();
            String precision = ad.getPrecision();
            String country = ad.getCountry();
            String mediator = ad.getNetworkType();
            Double revenue = ad.getRevenue();

            // A non-null creative id is put in front of the ad group id. Creative "c1", group "g2"
            // and name "n3" give "c1:g2:n3" below, and with no creative id "g2:n3". Null parts
            // become the text "null" through string concatenation.
            if (creativeId != null) {
                adGroupId = creativeId + ":" + adGroupId;
            }

            AdEvent ev = new AdEvent(EventNames.IMPRESSION_ILRD);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
			// Revenue is left out when null rather than sent as "0".
			if (revenue != null) {
                ev.set(EventKeys.REVENUE, doubleToStringDefaultZero(revenue));
            }
			ev.set(EventKeys.AD_GROUP_ID_AD_GROUP_NAME, adGroupId + ":" + adGroupName); // adGroupId:adGroupName
			// Joined with ':' the same way, so precision "p" and country "x" give "p:x", and a
			// null part shows as "null".
			ev.set(EventKeys.PRECISION_COUNTRY, precision + ":" + country); // precision:country
            // Only the network type value is stored under this combined key.
            ev.set(EventKeys.NETWORK_NAME_AD_UNIT_FORMAT, mediator); // networkName
			reportEvent(ev, true);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportImpressionIlrd", e);
		}
	}

	/**
	 * surfaceRequestId is stored under NETWORK_TYPE and reportedSurface under SURFACE_NAME. Like
	 * reportImpression, this event requests a flush and then pings the line item's tracking URLs.
	 */
	@Override
	public void reportImpressionSurfaced(LineItem lineItem, String surfaceRequestId, String reportedSurface,
			long loadedDurationMs) {
		try {
			AdEvent ev = new AdEvent(EventNames.IMPRESSION_SURFACED);
			addAdModelFieldsToEvent(ev, lineItem);
			ev.set(EventKeys.NETWORK_TYPE, surfaceRequestId);
			ev.set(EventKeys.SURFACE_NAME, reportedSurface);
			// Add the cached duration only when it is positive.
			if (loadedDurationMs > 0)
				ev.set(EventKeys.CACHED_MS, loadedDurationMs);
			reportEvent(ev, true);

			pingTrackingUrls(lineItem);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportImpressionSurfaced", e);
		}
	}

	/**
	 * retriesExceeded goes under RETRY_LIMIT and hasDelegate under HAS_DELEGATE as booleans, with
	 * the notify count beside them.
	 */
	@Override
	public void reportIncentivizedCreditNotify(String adSlotName, int notifyCount, boolean retriesExceeded, boolean hasDelegate) {
        try {
			AdEvent ev = new AdEvent(EventNames.INCENTIVIZED_CREDIT_NOTIFY);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.NOTIFY_COUNT, notifyCount);
			ev.set(EventKeys.RETRY_LIMIT, retriesExceeded);
			ev.set(EventKeys.HAS_DELEGATE, hasDelegate);
			reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportIncentivizedCreditNotify", e);
        }
	}

	/**
	 * Slot, impression id and surface are copied from the arguments; no line item is merged.
	 */
	@Override
	public void reportIncentivizedCreditProcessed(String adSlotName, String impressionId, String surfaceName) {
        try {
			AdEvent ev = new AdEvent(EventNames.INCENTIVIZED_CREDIT_PROCESSED);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
			ev.set(EventKeys.SURFACE_NAME, surfaceName);
			reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportIncentivizedCreditProcessed", e);
        }
	}

	/**
	 * Reads the mediator type and client parameters from the ads manager singleton. The app
	 * version is added only when both the parameter object and the version are non-null. The GDPR
	 * value is stored as the int given.
	 */
	@Override
	public void reportInitialized(int applicableGdprVersion) {
		try {
		    MeldelixAdsManager sdk = MeldelixAdsManager.getInstance();
		    ClientParameters clientParams = sdk.getClientParameters();
		    AdEvent ev = new AdEvent(EventNames.INITIALIZED);
            ev.set(EventKeys.SDK_MEDIATOR, sdk.getMediatorType().toString());
		    ev.set(EventKeys.SDK_VERSION, MeldelixAdsManager.version());
		    if (clientParams != null && clientParams.getAppVersion() != null) {
		        ev.set(EventKeys.APP_VERSION, clientParams.getAppVersion());
		    }

		    ev.set(EventKeys.GDPR_STATUS, applicableGdprVersion);

		    reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportInitialized", e);
		}
	}
	
	/**
	 * All five values are copied exactly as given, with no null checks.
	 */
	@Override
	public void reportInitializedDetails(String deviceMakeModel, String country, String zadeExperiment, String udid, String adTrackingStatus) {
		try {
			AdEvent ev = new AdEvent(EventNames.INITIALIZED_DETAILS);
			ev.set(EventKeys.DEVICE_MAKE_MODEL, deviceMakeModel);
			ev.set(EventKeys.COUNTRY, country);
			ev.set(EventKeys.ZADE_EXPERIMENT, zadeExperiment);
			ev.set(EventKeys.UDID, udid);
			ev.set(EventKeys.AD_TRACKING_STATUS, adTrackingStatus);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportInitializedDetails", e);
		}
	}

	/**
	 * Records the SDK version under CLIENT_VERSION. adSlotType must be non-null, and the banner
	 * size is added only when non-null.
	 */
	@Override
	public void reportLoadAd(String adSlotName, AdSlotType adSlotType, String requestId, boolean forPrecache, Long bannerSize) {
		try {
			AdEvent ev = new AdEvent(EventNames.LOAD_AD);
			ev.set(EventKeys.CLIENT_VERSION, MeldelixAdsManager.version());
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
			ev.set(EventKeys.REQUEST_ID, requestId);
			ev.set(EventKeys.IS_PRECACHE, forPrecache);
            setBannerAdSizeToAdEvent(ev, bannerSize);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportLoadAd", e);
		}		
	}
	
	/**
	 * Only the slot name and request id; there is no line item yet at this point.
	 */
	@Override
	public void reportLoadConfig(String adSlotName, String requestId) {
		try {
			AdEvent ev = new AdEvent(EventNames.LOAD_CONFIG);			
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.REQUEST_ID, requestId);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportLoadConfig", e);
		}
	}
	
	/**
	 * Start time and attempted count first, then the full line item merge.
	 */
	@Override
	public void reportLoadLineItem(LineItem lineItem, long startMs, long lineItemsAttempted) {
		try {
			AdEvent ev = new AdEvent(EventNames.LOAD_LINE_ITEM);
			ev.set(EventKeys.START_MS, startMs);
			ev.set(EventKeys.LINE_ITEMS_ATTEMPTED, lineItemsAttempted);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportLoadLineItem", e);
		}
	}
	
	/**
	 * lastDisplayState and restartState are dereferenced for their state strings, so both must be
	 * non-null.
	 */
	@Override
	public void reportLoadedAd(LineItem lineItem, boolean precache, boolean reuse, long attemptedDurationMs, long loadedBuyerCreativeDurationMs, long lineItemsAttempted, DisplayState lastDisplayState, RestartState restartState) {
		try {
			AdEvent ev = new AdEvent(EventNames.LOADED_AD);
			ev.set(EventKeys.IS_PRECACHE, precache);
			ev.set(EventKeys.IS_REUSE, reuse);
			ev.set(EventKeys.LOAD_MS, attemptedDurationMs);
			ev.set(EventKeys.LOAD_CREATIVE_MS, loadedBuyerCreativeDurationMs);
			ev.set(EventKeys.LINE_ITEMS_ATTEMPTED, lineItemsAttempted);
			ev.set(EventKeys.DISPLAY_STATE, lastDisplayState.stateString);
			ev.set(EventKeys.RESTART_STATE, restartState.stateString);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportLoadedAd", e);
		}
	}

	/**
	 * A null ecpm becomes "0" in REVENUE. The network line item id goes under NETWORK_LINE_ITEM_ID
	 * here, not AD_GROUP_ID as in the detail events, and the banner size is added only when
	 * non-null.
	 */
	@Override
	public void reportLoadedAdDetails(LineItem lineItem, String requestId,
									  String networkRequestId, String mediationAdapterClassName, String networkLineItemId,
									  Double ecpm, Long bannerSize) {
		try {
			AdEvent ev = new AdEvent(EventNames.LOADED_AD_DETAILS);
			ev.set(EventKeys.REQUEST_ID, requestId);
			ev.set(EventKeys.NETWORK_REQUEST_ID, networkRequestId);
			ev.set(EventKeys.NETWORK_TYPE, mediationAdapterClassName);
			ev.set(EventKeys.NETWORK_LINE_ITEM_ID, networkLineItemId);
			ev.set(EventKeys.REVENUE, doubleToStringDefaultZero(ecpm));
            setBannerAdSizeToAdEvent(ev, bannerSize);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportLoadedAdDetails", e);
		}
	}

	/**
	 * Only the load duration plus merged line item fields.
	 */
	@Override
	public void reportLoadedConfig(LineItem lineItem, long loadMs) {
		try {
			AdEvent ev =  new AdEvent(EventNames.LOADED_CONFIG);
			ev.set(EventKeys.LOAD_MS, loadMs);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportLoadedConfig", e);
		}
	}

	/**
	 * memoryState's text goes under CAUSE and lastNetworkLineItemId under MESSAGE; each memory
	 * figure is stored exactly as passed in. memoryState must be non-null.
	 */
	@Override
	public void reportMemoryStats(String adSlotName, String impressionId, MemoryState memoryState, long usedMemoryBytes, long availableMemoryBytes, 
			long thresholdMemoryBytes, long thresholdTotalMemoryBytes, long totalMemoryBytes, String lastNetworkLineItemId) {
		try {
			AdEvent ev = new AdEvent(EventNames.MEMORY_STAT);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
			ev.set(EventKeys.CAUSE, memoryState.memoryString);
			ev.set(EventKeys.USED_MB, usedMemoryBytes);
			ev.set(EventKeys.DEVICE_THRESHOLD_MB, thresholdTotalMemoryBytes);
			ev.set(EventKeys.TOTAL_DEVICE_MB, totalMemoryBytes);
			ev.set(EventKeys.AVAILABLE_MB, availableMemoryBytes);
			ev.set(EventKeys.THRESHOLD_MB, thresholdMemoryBytes);
			ev.set(EventKeys.MESSAGE, lastNetworkLineItemId);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportMemoryStats", e);
		}
	}
	
	/**
	 * Each of the two client versions is added only when present; without a parameter object the
	 * event carries none of these fields.
	 */
	@Override
	public void reportMobileSessionStart() {
		try {
			ClientParameters clientParams = MeldelixAdsManager.getInstance().getClientParameters();
			AdEvent ev = new AdEvent(EventNames.MOBILE_SESSION_START);
			if (clientParams != null) {
                if (clientParams.getAppVersion() != null)
				    ev.set(EventKeys.APP_VERSION, clientParams.getAppVersion());

                if (clientParams.getUnityVersion() != null)
                    ev.set(EventKeys.UNITY_VERSION, clientParams.getUnityVersion());
            }
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportMobileSessionStart", e);
		}
	}

    /**
     * heliumMediatorType must be non-null because toString is called on it. The session id is set
     * even when null, and the SDK version is always added.
     */
    @Override
    public void reportNetworksFailed(String failedNetworks, int failedNetworkCount, MediatorType heliumMediatorType, String heliumSessionId) {
        try {
            ClientParameters clientParams = MeldelixAdsManager.getInstance().getClientParameters();
            AdEvent ev = new AdEvent(EventNames.NETWORKS_FAILED);

            ev.set(EventKeys.FAILED_COUNT, failedNetworkCount);
            ev.set(EventKeys.PARTNER_FAILURE, failedNetworks);
            ev.set(EventKeys.SDK_MEDIATOR, heliumMediatorType.toString());

			if (clientParams != null && clientParams.getAppVersion() != null) {
                ev.set(EventKeys.APP_VERSION, clientParams.getAppVersion());
            }

            ev.set(EventKeys.HELIUM_SESSION_ID, heliumSessionId);
            ev.set(EventKeys.SDK_VERSION, MeldelixAdsManager.version());
			reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportNetworksFailed", e);
        }
    }

    /**
     * Same pattern as the failed-networks event, with the in-progress count and the list of
     * incomplete partners.
     */
    @Override
    public void reportNetworksIncomplete(String incompleteNetworks, int incompleteNetworkCount, MediatorType heliumMediatorType, String heliumSessionId) {
        try {
            ClientParameters clientParams = MeldelixAdsManager.getInstance().getClientParameters();
            AdEvent ev = new AdEvent(EventNames.NETWORKS_INCOMPLETE);

            ev.set(EventKeys.IN_PROGRESS_COUNT, incompleteNetworkCount);
            ev.set(EventKeys.PARTNER_INCOMPLETE, incompleteNetworks);
            ev.set(EventKeys.SDK_MEDIATOR, heliumMediatorType.toString());

            if (clientParams != null && clientParams.getAppVersion() != null) {
                ev.set(EventKeys.APP_VERSION, clientParams.getAppVersion());
            }
            ev.set(EventKeys.HELIUM_SESSION_ID, heliumSessionId);            
            ev.set(EventKeys.SDK_VERSION, MeldelixAdsManager.version());
			reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportNetworksIncomplete", e);
        }
    }

    /**
     * Delegates with a null session id.
     */
    @Override
	public void reportNetworksInitialized(Map networksInfo, long loadDurationMs, MediatorType chosenMediator) {
        reportNetworksInitialized(networksInfo, loadDurationMs, chosenMediator, null);
	}

    @Override
    public void reportNetworksInitialized(Map networksInfo, long loadDurationMs, MediatorType heliumMediatorType, String heliumSessionId) {
        try {
            ClientParameters clientParams = MeldelixAdsManager.getInstance().getClientParameters();
            AdEvent ev = new AdEvent(EventNames.NETWORKS_INITIALIZED);
            ev.set(EventKeys.DURATION, loadDurationMs);
			ev.set(EventKeys.SDK_MEDIATOR, heliumMediatorType.toString());
            ev.set(EventKeys.HELIUM_SESSION_ID, heliumSessionId);

			// The type of the map's "networksInfo" entry depends on the mediator: text when
			// isHelium() is true, and a nested Map otherwise. An entry of the other type throws
			// ClassCastException, which the catch logs together with the event name.
			if (heliumMediatorType.isHelium()) {
                ev.set(EventKeys.NETWORK_SDKS, (String) networksInfo.get("networksInfo"));
            } else {
                ev.set(EventKeys.NETWORK_SDKS, (Map) networksInfo.get("networksInfo"));
            }

            if (clientParams != null && clientParams.getAppVersion() != null) {
                ev.set(EventKeys.APP_VERSION, clientParams.getAppVersion());
            }

            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService." +
                                          "reportNetworksInitialized for event: " + EventNames.NETWORKS_INITIALIZED, e);
        }
    }

    /**
     * Same pattern as the failed-networks event, with the skipped count and the list of skipped
     * partners.
     */
    @Override
    public void reportNetworksSkipped(String skippedNetworks, int skippedNetworkCount, MediatorType heliumMediatorType, String heliumSessionId) {
        try {
            ClientParameters clientParams = MeldelixAdsManager.getInstance().getClientParameters();
            AdEvent ev = new AdEvent(EventNames.NETWORKS_SKIPPED);

            ev.set(EventKeys.SKIPPED_COUNT, skippedNetworkCount);
            ev.set(EventKeys.PARTNER_SKIPPED, skippedNetworks);
            ev.set(EventKeys.SDK_MEDIATOR, heliumMediatorType.toString());

            if (clientParams != null && clientParams.getAppVersion() != null) {
                ev.set(EventKeys.APP_VERSION, clientParams.getAppVersion());
            }
            ev.set(EventKeys.HELIUM_SESSION_ID, heliumSessionId);                        
            ev.set(EventKeys.SDK_VERSION, MeldelixAdsManager.version());
			reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportNetworksSkipped", e);
        }
    }

    /**
     * The surface name is set first, then the full line item merge runs.
     */
    @Override
    public void reportPromptAccept(LineItem lineItem, String surfaceName) {
		try {
			AdEvent ev = new AdEvent(EventNames.PROMPT_ACCEPT);
			addAdModelFieldsToEvent(ev, lineItem, surfaceName);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportPromptAccept", e);
		}
	}

	@Override
	public void reportPrompted(LineItem lineItem, String surfaceName) {
		try {
			AdEvent ev = new AdEvent(EventNames.PROMPTED);
			addAdModelFieldsToEvent(ev, lineItem, surfaceName);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportPrompted", e);
		}
	}

	/**
	 * Quartile indexes 0 to 4 choose the event name. Any other index keeps the initial empty name,
	 * and the event is still built and reported under it.
	 */
	@Override
	public void reportQuartile(LineItem lineItem, int quartileIndex) {
		try {
			String eventName = "";

			switch(quartileIndex) {
			case 0:
				eventName = EventNames.START;
				break;
			case 1:
				eventName = EventNames.FIRST_QUARTILE;
				break;
			case 2:
				eventName = EventNames.MIDPOINT;
				break;
			case 3:
				eventName = EventNames.THIRD_QUARTILE;
				break;
			case 4:
				eventName = EventNames.COMPLETE;
				break;
			default:
				break;
			}

			AdEvent ev = new AdEvent(eventName);
			addAdModelFieldsToEvent(ev, lineItem);
			reportEvent(ev);
		} catch (Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportQuartile", e);
		}
	}
	
	/**
	 * Merges with details off, so the line item can supply only the impression id, request id and
	 * whatever slot fields are still missing; the explicit slot name and type set above win.
	 */
	@Override
	public void reportRestartLoadAd(LineItem lineItem, String adSlotName, AdSlotType adSlotType, String loadState, long precacheMs) {
		try {
			AdEvent ev = new AdEvent(EventNames.RESTART_LOAD_AD);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
			ev.set(EventKeys.LOAD_STATE, loadState);
			ev.set(EventKeys.PRECACHE_MS, precacheMs);
			addAdModelFieldsToEvent(ev, lineItem, false);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportRestartLoadAd", e);
		}
	}

	/**
	 * backgroundState must be non-null, and the cancelled flag is sent as a boolean next to the
	 * background duration.
	 */
	@Override
	public void reportResumedAd(LineItem lineItem, DisplayState backgroundState, long backgroundDurationMs, boolean cancelled) {
		try {
		    AdEvent ev = new AdEvent(EventNames.RESUMED_AD);
		    ev.set(EventKeys.DISPLAY_STATE, backgroundState.stateString);
		    ev.set(EventKeys.BACKGROUND_MS, backgroundDurationMs);
		    ev.set(EventKeys.CANCELLED, cancelled);
		    addAdModelFieldsToEvent(ev, lineItem);
		    reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportResumedAd", e);
		}
	}

    /**
     * creativeType is stored under NETWORK_REQUEST_ID. Only the lengths of the user id key and the
     * custom data are sent, not their contents.
     */
    @Override
    public void reportSSVOptions(String creativeType, int userIdKeyLength, int customDataLength) {
        try {
            AdEvent ev = new AdEvent(EventNames.REWARD_SSV_OPTIONS);
            ev.set(EventKeys.NETWORK_REQUEST_ID, creativeType);
            ev.set(EventKeys.USER_ID_LENGTH, userIdKeyLength);
            ev.set(EventKeys.CUSTOM_DATA_LENGTH, customDataLength);
            reportEvent(ev);
        } catch (Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportSSVOptions", e);
        }
    }

    /**
     * The slot names string is stored as given, not joined from a list as in the select-ads
     * events.
     */
    @Override
    public void reportSelectAdsCacheRequest(String adSlotNames, String requestId) {
        try {
            AdEvent ev = new AdEvent(EventNames.SELECT_ADS_CACHE_REQUEST);
            ev.set(EventKeys.AD_SLOT_NAMES, adSlotNames);
            ev.set(EventKeys.REQUEST_ID, requestId);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportSelectAdsCacheRequest", e);
        }
    }

    /**
     * authDurationMs goes under SELECT_ADS_MS here, alongside the overall duration, retry count
     * and detail message.
     */
    @Override
    public void reportSelectAdsCacheRequestCompleted(String adSlotNames, String requestId, long durationMs, long authDurationMs, int retryCount, String detailMessage) {
        try {
            AdEvent ev = new AdEvent(EventNames.SELECT_ADS_CACHE_REQUEST_COMPLETED);
            ev.set(EventKeys.AD_SLOT_NAMES, adSlotNames);
            ev.set(EventKeys.REQUEST_ID, requestId);
            ev.set(EventKeys.DURATION_MS, durationMs);
            ev.set(EventKeys.SELECT_ADS_MS, authDurationMs);
            ev.set(EventKeys.RETRIES, retryCount);
            ev.set(EventKeys.MESSAGE, detailMessage);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportSelectAdsCacheRequestCompleted", e);
        }
    }

    /**
     * Same keys as the completed event, with the failure cause in place of the message.
     */
    @Override
    public void reportSelectAdsCacheRequestFailed(String adSlotNames, String requestId, long durationMs, long authDurationMs, int retryCount, String failCause) {
        try {
            AdEvent ev = new AdEvent(EventNames.SELECT_ADS_CACHE_REQUEST_FAILED);
            ev.set(EventKeys.AD_SLOT_NAMES, adSlotNames);
            ev.set(EventKeys.REQUEST_ID, requestId);
            ev.set(EventKeys.DURATION_MS, durationMs);
            ev.set(EventKeys.SELECT_ADS_MS, authDurationMs);
            ev.set(EventKeys.RETRIES, retryCount);
            ev.set(EventKeys.CAUSE, failCause);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportSelectAdsCacheRequestFailed", e);
        }
    }

    /**
     * adSlotNames must be non-null: its size() is read for SLOT_COUNT, and a null list throws
     * there, so the catch drops the event.
     */
    @Override
    public void reportSelectAdsCompleted(List<String> adSlotNames, String requestId, long durationMs, long selectAdsDurationMs, long authDurationMs, long prepareSelectAdsDurationMs, long cachedResultDurationMs) {
        try {
            AdEvent ev = new AdEvent(EventNames.SELECT_ADS_COMPLETED);
            ev.set(EventKeys.AD_SLOT_NAMES, buildSlotNameString(adSlotNames));
            ev.set(EventKeys.REQUEST_ID, requestId);
            ev.set(EventKeys.SLOT_COUNT, adSlotNames.size());
            ev.set(EventKeys.DURATION_MS, durationMs);
            ev.set(EventKeys.SELECT_ADS_MS, selectAdsDurationMs);
            ev.set(EventKeys.AUTH_MS, authDurationMs);
            ev.set(EventKeys.PREPARE_SELECT_ADS_MS, prepareSelectAdsDurationMs);
            ev.set(EventKeys.CACHED_RESULT_DURATION, cachedResultDurationMs);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportSelectAdsCompleted", e);
        }
    }

    /**
     * Same layout as the completed event, plus the cause, which must be non-null, and the error
     * message.
     */
    @Override
    public void reportSelectAdsFailed(List<String> adSlotNames, String requestId, long durationMs, long selectAdsDurationMs, long authDurationMs, long prepareSelectAdsDurationMs,
                                      FailedSelectAdsCause failureCause, String errorMessage) {
        try {
            AdEvent ev = new AdEvent(EventNames.SELECT_ADS_FAILED);
            ev.set(EventKeys.AD_SLOT_NAMES, buildSlotNameString(adSlotNames));
            ev.set(EventKeys.REQUEST_ID, requestId);
            ev.set(EventKeys.SLOT_COUNT, adSlotNames.size());
            ev.set(EventKeys.DURATION_MS, durationMs);
            ev.set(EventKeys.SELECT_ADS_MS, selectAdsDurationMs);
            ev.set(EventKeys.AUTH_MS, authDurationMs);
            ev.set(EventKeys.PREPARE_SELECT_ADS_MS, prepareSelectAdsDurationMs);
            ev.set(EventKeys.CAUSE, failureCause.causeString);
            ev.set(EventKeys.MESSAGE, errorMessage);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportSelectAdsFailed", e);
        }
    }

    /**
     * Joins the names with single spaces, so ["a","b"] gives "a b"; an empty list or null gives an
     * empty string.
     */
    private static String buildSlotNameString(List<String> adSlotNames) {
        return (adSlotNames == null ? "" : TextUtils.join(" ", adSlotNames.toArray()));
    }

    /**
     * Start time, then the full line item merge.
     */
    @Override
    public void reportShowLineItem(LineItem lineItem, long startMs) {
        try {
            AdEvent ev = new AdEvent(EventNames.SHOW_LINE_ITEM);
            ev.set(EventKeys.START_MS, startMs);
            addAdModelFieldsToEvent(ev, lineItem);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportShowLineItem", e);
        }
    }

    /**
     * adSlotType must be non-null because getKey() is called on it.
     */
    @Override
    public void reportSkippedAd(String adSlotName, AdSlotType adSlotType) {
        try {
            AdEvent ev = new AdEvent(EventNames.SKIPPED_AD);
            ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
            ev.set(EventKeys.AD_SLOT_TYPE, adSlotType.getKey());
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportSkippedAd", e);
        }
    }

    /**
     * The elapsed duration goes under DURATION and the remaining time under REMAINING.
     */
    @Override
    public void reportStop(LineItem lineItem, long durationMs, long remainingMs) {
        try {
            AdEvent ev = new AdEvent(EventNames.STOP);
            ev.set(EventKeys.DURATION, durationMs);
            ev.set(EventKeys.REMAINING, remainingMs);
            addAdModelFieldsToEvent(ev, lineItem);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportStop", e);
        }
    }

    /**
     * cause is a plain string here, not an enum. The explicit slot name and request id are set
     * before the full result merge, so they take precedence.
     */
    @Override
    public void reportStoppedRotation(String adSlotName, String requestId, AdSlotResult adSlotResult, String cause,
                                      int impressionCount, long rotationMs) {
        try {
            AdEvent ev = new AdEvent(EventNames.STOPPED_ROTATION);
            ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
            ev.set(EventKeys.REQUEST_ID, requestId);
            ev.set(EventKeys.CAUSE, cause);
            ev.set(EventKeys.IMPRESSION_COUNT, impressionCount);
            ev.set(EventKeys.ROTATION_MS, rotationMs);
            addSelectAdsResultFieldsToEvent(ev, adSlotResult);
            reportEvent(ev);
        } catch(Exception e) {
            AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportStoppedRotation", e);
        }
    }

	/**
	 * The surface name is set first, then the full line item merge runs.
	 */
	@Override
	public void reportSurfaceClick(LineItem lineItem, String surfaceName) {
		try {
			AdEvent ev = new AdEvent(EventNames.SURFACE_CLICK);
			addAdModelFieldsToEvent(ev, lineItem, surfaceName);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportSurfaceClick", e);
		}
	}
	
	/**
	 * Same shape as the surface click event.
	 */
	@Override
	public void reportSurfaced(LineItem lineItem, String surfaceName) {
		try {
			AdEvent ev = new AdEvent(EventNames.SURFACED);
			addAdModelFieldsToEvent(ev, lineItem, surfaceName);
			reportEvent(ev);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportSurfaced", e);
		}
	}

	/**
	 * Unlike most callers, this runs the result merge before the explicit fields are set, so the
	 * merge's checks cannot see the slot name, impression id or cause set below. failureCause must
	 * be non-null, and the event requests a flush.
	 */
	@Override
	public void reportUnavailable(String adSlotName, String impressionId, AdSlotResult adSlotResult, FailedAdCause failureCause) {
		try {
			AdEvent ev = new AdEvent(EventNames.UNAVAILABLE);
			addSelectAdsResultFieldsToEvent(ev, adSlotResult);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
			ev.set(EventKeys.CAUSE, failureCause.causeString);
			reportEvent(ev, true);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportUnavailable", e);
		}
	}

	/**
	 * All fields come from the arguments, and the event requests a flush.
	 */
	@Override
	public void reportUnfulfilled(String adSlotName, String impressionId, String unfulfilledCause, String lastNetworkError) {
		try {
			AdEvent ev = new AdEvent(EventNames.UNFULFILLED);
			ev.set(EventKeys.AD_SLOT_NAME, adSlotName);
			ev.set(EventKeys.IMPRESSION_ID, impressionId);
			ev.set(EventKeys.UNFULFILLED_CAUSE, unfulfilledCause);
			ev.set(EventKeys.LAST_PROVIDER_ERROR, lastNetworkError);
			reportEvent(ev, true);
		} catch(Exception e) {
			AdLog.e(LOG_TAG, "Exception in DefaultAdReportService.reportUnfulfilled", e);
		}
	}
	
	/**
	 * Default merge, with line item details included.
	 */
	private static void addAdModelFieldsToEvent(AdEvent event, LineItem ad) {
		addAdModelFieldsToEvent(event, ad, true);
	}

	/**
	 * The surface name is set unconditionally, then the full merge runs.
	 */
	private static void addAdModelFieldsToEvent(AdEvent event, LineItem ad, String surface) {
		event.set(EventKeys.SURFACE_NAME, surface);
		addAdModelFieldsToEvent(event, ad, true);
	}

	/**
	 * Fills only keys the event lacks, so anything the caller set first wins. Numeric ids treat 0
	 * as absent, so creative id 0 or line item id 0 is skipped. With includeDetails false,
	 * provider, activity, creative and line item ids and creative type are skipped, but slot name,
	 * impression id, request id and slot type are still filled. A null event or line item makes
	 * this a no-op.
	 */
	private static void addAdModelFieldsToEvent(AdEvent event, LineItem ad, boolean includeDetails) {
		if (event == null || ad == null)
			return;

		// Populate fields from the line item only where the event does not already have them.
		if (!event.hasKey(EventKeys.AD_SLOT_NAME) && ad.getAdSlotName() != null) {
			event.set(EventKeys.AD_SLOT_NAME, ad.getAdSlotName());
		}
		if (!event.hasKey(EventKeys.IMPRESSION_ID) && ad.getImpressionId() != null) {
			event.set(EventKeys.IMPRESSION_ID, ad.getImpressionId());
		}
		if (!event.hasKey(EventKeys.REQUEST_ID) && ad.getRequestId() != null) {
			event.set(EventKeys.REQUEST_ID, ad.getRequestId());
		}
		if (includeDetails) {
			if (!event.hasKey(EventKeys.PROVIDER_ID) && ad.getProviderId() != null) {
				event.set(EventKeys.PROVIDER_ID, ad.getProviderId());
			}
			if (!event.hasKey(EventKeys.ACTIVITY_ID) && ad.getW2EActivityId() != null) {
				event.set(EventKeys.ACTIVITY_ID, ad.getW2EActivityId());
			}
			if (!event.hasKey(EventKeys.CREATIVE_ID) && ad.getCreativeId() != 0) {
				event.set(EventKeys.CREATIVE_ID, ad.getCreativeId());
			}
			if (!event.hasKey(EventKeys.CREATIVE_TYPE) && ad.getAdCreativeType() != null) {
                event.set(EventKeys.CREATIVE_TYPE, ad.getAdCreativeType().getKey());
			}
			if (!event.hasKey(EventKeys.LINE_ITEM_ID) && ad.getLineItemId() != 0) {
                event.set(EventKeys.LINE_ITEM_ID, ad.getLineItemId());
			}
		}
		if (!event.hasKey(EventKeys.AD_SLOT_TYPE) && ad.getAdSlotType() != null) {
			event.set(EventKeys.AD_SLOT_TYPE, ad.getAdSlotType().getKey());
		}
	}

	/**
	 * Result merge with line item details included.
	 */
	private static void addSelectAdsResultFieldsToEvent(AdEvent event, AdSlotResult adSlotResult) {
		addSelectAdsResultFieldsToEvent(event, adSlotResult, true);
	}

	private static void addSelectAdsResultFieldsToEvent(AdEvent event, AdSlotResult adSlotResult, boolean includeDetails) {
		if (event == null || adSlotResult == null)
			return;

		// The line item's fields go in first, so they take precedence over the result's own slot
		// name and request id. For example, line item request id r1 and result request id r2 give
		// r1. A result whose ad is null goes straight to its own fields.
		LineItem ad = adSlotResult.ad;
		// Will add standard ad fields.
		addAdModelFieldsToEvent(event, ad, includeDetails);
		
		// Fill in remaining fields from the AdSlotResult.
		if (!event.hasKey(EventKeys.AD_SLOT_NAME) && adSlotResult.adSlotName != null) {
			event.set(EventKeys.AD_SLOT_NAME, adSlotResult.adSlotName);
		}
		if (!event.hasKey(EventKeys.MESSAGE) && adSlotResult.errorMessage != null) {
			event.set(EventKeys.MESSAGE, adSlotResult.errorMessage);
		}		
		if (!event.hasKey(EventKeys.REQUEST_ID) && adSlotResult.requestId != null) {
			event.set(EventKeys.REQUEST_ID, adSlotResult.requestId);
		}		
	}

    /**
     * Locale.US keeps '.' as the decimal separator on devices whose locale uses ','. Values are
     * rounded to five places: 0.123456 gives "0.12346" and 2 gives "2.00000".
     */
    private String doubleToStringDefaultZero(Double val) {
        if (val != null)
            return String.format(Locale.US, "%.5f", val);
        else
            return ZERO;
    }

    /**
     * A null banner size leaves the key out instead of sending an empty value.
     */
    private void setBannerAdSizeToAdEvent(AdEvent ev, Long bannerSize) {
        if (bannerSize != null) {
            ev.set(EventKeys.BANNER_SIZE, bannerSize);
        }
    }
    
    /**
     * Builds a new TrackingUrlList on each call and requests the URLs from the reporting thread,
     * not from the handler thread.
     */
    private void pingTrackingUrls(LineItem ad) {
    	TrackingUrlList trackingUrlList = new TrackingUrlList(ad.getTrackingUrls(), LOG_TAG);
    	trackingUrlList.requestUrls();
    }

    // Event Names
    public interface EventNames {
    	// Ad-based event names
    	String REWARD_SSV_OPTIONS = "rewardSSVOptions";
    	/**
    	 * Event identifiers passed to AdEvent. Changing a value changes the name handed to
    	 * storage, so the mixed camelCase and snake_case values must stay exactly as written.
    	 */
    	String ATTEMPT_AD = "attemptAd";
    	String BACKGROUNDED_AD = "backgroundedAd";
		String BANNER_COLLAPSE_DETAILS = "banner_collapse_details";
		String BANNER_EXPAND_DETAILS = "banner_expand_details";
		String CLICK_DETAILS = "click_details";
		String CLICK = "click";
		String CLIENT_AUCTION = "clientAuction";
		String CLIENT_AUCTION_RESULT = "clientAuctionResult";
		String CONSENT = "gdpr_consent";
		String CONTINUE_LOADING_AD = "continueLoadingAd";
		String DISCARDED_AD = "discardedAd";
    	String DISMISSED_AD = "dismissedAd";
    	String DISPLAYED_AD = "displayedAd";
	    String FAILED_AD_DETAILS = "failedAdDetails";
	    String FAILED_LOAD_AD = "failedLoadAd";
	    String FAILED_LOAD_CONFIG = "failedLoadConfig";
	    String FAILED_LOAD_LINE_ITEM = "failedLoadLineItem";
    	String FAILED_AD = "failedAd";
    	String HIDDEN_IMPRESSION = "hiddenImpression";
		String IMPRESSION = "impression";
		String IMPRESSION_DETAILS = "impression_details";
	    String IMPRESSION_ILRD = "impression_ilrd";
		String IMPRESSION_SURFACED = "impression_surfaced";
    	String LOADED_AD = "loadedAd";
		String LOADED_AD_DETAILS = "loadedAdDetails";
		String LOADED_CONFIG = "loadedConfig";
		String LOAD_AD = "loadAd";
		String LOAD_CONFIG = "loadConfig";
    	String LOAD_LINE_ITEM = "loadLineItem";
    	String RESTART_LOAD_AD = "restartLoadAd";
    	String RESUMED_AD = "resumedAd";
    	String SHOW_LINE_ITEM = "showLineItem";
    	String SKIPPED_AD = "skippedAd";
    	String DISABLE_ROTATION = "disableRotation";
    	String ENABLE_ROTATION = "enableRotation";
	    String UNFULFILLED = "unfulfilled";
    	String UNAVAILABLE = "unavailable";
    	String STOPPED_ROTATION = "stoppedRotation";
    	String SELECT_ADS_CACHE_REQUEST = "selectAdsCacheRequest";
    	String SELECT_ADS_CACHE_REQUEST_COMPLETED = "selectAdsCacheRequestCompleted";
    	String SELECT_ADS_CACHE_REQUEST_FAILED = "selectAdsCacheRequestFailed";
    	String SELECT_ADS_COMPLETED = "selectAdsCompleted";
    	String SELECT_ADS_FAILED = "selectAdsFailed";
    	String INCENTIVIZED_CREDIT_NOTIFY = "incentivizedCreditNotify";
    	String INCENTIVIZED_CREDIT_PROCESSED = "incentivizedCreditProcessed";
    	String PROMPT_ACCEPT = "prompt_accept";
    	String PROMPTED = "prompted";
    	String ACTIVITY_STARTED = "activity_started";
    	String ACTIVITY_CLIENT_COMPLETE = "activity_client_complete";
		String ACTIVITY_REWARD_VALIDATION_SUCCESS = "activity_reward_validation_success";
		String ACTIVITY_REWARD_VALIDATION_STARTED = "activity_reward_validation_started";
		String ACTIVITY_REWARD_VALIDATION_FAILED = "activity_reward_validation_failed";
    	String ACTIVITY_STOP_TIME = "activity_stop_time";
    	String ACTIVITY_CANCEL_DIALOG = "activity_cancel_dialog";
    	String START = "start";
    	String FIRST_QUARTILE = "firstQuartile";
    	String MIDPOINT = "midpoint";
    	String THIRD_QUARTILE = "thirdQuartile";
    	String COMPLETE = "complete";
    	String STOP = "stop";
    	String SURFACE_CLICK = "surface_click";
    	String SURFACED = "surfaced";
		
    	// Global Event Names
    	String AD_QUALITY_INITIALIZED = "aqInitialized";
    	/**
    	 * Names for events about SDK and network startup rather than a single ad; none of their
    	 * report methods take a LineItem.
    	 */
    	String NETWORKS_INITIALIZED = "networksInitialized";
		String NETWORKS_FAILED = "networks_failed";
		String NETWORKS_INCOMPLETE = "networks_incomplete";
    	String NETWORKS_SKIPPED = "networks_skipped";
        String INITIALIZED = "initialized";
    	String INITIALIZED_DETAILS = "initializedDetails";
    	String MOBILE_SESSION_START = "mobileSessionStart";
    	String MEMORY_STAT = "memoryStat";
    }

	/**
	 * Field keys set on events. The values are the stored field names, and several share text with
	 * event names without being the same constants.
	 */
	public interface EventKeys {
		String URL = "url";
        String IMPRESSION_COUNT = "impressionCount";
		String CAUSE = "cause";
		String DURATION = "duration";
		String REMAINING = "remaining";
        String SDK_MEDIATOR = "sdk.mediator";
		String SDK_VERSION = "sdk.version";
		String HELIUM_SESSION_ID = "helium.session_id";
		String DURATION_MS = "durationMs";
		String START_MS = "startMs";
		String PRECACHE_MS = "precacheMs";
		String ROTATION_MS = "rotationMs";
		String ATTEMPT_MS = "attemptMs";
		String LOAD_MS = "loadMs";
		String LOAD_CREATIVE_MS = "loadCreativeMs";
		String SHOW_CREATIVE_MS = "showCreativeMs";
		String BACKGROUND_MS = "backgroundMs";
		String CACHED_MS = "cachedMs";
		String DISPLAY_MS = "displayMs";
		String PAUSE_MS = "pauseMs";
        String REVENUE = "revenue";
		String SURFACE_NAME = "surfaceName";
		String LOAD_STATE = "loadState";
		String AD_SLOT_NAMES = "adSlotNames";
		String MESSAGE = "message";
		String RETRIES = "retries";
		String AD_SLOT_NAME = "adSlotName";
		String AD_SLOT_TYPE = "adSlotType";
		String REQUEST_ID = "requestId";
		String IMPRESSION_ID = "impressionId";
		String CLIENT_VERSION = "client.version";
		String PROVIDER_ID = "providerId";
		String CREATIVE_ID = "creativeId";
		String CREATIVE_TYPE = "creativeType";
		String LINE_ITEM_ID = "lineItemId";
		String NETWORK_TYPE = "networkType";
		String NETWORK_REQUEST_ID = "networkRequestId";
        String NETWORK_LINE_ITEM_ID = "networkLineItemId";
        String AD_GROUP_ID = "adGroupId";
		String ACTIVITY_ID = "activityId";
		String IS_PRECACHE = "isPrecache";
		String IS_REUSE = "isReuse";
		String LINE_ITEMS_ATTEMPTED = "lineItemsAttempted";
		String DISPLAY_STATE = "displayState";
		String ROTATION_COUNT = "rotationCount";
		String START_COUNT = "startCount";
		String APP_VERSION = "app.version";
		String GDPR_STATUS = "gdpr.status";
		String DEVICE_MAKE_MODEL = "device.make.model";
		String COUNTRY = "country";
		String ZADE_EXPERIMENT = "zade.experiment";
		String UDID = "udid";
		String AD_TRACKING_STATUS = "ad.tracking.status";
		String USED_MB = "usedMB";
		String DEVICE_THRESHOLD_MB = "deviceThresholdMB";
		String AVAILABLE_MB = "availableMB";
		String THRESHOLD_MB = "thresholdMB";
		String TOTAL_DEVICE_MB = "totalDeviceMB";
		String LAST_PROVIDER_ERROR = "lastProviderError";
		String UNFULFILLED_CAUSE = "unfulfilledCause";
		String CONFIRMED = "confirmed";	
		String CANCELLED = "cancelled";
		/**
		 * Shares its text with the INITIALIZED event name, but here it holds the boolean load
		 * result in the ad-quality event.
		 */
		String INITIALIZED = "initialized";
		String FAILED_COUNT = "failed.count";
		String IN_PROGRESS_COUNT = "in_progress.count";
		String SKIPPED_COUNT = "skipped.count";
        String FAILURE_CAUSE = "failureCause";
		String PARTNER_FAILURE = "partner.failure";
		String PARTNER_INCOMPLETE = "partner.incomplete";
		String PARTNER_SKIPPED = "partner.skipped";
        String NETWORK_SDKS = "networkSDKs";
        String BANNER_SIZE = "bannerSize";
        String SELECT_ADS_MS = "selectAdsMs";
        String WINNING_AD_SLOT_NAME = "winningAdSlotName";
        String SIZE = "size";
        String LOADED_ITEMS_SIZE = "loadedItemsSize";
        String WINNING_REASON = "winningReason";
        String SECOND_AD_SLOT_NAME = "secondAdSlotName";
        String SECOND_BID = "secondBid";
        String UNITY_VERSION = "unityVersion";
		String CACHED_RESULT_DURATION = "cachedResultDuration";
		String FIRST_REPORT = "firstReport";
		String RESTART_STATE = "restartState";
        String HAS_DELEGATE = "hasDelegate";
        String NOTIFY_COUNT = "notifyCount";
        String PREVIOUS_IMPRESSION_ID = "previousImpressionId";
        String AUTH_MS = "authMs";
        String PREPARE_SELECT_ADS_MS = "prepareSelectAdsMs";
        String RETRY_LIMIT = "retryLimit";
        String CUSTOM_DATA_LENGTH = "customDataLength";
        String USER_ID_LENGTH = "userIdLength";
        /**
         * The key text matches the format of the value that reportImpressionIlrd joins with ':'.
         */
        String PRECISION_COUNTRY = "precision:country";
        String AD_GROUP_ID_AD_GROUP_NAME = "adGroupId:adGroupName";
        String NETWORK_NAME_AD_UNIT_FORMAT = "networkName:adUnitFormat";
        String SLOT_COUNT = "slotCount";
	}

	public interface MediatorInitializedKeys {
		String SDK_VERSION = "sdkVersion";
		String ADAPTER_VERSION = "adapterVersion";
	}
	
}
