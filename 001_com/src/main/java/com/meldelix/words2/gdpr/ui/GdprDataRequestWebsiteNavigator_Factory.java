/*
 * Dagger factory for GdprDataRequestWebsiteNavigator. Each get builds a new navigator from the
 * activity provider and the compliance-URL use case provider, and create wraps those two
 * providers.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.gdpr.domain.GetGdprComplianceUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprDataRequestWebsiteNavigator_Factory
    implements Factory<GdprDataRequestWebsiteNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GetGdprComplianceUrlUseCase> complianceUrlUseCaseProvider;

  public GdprDataRequestWebsiteNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprComplianceUrlUseCase> complianceUrlUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.complianceUrlUseCaseProvider = complianceUrlUseCaseProvider;
  }

  @Override
  public GdprDataRequestWebsiteNavigator get() {
    // The argument order follows the constructor: activity first, then the use case.
    return new GdprDataRequestWebsiteNavigator(activityProvider.get(), complianceUrlUseCaseProvider.get());
  }

  public static Factory<GdprDataRequestWebsiteNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprComplianceUrlUseCase> complianceUrlUseCaseProvider) {
    return new GdprDataRequestWebsiteNavigator_Factory(activityProvider, complianceUrlUseCaseProvider);
  }
}
