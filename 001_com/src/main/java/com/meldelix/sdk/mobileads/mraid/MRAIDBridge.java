/*
 * Turns URLs loaded by an ad web view into native actions, and sends results and state back to the
 * page as JavaScript. overrideUrlLoading parses each URL and offers it in turn to three scheme
 * handlers: standard mraid, the extension scheme and the internal scheme. The first handler whose
 * scheme matches claims the URL, acts through the web view's delegate or cache, and the bridge
 * then answers with nativeCallComplete. All outbound traffic goes through the private sendCommand,
 * which builds a javascript: URL calling window.mraidbridge and sends nothing until
 * setReady(true). Extension and internal commands are ignored unless their enable flags are set,
 * and the callback classes carry the page's callback id so that asynchronous results come back
 * through sendData.
 */
package com.meldelix.sdk.mobileads.mraid;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.chartboost.heliumsdk.impl.CompletionBlockUtil;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.PrivacyConsent;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.json.JSONObjectBuilder;
import com.meldelix.sdk.mobileads.mraid.util.Dips;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// JavaScript -> Native

public class MRAIDBridge {

    private static final String LOG_TAG = MRAIDBridge.class.getSimpleName();

    /**
     * Compared against the lowercased type parameter of a report command; a match takes the
     * consent-version path instead of the generic delegate report.
     */
    private static final String EXT_PRIVACY_REPORT_TYPE = "gdpr_consent";
    private static final String EXT_PRIVACY_REPORT_ACTION_KEY = "action";
    /**
     * Action written into the consent params: optin for a positive version, optout for zero or a
     * negative value.
     */
    private static final String EXT_PRIVACY_REPORT_ACTION_VALUE_OPTIN = "optin";
    private static final String EXT_PRIVACY_REPORT_ACTION_VALUE_OPTOUT = "optout";

    /**
     * Wraps a JSONObject sendData call as a Runnable, capturing the three arguments at
     * construction so the send happens whenever run is invoked.
     */
    public class SendDataRunnable implements Runnable {

        private String mAction;
        private JSONObject mData;
        private String mCallbackId;

        public SendDataRunnable(String action, JSONObject data, String callbackId) {

            mAction = action;
            mData = data;
            mCallbackId = callbackId;
        }

        @Override
        public void run() {
            sendData(mAction, mData, mCallbackId);
        }
    }

    /**
     * Gates the mraidext scheme: while false, handleExtensionCommand still claims those URLs but
     * performs no action.
     */
    private boolean mExtensionEnabled = false;
    /**
     * Gates the mraidinternal scheme in the same way as mExtensionEnabled.
     */
    private boolean mInternalEnabled = false;
    /**
     * While false, sendCommand drops every outbound call, including the nativeCallComplete
     * acknowledgement, so nothing reaches the page before setReady(true).
     */
    private boolean mIsReady = false;
    /**
     * The web view whose delegate, view state, cache and loadUrl the bridge drives; it is final,
     * so a bridge stays bound to one web view.
     */
    private final MRAIDWebView mWebView;

    public MRAIDBridge(MRAIDWebView webView) {
        mWebView = webView;
    }

    /**
     * Wraps a string in single quotes as a JavaScript string literal. Backslashes are escaped
     * first so that the backslashes added by later replacements are not doubled again. For
     * example, it's becomes 'it\'s', and a newline becomes backslash followed by n. U+2028 and
     * U+2029 are escaped because JavaScript treats them as line terminators inside string
     * literals.
     */
    public static String encodeAndQuoteAsJavascriptParameter(String wrapped) {

        return "'" + wrapped
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
            .replace("\b", "\\b")
            .replace("\f", "\\f")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029") + "'";
    }

    /**
     * Asks the web view on every call, so each command goes to whatever delegate the web view
     * returns at that moment.
     */
    private MRAIDDelegate getDelegate() {
        return mWebView.getDelegate();
    }

