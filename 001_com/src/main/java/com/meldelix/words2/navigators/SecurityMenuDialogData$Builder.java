package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;

import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;

import java.lang.ref.WeakReference;

/**
 * Fluent builder for SecurityMenuDialogData. Every setter returns this builder, and build()
 * creates the immutable value.
 */
public abstract class SecurityMenuDialogData$Builder {
  public abstract SecurityMenuDialogData$Builder fromChat(boolean fromChat);

  public abstract SecurityMenuDialogData$Builder opponentName(String opponentName);

  public abstract SecurityMenuDialogData$Builder opponentId(long opponentId);

  public abstract SecurityMenuDialogData$Builder showClearConversation(
      boolean showClearConversation);

  public abstract SecurityMenuDialogData$Builder disableClearConversation(
      boolean disableClearConversation);

  public abstract SecurityMenuDialogData$Builder disableReportUser(boolean disableReportUser);

  public abstract SecurityMenuDialogData$Builder disableBlockUser(boolean disableBlockUser);

  public abstract SecurityMenuDialogData$Builder titleText(String titleText);

  /**
   * May be null, or may wrap an object that has already been collected; the navigator handles both
   * by passing null to the presenter.
   */
  public abstract SecurityMenuDialogData$Builder callback(
      @Nullable
          WeakReference<SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback> callback);

  public abstract SecurityMenuDialogData build();
}
