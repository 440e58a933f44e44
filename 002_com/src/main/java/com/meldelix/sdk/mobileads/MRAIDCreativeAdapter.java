/*
 * Runs an MRAID creative inside a WebAdView. loadAd fetches or builds the HTML on a background
 * thread and stores the result on the main thread; showAd then loads it into a fresh web view, and
 * the web view client drives the creative from there. The creative calls native code by navigating
 * to mraid: or mraidext: URLs, which shouldOverrideUrlLoading dispatches by host name. Native code
 * answers by loading javascript: URLs that call methods on window.mraidbridge. Expanding an inline
 * ad moves the web view into a separate interstitial container found through a delegate id, and
 * flags such as mIsExpanded, mFirstLoad and mStartEventReceived decide how close, pause and
 * visibility requests behave.
 */
package com.meldelix.sdk.mobileads;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.meldelix.sdk.TaskPoolHelper;
import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.io.File;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both delegate interfaces so the expanded interstitial container and the native video
 * player report their events back to this adapter.
 */
class MRAIDCreativeAdapter extends BaseCreativeAdapter implements InterstitialAdContainerDelegate, VideoPlayerDelegate {
	/**
	 * Toast durations above this map to LENGTH_LONG and 1 or 2 map to LENGTH_SHORT, so a duration
	 * of 3 gives a long toast and 2 a short one.
	 */
	private static final int MAX_SHORT_TOAST_DURATION = 2;
	private static final String LOG_TAG = MRAIDCreativeAdapter.class.getSimpleName();

	/**
	 * Shared by every instance and guarded by sSync, so the resource files are copied at most once
	 * per process.
	 */
	private static boolean sCopiedJavaScript = false;
	private static final Object sSync = new Object();

	protected WebAdView mWebView;

	private final PlacementType mPlacementType;
	/**
	 * Built lazily on the first loadAd and reused afterwards; it is sent to the creative once,
	 * during the first page load.
	 */
	private SupportedFeatures mSupportedFeatures = null;
	/**
	 * True until the first onPageFinished or onReceivedError, which clear it; it makes the MRAID
	 * setup events fire only once per web view lifetime of this adapter.
	 */
	private boolean mFirstLoad = true;
	/**
	 * When true the creative draws its own close control and the SDK close button is hidden in
	 * both the inline and expanded containers.
	 */
	private boolean mUseCustomClose = false;
	/**
	 * True while the web view lives in the expanded interstitial container; while set, destroyAd
	 * is ignored, rotation is refused and hiding the inline host does not pause the ad.
	 */
	private boolean mIsExpanded = false;
	/**
	 * Set by the mraidext credit command; until then, closing an incentivized interstitial shows a
	 * confirmation dialog instead of closing.
	 */
	private boolean mIncentivizedCreditGranted = false;
	/**
	 * For extension creatives the visible event and the container display are held back until the
	 * first start command sets this.
	 */
	private boolean mStartEventReceived = false;
	private AlertDialog mConfirmDismissDialog = null;
	private String mMraidHtml = null;
	/**
	 * Taken when the start command arrives; the cancel dialog reports the whole seconds elapsed
	 * since then.
	 */
	private long mStartTimeMs = 0;
	/**
	 * Second value of the loader result; when true the creative must send an mraidext start
	 * command before it is shown.
	 */
	private boolean mUseMraidExtensions;
	/**
	 * The container created for the expanded state; non-null only between onAdContainerCreated and
	 * the collapse or destroy that clears it.
	 */
	private AdContainer mExpandedAdContainer;

	private WebChromeClient mWebChromeClient;
	/**
	 * Full-screen view handed over by the chrome client; only one is kept at a time.
	 */
	private View mCustomView;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	private boolean mCustomViewHasVideo;

	private boolean mIsPaused;
	/**
	 * Playback position in milliseconds saved when a custom video is paused; zero means there is
	 * nothing to restore on resume.
	 */
	private int mPausedPosition;

	private VideoPlayer	mVideoPlayer;
	
	/**
	 * HTML fetched from the url parameter of an expand command, shown in the expanded container
	 * instead of the original markup.
	 */
	private String mRedirectMraidHtml;
	
	/**
	 * Registration with the provider; its id is passed as the DELEGATE_ID extra so
	 * InterstitialActivity can reach this adapter, and destroyAd releases it.
	 */
	private final InterstitialAdContainerDelegateProvider.InterstitialAdContainerDelegateId mId;

	MRAIDCreativeAdapter(AdModel ad, PlacementType placementType, CreativeAdapterDelegate delegate, AdReportService reportService, AdConfiguration configuration) {
		super(ad, delegate, reportService, configuration);

		mPlacementType = placementType;
		mIsPaused = false;
		mPausedPosition = 0;

		mId = InterstitialAdContainerDelegateProvider.onDelegateCreated(this);
	}