    /**
     * Handles the standard mraid scheme. It returns false only when the scheme differs; for mraid
     * it returns true even for an unknown host, so such URLs are consumed and still acknowledged
     * without any action.
     */
    private boolean handleCommand(String scheme, String host, Uri temp) {

        if (!MRAIDBridgeScheme.Mraid.equals(scheme)) {
            return false;
        }

        if (MRAIDBridgeInboundCommand.Close.equals(host)) {

            // Close collapses an expanded ad back to the default state; from any other state it
            // asks the delegate to close the whole ad.
            boolean isExpanded = (mWebView.getViewState() == MRAIDWebView.ViewState.Expanded);
            if (isExpanded) {
                getDelegate().collapse(mWebView);
                mWebView.setViewState(MRAIDWebView.ViewState.Default);
            }
            else {

                //  The ad default/resize state can only be closed.
                getDelegate().close(mWebView);
            }

            //  If the ad was resized, set state back to default
            if (mWebView.getViewState() == MRAIDWebView.ViewState.Resized) {
                mWebView.setViewState(MRAIDWebView.ViewState.Default);
            }
        }

        else if (MRAIDBridgeInboundCommand.SetOrientationProperties.equals(host)) {

            // Expects JSON text. A parse failure only logs and keeps the previous
            // orientationProperties, while a missing or empty value is also reported to the page
            // as an error event.
            String orientationParams = temp.getQueryParameter(MRAIDBridgeParameter.OrientationParams);

            if ((orientationParams != null) && !TextUtils.isEmpty(orientationParams)) {

                try {

                    JSONObject props = new JSONObject(orientationParams);
                    mWebView.orientationProperties = props;
                }
                catch (JSONException error) {
                    Log.e(LOG_TAG, "Exception parsing mraid.setOrientationProperties parameters " + orientationParams, error);
                }
            }
            else {

                String errorString = "mraid_ext.setOrientationProperties called empty type";
                Log.e(LOG_TAG, errorString);
                sendErrorEvent(encodeAndQuoteAsJavascriptParameter(errorString));
            }
        }

        else if (MRAIDBridgeInboundCommand.Expand.equals(host)) {

            // Expand is honoured only for an inline ad in the default state; an interstitial, or
            // an ad that is already expanded or resized, ignores it silently, yet the call is
            // still acknowledged.
            boolean isExpandProperlyAllowed =
                (mWebView.getPlacementType() == MRAIDWebView.PlacementType.Inline)
                && (mWebView.getViewState() == MRAIDWebView.ViewState.Default);

            if (isExpandProperlyAllowed) {

                String expandURL = temp.getQueryParameter(MRAIDBridgeParameter.URL);
                // No url means a 1-part expand of the current content, and the state becomes
                // Expanded only if the delegate reports success.
                if (TextUtils.isEmpty(expandURL)) {

                    boolean didExpand = getDelegate().expand(mWebView);

                    if (didExpand) {
                        mWebView.setViewState(MRAIDWebView.ViewState.Expanded);
                    }
                    else {
                        Log.w(LOG_TAG, "mraid.expand (1-part) not handled by delegate");
                    }
                }

                //  URL was present - this is a 2-part expand.
                else {
                    // The 2-part form hands the URL to the delegate and does not change the view
                    // state here.
                    getDelegate().openMRAID(mWebView, expandURL);
                }
            }
        }

        else if (MRAIDBridgeInboundCommand.Resize.equals(host)) {

            // resizeParams must be JSON text; a parse failure is both logged and sent to the page
            // as an error event.
            String resize = temp.getQueryParameter(MRAIDBridgeParameter.Resize);

            if ((resize != null) && !TextUtils.isEmpty(resize)) {

                JSONObject object = null;
                try {
                    object = new JSONObject(resize);
                }
                catch (JSONException e) {

                    String error = CommonUtils.concatObject("Exception parsing mraid_ext.Resize parameters", resize);
                    Log.e(LOG_TAG, error, e);
                    sendErrorEvent(encodeAndQuoteAsJavascriptParameter(error));
                }
                // The delegate receives the parsed object and this bridge, and the view becomes
                // Resized only when it returns true.
                boolean didResize = getDelegate().resize(mWebView, object, MRAIDBridge.this);

                if (didResize) {
                    mWebView.setViewState(MRAIDWebView.ViewState.Resized);
                }
            }
            else {
                Log.e(LOG_TAG, "mraid_ext.Resize called empty type");
            }
        }

        else if (MRAIDBridgeInboundCommand.Open.equals(host)) {

            // Open first offers the delegate a fullscreen presentation; the url parameter is read
            // and opened only when the delegate declines.
            boolean didFullscreen = getDelegate().showFullscreenAd(mWebView);
            if (!didFullscreen) {

                String url = temp.getQueryParameter(MRAIDBridgeParameter.URL);
                if (!TextUtils.isEmpty(url)) {
                    getDelegate().openURL(mWebView, url);
                }
                else {
                    Log.e(LOG_TAG, "mraid.open called with empty url");
                }
            }
        }

        else if (MRAIDBridgeInboundCommand.UseCustomClose.equals(host)) {

            String useCustomClose = temp.getQueryParameter(MRAIDBridgeParameter.ShouldUseCustomClose);
            // Boolean.parseBoolean is true only for "true", ignoring case, so a missing or
            // malformed parameter means false.
            boolean shouldCustomClose = Boolean.parseBoolean(useCustomClose);
            getDelegate().useCustomClose(mWebView, shouldCustomClose);
        }

        else if (MRAIDBridgeInboundCommand.PlayVideo.equals(host)) {

            String url = temp.getQueryParameter(MRAIDBridgeParameter.URL);

            // The callback is created up front so that both failure paths below can report through
            // it, each sending fireVideoCompletedEvent with a quoted error.
            MRAIDBridgePlayVideoCallback callback = new MRAIDBridgePlayVideoCallback();

            if (!TextUtils.isEmpty(url)) {

                // When the delegate accepts, no completion is sent here; the event reaches the
                // page only when the delegate calls onComplete.
                boolean didPlayVideo = getDelegate().playVideo(mWebView, url, callback);

                if (!didPlayVideo) {
                    Log.w(LOG_TAG, "Delegate did not handle mraid.playVideo " + url);
                    callback.onComplete(false, "Delegate did not playVideo");
                }
            }
            else {
                Log.w(LOG_TAG, "mraid.playVideo called with invalid url " + url);
                callback.onComplete(false, "URL was empty");
            }
        }

        return true;
    }

