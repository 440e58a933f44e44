package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;

import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.wwf2.free.SecurityMenuDialogDataBuilderImpl;

import java.lang.ref.WeakReference;

/**
 * Immutable options for the security menu dialog; the disable flags gray out individual actions.
 */
public abstract class SecurityMenuDialogData
{
    public abstract boolean fromChat();
    public abstract String opponentName();
    public abstract long opponentId();
    public abstract boolean showClearConversation();
    public abstract boolean disableClearConversation();
    public abstract boolean disableReportUser();
    public abstract boolean disableBlockUser();
    public abstract String titleText();
    /**
     * The callback is held weakly so this data cannot keep the receiver alive; both the reference
     * and its target may be null.
     */
    @Nullable
    public abstract WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback();

    /**
     * Returns a new builder on every call.
     */
    public static SecurityMenuDialogData$Builder builder()
    {
        return new SecurityMenuDialogDataBuilderImpl();
    }
}