	@Override
	public void loadAd(final Activity context) {
		// The class-wide lock keeps two adapters loading at the same moment from both copying the
		// resource files.
		synchronized(sSync) {
			if (!sCopiedJavaScript) {
				// Copy the MRAID resource files the first time the adapter is used 
				MRAIDCreativeHelper.copyResourceFiles(context);
				sCopiedJavaScript = true;
			}
		}

		// Only need to create this once after that just keep using it
		if (mSupportedFeatures == null) {
			// Telephony support is reported to the creative as the sms feature; inline video is
			// reported as supported from API level 14.
			boolean isTelephonySupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
			boolean isInlineVideoSupported = (Build.VERSION.SDK_INT < 14) ? false : true;

			// Arguments are sms, tel, calendar, storePicture and inlineVideo in that order, so
			// tel, calendar and storePicture are always reported as false.
			mSupportedFeatures = new SupportedFeatures(isTelephonySupported, false, false, false, isInlineVideoSupported);
		}
		
		// Kick off the async load
		TaskPoolHelper.execute(new Runnable() {

			@Override
			public void run() {
				// Now load the MRAID content synchronously since we are on a background thread
				final Pair<String, Boolean> result;
				// A payload that is a valid URL is fetched over the network; anything else is
				// treated as the markup itself.
				if (URLUtil.isValidUrl(mContent.getPayload())) {					
					// The timeout comes from the configuration and depends only on whether the ad
					// is incentivized.
					int timeoutMs = isIncentivized() ? mConfiguration.getDefaultIncentivizedTimeoutSeconds() : mConfiguration.getDefaultInterstitialTimeoutSeconds();
					result = MRAIDCreativeHelper.loadMRAIDFromUrl(context, mContent.getPayload(), supportsInternalFeatures(), timeoutMs);
				} else {
					result = MRAIDCreativeHelper.loadMRAIDFromData(context, mContent.getPayload(), supportsInternalFeatures());
				}

				// Switch back to the main thread to store the result and notify the delegate
				runOnMainThread(context, new Runnable() {
					
					public void run() {
						mMraidHtml = result.first;
						mUseMraidExtensions = result.second;

						if (mDelegate != null) {
							// A null or empty HTML result is reported as a load failure; otherwise
							// the ad is reported as loaded.
							if (TextUtils.isEmpty(mMraidHtml)) {
								mDelegate.onFailedToLoadAd(MRAIDCreativeAdapter.this);
							} else {
								mDelegate.onLoadedAd(MRAIDCreativeAdapter.this);
							}
						}						
					}
				});
			}
		});
	}

	/**
	 * Overridable hook so subclasses can supply their own client; the default one handles the
	 * MRAID bridge URLs.
	 */
	protected WebViewClient createWebViewClient() {
		return new MRAIDCreativeAdapterWebViewClient();
	}
	