    /**
     * Handles the mraidext scheme. Like the other handlers it returns true for any URL of its own
     * scheme, so disabled or unknown commands are consumed instead of being passed on to
     * handleInternalCommand.
     */
    private boolean handleExtensionCommand(String scheme, String host, Uri temp) {

        if (!MRAIDBridgeScheme.MraidExternal.equals(scheme)) {
            return false;
        }

        //  The extension is disabled and someone is doing something they shouldn't.
        if (!mExtensionEnabled) {
            // Returning true stops the URL from falling through to the next handler and still
            // triggers the nativeCallComplete acknowledgement.
            return true;
        }

        if (MRAIDBridgeInboundCommand.Start.equals(host)) {
            // Start and failed-to-start go straight to the web view, not to the delegate.
            mWebView.onStart();
        }

        else if (MRAIDBridgeInboundCommand.FailedToStart.equals(host)) {
            mWebView.onFailedToStart();
        }

        else if (MRAIDBridgeInboundCommand.Credit.equals(host)) {

            String payload = temp.getQueryParameter(MRAIDBridgeParameter.Payload);

            String signature = temp.getQueryParameter(MRAIDBridgeParameter.Signature);

            // Payload and signature are passed through as read and are null when the parameter is
            // absent.
            getDelegate().credit(mWebView, payload, signature);
        }

        else if (MRAIDBridgeInboundCommand.Finish.equals(host)) {
            // Finish closes the ad through the same delegate call that an mraid close uses from a
            // non-expanded state.
            getDelegate().close(mWebView);
        }

        else if (MRAIDBridgeInboundCommand.Toast.equals(host)) {

            String message = temp.getQueryParameter(MRAIDBridgeParameter.Message);
            // parseIntSafe turns a missing or non-numeric duration into 0, which the check below
            // rejects; for example, duration=abc or duration=-5 logs an error instead of showing a
            // toast.
            int duration = parseIntSafe(temp.getQueryParameter(MRAIDBridgeParameter.Duration));
            if ((message != null) && !TextUtils.isEmpty(message) && (duration > 0)) {
                getDelegate().toast(mWebView, message, duration);
            }
            else {
                Log.e(LOG_TAG, "mraid_ext.toast called invalid message " + message + " or duration " + duration);
            }
        }

        else if (MRAIDBridgeInboundCommand.Report.equals(host)) {

            String type = temp.getQueryParameter(MRAIDBridgeParameter.Type);

            if ((type != null) && !TextUtils.isEmpty(type)) {

                // Params default to an empty object when absent or unparsable, so every report
                // path below works on a non-null JSONObject.
                JSONObject params = null;

                String jsonParams = temp.getQueryParameter(MRAIDBridgeParameter.Params);

                if ((jsonParams != null) && !TextUtils.isEmpty(jsonParams)) {

                    try {
                        params = new JSONObject(jsonParams);
                    }
                    catch (JSONException error) {
                        Log.e(LOG_TAG, "Exception parsing mraid_ext.report parameters " + jsonParams, error);
                    }
                }

                if (params == null) {
                    params = new JSONObject();
                }

                // Lowercasing makes the type match case-insensitive; for example, GDPR_Consent
                // also takes this path.
                if (type.toLowerCase().equals(EXT_PRIVACY_REPORT_TYPE)) {
                    try {
                        // getLong throws if version is missing or not numeric, and then nothing is
                        // stored or reported. A version of 3 yields versionString "3" and action
                        // optin, while 0 yields optout. The version is stored in PrivacyConsent
                        // before the delegate is told.
                        Long versionLong = params.getLong("version");
                        params.put("versionString", String.valueOf(versionLong));
                        params.put(EXT_PRIVACY_REPORT_ACTION_KEY, (versionLong > 0) ? EXT_PRIVACY_REPORT_ACTION_VALUE_OPTIN : EXT_PRIVACY_REPORT_ACTION_VALUE_OPTOUT);
                        PrivacyConsent.getInstance().updateVersion(versionLong);
                        getDelegate().reportAdConsent(params);
                    }
                    catch (JSONException error) {
                        Log.e(LOG_TAG, "Exception parsing mraid_ext.report 'EXT_PRIVACY_REPORT_TYPE' parameters " + jsonParams, error);
                    }
                }
                else {
                    getDelegate().report(mWebView, type, params);
                }
            }
            else {
                Log.e(LOG_TAG, "mraid_ext.report called empty type");
            }
        }

        else if (MRAIDBridgeInboundCommand.Proceed.equals(host)) {
            getDelegate().proceed(mWebView);
        }

        return true;
    }

