package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;

/**
 * Immutable value class for {@link WebViewNavigatorData}, written as AutoValue generates it.
 */
public final class AutoValue_WebViewNavigatorData extends WebViewNavigatorData {

  /**
   * Reference fields may be null; only the three booleans are required, and the Builder enforces
   * that.
   */
  private final String url;
  private final String title;
  private final Integer navBarColor;
  private final String timeLeft;
  private final boolean enableMediaAutoPlayback;
  private final String authToken;
  private final String baseURL;
  private final boolean hideHeader;
  private final boolean wordsLive;

  /**
   * Stores every argument as given, with no null or format checks. Several adjacent parameters are
   * Strings, so a call that swaps url and title, or authToken and baseURL, still compiles.
   */
  public AutoValue_WebViewNavigatorData(
      @Nullable String url,
      @Nullable String title,
      @Nullable Integer navBarColor,
      @Nullable String timeLeft,
      boolean enableMediaAutoPlayback,
      @Nullable String authToken,
      @Nullable String baseURL,
      boolean hideHeader,
      boolean wordsLive) {
    this.url = url;
    this.title = title;
    this.navBarColor = navBarColor;
    this.timeLeft = timeLeft;
    this.enableMediaAutoPlayback = enableMediaAutoPlayback;
    this.authToken = authToken;
    this.baseURL = baseURL;
    this.hideHeader = hideHeader;
    this.wordsLive = wordsLive;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public Integer navBarColor() {
    return navBarColor;
  }

  @Nullable
  @Override
  public String timeLeft() {
    return timeLeft;
  }

  @Override
  public boolean enableMediaAutoPlayback() {
    return enableMediaAutoPlayback;
  }

  @Nullable
  @Override
  public String authToken() {
    return authToken;
  }

  @Nullable
  @Override
  public String baseURL() {
    return baseURL;
  }

  @Override
  public boolean hideHeader() {
    return hideHeader;
  }

  @Override
  public boolean wordsLive() {
    return wordsLive;
  }

  @Override
  public String toString() {
    return "WebViewNavigatorData{"
        + "url=" + url + ", "
        + "title=" + title + ", "
        + "navBarColor=" + navBarColor + ", "
        + "timeLeft=" + timeLeft + ", "
        + "enableMediaAutoPlayback=" + enableMediaAutoPlayback + ", "
        + "authToken=" + authToken + ", "
        + "baseURL=" + baseURL + ", "
        + "hideHeader=" + hideHeader + ", "
        + "wordsLive=" + wordsLive
        + "}";
  }

  /**
   * Matches any WebViewNavigatorData, not only this class, by comparing accessor values; a null
   * field equals only null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WebViewNavigatorData) {
      WebViewNavigatorData that = (WebViewNavigatorData) o;
      return (this.url == null ? that.url() == null : this.url.equals(that.url()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.navBarColor == null ? that.navBarColor() == null : this.navBarColor.equals(that.navBarColor()))
          && (this.timeLeft == null ? that.timeLeft() == null : this.timeLeft.equals(that.timeLeft()))
          && this.enableMediaAutoPlayback == that.enableMediaAutoPlayback()
          && (this.authToken == null ? that.authToken() == null : this.authToken.equals(that.authToken()))
          && (this.baseURL == null ? that.baseURL() == null : this.baseURL.equals(that.baseURL()))
          && this.hideHeader == that.hideHeader()
          && this.wordsLive == that.wordsLive();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, with null adding 0, so the result
    // depends on field order as well as values.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (navBarColor == null) ? 0 : navBarColor.hashCode();
    h$ *= 1000003;
    h$ ^= (timeLeft == null) ? 0 : timeLeft.hashCode();
    h$ *= 1000003;
    // Adds 1231 for true and 1237 for false, the values Boolean.hashCode uses, so false still
    // changes the hash.
    h$ ^= enableMediaAutoPlayback ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (authToken == null) ? 0 : authToken.hashCode();
    h$ *= 1000003;
    h$ ^= (baseURL == null) ? 0 : baseURL.hashCode();
    h$ *= 1000003;
    h$ ^= hideHeader ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= wordsLive ? 1231 : 1237;
    return h$;
  }

  /**
   * Holds plain mutable fields with no synchronization; build() may be called again and yields a
   * new value from the current settings.
   */
  public static class Builder extends WebViewNavigatorData.Builder {
    private String url;
    private String title;
    private Integer navBarColor;
    private String timeLeft;
    /**
     * Boxed so that null means never set; build() rejects a null here, while the reference fields
     * may stay null.
     */
    private Boolean enableMediaAutoPlayback;
    private String authToken;
    private String baseURL;
    private Boolean hideHeader;
    private Boolean wordsLive;

    public Builder() {
    }

    @Override
    public WebViewNavigatorData.Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public WebViewNavigatorData.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public WebViewNavigatorData.Builder navBarColor(Integer navBarColor) {
      this.navBarColor = navBarColor;
      return this;
    }

    @Override
    public WebViewNavigatorData.Builder timeLeft(String timeLeft) {
      this.timeLeft = timeLeft;
      return this;
    }

    @Override
    public WebViewNavigatorData.Builder enableMediaAutoPlayback(boolean enableMediaAutoPlayback) {
      this.enableMediaAutoPlayback = enableMediaAutoPlayback;
      return this;
    }

    @Override
    public WebViewNavigatorData.Builder authToken(String authToken) {
      this.authToken = authToken;
      return this;
    }

    @Override
    public WebViewNavigatorData.Builder baseURL(String baseURL) {
      this.baseURL = baseURL;
      return this;
    }

    @Override
    public WebViewNavigatorData.Builder hideHeader(boolean hideHeader) {
      this.hideHeader = hideHeader;
      return this;
    }

    @Override
    public WebViewNavigatorData.Builder wordsLive(boolean wordsLive) {
      this.wordsLive = wordsLive;
      return this;
    }

    @Override
    public WebViewNavigatorData build() {
      // Collects every missing name before throwing, so one message lists them all, e.g. "Missing
      // required properties: hideHeader wordsLive" when only enableMediaAutoPlayback was set.
      String missing = "";
      if (this.enableMediaAutoPlayback == null) {
        missing += " enableMediaAutoPlayback";
      }
      if (this.hideHeader == null) {
        missing += " hideHeader";
      }
      if (this.wordsLive == null) {
        missing += " wordsLive";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the three Booleans cannot throw here, because the checks above already rejected
      // null.
      return new AutoValue_WebViewNavigatorData(this.url,
          this.title,
          this.navBarColor,
          this.timeLeft,
          this.enableMediaAutoPlayback,
          this.authToken,
          this.baseURL,
          this.hideHeader,
          this.wordsLive);
    }
  }
}