	/**
	 * Passed to the MRAID loader on every load, including redirect loads during expand; this class
	 * always answers false.
	 */
	protected boolean supportsInternalFeatures() {
		return false;
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("checkstyle:MissingDeprecated")
	@Override
	public boolean showAd(AdContainer container, long timeoutMS) {
		// Stored first because updateCloseButton and the web view client callbacks read
		// mContainer.
		mContainer = container;

		// Every show gets a new web view; the web view client later calls mContainer.showAd once
		// the page or the start command is ready.
		mWebView = createMraidWebAdView(container.getContext());
		
		// When using a web url the base url specified is the non window web url which causes the mraid.js to not be found
		// so it can only be used when it is an on device url.  If not specified then it really defaults to <content>
		String baseUrl = mContent.getPayloadBaseUrl();
		// For a URL payload with no base URL, the payload URL itself becomes the base; for a data
		// payload with no base URL it stays empty.
		if (TextUtils.isEmpty(baseUrl)) {
			if (mContent.getPayloadType() == AdContent.PayloadType.URL) {
				baseUrl = mContent.getPayload();
			}
		}
		mWebView.loadHTMLData(baseUrl, mMraidHtml);

		updateCloseButton();

		// Always returns false; the container receives the web view later, from onPageFinished or
		// the start command.
		return false;
	}

	@Override
	public void requestClose() {
		handleClose();
	}

	@Override
	public void destroyAd() {
		// While expanded, the expanded container still holds the web view, so the whole teardown
		// is skipped.
		if (mIsExpanded) {			
			// If we are currently expanded then don't pull the webview out from under the (expanded) container
			AdLog.d(LOG_TAG, "Ignoring request to destroyAd() because we are expanded");
		} else {
			super.destroyAd();
			// Teardown order matters: onHideCustomView calls mWebView.setVisibility, so the custom
			// view must be hidden before the web view is destroyed and nulled.
			if (mConfirmDismissDialog != null) {
				mConfirmDismissDialog.dismiss();
				mConfirmDismissDialog = null;
			}
			
			if (mWebChromeClient != null) {
				mWebChromeClient.onHideCustomView();
				mWebChromeClient = null;
			}

			if (mWebView != null) {
				// The web view is detached from its parent before destroy so the container never
				// holds a destroyed view.
				ViewGroup parentContainer = (ViewGroup)mWebView.getParent();
				if (parentContainer != null) {
					parentContainer.removeView(mWebView);
				}

				mWebView.destroy();
				mWebView = null;
			}

			// Stopping the native video player here ends playback that would otherwise outlive the
			// web view.
			if (mVideoPlayer != null) {
				mVideoPlayer.stop();
				mVideoPlayer = null;
			}

			mExpandedAdContainer = null;
			mContainer = null;

			// Remove the association between the container and the MraidCreativeAdapter
			InterstitialAdContainerDelegateProvider.onDelegateDestroyed(mId);
		}
	}
	
	@Override
	public boolean isSafeToRotate() {
		// Rotation is refused only while expanded, since the web view then belongs to the
		// interstitial container.
		return !mIsExpanded;
	}
	
	@Override
	public boolean isSafeToReuse() {
		// Always false, so this adapter is never reused for another ad.
		return false;
	}
	
	@Override
	public void onReusedAd(AdModel ad) {
		// Everything automatically gets updated
	}

	/* (non-Javadoc)
	 * @see com.meldelix.sdk.mobileads.BaseCreativeAdapter#onAdVisible()
	 * Called when the ad is visible to the user
	 */
	@Override
	public void onAdVisible() {
		resumeViews();
	}
	
	/* (non-Javadoc)
	 * @see com.meldelix.sdk.mobileads.BaseCreativeAdapter#onAdHidden()
	 * Called when the ad is hidden behind another view
	 */
	@Override
	public void onAdHidden() {
		onAdHidden(false);
	}
	
	/**
	 * The public onAdHidden passes false, so an expanded ad keeps playing while the inline host is
	 * hidden; passing true pauses regardless of expansion.
	 */
	private void onAdHidden(boolean ignoreExpanded) {
		if (!mIsExpanded || ignoreExpanded) {
			pauseViews();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.meldelix.sdk.mobileads.BaseCreativeAdapter#onCloseAllowedChanged()
	 */
	@Override
	public void onCloseAllowedChanged() {
		updateCloseButton();
	}
	
	@Override
	public void showToast(final String message, int duration) {
		// A duration of zero or less shows nothing.
		if (duration > 0) {
			Toast toast = Toast.makeText(mWebView.getContext(), message, duration > MAX_SHORT_TOAST_DURATION ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
			// Centres the message text inside the toast.
			TextView textView = (TextView)toast.getView().findViewById(android.R.id.message);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			toast.show();
		}
	}
	
	@SuppressLint("NewApi")
	private void resumeViews() {
		// Make sure that the views aren't paused 
		if (mIsPaused) {
			mIsPaused = false;
		}
		
		// A paused custom video is started, then moved to the saved position and started again;
		// the position is cleared so the next resume starts where playback is.
		if (mCustomView != null) {
			if (mCustomViewHasVideo) {
				VideoView videoView = (VideoView)((FrameLayout)mCustomView).getFocusedChild();
				videoView.start();

				if (mPausedPosition > 0) {
					videoView.seekTo(mPausedPosition);
					mPausedPosition = 0;
					videoView.start();
				}
			}
		}
		// WebView.onResume is only called from API level 11.
		if (Build.VERSION.SDK_INT >= 11) {
			if (mWebView != null) {
				mWebView.onResume();
			}
		}
		if (mVideoPlayer != null) {
			mVideoPlayer.start();
		}

		// The visible event is sent only after the first page load; for extension creatives it
		// also waits for the start command, so a resume before start reports nothing.
		if (!mFirstLoad) {
			if (!mUseMraidExtensions || mStartEventReceived) {
				fireChangeEvent(Bridge.Viewable.VISIBLE);
			}
		}
	}
	
	@SuppressLint("NewApi")
	private void pauseViews() {
		// Make sure that the views haven't been paused 
		if (!mIsPaused) {
			mIsPaused = true;
		}
		
		// The current playback position is saved before pausing so resumeViews can seek back to
		// it.
		if (mCustomView != null) {
			if (mCustomViewHasVideo) {
				VideoView videoView = (VideoView)((FrameLayout)mCustomView).getFocusedChild();
				if (videoView != null) {
					mPausedPosition = videoView.getCurrentPosition();
					videoView.pause();
				}
			}
		}
		// The invisible event is sent on every pause; sendCommand drops it when there is no web
		// view.
		fireChangeEvent(Bridge.Viewable.INVISIBLE);
		// WebView.onPause is only called from API level 11.
		if (Build.VERSION.SDK_INT >= 11) {
			if (mWebView != null) {
				mWebView.onPause();
			}
		}
		if (mVideoPlayer != null) {
			mVideoPlayer.pause();
		}
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private WebAdView createMraidWebAdView(Activity context) {
		WebAdView webView = new WebAdView(context);
		webView.setWebViewClient(createWebViewClient());
		// Kept in a field so destroyAd can close any full-screen custom view the chrome client
		// opened.
		mWebChromeClient = new MRAIDCreativeAdapterWebChromeClient();
		webView.setWebChromeClient(mWebChromeClient);

		WebSettings settings = webView.getSettings();
		// JavaScript must be on for the bridge, since every native-to-creative call is a
		// javascript: URL.
		settings.setJavaScriptEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDomStorageEnabled(true);
		
		// Web databases go under a webview folder in the app's private files directory.
		File path = new File(context.getFilesDir(), "webview");
		settings.setDatabasePath(path.getAbsolutePath());

		// setMediaPlaybackRequiresUserGesture exists from API level 17; turning it off lets the
		// creative start media without a tap.
		if (Build.VERSION.SDK_INT >= 17) {
			enableMediaAutoplay(settings);
		}
		
		return webView;
	}
	
	@TargetApi(17)
	private void enableMediaAutoplay(WebSettings settings) {
		settings.setMediaPlaybackRequiresUserGesture(false);
	}

	/**
	 * Collapses an expanded inline ad: the expanded web view is destroyed, the expanded container
	 * closed, the default state fired and mIsExpanded cleared, then a new inline web view is built
	 * from the original markup.
	 */
	private void handleCloseExpanded() {
		// If we have a delegate, then it needs to create a new container
		// TODO: Handle closing the delegate activity if the user pressed the back button
		ViewGroup parentContainer = (ViewGroup)mWebView.getParent();
		if (parentContainer != null) {
			parentContainer.removeView(mWebView);
		}

		mWebView.destroy();
		mWebView = null;

		mExpandedAdContainer.closeAd();
		mExpandedAdContainer = null;

		// Fire off the change event back to the default state
		fireChangeEvent(Bridge.ViewState.DEFAULT);

		mIsExpanded = false;

		mWebView = createMraidWebAdView(mContainer.getContext());

		// When using a web url the base url specified is the non window web url which causes the mraid.js to not be found
		// so it can only be used when it is an on device url.  If not specified then it really defaults to <content>
		String baseUrl = mContent.getPayloadBaseUrl();
		if (TextUtils.isEmpty(baseUrl)) {
			if (mContent.getPayloadType() == AdContent.PayloadType.URL) {
				baseUrl = mContent.getPayload();
			}
		}
		mWebView.loadHTMLData(baseUrl, mMraidHtml);
		// The rebuilt web view goes back into the inline container that showAd first received.
		mContainer.showAd(mWebView);				
	}
	
	/**
	 * Asks the user to confirm leaving an incentivized interstitial before credit; nothing happens
	 * when there is no container.
	 */
	private void handleIncentivizedCloseBeforeCredit() {
		if (mContainer != null) {
			// Any earlier dialog is dismissed first, so at most one confirmation dialog is open.
			if (mConfirmDismissDialog != null) {
				mConfirmDismissDialog.dismiss();
				mConfirmDismissDialog = null;
			}

			// Whole seconds since the start command, truncated: a start at 10000 ms and a close at
			// 25500 ms give 15.
			final long mDurationInAd = (System.currentTimeMillis() - mStartTimeMs) / 1000;

			// The first listener reports a confirmed cancel and closes the ad; the second reports
			// a declined cancel and resumes playback.
			mConfirmDismissDialog = getConfirmDismissDialog(mAd, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					mReportService.reportActivityCancelDialog(mAd, mDurationInAd, true);

					// Close the dialog
					dialog.dismiss();
					close();
				}
			}, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					mReportService.reportActivityCancelDialog(mAd, mDurationInAd, false);

					resumeViews();
				}
			});

			mConfirmDismissDialog.show();
			// Views pause once the dialog is up, so the creative is held while the user decides.
			pauseViews();
		}
	}
	
	@Override
	public void onUserRequestedClose(AdContainer adContainer) {
		// A close from the user inside the expanded container collapses back to the inline ad.
		handleCloseExpanded();
	}
	
	/**
	 * Called once the interstitial container for expansion exists; the web view it receives was
	 * already detached from the inline container or replaced by the redirect view.
	 */
	@Override
	public void onAdContainerCreated(AdContainer adContainer) {
		// Remember the expanded container
		mExpandedAdContainer = adContainer;
		
		// Fire the stateChange event to indicate that we are expanded
		fireChangeEvent(Bridge.ViewState.EXPANDED);

		// And now display the content in the expanded container
		mExpandedAdContainer.showAd(mWebView);

		// The close button follows the creative's custom close choice made with the expand
		// command.
		if (!mUseCustomClose) {
			// And show the close button if it's not already visible
			mExpandedAdContainer.showCloseButton();
		} else {
			mExpandedAdContainer.hideCloseButton();
		}
	}
	
	@Override
	public void onAdContainerDestroyed(AdContainer adContainer) {
		// Events are matched by identity, so callbacks from any container other than the current
		// expanded one are ignored.
		if (mExpandedAdContainer == adContainer) {
			handleCloseExpanded();
		}
	}
	
	@Override
	public void onAdContainerVisible(AdContainer adContainer) {
		if (mExpandedAdContainer == adContainer) {
			onAdVisible();
		}
	}
	
	@Override
	public void onAdContainerHidden(AdContainer adContainer) {
		if (mExpandedAdContainer == adContainer) {
			onAdHidden();
		}
	}
	
	private void fireErrorEvent(String message, String action) {
		sendCommand(Bridge.Actions.FIRE_ERROR_EVENT, toJavaScriptString(message), toJavaScriptString(action));
	}

	private static String toJavaScriptString(String value) {
		return JSONObject.quote(value)
				.replace("%", "\\u0025")
				.replace(String.valueOf((char) 0x2028), "\\u2028")
				.replace(String.valueOf((char) 0x2029), "\\u2029");
	}

	/**
	 * The JSON is passed as an object literal argument, so Viewable.VISIBLE produces
	 * fireChangeEvent({"viewable": true}).
	 */
	private void fireChangeEvent(MraidValue value) {
		sendCommand(Bridge.Actions.FIRE_CHANGE_EVENT, value.getJson());
	}
	
	
	private void setUseCustomClose(boolean useCustomClose) {
		mUseCustomClose = useCustomClose;
		
		updateCloseButton();
	}
	
	/**
	 * The button is shown only when the creative does not draw its own close and the delegate, if
	 * any, allows closing; a null delegate counts as allowing it. Without a container nothing
	 * changes.
	 */
	private void updateCloseButton() {
		if (mContainer != null) {
			// Update the close button to show based on the current settings
			if (!mUseCustomClose && (mDelegate == null || mDelegate.isCloseAllowed())) {
				mContainer.showCloseButton();
			} else {
				mContainer.hideCloseButton();				
			}
		}
	}

	/**
	 * Serialises as {"supportedFeatures": {...}} holding the five flags given to the constructor.
	 */
	private class SupportedFeatures implements MraidValue {
		private final JSONObject json = new JSONObject();
		private final JSONObject features = new JSONObject();

		private SupportedFeatures(boolean sms, boolean tel, boolean calendar, boolean storePicture, boolean inlineVideo) {
			try {
				features.put("sms", sms);
				features.put("tel", tel);
				features.put("calendar", calendar);
				features.put("storePicture", storePicture);
				features.put("inlineVideo", inlineVideo);

				json.put("supportedFeatures", features);
			} catch (JSONException e) {
				// TODO: Don't eat this in the future
			}
		}

		public String getJson() {
			return json.toString();
		}
	}

	// For all iterations of the MRAID spec
	enum PlacementType implements MraidValue {
		Inline("inline"),
		Interstitial("interstitial");

		private static String JSON_FORMAT = "{\"placementType\": \"%s\"}";

		private final String mJsonValue;

		PlacementType(String jsonValue) {
			mJsonValue = jsonValue;
		}

		@Override
		public String getJson() {
			return String.format(Locale.US, JSON_FORMAT, mJsonValue);
		}
	}

	/**
	 * Builds window.mraidbridge.<action>(<args>) as a javascript: URL; parameters must already be
	 * JavaScript literals and are joined with commas. For example fireErrorEvent("bad","loadurl").
	 * With no parameters the call has empty parentheses; with no web view nothing is sent.
	 */
	protected void sendCommand(String actionPath, String... parameters) {
		// Now update the Javascript
		if (mWebView != null) {
			// Append the parameters if any
			final String parameterString;
			if (parameters == null || parameters.length == 0) {
				parameterString = "";
			} else {
				parameterString = TextUtils.join(",", parameters);
			}

			String mraidJavascript = String.format(Locale.US, "javascript:%s.%s(%s)", Bridge.PREFIX, actionPath, parameterString);

			mWebView.loadUrl(mraidJavascript);
		}
	}

	private boolean isIncentivized() {
		return mAd.isIncentivized();
	}
	
	/**
	 * An inline ad that is not expanded ignores close requests.
	 */
	protected void handleClose() {
		// Inline ads collapse back to the inline view when expanded; interstitials close
		if (mPlacementType == PlacementType.Inline) {
			if (mIsExpanded) {
				handleCloseExpanded();
			}			
		} else {
			// If this is an interstitial and it was incentivized then a close call that happens before the credit event should raise a dialog
			if (isIncentivized() && !mIncentivizedCreditGranted) {
				handleIncentivizedCloseBeforeCredit();
			} else {
				close();
			}
		}
	}

	/**
	 * Tells the creative it is hidden before the container closes, while the web view can still
	 * receive the event.
	 */
	private void close() {
		// Send the closing event
		fireChangeEvent(Bridge.ViewState.HIDDEN);

		// Close the container
		if (mContainer != null) {
			mContainer.closeAd();
		}
	}

	/**
	 * Plays a video in a native player over the web view; any player already running is removed
	 * and stopped first.
	 */
	private void playVideo(String redirectUrl) {
		if (mVideoPlayer != null) {
			mContainer.hideOverlay(mVideoPlayer);
			mVideoPlayer.stop();
		}

		// for now we don't support multiple media files, only 1 should exist
		AdContent adcontent = mAd.getAdContents().get(0);
		
		AdContent.ProgressType progressType = AdContent.ProgressType.TIMER;
		boolean isClickThroughEnabled = mAd.isClickThroughEnabled(); 		
		if (adcontent != null) {
			progressType = adcontent.getVideoProgressType();
		}
		
		// Get the message to display if the user clicks through
		String clickThroughMessage = mAd.getWatchToEarnLocalizedValue(mContainer.getContext().getString(R.string.default_click_through_message));
		if (TextUtils.isEmpty(clickThroughMessage)) {
			clickThroughMessage = mContainer.getContext().getString(R.string.default_click_through_message);
		}

		mVideoPlayer = new VideoPlayer(mWebView.getContext(), this, Uri.parse(redirectUrl), progressType, isClickThroughEnabled, clickThroughMessage);
		mContainer.showAdOverlayCentred(mVideoPlayer); 
		// INVISIBLE rather than GONE keeps the web view's layout space while the player overlay
		// covers it.
		mWebView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onVideoDidLoad(VideoPlayer videoPlayer) {
		// Do nothing since we are already displaying the view
	}

	@Override
	public void onVideoFailedToLoad(VideoPlayer videoPlayer) {
		// On a load failure the overlay is removed and the web view shown again so the creative
		// can carry on.
		mContainer.hideOverlay(mVideoPlayer);
		mWebView.setVisibility(View.VISIBLE);
		sendCommand(Bridge.Actions.FIRE_VIDEO_COMPLETED_EVENT, "Error, failed to load the video");
	}

	@Override
	public void onVideoDidComplete(VideoPlayer videoPlayer) {
		// Show the web view when we are done playing the video
		mWebView.setVisibility(View.VISIBLE);
		mContainer.hideOverlay(mVideoPlayer);
		// The completion event carries no arguments, unlike the failure path.
		sendCommand(Bridge.Actions.FIRE_VIDEO_COMPLETED_EVENT);
	}

	/**
	 * After a click-through the player is stopped, the redirect URL opened through the delegate,
	 * the click reported only if the delegate opened it, and the ad is always closed at the end.
	 */
	@Override
	public void onRedirectRequested(VideoPlayer videoPlayer) {
		// Hide the video overlay and stop the video
		mContainer.hideOverlay(mVideoPlayer);
		mVideoPlayer.stop();
		
		if (mDelegate != null) {
			// Ask the delegate to open the redirect URL
			String redirectUrl = mAd.getRedirectURL();
			if (redirectUrl != null) {
				if (mDelegate.openURL(redirectUrl)) { 
					mReportService.reportClick(mAd, redirectUrl);
					
					// If the redirect URL was opened, close the expanded ad according to the close on clickthrough setting
					if (mExpandedAdContainer != null && mIsExpanded && mAd.shouldCloseOnClickthrough()) {
						mExpandedAdContainer.closeAd();
					}
				}
			}
		
			// And now notify the delegate that the user clicked through
			mDelegate.onClickedAd(this);
		}		
		close();
	}

	@Override
	public void videoReportQuartile(int quartile) {
		// Quartile and stop reports from the player go straight to the report service for this ad.
		mReportService.reportQuartile(mAd, quartile);
	}
	
	@Override
	public void videoReportStop(long positionMS, long remainingMS) {
		mReportService.reportStop(mAd, positionMS, remainingMS);
	}

	/**
	 * Handles the page lifecycle and the bridge URLs for the web views this adapter creates.
	 */
	protected class MRAIDCreativeAdapterWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			// Only the first page load sets up the MRAID state
			if (mFirstLoad) {
				// Creatives without extensions are shown as soon as the first page finishes;
				// extension creatives wait for the start command.
				if (!mUseMraidExtensions) {
					// Fire off the event indicating that we are now visible (even though it happens off screen)
					fireChangeEvent(Bridge.Viewable.VISIBLE);

					// Notify the container that the show() command is now valid
					mContainer.showAd(mWebView);
					if (mDelegate != null) {
						mDelegate.onDisplayedDirectAd(MRAIDCreativeAdapter.this);
					}
				}
				
				// State, placement type and features are sent before the ready event, so the
				// creative's ready handler sees them already set.
				fireChangeEvent(Bridge.ViewState.DEFAULT);
				fireChangeEvent(mPlacementType);
				fireChangeEvent(mSupportedFeatures);

				// Notify the MRAID JS script that the ad is ready to be displayed
				sendCommand(Bridge.Actions.FIRE_READY_EVENT);
			}

			// Cleared on every finish, so later page finishes skip the setup.
			mFirstLoad = false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

			// Make sure to handle the case where the first HTML load failed (no MRAID content)
			if (mFirstLoad && mDelegate != null) {
				mDelegate.onFailedToDisplayDirectAd(MRAIDCreativeAdapter.this);
			}

			mFirstLoad = false;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean handled = false;
			Uri uri = Uri.parse(url);
			String command = uri.getHost();
			if (Bridge.MRAID_SCHEME.equals(uri.getScheme())) {
				if (Bridge.Commands.CLOSE.equals(command)) {
					handleClose();
				} else if (Bridge.Commands.EXPAND.equals(command)) {
					if (mContainer != null) {
						// If this is an interstitial then an expand call is ignored and if we are already expanded ignore as well 
						if (mPlacementType == PlacementType.Inline && !mIsExpanded) {
							// Get the flag that was passed down that determines if we should display our own buttons for closing or not
							String shouldUseCustomCloseString = uri.getQueryParameter(Bridge.Parameters.SHOULD_USE_CUSTOM_CLOSE);
							setUseCustomClose(Boolean.parseBoolean(shouldUseCustomCloseString));

							// Now get the URL part if was specified
							final String redirectURL = uri.getQueryParameter(Bridge.Parameters.URL);
							
							// With a url parameter, the redirect HTML is fetched in the
							// background; an empty result fires an error event with action
							// mraid.expand, otherwise a new web view replaces the current one
							// before the interstitial is launched.
							if (redirectURL != null && redirectURL.length() > 0) {	
								// If we need to redirect away from our primary data then wait til we get back the data from redirectURL and then present it
								// with a delegate
								TaskPoolHelper.execute(new Runnable() {

									@Override
									public void run() {
										// First check to see if there is any MRAID specified at the redirect URL
										int timeoutMs = isIncentivized() ? mConfiguration.getDefaultIncentivizedTimeoutSeconds() : mConfiguration.getDefaultInterstitialTimeoutSeconds();
										final Pair<String, Boolean> result = MRAIDCreativeHelper.loadMRAIDFromUrl(mContainer.getContext(), redirectURL, supportsInternalFeatures(), timeoutMs);
										
										runOnMainThread(view.getContext(), new Runnable() {

											@Override
											public void run() {
												if (TextUtils.isEmpty(result.first)) {
													fireErrorEvent(redirectURL, "mraid.expand");
												} else {
													mRedirectMraidHtml = result.first;
													// OR-ing means extensions stay on once either the
													// original or the redirect markup turned them on.
													mUseMraidExtensions |= result.second;
													
													// Mark as expanded while the redirect content is shown
													mIsExpanded = true;

													// Remove and destroy the current web view; the redirect content gets a new one
													ViewGroup parentContainer = (ViewGroup)mWebView.getParent();
													parentContainer.removeView(mWebView);

													mWebView.destroy();
													mWebView = null;
													
													if (!TextUtils.isEmpty(mRedirectMraidHtml)) {	
														mWebView = createMraidWebAdView(mContainer.getContext());
														
														// Now grab the original payload base url and change out the payload to the incoming MRAID payload and display it
														String baseUrl = mContent.getPayloadBaseUrl();
														// Without a configured base URL, the redirect URL
														// becomes the base so its relative resources
														// resolve.
														if (TextUtils.isEmpty(baseUrl)) {
															baseUrl = redirectURL;
														}

														mWebView.loadHTMLData(baseUrl, mRedirectMraidHtml);
													}

													// And now load up the interstitial
													Intent intent = new Intent(mContainer.getContext(), InterstitialActivity.class);
													intent.putExtra("DELEGATE_ID", mId.getId());
													mContainer.getContext().startActivity(intent);
												}														
											}
										});										
									}									
								});								
							} else {
								// There was no 'url' parameter specified so start up the interstitial and it will reuse the existing webView with the 
								// MRAID HTML content specified in loadAd() above
								ViewGroup parentContainer = (ViewGroup)mWebView.getParent();
								parentContainer.removeView(mWebView);
								
								mIsExpanded = true;
								Intent intent = new Intent(mContainer.getContext(), InterstitialActivity.class);
								intent.putExtra("DELEGATE_ID", mId.getId());
								mContainer.getContext().startActivity(intent);
							}
						}
					}
				} else if (Bridge.Commands.OPEN.equals(command)) {
					// With no delegate nothing happens; if the delegate cannot open the URL the
					// creative gets an error event with action loadurl.
					String redirectURL = uri.getQueryParameter(Bridge.Parameters.URL);
					if (mDelegate != null) {						
						// Ask the delegate to open the URL
						if (!mDelegate.openURL(redirectURL)) {
							// If the delegate returned false then we need to send back the error event 
							fireErrorEvent(redirectURL, "loadurl");
						} else {
							// If we are expanded and were requested to close 
							if (mExpandedAdContainer != null && mIsExpanded && mAd.shouldCloseOnClickthrough()) {
								mExpandedAdContainer.closeAd();
							}
							
							mReportService.reportClick(mAd, redirectURL);							
							mDelegate.onClickedAd(MRAIDCreativeAdapter.this);
						}
					}
				} else if (Bridge.Commands.USE_CUSTOMCLOSE.equals(command)) {
					// Get the flag that was passed down that determines if we should display our own buttons for closing or not
					String shouldUseCustomCloseString = uri.getQueryParameter(Bridge.Parameters.SHOULD_USE_CUSTOM_CLOSE);
					// Boolean.parseBoolean gives true only for "true" in any case, so a missing or
					// other value turns custom close off.
					setUseCustomClose(Boolean.parseBoolean(shouldUseCustomCloseString));
				} else if (Bridge.Commands.PLAY_VIDEO.equals(command)) {
					String redirectUrl = uri.getQueryParameter(Bridge.Parameters.URL);
					playVideo(redirectUrl);
				}

				// Every mraid: URL is acknowledged, including unknown commands.
				sendCommand(Bridge.Actions.NATIVE_CALL_COMPLETE);
				handled = true;
			} else if (Bridge.MRAID_EXT_SCHEME.equals(uri.getScheme())) {
				// Extension commands are ignored unless the markup turned extensions on, but they
				// are still acknowledged below.
				if (mUseMraidExtensions) {
					if (Bridge.Commands.START.equals(command)) {
						// Only the first start command is honoured; repeats are ignored.
						if (!mStartEventReceived) {
							mStartEventReceived = true;

							// Fire off the event indicating that we are now visible (even though it happens off screen)
							fireChangeEvent(Bridge.Viewable.VISIBLE);

							mContainer.showAd(mWebView);
							if (mDelegate != null) {
								mDelegate.onDisplayedDirectAd(MRAIDCreativeAdapter.this);
							}
							
							// Now that we have started get the close state just make sure that we are up to date BEFORE creating the time
							updateCloseButton();
							mStartTimeMs = System.currentTimeMillis();

							mDelegate.onAdStart();
						}
					} else if (Bridge.Commands.CREDIT.equals(command)) {
						String providerPayload = uri.getQueryParameter(Bridge.Parameters.PAYLOAD);
						String providerSignature = uri.getQueryParameter(Bridge.Parameters.SIGNATURE);

						// Provider payload and signature are stored only when both are present;
						// credit is granted either way.
						if (!TextUtils.isEmpty(providerPayload) && !TextUtils.isEmpty(providerSignature)) {
							mAd.getIncentivizedCredit().updateProviderPayload(providerPayload, providerSignature);
						}

						mDelegate.onIncentivizedAdCredit();
						mIncentivizedCreditGranted = true;
					} else if (Bridge.Commands.FINISH.equals(command)) {
						handleClose();
					} else if (Bridge.Commands.TOAST.equals(command)) {
						String message = uri.getQueryParameter(Bridge.Parameters.MESSAGE);
						try {
							// Integer.parseInt throws NumberFormatException for a missing or
							// non-numeric duration, so such toasts are logged and dropped.
							int duration = Integer.parseInt(uri.getQueryParameter(Bridge.Parameters.DURATION));
							showToast(message, duration);
						} catch (NumberFormatException e) {
							AdLog.d(LOG_TAG, "Ignoring toast command without a valid duration");
						}
					} else if (Bridge.Commands.REPORT.equals(command)) {
						String type = uri.getQueryParameter(Bridge.Parameters.TYPE);
						String paramsStr = uri.getQueryParameter(Bridge.Parameters.PARAMS);
						// A report needs a type; params are optional, and params that are not
						// valid JSON cause the whole report to be dropped.
						if (!TextUtils.isEmpty(type)) {
							JSONObject params = null;
							try {
								if (!TextUtils.isEmpty(paramsStr)) {
									params = new JSONObject(paramsStr);
								}
								mReportService.report(mAd, type, params);
							} catch (JSONException e) {
								
							}
						}
					}
				}

				sendCommand(Bridge.Actions.NATIVE_CALL_COMPLETE);
				handled = true;
			} else {
				// Any other scheme gets the default WebViewClient behaviour.
				handled = super.shouldOverrideUrlLoading(view, url);
			}

			return handled;
		}
	}
	