    /**
     * Handles the mraidinternal scheme: the web view's key-value cache and a request dialog. It is
     * gated by mInternalEnabled in the same way as the extension handler.
     */
    private boolean handleInternalCommand(final String scheme, final String host, final Uri temp) {

        if (!MRAIDBridgeScheme.MraidInternal.equals(scheme)) {
            return false;
        }

        //  The feature is disabled and someone is doing something they shouldn't.
        if (!mInternalEnabled) {
            return true;
        }

        if (MRAIDBridgeInboundCommand.CacheGet.equals(host)) {

            MRAIDCache cache = mWebView.getCache();

            String callbackId = temp.getQueryParameter(MRAIDBridgeParameter.CallbackId);
            String key = temp.getQueryParameter(MRAIDBridgeParameter.Key);

            // A lookup needs a cache, a key and a callback id. The result arrives later through
            // MRAIDBridgeCacheGetCallback, which fires cacheGetCompletedEvent with the same id.
            if ((cache != null) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(callbackId)) {
                MRAIDBridgeCacheGetCallback completionBlock = new MRAIDBridgeCacheGetCallback(callbackId);
                cache.cacheGet(mWebView.getContext(), key, completionBlock);
            } else {

                // Send callback with null data
                if (!TextUtils.isEmpty(callbackId)) {
                    if (cache == null) {
                        Log.w(LOG_TAG, "mraid_internal.cacheGet called but the cache is null");
                    } else {
                        CommonUtils.logWarningStrings("mraid_internal.cacheGet called with invalid key ", key, LOG_TAG);
                    }
                    MRAIDBridgeCacheGetCallback completionBlock = new MRAIDBridgeCacheGetCallback(callbackId);
                    completionBlock.onComplete(null);
                } else {
                    Log.e(LOG_TAG, "mraid_internal.cacheGet called with no callbackId");
                }
            }
        }

        else if (MRAIDBridgeInboundCommand.CacheSet.equals(host)) {

            MRAIDCache cache = mWebView.getCache();

            String key = temp.getQueryParameter(MRAIDBridgeParameter.Key);
            String value = temp.getQueryParameter(MRAIDBridgeParameter.Value);

            // An empty key or value makes the set a logged no-op, and no event goes back to the
            // page in either case.
            if ((cache != null) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                cache.cacheSet(mWebView.getContext(), key, value);
            } else {
                if (cache == null) {
                    Log.w(LOG_TAG, "mraid_internal.cacheSet called but the cache is null");
                } else {
                    Log.w(LOG_TAG, "mraid_internal.cacheSet called with invalid key " + key + " or value " + value);
                }
            }
        }

        else if (MRAIDBridgeInboundCommand.CacheRemove.equals(host)) {

            MRAIDCache cache = mWebView.getCache();

            String key = temp.getQueryParameter(MRAIDBridgeParameter.Key);

            // Removal needs only a cache and a key; like cacheSet, it sends no reply event to the
            // page.
            if ((cache != null) && !TextUtils.isEmpty(key)) {
                cache.cacheRemove(mWebView.getContext(), key);
            } else {
                if (cache == null) {
                    Log.w(LOG_TAG, "mraid_internal.cacheRemove called but the cache is null");
                } else {
                    CommonUtils.logWarningStrings("mraid_internal.cacheRemove called with invalid key ", key, LOG_TAG);
                }
            }
        }

        else if (MRAIDBridgeInboundCommand.ShowFacebookRequestDialog.equals(host)) {

            // params stays null when the JSON fails to parse. A missing parameter is parsed as an
            // empty string, which also throws, so params is null in that case too.
            HashMap<String, String> params = null;

            String jsonParams = temp.getQueryParameter(MRAIDBridgeParameter.Params);
            try {
                JSONObject json = new JSONObject(jsonParams == null ? "" : jsonParams);
                params = new HashMap<>();
                Iterator<String> iter = json.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // optString stringifies non-string values such as numbers, so each key is
                    // copied into the map as text.
                    String value = json.optString(key);
                    if (value != null) {
                        params.put(key, value);
                    }
                }
            }
            catch (JSONException error) {
                Log.e(LOG_TAG, "Exception parsing mraid.showFacebookRequestDialog parameters " + jsonParams, error);
            }

            String callbackId = temp.getQueryParameter(MRAIDBridgeParameter.CallbackId);
            // The completion object is built before the id check; when the delegate declines the
            // request, an error reply goes back to the page through this same callback id.
            MRAIDBrdigeFacebookRequestDialogCallback completion = new MRAIDBrdigeFacebookRequestDialogCallback(callbackId);
            if (TextUtils.isEmpty(callbackId)) {
                Log.e(LOG_TAG, "mraid_internal.showFacebookRequestDialog called with no callbackId");
            } else if ((params != null) && !getDelegate().showFacebookRequestDialog(params, completion)) {
                completion.onComplete(null, null, "MRAIDDelegate does not support facebook requests");
            } else {
                Log.e(LOG_TAG, "Unable to showFacebookRequestDialog for parameters " + params);
            }
        }

