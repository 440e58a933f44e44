/*
 * Joins two WebViewClient instances behind one client. Each overridden callback first goes to
 * fallbackClient inside a try/catch that reports failures through ErrorReporter. It then goes to
 * primaryClient, or to the WebViewClient base implementation when primaryClient is null. Results
 * come from the primary or the base, except in shouldOverrideUrlLoading: there a fallback
 * returning true claims the URL, and nested DelegatingWebViewClient primaries are walked so their
 * fallbacks are notified too. invoke and getWebViewClient hand the wrapped clients to bridge code,
 * and static rolling counters shared by all instances are stepped on most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * A single client the WebView can hold that fans each callback out to two clients; MethodInvoker
 * and WebViewClientProvider let bridge code reach the wrapped clients by name or directly.
 */
public class DelegatingWebViewClient extends WebViewClient implements MethodInvoker, WebViewClientProvider {
    /**
     * Client whose answers reach the WebView; when null, each callback falls back to the
     * WebViewClient base behaviour instead.
     */
    private WebViewClient primaryClient;

    /**
     * Client notified first on every callback; its return values are ignored except in the
     * URL-override chains, and anything it throws is caught and reported.
     */
    private WebViewClient fallbackClient;

    /**
     * Stores both references as given with no null checks, so a null fallback shows up as a caught
     * and reported exception on each callback rather than a crash.
     */
    public DelegatingWebViewClient(WebViewClient primaryClient, WebViewClient fallbackClient) {
        this.primaryClient = primaryClient;
        this.fallbackClient = fallbackClient;
    }

