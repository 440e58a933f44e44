/*
 * Immutable AutoValue carrier of the email and locale for the captcha navigator. build() throws if
 * either value was never set, and the setters reject null.
 */
package com.meldelix.words2.auth.ui;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CaptchaWebViewNavigatorData {
    public abstract String email();
    public abstract String locale();

    public static Builder builder() {
        return new AutoValue_CaptchaWebViewNavigatorData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder email(String email);
        public abstract Builder locale(String locale);
        public abstract CaptchaWebViewNavigatorData build();
    }
}
