/*
 * Drives one banner slot through ad request, creative fallback, display and timed rotation, and
 * reports each step to the report service. A rotate() call, from the container becoming visible or
 * from the rotation runnable, either shows an ad that has already loaded or calls loadAd(). The
 * selectAds response to loadAd() arrives in onSelectAdsComplete, and loadNextCreative() walks its
 * line items until a creative adapter calls onLoadedAd. handleAdLoad() then marks the slot ready,
 * and presentAd() moves the queued result and adapter into the displayed pair and calls
 * startRotation() to schedule the next rotate(). Two fields coordinate all of this: mLoadState
 * tracks the request, and mDisplayState tracks whether the container is hidden, waiting for an ad,
 * showing one or failed for this attempt; destroy() sets mDestroyed so that several later
 * callbacks return early.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.BaseBannerController.Banner.DisplayState;
import com.meldelix.sdk.mobileads.BaseBannerController.Banner.LoadState;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdEvent.DiscardCause;
import com.meldelix.sdk.mobileads.model.AdEvent.FailedAdCause;
import com.meldelix.sdk.mobileads.model.AdEvent.FailedLoadAdCause;
import com.meldelix.sdk.mobileads.model.AdEvent.FailedLoadLineItemCause;
import com.meldelix.sdk.mobileads.model.AdEvent.MemoryState;
import com.meldelix.sdk.mobileads.model.AdEvent.RestartState;
import com.meldelix.sdk.mobileads.model.AdEvent.UnfulfilledBitmask;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.model.LineItem.AdCreativeType;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.BannerAdSizes;
import com.meldelix.sdk.mobileads.util.MemoryUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Internal class responsible for all banner ad loading, showing, rotating, error
 * handling, and delegate callbacks.
 */