	/*
		Extend the default WebChromeClient
	 	- Intercept console logging
		- Video support enabling inline playback
	*/
	private class MRAIDCreativeAdapterWebChromeClient extends WebChromeClient {
		private static final String CONSOLE_LOG_TAG = "MRAIDCreativeAdapter.Console";
		
		@SuppressWarnings("checkstyle:MissingDeprecated")
		@Override
		public void onConsoleMessage(String message, int lineNumber, String sourceID) {
			// Console output from the WebView is ignored
        }
		
		@TargetApi(8)
		@Override
		public boolean onConsoleMessage(ConsoleMessage cm) {
			// Returning true marks the message as handled, so the web view does not log it itself.
			onConsoleMessage(cm.message(), cm.lineNumber(), cm.sourceId());
			return true;
		}
		
		@Override
		public View getVideoLoadingProgressView() {
			// Return a transparent view that stays hidden
			View view = new View(mWebView.getContext());
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setVisibility(View.GONE);

			return view;
		}
		
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// Already have a custom view so don't show the new one just hide it
			if (mCustomView != null) {
				if (callback != null) {
					callback.onCustomViewHidden();
				}
			} else {
				// Now display it full screen
				mCustomView = view;
				mCustomViewCallback = callback;
				
				// If this view holds an inline video, give it a positive id and disable its media controls
				if (view instanceof FrameLayout) {
					FrameLayout frameLayout = (FrameLayout)view;
					if (frameLayout.getFocusedChild() instanceof VideoView) {
						mCustomViewHasVideo = true;
						VideoView videoView = (VideoView)frameLayout.getFocusedChild();
						
						// Translate the hash to a positive number instead of negative
						int videoViewId = videoView.hashCode();
						if (videoViewId < 0) {
							videoViewId = -videoViewId;
						}
						
						videoView.setId(videoViewId);
						// The video cannot be clicked and has no media controller, so the user
						// cannot pause or seek it.
						videoView.setClickable(false);
						videoView.setMediaController(null);
					}
				}
				
				// Hide the MRAID view while the custom view (video) is visible
				mWebView.setVisibility(View.GONE);
				mContainer.showAdOverlayCentred(view);
			}
        }
		
