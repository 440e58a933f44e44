/*
 * Immutable value describing how a security menu dialog should look and who to report back to.
 * SecurityMenuDialogNavigator reads every field and forwards it to the presenter factory.
 * Instances are made through the nested Builder, which builder() supplies as a fresh
 * implementation.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;

import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.wwf2.free.SecurityMenuDialogDataBuilderImpl;

import java.lang.ref.WeakReference;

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
     * May be null. Because the callback is held weakly, get() can also return null once its owner
     * is collected; the navigator turns both cases into a null callback.
     */
    @Nullable
    public abstract WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback();

    /**
     * Each call returns a new builder, so settings from one build never carry over to the next.
     */
    public static SecurityMenuDialogData.Builder builder()
    {
        return new SecurityMenuDialogDataBuilderImpl();
    }

    public abstract static class Builder {
      public abstract Builder fromChat(boolean fromChat);

      public abstract Builder opponentName(String opponentName);

      public abstract Builder opponentId(long opponentId);

      public abstract Builder showClearConversation(
          boolean showClearConversation);

      public abstract Builder disableClearConversation(
          boolean disableClearConversation);

      public abstract Builder disableReportUser(boolean disableReportUser);

      public abstract Builder disableBlockUser(boolean disableBlockUser);

      public abstract Builder titleText(String titleText);

      /**
       * A null reference is accepted and means no result callback.
       */
      public abstract Builder callback(
          @Nullable
              WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback);

      public abstract SecurityMenuDialogData build();
    }
}