        return true;
    }

    /**
     * Returns 0 for null or unparsable text and logs only the latter, so callers cannot tell a
     * literal 0 from an error; for example, "12" gives 12, while "1.5" and "" give 0.
     */
    public static int parseIntSafe(String toParse) {

        if (toParse == null) {
            return 0;
        }

        int recognized = 0;
        try {
            recognized = Integer.parseInt(toParse);
        }
        catch (NumberFormatException error) {
            Log.e(LOG_TAG, "Exception parsing integer " + toParse, error);
        }

        return recognized;
    }

    /**
     * Builds an object whose sizeChange entry holds the size object as a string, not as a nested
     * object; for a 320 by 50 dip view, that string is the text of an object with width 320 and
     * height 50.
     */
    public JSONObject createJsonForSizechange(float width, float height) {

        JSONObject sizeObj = new JSONObject();
        JSONObject result = new JSONObject();
        try {
            sizeObj.put("width", width);
            sizeObj.put("height", height);
            result.put("sizeChange", sizeObj.toString());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Sends the given web view's size, converted to dips, through that view's own bridge rather
     * than this one. It returns false when that view has no bridge or has a zero width or height,
     * such as a view that has not been laid out.
     */
    public boolean fireSizeChangeEvent(MRAIDWebView webView) {

        boolean didFire = false;

        MRAIDBridge bridge = webView.getBridge();
        if (bridge != null) {

            float width = Dips.pixelsToFloatDips(webView.getWidth(), webView.getContext());
            float height = Dips.pixelsToFloatDips(webView.getHeight(), webView.getContext());

            if ((width > 0) && (height > 0)) {

                String sizeJson = createJsonForSizechange(width, height).toString();

                bridge.sendChangeEvent(sizeJson);
                didFire = true;
            }
        }

        return didFire;
    }

    /**
     * Converts the display metrics from pixels to dips by dividing by density; for example, 1080
     * by 1920 pixels at density 3.0 gives 360 by 640. Index 0 holds the width and index 1 the
     * height.
     */
    public ArrayList<Float> getScreenSize(Context context) {

        //  Expecting to return ArrayList<Float> [width, height]
        ArrayList<Float> res = new ArrayList<>();

        context.getResources();
        DisplayMetrics dm1 = context.getResources().getDisplayMetrics();

        int screenWidth = dm1.widthPixels;
        int screenHeight = dm1.heightPixels;
        float dencity = dm1.density;

        float screenWidthDp = screenWidth / dencity;
        float screenHeightDp = screenHeight / dencity;

        res.add(screenWidthDp);
        res.add(screenHeightDp);

        return res;
    }


    public boolean isExtensionEnabled() {
        return mExtensionEnabled;
    }

    public boolean isInternalEnabled() {
        return mInternalEnabled;
    }

    /**
     * Entry point for URL interception. It returns true when one of the three handlers claims the
     * scheme, which covers every mraid, mraidext or mraidinternal URL whatever its host; any other
     * scheme returns false and sends no acknowledgement.
     */
    public boolean overrideUrlLoading(String stringUrl) {

        Uri temp = Uri.parse(stringUrl);

        String scheme = temp.getScheme();
        String host = temp.getHost();

        boolean handled = this.handleCommand(scheme, host, temp);

        if (!handled) {
            handled = this.handleExtensionCommand(scheme, host, temp);
        }

        if (!handled) {
            handled = this.handleInternalCommand(scheme, host, temp);
        }

        if (handled) {
            // The acknowledgement is sent after the handler returns, so it follows any events
            // fired synchronously, but an asynchronous cache reply can arrive after it.
            this.sendCommand(MRAIDBridgeOutboundCommand.NativeCallComplete);
        }

        return handled;
    }

    public void sendChangeEvent(String changeJson) {
        this.sendCommand(MRAIDBridgeOutboundCommand.FireChangeEvent, changeJson);
    }

    public void sendCommand(String command) {
        this.sendCommand(command, null);
    }

    /**
     * Fires a named event whose payload holds callbackId and data. The event name is quoted as a
     * JavaScript string, while the builder's text is passed unquoted as the second argument.
     */
    public void sendData(String event, String data, String callbackId) {

        String encodedEvent = MRAIDBridge.encodeAndQuoteAsJavascriptParameter(event);

        JSONObjectBuilder builder = new JSONObjectBuilder();
        builder.put(MRAIDBridgeParameter.CallbackId, callbackId);
        builder.put(MRAIDBridgeParameter.Data, data);

        this.sendCommand(MRAIDBridgeOutboundCommand.FireEvent, encodedEvent, builder.toString());
    }

    /**
     * Same as the String overload, except data goes in as a JSON object, so the page receives
     * structured data instead of a string.
     */
    public void sendData(String event, JSONObject data, String callbackId) {

        String encodedEvent = MRAIDBridge.encodeAndQuoteAsJavascriptParameter(event);

        JSONObjectBuilder builder = new JSONObjectBuilder();
        builder.put(MRAIDBridgeParameter.CallbackId, callbackId);
        builder.put(MRAIDBridgeParameter.Data, data);

        this.sendCommand(MRAIDBridgeOutboundCommand.FireEvent, encodedEvent, builder.toString());
    }

    /**
     * message is inserted verbatim as the JavaScript argument, so callers pass it already quoted,
     * as handleCommand does with encodeAndQuoteAsJavascriptParameter.
     */
    public void sendErrorEvent(String message) {
        this.sendCommand(MRAIDBridgeOutboundCommand.FireErrorEvent, message);
    }

    public void sendExpandedProperties(Context nullableContext) {

        //  Sends height, width and the 'false' flag, each quoted.
        this.sendCommand(
            MRAIDBridgeOutboundCommand.SetExpandedProperties,
            CommonUtils.appendIntStringToString(CommonUtils.newBuilderWith("'"), nullableContext.getResources().getDisplayMetrics().heightPixels, "'"),
            CommonUtils.appendIntStringToString(CommonUtils.newBuilderWith("'"), nullableContext.getResources().getDisplayMetrics().widthPixels, "'"),
            "'false'"
        );
    }

    /**
     * Arguments are joined unquoted, so each must already be a valid JavaScript expression, such
     * as a number or a quoted string.
     */
    public void setCurrentPosition(String width, String height, String x, String y) {
        this.sendCommand(MRAIDBridgeOutboundCommand.SetCurrentPosition, width, height, x, y);
    }

    public void setExtensionEnabled(boolean enabled) {
        mExtensionEnabled = enabled;
    }

    public void setInternalEnabled(boolean enabled) {
        mInternalEnabled = enabled;
    }

    /**
     * Sends the full screen size in dips as the max size, each value as a quoted string; with 360
     * by 640 dips the arguments are '640.0','360.0'.
     */
    public void setMaxSize(Context context) {

        context.getResources();
        DisplayMetrics dm1 = context.getResources().getDisplayMetrics();

        int screnWidth = dm1.widthPixels;
        int screnHeight = dm1.heightPixels;
        float dencity = dm1.density;

        float screenWidthDp = screnWidth / dencity;
        float screenHeightDp = screnHeight / dencity;

        //  Height is sent first, then width.
        this.sendCommand(
            MRAIDBridgeOutboundCommand.SetMaxSize,
            CommonUtils.newBuilderWith("'").append(Float.toString(screenHeightDp)).append("'").toString(),
            CommonUtils.newBuilderWith("'").append(Float.toString(screenWidthDp)).append("'").toString()
        );
    }

    public void setReady(boolean ready) {
        mIsReady = ready;
    }

    /**
     * Unlike setMaxSize, width goes first here: 360 by 640 dips sends '360.0','640.0'.
     */
    public void setScreenSize(Context context) {

        ArrayList<Float> sizeDP = this.getScreenSize(context);

        float screenWidthDp = sizeDP.get(0);
        float screenHeightDp = sizeDP.get(1);

        this.sendCommand(
            MRAIDBridgeOutboundCommand.SetScreenSize,
            CommonUtils.newBuilderWith("'").append(Float.toString(screenWidthDp)).append("'").toString(),
            CommonUtils.newBuilderWith("'").append(Float.toString(screenHeightDp)).append("'").toString()
        );
    }

    /**
     * Builds javascript:window.mraidbridge.<command>(<args>), joining the arguments with commas
     * without quoting or escaping them, and loads it into the web view. While the bridge is not
     * ready, the call is dropped, not queued.
     */
    private void sendCommand(String command, String... parameters) {

        if (!mIsReady) {
            return;
        }

        String joined = "";
        // A null or empty parameter array yields a call with no arguments, for example
        // nativeCallComplete().
        if ((parameters != null) && (parameters.length != 0)) {
            joined = TextUtils.join(",", parameters);
        }

        final String url = "javascript:window.mraidbridge." + command + "(" + joined + ")";
        mWebView.loadUrl(url);
    }

    //  caches
    public class MRAIDBridgeCacheGetCallback implements CompletionBlock<String> {

        private final String mCallbackId;

        public MRAIDBridgeCacheGetCallback(String callbackId) {
            mCallbackId = callbackId;
        }

        @Override
        public void onComplete(String result) {
            // Replies under cacheGetCompletedEvent with the id captured when the lookup started,
            // so the page can tell overlapping lookups apart.
            sendData(MRAIDBridgeSendDataAction.CacheGetCompleted, result, mCallbackId);
        }

        /**
         * The thread choice is delegated to CompletionBlockUtil.isBlocked.
         */
        @Override
        public boolean runOnBackgroundThread() {
            return CompletionBlockUtil.isBlocked(this);
        }
    }

    /**
     * Schemes are tested with case-sensitive equals in the three handlers, and each handler claims
     * only its own scheme.
     */
    public interface MRAIDBridgeScheme {
        String Mraid = "mraid";
        String MraidExternal = "mraidext";
        String MraidInternal = "mraidinternal";
    }

    // JavaScript -> Native Events

    public interface MRAIDBridgeInboundCommand {
        //  mraid interface
        String Close = "close";
        /**
         * Hosts are matched with case-sensitive equals, so the page must send each one exactly as
         * spelled here, including the camel case of setOrientationProperties and the cache
         * commands.
         */
        String Expand = "expand";
        String Resize = "resize";
        String UseCustomClose = "usecustomclose";
        String Open = "open";
        String PlayVideo = "playvideo";
        String SetOrientationProperties = "setOrientationProperties";

        //  Internal
        String CacheGet = "cacheGet";
        String CacheSet = "cacheSet";
        String CacheRemove = "cacheRemove";
        String ShowFacebookRequestDialog = "showfacebookrequestdialog";

        //  MRAID Extension interface
        String Start = "start";
        String FailedToStart = "failedtostart";
        String Credit = "credit";
        String Finish = "finish";
        String Toast = "toast";
        String Report = "report";
        String Proceed = "proceed";
    }

    // Native -> JavaScript Commands

    public interface MRAIDBridgeOutboundCommand {

        //  mraid
        String FireChangeEvent = "fireChangeEvent";
        String FireReadyEvent = "fireReadyEvent";
        String FireErrorEvent = "fireErrorEvent";

        //  MRAID Extension
        String SetExpandedProperties = "setExpandProperties";
        String SetMaxSize = "setMaxSize";
        String SetScreenSize = "setScreenSize";
        String SetCurrentPosition = "setCurrentPosition";

        //  internal
        String FireEvent = "fireEvent";
        String FireVideoCompletedEvent = "fireVideoCompletedEvent";
        String NativeCallComplete = "nativeCallComplete";
    }

    public interface MRAIDBridgeParameter {
        /**
         * Names of query parameters read from inbound URLs and of keys written into outbound
         * payloads; RequestId, To and Error appear in the request dialog reply.
         */
        String URL = "url";
        String Error = "error";
        String CallbackId = "callbackId";
        String RequestId = "request";
        String To = "to";

        //  mraid
        String ShouldUseCustomClose = "shouldUseCustomClose";
        String Resize = "resizeParams";
        String OrientationParams = "orientationParams";

        //  internal
        String Key = "key";
        String Value = "value";
        String Params = "params";
        String Data = "data";

        //  MRAID Extension
        String Payload = "payload";
        String Signature = "signature";
        String Duration = "duration";
        String Message = "message";
        String Type = "type";
    }

    // MRAID Bridge Internal Events

    public interface MRAIDBridgeSendDataAction {
        /**
         * Event names passed to sendData; together with the callback id, they tell the page which
         * asynchronous request a reply answers.
         */
        String CacheGetCompleted = "cacheGetCompletedEvent";
        String ShowFacebookRequestDialogCompleted = "showFacebookRequestDialogCompleted";
    }

    // MRAID Bridge External Data Types

    public class MRAIDBrdigeFacebookRequestDialogCallback implements MRAIDDelegate.FacebookRequestDialogCallback {

        private final String mCallbackId;

        public MRAIDBrdigeFacebookRequestDialogCallback(String callbackId) {
            mCallbackId = callbackId;
        }

        @Override
        public void onComplete(String requestId, List<String> to, String error) {

            // An error takes precedence. Otherwise the reply holds the request id plus the
            // recipient list as a JSON array, or an error when no request id came back.
            JSONObjectBuilder builder = new JSONObjectBuilder();
            if (error != null) {
                builder.put(MRAIDBridgeParameter.Error, error);
            }
            else {

                if (requestId != null) {
                    builder.put(MRAIDBridgeParameter.RequestId, requestId);
                    builder.put(MRAIDBridgeParameter.To, new JSONArray(to));
                }
                else {
                    builder.put(MRAIDBridgeParameter.Error, "No requestId");
                }
            }

            // Sent as a JSON object under the callback id that the page supplied with the original
            // request.
            sendData(MRAIDBridgeSendDataAction.ShowFacebookRequestDialogCompleted, builder.getJSONObject(), mCallbackId);
        }
    }

    public class MRAIDBridgePlayVideoCallback implements MRAIDDelegate.PlayVideoCallback {

        @Override
        public void onComplete(boolean success, String error) {

            // Success fires fireVideoCompletedEvent with no argument; failure adds one quoted
            // error string, which is "Unknown failure" when no error is given.
            if (success) {
                sendCommand(MRAIDBridgeOutboundCommand.FireVideoCompletedEvent);
            }
            else {

                String encodedError = error != null ? error : "Unknown failure";
                encodedError = encodeAndQuoteAsJavascriptParameter(encodedError);
                sendCommand(MRAIDBridgeOutboundCommand.FireVideoCompletedEvent, encodedError);
            }
        }
    }
}
