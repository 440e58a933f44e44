/*
 * Immutable value holding a debug menu dialog's title, hint, default text and result callback,
 * plus the builder that creates it. Builder setters reject null at once, build checks that all
 * four were set, and the finished object compares, hashes and prints itself by those four values.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;

import java.util.Objects;

public final class DebugMenuDialogPresenterDataImpl extends DebugMenuDialogPresenterData {
    public final AppModelCallback<String> debugMenuDialogCallback;
    public final String defaultValue;
    public final String hint;
    public final String title;

    /**
     * Fields stay null until their setter runs, which is how build tells set from unset.
     */
    public static final class DebugMenuDialogPresenterDataBuilder extends DebugMenuDialogPresenterData.Builder {
        public AppModelCallback<String> debugMenuDialogCallback;
        public String defaultValue;
        public String hint;
        public String title;

        @Override
        public DebugMenuDialogPresenterData build() {
            String missing;
            missing = "";
            if (this.title == null) {
                // The first missing name uses plain concatenation; for example, a builder with
                // only title unset ends with missing equal to " title" and throws.
                missing = missing + " title";
            }
            if (this.hint == null) {
                missing = CommonUtils.concatPlain(missing, " hint");
            }
            if (this.defaultValue == null) {
                missing = CommonUtils.concatPlain(missing, " defaultValue");
            }
            if (this.debugMenuDialogCallback == null) {
                missing = CommonUtils.concatPlain(missing, " debugMenuDialogCallback");
            }
            // An empty string means no property was missing, so all four fields are non-null in
            // the new object.
            if (missing.isEmpty()) {
                return new DebugMenuDialogPresenterDataImpl(this.title, this.hint, this.defaultValue, this.debugMenuDialogCallback);
            }
            throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", missing));
        }

        @Override
        public DebugMenuDialogPresenterData.Builder debugMenuDialogCallback(AppModelCallback<String> appModelCallback) {
            // A null callback fails here with NullPointerException "Null debugMenuDialogCallback",
            // earlier than build would; the other setters follow the same rule with their own
            // names.
            Objects.requireNonNull(appModelCallback, "Null debugMenuDialogCallback");
            this.debugMenuDialogCallback = appModelCallback;
            return this;
        }

        @Override
        public DebugMenuDialogPresenterData.Builder defaultValue(String defaultValue) {
            Objects.requireNonNull(defaultValue, "Null defaultValue");
            this.defaultValue = defaultValue;
            return this;
        }

        @Override
        public DebugMenuDialogPresenterData.Builder hint(String hint) {
            Objects.requireNonNull(hint, "Null hint");
            this.hint = hint;
            return this;
        }

        @Override
        public DebugMenuDialogPresenterData.Builder title(String title) {
            Objects.requireNonNull(title, "Null title");
            this.title = title;
            return this;
        }
    }

    /**
     * equals and hashCode call methods on every field, so they rely on the non-null values that
     * build guarantees.
     */
    public DebugMenuDialogPresenterDataImpl(String title, String hint, String defaultValue, AppModelCallback<String> debugMenuDialogCallback) {
        this.title = title;
        this.hint = hint;
        this.defaultValue = defaultValue;
        this.debugMenuDialogCallback = debugMenuDialogCallback;
    }

    @Override
    public AppModelCallback<String> debugMenuDialogCallback() {
        return this.debugMenuDialogCallback;
    }

    @Override
    public String defaultValue() {
        return this.defaultValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any DebugMenuDialogPresenterData can be equal, not only this class, because the other
        // side is read through its accessors.
        if (!(obj instanceof DebugMenuDialogPresenterData)) {
            return false;
        }
        DebugMenuDialogPresenterData debugMenuDialogPresenterData = (DebugMenuDialogPresenterData) obj;
        // The callback is compared with its own equals, so two dialogs with equal text but
        // distinct callback objects differ unless the callback type defines equality.
        return this.title.equals(debugMenuDialogPresenterData.title()) && this.hint.equals(debugMenuDialogPresenterData.hint()) && this.defaultValue.equals(debugMenuDialogPresenterData.defaultValue()) && this.debugMenuDialogCallback.equals(debugMenuDialogPresenterData.debugMenuDialogCallback());
    }

    @Override
    public int hashCode() {
        // Folds the four hashes in a fixed order, XOR then multiply by 1000003 with int overflow
        // wrapping, so values equal under equals get equal hashes.
        return ((((((this.title.hashCode() ^ 1000003) * 1000003) ^ this.hint.hashCode()) * 1000003) ^ this.defaultValue.hashCode()) * 1000003) ^ this.debugMenuDialogCallback.hashCode();
    }

    @Override
    public String hint() {
        return this.hint;
    }

    @Override
    public String title() {
        return this.title;
    }

    @Override
    public String toString() {
        return CommonUtils.newBuilderWith("DebugMenuDialogPresenterData{title=").append(this.title).append(", hint=").append(this.hint).append(", defaultValue=").append(this.defaultValue).append(", debugMenuDialogCallback=").append(this.debugMenuDialogCallback).append("}").toString();
    }
}
