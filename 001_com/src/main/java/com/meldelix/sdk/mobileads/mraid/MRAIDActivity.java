/*
 * Shows an MRAID interstitial ad in its own Activity and reports its life to the ad server.
 * launchActivity stores the caller's delegate in a static table under a numeric id, packs the
 * content, timing flags, report parameters and that id into Intent extras, and starts either this
 * class or MRAIDActivityTranslucent. onCreate reads the extras back, removes the delegate from the
 * table, builds a spinner and a hidden close button, and loads the content into an MRAIDWebView
 * while posting a load timeout and a close-delay timer. The inner MRAIDActivityMRAIDDelegate
 * routes the web view's load result, close, URL, credit, report and video requests into the
 * activity. loadComplete acts only on its first call, and notifyDelegateAdFinished reports the end
 * once, whether it is reached from close, onStop or onDestroy.
 */
package com.meldelix.sdk.mobileads.mraid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.adengine.ReportCall;
import com.meldelix.sdk.mobileads.adengine.ReportResult;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.json.JSONObjectBuilder;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdEventFactory;
import com.meldelix.sdk.mobileads.mraid.util.MRAIDBaseDelegate;
import com.meldelix.sdk.mobileads.mraid.util.URLRedirect;
import com.meldelix.sdk.mobileads.resource.ZAPImage;
import com.meldelix.sdk.mobileads.service.ApiToken;
import com.meldelix.sdk.mobileads.video.ZAPVideoView;
import com.meldelix.sdk.mobileads.video.ZAPVideoViewDelegate;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Activity is responsible for displaying standard MRAID interstitial ads.
 */
public class MRAIDActivity extends Activity {
    private static final String LOG_TAG = MRAIDActivity.class.getSimpleName();

    // Strings used to communicate parameters to a started activity.
    public interface MRAIDActivityBundle {
        /**
         * Each key is written by launchActivity and read by onCreate. If only one side changes,
         * onCreate silently falls back to its default: null strings, false flags, the default
         * timeouts, or -1 for the delegate id.
         */
        String BaseUrl = "com.meldelix.sdk.mobileads.mraid.BaseUrl";
        String CloseDelaySeconds = "com.meldelix.sdk.mobileads.mraid.CloseDelaySeconds";
        String CloseOnClickThru = "com.meldelix.sdk.mobileads.mraid.CloseOnClickThru";
        String DelegateId = "com.meldelix.sdk.mobileads.mraid.DelegateId";
        String Fullscreen = "com.meldelix.sdk.mobileads.mraid.Fullscreen";
        String HTML = "com.meldelix.sdk.mobileads.mraid.HTML";
        String LoadTimeoutSeconds = "com.meldelix.sdk.mobileads.mraid.LoadTimeoutSeconds";
        String ReportClientId = "com.meldelix.sdk.mobileads.mraid.ReportClientId";
        String ReportContextParameters = "com.meldelix.sdk.mobileads.mraid.ReportContextParameters";
        String ReportEventParameters = "com.meldelix.sdk.mobileads.mraid.ReportEventParameters";
        String ReportImpressionEvents = "com.meldelix.sdk.mobileads.mraid.ReportImpressionEvents";
        String ReportToken = "com.meldelix.sdk.mobileads.mraid.ReportToken";
        String SupportsInternal = "com.meldelix.sdk.mobileads.mraid.SupportsInternal";
        String URL = "com.meldelix.sdk.mobileads.mraid.URL";
    }

    // Callback interface used by created activity to provide success/failure feedback to the class
    // instance that launched the activity via launchActivity(), looked up later by an ID.
    public interface MRAIDActivityDelegate {
        // Callback called when the ad grants a credit.
        public void credit(final String currency,
                           final String amount);

        // Callback called when the activity is closed or finished after a successful display.
        public void onDismissed();

        // Callback called when an activity is successfully displayed.
        public void onDisplayed();

        // Callback called when an activity is not displayed.
        public void onFailedToDisplay();

        /**
         * Called from openURL only when URLRedirect reports that it opened the URL. The call comes
         * before the click is reported and before any close on click-through.
         */
        public void onWillOpenExternalURL();
    }