    /**
     * Hands fallbackClient to invoke, stepping the shared counters on the way.
     */
    private Object getFallbackClient() {
        // Adding a constant and taking modulo 128 keeps the counter in 0..127; for example
        // callIndex 100 gives 135, stored as 7.
        int next = callIndex + 35;
        int nextAlt = next % 128;
        callIndexAlt = nextAlt;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            WebViewClient client = fallbackClient;
            nextAlt += 49;
            callIndex = nextAlt % 128;
            if ((nextAlt % 2 != 0 ? 66 : 99) != 66) {
                return client;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Returns true only when primaryClient is non-null and its runtime class is a subclass rather
     * than WebViewClient itself, so overrideUrlLoadingChain skips asking a plain WebViewClient,
     * whose answer is the same base method called below.
     */
    private boolean isPrimaryBaseClient() {
        int next = callIndexAlt + 91;
        callIndex = next % 128;
        if (next % 2 == 0) {
            WebViewClient client = primaryClient;
            // Returns false when client is null or client.getClass() equals WebViewClient.class;
            // new WebViewClient() gives false, while an anonymous subclass gives true.
            if ((client != null ? 49 : 61) != 49 || (!client.getClass().equals(WebViewClient.class) ? 1 : 0) == 0) {
                int after = callIndex + 33;
                callIndexAlt = after % 128;
                int parity = after % 2;
                return false;
            }
            int after = callIndex + 37;
            callIndexAlt = after % 128;
            int parity = after % 2;
            return true;
        }
        throw null;
    }

    /**
     * Resolves request-based URL overriding across nested delegators. The fallback is asked first;
     * if it returns true, or isInChain is true, a DelegatingWebViewClient primary is walked with
     * isInChain true and this level returns true. Otherwise the primary's answer, or the base
     * answer when the primary is null, decides.
     */
    @RequiresApi(api = 24)
    private boolean overrideRequestLoadingChain(WebView view, WebResourceRequest request, boolean isInChain) {
        try {
            // At the top call isInChain is false, so a fallback returning false leaves proceed
            // false and the primary decides; an inner call arrives with true, always proceeds and
            // returns true.
            boolean proceed = true;
            if (!fallbackClient.shouldOverrideUrlLoading(view, request)) {
                int next = callIndex + 59;
                callIndexAlt = next % 128;
                int parity = next % 2;
                proceed = isInChain;
            }
            if (proceed) {
                WebViewClient client = primaryClient;
                // Recursion happens only through nested delegators; the inner result is dropped
                // because this level already returns true, but the inner fallback still sees the
                // request.
                if ((client instanceof DelegatingWebViewClient ? 35 : 49) == 35) {
                    ((DelegatingWebViewClient) client).overrideRequestLoadingChain(view, request, true);
                }
                int next = callIndexAlt + 61;
                callIndex = next % 128;
                int parity = next % 2;
                return true;
            }
        } catch (Throwable e) {
            // A fallback exception skips the chain and lets the primary decide, exactly as if the
            // fallback had returned false.
            ErrorReporter.report(decodeString(null, KeyEvent.getDeadChar(0, 0) + 127, null, "").intern(), decodeLookup(new int[]{}, false, "").intern(), e, false);
        }

        // Reached when neither the fallback nor the chain flag claimed the URL.
        WebViewClient client = primaryClient;
        if ((client != null ? 1 : 0) != 0) {
            try {
                return client.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e) {
                ErrorReporter.report(decodeString(null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null, "").intern(), decodeLookup(new int[]{}, true, "").intern(), e, false);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * String-URL twin of overrideRequestLoadingChain with two differences: the nested delegator
     * receives a flag picked by counter parity rather than always true, and the primary is
     * consulted only when isPrimaryBaseClient returns true.
     */
    private boolean overrideUrlLoadingChain(WebView view, String url, boolean isInChain) {
        try {
            boolean proceed = true;
            // The ternary yields 23 exactly when the fallback returned false, so proceed takes
            // isInChain only in that case.
            if ((!fallbackClient.shouldOverrideUrlLoading(view, url) ? 23 : 24) != 24) {
                int next = callIndex + 95;
                callIndexAlt = next % 128;
                int parity = next % 2;
                proceed = isInChain;
            }
            if (proceed) {
                WebViewClient client = primaryClient;
                if (client instanceof DelegatingWebViewClient) {
                    int next = callIndexAlt + 95;
                    callIndex = next % 128;
                    int parity = next % 2;
                    if ((parity != 0 ? 33 : 71) != 33) {
                        ((DelegatingWebViewClient) client).overrideUrlLoadingChain(view, url, true);
                    } else {
                        ((DelegatingWebViewClient) client).overrideUrlLoadingChain(view, url, false);
                    }
                }
                return true;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, AndroidCharacter.getMirror('0') + 79, null, "").intern(), decodeString(null, Color.blue(0) + 127, null, "").intern(), e, false);
        }

        // A null primary or one whose class is exactly WebViewClient falls through to the base
        // call below.
        if (isPrimaryBaseClient()) {
            int next = callIndexAlt + 89;
            callIndex = next % 128;
            int parity = next % 2;
            try {
                return primaryClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                ErrorReporter.report(decodeString(null, View.MeasureSpec.getSize(0) + 127, null, "").intern(), decodeLookup(new int[]{}, true, "").intern(), e, false);
            }
        }
        boolean result = super.shouldOverrideUrlLoading(view, url);
        int next = callIndexAlt + 27;
        callIndex = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * WebView entry point on API 24+; starts the chain with isInChain false so that only a
     * fallback returning true bypasses the primary.
     */
    @Override
    @RequiresApi(api = 24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int next = callIndexAlt + 15;
        callIndex = next % 128;
        int parity = next % 2;
        boolean result = overrideRequestLoadingChain(view, request, false);
        int after = callIndex + 57;
        callIndexAlt = after % 128;
        if ((after % 2 == 0 ? 18 : 66) == 66) {
            return result;
        }
        throw null;
    }

    /**
     * Bridge dispatch by method name: a hashCode match followed by equals against a decoded name
     * maps one name to getWebViewClient, another to getFallbackClient, and any other name to null.
     */
    @Override
    public final Object invoke(String method, List<Object> args, Callback2 callback) {
        int next = callIndexAlt + 19;
        callIndex = next % 128;
        int parity = next % 2;
        // index starts at 0, so a match on the 381550901 hash leaves it at 0 and selects the
        // primary client.
        int index = 0;
        if ((parity != 0 ? 1 : 0) == 0) {
            int hashCode = method.hashCode();
            // Comparing hashes first avoids decoding a name for unrelated methods; the equals call
            // then rules out a hash collision.
            if (hashCode != 368095040) {
                if (hashCode == 381550901 && (method.equals(decodeLookup(new int[]{}, false, "").intern()) ? 1 : 0) == 1) {
                    int after = callIndexAlt + 83;
                    callIndex = after % 128;
                    int afterParity = after % 2;
                } else {
                    index = -1;
                }
            } else if ((method.equals(decodeLookup(new int[]{}, false, "").intern()) ? 65 : 14) == 65) {
                int after = callIndexAlt + 31;
                callIndex = after % 128;
                int afterParity = after % 2;
                index = 1;
            } else {
                index = -1;
            }
            // index 0 returns the primary, 1 the fallback, and -1 (no match) returns null.
            if (index != 0) {
                if (index != 1) {
                    return null;
                }
                return getFallbackClient();
            }
            return getWebViewClient();
        }
        method.hashCode();
        throw null;
    }

    /**
     * The fallback sees each resource request but its response is discarded; only the primary's
     * response, or the base result when primary is null, is served.
     */
    @RequiresApi(api = 21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int next = callIndexAlt + 53;
        callIndex = next % 128;
        int parity = next % 2;
        int throwAfterCall = parity != 0 ? 1 : 0;
        try {
            if (throwAfterCall == 1) {
                fallbackClient.shouldInterceptRequest(view, request);
                throw null;
            }
            fallbackClient.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(decodeString(null, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null, "").intern(), decodeString(null, TextUtils.indexOf("", '0', 0) + 128, null, "").intern(), e, false);
        }
        // Unlike the fallback call, an exception from the primary here is not caught and
        // propagates to the WebView.
        WebViewClient client = primaryClient;
        if ((client == null ? 0 : 1) != 0) {
            return client.shouldInterceptRequest(view, request);
        }
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        int after = callIndexAlt + 15;
        callIndex = after % 128;
        int afterParity = after % 2;
        return response;
    }

    /**
     * Legacy string-URL entry point; starts overrideUrlLoadingChain with isInChain false,
     * mirroring the request-based overload.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int next = callIndexAlt + 81;
        callIndex = next % 128;
        int parity = next % 2;
        boolean result = overrideUrlLoadingChain(view, url, false);
        int after = callIndex + 107;
        callIndexAlt = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            int crash = 7 / 0;
            return result;
        }
        return result;
    }

    /**
     * Returns primaryClient, the same object invoke hands back for the index-0 name.
     */
    @Override
    public final WebViewClient getWebViewClient() {
        int next = callIndexAlt + 15;
        int nextIndex = callIndex = next % 128;
        int parity = next % 2;
        WebViewClient client = primaryClient;
        int after = nextIndex + 99;
        callIndexAlt = after % 128;
        if ((after % 2 == 0 ? 39 : 87) != 87) {
            int crash = 84 / 0;
            return client;
        }
        return client;
    }

    /**
     * Shared pattern for the void callbacks below: notify the fallback inside try/catch, then
     * forward to the primary if set or to the base implementation otherwise, so the fallback's
     * handling runs first.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        int next = callIndexAlt + 89;
        callIndex = next % 128;
        int branch = next % 2 != 0 ? 68 : 19;
        try {
            if (branch != 19) {
                fallbackClient.doUpdateVisitedHistory(view, url, isReload);
                int crash = 51 / 0;
            } else {
                fallbackClient.doUpdateVisitedHistory(view, url, isReload);
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, (KeyEvent.getMaxKeyCode() >> 16) + 127, null, "").intern(), decodeString(null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null, "").intern(), e, false);
        }
        // A null primary routes to the base call; a non-null one receives the same arguments the
        // fallback saw.
        WebViewClient client = primaryClient;
        if ((client != null ? 32 : 98) != 98) {
            client.doUpdateVisitedHistory(view, url, isReload);
            int after = callIndexAlt + 115;
            callIndex = after % 128;
            int afterParity = after % 2;
            return;
        }
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * Both clients receive the same cancelMsg and continueMsg objects, fallback first.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        int next = callIndex + 107;
        callIndexAlt = next % 128;
        int parity = next % 2;
        try {
            fallbackClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            int after = callIndexAlt + 25;
            callIndex = after % 128;
            int afterParity = after % 2;
        } catch (Throwable e) {
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(decodeString(null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, "").intern(), decodeLookup(new int[]{}, false, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 1 : 0) != 0) {
            int after = callIndex + 35;
            callIndexAlt = after % 128;
            int afterParity = after % 2;
            client.onTooManyRedirects(view, cancelMsg, continueMsg);
            return;
        }
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    /**
     * Both clients receive the same ClientCertRequest object; with no primary the base
     * implementation handles it.
     */
    @Override
    @RequiresApi(api = 21)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        int next = callIndex + 75;
        callIndexAlt = next % 128;
        int parity = next % 2;
        try {
            fallbackClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            String tag = decodeString(null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), null, "").intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(tag, decodeString(null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 1 : 0) != 0) {
            int after = callIndexAlt + 7;
            callIndex = after % 128;
            int branch = after % 2 != 0 ? 3 : 73;
            client.onReceivedClientCertRequest(view, request);
            if (branch == 73) {
                return;
            }
            throw null;
        }
        super.onReceivedClientCertRequest(view, request);
    }

    /**
     * The 23/39 ternary sends a null primary to the base call and a non-null one to the primary.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        int next = callIndexAlt + 53;
        callIndex = next % 128;
        int branch = next % 2 != 0 ? 14 : 81;
        try {
            if (branch == 14) {
                fallbackClient.onFormResubmission(view, dontResend, resend);
                throw null;
            }
            fallbackClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, View.MeasureSpec.getMode(0) + 127, null, "").intern(), decodeLookup(new int[]{}, true, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 23 : 39) != 23) {
            super.onFormResubmission(view, dontResend, resend);
            return;
        }
        client.onFormResubmission(view, dontResend, resend);
        int after = callIndexAlt + 119;
        callIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Scale changes are forwarded the same way, with no counter step before the fallback call.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            fallbackClient.onScaleChanged(view, oldScale, newScale);
            int next = callIndex + 35;
            callIndexAlt = next % 128;
            int parity = next % 2;
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null, "").intern(), decodeString(null, 127 - (android.os.Process.myPid() >> 22), null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 1 : 0) != 1) {
            super.onScaleChanged(view, oldScale, newScale);
            int after = callIndex + 67;
            callIndexAlt = after % 128;
            int afterParity = after % 2;
            return;
        }
        int before = callIndex + 69;
        callIndexAlt = before % 128;
        int beforeParity = before % 2;
        client.onScaleChanged(view, oldScale, newScale);
        int after = callIndexAlt + 27;
        callIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Fallback errors are reported, then the primary or the base sees each resource URL.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            fallbackClient.onLoadResource(view, url);
            int next = callIndexAlt + 113;
            callIndex = next % 128;
            int parity = next % 2;
        } catch (Throwable e) {
            String tag = decodeString(null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null, "").intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(tag, decodeString(null, 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 13 : 83) != 83) {
            int next = callIndex + 77;
            callIndexAlt = next % 128;
            int branch = next % 2 == 0 ? 10 : 54;
            client.onLoadResource(view, url);
            if (branch == 54) {
                int after = callIndex + 29;
                callIndexAlt = after % 128;
                int afterParity = after % 2;
                return;
            }
            throw null;
        }
        super.onLoadResource(view, url);
    }

    /**
     * Request-based error callback for API 23+; the primary gets the error after the fallback.
     */
    @RequiresApi(api = 23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        int next = callIndex + 23;
        callIndexAlt = next % 128;
        int parity = next % 2;
        try {
            fallbackClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, 127 - View.resolveSize(0, 0), null, "").intern(), decodeLookup(new int[]{}, true, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 1 : 0) != 1) {
            super.onReceivedError(view, request, error);
            return;
        }
        client.onReceivedError(view, request, error);
        int after = callIndex + 125;
        callIndexAlt = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Legacy error-code overload, routed the same way as the request-based one.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        int next = callIndexAlt + 23;
        callIndex = next % 128;
        int branch = next % 2 != 0 ? 70 : 20;
        try {
            if (branch != 70) {
                fallbackClient.onReceivedError(view, errorCode, description, failingUrl);
            } else {
                fallbackClient.onReceivedError(view, errorCode, description, failingUrl);
                int crash = 29 / 0;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null, "").intern(), decodeLookup(new int[]{}, true, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 1 : 0) != 1) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        int before = callIndex + 29;
        callIndexAlt = before % 128;
        int beforeParity = before % 2;
        client.onReceivedError(view, errorCode, description, failingUrl);
        int after = callIndex + 77;
        callIndexAlt = after % 128;
        if (after % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * HTTP error responses reach the fallback first; with a null primary the base implementation
     * runs.
     */
    @Override
    @RequiresApi(api = 23)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            fallbackClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable e) {
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = decodeString(null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, "").intern();
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(tag, decodeString(null, 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 82 : 27) != 82) {
            super.onReceivedHttpError(view, request, errorResponse);
            int after = callIndexAlt + 123;
            callIndex = after % 128;
            if ((after % 2 == 0 ? 1 : 0) == 1) {
                return;
            }
            throw null;
        }
        int next = callIndexAlt + 97;
        callIndex = next % 128;
        int parity = next % 2;
        client.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * The null check is inverted compared with its neighbours, (client == null ? 1 : 0), but
     * routes the same way: null to base, otherwise to the primary.
     */
    @Override
    @RequiresApi(api = 23)
    public void onPageCommitVisible(WebView view, String url) {
        int next = callIndex + 81;
        callIndexAlt = next % 128;
        int parity = next % 2;
        try {
            fallbackClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, "").intern(), decodeString(null, 127 - Drawable.resolveOpacity(0, 0), null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client == null ? 1 : 0) != 0) {
            super.onPageCommitVisible(view, url);
            int after = callIndexAlt + 7;
            callIndex = after % 128;
            if ((after % 2 != 0 ? 62 : 81) == 81) {
                return;
            }
            throw null;
        }
        client.onPageCommitVisible(view, url);
    }

    /**
     * The fallback's page-finished handling completes before the primary's begins, so the primary
     * sees any changes the fallback made to the view.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        int next = callIndexAlt + 25;
        callIndex = next % 128;
        int parity = next % 2;
        try {
            fallbackClient.onPageFinished(view, url);
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, "").intern(), decodeString(null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 1 : 0) != 1) {
            super.onPageFinished(view, url);
            return;
        }
        int before = callIndex + 77;
        callIndexAlt = before % 128;
        int beforeParity = before % 2;
        client.onPageFinished(view, url);
        int after = callIndex + 59;
        callIndexAlt = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Legacy string overload: the fallback's response is discarded and the primary or base result
     * is returned.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        int next = callIndex + 5;
        callIndexAlt = next % 128;
        int parity = next % 2;
        try {
            fallbackClient.shouldInterceptRequest(view, url);
            int after = callIndex + 123;
            callIndexAlt = after % 128;
            int afterParity = after % 2;
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, Drawable.resolveOpacity(0, 0) + 127, null, "").intern(), decodeString(null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 61 : 35) != 61) {
            return super.shouldInterceptRequest(view, url);
        }
        return client.shouldInterceptRequest(view, url);
    }

    /**
     * Unhandled key events reach the primary or the base after the fallback.
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        int next = callIndexAlt + 79;
        callIndex = next % 128;
        int parity = next % 2;
        try {
            fallbackClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable e) {
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(decodeString(null, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null, "").intern(), decodeLookup(new int[]{}, false, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 37 : 89) != 37) {
            super.onUnhandledKeyEvent(view, event);
            return;
        }
        client.onUnhandledKeyEvent(view, event);
        int after = callIndex + 37;
        callIndexAlt = after % 128;
        int afterParity = after % 2;
    }

    /**
     * The fallback's verdict on the key event is discarded; only the primary's, or the base's when
     * primary is null, is returned.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            fallbackClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, 127 - Color.red(0), null, "").intern(), decodeString(null, TextUtils.indexOf("", "") + 127, null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 1 : 0) != 1) {
            boolean result = super.shouldOverrideKeyEvent(view, event);
            int after = callIndexAlt + 87;
            callIndex = after % 128;
            int afterParity = after % 2;
            return result;
        }
        int next = callIndexAlt + 13;
        callIndex = next % 128;
        int crashAfterCall = next % 2 == 0 ? 0 : 1;
        boolean result = client.shouldOverrideKeyEvent(view, event);
        if (crashAfterCall != 0) {
            int crash = 86 / 0;
            return result;
        }
        return result;
    }

    /**
     * The URL and favicon are forwarded unchanged to both clients.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        int next = callIndexAlt + 79;
        callIndex = next % 128;
        int parity = next % 2;
        try {
            fallbackClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, Color.alpha(0) + 127, null, "").intern(), decodeString(null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client == null ? 1 : 0) != 0) {
            super.onPageStarted(view, url, favicon);
            return;
        }
        int before = callIndexAlt + 83;
        callIndex = before % 128;
        int beforeParity = before % 2;
        client.onPageStarted(view, url, favicon);
        int after = callIndex + 107;
        callIndexAlt = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Both clients get the same HttpAuthHandler; with no primary the base implementation handles
     * it.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        int next = callIndexAlt + 99;
        callIndex = next % 128;
        int parity = next % 2;
        try {
            fallbackClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, TextUtils.getCapsMode("", 0, 0) + 127, null, "").intern(), decodeLookup(new int[]{}, true, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 71 : 96) != 71) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        client.onReceivedHttpAuthRequest(view, handler, host, realm);
        int after = callIndexAlt + 55;
        callIndex = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            int crash = 27 / 0;
        }
    }

    /**
     * Both clients get the same SslErrorHandler; with no primary the base implementation handles
     * the error.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        int next = callIndexAlt + 111;
        callIndex = next % 128;
        int parity = next % 2;
        try {
            fallbackClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(decodeString(null, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126, null, "").intern(), decodeString(null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 1 : 0) != 1) {
            super.onReceivedSslError(view, handler, error);
            return;
        }
        int before = callIndex + 61;
        callIndexAlt = before % 128;
        int branch = before % 2 == 0 ? 29 : 64;
        client.onReceivedSslError(view, handler, error);
        if (branch != 64) {
            int crash = 60 / 0;
        }
        int after = callIndex + 123;
        callIndexAlt = after % 128;
        if (after % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Login requests go to the fallback, then to the primary or the base.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        int next = callIndexAlt + 95;
        callIndex = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        try {
            if (branch != 1) {
                fallbackClient.onReceivedLoginRequest(view, realm, account, args);
                throw null;
            }
            fallbackClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable e) {
            ErrorReporter.report(decodeString(null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), null, "").intern(), decodeLookup(new int[]{}, true, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if ((client != null ? 68 : 64) != 68) {
            super.onReceivedLoginRequest(view, realm, account, args);
            return;
        }
        int after = callIndexAlt + 125;
        callIndex = after % 128;
        if (after % 2 != 0) {
            client.onReceivedLoginRequest(view, realm, account, args);
            int crash = 78 / 0;
        } else {
            client.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * Returns the primary's answer when present; with no primary it returns true without calling
     * the base implementation, telling the WebView the render-process loss was handled.
     */
    @Override
    @RequiresApi(api = 26)
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        int next = callIndex + 109;
        callIndexAlt = next % 128;
        int branch = next % 2 == 0 ? 39 : 41;
        try {
            if (branch != 41) {
                fallbackClient.onRenderProcessGone(view, detail);
                throw null;
            }
            fallbackClient.onRenderProcessGone(view, detail);
            int after = callIndex + 93;
            callIndexAlt = after % 128;
            int afterParity = after % 2;
        } catch (Throwable e) {
            // The fallback's boolean result is ignored; a failure is reported, and the decision is
            // left to the primary.
            ErrorReporter.report(decodeString(null, (android.os.Process.myTid() >> 22) + 127, null, "").intern(), decodeString(null, 126 - MotionEvent.axisFromString(""), null, "").intern(), e, false);
        }
        WebViewClient client = primaryClient;
        if (client != null) {
            return client.onRenderProcessGone(view, detail);
        }
        return true;
    }

    // Decodes an obfuscated string by indexing into decodeTableA
    private static String decodeString(String encoded, int offset, int[] array, String keyStr) {
        // Builds the result one char at a time under SharedCounters.lock, because the loop
        // counters are static fields of SharedCounters shared by every caller; any exception,
        // including one from getBytes, is rethrown unchecked via sneakyThrow.
        try {
            char[] toReturn;

            // A null keyStr leaves key null and a null encoded leaves encodedChars null; only the
            // input used by the active mode must be non-null.
            byte[] key = (byte[]) (keyStr != null ? keyStr.getBytes("") : keyStr);
            char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            synchronized (SharedCounters.lock) {

                char[] table = decodeTableA;
                int tableOffset = decodeOffset;
                // With both mode flags initialised true, the key-bytes branch runs; it reads key
                // from the end, so output char i comes from key[n-1-i].
                if (useDirectDecode) {
                    SharedCounters.maxCounter = key.length;
                    toReturn = new char[SharedCounters.maxCounter];
                    for (SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; SharedCounters.counter++) {
                        // Each char is the table entry at key byte plus offset, minus
                        // decodeOffset; for example a byte of 3 with offset 10 reads
                        // decodeTableA[13] before the subtraction.
                        toReturn[SharedCounters.counter] = (char) (table[key[SharedCounters.maxCounter - 1 - SharedCounters.counter] + offset] - tableOffset);
                    }
                } else if (useSwapDecode) {
                    // The second mode reads the encoded chars in reverse and subtracts offset from
                    // each index instead of adding it.
                    SharedCounters.maxCounter = encodedChars.length;
                    toReturn = new char[SharedCounters.maxCounter];
                    for (SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; SharedCounters.counter++) {
                        toReturn[SharedCounters.counter] = (char) (table[encodedChars[SharedCounters.maxCounter - 1 - SharedCounters.counter] - offset] - tableOffset);
                    }
                } else {
                    // The third mode takes its indices from array, also reversed and with offset
                    // subtracted.
                    SharedCounters.maxCounter = array.length;
                    toReturn = new char[SharedCounters.maxCounter];
                    for (SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; SharedCounters.counter++) {
                        toReturn[SharedCounters.counter] = (char) (table[array[SharedCounters.maxCounter - 1 - SharedCounters.counter] - offset] - tableOffset);
                    }
                }
                return new String(toReturn);
            }
        } catch (Throwable t) {
            // Lets checked exceptions from getBytes leave without a throws clause.
            throw sneakyThrow(t);
        }
    }

    // Rolling counters updated on every call
    private static int callIndex;
    /**
     * Static, so shared by all instances and updated without synchronisation; every update has the
     * form (other + k) % 128, keeping values in 0..127, and their parity chooses between paths.
     */
    private static int callIndexAlt = 1;

    /**
     * Mode flags for decodeString; nothing in this class changes them, so the key-bytes branch is
     * the one taken.
     */
    private static boolean useDirectDecode = true;
    private static boolean useSwapDecode = true;
    /**
     * Subtracted from every char looked up in decodeTableA.
     */
    private static int decodeOffset = 275;
    /**
     * Character tables for the two decoders: decodeString indexes decodeTableA, and decodeLookup
     * copies slices of decodeTableB.
     */
    private static char[] decodeTableA = {};
    private static char[] decodeTableB = {};

    // Decodes an obfuscated string from a slice of decodeTableB
    private static String decodeLookup(int[] indices, boolean bool, String keyStr) {
        // Steps run in a fixed order under DecodeState.lock: copy a slice, optional differential
        // key pass, rotation, optional reversal, optional subtraction.
        try {
            String result;

            byte[] key = (byte[]) (keyStr != null ? keyStr.getBytes("") : keyStr);
            synchronized (DecodeState.lock) {
                // indices must hold at least four entries: start offset, length, subtraction
                // amount and rotation count.
                int start = indices[0];

                int end = indices[1];

                int position = indices[2];
                int key2 = indices[3];
                char[] shortLookupTable = decodeTableB;
                int stringLength = end;
                char[] chars = new char[stringLength];
                // arraycopy throws if start plus length exceeds decodeTableB, and sneakyThrow
                // rethrows that failure.
                System.arraycopy(shortLookupTable, start, chars, 0, stringLength);
                // Differential pass: each output is (input << 1) plus the key bit minus the
                // previous output; inputs 50 and 60 with bits 0 and 1 give 100, then 121 - 100 =
                // 21. The key must be at least as long as the slice.
                if (key != null) {

                    char last = 0;
                    char[] temp = new char[stringLength];
                    for (DecodeState.counter = 0; DecodeState.counter < stringLength; ++DecodeState.counter) {
                        if (key[DecodeState.counter] == 1) {
                            temp[DecodeState.counter] = (char) (((chars[DecodeState.counter] << 1) + 1) - last);
                        } else {
                            temp[DecodeState.counter] = (char) ((chars[DecodeState.counter] << 1) - last);
                        }
                        last = temp[DecodeState.counter];
                    }
                    chars = temp;
                }
                // Rotates left by key2: with length 5 and key2 2, abcde becomes cdeab, because
                // temp[2..4] moves to the front and temp[0..1] moves to the end.
                if (key2 > 0) {
                    char[] temp = new char[stringLength];
                    System.arraycopy(chars, 0, temp, 0, stringLength);
                    System.arraycopy(temp, 0, chars, stringLength - key2, key2);
                    System.arraycopy(temp, key2, chars, 0, stringLength - key2);
                }
                // When bool is set the whole array is reversed, so cdeab becomes baedc.
                if (bool) {
                    char[] array = new char[stringLength];
                    for (DecodeState.counter = 0; DecodeState.counter < stringLength; ++DecodeState.counter) {
                        array[DecodeState.counter] = chars[stringLength - DecodeState.counter - 1];
                    }
                    chars = array;
                }
                // position guards the step, but indices[2] is what gets subtracted; both hold the
                // same value, so 'd' (100) with 3 becomes 'a'.
                if (position > 0) {
                    for (DecodeState.counter = 0; DecodeState.counter < stringLength; ++DecodeState.counter) {
                        chars[DecodeState.counter] -= indices[2];
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable propagates unchanged; the declared
        // RuntimeException is never produced, and it exists only so callers can write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }

}
