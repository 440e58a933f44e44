/*
 * Tracks one or more WebViews for a client type T by giving each a ViewTracker2 and a listener
 * that forwards its callbacks into dispatchEvent. attachView registers a view and keeps the first
 * tracker as the primary one. It then calls updateView, which, when tracking is enabled and the
 * view's tracker is active, prepares views not yet processed and hands them to the ScriptLoader
 * built in init. Layout changes on registered views run updateView again. Outgoing events pass
 * through prepareEvent or dispatchEventWithView before reaching the base class. Views attached
 * before init stay unconnected because enabled starts false, and releaseAll detaches everything.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker<T> extends BaseTracker2 implements View.OnLayoutChangeListener {
    // Round keys of the string decoder
    private static char cipherKey0 = '\u66e0';
    private static char cipherKey1 = '\ue379';
    private static char cipherKey2 = '\u2804';
    private static char cipherKey3 = '\uff0c';
    private ScriptLoader connector;
    /**
     * Weak keys let an entry disappear once its WebView is no longer strongly referenced
     * elsewhere; onWebViewDestroyed also removes entries explicitly.
     */
    private Map<WebView, ViewTracker2> trackersByView = new WeakHashMap();
    private String trackingUrl;
    private List<String> allowedUrls;
    private boolean cacheEnabled;
    private boolean enabled;
    private boolean singleUse;
    private List<WebViewEventListener> listeners = new ArrayList<>();
    /**
     * Primary tracker, set by the first attachView; it backs getWebView and getTrackingState and
     * is cleared only by releaseAll, even if its view leaves the map.
     */
    private ViewTracker2 tracker;

    /**
     * URL-decodes the text and parses it as JSON; empty text and any decode or parse failure
     * (after logging) both produce a new empty object, so every path returns a fresh JSONObject.
     */
    private static JSONObject decodeJson(String str) {
        try {
            String decode =
                    URLDecoder.decode(str, decrypt("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5).intern());
            return !TextUtils.isEmpty(decode)
                    ? new JSONObject(decode)
                    : new JSONObject();
        } catch (Exception e) {
            Logger2.logThrowable(decrypt("", KeyEvent.getDeadChar(0, 0) + 16).intern(),
                    decrypt("", MotionEvent.axisFromString("") + 19).intern(), e);
            return new JSONObject();
        }
    }

    public static JSONObject parseJsonParam(String str) {
        return decodeJson(str);
    }

    /**
     * Static accessors give the anonymous listener and other classes access to private state.
     */
    public static List getAllowedUrls(WebViewTracker webViewTracker) {
        return webViewTracker.allowedUrls;
    }

    public static WebViewClientProvider fetchTrackingState(WebViewTracker webViewTracker) {
        return webViewTracker.getTrackingState();
    }

    public static void updateViewOf(WebViewTracker webViewTracker, WebView webView) {
        webViewTracker.updateView(webView);
    }

    public static boolean isSingleUse(WebViewTracker webViewTracker) {
        return webViewTracker.singleUse;
    }

    public abstract T getWebViewClient(WebView webView);

    /**
     * Only views already in trackersByView are refreshed; errors are reported instead of thrown so
     * the layout pass itself is not disturbed.
     */
    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7,
                               int i8) {
        try {
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (this.trackersByView.containsKey(webView)) {
                    updateView(webView);
                }
            }
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", View.MeasureSpec.makeMeasureSpec(0, 0) + 16).intern(),
                    decrypt("", 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), th, false);
        }
    }

    @Override
    public final void dispatchEvent(JSONObject jSONObject, Object obj, Object obj2) {
        // Casts to WebView and T, so arguments of another type throw ClassCastException; this path
        // strips the excluded field, while sendEvent adds the attached flag instead.
        prepareEvent(jSONObject, (WebView) obj, (T) obj2);
    }

    private WebViewClientProvider getTrackingState() {
        ViewTracker2 viewTracker2 = this.tracker;
        if (viewTracker2 != null) {
            return viewTracker2.getClientProvider();
        }
        return null;
    }

    @Override
    public final void sendEvent(JSONObject jSONObject, Object obj, Object obj2) {
        dispatchEventWithView(jSONObject, (WebView) obj, (T) obj2);
    }

    /**
     * Every listener is removed from every tracker, then the listener list, primary tracker and
     * map are cleared; init settings survive, so views can be attached again afterwards.
     */
    public final void releaseAll() {
        for (WebView next : this.trackersByView.keySet()) {
            next.removeOnLayoutChangeListener(this);
            ViewTracker2 viewTracker = this.trackersByView.get(next);
            for (WebViewEventListener listener : this.listeners) {
                viewTracker.removeListener(listener);
            }
        }
        this.listeners.clear();
        this.tracker = null;
        this.trackersByView.clear();
    }

    /**
     * z sets enabled, z2 is the cache flag passed to each new ViewTracker2, z3 is singleUse, and
     * str with z4 configure the ScriptLoader used by connectView.
     */
    public final void init(String str, List<String> list, boolean z, boolean z2, boolean z3,
                           boolean z4) {
        this.enabled = z;
        this.cacheEnabled = z2;
        this.connector = new ScriptLoader(str, z4);
        this.singleUse = z3;
        this.allowedUrls = list;
    }

    public final void attachView(WebView webView) {
        // Null views and views already tracked are ignored, so repeated calls add no second
        // tracker or listener.
        if (webView != null && !this.trackersByView.containsKey(webView)) {
            ViewTracker2 viewTracker = ViewTracker2.create(webView,
                    decrypt("", 9 - Color.red(0)).intern(),
                    this.cacheEnabled);
            if (this.tracker == null) {
                this.tracker = viewTracker;
            }
            // The map entry must exist before updateView, which looks the tracker up by view.
            this.trackersByView.put(webView, viewTracker);
            WebViewEventListener listener = createListener();
            this.listeners.add(listener);
            viewTracker.addListener(listener);
            updateView(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    /**
     * Expects webView to be registered; attachView and onLayoutChange both ensure this before
     * calling.
     */
    private void updateView(WebView webView) {
        ViewTracker2 viewTracker2 = this.trackersByView.get(webView);
        if (this.enabled
                && viewTracker2.isActive()) {
            // Preparation runs once per view, but connectView runs on every update, including each
            // layout change.
            if (!ViewUtils.isProcessed(webView)) {
                viewTracker2.prepare();
            }
            connectView(webView);
        }
    }

    public final WebView getWebView() {
        ViewTracker2 viewTracker2 = this.tracker;
        if (viewTracker2 != null) {
            return viewTracker2.getWebView();
        }
        return null;
    }

    /**
     * Each attached view gets its own listener. Most callbacks pass their JSON straight to
     * dispatchEvent. onLoadResource forwards only URLs found in the allowed list, parsing the URL
     * text itself as the event JSON, and onWebViewDestroyed drops the view's map entry.
     */
    private WebViewEventListener createListener() {
        return new WebViewEventListener() {
            public void onAudioVolumeChanged(JSONObject jSONObject, Object obj, Object obj2) {
                WebViewTracker.this.dispatchEvent(jSONObject, obj, obj2);
            }

            public String getTrackingUrl(Object obj) {
                return WebViewTracker.this.getTrackingUrl(obj);
            }

            public void onWebViewDestroyed(Object obj) {
                WebViewTracker.this.trackersByView.remove(obj);
            }

            public void onLoadResource(String str, Object obj, Object obj2) {
                List urls = getAllowedUrls(WebViewTracker.this);
                if (urls != null && urls.contains(str)) {
                    WebViewTracker.this.dispatchEvent(parseJsonParam(str), obj, obj2);
                }
            }

            public void onMraidMessage(JSONObject jSONObject, Object obj, Object obj2) {
                WebViewTracker.this.dispatchEvent(jSONObject, obj, obj2);
            }

            public void onMessagingMessage(JSONObject jSONObject, Object obj, Object obj2) {
                WebViewTracker.this.dispatchEvent(jSONObject, obj, obj2);
            }

            public void onVisibilityChanged(JSONObject jSONObject, Object obj, Object obj2) {
                WebViewTracker.this.dispatchEvent(jSONObject, obj, obj2);
            }

            public void onOrientationChanged(JSONObject jSONObject, Object obj, Object obj2) {
                WebViewTracker.this.dispatchEvent(jSONObject, obj, obj2);
            }
        };
    }

    private void prepareEvent(JSONObject jSONObject, WebView webView, T t) {
        // Mutates the caller's object: the excluded key is removed before the base class sees it.
        jSONObject.remove(EventKeys.EXCLUDED_FIELD);
        super.dispatchEvent(jSONObject, webView, t);
    }

    public final void dispatchEventWithView(JSONObject jSONObject, WebView webView, T t) {
        // Adds the attached flag to the caller's object before the base send.
        putAttachedFlag(jSONObject, webView);
        super.sendEvent(jSONObject, webView, t);
    }

    // Decodes an encoded string constant, two chars per block
    private static String decrypt(String s, int length) {
        // Works on pairs of chars. Each pair goes through 16 rounds in which the two halves are
        // updated in turn, each from shifted copies of the other, the four round keys and a
        // running sum. The result is written back to the same positions. CipherState's static
        // position is shared, so the lock serializes all calls.
        char[] input = s != null ? s.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] output = new char[input.length];
            CipherState.position = 0;
            char[] block = new char[2];
            while (CipherState.position < input.length) {
                int index = CipherState.position;
                block[0] = input[index];
                block[1] = input[index + 1];
                // The sum starts at a fixed value and drops by a fixed step each round, giving
                // every round a different mixing value.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + cipherKey0 ^ (block[0] >>> 5) + cipherKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + cipherKey2 ^ (block[1] >>> 5) + cipherKey3;
                    sum -= 40503;
                }
                index = CipherState.position;
                output[index] = block[0];
                output[index + 1] = block[1];
                CipherState.position = index + 2;
            }
            // Only the first length decoded chars are returned.
            return new String(output, 0, length);
        }
    }

    @Override
    public final String getTrackingUrl(Object obj) {
        return this.trackingUrl;
    }

    private void connectView(WebView webView) {
        this.connector.load(webView);
    }

    /**
     * The flag is true only when the view currently has a window token, meaning it is attached to
     * a window. A null view leaves the object unchanged, and a JSONException is swallowed.
     */
    private static void putAttachedFlag(JSONObject jSONObject, WebView webView) {
        if (webView != null) {
            try {
                jSONObject.put(EventKeys.WEBVIEW_ATTACHED, webView.getWindowToken() != null);
            } catch (JSONException unused) {
            }
        }
    }

    /**
     * A null list is ignored; each element goes through attachView, so null entries and duplicates
     * are skipped.
     */
    public final void attachViews(List<WebView> list) {
        if (list != null) {
            Iterator<WebView> it = list.iterator();
            while (it.hasNext()) {
                attachView(it.next());
            }
        }
    }

    public final void setTrackingUrl(String str) {
        this.trackingUrl = str;
    }
}
