/*
 * Immutable email and locale pair, built through Builder. The setters reject null right away, and
 * build reports any property that was never set. Equality and hashing depend only on the two
 * strings.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.auth.ui.CaptchaWebViewNavigatorData;

import java.util.Objects;

public final class CaptchaNavigatorData extends CaptchaWebViewNavigatorData {
    public final String email;
    public final String locale;

    public CaptchaNavigatorData(String email, String locale) {
        this.email = email;
        this.locale = locale;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public boolean equals(Object o) {
        // equals accepts any CaptchaWebViewNavigatorData and compares its email() and locale()
        // accessors, so it can equal another implementation that holds the same strings.
        if (o == this) {
            return true;
        }
        if (o instanceof CaptchaWebViewNavigatorData) {
            CaptchaWebViewNavigatorData that = (CaptchaWebViewNavigatorData) o;
            return email.equals(that.email()) && locale.equals(that.locale());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The email hash is mixed with 1000003, multiplied by it, then XORed with the locale hash,
        // so swapping email and locale usually changes the result.
        return (email.hashCode() ^ 1000003) * 1000003 ^ locale.hashCode();
    }

    @Override
    public String locale() {
        return locale;
    }

    @Override
    public String toString() {
        return CommonUtils.appendTwoStringsToString(CommonUtils.newBuilderWith("CaptchaWebViewNavigatorData{email=").append(email).append(", locale="), locale, "}");
    }

    public static final class Builder extends CaptchaWebViewNavigatorData.Builder {
        public String email;
        public String locale;

        /**
         * Checks every property before failing, so with both unset the exception names email and
         * locale together rather than only the first one.
         */
        @Override
        public CaptchaWebViewNavigatorData build() {
            String missing;
            if (email == null) {
                missing = " email";
            } else {
                missing = "";
            }
            if (locale == null) {
                missing = CommonUtils.concatPlain(missing, " locale");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", missing));
            }
            return new CaptchaNavigatorData(email, locale);
        }

        @Override
        public CaptchaWebViewNavigatorData.Builder email(String email) {
            // A null argument fails here with "Null email", so build only ever sees null for a
            // property that was never set.
            Objects.requireNonNull(email, "Null email");
            this.email = email;
            return this;
        }

        @Override
        public CaptchaWebViewNavigatorData.Builder locale(String locale) {
            Objects.requireNonNull(locale, "Null locale");
            this.locale = locale;
            return this;
        }
    }
}
