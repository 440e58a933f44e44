/*
 * Runs one banner ad slot through repeated fetch, creative load and display cycles. Visibility
 * events from the container set the slot to READY_TO_ROTATE and call rotate, which either presents
 * an ad already loaded or starts loadAd. loadAd asks the remote service to select an ad, and
 * onSelectAdsComplete either reuses the current creative adapter or builds and loads a queued one.
 * The adapter's callbacks lead to handleAdLoad or handleAdFailure. presentAd swaps the queued
 * result and adapter into the current pair, and beginRotation posts the next rotate on the
 * handler. Two state fields, load state and display state, gate every step, and a per-request id
 * discards stale responses.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BannerController extends BaseAdSlotController implements BannerAd, BannerAdContainerDelegate, CreativeAdapterDelegate, SelectAdsListener {
	private final static String LOG_TAG = BannerController.class.getSimpleName();

	/**
	 * LoadState tracks the fetch of the queued ad and DisplayState tracks whether the slot is
	 * visible and waiting, failed or showing. The LoadState JSON value is what reportAttemptAd
	 * records as the state at attempt time.
	 */
	interface Banner {
		enum LoadState {
			IDLE("idle"),
			LOADING_AD("loading"),
			FAILED_TO_LOAD_AD("failed"),
			AD_READY("ready");

			private final String mJsonValue;

			LoadState(final String jsonValue) {
				mJsonValue = jsonValue;
			}

			public String getJsonValue() {
				return mJsonValue;
			}
		}

		enum DisplayState {
			READY_TO_ROTATE, ROTATION_FAILED, DISPLAYED_AD, HIDDEN
		}
	}

	private BannerAdDelegate mAdDelegate;

	/**
	 * mAdResult and mCreativeAdapter are the ad being shown, while the mQueued pair below is being
	 * fetched or loaded. presentAd moves the queued pair into this pair.
	 */
	protected SelectAdsResult mAdResult;
	protected CreativeAdapter mCreativeAdapter;

	protected Banner.LoadState mLoadState = Banner.LoadState.IDLE;
	protected Banner.DisplayState mDisplayState = Banner.DisplayState.HIDDEN;

	protected SelectAdsResult mQueuedAdResult;
	protected CreativeAdapter mQueuedCreativeAdapter;

	/**
	 * This is the single pending rotate callback. cancelRotationDelay removes it before a new one
	 * is posted, so at most one rotate is scheduled at a time.
	 */
	private Runnable mRotationDelayRunnable = null;

	private long mAttemptStartTime;
	private long mLoadStartTime;
	private long mCreativeLoadStartTime;
	private boolean mIsPrecache = false;
	private boolean mAttemptedToLoadCreative = false;
	/**
	 * Raised on each rotate while the slot is not hidden. Reports pass mAttemptCount - 1, so the
	 * first attempt is reported as 0.
	 */
	private int mAttemptCount = 0;
	private boolean mIsRotating = false;
	/**
	 * Counts presentations since rotation began and is compared with the ad's rotation cap in
	 * rotate. The first presentAd raises it to 1, and beginRotation also sets it to 1 on that
	 * first call.
	 */
	private int mRenderCount = 0;

	protected String mRequestId = null;

	/**
	 * The flag is checked by beginRotation, rotate and onAdContainerVisible, so a rotate runnable
	 * or visibility event arriving after destroy does nothing.
	 */
	private volatile boolean mDestroyed = false;
	private final AdContainer mAdContainer;

	public BannerController(Activity activity, BannerControllerParameters bannerControllerParameters) {
		super(activity, bannerControllerParameters);
		mAdContainer = bannerControllerParameters.mAdContainer;
	}

	/**
	 * Picks the adapter class by creative type. For a type outside the switch it returns null, and
	 * the caller passes the result to validateCreativeAdapter before any load.
	 */
	CreativeAdapter createCreativeAdapter(AdModel ad) {
		BaseCreativeAdapter creativeAdapter = null;

		switch (ad.getAdCreativeType()) {
			case Image:
				creativeAdapter = new ImageCreativeAdapter(ad, ImageCreativeAdapter.PlacementType.Banner, this, getReportService(), getConfiguration());
				break;
			case Rich:
				// Rich ads with internal feature access get the internal MRAID adapter and the
				// others get the plain one, both inline.
				if (ad.hasInternalFeaturesAccess()) {
					creativeAdapter = new MRAIDInternalCreativeAdapter(ad, MRAIDCreativeAdapter.PlacementType.Inline, this, getReportService(), getConfiguration());
				} else {
					creativeAdapter = new MRAIDCreativeAdapter(ad, MRAIDCreativeAdapter.PlacementType.Inline, this, getReportService(), getConfiguration());
				}
				break;
			case ThirdParty:
				creativeAdapter = new BurstlyBannerCreativeAdapter(ad, getLocalTargetingParameters(), this, getReportService(), getConfiguration());
				break;
		}

		return creativeAdapter;
	}

	private void loadAd() {
		mLoadState = Banner.LoadState.LOADING_AD;
		// A fresh id for each load lets onSelectAdsComplete ignore responses to earlier requests.
		mRequestId = UUID.randomUUID().toString();
		mLoadStartTime = System.currentTimeMillis();
		// The load counts as a precache when the slot is not currently waiting to show an ad, that
		// is, when loading ahead of need.
		mIsPrecache = (mDisplayState != Banner.DisplayState.READY_TO_ROTATE);
		mAttemptedToLoadCreative = false;

		getReportService().reportLoadAd(getAdSlotName(), getAdSlotType(), mRequestId, mIsPrecache);
		getRemoteService().selectAds(Collections.singletonList(getAdSlotName()), mRequestId, getLocalTargetingParameters(), this);
	}

	/**
	 * Requires mQueuedCreativeAdapter to be set. The outcome comes back through onLoadedAd or
	 * onFailedToLoadAd for that adapter.
	 */
	private void loadAdCreative() {
		mCreativeLoadStartTime = System.currentTimeMillis();
		mAttemptedToLoadCreative = true;
		mQueuedCreativeAdapter.loadAd(getActivityContext());
	}

	/**
	 * Does nothing unless the slot is waiting to rotate. A null queued adapter here means
	 * onSelectAdsComplete chose to reuse the current adapter.
	 */
	private void presentAd() {
		if (mDisplayState == Banner.DisplayState.READY_TO_ROTATE) {
			final boolean isNewAd = mQueuedCreativeAdapter != null;
			// If the current adapter refuses rotation, the attempt fails with UnableToRotate.
			// Because the load state is then AD_READY, handleAdFailure only records the failed
			// attempt.
			if ((mCreativeAdapter == null) || mCreativeAdapter.isSafeToRotate()) {
				mDisplayState = Banner.DisplayState.DISPLAYED_AD;
				mLoadState = Banner.LoadState.IDLE;

				mAdResult = mQueuedAdResult;
				mQueuedAdResult = null;

				getReportService().reportDisplayedAd(mAdResult.ad, System.currentTimeMillis() - mAttemptStartTime, (mAttemptCount - 1));

				mRenderCount++;

				if (isNewAd) {
					// The new adapter is shown before the old one is destroyed, then it becomes
					// current.
					mQueuedCreativeAdapter.showAd(mAdContainer, getConfiguration().getDefaultBannerTimeoutSeconds());
					if (mCreativeAdapter != null) {
						mCreativeAdapter.destroyAd();
					}

					mCreativeAdapter = mQueuedCreativeAdapter;
					mQueuedCreativeAdapter = null;
				} else {
					mCreativeAdapter.onReusedAd(mAdResult.ad);
				}

				// A reused third-party ad is not counted here. Its impression is reported by
				// onLoadedAd when the current adapter signals a load.
				if (isNewAd || (mAdResult.ad.getAdCreativeType() != AdModel.AdCreativeType.ThirdParty)) {
					getReportService().reportImpression(mAdResult.ad);

					if (mAdDelegate != null) {
						mAdDelegate.onDisplayedAd(getAdSlotName());
					}
				}

				beginRotation();
			} else {
				handleAdFailure(AdEvent.FailureCause.UnableToRotate, "creativeAdapter is not isSafeToRotate");
			}
		}
	}

	/**
	 * Schedules the next rotate after the ad's rotation interval in seconds, for example 30 gives
	 * 30000 ms. After a failed load it retries after the configured default interval instead. If
	 * neither case applies, nothing is scheduled until the next visibility event.
	 */
	private void beginRotation() {
		if (!mDestroyed) {
			if (!mIsRotating) {
				mIsRotating = true;
				mRenderCount = 1;
			}
			if ((mAdResult != null) && mAdResult.ad != null && mAdResult.ad.shouldRotate()) {
				cancelRotationDelay();
				mRotationDelayRunnable = new Runnable() {
					@Override
					public void run() {
						rotate();
					}
				};
				getHandler().postDelayed(mRotationDelayRunnable, mAdResult.ad.getRotationInterval() * 1000L);
			} else if (mLoadState == Banner.LoadState.FAILED_TO_LOAD_AD) {
				cancelRotationDelay();
				mRotationDelayRunnable = new Runnable() {
					@Override
					public void run() {
						rotate();
					}
				};
				getHandler().postDelayed(mRotationDelayRunnable, getConfiguration().getDefaultBannerRotationInterval() * 1000L);
			}
		}
	}

	private void rotate() {
		// Stops once the cap is reached, with a cap of 0 meaning no limit. For example, with a cap
		// of 3, rotate proceeds at render counts 1 and 2 and stops after the third render.
		if (!mDestroyed && ((mAdResult == null) || (mAdResult.ad.getRotationCap() == 0) || (mRenderCount < mAdResult.ad.getRotationCap()))) {
			// A hidden slot skips attempt reporting, but the code below still starts a load, which
			// acts as a precache.
			if (mDisplayState != Banner.DisplayState.HIDDEN) {
				mAttemptCount++;
				mAttemptStartTime = System.currentTimeMillis();
				mDisplayState = Banner.DisplayState.READY_TO_ROTATE;

				long precacheDurationMs = 0;
				// An idle load state means nothing is loading or loaded, so the precache duration
				// is reported as 0.
				if (mLoadState != Banner.LoadState.IDLE) {
					precacheDurationMs = System.currentTimeMillis() - mLoadStartTime;
				}

				AdModel ad = null;
				if (mQueuedAdResult != null) {
					ad = mQueuedAdResult.ad;
				}

				getReportService().reportAttemptAd(ad, getAdSlotName(), getAdSlotType(), mLoadState.getJsonValue(), precacheDurationMs, mAttemptCount - 1, null);
			}

			// While a load is in flight nothing more happens here. The display state is now
			// READY_TO_ROTATE, so the later handleAdLoad or handleAdFailure completes this
			// attempt.
			if (mLoadState != Banner.LoadState.LOADING_AD) {
				if (mLoadState == Banner.LoadState.AD_READY) {
					presentAd();
				} else {
					loadAd();
				}
			}
		}
	}

	private void cancelRotationDelay() {
		if (mRotationDelayRunnable != null) {
			getHandler().removeCallbacks(mRotationDelayRunnable);
			mRotationDelayRunnable = null;
		}
	}

	/**
	 * Acts only while loading, which drops late callbacks. reusedAd is true when the current
	 * adapter is reused. If the slot is not waiting to rotate, presentAd does nothing and the ad
	 * stays AD_READY until the next rotate presents it.
	 */
	void handleAdLoad(boolean reusedAd) {
		if (mLoadState == Banner.LoadState.LOADING_AD) {
			mLoadState = Banner.LoadState.AD_READY;
			getReportService().reportLoadedAd(mQueuedAdResult.ad, mIsPrecache, reusedAd, (mDisplayState == Banner.DisplayState.READY_TO_ROTATE), System.currentTimeMillis() - mLoadStartTime, System.currentTimeMillis() - mCreativeLoadStartTime);

			if (mAdDelegate != null) {
				mAdDelegate.onLoadedAd(getAdSlotName());
			}
			presentAd();
		}
	}

	/**
	 * Handles two separate failures. The load failure is reported only while loading. The attempt
	 * failure applies only when the slot was waiting to show: it marks ROTATION_FAILED, schedules
	 * a retry through beginRotation, reports the slot unfulfilled and notifies the delegate.
	 */
	void handleAdFailure(final AdEvent.FailureCause adEvent, final String description) {
		if (mLoadState == Banner.LoadState.LOADING_AD) {
			mLoadState = Banner.LoadState.FAILED_TO_LOAD_AD;
			getReportService().reportFailedLoadAd(getAdSlotName(), mQueuedAdResult, getAdSlotType(), mIsPrecache, mAttemptedToLoadCreative, mDisplayState == Banner.DisplayState.READY_TO_ROTATE, System.currentTimeMillis() - mLoadStartTime, System.currentTimeMillis() - mCreativeLoadStartTime, adEvent, description);
		}

		if (mDisplayState == Banner.DisplayState.READY_TO_ROTATE) {
			mDisplayState = Banner.DisplayState.ROTATION_FAILED;
			getReportService().reportFailedAd(getAdSlotName(), mQueuedAdResult, getAdSlotType(), System.currentTimeMillis() - mAttemptStartTime, (mAttemptCount - 1), adEvent, description);
			beginRotation();

			final String impressionId = getImpressionId(mQueuedAdResult, mRequestId);
			final String unfullfileldCause = getUnfulfilledCause(mQueuedAdResult, null, adEvent);
			getReportService().reportUnfulfilled(getAdSlotName(), impressionId, unfullfileldCause);
			if (mAdDelegate != null) {
				mAdDelegate.onFailedAd(getAdSlotName());
			}
		}
	}

	@Override
	public void destroy() {
		// A loaded but never shown ad is reported as discarded before the queued result is
		// cleared.
		if ((mLoadState == Banner.LoadState.AD_READY) && (mQueuedAdResult != null)) {
			getReportService().reportDiscardedAd(mQueuedAdResult.ad);
		}

		mDestroyed = true;
		mLoadState = Banner.LoadState.IDLE;
		mDisplayState = Banner.DisplayState.HIDDEN;
		if (mQueuedCreativeAdapter != null) {
			mQueuedCreativeAdapter.destroyAd();
			mQueuedCreativeAdapter = null;
		}
		if (mCreativeAdapter != null) {
			mCreativeAdapter.destroyAd();
			mCreativeAdapter = null;
		}
		mAdResult = null;
		mQueuedAdResult = null;
		// A null request id makes onSelectAdsComplete ignore any response still in flight.
		mRequestId = null;
		cancelRotationDelay();
	}

	@Override
	public void onViewHidden() {
		// nothing to do
	}

	@Override
	public void onViewShown() {
		// nothing to do
	}

	@Override
	public void setDelegate(BannerAdDelegate delegate) {
		this.mAdDelegate = delegate;
	}

	// CreativeAdapterDelegate implementation
	@Override
	public void onAdStart() {
		// nothing to do
	}

	@Override
	public void onIncentivizedAdCredit() {
	}

	@Override
	public boolean isCloseAllowed() {
		return true;
	}

	@Override
	public void onLoadedAd(final CreativeAdapter adapter) {
		// Two cases are handled. The current third-party adapter signalling a load while the slot
		// is not hidden counts as an impression for the reused ad. The queued adapter signalling a
		// load completes the pending fetch. Any other adapter is ignored.
		if ((mCreativeAdapter == adapter) && (mAdResult.ad.getAdCreativeType() == AdModel.AdCreativeType.ThirdParty) && (mDisplayState != Banner.DisplayState.HIDDEN)) {
			getReportService().reportImpression(mAdResult.ad);

			if (mAdDelegate != null) {
				mAdDelegate.onDisplayedAd(getAdSlotName());
			}
		} else {
			if (mQueuedCreativeAdapter == adapter) {
				handleAdLoad(false);
			}
		}
	}

	@Override
	public void onFailedToLoadAd(final CreativeAdapter adapter) {
		// Mirrors onLoadedAd. A current third-party adapter failing reports the slot unfulfilled
		// without touching load state, and a queued adapter failing fails the pending load.
		if ((mCreativeAdapter == adapter) && (mAdResult.ad.getAdCreativeType() == AdModel.AdCreativeType.ThirdParty) && (mDisplayState != Banner.DisplayState.HIDDEN)) {
			getReportService().reportUnfulfilled(getAdSlotName(), getImpressionId(mAdResult, mRequestId), getUnfulfilledCause(mAdResult, null, AdEvent.FailureCause.LoadFail));
			if (mAdDelegate != null) {
				mAdDelegate.onFailedAd(getAdSlotName());
			}
		} else {
			if (mQueuedCreativeAdapter == adapter) {
				handleAdFailure(AdEvent.FailureCause.LoadFail, "onFailedToLoadAd");
			}
		}
	}

	@Override
	public void onDisplayedDirectAd(CreativeAdapter adapter) {
	}

	@Override
	public void onFailedToDisplayDirectAd(CreativeAdapter adapter) {
	}

	@Override
	public void onDirectAdClosed(CreativeAdapter adapter) {
	}

	@Override
	public void onClickedAd(CreativeAdapter creativeAdapter) {
		// Clicks are forwarded whichever adapter raised them.
		if (mAdDelegate != null) {
			mAdDelegate.onClickedAd(getAdSlotName());
		}
	}

	// BannerAdContainerDelegate implementation
	@Override
	public void onAdContainerVisible(AdContainer container) {
		// Cancels any pending rotate and calls rotate at once, so each visibility event starts a
		// new attempt, and it tells the current adapter it is visible.
		if (!mDestroyed) {
			cancelRotationDelay();

			if (mCreativeAdapter != null) {
				mCreativeAdapter.onAdVisible();
			}

			mDisplayState = Banner.DisplayState.READY_TO_ROTATE;
			rotate();
		}
	}

	@Override
	public void onAdContainerHidden(AdContainer container) {
		if (mCreativeAdapter != null) {
			mCreativeAdapter.onAdHidden();
		}

		// Hiding while an attempt is waiting reports that attempt as abandoned. The pending rotate
		// runnable is not cancelled here.
		if (mDisplayState == Banner.DisplayState.READY_TO_ROTATE) {
			getReportService().reportFailedAd(getAdSlotName(), mQueuedAdResult, getAdSlotType(), System.currentTimeMillis() - mAttemptStartTime, (mAttemptCount - 1), AdEvent.FailureCause.AdAbandoned, "onAdContainerHidden");
		}
		mDisplayState = Banner.DisplayState.HIDDEN;
	}

	// SelectAdsListener implementation
	@Override
	public void onSelectAdsComplete(final String requestId, final List<SelectAdsResult> selectAdsResults) {
		// Only the response to the latest request is used. After destroy the id is null and every
		// response is ignored.
		if ((mRequestId != null) && (mRequestId.equals(requestId))) {
			// Any adapter left from a previous queued load is destroyed before the new result
			// replaces it.
			if (mQueuedCreativeAdapter != null) {
				mQueuedCreativeAdapter.destroyAd();
				mQueuedCreativeAdapter = null;
			}
			mQueuedAdResult = null;
			// An empty list leaves mQueuedAdResult null before validation.
			if (selectAdsResults.size() > 0) {
				mQueuedAdResult = selectAdsResults.get(0);
			}

			AdValidation validation = validateAdResult(mQueuedAdResult, true);
			if (!validation.isValid()) {
				handleAdFailure(validation.failureCause, validation.errorMessage);
				return;
			}

			// When the same ad comes back and the current adapter allows reuse, no creative is
			// loaded. mQueuedCreativeAdapter stays null, which presentAd treats as the reuse path.
			if ((mCreativeAdapter != null) && mCreativeAdapter.isSafeToReuse() && mQueuedAdResult.ad.equals(mAdResult.ad)) {
				handleAdLoad(true);
			} else {
				mQueuedCreativeAdapter = createCreativeAdapter(mQueuedAdResult.ad);

				validation = validateCreativeAdapter(mQueuedCreativeAdapter);
				if (validation.isValid()) {
					loadAdCreative();
				} else {
					handleAdFailure(validation.failureCause, validation.errorMessage);
				}
			}
		}
	}
}
