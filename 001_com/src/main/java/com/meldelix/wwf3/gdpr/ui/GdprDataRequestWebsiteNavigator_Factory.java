/*
 * Builds GdprDataRequestWebsiteNavigator for injection: each get() reads the activity and the
 * compliance URL use case from their providers and passes them to a new navigator.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.gdpr.domain.GetGdprComplianceUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprDataRequestWebsiteNavigator_Factory implements Factory<GdprDataRequestWebsiteNavigator> {
  /**
   * This provider supplies the activity that the navigator later checks for null before showing
   * anything.
   */
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<GetGdprComplianceUrlUseCase> complianceUrlUseCaseProvider;

  public GdprDataRequestWebsiteNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprComplianceUrlUseCase> complianceUrlUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.complianceUrlUseCaseProvider = complianceUrlUseCaseProvider;
  }

  /**
   * Nothing here caches, so every call yields a separate navigator.
   */
  @Override
  public GdprDataRequestWebsiteNavigator get() {
    return provideInstance(
        activityProvider,
        complianceUrlUseCaseProvider);
  }

  /**
   * Each provider is asked once per navigator, the activity first and then the use case.
   */
  public static GdprDataRequestWebsiteNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprComplianceUrlUseCase> complianceUrlUseCaseProvider) {
    return new GdprDataRequestWebsiteNavigator(
        activityProvider.get(),
        complianceUrlUseCaseProvider.get());
  }

  /**
   * Keeps the two providers without resolving them.
   */
  public static GdprDataRequestWebsiteNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetGdprComplianceUrlUseCase> complianceUrlUseCaseProvider) {
    return new GdprDataRequestWebsiteNavigator_Factory(activityProvider, complianceUrlUseCaseProvider);
  }

  /**
   * Builds a navigator directly from values, bypassing the providers.
   */
  public static GdprDataRequestWebsiteNavigator newGdprDataRequestWebsiteNavigator(Words2UXBaseActivity activity, GetGdprComplianceUrlUseCase complianceUrlUseCase) {
    return new GdprDataRequestWebsiteNavigator(activity, complianceUrlUseCase);
  }
}
