/*
 * Holds six nullable notification fields as an immutable value object. Equality and hashing are
 * based on those values. A mutable Builder gathers the fields one setter at a time, and build
 * copies them into a new instance. Equality is checked against any RichNotificationData through
 * its accessor methods, not only against this class.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.richnotifications.ui.RichNotificationData;

import java.util.HashMap;

public final class RichNotificationDataImpl extends RichNotificationData {
    public final String contentText;
    public final String titleText;
    public final Integer layoutType;
    public final Bitmap smallIcon;
    public final String backgroundUrl;
    public final HashMap<String, Object> extendedProperties;

    /**
     * Stores each argument exactly as given, with no null checks and no copies. If a caller later
     * mutates the passed map, this object's equals and hashCode results change with it.
     */
    public RichNotificationDataImpl(@Nullable String contentText, @Nullable String titleText, @Nullable Integer layoutType, @Nullable Bitmap smallIcon, @Nullable String backgroundUrl, @Nullable HashMap<String, Object> extendedProperties) {
        this.contentText = contentText;
        this.titleText = titleText;
        this.layoutType = layoutType;
        this.smallIcon = smallIcon;
        this.backgroundUrl = backgroundUrl;
        this.extendedProperties = extendedProperties;
    }

    @Nullable
    @Override
    public String contentText() {
        return this.contentText;
    }

    @Nullable
    @Override
    public String titleText() {
        return this.titleText;
    }

    @Nullable
    @Override
    public Integer layoutType() {
        return this.layoutType;
    }

    @Nullable
    @Override
    public Bitmap smallIcon() {
        return this.smallIcon;
    }

    @Nullable
    @Override
    public String backgroundUrl() {
        return this.backgroundUrl;
    }

    @Nullable
    @Override
    public HashMap<String, Object> extendedProperties() {
        return this.extendedProperties;
    }

    /**
     * Lists the fields in declaration order. String concatenation renders a null field as the text
     * null.
     */
    public String toString() {
        return "RichNotificationData{"
                + "contentText=" + this.contentText + ", "
                + "titleText=" + this.titleText + ", "
                + "layoutType=" + this.layoutType + ", "
                + "smallIcon=" + this.smallIcon + ", "
                + "backgroundUrl=" + this.backgroundUrl + ", "
                + "extendedProperties=" + this.extendedProperties
                + "}";
    }

    /**
     * Accepts any RichNotificationData, so an instance of another subclass with the same six
     * values counts as equal. Identity is checked first as a shortcut.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof RichNotificationData) {
            RichNotificationData that = (RichNotificationData) object;
            // For each field, a null here matches only a null from the other object. Otherwise the
            // field's own equals decides. The && chain stops at the first mismatch.
            return (this.contentText == null ? that.contentText() == null : this.contentText.equals(that.contentText()))
                    && (this.titleText == null ? that.titleText() == null : this.titleText.equals(that.titleText()))
                    && (this.layoutType == null ? that.layoutType() == null : this.layoutType.equals(that.layoutType()))
                    && (this.smallIcon == null ? that.smallIcon() == null : this.smallIcon.equals(that.smallIcon()))
                    && (this.backgroundUrl == null ? that.backgroundUrl() == null : this.backgroundUrl.equals(that.backgroundUrl()))
                    && (this.extendedProperties == null ? that.extendedProperties() == null : this.extendedProperties.equals(that.extendedProperties()));
        } else {
            return false;
        }
    }

    /**
     * Folds the fields in the same order that equals checks them: multiply the running value by
     * 1000003, then XOR in the field's hash, with null counting as 0. For example, after the first
     * two steps with a null contentText, h$ is 1000003.
     */
    public int hashCode() {
        int h$ = 1;
        // Int overflow on the repeated multiplications wraps silently. Because each step depends
        // on the previous one, swapping the values of two fields generally changes the result.
        h$ *= 1000003;
        h$ ^= contentText == null ? 0 : this.contentText.hashCode();
        h$ *= 1000003;
        h$ ^= titleText == null ? 0 : this.titleText.hashCode();
        h$ *= 1000003;
        h$ ^= layoutType == null ? 0 : this.layoutType.hashCode();
        h$ *= 1000003;
        h$ ^= smallIcon == null ? 0 : this.smallIcon.hashCode();
        h$ *= 1000003;
        h$ ^= backgroundUrl == null ? 0 : this.backgroundUrl.hashCode();
        h$ *= 1000003;
        h$ ^= extendedProperties == null ? 0 : this.extendedProperties.hashCode();
        return h$;
    }

    /**
     * Each setter overwrites one field and returns the builder, so calls can be chained in any
     * order. A field that is never set stays null.
     */
    public static final class Builder extends RichNotificationData.Builder {
        public String contentText;
        public String titleText;
        public Integer layoutType;
        public Bitmap smallIcon;
        public String backgroundUrl;
        public HashMap<String, Object> extendedProperties;

        @Override
        public RichNotificationData.Builder setContentText(@Nullable String contentText) {
            this.contentText = contentText;
            return this;
        }

        @Override
        public RichNotificationData.Builder setTitleText(@Nullable String titleText) {
            this.titleText = titleText;
            return this;
        }

        @Override
        public RichNotificationData.Builder setLayoutType(@Nullable Integer layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        @Override
        public RichNotificationData.Builder setSmallIcon(@Nullable Bitmap smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        @Override
        public RichNotificationData.Builder setBackgroundUrl(@Nullable String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
            return this;
        }

        @Override
        public RichNotificationData.Builder setExtendedProperties(@Nullable HashMap<String, Object> extendedProperties) {
            this.extendedProperties = extendedProperties;
            return this;
        }

        @Override
        public RichNotificationData build() {
            // Each call creates a new instance from the current builder fields. The map and bitmap
            // references are passed through, not copied, so repeated builds share them.
            return new RichNotificationDataImpl(this.contentText, this.titleText, this.layoutType, this.smallIcon, this.backgroundUrl, this.extendedProperties);
        }
    }
}
