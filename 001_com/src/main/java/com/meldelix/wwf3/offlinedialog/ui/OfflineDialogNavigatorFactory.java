/*
 * Creates an OfflineDialogNavigator for a given, possibly null, activity. The
 * Words2UXActivityNavigatorFactory comes from an injected Provider that is resolved again on each
 * create call.
 */
package com.meldelix.wwf3.offlinedialog.ui;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OfflineDialogNavigatorFactory {
  public final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactory;

  @Inject
  public OfflineDialogNavigatorFactory(
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactory) {
    this.activityNavigatorFactory = checkNotNull(activityNavigatorFactory, 1);
  }

  public OfflineDialogNavigator create(@Nullable Words2UXBaseActivity activity) {
    return new OfflineDialogNavigator(activity, checkNotNull(activityNavigatorFactory.get(), 2));
  }

  /**
   * A null reference throws a NullPointerException naming argument index 1 (the Provider) or 2
   * (its resolved value). Otherwise the reference is returned unchanged, so the check can wrap an
   * expression inline.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
