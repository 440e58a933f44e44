/*
 * Immutable value carrying what a RichNotificationView needs to build a notification: small icon,
 * background URL, title and content text, layout type and a map of extra properties. Instances
 * come only from builder(), which returns the AutoValue-backed builder. Every property is
 * @Nullable, so build() accepts any field left unset and that getter then returns null.
 */
package com.meldelix.words2.richnotifications.ui;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValueRichNotificationData;

import java.util.HashMap;

@AutoValue
public abstract class RichNotificationData {
  public static Builder builder() {
    return new AutoValueRichNotificationData.AutoValueRichNotificationDataBuilder();
  }

  @Nullable protected abstract Bitmap getSmallIcon();
  @Nullable protected abstract String getBackgroundUrl();
  @Nullable protected abstract String getTitleText();
  @Nullable protected abstract String getContentText();
  @Nullable protected abstract Integer getLayoutType();
  /**
   * Values are untyped, so readers must cast each entry by key, as YourTurnRichNotifView does for
   * the word and score.
   */
  @Nullable protected abstract HashMap<String,Object> getExtendedProperties();

  public static abstract class Builder {
    public abstract RichNotificationData.Builder setSmallIcon(Bitmap value);
    public abstract RichNotificationData.Builder setBackgroundUrl(String value);
    public abstract RichNotificationData.Builder setTitleText(String value);
    public abstract RichNotificationData.Builder setContentText(String value);
    public abstract RichNotificationData.Builder setLayoutType(Integer value);
    public abstract RichNotificationData.Builder setExtendedProperties(HashMap<String,Object> value);
    public abstract RichNotificationData build();
  }
}
