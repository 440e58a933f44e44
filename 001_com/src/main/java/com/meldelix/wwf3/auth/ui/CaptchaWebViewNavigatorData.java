/*
 * An immutable value carrying the email and locale that the navigator puts into the captcha URL.
 * builder() returns an instance of CaptchaNavigatorData.Builder, whose build() produces the value.
 */
package com.meldelix.wwf3.auth.ui;

import com.chartboost.heliumsdk.impl.CaptchaNavigatorData;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CaptchaWebViewNavigatorData {
  public abstract String email();

  public abstract String locale();

  public static Builder builder() {
    return new CaptchaNavigatorData.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder email(String value);
    public abstract Builder locale(String value);

    public abstract CaptchaWebViewNavigatorData build();
  }
}
