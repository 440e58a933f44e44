/*
 * Drives a BurstlyView to show an ad's third-party content and turns the view's listener callbacks
 * into report-service calls and delegate notifications. loadAd sets up the SDK once per process,
 * starts load tracking, and replaces any earlier view with a new one configured from the content's
 * publisher and zone ids plus merged targeting. The flag mIsLoading lets only the first terminal
 * callback (didLoad, failedToDisplayAds or requestThrottled) report and notify. mFirstLoad marks
 * whether a load is a reload.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;

import com.burstly.lib.BurstlySdk;
import com.burstly.lib.component.networkcomponent.burstly.BurstlyFullscreenActivity;
import com.burstly.lib.ui.AdSize;
import com.burstly.lib.ui.BurstlyView;
import com.burstly.lib.ui.IBurstlyAdListener;
import com.burstly.lib.util.LoggerExt;
import com.meldelix.sdk.MeldelixApplicationHelper;
import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;

import java.util.UUID;

public abstract class BaseBurstlyCreativeAdapter extends BaseCreativeAdapter implements IBurstlyAdListener {

	private static final String LOG_TAG = BaseBurstlyCreativeAdapter.class.getSimpleName();

	// key under which the interstitial decorator is registered
	private static final String ADPROVIDER_BURSTLY = "burstlyImage";
	/**
	 * Static and shared by every adapter; it is created and registered only when the SDK is first
	 * initialised.
	 */
	static BurstlyInterstitialDecorator sBurstlyDecorator;
	protected BurstlyView mBurstlyView;
	protected boolean mIsLoading;
	protected long mBeginLoadTime;
	/**
	 * Built once in the constructor and sent to each new view as its publisher targeting string.
	 */
	final AdTargetingParameters mLocalTargetingParams;
	boolean mIsPresenting;
	/**
	 * Set to 1 when a load starts and raised by each further attemptingToLoad during that load. It
	 * is reported on success.
	 */
	private int mAttemptLoadCount;
	/**
	 * Cleared by didLoad and failedToDisplayAds; its negation is passed to reports as the reload
	 * flag.
	 */
	private boolean mFirstLoad;

	/**
	 * Constructor.
	 * 
	 * @param ad Data object to render.
	 * @param targeting Targeting parameters to pass to the burstly view.
	 * @param delegate Delegate that will receive callbacks.
	 * @param reportService Remote reporting service.
	 * @param configuration Application configuration, handy to reuse.
	 */
	BaseBurstlyCreativeAdapter(final AdModel ad,
			AdTargetingParameters targeting,
			CreativeAdapterDelegate delegate,
			AdReportService reportService,
			AdConfiguration configuration) {
		super(ad, delegate, reportService, configuration);

		// setup local targeting
		AdTargetingParameters localTargetingParams = new AdTargetingParameters();
		localTargetingParams.add("requestId", new AdTargetingValue(ad.getImpressionId()));
		localTargetingParams.add("adSlotName", new AdTargetingValue(ad.getAdSlotName()));
		localTargetingParams.add("lineItemId", new AdTargetingValue(ad.getLineItemId()));
		localTargetingParams.add("creativeId", new AdTargetingValue(ad.getCreativeId()));
		localTargetingParams.add("clientVersion", new AdTargetingValue("2.2.5"));
		localTargetingParams.add("appId", new AdTargetingValue(MeldelixApplicationHelper.getAppId()));
		// The ad's own identifiers are merged with the caller's targeting, so every view request
		// carries both.
		mLocalTargetingParams = localTargetingParams.merge(targeting);

		mFirstLoad = true;
	}

	@Override
	protected AdContent selectAdContent() {
		// Only THIRDPARTY content qualifies here. The base class also accepts CONTENT. A null
		// result makes the base validateAd fail with InvalidAd.
		for (AdContent currentContent : mAd.getAdContents()) {
			if (AdContent.ContentClass.THIRDPARTY.equals(currentContent.getContentClass())) {
				return currentContent;
			}
		}
		return null;
	}

	/**
	 * Starts the timer and the attempt count that didLoad and the failure callbacks later read.
	 */
	protected void burstlyDidStartLoading() {
		mIsLoading = true;
		mBeginLoadTime = System.currentTimeMillis();
		mAttemptLoadCount = 1;
		mReportService.reportLoad3pAd(mAd, !mFirstLoad, mIsPresenting);
	}

	private static final void initBurstlySDKIfNecessary(Context context) {

		// The wasInit guard keeps the decorator from being created and registered again on later
		// loads.
		if (!BurstlySdk.wasInit()) {
			BurstlySdk.init(context);
			sBurstlyDecorator = new BurstlyInterstitialDecorator(context.getApplicationContext());
			BurstlyFullscreenActivity.addDecorator(ADPROVIDER_BURSTLY, sBurstlyDecorator);
			// Log level ASSERT silences the SDK logger below assertion level.
			LoggerExt.setLogLevel(android.util.Log.ASSERT);
		}
	}

	@Override
	public AdValidation validateAd() {
		AdValidation ret = super.validateAd();

		// The base check has passed, so mContent is non-null and safe to read here.
		if (ret.isValid()) {
			String zoneId = mContent.getZoneId();
			String pubId = mContent.getPubId();

			// check valid zone and pub Id
			if (ret.isValid() && (zoneId == null || zoneId.length() == 0 || pubId == null || pubId.length() == 0) ) {
				ret.failureCause = AdEvent.FailureCause.InvalidAd;
				ret.errorMessage = "burstly ad requires zoneId and publisherId";
			}
		}

		return ret;
	}

	@Override
	public void loadAd(Activity activity) {
		initBurstlySDKIfNecessary(activity);

		// Tracking starts before the new view gets this listener, so all of its callbacks fall
		// inside this load.
		burstlyDidStartLoading();

		// The previous view is destroyed so that it cannot go on loading or calling back after
		// being replaced.
		if (mBurstlyView != null) {
			mBurstlyView.destroy();
		}

		mBurstlyView = new BurstlyView(activity);
		mBurstlyView.setPublisherId(mContent.getPubId());
		mBurstlyView.setZoneId(mContent.getZoneId());
		mBurstlyView.setBurstlyAdListener(this);
		String uuid = UUID.randomUUID().toString();
		// A random suffix gives each view a distinct id under the subclass prefix.
		mBurstlyView.setBurstlyViewId(getBurstlyViewIdPrefix() + uuid);
		if (mLocalTargetingParams != null) {
			mBurstlyView.setPubTargetingParams(mLocalTargetingParams.convertToBurstlyString());
		}
	}

	abstract String getBurstlyViewIdPrefix();

	@Override
	public void destroyAd() {
		super.destroyAd();
		if (mBurstlyView != null) {
			mBurstlyView.destroy();
			mBurstlyView = null;
		}
	}

	@Override
	public void onShow() {
		// ignore
	}

	@Override
	public void onHide() {
		// ignore
	}

	@Override
	public void onExpand(boolean fullScreen) {
		// ignore
	}

	@Override
	public void onCollapse() {
		// ignore
	}

	@Override
	public void viewDidChangeSize(AdSize oldSize, AdSize newSize) {
		// ignore
	}

	@Override
	public void adNetworkDismissFullScreen(String network) {
		// ignore

	}

	@Override
	public void adNetworkPresentFullScreen(String network) {
		// ignore
	}

	@Override
	public void adNetworkWasClicked(String network) {
		// report that the network got clicked.
		if (mDelegate != null) {
			mDelegate.onClickedAd(this);
		}

		mReportService.reportClick(mAd, null);
	}

	@Override
	public void attemptingToLoad(String network) {
		if (mIsLoading) {
			// another network attempt within the same load
			mAttemptLoadCount++;
		} else {
			// loading started without loadAd(), begin tracking now
			burstlyDidStartLoading();
		}
	}

	@Override
	public void didLoad(String networkType, boolean isInterstitial) {
		if (mIsLoading) {
			mIsLoading = false;
			// Reads as (Interstitial == slot type) == isInterstitial. For a banner slot with
			// isInterstitial false, this is false == false, which is true, so the load counts as
			// correct.
			if (AdModel.AdSlotType.Interstitial == mAd.getAdSlotType() == isInterstitial) {
				// correct slot type
				mReportService.reportLoaded3pAd(mAd, System.currentTimeMillis() - mBeginLoadTime, networkType, mAttemptLoadCount, !mFirstLoad);
				if (mDelegate != null) {
					mDelegate.onLoadedAd(this);
				}
			} else {
				// wrong type
				mReportService.reportFailedLoad3pAd(mAd, System.currentTimeMillis() - mBeginLoadTime, !mFirstLoad);
				if (mDelegate != null) {
					mDelegate.onFailedToLoadAd(this);
				}
			}
			mFirstLoad = false;
		}
		// do nothing if not loading.
	}

	@Override
	public void didPrecacheAd(String networkType) {
		// ignore.
	}

	@Override
	public void failedToDisplayAds() {
		if (mIsLoading) {
			mIsLoading = false;
			mReportService.reportFailedLoad3pAd(mAd, System.currentTimeMillis() - mBeginLoadTime, !mFirstLoad);
			if (mDelegate != null) {
				mDelegate.onFailedToLoadAd(this);
			}
			mFirstLoad = false;
		}
	}

	@Override
	public void failedToLoad(String network) {
		// ignore
	}

	@Override
	public void finishRequestToServer() {
		// ignore
	}

	@Override
	public void requestThrottled(int timeInMsec) {
		// Throttling ends the current load as a failure, with the same report and delegate call as
		// failedToDisplayAds.
		if (mIsLoading) {
			mIsLoading = false;
			mReportService.reportFailedLoad3pAd(mAd, System.currentTimeMillis() - mBeginLoadTime, !mFirstLoad);
			if (mDelegate != null) {
				mDelegate.onFailedToLoadAd(this);
			}
		}
		// do nothing otherwise
	}

	@Override
	public void startRequestToServer() {
		// ignore
	}

}