        @Override
		public void onHideCustomView() {
			// Stops any video, removes the overlay, tells the web view through its callback and
			// clears the references, so a later request can show a new custom view.
			if (mCustomView != null) {
				// If this is a video view then stop playing it
				if (mCustomViewHasVideo) {
					VideoView videoView = (VideoView)((FrameLayout)mCustomView).getFocusedChild();
					videoView.stopPlayback();
				}
				
				mContainer.hideOverlay(mCustomView);
			}
			
			if (mCustomViewCallback != null) {
				mCustomViewCallback.onCustomViewHidden();
				mCustomViewCallback = null;
			}
			
			mCustomView = null;
			
			// And now show the WebView again with the original MRAID content
			mWebView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Names shared with the JavaScript side: URL schemes, command hosts, query parameter names and
	 * the functions called under window.mraidbridge.
	 */
	protected interface Bridge {
		String MRAID_SCHEME = "mraid";
		String MRAID_EXT_SCHEME = "mraidext";
		String PREFIX = "window.mraidbridge";

		interface Commands {
			String CLOSE = "close";
			String EXPAND = "expand";
			String OPEN = "open";
			String USE_CUSTOMCLOSE = "usecustomclose";
			String PLAY_VIDEO = "playvideo";

			// External SDK commands
			String START = "start";
			String CREDIT = "credit";
			String FINISH = "finish";
			String TOAST = "toast";
			String REPORT = "report";
		}

		interface Actions {
			String FIRE_ERROR_EVENT = "fireErrorEvent";
			String FIRE_CHANGE_EVENT = "fireChangeEvent";
			String FIRE_EVENT = "fireEvent";
			String FIRE_READY_EVENT = "fireReadyEvent";
			String FIRE_VIDEO_COMPLETED_EVENT = "fireVideoCompletedEvent";
			String NATIVE_CALL_COMPLETE = "nativeCallComplete";
		}

		interface Parameters {
			String URL = "url";
			String DURATION = "duration";
			String MESSAGE = "message";
			String SHOULD_USE_CUSTOM_CLOSE = "shouldUseCustomClose";
			String PAYLOAD = "payload";
			String SIGNATURE = "signature";
			String TYPE = "type";
			String PARAMS = "params";			
		}

		/**
		 * Serialises as {"viewable": true} or {"viewable": false}.
		 */
		enum Viewable implements MraidValue {
			VISIBLE(true),
			INVISIBLE(false);

			private static String JSON_FORMAT = "{\"viewable\": %b}";

			private final boolean mJsonValue;

			Viewable(boolean jsonValue) {
				mJsonValue = jsonValue;
			}

			@Override
			public String getJson() {
				return String.format(Locale.US, JSON_FORMAT, mJsonValue);
			}
		}

		/**
		 * Serialises as {"state": "expanded"} and so on, for the creative's view state.
		 */
		enum ViewState implements MraidValue {
			LOADING("loading"),
			DEFAULT("default"),
			EXPANDED("expanded"),
			HIDDEN("hidden");

			private static String JSON_FORMAT = "{\"state\": \"%s\"}";

			private final String mJsonValue;

			ViewState(String jasonValue) {
				mJsonValue = jasonValue;
			}

			@Override
			public String getJson() {
				return String.format(Locale.US, JSON_FORMAT, mJsonValue);
			}
		}
	}

	/**
	 * Anything that can be passed to fireChangeEvent as a JSON object literal.
	 */
	private interface MraidValue {
		String getJson();
	}
	 
    /**
     * Always posts to the main looper, so the runnable runs later even when the caller is already
     * on the main thread.
     */
    private void runOnMainThread(Context context, Runnable runnable) {
    	Handler mainHandler = new Handler(context.getMainLooper());
		mainHandler.post(runnable);    	
    }
}
