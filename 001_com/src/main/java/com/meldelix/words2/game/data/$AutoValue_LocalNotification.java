package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.Map;

/**
 * Fields, accessors, equals, hashCode and toString of {@link LocalNotification}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_LocalNotification extends LocalNotification {

  private final String notificationText;
  private final String baseUri;
  private final Map<String, String> uriParams;
  private final String zTrackNotificationCategory;
  private final String launchUri;

  $AutoValue_LocalNotification(
      String notificationText,
      String baseUri,
      Map<String, String> uriParams,
      String zTrackNotificationCategory,
      @Nullable String launchUri) {
    // Four fields are required and checked here; launchUri alone may be null.
    if (notificationText == null) {
      throw new NullPointerException("Null notificationText");
    }
    this.notificationText = notificationText;
    if (baseUri == null) {
      throw new NullPointerException("Null baseUri");
    }
    this.baseUri = baseUri;
    if (uriParams == null) {
      throw new NullPointerException("Null uriParams");
    }
    // The map is kept as passed, so later changes to it also change equals, hashCode and toString.
    this.uriParams = uriParams;
    if (zTrackNotificationCategory == null) {
      throw new NullPointerException("Null zTrackNotificationCategory");
    }
    this.zTrackNotificationCategory = zTrackNotificationCategory;
    this.launchUri = launchUri;
  }

  @Override
  public String notificationText() {
    return notificationText;
  }

  @Override
  protected String baseUri() {
    return baseUri;
  }

  @Override
  protected Map<String, String> uriParams() {
    return uriParams;
  }

  @Override
  public String zTrackNotificationCategory() {
    return zTrackNotificationCategory;
  }

  @Nullable
  @Override
  public String launchUri() {
    return launchUri;
  }

  @Override
  public String toString() {
    return "LocalNotification{"
        + "notificationText=" + notificationText + ", "
        + "baseUri=" + baseUri + ", "
        + "uriParams=" + uriParams + ", "
        + "zTrackNotificationCategory=" + zTrackNotificationCategory + ", "
        + "launchUri=" + launchUri
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocalNotification) {
      LocalNotification that = (LocalNotification) o;
      return this.notificationText.equals(that.notificationText())
          && this.baseUri.equals(that.baseUri())
          && this.uriParams.equals(that.uriParams())
          && this.zTrackNotificationCategory.equals(that.zTrackNotificationCategory())
          && (this.launchUri == null ? that.launchUri() == null : this.launchUri.equals(that.launchUri()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing; a null launchUri adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= notificationText.hashCode();
    h$ *= 1000003;
    h$ ^= baseUri.hashCode();
    h$ *= 1000003;
    h$ ^= uriParams.hashCode();
    h$ *= 1000003;
    h$ ^= zTrackNotificationCategory.hashCode();
    h$ *= 1000003;
    h$ ^= (launchUri == null) ? 0 : launchUri.hashCode();
    return h$;
  }

  @Override
  public LocalNotification.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends LocalNotification.Builder {
    private String notificationText;
    private String baseUri;
    private Map<String, String> uriParams;
    private String zTrackNotificationCategory;
    private String launchUri;

    /**
     * Starts empty; the four required setters must be called before build().
     */
    Builder() {
    }

    /**
     * No null checks here because the source instance already passed them.
     */
    private Builder(LocalNotification source) {
      this.notificationText = source.notificationText();
      this.baseUri = source.baseUri();
      this.uriParams = source.uriParams();
      this.zTrackNotificationCategory = source.zTrackNotificationCategory();
      this.launchUri = source.launchUri();
    }

    @Override
    public LocalNotification.Builder baseUri(String baseUri) {
      if (baseUri == null) {
        throw new NullPointerException("Null baseUri");
      }
      this.baseUri = baseUri;
      return this;
    }

    @Override
    public LocalNotification.Builder uriParams(Map<String, String> uriParams) {
      if (uriParams == null) {
        throw new NullPointerException("Null uriParams");
      }
      this.uriParams = uriParams;
      return this;
    }

    @Override
    public LocalNotification.Builder notificationText(String notificationText) {
      if (notificationText == null) {
        throw new NullPointerException("Null notificationText");
      }
      this.notificationText = notificationText;
      return this;
    }

    @Override
    public LocalNotification.Builder zTrackNotificationCategory(String zTrackNotificationCategory) {
      if (zTrackNotificationCategory == null) {
        throw new NullPointerException("Null zTrackNotificationCategory");
      }
      this.zTrackNotificationCategory = zTrackNotificationCategory;
      return this;
    }

    @Override
    public LocalNotification.Builder launchUri(String launchUri) {
      // Null is accepted and clears a launchUri copied from toBuilder().
      this.launchUri = launchUri;
      return this;
    }

    @Override
    public LocalNotification build() {
      // Collects every missing name before throwing. For example, with baseUri and uriParams
      // unset, the message ends " baseUri uriParams".
      String missing = "";
      if (this.notificationText == null) {
        missing += " notificationText";
      }
      if (this.baseUri == null) {
        missing += " baseUri";
      }
      if (this.uriParams == null) {
        missing += " uriParams";
      }
      if (this.zTrackNotificationCategory == null) {
        missing += " zTrackNotificationCategory";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LocalNotification(this.notificationText,
          this.baseUri,
          this.uriParams,
          this.zTrackNotificationCategory,
          this.launchUri);
    }
  }
}
