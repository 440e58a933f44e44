/*
 * Builds a FacebookInviteNavigator for the Dagger graph and keeps one javax.inject Provider per
 * constructor argument. get() asks each Provider for a value and passes the values in constructor
 * order, so whether instances are shared or fresh depends on the Providers supplied. create() is a
 * static entry point that just wraps the four Providers.
 */
package com.meldelix.words2.facebook.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookInviteNavigator_Factory implements Factory<FacebookInviteNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<FacebookTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;

  public FacebookInviteNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FacebookTaxonomyHelper> taxonomyHelperProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider) {
    this.activityProvider = activityProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.confirmationDialogNavigatorFactoryProvider = confirmationDialogNavigatorFactoryProvider;
  }

  /**
   * Each call builds a new navigator. The arguments must stay in the same order as the
   * FacebookInviteNavigator constructor, which takes the activity first and the confirmation
   * dialog factory last.
   */
  @Override
  public FacebookInviteNavigator get() {
    return new FacebookInviteNavigator(
        activityProvider.get(),
        facebookManagerProvider.get(),
        taxonomyHelperProvider.get(),
        confirmationDialogNavigatorFactoryProvider.get());
  }

  /**
   * Returns the same thing as calling the constructor directly, typed as Factory.
   */
  public static Factory<FacebookInviteNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FacebookTaxonomyHelper> taxonomyHelperProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider) {
    return new FacebookInviteNavigator_Factory(
        activityProvider,
        facebookManagerProvider,
        taxonomyHelperProvider,
        confirmationDialogNavigatorFactoryProvider);
  }
}