    /**
     * Report parameters used to construct events sent back to the ad server.
     * Note that some of the bits here may be null if the activity was created directly, not via the
     * MRAIDActivity.launchActivity call.
     */
    public static class MRAIDReportParameters {
        /**
         * Rebuilds the parameters from the JSON strings carried in Intent extras. A null context
         * or event string leaves that field null, and so does an unparsable one, whose parse error
         * is logged rather than thrown; the token always comes from ApiToken.createTokenFromJSON.
         */
        public MRAIDReportParameters(final String tokenJSON,
                                     final String contextParametersJSON,
                                     final String eventParametersJSON,
                                     final int clientId) {
            token = ApiToken.createTokenFromJSON(tokenJSON);
            // The temporary lets the final field be assigned exactly once, whether or not parsing
            // throws.
            JSONObject tempContext = null;
            if (contextParametersJSON != null) {
                try {
                    tempContext = new JSONObject(contextParametersJSON);
                } catch (final JSONException e) {
                    CommonUtils.logErrorStrings("Unexpected error parsing contextParameters JSON: ",
                            contextParametersJSON,
                            LOG_TAG);
                }
            }
            contextParameters = tempContext;
            JSONObject tempEvent = null;
            if (eventParametersJSON != null) {
                try {
                    tempEvent = new JSONObject(eventParametersJSON);
                } catch (final JSONException e) {
                    CommonUtils.logErrorStrings("Unexpected error parsing eventParameters JSON: ",
                            eventParametersJSON,
                            LOG_TAG);
                }
            }
            eventParameters = tempEvent;
            this.clientId =  clientId;
        }

        /**
         * Takes already-built objects as they are; launchActivity later turns them back into
         * strings for the Intent.
         */
        public MRAIDReportParameters(final ApiToken token,
                                     final JSONObject contextParameters,
                                     final JSONObject eventParameters,
                                     final int clientId) {
            this.token = token;
            this.contextParameters = contextParameters;
            this.eventParameters = eventParameters;
            this.clientId = clientId;
        }

        // Client API token.
        private final ApiToken token;
        // Context parameters that typically just need to be tacked on to any sent events.
        private final JSONObject contextParameters;
        // Event parameters may have some items that should override something in the final sent
        // result.
        private final JSONObject eventParameters;
        // Client Id.
        private final int clientId;
    };

    // Expected default values for timeout/close times within the activity.
    private static final int DEFAULT_LOAD_TIMEOUT = 12;
    /**
     * Both defaults are in seconds, and onCreate multiplies them by 1000 for postDelayed. The
     * 12-second load default gives the content 12000 ms before loadComplete(false) closes the
     * activity. A delay of 0 shows the close button as soon as the posted runnable runs.
     */
    private static final int DEFAULT_CLOSE_DELAY = 0;

    // Default margin between the edge of the interstital and the outer dimensions of the app.
    private static final int DEFAULT_MARGIN = 20;

    // Default alpha value for the black background in the activity when not displaying an
    // interstitial.
    private static final int DEFAULT_ALPHA = 0x66;

    // Container for the close button and web view.
    private RelativeLayout mContainerLayout;

    // Web view that actually contains the MRAID html.
    private MRAIDWebView mWebView;

    // Close button.
    private View mCloseButton;

    // Optional progress bar/loading spinner.
    private View mProgressBar;

    // Padded layout used for an active activity, creates the margins between the background
    // and the activity.
    private FrameLayout mPaddingLayout;

    // Flag denoting whether the activity closes after a click-through.
    private boolean mCloseOnClickThru = false;

    // Flag denoting whether or no we're using a close button orverriden by the JS.
    private boolean mUseCustomClose = false;

    /**
     * The single extra view shown in place of the web view, such as the video from playVideo.
     * While it is set, showView refuses any other view; hideView clears it and shows the web view
     * again.
     */
    private View mCustomView;
    /**
     * Set only when playVideo's view was accepted. hideView calls it once with the outcome and
     * then clears it.
     */
    private MRAIDDelegate.PlayVideoCallback mVideoCallback;

    // If the close delay has elapsed, so the ad may be closed by the user.
    private boolean mCloseDelayComplete = false;

    // If the content has finished loading, or the load has failed or timed out.
    private boolean mLoadComplete = false;

    // Whether or not the attempt to load failed. Used to differential failed vs. dismissed.
    private boolean mFailed = false;

    // Whether or not we have notified the delegate that the ad has finished.
    private boolean mNotifiedDelegateAdFinished = false;

    // Flag denoting we need to send an impression report when the ad is viewable.
    private boolean mReportImpressionEvents = false;

