package com.meldelix.wwf3.coop.ui;

import androidx.annotation.Nullable;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link CoopErrorDialogNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class CoopErrorDialogNavigatorFactory {
  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  @Inject
  public CoopErrorDialogNavigatorFactory(
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    // These indices count the factory constructor's parameters. In create() the numbering restarts
    // with activity as 1, so the same provider has a different index there.
    this.confirmationDialogNavigatorFactoryProvider = checkNotNull(confirmationDialogNavigatorFactoryProvider, 1);
    this.coopTaxonomyHelperProvider = checkNotNull(coopTaxonomyHelperProvider, 2);
  }

  public CoopErrorDialogNavigator create(Words2UXBaseActivity activity) {
    // Each call asks the providers again, so whether navigators share a dependency depends on that
    // dependency's injection scope.
    return new CoopErrorDialogNavigator(checkNotNull(activity, 1),
        checkNotNull(confirmationDialogNavigatorFactoryProvider.get(), 2),
        checkNotNull(coopTaxonomyHelperProvider.get(), 3));
  }

  /**
   * The index in the message says which argument was null, counted from 1.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
