/*
 * A RelativeLayout that hosts banner content and forwards the banner API to a BannerController
 * obtained from the ad factory. Window visibility changes, screen-off and user-present broadcasts,
 * and explicit onViewShown and onViewHidden calls become container visible or hidden events on the
 * controller. The controller sends creative views back through a BannerViewProxy into showAd. Each
 * constructor builds the proxy before the controller and registers a screen receiver, which
 * destroy unregisters.
 */
package com.meldelix.sdk.mobileads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout implements BannerAd {
	private static final String LOG_TAG = BannerView.class.getSimpleName();

	protected ImageButton mCloseButton;

	private final BannerAdContainerDelegate mAdContainerDelegate;
	/**
	 * The same controller object is held under both interfaces, one for container events and one
	 * for the public banner calls.
	 */
	private final BannerAd mBannerAd;
	protected ScreenReceiver mScreenReceiver;
	private View mContentView;

	private final AdContainer mProxy;
	private final Context mContext;

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

		TypedArray a = this.mContext.obtainStyledAttributes(attrs, R.styleable.BannerView);

		// The slot name is the first attribute of the BannerView styleable.
		String adSlotName = a.getString(0);

		a.recycle();

		// The proxy must exist before createBannerController, which hands mProxy to the factory.
		mProxy = new BannerViewProxy(this);
		BannerController bannerController = createBannerController(this.mContext, adSlotName);
		mAdContainerDelegate = bannerController;
		mBannerAd = (BannerAd) mAdContainerDelegate;

		registerScreenReceiver();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public BannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerView, defStyle, 0);

		String adSlotName = a.getString(0);

		a.recycle();

		mProxy = new BannerViewProxy(this);
		BannerController bannerController = createBannerController(this.mContext, adSlotName);
		mAdContainerDelegate = bannerController;
		mBannerAd = (BannerAd) mAdContainerDelegate;

		registerScreenReceiver();
	}

	BannerView(Context context, String adSlotName, AdFactory adFactory) {
		super(context);
		this.mContext = context;

		mProxy = new BannerViewProxy(this);
		BannerController bannerController = createBannerController(context, adSlotName, adFactory);
		mAdContainerDelegate = bannerController;
		mBannerAd = (BannerAd) mAdContainerDelegate;

		registerScreenReceiver();
	}

	/**
	 * Replaces any previous content view with the new one, filling the view and centred
	 * horizontally, and brings it to the front of the other children.
	 */
	void showAd(View contentView) {
		if (mContentView != null) {
			removeView(mContentView);
			mContentView = null;
		}

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

		mContentView = contentView;
		addView(mContentView, lp);
		mContentView.setVisibility(VISIBLE);
		mContentView.bringToFront();
	}

	@Override
	public void destroy() {
		// Call this at most once, because unregisterReceiver throws for a receiver that is no
		// longer registered.
		this.mContext.unregisterReceiver(mScreenReceiver);

		mBannerAd.destroy();
	}

	@Override
	public void addTargetingParameter(String key, AdTargetingValue targetingValue) {
		mBannerAd.addTargetingParameter(key, targetingValue);
	}

	@Override
	public void removeTargetingParameter(String key) {
		mBannerAd.removeTargetingParameter(key);
	}

	@Override
	public void removeAllTargetingParameters() {
		mBannerAd.removeAllTargetingParameters();
	}

	@Override
	public void setDelegate(BannerAdDelegate delegate) {
		mBannerAd.setDelegate(delegate);
	}

	@Override
	public void onViewShown() {
		// The banner is told first, then the controller gets the container-visible event that
		// starts a rotation attempt.
		mBannerAd.onViewShown();
		mAdContainerDelegate.onAdContainerVisible(mProxy);
	}

	@Override
	public void onViewHidden() {
		mBannerAd.onViewHidden();
		mAdContainerDelegate.onAdContainerHidden(mProxy);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Becoming visible goes straight to the controller without mBannerAd.onViewShown. Any
		// other visibility goes through onViewHidden, which reports the container hidden.
		if (visibility == View.VISIBLE) {
			mAdContainerDelegate.onAdContainerVisible(mProxy);
		} else {
			onViewHidden();
		}
	}

	protected BannerController createBannerController(Context context, String adSlotName) {
		// The one-argument overloads take the factory from the shared MeldelixAdsManager instance.
		AdFactory adFactory = MeldelixAdsManager.INSTANCE.getAdFactory();
		return createBannerController(context, adSlotName, adFactory);
	}

	protected BannerController createBannerController(Context context, String adSlotName, AdFactory adFactory) {
		// The context is cast to Activity, so the view must be created with an Activity context or
		// a ClassCastException follows.
		return adFactory.createBannerViewDelegate((Activity) context, adSlotName, mProxy);
	}

	private void registerScreenReceiver() {
		mScreenReceiver = new ScreenReceiver();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		mContext.registerReceiver(mScreenReceiver, filter);
	}

	protected class ScreenReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Events are acted on only while the view is shown, so a view that is already off
			// screen gets no extra hidden or visible event. Screen off counts as hidden, and
			// unlocking the device counts as visible again.
			if (Intent.ACTION_SCREEN_OFF.equals(action) && isShown()) {
				onViewHidden();
			} else if (Intent.ACTION_USER_PRESENT.equals(action) && isShown()) {
				mAdContainerDelegate.onAdContainerVisible(mProxy);
			}
		}
	}

}
