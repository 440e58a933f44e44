package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WebViewHook {
    private WeakReference<WebViewClientProvider> pageRef;
    private boolean hooked;
    private WeakReference<WebView> webViewRef;

    public WebViewHook(WebView view) {
        this.webViewRef = new WeakReference<>(view);
    }

    public final boolean isHooked() { return this.hooked; }

    public final WebView getWebView() {
        return this.webViewRef.get();
    }

    public final void setWebChromeClient(WebChromeClient client) {
        WebView view = this.getWebView();
        if (view != null) {
            try {
                WebChromeClient originalChromeClient = ViewUtils.getChromeClient(view);
                ChromeClientWrapper chromeClientWrapper = new ChromeClientWrapper(originalChromeClient, client);
                WebViewHook.keepCallbackReference((ClientCallbacks.Callback2)chromeClientWrapper);
                view.setWebChromeClient((WebChromeClient)chromeClientWrapper);
            } catch (Exception e) {
                ErrorReporter.report(WebViewHook.decryptString(ViewConfiguration.getKeyRepeatTimeout() >> 16, "", "", (char)(3500 - TextUtils.lastIndexOf("", '0')), "\u0000\u0000\u0000\u0000").intern(), WebViewHook.decryptString(760616847 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", "", (char)(35044 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "\u0000\u0000\u0000\u0000").intern(), (Throwable)e, false);
            }

        }
    }

    public final WebViewClientProvider getListener() {
        Reference reference = (Reference)this.pageRef;
        if (reference != null) {
            return (WebViewClientProvider)reference.get();
        } else {
            return null;
        }
    }

    private void setListener(WebViewClientProvider listener) {
        this.pageRef = new WeakReference<>(listener);
    }

    public final void setWebViewClient(WebViewClient client) {
        WebView view = this.getWebView();
        if (view != null) {
            try {
                WebViewClient originalWebViewClient = ViewUtils.getWebViewClient(view);
                DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(originalWebViewClient, client);
                this.setListener((WebViewClientProvider)delegatingWebViewClient);
                view.setWebViewClient((WebViewClient)delegatingWebViewClient);
                this.hooked = true;
            } catch (Exception e) {
                ErrorReporter.report(WebViewHook.decryptString(-1 - TextUtils.indexOf("", '0', 0, 0), "", "", (char)(3501 + (ViewConfiguration.getDoubleTapTimeout() >> 16)), "\u0000\u0000\u0000\u0000").intern(), WebViewHook.decryptString(View.MeasureSpec.makeMeasureSpec(0, 0) - 1021844932, "", "", (char)(18100 - (ViewConfiguration.getEdgeSlop() >> 16)), "\u0000\u0000\u0000\u0000").intern(), (Throwable)e, false);
                this.hooked = false;
            }

        } else {
            this.hooked = false;
        }
    }

    private static void keepCallbackReference(ClientCallbacks.Callback2 callback) {
        new WeakReference<>(callback);
    }

    // Decodes an obfuscated string constant using a rolling four-character state.
    private static String decryptString(int keyShift, String encoded, String seed, char seedMask, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        synchronized(CharState.lock) {
            char[] state = seedChars.clone();
            char[] carry = keyChars.clone();
            state[0] = (char)(state[0] ^ seedMask);
            carry[2] = (char)(carry[2] + keyShift);
            char[] decoded = new char[encodedChars.length];
            CharState.index = 0;

            while(CharState.index < decoded.length) {
                int nextSlot = (CharState.index + 2) % 4;
                int targetSlot = (CharState.index + 3) % 4;
                int currentSlot = CharState.index % 4;
                char next = CharState.last = (char)((carry[nextSlot] + state[currentSlot] * '\u7fce') % '\uffff');
                carry[targetSlot] = (char)((carry[nextSlot] + state[targetSlot] * '\u7fce') / '\uffff');
                state[targetSlot] = next;
                decoded[CharState.index] = (char)(encodedChars[CharState.index] ^ state[targetSlot] ^ (char)((int)seedValue) ^ (char)keyValue ^ separator);
                ++CharState.index;
            }

            return new String(decoded);
        }
    }

    private static long seedValue;
    private static char separator = '\ud304';
    private static int keyValue;
}
