package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter$DialogResultCallback;
import com.meldelix.wwf2.free.ConfirmationDialogNavigatorDataBuilderImpl;

public abstract class ConfirmationDialogNavigator$Data {
  @Nullable
  public abstract String title();

  @Nullable
  public abstract String subtitle();

  @Nullable
  public abstract DialogMvpPresenter$DialogResultCallback callback();

  public static ConfirmationDialogNavigator$Data$Builder builder() {
    // All three fields are preset to null, so any left unset stay null.
    return new ConfirmationDialogNavigatorDataBuilderImpl().setTitle(null).setSubtitle(null).setCallback(null);
  }
}
