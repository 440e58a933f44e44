/*
 * Immutable bundle of the settings a caller chooses for the security menu dialog: which opponent
 * it targets, which options appear or are disabled, the title text and an optional result
 * listener. Instances come only from the builder, and the navigator passes every property to the
 * presenter factory.
 */
package com.meldelix.words2.securitymenu.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_SecurityMenuDialogData;

@AutoValue
public abstract class SecurityMenuDialogData {
    public abstract boolean fromChat();
    public abstract String opponentName();
    public abstract long opponentId();
    public abstract boolean showClearConversation();
    public abstract boolean disableClearConversation();
    public abstract boolean disableReportUser();
    public abstract boolean disableBlockUser();
    public abstract boolean showBlockUserOnly();
    public abstract boolean showChatMute();
    public abstract String titleText();
    /**
     * This is the only property that may be left unset or null; every other property must be given
     * before build().
     */
    @Nullable public abstract SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback();

    /**
     * Presets showBlockUserOnly to false, so callers that want the full menu can skip it. Any
     * other required property left unset makes build() throw.
     */
    public static Builder builder() {
        return new AutoValue_SecurityMenuDialogData.Builder().showBlockUserOnly(false);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder fromChat(boolean fromChat);
        public abstract Builder opponentName(String opponentName);
        public abstract Builder opponentId(long opponentId);
        public abstract Builder showClearConversation(boolean showClearConversation);
        public abstract Builder disableClearConversation(boolean disableClearConversation);
        public abstract Builder disableReportUser(boolean disableReportUser);
        public abstract Builder disableBlockUser(boolean disableBlockUser);
        public abstract Builder showBlockUserOnly(boolean showBlockUserOnly);
        public abstract Builder showChatMute(boolean showChatMute);
        public abstract Builder titleText(String text);
        public abstract Builder callback(@Nullable SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback);

        public abstract SecurityMenuDialogData build();
    }
}
