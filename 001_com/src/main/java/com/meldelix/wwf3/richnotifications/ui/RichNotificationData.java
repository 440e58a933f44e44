/*
 * Immutable value that carries what a rich notification view needs to render: layout type,
 * background URL, content and title text, a small icon, and a map of extra properties. Every
 * property is nullable. Instances are built with the builder returned by builder().
 */
package com.meldelix.wwf3.richnotifications.ui;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.RichNotificationDataImpl;
import com.google.auto.value.AutoValue;

import java.util.HashMap;

@AutoValue
public abstract class RichNotificationData {

  @Nullable
  public abstract Integer layoutType();
  @Nullable
  public abstract String backgroundUrl();
  @Nullable
  public abstract String contentText();
  @Nullable
  public abstract Bitmap smallIcon();
  @Nullable
  public abstract String titleText();
  /**
   * YourTurnRichNotifView reads a String under "WORD_DISPLAYED_KEY" and an Integer under
   * "SCORE_DISPLAYED_KEY" from this map.
   */
  @Nullable
  public abstract HashMap<String, Object> extendedProperties();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setLayoutType(Integer layoutType);
    public abstract Builder setBackgroundUrl(String backgroundUrl);
    public abstract Builder setContentText(String contentText);
    public abstract Builder setSmallIcon(Bitmap smallIcon);
    public abstract Builder setTitleText(String titleText);
    public abstract Builder setExtendedProperties(HashMap<String, Object> extendedProperties);
    public abstract RichNotificationData build();
  }

  public static Builder builder() {
    // The builder comes from the imported implementation class, not from a generated subclass in
    // this package.
    return new RichNotificationDataImpl.Builder();
  }
}
