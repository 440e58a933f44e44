package com.meldelix.words2.navigators;

/**
 * AutoValue builder; each of its four setters must be called before build().
 */
public abstract class WebViewNavigatorData$Builder {
    public abstract WebViewNavigatorData$Builder url(String url);
    public abstract WebViewNavigatorData$Builder title(String title);
    public abstract WebViewNavigatorData$Builder baseURL(String baseURL);
    public abstract WebViewNavigatorData$Builder sendCookie(boolean sendCookie);
    public abstract WebViewNavigatorData build();
}
