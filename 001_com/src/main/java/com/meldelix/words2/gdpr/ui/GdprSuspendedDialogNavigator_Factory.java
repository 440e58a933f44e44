/*
 * Dagger factory for the suspended-account dialog navigator. It holds one provider for each
 * constructor argument: the activity, the account id use case, the analytics helper and the
 * Helpshift contact navigator. Every get() reads each provider once, in that order, and builds a
 * new navigator, so nothing is shared between calls except what the providers themselves share.
 * create only stores the providers and resolves nothing.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.helpshift.ui.HelpShiftContactNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprSuspendedDialogNavigator_Factory implements Factory<GdprSuspendedDialogNavigator> {
  /**
   * The four providers below match the navigator constructor's parameters in order.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GetGdprMeldelixAccountIdUseCase> getAccountIdUseCaseProvider;

  private final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider;

  public GdprSuspendedDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprMeldelixAccountIdUseCase> getAccountIdUseCaseProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider,
      Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.getAccountIdUseCaseProvider = getAccountIdUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.helpShiftContactNavigatorProvider = helpShiftContactNavigatorProvider;
  }

  @Override
  public GdprSuspendedDialogNavigator get() {
    // Each call yields a separate navigator bound to whatever activity the provider returns at
    // that moment.
    return new GdprSuspendedDialogNavigator(
        activityProvider.get(), 
        getAccountIdUseCaseProvider.get(), 
        taxonomyHelperProvider.get(), 
        helpShiftContactNavigatorProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static Factory<GdprSuspendedDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprMeldelixAccountIdUseCase> getAccountIdUseCaseProvider,
      Provider<GdprTaxonomyHelper> taxonomyHelperProvider,
      Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider) {
    return new GdprSuspendedDialogNavigator_Factory(activityProvider, getAccountIdUseCaseProvider, taxonomyHelperProvider, helpShiftContactNavigatorProvider);
  }
}