public abstract class BaseBannerController extends BaseAdSlotController
                                 implements BannerAd, BannerAdContainerDelegate, CreativeAdapterDelegate,
                                            SelectAdsListener {

	/**
	 * Enum-like interface of banner states
	 */
	public interface Banner {

		/**
		 * Progress of the pending request; the json value is sent in attempt and hidden-impression
		 * reports. AD_READY means mQueuedAdResult and mQueuedCreativeAdapter hold a loaded ad that
		 * presentAd() has not shown yet.
		 */
		enum LoadState {
			IDLE("idle"),
			LOADING_AD("loading"),
			FAILED_TO_LOAD_AD("failed"),
			AD_READY("ready");

			private final String mJsonValue;
			private LoadState(String s) { mJsonValue = s; }
			public String getJsonValue() { return mJsonValue; }
		}

		/**
		 * Visibility and rotation stage. The slot is HIDDEN until the container is visible,
		 * READY_TO_ROTATE while an attempt waits for an ad, and DISPLAYED_AD once presentAd() has
		 * shown one. handleAdFailure() sets ROTATION_FAILED, so later failures for the same
		 * attempt are ignored.
		 */
		enum DisplayState {

			READY_TO_ROTATE,
			ROTATION_FAILED,
			DISPLAYED_AD,
			HIDDEN;

			/**
			 * Maps to the report enum; ROTATION_FAILED and HIDDEN both report as Idle.
			 */
			public AdEvent.DisplayState getEventState() {

				if (this == READY_TO_ROTATE) {

					return AdEvent.DisplayState.Waiting;

				} else if (this == DISPLAYED_AD) {

					return AdEvent.DisplayState.Displayed;

				} else {

					return AdEvent.DisplayState.Idle;

				}
			}
		}
	}

	/**
	 * Indicates the cause for stopping an ad rotation.
	 */
	public enum RotationStoppedCause {
		/**
		 * The server set the ad rotation interval to 0. No rotation at all should be done for this
		 * placement.
		 */
		RotationIntervalZero("ROTATION_INTERVAL_ZERO"),
		/**
		 * The ad rotation cap has been reached, so rotation has been disabled for this banner until
		 * it becomes visible again.
		 */
		RotationCap("ROTATION_CAP"),

		/**
		 * Rotation was stopped because the ad container was hidden.
		 */
		Disabled("DISABLED");

		private final String mJsonValue;

		private RotationStoppedCause(String jsonValue) {
			mJsonValue = jsonValue;
		}

		/**
		 * Returns the string value used for reporting this state as json.
		 *
		 * @return string to use for reporting
		 */
		public String getJsonValue() {
			return mJsonValue;
		}
	}

	private static final String LOG_TAG = BannerController.class.getSimpleName();
	private static final long NO_BANNER_CACHING_PLACEHOLDER_CACHED_TIMER = 0L;

	public static final String NETWORK_TYPE_MISSING = "networkType_missing";
	private static final String AD_GROUP_ID_MISSING = "adGroupId_missing";
	private static final String NETWORK_REQUEST_ID_MISSING = "networkRequestID_missing";

	/**
	 * Container that shown creatives are placed into; it is taken from the parameters once and
	 * passed to showAd().
	 */
	private final AdContainer mAdContainer;
	public LoadState mLoadState = LoadState.IDLE;
	public DisplayState mDisplayState = DisplayState.HIDDEN;

	// Before it was shown
	public AdSlotResult mQueuedAdResult;
	/**
	 * Queued pair, holding the adapter that is loading or loaded but not yet shown. presentAd()
	 * moves it, together with mQueuedAdResult, into mCreativeAdapter and mAdResult.
	 */
	public CreativeAdapter mQueuedCreativeAdapter;

	// While it is being shown
	public AdSlotResult mAdResult;
	/**
	 * Displayed pair. A rotation with no new queued adapter keeps this adapter and hands it the
	 * new line item through onReusedAd().
	 */
	public CreativeAdapter mCreativeAdapter;

	/**
	 * Start of the current rotation attempt, set in rotate(); display and failure reports measure
	 * attemptTime from it.
	 */
	private long mAttemptStartTime;

	private long mCreativeLoadStartTime;
	/**
	 * Reset on each new creative load and on each reuse of the displayed adapter. onLoadedAd
	 * measures a hidden third-party refresh from it, while mCreativeLoadStartTime covers only new
	 * creatives.
	 */
	private long mCreativeNewAndReusableLoadStartTime;

	private Runnable mRotationDelayRunnable = null;
	private Runnable mLoadAdDelayRunnable = null;

	private FacebookDelegate mFBDelegate = null;

	/**
	 * Set by each loadAd(); sent with the load, loaded and failed-load reports.
	 */
	private boolean mIsPrecache = false;

	/**
	 * Rotation attempts so far; reports send mAttemptCount - 1, so the first attempt reports 0.
	 */
	private int mAttemptCount = 0;
	/**
	 * Cause used when loadNextCreative() runs out of candidates. onSelectAdsComplete starts it at
	 * Unfulfilled, and a rejected or failed non-third-party line item switches it to
	 * LoadLineItemFailed.
	 */
	private FailedLoadAdCause mFailedLoadAdCause;

	private long mLastHiddenTime = 0;
	private long mLastVisibleTime = 0;
	private int mVisibleCount = 0;
	/**
	 * Exponent x of the side-load retry delay. Each loadAd() increments it, and startRotation(),
	 * hiding and destroy() reset it to 0.
	 */
	private int mLoadCountWhileRotating = 0;
	/**
	 * Fallback backoff base, used when neither the ad result nor the configuration gives a
	 * positive value.
	 */
	private float mDefaultLoadRetryBackOffExponent = 2f;

	private long mRequestStartTime = 0;
	/**
	 * Time from loadAd() to handleAdLoad(); with adaptive rotation it is subtracted from the next
	 * rotation delay.
	 */
	private long mRequestDuration = 0;

	private boolean mIsRotating = false;
	private long mRotationStartTime = 0;
	private int mRotationInterval = 0;
	/**
	 * Displays since rotation was enabled, compared with the line item's rotation cap in rotate().
	 * startRotation() sets it to 1 when rotation switches on, presentAd() adds one per display,
	 * and hiding resets it to 0.
	 */
	private int mRenderCount = 0;
	/**
	 * Sent with stopped- and disabled-rotation reports; it is cleared when the container is
	 * hidden.
	 */
	private int mRenderCountSinceRotationEnabled = 0;

	// Max Ad Size
	private int mMaxAdWidth;
	/**
	 * Set by setMaxAdSize(). It is reported with the load when a mediator type is set, and passed
	 * to adapters through createUserInfoMap().
	 */
	private int mMaxAdHeight;

	/**
	 * Id of the outstanding selectAds request. onSelectAdsComplete drops any response whose id
	 * differs, which means every response is dropped while this is null.
	 */
	public String mRequestId = null;

	/**
	 * Volatile, so a value set by destroy() is seen on any thread; callbacks that would start new
	 * work check it.
	 */
	private volatile boolean mDestroyed = false;

	public BaseBannerController(Activity activity,
			BannerControllerParameters parameters) {

		super(activity, parameters);

		mAdContainer = parameters.mAdContainer;
		AdLog.m(LOG_TAG, "constructor called " + getAdSlotName() + " ", getActivityContext());
	}

	/**
	 * Removes the delayed load posted by loadAdWithDelay(), if one is pending.
	 */
	private void cancelLoadAdWithDelay() {
		if (mLoadAdDelayRunnable != null) {
			getHandler().removeCallbacks(mLoadAdDelayRunnable);
			mLoadAdDelayRunnable = null;
		}
	}

	/**
	 * Picks the backoff base: the ad result's value if positive, else the configuration's value if
	 * positive, else 2. For example, a result value of 0 and a configuration value of 1.5 give
	 * 1.5.
	 */
	private float getLoadRetryBackOffExponent() {
		float exponent = 0;
		// Server response can set it to zero. Lets use default value then
		if (mAdResult != null
				&& !((exponent = mAdResult.loadRetryBackoffExponent) <= 0)) {
			return exponent;
		} else if (!((exponent = getConfiguration()
				.getLoadRetryBackoffExponent()) > 0)) {
			return mDefaultLoadRetryBackOffExponent;
		}
		return exponent;
	}

	/**
	 * Returns the seconds between rotations for the displayed ad. When the line item gives 0 or
	 * less it falls back to getDefaultRotationInterval(), and it returns 0 when no line item is
	 * displayed.
	 */
	private int getRotationInterval() {

		int rotationInterval = 0;
		if (mAdResult != null && mAdResult.ad != null) {
			rotationInterval = mAdResult.ad.getRotationInterval();
			// Maintain default behavior if Rotation interval sent by server is 0
			if(rotationInterval <= 0) {
				rotationInterval = getDefaultRotationInterval();
			}
			return rotationInterval;
		}

		return 0;
	}

	/**
	 * Starts a selectAds request for this single slot. The fresh UUID becomes mRequestId, which is
	 * how onSelectAdsComplete recognises the matching response; any older response still in flight
	 * is then ignored.
	 */
	private void loadAd() {
		AdLog.m(LOG_TAG, "loading " + getAdSlotName() + " ", getActivityContext());

		mLoadState = LoadState.LOADING_AD;
		mRequestId = UUID.randomUUID().toString();

		mLoadStartTime = System.currentTimeMillis();
		mRequestStartTime = mLoadStartTime;
		// A load counts as precache unless an attempt is waiting for it, for example a side load
		// started while an ad is displayed.
		mIsPrecache = mDisplayState != DisplayState.READY_TO_ROTATE;

		// The max size is reported only when a mediator type is set; otherwise null is sent.
		Long maxAdSize = MeldelixAdsManager.getInstance().getMediatorType() != null ?
				BannerAdSizes.convertAdSizeToLong(mMaxAdWidth, mMaxAdHeight) : null;

		getReportService().reportLoadAd(getAdSlotName(),
						getAdSlotType(),
						mRequestId,
						mIsPrecache,
						maxAdSize);

		// Raises the backoff exponent used by the next loadAdWithDelay().
		mLoadCountWhileRotating++;

		getRemoteService().selectAds(Collections.singletonList(getAdSlotName()),
				mRequestId,
				getLocalTargetingParameters(),
				getConfiguration().getMaxBannerLineItems(),
				this);
	}

	/**
	 * The provider timeout starts before the adapter's loadAd(), so a creative that never calls
	 * back still falls through to the next line item via onCreativeLoadTimeout().
	 */
	private void loadAdCreative() {

		mCreativesAttempted++;
		startCreativeLoadTimeout();

		mCreativeNewAndReusableLoadStartTime = System.currentTimeMillis();
		mCreativeLoadStartTime = mCreativeNewAndReusableLoadStartTime;
		mQueuedCreativeAdapter.loadAd(getActivityContext());
	}

	/**
	 * Schedules loadAd() after an exponential delay. With base 2, startRotation() has just reset
	 * the count to 0 after a display, so the first side load waits 2^0 * 1000 = 1000 ms. That
	 * loadAd() raises the count to 1, so if it fails while the ad stays displayed,
	 * handleAdLoadFailure() retries after 2000 ms, then 4000 ms. The runnable skips the load if
	 * one is already in progress.
	 */
	private void loadAdWithDelay() {

		mLoadAdDelayRunnable = new Runnable() {
			@Override
			public void run() {
				if (mLoadState != LoadState.LOADING_AD) {
					loadAd();
				}
			}
		};

		// This is typical back off algorithm y = a^x,
		// where 'a' is fixed exponent, default value 2 and letting server control that.
		// 'x' is number of attempts since last successful load.
		long loadDelay = (long) (Math.pow(getLoadRetryBackOffExponent(), mLoadCountWhileRotating) * 1000);
		AdLog.i(LOG_TAG, "Load Delay: "+loadDelay);
		getHandler().postDelayed(mLoadAdDelayRunnable, loadDelay);
	}

	/**
	 * Tries the queued line items in server order and skips any already attempted, so repeated
	 * calls after a provider failure or timeout resume with the next untried item. A candidate
	 * must pass model validation, get an adapter and then pass the adapter's own validation. The
	 * first that does replaces any earlier queued adapter and starts loading; if none is left, the
	 * load fails with mFailedLoadAdCause.
	 */
	private void loadNextCreative() {

		boolean foundAd = false;

		if (mQueuedAdResult == null) {
			handleAdLoadFailure(FailedLoadAdCause.NoSelectAdsResult, "mQueuedAdResult was null");
			return;
		}

		if ((mQueuedAdResult.ads == null) || (mQueuedAdResult.ads.size() == 0)) {
			handleAdLoadFailure(FailedLoadAdCause.InvalidSelectAdsResult, mQueuedAdResult.errorMessage);
			return;
		}

		for (LineItem ad : mQueuedAdResult.ads) {

			if (ad.hasAttemptedLoad()) {
				continue;
			}

			ad.onAttemptedLoad();

			long loadTime = System.currentTimeMillis() - mLoadStartTime;
			getReportService().reportLoadLineItem(ad, loadTime, mCreativesAttempted);
			mCreativesAttempted++;

			AdValidation adValidation = validateAdModel(ad);

			if (!adValidation.isValid()) {

				mFailedLoadAdCause = FailedLoadAdCause.LoadLineItemFailed;

				loadTime = System.currentTimeMillis() - mLoadStartTime;
				getReportService().reportFailedLoadLineItem(ad,
											  loadTime,
											  FailedLoadLineItemCause.InvalidLineItem,
											  adValidation.errorMessage);
				continue;
			}

			CreativeAdapter creativeAdapter = createCreativeAdapter(ad);
			if (creativeAdapter == null) {

				mFailedLoadAdCause = FailedLoadAdCause.LoadLineItemFailed;

				loadTime = System.currentTimeMillis() - mLoadStartTime;
				getReportService().reportFailedLoadLineItem(ad,
						loadTime,
						FailedLoadLineItemCause.ContentUnsupported,
						"could not create adapter");
				continue;
			}

			// Validate ad
			AdValidation creativeAdValidation = creativeAdapter.validateAd();
			if (!creativeAdValidation.isValid()) {

				// The rejected adapter is destroyed here because it never becomes the queued
				// adapter.
				creativeAdapter.destroyAd();

				mFailedLoadAdCause = FailedLoadAdCause.LoadLineItemFailed;

				loadTime = System.currentTimeMillis() - mLoadStartTime;
				getReportService().reportFailedLoadLineItem(ad,
											  loadTime,
											  FailedLoadLineItemCause.InvalidContent,
											  creativeAdValidation.errorMessage);
				continue;
			}

			// Destroys the earlier candidate, for example one that failed or timed out, before the
			// new adapter takes its place.
			if (mQueuedCreativeAdapter != null) {

				onBeforeDestroy(mQueuedCreativeAdapter);
				mQueuedCreativeAdapter.destroyAd();
				mQueuedCreativeAdapter = null;
			}

			mQueuedCreativeAdapter = creativeAdapter;
			// Records which line item the queued adapter belongs to; startCreativeLoadTimeout()
			// and the load reports read it.
			mQueuedAdResult.ad = ad;
			foundAd = true;
			onCreatedCreativeAdapter(creativeAdapter);
			break;
		}

		MeldelixAdsManager.makeTrackCall("ZADE_tracing",
				"banner_loadNextCreative",
				getAdSlotName(),
				foundAd ? "foundAd" : "failed",
				null,
				null,
				null,
				Integer.toString(mCreativesAttempted));

		if (foundAd) {
			loadAdCreative();

		} else {
			// The cause stays Unfulfilled unless some line item was rejected above or failed as a
			// non-third-party load; in those cases it is LoadLineItemFailed.
			handleAdLoadFailure(mFailedLoadAdCause, "No more creatives to fallback to");
		}
	}

	/**
	 * Reports memory stats before showing. It returns true, after failing the attempt and
	 * notifying the delegate, when the memory feature is on and the process is outside the
	 * threshold; presentAd() then stops. Values are read from the map by fixed keys and cast, so
	 * MemoryUtils must fill them with those types.
	 */
	private boolean memoryThreshold() {
		AdLog.m(LOG_TAG, "showing "+getAdSlotName(), getActivityContext());
		HashMap<String, Object> memoryDetails = MemoryUtils.getWithinMemoryThresholdInfo(getActivityContext(), "SHOW " + getAdSlotName());
		getReportService().reportMemoryStats(getAdSlotName(),
				null,
				MemoryState.BeforeShow,
				(Long) memoryDetails.get("USED_PSS"),
				(Long) memoryDetails.get("AVAILABLE_PSS"),
				MeldelixAdsManager.getMemoryThreshold(),
				(Long) memoryDetails.get("THRESHOLD_PSS"),
				(Long) memoryDetails.get("TOTAL_DEVICE_MEM"),
				(String) memoryDetails.get("MESSAGE"));
		if(MeldelixAdsManager.memoryFeatureEnabled && !((Boolean) memoryDetails.get("IS_WITHIN_MEMORY_THRESHOLD"))) {
			handleAdFailure(FailedAdCause.MemoryThreshold, (String) memoryDetails.get("MESSAGE"), false);
			notifyDelegateFailedMemoryThreshold("SHOW");
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs from the timer started in startCreativeLoadTimeout(). The identity check drops timers
	 * for an adapter that has since been replaced; otherwise the line item is reported as timed
	 * out and the next candidate is tried.
	 */
	private void onCreativeLoadTimeout(final CreativeAdapter adapter) {

		if (adapter != mQueuedCreativeAdapter) {
			return;
		}

		if (AdLog.isEnabled()) {
			AdLog.i(LOG_TAG, "Creative load timed out.");
		}

		long loadTime = System.currentTimeMillis() - mLoadStartTime;
		getReportService().reportFailedLoadLineItem(mQueuedAdResult.ad,
						  loadTime,
						  FailedLoadLineItemCause.LoadContentTimeout,
						  "onCreativeLoadTimeout");

		loadNextCreative();
	}

	/**
	 * Reports ILRD impression information for the displayed ad.
	 */
	private void reportImpressionIlrd() {
		if (mAdResult == null || mAdResult.ad == null || mCreativeAdapter == null) {
			AdLog.w(LOG_TAG, "Failed to call reportImpressionIlrd due to line item or creativeAdapter is not available");
			return;
		}

		// Reports with the subclass's ad unit format, then clears the adapter's revenue data.
		getReportService().reportImpressionIlrd(mAdResult.ad.getImpressionId(), determineAdUnitFormat(), mCreativeAdapter);
		if (mCreativeAdapter != null) {
			mCreativeAdapter.clearRevenueData();
		}
	}

	/**
	 * Sends ILRD impression information to the client registered callbacks.
	 */
	private void sendIlrdToClient(){
		if (mAdResult == null || mCreativeAdapter == null) {
			return;
		}

		// Builds impression details from the displayed line item and adapter, adding the content's
		// getVic() value when content exists. It then passes the revenue and details to the
		// impression tracker singleton.
		String vastIlrd = null;
		if (mCreativeAdapter.getAdContent() != null) {
			vastIlrd = mCreativeAdapter.getAdContent().getVic();
		}
		AdImpressionDetails details = new AdImpressionDetails(mAdResult.ad, mCreativeAdapter.getNetworkName(), mCreativeAdapter.getAdGroupId(), vastIlrd);

		MeldelixAdsImpressionTracker adImpressionTracker = MeldelixAdsImpressionTracker.getInstance();
		adImpressionTracker.send(mCreativeAdapter.getRevenue(), details);
	}

	/**
	 * Removes the pending provider timeout, if any. It is called when the queued adapter loads or
	 * fails, and from destroy().
	 */
	public void cancelCreativeLoadTimeout() {
		if (mCreativeLoadTimeoutRunnable != null) {
			if (AdLog.isEnabled()) {
				AdLog.i(LOG_TAG, "Cancelling Creative load time out.");
			}

			getHandler().removeCallbacks(mCreativeLoadTimeoutRunnable);
			mCreativeLoadTimeoutRunnable = null;
		}
	}

	/**
	 * Builds the adapter for the creative type the subclass reports. Rich creatives use the
	 * internal MRAID adapter, which also receives mFBDelegate and the configuration, when the line
	 * item has internal features access. Third-party creatives go through
	 * thirdPartyCreativeHandler(), and any other type returns null, which loadNextCreative()
	 * reports as ContentUnsupported.
	 */
	public CreativeAdapter createCreativeAdapter(LineItem ad) {

		CreativeAdapter creativeAdapter;

		switch (getAdCreativeType(ad)) {

			case Rich: {

				if (ad.hasInternalFeaturesAccess()) {
					creativeAdapter = new MRAIDInternalCreativeAdapter(ad, MRAIDWebView.PlacementType.Inline, this, mFBDelegate, getReportService(), getConfiguration(), getOpacityForAd(ad));
				} else {
					creativeAdapter = new MRAIDCreativeAdapter(ad, MRAIDWebView.PlacementType.Inline, this, getReportService(), null, null, getOpacityForAd(ad));
				}

				break;
			}

			case ThirdParty: {

				creativeAdapter = thirdPartyCreativeHandler(ad, CreativeAdapterType.CreativeBannerAdapter);
				break;
			}

			case Image: {

				creativeAdapter = new ImageCreativeAdapter(ad, getPlacementType(), this, getReportService());
				break;
			}

			default: {

				AdLog.e(LOG_TAG, "CreativeAdapter not implemented for [" + ad.getAdCreativeType() + ", " + ad.getProviderId() + "]");
				creativeAdapter = null;
				break;
			}
		}

		return creativeAdapter;
	}

	@Override
	public Map<String, Object> createUserInfoMap(LineItem ad) {

		// Adds the max ad size to the base class map so adapters can read it.
		Map<String, Object> userInfo = super.createUserInfoMap(ad);
		userInfo.put("CreativeAdapterFactoryMaxAdWidth", mMaxAdWidth);
		userInfo.put("CreativeAdapterFactoryMaxAdHeight", mMaxAdHeight);
		return userInfo;
	}

	@Override
	public void destroy() {

		// A loaded ad that was never shown is reported as discarded, timed from when it finished
		// loading. Timers are then cancelled, both adapters destroyed and the request fields
		// cleared; from here on onLoadedAd, rotate, startRotation and onAdContainerVisible return
		// early.
		if (mLoadState == LoadState.AD_READY && mQueuedAdResult != null) {

			long discardEventTime = System.currentTimeMillis() - mLoadCompleteTime;
			getReportService().reportDiscardedAd(mQueuedAdResult.ad, discardEventTime, DiscardCause.Destroyed);
		}

		mDestroyed = true;

		mLoadState = LoadState.IDLE;
		mDisplayState = DisplayState.HIDDEN;

		cancelCreativeLoadTimeout();

		stopRotation();

		if (isBannerSideLoadEnabled()) {
			mLoadCountWhileRotating = 0;
			cancelLoadAdWithDelay();
		}

		if (mQueuedCreativeAdapter != null) {
			onBeforeDestroy(mQueuedCreativeAdapter);
			mQueuedCreativeAdapter.destroyAd();
			mQueuedCreativeAdapter = null;
		}

		destroyCreativeAdapter();

		mAdResult = null;
		mFBDelegate = null;
		mQueuedAdResult = null;
		mRequestId = null;
		mLoadCompleteTime = 0;
	}

	public void destroyCreativeAdapter() {

		// Runs the onBeforeDestroy hook, destroys the displayed adapter and clears the field;
		// presentAd() calls this before installing the new adapter.
		if (mCreativeAdapter != null) {
			onBeforeDestroy(mCreativeAdapter);
			mCreativeAdapter.destroyAd();
			mCreativeAdapter = null;
		}
	}

	@Override
	public void disableWebViewInteraction() {
		// No implementation
	}

	public void doExplicitClick() {

		// Forwards a click to the displayed adapter and does nothing when none is shown.
		if (mCreativeAdapter != null) {

			mCreativeAdapter.doExplicitClick();
		}
	}

	@Override
	public float getVolumeForAd() {
		return getVolumeForExpandedBannerAd();
	}

	/**
	 * Subclass hooks supply the delegate callbacks and the per-format choices: creative type,
	 * opacity, placement, volume, default rotation interval and ad unit format.
	 */
	public abstract void notifyDelegateDisplayedAd();

	public abstract void notifyDelegateClickedAd();

	public abstract void notifyDelegateLoadedAd();

	public abstract void notifyDelegateFailedAd();

	public abstract void notifyDelegateFailedMemoryThreshold(String state);

	public abstract AdCreativeType getAdCreativeType(final LineItem ad);

	public abstract float getOpacityForAd(final LineItem ad);

	public abstract ImageCreativeAdapter.PlacementType getPlacementType();

	public abstract float getVolumeForExpandedBannerAd();

	public abstract int getDefaultRotationInterval();

	public abstract String determineAdUnitFormat();

	/**
	 * Fails the current rotation attempt; only a READY_TO_ROTATE slot is affected, and it moves to
	 * ROTATION_FAILED. Details come from the displayed adapter and line item, or stay empty when
	 * there are none. Unless resumeRotation is true, rotation restarts so the next rotate()
	 * retries after the interval; onAdContainerHidden passes true because it stops rotation right
	 * afterwards.
	 */
	public void handleAdFailure(final FailedAdCause failedCause, final String description, boolean resumeRotation) {
		// A memory threshold failure always notifies the delegate, whatever the display state.
		if (failedCause == FailedAdCause.MemoryThreshold) {
			notifyDelegateFailedAd();
		}
		if (mDisplayState == DisplayState.READY_TO_ROTATE) {

			mDisplayState = DisplayState.ROTATION_FAILED;

			String networkRequestID = "";
			String networkType = "";
			String adGroupId = "";
			Double revenue = null;
			if (mCreativeAdapter != null) {
				networkRequestID = mCreativeAdapter.getNetworkRequestID();
				networkType = mCreativeAdapter.getNetworkType();
				adGroupId = mCreativeAdapter.getAdGroupId();
				revenue = mCreativeAdapter.getRevenue();
			}
			String impressionId = "";
			if (mAdResult != null && mAdResult.ad !=null) {
				impressionId = mAdResult.ad.getImpressionId();
			}

			long attemptTime = System.currentTimeMillis() - mAttemptStartTime;
			getReportService().reportFailedAd(getAdSlotName(),
									mQueuedAdResult,
									getAdSlotType(),
									"",
									attemptTime,
									mAttemptCount - 1,
									failedCause,
									description,
									0L);
			getReportService().reportFailedAdDetails(impressionId, revenue, networkRequestID, networkType, adGroupId, 0L);
			if (!resumeRotation) {
				startRotation();
			}

			String unfulfilledRequestId = getImpressionId(mQueuedAdResult, mRequestId);

			// Only an unfulfilled failure reports the unfulfilled mask and notifies the delegate
			// here.
			if (failedCause == FailedAdCause.Unfulfilled) {

				getReportService().reportUnfulfilled(getAdSlotName(),
						unfulfilledRequestId,
						getUnfulfilledMask(mQueuedAdResult),
						mLastProviderError);
				notifyDelegateFailedAd();

			}
		}
	}

	public void handleAdLoad(boolean isCached) {

		// The LOADING_AD guard makes a second load callback a no-op. After reporting, it calls
		// presentAd(), which shows the ad only if an attempt is waiting; otherwise the ad stays
		// AD_READY until the next rotate().
		if (mLoadState != LoadState.LOADING_AD) {
			return;
		}

		mLoadState = LoadState.AD_READY;

		long loadEventTime = System.currentTimeMillis();
		mRequestDuration = loadEventTime - mLoadStartTime;

		getReportService().reportLoadedAd(mQueuedAdResult.ad,
				mIsPrecache,
				isCached,
				mRequestDuration,
				loadEventTime - mCreativeLoadStartTime,
				mCreativesAttempted,
				mDisplayState.getEventState(),
				RestartState.Never);

		getReportService().reportLoadedAdDetails(mQueuedAdResult.ad,
				mRequestId,
				mQueuedCreativeAdapter.getNetworkRequestID(),
				mQueuedCreativeAdapter.getNetworkType(),
				mQueuedCreativeAdapter.getAdGroupId(),
				mQueuedCreativeAdapter.getRevenue(),
				mQueuedCreativeAdapter.getBannerAdSize()
		);

		notifyDelegateLoadedAd();

		presentAd();
	}

	public void handleAdLoadFailure(final FailedLoadAdCause failedCause, final String description) {

		// The request is marked FAILED_TO_LOAD_AD and reported only while it is loading. A waiting
		// attempt is failed with the matching ad cause: Unfulfilled and AdAbandoned map straight
		// through, and anything else becomes LoadFailed.
		long attemptTime = 0;

		// Memory threshold failures get an extra report and fail the attempt first. That sets
		// ROTATION_FAILED, so the READY_TO_ROTATE branch below is skipped for them.
		if (failedCause == FailedLoadAdCause.MemoryThreshold) {
			getReportService().reportFailedLoadAd(getAdSlotName(),
					mQueuedAdResult,
					getAdSlotType(),
					mIsPrecache,
					System.currentTimeMillis() - mLoadStartTime,
					failedCause,
					description,
					mCreativesAttempted,
					mDisplayState.getEventState(),
					RestartState.Never,
					mLastProviderError);
			handleAdFailure(FailedAdCause.MemoryThreshold, description, false);
		}
		if (mLoadState == LoadState.LOADING_AD) {

			mLoadState = LoadState.FAILED_TO_LOAD_AD;

			attemptTime = System.currentTimeMillis() - mLoadStartTime;
			getReportService().reportFailedLoadAd(getAdSlotName(),
								mQueuedAdResult,
								getAdSlotType(),
								mIsPrecache,
								attemptTime,
								failedCause,
								description,
								mCreativesAttempted,
								mDisplayState.getEventState(),
								RestartState.Never,
								mLastProviderError);
		}

		if (mDisplayState == DisplayState.READY_TO_ROTATE) {

			FailedAdCause adFailedCode = FailedAdCause.LoadFailed;
			if (failedCause == FailedLoadAdCause.Unfulfilled) {
				adFailedCode = FailedAdCause.Unfulfilled;
			} else if (failedCause == FailedLoadAdCause.AdAbandoned) {
				adFailedCode = FailedAdCause.AdAbandoned;
			}

			handleAdFailure(adFailedCode, description, false);
		}

		// The retry follows only a failure recorded above; for example, a failure that arrives
		// while IDLE schedules nothing.
		if (MeldelixAdsManager.isBannerSideLoadEnabled() && mLoadState == LoadState.FAILED_TO_LOAD_AD) {
			loadAdWithDelay();
		}
	}

	@Override
	public boolean isCloseAllowed() {
		return true;
	}

	public boolean isAdaptiveRotateEnabled() { return MeldelixAdsManager.isAdaptiveRotateEnabled(); }

	public boolean isBannerHiddenLoadEnabled() {
		return MeldelixAdsManager.isBannerHiddenLoadEnabled();
	};

	public boolean isBannerSideLoadEnabled() {
		return MeldelixAdsManager.isBannerSideLoadEnabled();
	};

	@Override
	public void onCreativeAdapterRequestClose(CreativeAdapter adapter) {
		// No implementation
	}

	@Override
	public void onDisplayedDirectAd(CreativeAdapter adapter) {
		// No implementation
	}

	@Override
	public void onDirectAdClosed(CreativeAdapter adapter) {
		// No implementation
	}

	@Override
	public void onFailedToDisplayDirectAd(CreativeAdapter adapter) {
		// No implementation
	}

	@Override
	public void onIncentivizedAdCredit() {
		// No implementation
	}

	@Override
	public void onViewShown() {
		// No implementation
	}

	@Override
	public void onViewHidden() {
		// No implementation
	}

	@Override
	public void onAdCollapsed() {
		// A collapsed ad resumes rotation; onAdResized stops it.
		startRotation();
	}

	// BannerAdContainerDelegate
	@Override
	public void onAdContainerHidden(AdContainer adContainer) {

		// The container was hidden, so the displayed adapter is told, any waiting attempt is
		// abandoned, and rotation is stopped and reported.
		if (mCreativeAdapter != null) {
			mCreativeAdapter.onAdHidden();
		}

		mLastHiddenTime = System.currentTimeMillis();

		if (mDisplayState == DisplayState.READY_TO_ROTATE) {
			// resumeRotation is true because rotation is stopped just below anyway.
			handleAdFailure(FailedAdCause.AdAbandoned, "adContainer hidden while loading the next ad", true);
		}

		boolean rotationWasActive = stopRotation();
		// Time since the last visible event, or 0 if the container was never visible.
		long visibleDuration = mLastVisibleTime != 0 ? (mLastHiddenTime - mLastVisibleTime) : 0;

		// If there was an active rotation that was stopped, we report it back
		if (rotationWasActive) {
			getReportService().reportStoppedRotation(getAdSlotName(),
								   mRequestId,
								   mAdResult,
								   RotationStoppedCause.Disabled.getJsonValue(),
								   mRenderCountSinceRotationEnabled,
								   visibleDuration);
		}

		// Rotation counts as disabled for any state except HIDDEN, so a second hide does not
		// report again.
		if (mDisplayState != DisplayState.HIDDEN) {
			getReportService().reportDisableRotation(getAdSlotName(),
										   mRequestId,
										   mAdResult,
										   mRenderCountSinceRotationEnabled,
										   visibleDuration);
		}

		mRenderCountSinceRotationEnabled = 0;
		mIsRotating = false;
		mRenderCount = 0;
		mDisplayState = DisplayState.HIDDEN;

		// Without hidden loading, the queued adapter and request are dropped, so the next visible
		// event starts a fresh load. With it, a load can finish in the background and wait as
		// AD_READY.
		if (!isBannerHiddenLoadEnabled()) {
			if (mQueuedCreativeAdapter != null) {
				onBeforeDestroy(mQueuedCreativeAdapter);
				mQueuedCreativeAdapter.destroyAd();
				mQueuedCreativeAdapter = null;
			}

			mQueuedAdResult = null;
			mLoadState = LoadState.IDLE;
			mRequestId = null;
		}

		// Resets the backoff count and cancels any pending side load.
		if (isBannerSideLoadEnabled()) {
			mLoadCountWhileRotating = 0;
			cancelLoadAdWithDelay();
		}
	}

	@Override
	public void onAdContainerVisible(AdContainer adContainer) {

		if (mDestroyed) {
			return;
		}

		mLastVisibleTime = System.currentTimeMillis();

		// Cancels any pending rotation before rotate() begins a new attempt, so only one rotation
		// runnable is scheduled.
		stopRotation();

		if (mCreativeAdapter != null) {
			mCreativeAdapter.onAdVisible();
		}

		mDisplayState = DisplayState.READY_TO_ROTATE;
		rotate();

		// The hidden duration is 0 before the first hide, and the pre-increment makes the first
		// reported visible count 1.
		long hiddenDuration = mLastHiddenTime != 0 ? (mLastVisibleTime - mLastHiddenTime) : 0;
		getReportService().reportEnableRotation(getAdSlotName(),++mVisibleCount, hiddenDuration);
	}

	@Override
	public void onAdResized() {
		// Resizing cancels the scheduled rotation; onAdCollapsed restarts it.
		stopRotation();
	}

	// Implementation of CreativeAdapterDelegate

	@Override
	public void onClickedAd(
			CreativeAdapter adapter) {

		notifyDelegateClickedAd();
	}

	@Override
	public void onFailedToLoadAd(CreativeAdapter adapter, String errorCode) {

		// A displayed third-party adapter that fails to refresh itself while visible is reported
		// as unfulfilled with cause code 29, without touching the queued load. Failures from any
		// adapter other than the queued one are ignored.
		if (mCreativeAdapter == adapter && mAdResult.ad.getAdCreativeType() == AdCreativeType.ThirdParty && mDisplayState != DisplayState.HIDDEN) {

			// The displayed third-party creative failed to load a new ad, report it as unfulfilled.
			UnfulfilledBitmask bitmask = new UnfulfilledBitmask();
			bitmask.addCauseCode(29);

			getReportService().reportUnfulfilled(getAdSlotName(),
								   getImpressionId(mAdResult, mRequestId),
								   bitmask.getBitmask(),
								   errorCode);
			notifyDelegateFailedAd();

			return;
		} else if (mQueuedCreativeAdapter != adapter) {
			return;
		}

		cancelCreativeLoadTimeout();

		// A third-party provider failure records its error for later unfulfilled and failed-load
		// reports and leaves mFailedLoadAdCause unchanged. Other failures set the cause to
		// LoadLineItemFailed, and both then fall back to the next line item.
		if ((mQueuedAdResult != null)
				&& (mQueuedAdResult.ad != null)
				&& (mQueuedAdResult.ad.getAdCreativeType() == AdCreativeType.ThirdParty)) {

			mProviderFailed = true;
			getReportService().reportFailedLoadLineItem(mQueuedAdResult.ad,
					System.currentTimeMillis() - mLoadStartTime,
					FailedLoadLineItemCause.ProviderFailed,
					errorCode);
			mLastProviderError = errorCode;
		} else {
			mFailedLoadAdCause = FailedLoadAdCause.LoadLineItemFailed;
			getReportService().reportFailedLoadLineItem(getAdSlotName(),
									      mRequestId,
									      null,
									      System.currentTimeMillis() - mLoadStartTime,
									      FailedLoadLineItemCause.LoadContentFailed,
									      errorCode);
		}

		loadNextCreative();
	}

	@Override
	public void onLoadedAd(
			CreativeAdapter adapter) {

		if (mDestroyed) {
			return;
		}

		// True when the callback is for the queued adapter; it is used only in the trace call
		// below.
		boolean isFromPreloadedCreative = mQueuedCreativeAdapter == adapter;

		if (mQueuedAdResult == null && adapter != null) {
			MeldelixAdsManager.makeTrackCall("ZADE_tracing",
					"bannerControllerFailure",
					"mQueuedAdResult=null",
					adapter.getNetworkType(),
					null,
					mDisplayState.getEventState().toString(),
					Boolean.toString(isFromPreloadedCreative),
					getAdSlotName());
		}

		// The displayed third-party adapter refreshed itself while visible, so this counts as a
		// new impression and the rotation interval is read again. If the interval changed, the
		// pending rotation is rescheduled from mRotationStartTime. For example, moving from 30 s
		// to 20 s with 12 s elapsed reposts it to run in 8000 ms, while 25 s elapsed runs it at
		// once.
		if (mCreativeAdapter == adapter && mAdResult.ad.getAdCreativeType() == AdCreativeType.ThirdParty && mDisplayState != DisplayState.HIDDEN) {
			String networkType = NETWORK_TYPE_MISSING;
			try {
				networkType = mCreativeAdapter.getNetworkType();
			} catch (Exception e) { }

			getReportService().reportImpression(mAdResult.ad,
								   networkType,
								   0);
			
			notifyDelegateDisplayedAd();
			int newRotationInterval = getRotationInterval();
			if (mIsRotating && (newRotationInterval != mRotationInterval)) {
				mRotationInterval = newRotationInterval;
				long elapsedTime = System.currentTimeMillis() - mRotationStartTime;
				getHandler().removeCallbacks(mRotationDelayRunnable);
				if(elapsedTime >= newRotationInterval * 1000L) {
					getHandler().post(mRotationDelayRunnable);
				} else {
					getHandler().postDelayed(mRotationDelayRunnable, (mRotationInterval * 1000L) - elapsedTime);
				}
			}
			
			return;
		} else if (mCreativeAdapter == adapter && mAdResult.ad.getAdCreativeType() == AdCreativeType.ThirdParty && mDisplayState == DisplayState.HIDDEN) {

			// Loaded while hidden, so this is reported as a hidden impression timed from when the
			// refresh started.
			long loadTimeInBackground = System.currentTimeMillis() - mCreativeNewAndReusableLoadStartTime;

			// Report hidden impressions
			getReportService().reportHiddenImpression(mAdResult.ad, loadTimeInBackground, mLoadState.getJsonValue());
		}

		// Only the queued adapter completes the pending load.
		if (mQueuedCreativeAdapter != adapter) {
			return;
		}

		cancelCreativeLoadTimeout();
		// Start point for loadDuration in presentAd() and for the discard time in destroy().
		mLoadCompleteTime = System.currentTimeMillis();
		handleAdLoad(false);
	}

	/**
	 * Sends impression revenue data to the client and reports it.
	 */
	@Override
	public void onReceivedIlrd() {
		// The client receives the data before reportImpressionIlrd() clears the adapter's revenue
		// data.
		sendIlrdToClient();
		reportImpressionIlrd();
	}

	// Implemented SelectAdsListener
	@Override
	public void onSelectAdsComplete(String requestId,
			List<AdSlotResult> adSlotGroupResults) {

		long currentTime = System.currentTimeMillis();

		MeldelixAdsManager.makeTrackCall("ZADE_tracing",
				"banner_selectAdsDidComplete",
				getAdSlotName(),
				null,
				null,
				null,
				Integer.toString(adSlotGroupResults.size()),
				Long.toString(currentTime - mRequestStartTime));

		// Only the response to the current request is used. Its per-request counters are reset,
		// and only the first result is taken because loadAd() asks for a single slot.
		if ((mRequestId != null) && (mRequestId.equals(requestId))) {

			mQueuedAdResult = null;
			mCreativesAttempted = 0;
			mProviderFailed = false;
			mLastProviderError = null;
			mClientTargetingFailed = false;

			if (adSlotGroupResults.size() > 0) {
				mQueuedAdResult = adSlotGroupResults.get(0);
			}

			if (mQueuedAdResult == null) {
				handleAdLoadFailure(FailedLoadAdCause.NoSelectAdsResult, "No select ads result.");
				return;
			}

			// A non-empty server unfulfilled mask fails the load without trying any creative.
			if (!TextUtils.isEmpty(mQueuedAdResult.serverUnfulfilledBitmask)) {
				// Server sent unfulfilled
				handleAdLoadFailure(FailedLoadAdCause.Unfulfilled, mQueuedAdResult.errorMessage);
				return;
			}

			// Default cause, which stands if every line item is used up without one being
			// rejected.
			mFailedLoadAdCause = FailedLoadAdCause.Unfulfilled;

			loadNextCreative();
		}
	}

	// Display

	public void presentAd() {

		// Shows the queued ad only while an attempt is waiting; in any other state the ad stays
		// queued.
		if (mDisplayState != DisplayState.READY_TO_ROTATE) {
			return;
		}

		// With no new queued adapter, the displayed adapter is reused for the new line item.
		boolean hasNewQueuedCreative = mQueuedCreativeAdapter != null;

		if (MeldelixAdsManager.memoryFeatureEnabled && memoryThreshold()) {
			return;
		}

		// If the displayed adapter's isSafeToRotate() returns false, this attempt fails instead of
		// rotating.
		if ((mCreativeAdapter != null) && !mCreativeAdapter.isSafeToRotate()) {

			handleAdFailure(FailedAdCause.DisplayFailed, "creativeAdapter is not isSafeToRotate", false);
			return;
		}

		mDisplayState = DisplayState.DISPLAYED_AD;
		mLoadState = LoadState.IDLE;

		mAdResult = mQueuedAdResult;
		mQueuedAdResult = null;

		long attemptTime = System.currentTimeMillis() - mAttemptStartTime;
		long loadDuration = System.currentTimeMillis() - mLoadCompleteTime;
		getReportService().reportDisplayedAd(mAdResult.ad,
				attemptTime,
				loadDuration,
				mAttemptCount - 1);

		mRenderCount += 1;
		mRenderCountSinceRotationEnabled += 1;

		// The new adapter is shown before the old one is destroyed. destroyCreativeAdapter() must
		// run before the assignment because it nulls mCreativeAdapter.
		if (hasNewQueuedCreative) {
			onBeforeShow(mQueuedCreativeAdapter, mAdContainer);
			mQueuedCreativeAdapter.showAd(mAdContainer);

			destroyCreativeAdapter();
			mCreativeAdapter = mQueuedCreativeAdapter;

			mQueuedCreativeAdapter = null;
		} else {
			onBeforeReuse(mCreativeAdapter);
			mCreativeNewAndReusableLoadStartTime = System.currentTimeMillis();
			mCreativeAdapter.onReusedAd(mAdResult.ad);
		}

		// isThirdParty holds true when the creative is not third-party. A reused third-party
		// adapter reports its impression later from onLoadedAd(), so impressions here cover new
		// adapters and non-third-party creatives, and only the latter trigger onReceivedIlrd().
		boolean isThirdParty = mAdResult.ad.getAdCreativeType() != AdCreativeType.ThirdParty;

		if (hasNewQueuedCreative || isThirdParty) {
			reportImpression();
			if (isThirdParty) {
				onReceivedIlrd();
			}
			notifyDelegateDisplayedAd();
		}

		AdLog.m(LOG_TAG, "displaying "+getAdSlotName()+" ", getActivityContext());

		// Schedules the next rotate(); with side load on, the next ad starts loading after the
		// backoff delay while this one is shown.
		startRotation();

		if (isBannerSideLoadEnabled()) {
			loadAdWithDelay();
		}
		// Reports memory stats again after the ad is shown.
		if (MeldelixAdsManager.memoryFeatureEnabled) {
			HashMap<String, Object> memoryDetails = MemoryUtils.getWithinMemoryThresholdInfo(getActivityContext(), "After precaching " + getAdSlotName());
			getReportService().reportMemoryStats(getAdSlotName(),
					null,
					MemoryState.AfterShow,
					(Long) memoryDetails.get("USED_PSS"),
					(Long) memoryDetails.get("AVAILABLE_PSS"),
					MeldelixAdsManager.getMemoryThreshold(),
					(Long) memoryDetails.get("THRESHOLD_PSS"),
					(Long) memoryDetails.get("TOTAL_DEVICE_MEM"),
					(String) memoryDetails.get("MESSAGE"));
		}
	}

	public void reportImpression() {
		// Each adapter getter is wrapped so that an exception leaves the missing placeholder. The
		// details are also stored as the last banner impression.
		String networkRequestID = NETWORK_REQUEST_ID_MISSING;
		try {
			networkRequestID = mCreativeAdapter.getNetworkRequestID();
		} catch (Exception e) { }

		String networkType = NETWORK_TYPE_MISSING;
		try {
			networkType = mCreativeAdapter.getNetworkType();
		} catch (Exception e) { }

		String adGroupId = AD_GROUP_ID_MISSING;
		try {
			adGroupId = mCreativeAdapter.getAdGroupId();
		} catch (Exception e) { }

		getReportService().reportImpression(mAdResult.ad,
									  networkType,
									  0);

		getReportService().reportImpressionDetails(mAdResult.ad.getImpressionId(), mCreativeAdapter.getRevenue(), networkRequestID, networkType, adGroupId, 0);

		String vastIlrd = null;
		if (mCreativeAdapter.getAdContent() != null) {
			vastIlrd = mCreativeAdapter.getAdContent().getVic();
		}
		AdImpressionDetails details = new AdImpressionDetails(mAdResult.ad, networkType, adGroupId, vastIlrd);
		DefaultAdLocalStorage.setLastBannerAdImpressionDetails(getActivityContext(), details);
	}

	public void rotate() {

		if (mDestroyed) {
			return;
		}

		// A nonzero rotation cap stops rotation once mRenderCount reaches it. With a cap of 3, the
		// first display sets the count to 1 and each later display adds one, so the rotate() after
		// the third ad stops.
		if ((mAdResult != null) && (mAdResult.ad.getRotationCap() != 0) && (mRenderCount >= mAdResult.ad.getRotationCap())) {

			if (AdLog.isEnabled()) {

				AdLog.d(LOG_TAG, "Not rotating anymore, reached rotation cap of " + mRenderCount);
			}

			long visibleDuration = mLastVisibleTime != 0 ? (System.currentTimeMillis() - mLastVisibleTime) : 0;
			getReportService().reportStoppedRotation(getAdSlotName(),
								   mRequestId,
								   mAdResult,
								   RotationStoppedCause.RotationCap.getJsonValue(),
								   mRenderCountSinceRotationEnabled,
								   visibleDuration);

			stopRotation();
			return;
		}

		// A visible slot moves to READY_TO_ROTATE; unless a load is running, the attempt is
		// counted and reported.
		if (mDisplayState != DisplayState.HIDDEN) {

			mDisplayState = DisplayState.READY_TO_ROTATE;

			long loadDuration = 0;
			// How long the current or last request has run; 0 when idle.
			if (mLoadState != LoadState.IDLE) {
				loadDuration = System.currentTimeMillis() - mLoadStartTime;
			}

			if (mLoadState != LoadState.LOADING_AD) {

				mAttemptCount++;
				mAttemptStartTime = System.currentTimeMillis();

				String networkType = "";
				String adGroupId = "";

				if (mCreativeAdapter != null) {
					networkType = mCreativeAdapter.getNetworkType();
					adGroupId = mCreativeAdapter.getAdGroupId();
				}

				getReportService().reportAttemptAd(getAdSlotName(),
										 getAdSlotType(),
										 mLoadState.getJsonValue(),
										 loadDuration,
										 mAttemptCount - 1,
										 null,
										 networkType,
										 adGroupId);
			}
		}

		// A ready ad is shown at once. With side load on, only an IDLE slot loads here, and a
		// failed load is retried by loadAdWithDelay() instead; without side load, any state except
		// LOADING_AD starts a load.
		if (mLoadState == LoadState.AD_READY) {
			presentAd();
		} else if (isBannerSideLoadEnabled()) {
			if (mLoadState == LoadState.IDLE) {
				loadAd();
			}
		} else if (mLoadState != LoadState.LOADING_AD) {
			loadAd();
		}
	}

	@Override
	public void setFacebookDelegate(FacebookDelegate fbDelegate) {

		mFBDelegate = fbDelegate;
	}

	public void setMaxAdSize(int maxAdWidth, int maxAdHeight) {

		mMaxAdWidth = maxAdWidth;
		mMaxAdHeight = maxAdHeight;
	}

	/**
     * For tracking the client provider timeout timer task
     */
    private Runnable mCreativeLoadTimeoutRunnable;

    /**
     * Start the client provider timeout task
     */
	public void startCreativeLoadTimeout() {
			// Uses the line item's provider timeout in seconds, or the configuration's when it is
			// negative. A timeout of 0 means no timer, and so does a line item equal to the
			// result's lastAd. For example, 10 posts onCreativeLoadTimeout() after 10000 ms.
			int providerTimeout = mQueuedAdResult.ad.getProviderTimeout();
			if (providerTimeout < 0) {
				providerTimeout = getConfiguration().getProviderTimeout();
			}
			if( providerTimeout > 0
					&& (mQueuedAdResult.ad != mQueuedAdResult.lastAd)) {
				if (AdLog.isEnabled()) {
					AdLog.i(LOG_TAG, "Starting Creative load time out.");
				}
				// Captured so onCreativeLoadTimeout() can tell whether this adapter is still the
				// queued one.
				final CreativeAdapter creativeAdapter = mQueuedCreativeAdapter;
				mCreativeLoadTimeoutRunnable = new Runnable() {

					@Override
					public void run() {
						onCreativeLoadTimeout(creativeAdapter);
					}
				};
				getHandler().postDelayed(mCreativeLoadTimeoutRunnable, providerTimeout * 1000L);
			}else{
				if (AdLog.isEnabled()) {
					AdLog.i(LOG_TAG, "Not Starting Creative load time out");
				}
			}
	}

	public void startRotation() {

		// The backoff count is reset before the destroyed check, so it is reset even on a
		// destroyed controller.
		mLoadCountWhileRotating = 0;

		if (mDestroyed) {
			return;
		}

		// mRenderCount starts at 1 only when rotation switches on; later calls keep counting.
		if (!mIsRotating) {
			mIsRotating = true;
			mRenderCount = 1;
		}

		mRotationInterval = getRotationInterval();
		if ((mAdResult != null) && (mAdResult.ad != null) && (mRotationInterval > 0)) {

			// Cancels any pending runnable so only one is scheduled.
			stopRotation();

			mRotationStartTime = System.currentTimeMillis();
			mRotationDelayRunnable = new Runnable() {
				@Override
				public void run() {
					rotate();
				}
			};

			// With adaptive rotation, a 30 s interval and a 4000 ms request give a 26000 ms delay.
			// A request longer than the interval makes the delay 0 or less, and rotate() then runs
			// at once on this call.
			long rotationIntervalMillis = mRotationInterval * 1000L;
			if (isAdaptiveRotateEnabled()) {
				// Subtract the time the last request took to load.
				rotationIntervalMillis -= mRequestDuration;
			}
			if (rotationIntervalMillis <= 0) {
				mRotationDelayRunnable.run();
			} else {
				getHandler().postDelayed(mRotationDelayRunnable, rotationIntervalMillis);
			}
		} else if (mLoadState == LoadState.FAILED_TO_LOAD_AD) {
			// After a failed load there is no displayed interval, so the retry waits the default
			// interval.
			stopRotation();
			// We don't have a rotation interval because of failed ad load, use default rotation interval
			mRotationDelayRunnable = new Runnable() {
				@Override
				public void run() {
					rotate();
				}
			};
			getHandler().postDelayed(mRotationDelayRunnable, getDefaultRotationInterval() * 1000L);
		} else {

			// No displayed ad and no failed load, so rotation is reported as stopped with
			// RotationIntervalZero.
			long visibleDuration = mLastVisibleTime != 0 ? (System.currentTimeMillis() - mLastVisibleTime) : 0;
			getReportService().reportStoppedRotation(getAdSlotName(),
								   mRequestId,
								   mAdResult,
								   RotationStoppedCause.RotationIntervalZero.getJsonValue(),
								   mRenderCountSinceRotationEnabled,
								   visibleDuration);
		}
	}

	public boolean stopRotation() {

		// Returns true whenever a runnable was set since the last stop, including one that has
		// already run.
		if (mRotationDelayRunnable != null) {

			getHandler().removeCallbacks(mRotationDelayRunnable);
			mRotationDelayRunnable = null;
			return true;

		} else {

			return false;
		}
	}

	@Override
	public void pauseCloseDelayTimer() {
		//nothing to do
	}

	@Override
	public void resumeCloseDelayTimer() {
		//nothing to do
	}

	@Override
	public void handleSerialW2EProceed() {
		//nothing to do
	}

	@Override
	public void restartCloseDelay() {
		//nothing to do
	}

	@Override
	public void setCloseAllowed() {
		//nothing to do
	}

}
