package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;

/**
 * Value class of ConfirmationDialogNavigator.Data, with its Builder; subtitleSize, showCheckMark and
 * autoDismissMilliseconds are required.
 */
public final class ConfirmationDialogNavigatorDataValue extends ConfirmationDialogNavigator.Data {
    public final String title;
    public final String subtitle;
    public final String buttonText;
    public final int subtitleSize;
    public final DialogMvpPresenter.DialogResultCallback callback;
    public final boolean showCheckMark;
    public final int autoDismissMilliseconds;

    /**
     * title, subtitle, buttonText and callback may be null; equals, hashCode and toString all
     * allow for that.
     */
    public ConfirmationDialogNavigatorDataValue(@Nullable String title, @Nullable String subtitle, @Nullable String buttonText, int subtitleSize, @Nullable DialogMvpPresenter.DialogResultCallback callback, boolean showCheckMark, int autoDismissMilliseconds) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.subtitleSize = subtitleSize;
        this.callback = callback;
        this.showCheckMark = showCheckMark;
        this.autoDismissMilliseconds = autoDismissMilliseconds;
    }

    @Override
    @Nullable
    public String title() {
        return this.title;
    }

    @Override
    @Nullable
    public String subtitle() {
        return this.subtitle;
    }

    @Override
    @Nullable
    public String buttonText() {
        return this.buttonText;
    }

    @Override
    public int subtitleSize() {
        return this.subtitleSize;
    }

    @Override
    @Nullable
    public DialogMvpPresenter.DialogResultCallback callback() {
        return this.callback;
    }

    @Override
    public boolean showCheckMark() {
        return this.showCheckMark;
    }

    @Override
    public int autoDismissMilliseconds() {
        return this.autoDismissMilliseconds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ConfirmationDialogNavigator.Data counts, compared through its accessors, so another
        // subclass with the same values is equal to this one.
        if (o instanceof ConfirmationDialogNavigator.Data) {
            ConfirmationDialogNavigator.Data that = (ConfirmationDialogNavigator.Data) o;
            // Nullable fields compare null-safely; callback is compared with its own equals.
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
                    && (this.buttonText == null ? that.buttonText() == null : this.buttonText.equals(that.buttonText()))
                    && this.subtitleSize == that.subtitleSize()
                    && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
                    && this.showCheckMark == that.showCheckMark()
                    && this.autoDismissMilliseconds == that.autoDismissMilliseconds();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then xors in the next field, in declaration order; a
        // null adds 0. Reordering the fields changes every hash.
        int h = 1;
        h *= 1000003;
        h ^= (this.title == null ? 0 : this.title.hashCode());
        h *= 1000003;
        h ^= (this.subtitle == null ? 0 : this.subtitle.hashCode());
        h *= 1000003;
        h ^= (this.buttonText == null ? 0 : this.buttonText.hashCode());
        h *= 1000003;
        h ^= this.subtitleSize;
        h *= 1000003;
        h ^= (this.callback == null ? 0 : this.callback.hashCode());
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= (this.showCheckMark ? 1231 : 1237);
        h *= 1000003;
        h ^= this.autoDismissMilliseconds;
        return h;
    }

    @Override
    public String toString() {
        return new StringBuilder("Data{title=").append(this.title).append(", subtitle=").append(this.subtitle).append(", buttonText=").append(this.buttonText).append(", subtitleSize=").append(this.subtitleSize).append(", callback=").append(this.callback).append(", showCheckMark=").append(this.showCheckMark).append(", autoDismissMilliseconds=").append(this.autoDismissMilliseconds).append("}").toString();
    }

    public static final class Builder extends ConfirmationDialogNavigator.Data.Builder {
        /**
         * Setters may be called in any order and more than once; the last value wins.
         */
        public String title;
        public String subtitle;
        public String buttonText;
        /**
         * These fields are boxed so that build can tell an unset value apart from 0 or false.
         */
        public Integer subtitleSize;
        public DialogMvpPresenter.DialogResultCallback callback;
        public Boolean showCheckMark;
        public Integer autoDismissMilliseconds;

        @Override
        public ConfirmationDialogNavigator.Data.Builder setTitle(@Nullable String value) {
            this.title = value;
            return this;
        }

        @Override
        public ConfirmationDialogNavigator.Data.Builder setSubtitle(@Nullable String value) {
            this.subtitle = value;
            return this;
        }

        @Override
        public ConfirmationDialogNavigator.Data.Builder setButtonText(@Nullable String value) {
            this.buttonText = value;
            return this;
        }

        @Override
        public ConfirmationDialogNavigator.Data.Builder setSubtitleSize(int value) {
            this.subtitleSize = value;
            return this;
        }

        @Override
        public ConfirmationDialogNavigator.Data.Builder setCallback(@Nullable DialogMvpPresenter.DialogResultCallback value) {
            this.callback = value;
            return this;
        }

        @Override
        public ConfirmationDialogNavigator.Data.Builder setShowCheckMark(boolean value) {
            this.showCheckMark = value;
            return this;
        }

        @Override
        public ConfirmationDialogNavigator.Data.Builder setAutoDismissMilliseconds(int value) {
            this.autoDismissMilliseconds = value;
            return this;
        }

        /**
         * The names of the required properties that were never set make up the exception's message.
         */
        @Override
        public ConfirmationDialogNavigator.Data build() {
            // Each missing name adds its own leading space; with none set the message ends ":
            // subtitleSize showCheckMark autoDismissMilliseconds".
            String missing = "";
            if (this.subtitleSize == null) {
                missing += " subtitleSize";
            }
            if (this.showCheckMark == null) {
                missing += " showCheckMark";
            }
            if (this.autoDismissMilliseconds == null) {
                missing += " autoDismissMilliseconds";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The checks above mean unboxing cannot throw here; the nullable fields pass through
            // as they are.
            return new ConfirmationDialogNavigatorDataValue(this.title, this.subtitle, this.buttonText, this.subtitleSize, this.callback, this.showCheckMark, this.autoDismissMilliseconds);
        }
    }
}