    // Default add parameters used for all parts of this ad, unless otherwise overriden.
    private MRAIDReportParameters mReportParameters = null;

    // We only report one action per ad view presentation, these flags denote which events have
    // been recorded so we can avoid double reporting.
    private boolean mReportedClick = false;
    /**
     * Credits still reach the delegate on every call; only the server report is limited to one.
     */
    private boolean mReportedCredit = false;

    // time/timestamp things happened
    private long mStartTime = System.currentTimeMillis();
    /**
     * Both start at object creation. onCreate resets mStartTime, and loadComplete(true) sets
     * mDisplayTime, so the displayed-ad event carries the load time and the dismissed event
     * carries the time on screen. If the ad is dismissed before it loads, the time is measured
     * from object creation.
     */
    private long mDisplayTime = System.currentTimeMillis();

    // Common delate used by the activity/bridge to route results back to the createing class.
    private MRAIDActivityDelegate mDelegate = null;

    // Static array of known delegates by a unique ID. Used to lookup the delegate that launched
    // a given activity.
    private static final SparseArray<MRAIDActivityDelegate> sDelegates
            = new SparseArray<MRAIDActivityDelegate>();
    // Unique ID used to add new delegates.
    private static final AtomicInteger sNextDelegateId = new AtomicInteger();
    /**
     * Ids come from an atomic counter starting at 0, so concurrent callers get distinct
     * non-negative ids. The map write is synchronized because onCreate reads and removes entries
     * under the same lock. An entry is removed only when an activity carrying its id is created.
     */
    public static int addDelegate(final MRAIDActivityDelegate delegate) {
        final int id = sNextDelegateId.getAndIncrement();
        synchronized (sDelegates) {
            sDelegates.put(id, delegate);
        }
        return id;
    }

