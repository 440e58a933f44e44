/*
 * Holds the immutable options for opening a page in a web view navigator: the address, title,
 * navigation bar color, time text, auth token, base URL and three display flags. AutoValue
 * generates the implementation and its builder.
 */
package com.meldelix.words2.webview.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_WebViewNavigatorData;

@AutoValue
public abstract class WebViewNavigatorData {
  @Nullable
  public abstract String url();

  @Nullable
  public abstract String title();

  @Nullable
  public abstract Integer navBarColor();

  @Nullable
  public abstract String timeLeft();

  public abstract boolean enableMediaAutoPlayback();

  @Nullable
  public abstract String authToken();

  @Nullable
  public abstract String baseURL();

  public abstract boolean hideHeader();

  public abstract boolean wordsLive();

  public static Builder builder() {
    // AutoValue's build() throws if a primitive property was never set, so the three booleans are
    // given false here. The color and time text are set to null explicitly, and callers may
    // override any of these defaults.
    return new AutoValue_WebViewNavigatorData.Builder()
        .enableMediaAutoPlayback(false)
        .hideHeader(false)
        .wordsLive(false)
        .navBarColor(null)
        .timeLeft(null);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder url(String url);

    public abstract Builder title(String title);

    public abstract Builder navBarColor(Integer navBarColor);

    public abstract Builder timeLeft(String timeLeft);

    public abstract Builder enableMediaAutoPlayback(boolean enable);

    public abstract Builder authToken(String authToken);

    public abstract Builder baseURL(String baseURL);

    public abstract Builder hideHeader(boolean hideHeader);

    public abstract Builder wordsLive(boolean wordsLive);

    /**
     * Nullable properties that were never set come out as null.
     */
    public abstract WebViewNavigatorData build();
  }
}
