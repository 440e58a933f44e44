package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link CoopFeatureDisabledDialogNavigator} instances: the @Provided dependencies come from injection, the
 * activity from the caller. Written as AutoFactory generates it.
 */
public final class CoopFeatureDisabledDialogNavigatorFactory {
  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;
  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  @Inject
  public CoopFeatureDisabledDialogNavigatorFactory(
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    // The indices are 1 to 3 here. In create() they shift to 2 to 4, because activity takes index
    // 1.
    this.confirmationDialogNavigatorFactoryProvider = checkNotNull(confirmationDialogNavigatorFactoryProvider, 1);
    this.qualityOfServiceEOSConfigProvider = checkNotNull(qualityOfServiceEOSConfigProvider, 2);
    this.coopTaxonomyHelperProvider = checkNotNull(coopTaxonomyHelperProvider, 3);
  }

  public CoopFeatureDisabledDialogNavigator create(Words2UXBaseActivity activity) {
    // Every create() calls get() on each provider again. Only the activity is per call.
    return new CoopFeatureDisabledDialogNavigator(checkNotNull(activity, 1),
        checkNotNull(confirmationDialogNavigatorFactoryProvider.get(), 2),
        checkNotNull(qualityOfServiceEOSConfigProvider.get(), 3),
        checkNotNull(coopTaxonomyHelperProvider.get(), 4));
  }

  /**
   * Throws NullPointerException naming the 1-based argument index. A non-null value is returned
   * unchanged.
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
