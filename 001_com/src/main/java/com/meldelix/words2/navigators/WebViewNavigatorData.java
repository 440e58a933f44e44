/*
 * Value object for a web view launch: three optional strings and a cookie flag, set through the
 * nested Builder that builder() returns.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.AutoValue_WebViewNavigatorData;

public abstract class WebViewNavigatorData {
    @Nullable
    public abstract String url();
    @Nullable
    public abstract String title();
    @Nullable
    public abstract String baseURL();
    /**
     * Primitive, so it is never null. WebViewNavigator writes the extra only when this is true.
     */
    public abstract boolean sendCookie();

    public static WebViewNavigatorData.Builder builder() {
        return new AutoValue_WebViewNavigatorData();
    }

    /**
     * Each setter returns the builder for chaining, and build() yields the finished data.
     */
    public abstract static class Builder {
        public abstract Builder url(String url);
        public abstract Builder title(String title);
        public abstract Builder baseURL(String baseURL);
        public abstract Builder sendCookie(boolean sendCookie);
        public abstract WebViewNavigatorData build();
    }
}