    /**
     * Returns false without registering or starting anything when both url and html are empty, or
     * when delegate or reportParameters is null. A true result means only that startActivity was
     * called; whether the ad showed arrives later through the delegate.
     */
    public static boolean launchActivity(final Activity activity,
                                         final String url,
                                         final String html,
                                         final String baseURL,
                                         final int loadTimeoutSeconds,
                                         final int closeDelaySeconds,
                                         final boolean closeOnClickThru,
                                         final boolean supportsInternal,
                                         final boolean fullscreen,
                                         final MRAIDReportParameters reportParameters,
                                         final boolean reportImpressionEvents,
                                         final MRAIDActivityDelegate delegate) {
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(html)) {
            return false;
        }
        if (delegate == null) {
            return false;
        }
        if (reportParameters == null) {
            return false;
        }
        final int delegateId = addDelegate(delegate);
        // The report objects are flattened to JSON strings for the Intent extras, and onCreate
        // rebuilds them through the string constructor. A null token, context or event object
        // travels as a null extra.
        final JSONObject tokenParameters =
                (reportParameters.token != null) ? reportParameters.token.getToken() : null;
        final String reportContextParametersJSON = (reportParameters.contextParameters != null) ?
                reportParameters.contextParameters.toString() : null;
        final String reportEventParametersJSON = (reportParameters.eventParameters != null) ?
                reportParameters.eventParameters.toString() : null;
        final String reportTokenJSON = (tokenParameters != null) ? tokenParameters.toString() : null;
        // A fullscreen ad uses this class. Otherwise MRAIDActivityTranslucent is started, and
        // onCreate draws it with margins and a see-through backdrop.
        final Intent intent =
                new Intent(activity,
                        fullscreen ? MRAIDActivity.class : MRAIDActivityTranslucent.class);
        intent.putExtra(MRAIDActivityBundle.URL, url);
        intent.putExtra(MRAIDActivityBundle.HTML, html);
        intent.putExtra(MRAIDActivityBundle.BaseUrl, baseURL);
        intent.putExtra(MRAIDActivityBundle.LoadTimeoutSeconds, loadTimeoutSeconds);
        intent.putExtra(MRAIDActivityBundle.CloseDelaySeconds, closeDelaySeconds);
        intent.putExtra(MRAIDActivityBundle.CloseOnClickThru, closeOnClickThru);
        intent.putExtra(MRAIDActivityBundle.Fullscreen, fullscreen);
        intent.putExtra(MRAIDActivityBundle.SupportsInternal, supportsInternal);
        intent.putExtra(MRAIDActivityBundle.ReportEventParameters, reportEventParametersJSON);
        intent.putExtra(MRAIDActivityBundle.ReportClientId, reportParameters.clientId);
        intent.putExtra(MRAIDActivityBundle.ReportContextParameters, reportContextParametersJSON);
        intent.putExtra(MRAIDActivityBundle.ReportToken, reportTokenJSON);
        intent.putExtra(MRAIDActivityBundle.ReportImpressionEvents, reportImpressionEvents);
        // Only the id is passed, because an arbitrary delegate object cannot be put in an Intent
        // extra; onCreate looks the delegate up by this id.
        intent.putExtra(MRAIDActivityBundle.DelegateId, delegateId);
        activity.startActivity(intent);
        return true;
    }

    /**
     * The spinner is centred in the container while content loads; loadComplete(true) removes it
     * before adding the web view.
     */
    private View createProgressBar(final RelativeLayout container) {
        final ProgressBar bar = new ProgressBar(this);
        bar.setVisibility(View.VISIBLE);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        container.addView(bar, layoutParams);
        return bar;
    }

    /**
     * The button starts GONE and is pinned to the container's top-right corner.
     * onCloseDelayComplete or useCustomClose(false) reveals it once the delay has passed, and a
     * click goes through close().
     */
    private View createCloseButton(final RelativeLayout container) {
        final ImageButton closeButton = new ImageButton(this);
        closeButton.setBackgroundDrawable(createCloseButtonDrawable());
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        container.addView(closeButton, params);
        return closeButton;
    }

    /**
     * StateListDrawable uses the first added state that matches. Pressed shows the "on" image,
     * while focused and, through the WILD_CARD fallback added last, every other state show the
     * "off" image.
     */
    private Drawable createCloseButtonDrawable() {
        final BitmapDrawable onDrawable = ZAPImage.getCloseButtonOnDrawable(this);
        final BitmapDrawable offDrawable = ZAPImage.getCloseButtonOffDrawable(this);
        final StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] { android.R.attr.state_pressed }, onDrawable);
        drawable.addState(new int[] { android.R.attr.state_focused }, offDrawable);
        drawable.addState(StateSet.WILD_CARD, offDrawable);
        return drawable;
    }

    /**
     * Always returns true, so onCreate always requests hardware acceleration.
     */
    private boolean supportHardwareAcclerationAndTransparency() {
        return true;
    }

    /**
     * Missing extras, a missing url and html, or no registered delegate each end in
     * loadComplete(false), which marks the load failed and finishes the activity. The failure
     * reaches a delegate only if one was found.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStartTime = System.currentTimeMillis();
        // The hardware volume keys then adjust the media stream that the ad's audio plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            loadComplete(false);
            return;
        }
        final String url = bundle.getString(MRAIDActivityBundle.URL);
        final String html = bundle.getString(MRAIDActivityBundle.HTML);
        final String baseURL = bundle.getString(MRAIDActivityBundle.BaseUrl);
        final int loadTimeoutSeconds =
                bundle.getInt(MRAIDActivityBundle.LoadTimeoutSeconds, DEFAULT_LOAD_TIMEOUT);
        final int closeDelaySeconds =
                bundle.getInt(MRAIDActivityBundle.CloseDelaySeconds, DEFAULT_CLOSE_DELAY);
        final boolean supportsInternal =
                bundle.getBoolean(MRAIDActivityBundle.SupportsInternal, false);
        final boolean fullScreen = bundle.getBoolean(MRAIDActivityBundle.Fullscreen, false);
        final String reportEventParametersJSON =
                bundle.getString(MRAIDActivityBundle.ReportEventParameters);
        final int reportClientId =
                bundle.getInt(MRAIDActivityBundle.ReportClientId);
        final String reportContextParametersJSON =
                bundle.getString(MRAIDActivityBundle.ReportContextParameters);
        final String reportTokenJSON =
                bundle.getString(MRAIDActivityBundle.ReportToken);
        final boolean reportImpressionEvents =
                bundle.getBoolean(MRAIDActivityBundle.ReportImpressionEvents, false);
        // The report parameters are built before the content and delegate checks, so a failure
        // found afterwards can still be reported to the server.
        mReportParameters = new MRAIDReportParameters(reportTokenJSON,
                reportContextParametersJSON,
                reportEventParametersJSON,
                reportClientId);

        mReportImpressionEvents = reportImpressionEvents;
        // -1 means there was no id extra; launchActivity's ids start at 0, so the check below
        // skips the lookup.
        final int delegateId = bundle.getInt(MRAIDActivityBundle.DelegateId, -1);
        mCloseOnClickThru = bundle.getBoolean(MRAIDActivityBundle.CloseOnClickThru, false);
        if (delegateId >= 0) {
            // The get and the delete happen under one lock, so each registered delegate goes to at
            // most one activity and the table does not keep a reference to it.
            synchronized (sDelegates) {
                mDelegate = sDelegates.get(delegateId);
                sDelegates.delete(delegateId);
            }
        }
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(html)) {
            loadComplete(false);
            return;
        }
        if (mDelegate == null) {
            loadComplete(false);
            return;
        }

        if (supportHardwareAcclerationAndTransparency()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        // View tree: mPaddingLayout holds the backdrop colour, and inside it mContainerLayout
        // holds the spinner, the close button and, later, the web view and any custom view.
        mPaddingLayout = new FrameLayout(this);

        if (fullScreen) {
            mPaddingLayout.setBackgroundColor(Color.BLACK);
        } else {
            // Partly transparent black background around the interstitial.
            mPaddingLayout.setBackgroundColor(Color.argb(DEFAULT_ALPHA, 0, 0, 0));
        }

        mContainerLayout = new RelativeLayout(this);
        mContainerLayout.setBackgroundColor(Color.TRANSPARENT);

        final FrameLayout.LayoutParams paddingLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // In windowed mode, a 20-pixel margin on every side lets the semi-transparent backdrop
        // show around the ad.
        if (!fullScreen) {
            paddingLayoutParams.setMargins(DEFAULT_MARGIN, DEFAULT_MARGIN,
                    DEFAULT_MARGIN, DEFAULT_MARGIN);
        }
        mPaddingLayout.addView(mContainerLayout, paddingLayoutParams);

        mProgressBar = createProgressBar(mContainerLayout);

        mCloseButton = createCloseButton(mContainerLayout);

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        setContentView(mPaddingLayout, layoutParams);
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window's area pass to the windows behind
        // it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        // A timeout of zero or less falls back to 12 s, and a negative close delay falls back to 0
        // while 0 itself is kept. For example, a timeout of 0 and a delay of 5 give 12000 ms and
        // 5000 ms.
        final int timeout = loadTimeoutSeconds > 0 ? loadTimeoutSeconds : DEFAULT_LOAD_TIMEOUT;
        final int closeDelay = closeDelaySeconds >= 0 ? closeDelaySeconds : DEFAULT_CLOSE_DELAY;

        // The web view is created here but attached only in loadComplete(true); until then only
        // the spinner and the close button are in the container.
        mWebView = new MRAIDWebView(this, new MRAIDActivityMRAIDDelegate());
        mWebView.setPlacementType(MRAIDWebView.PlacementType.Interstitial);
        mWebView.setMRAIDInternalEnabled(supportsInternal);
        mWebView.loadMRAIDContent(new MRAIDContent(url, baseURL, html, MRAIDActivity.this));
        if (!fullScreen) {
            mWebView.enableTransparentBackground();
        }
        // it's possible that we timeout or compelte in roughly the same time. First one to win
        // is winning. This is handled by the mLoadComplete class member variable. Both waits are
        // posted on the shown container: the web view is attached only once loaded, and a detached
        // view runs nothing posted to it.
        mContainerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadComplete(false);
            }
        }, timeout * 1000);
        // This timer runs independently of loading, so the close button and the back key can
        // become active while the content is still loading.
        mContainerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onCloseDelayComplete();
            }
        }, closeDelay * 1000);
    }

    /**
     * Called once the closeDelay timeout has been met.
     */
    public void onCloseDelayComplete() {
        mCloseDelayComplete = true;

        if (!mUseCustomClose) {
            // allow close
            mCloseButton.setVisibility(View.VISIBLE);
            mCloseButton.bringToFront();
        }
    }

    /**
     * Before the close delay ends, this only records the creative's choice, which
     * onCloseDelayComplete then applies. After the delay, the default button is hidden or shown at
     * once. Either way, the back key still closes the ad once the delay has passed.
     */
    public void useCustomClose(boolean custom) {
        mUseCustomClose = custom;

        if (mCloseDelayComplete) {
            if (custom) {
                // hide close button
                mCloseButton.setVisibility(View.GONE);
            } else {
                // allow default close
                mCloseButton.setVisibility(View.VISIBLE);
                mCloseButton.bringToFront();
            }
        }
    }

    /**
     * Called once loading has completed or the activity times out while loading. Failed activities
     * should just have the activity destroyed (which will trigger any delegate callbacks).
     *
     * @param success If the activity loaded the MRAID html and mraid.js successfully.
     */
    public void loadComplete(final boolean success) {
        // Only the first call acts. A timeout arriving after success, or a success arriving after
        // the timeout, is ignored because mLoadComplete is set below in both branches.
        if (!mLoadComplete && !isFinishing()) {
            if (success) {
                mDisplayTime = System.currentTimeMillis();
                if (mReportImpressionEvents) {
                    report(AdEventFactory.impression(getEventParameters()));
                }
                // The load time is the display time minus the start time; for example, a start at
                // 1000 ms and a display at 3500 ms report 2500 ms.
                report(AdEventFactory.displayedAd(getEventParameters(), mDisplayTime - mStartTime, 0));
                mContainerLayout.removeView(mProgressBar);

                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mContainerLayout.addView(mWebView, layoutParams);
                // The web view is added after the close button, so the button must be raised again
                // to stay clickable on top.
                mCloseButton.bringToFront();
                if (mCustomView != null) {
                    // A custom view requested while loading was kept GONE by showView and is
                    // revealed now.
                    mCustomView.setVisibility(View.VISIBLE);
                }
                mDelegate.onDisplayed();
            } else {
                // mFailed is set before close, so notifyDelegateAdFinished calls onFailedToDisplay
                // and reports a failed event instead of a dismissal.
                mFailed = true;
                close();
            }
        }
        // Set even when the activity is already finishing, so no later success or timeout does
        // anything.
        mLoadComplete = true;
    }

    /**
     * Returns false when finishing or when a custom view is already shown. Otherwise it adds the
     * view centred over the container, keeps the close button on top, hides the web view and
     * returns true.
     */
    public boolean showView(View view) {
        if (isFinishing()) {
            return false;
        }

        if (mCustomView != null) {
            // already have a view
            return false;
        }

        mCustomView = view;

        if (!mLoadComplete) {
            mCustomView.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams layoutParams =  new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        mContainerLayout.addView(mCustomView, layoutParams);
        mCloseButton.bringToFront();
        mWebView.setVisibility(View.GONE);

        return true;
    }

    /**
     * Views other than the current custom view are ignored. For the current one, this restores the
     * web view and reports the outcome to any pending video callback exactly once.
     */
    public void hideView(View view, boolean success, String errorMessage) {
        if (isFinishing()) {
            return;
        }

        if (view != mCustomView) {
            // not current view
            return;
        }

        mCustomView = null;
        mContainerLayout.removeView(view);
        mWebView.setVisibility(View.VISIBLE);
        if (mVideoCallback != null) {
            mVideoCallback.onComplete(success, errorMessage);
            mVideoCallback = null;
        }
    }

    /**
     * Null when the activity has no report parameters or the event JSON was absent or unparsable.
     */
    public JSONObject getEventParameters() {
        return mReportParameters != null ? mReportParameters.eventParameters : null;
    }


    /**
     * finish() is requested only once. When the window is already gone, the end is reported here
     * directly; notifyDelegateAdFinished's own flag stops a second report from onStop or
     * onDestroy.
     */
    public void close() {
        if (!isFinishing()) {
            finish();
        }

        if (getWindow() == null) {
            // already dead or dying, just make sure we report it
            notifyDelegateAdFinished();
        }
    }

    /**
     * Nothing happens while finishing. The delegate is told and a click is reported only if
     * URLRedirect opened the URL, and the click is reported once per presentation.
     */
    public void openURL(final String urlString) {
        if (isFinishing()) {
            return;
        }
        boolean boolOpen = new URLRedirect(urlString).open(this);

        if (boolOpen) {
            mDelegate.onWillOpenExternalURL();

            if (!mReportedClick) {
                mReportedClick = true;
                report(AdEventFactory.click(getEventParameters(), urlString));
            }
        }

        // The close on click-through happens whether or not the URL could be opened.
        if (mCloseOnClickThru) {
            close();
        }

    }

    /**
     * Forwards every credit to the delegate but reports the client-complete event to the server
     * only the first time.
     */
    public void credit(final String transactionId, final String transactionType) {
        mDelegate.credit(transactionId, transactionType);
        if (!mReportedCredit) {
            mReportedCredit = true;
            report(AdEventFactory.activityClientComplete(getEventParameters()));
        }
    }

    /**
     * Runs its body once. It picks the delegate callback and the server event from mFailed, and
     * still sends the server event when there is no delegate. A dismissal started at display time
     * 5000 ms and ended at 9000 ms reports 4000 ms; a failure reports the time since start.
     */
    public void notifyDelegateAdFinished() {
        if (!mNotifiedDelegateAdFinished) {
            if (mDelegate != null) {
                if (mFailed) {
                    mDelegate.onFailedToDisplay();
                } else {
                    mDelegate.onDismissed();
                }
            }
            AdEvent event;
            if (!mFailed) {
                event = AdEventFactory.dismissedAd(getEventParameters(), System.currentTimeMillis() - mDisplayTime);
            } else {
                event = AdEventFactory.failedAd(getEventParameters(),
                        System.currentTimeMillis() - mStartTime,
                        0,
                        AdEvent.FailedAdCause.DisplayFailed,
                        "MRAIDActivity failed to dispaly ad");
            }
            report(event);
        }
        // Set after the first pass, so repeated calls from close, onStop and onDestroy are no-ops.
        mNotifiedDelegateAdFinished = true;
    }

    /**
     * The back key is ignored until the close delay has passed, whether or not the creative uses a
     * custom close.
     */
    @Override
    public void onBackPressed() {
        if (mCloseDelayComplete) {
            close();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();

        mWebView.onResume();

        // The video is restarted only after the load has completed, matching showView, which keeps
        // the view hidden until then.
        if (mLoadComplete && mCustomView instanceof ZAPVideoView) {
            ((ZAPVideoView)(mCustomView)).start();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();

        mWebView.onPause();

        // Pausing the video keeps its sound from playing while the activity is in the background.
        if (mCustomView instanceof ZAPVideoView) {
            ((ZAPVideoView)(mCustomView)).pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When finishing, the end is reported at stop rather than waiting for onDestroy; the
        // once-only flag keeps onDestroy's call from repeating it.
        if (isFinishing()) {
            notifyDelegateAdFinished();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are detached before the web view is destroyed, so nothing still attached refers to
        // a destroyed view.
        if (mContainerLayout != null) {
            mContainerLayout.removeAllViews();
        }
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        // A shown video is stopped and released along with the activity.
        if (mCustomView instanceof ZAPVideoView) {
            ((ZAPVideoView)(mCustomView)).stop();
            mCustomView = null;
        }

        // This is a no-op if the end was already reported from close or onStop.
        if (isFinishing()) {
            notifyDelegateAdFinished();
        }
    }

    /**
     * Nothing is sent without report parameters. The activity's default event parameters are
     * copied first and the caller's parameters second, and the combined object becomes the event
     * payload.
     */
    public void report(final String eventName, final JSONObject parameters) {
        if (mReportParameters != null) {
            // Combine default parameters with passed in local overrides.
            final JSONObjectBuilder builder = new JSONObjectBuilder();
            builder.copyFrom(mReportParameters.eventParameters);
            builder.copyFrom(parameters);
            report(new AdEvent(eventName, builder.getJSONObject()));
        }
    }

    /**
     * Each event becomes a ReportCall carrying the client id, token and context parameters. The
     * completion returns true from runOnBackgroundThread, and a failed result is only logged, not
     * retried.
     */
    public void report(final AdEvent event) {
        if (mReportParameters != null) {
            final ReportCall reportCall = new ReportCall(this, event, mReportParameters.clientId);
            reportCall.setToken(mReportParameters.token);
            reportCall.copyContextParameters(mReportParameters.contextParameters);
            reportCall.execute(new CompletionBlock<ReportResult>() {
                @Override
                public boolean runOnBackgroundThread() {
                    return true;
                }

                @Override
                public void onComplete(final ReportResult result) {
                    if (!result.isSuccess()) {
                        Log.e(LOG_TAG, CommonUtils.newBuilderWith("Error (").append(result.getErrorMessage())
                                .append(") sending events: ").append(result.getEvents()).toString());
                    }
                }
            });
        }
    }

    /**
     * Maps video completion to hideView with success and a load failure to hideView with an error
     * message, and through it to the pending playVideo callback. The other video events are
     * ignored.
     */
    public class MRAIDActivityZAPVideoViewDelegate implements ZAPVideoViewDelegate {
        private MRAIDActivityZAPVideoViewDelegate() {
        }

        @Override
        public void onVideoDidLoad(ZAPVideoView view) {
        }

        @Override
        public void onVideoDidComplete(ZAPVideoView view) {
            hideView(view, true, null);
        }

        @Override
        public void onVideoFailedToLoad(ZAPVideoView view) {
            hideView(view, false, "Video failed to load");
        }

        @Override
        public void onRedirectRequested(ZAPVideoView view) {

        }

        @Override
        public void videoReportQuartile(int quartile) {

        }

        @Override
        public void videoReportStop(long referenceTimeMs, long durationMs) {

        }
    }

    /**
     * Connects MRAIDWebView callbacks to the activity. Expand, resize, fullscreen ads and the
     * Facebook request dialog are refused by returning false, and openMRAID is ignored.
     */
    public class MRAIDActivityMRAIDDelegate extends MRAIDBaseDelegate {
        /**
         * Consent details are sent through report(name, params) as an ordinary event with this
         * name.
         */
        private static final String CONSENT_REPORT_TYPE = "gdpr_consent";

        private MRAIDActivityMRAIDDelegate() {
        }

        @Override
        public void onLoaded(final MRAIDWebView webView) {
            loadComplete(true);
        }

        @Override
        public void onFailedToLoad(final MRAIDWebView webView) {
            loadComplete(false);
        }

        @Override
        public void close(final MRAIDWebView webView) {
            MRAIDActivity.this.close();
        }

        @Override
        public boolean expand(final MRAIDWebView mraidWebView) {
            Log.e("MRAID", "Expand");
            return false;
        }

        @Override
        public void collapse(final MRAIDWebView mraidWebView) {
            Log.e("MRAID", "Collapse");
        }

        @Override
        public void openURL(final MRAIDWebView webView,
                            final String URLString) {
            MRAIDActivity.this.openURL(URLString);
        }

        @Override
        public void openMRAID(final MRAIDWebView webView, final String url) {
            // not used
        }

        @Override
        public void credit(final MRAIDWebView webView,
                           final String transactionId,
                           final String transactionType) {
            MRAIDActivity.this.credit(transactionId, transactionType);
        }

        @Override
        public void report(final MRAIDWebView webView, final String eventName, final JSONObject params) {
            MRAIDActivity.this.report(eventName, params);
        }

        @Override
        public void reportAdConsent(JSONObject consentDetails) {
            MRAIDActivity.this.report(CONSENT_REPORT_TYPE, consentDetails);
        }

        /**
         * The callback is kept only when showView accepts the video. When it is refused (while
         * finishing or with another view shown), false is returned and the activity never calls
         * this callback.
         */
        @Override
        public boolean playVideo(MRAIDWebView webView, String videoUrl, MRAIDDelegate.PlayVideoCallback callback) {
            ZAPVideoView videoView = new ZAPVideoView(MRAIDActivity.this, new MRAIDActivityZAPVideoViewDelegate(), Uri.parse(videoUrl));
            boolean shown = MRAIDActivity.this.showView(videoView);
            if (shown) {
                mVideoCallback = callback;
            }
            return shown;
        }

        @Override
        public void hideView(MRAIDWebView webView, View view) {
            // A hide requested by the web view always counts as success with no error message.
            MRAIDActivity.this.hideView(view, true, null);
        }

        @Override
        public boolean showView(MRAIDWebView webView, View view) {
            return MRAIDActivity.this.showView(view);
        }

        @Override
        public boolean resize(MRAIDWebView webView, JSONObject size, MRAIDBridge bridge) {
            return false;
        }

        @Override
        public void useCustomClose(MRAIDWebView webView, boolean customClose) {
            MRAIDActivity.this.useCustomClose(customClose);
        }

        @Override
        public MRAIDSupportedFeatures getSupportedFeatures(MRAIDWebView webView) {
            return new MRAIDSupportedFeatures(MRAIDActivity.this, false);
        }

        @Override
        public boolean showFacebookRequestDialog(Map<String, String> data, MRAIDDelegate.FacebookRequestDialogCallback callback) {
            return false;
        }

        @Override
        public boolean showFullscreenAd(MRAIDWebView webView) {
            return false;
        }
    }
}
