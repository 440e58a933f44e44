package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;

import java.util.Objects;

/**
 * Immutable value holding the debug menu dialog's title, hint, default value and callback; every
 * field is non-null.
 */
public final class DebugMenuDialogPresenterDataImpl extends DebugMenuDialogPresenterData {
    public final AppModelCallback<String> debugMenuDialogCallback;
    public final String defaultValue;
    public final String hint;
    public final String title;

    /**
     * Setters reject null at once, and build() rejects any property that was never set.
     */
    public static final class DebugMenuDialogPresenterDataBuilder extends DebugMenuDialogPresenterData.Builder {
        public AppModelCallback<String> debugMenuDialogCallback;
        public String defaultValue;
        public String hint;
        public String title;

        @Override
        public DebugMenuDialogPresenterData build() {
            String str;
            // Collects the names of every missing property so that a single exception lists all of
            // them.
            str = "";
            if (this.title == null) {
                str = str + " title";
            }
            if (this.hint == null) {
                str = CommonUtils.concatPlain(str, " hint");
            }
            if (this.defaultValue == null) {
                str = CommonUtils.concatPlain(str, " defaultValue");
            }
            if (this.debugMenuDialogCallback == null) {
                str = CommonUtils.concatPlain(str, " debugMenuDialogCallback");
            }
            if (str.isEmpty()) {
                return new DebugMenuDialogPresenterDataImpl(this.title, this.hint, this.defaultValue, this.debugMenuDialogCallback);
            }
            // For example, with only title set the message reads "Missing required properties:
            // hint defaultValue debugMenuDialogCallback".
            throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", str));
        }

        @Override
        public DebugMenuDialogPresenterData.Builder debugMenuDialogCallback(AppModelCallback<String> appModelCallback) {
            Objects.requireNonNull(appModelCallback, "Null debugMenuDialogCallback");
            this.debugMenuDialogCallback = appModelCallback;
            return this;
        }

        @Override
        public DebugMenuDialogPresenterData.Builder defaultValue(String str) {
            Objects.requireNonNull(str, "Null defaultValue");
            this.defaultValue = str;
            return this;
        }

        @Override
        public DebugMenuDialogPresenterData.Builder hint(String str) {
            Objects.requireNonNull(str, "Null hint");
            this.hint = str;
            return this;
        }

        @Override
        public DebugMenuDialogPresenterData.Builder title(String str) {
            Objects.requireNonNull(str, "Null title");
            this.title = str;
            return this;
        }
    }

    public DebugMenuDialogPresenterDataImpl(String str, String str2, String str3, AppModelCallback<String> appModelCallback) {
        this.title = str;
        this.hint = str2;
        this.defaultValue = str3;
        this.debugMenuDialogCallback = appModelCallback;
    }

    @Override
    public AppModelCallback<String> debugMenuDialogCallback() {
        return this.debugMenuDialogCallback;
    }

    @Override
    public String defaultValue() {
        return this.defaultValue;
    }

    /**
     * Compares against any DebugMenuDialogPresenterData through its accessors, not only against
     * this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DebugMenuDialogPresenterData)) {
            return false;
        }
        DebugMenuDialogPresenterData debugMenuDialogPresenterData = (DebugMenuDialogPresenterData) obj;
        return this.title.equals(debugMenuDialogPresenterData.title()) && this.hint.equals(debugMenuDialogPresenterData.hint()) && this.defaultValue.equals(debugMenuDialogPresenterData.defaultValue()) && this.debugMenuDialogCallback.equals(debugMenuDialogPresenterData.debugMenuDialogCallback());
    }

    @Override
    public int hashCode() {
        // Each field is folded in with XOR, then multiplied by 1000003, in the same order that
        // equals compares them.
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
