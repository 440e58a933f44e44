/*
 * Dagger factory that creates GdprSuspendedDialogNavigator from four providers: the activity, the
 * use case for the account ID, the taxonomy helper and the Helpshift contact navigator. The
 * constructor only stores these providers; get routes through provideInstance, which resolves each
 * one and passes the results to the navigator constructor in that same order.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.helpshift.ui.HelpShiftContactNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprSuspendedDialogNavigator_Factory implements Factory<GdprSuspendedDialogNavigator> {
  /**
   * The activity is resolved on each get call, so each navigator is bound to whatever activity the
   * provider hands back at that moment.
   */
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<GetGdprMeldelixAccountIdUseCase> useCaseProvider;

  public final Provider<GdprTaxonomyHelper> taxonomyHelperProvider;

  public final Provider<HelpShiftContactNavigator> contactNavigatorProvider;

  /**
   * Stores the four providers without calling any of them.
   */
  public GdprSuspendedDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<GetGdprMeldelixAccountIdUseCase> useCaseProvider, Provider<GdprTaxonomyHelper> taxonomyHelperProvider, Provider<HelpShiftContactNavigator> contactNavigatorProvider) {  
    this.activityProvider = activityProvider;
    this.useCaseProvider = useCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.contactNavigatorProvider = contactNavigatorProvider;
  }

  /**
   * Builds a fresh navigator on every call; the factory holds no cached instance.
   */
  @Override
  public GdprSuspendedDialogNavigator get() {  
    return provideInstance(activityProvider, useCaseProvider, taxonomyHelperProvider, contactNavigatorProvider);
  }

  /**
   * Static equivalent of the constructor for wiring code.
   */
  public static GdprSuspendedDialogNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider, Provider<GetGdprMeldelixAccountIdUseCase> useCaseProvider, Provider<GdprTaxonomyHelper> taxonomyHelperProvider, Provider<HelpShiftContactNavigator> contactNavigatorProvider) {  
    return new GdprSuspendedDialogNavigator_Factory(activityProvider, useCaseProvider, taxonomyHelperProvider, contactNavigatorProvider);
  }

  /** Proxies {@link GdprSuspendedDialogNavigator#GdprSuspendedDialogNavigator(Words2UXBaseActivity, GetGdprMeldelixAccountIdUseCase, GdprTaxonomyHelper, HelpShiftContactNavigator)}. */
  public static GdprSuspendedDialogNavigator newGdprSuspendedDialogNavigator(Words2UXBaseActivity activity, GetGdprMeldelixAccountIdUseCase useCase, GdprTaxonomyHelper taxonomyHelper, HelpShiftContactNavigator contactNavigator) {  
    return new GdprSuspendedDialogNavigator(activity, useCase, taxonomyHelper, contactNavigator);
  }

  /**
   * Resolves the providers left to right, so the activity is fetched before the use case, taxonomy
   * helper and contact navigator.
   */
  public static GdprSuspendedDialogNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider, Provider<GetGdprMeldelixAccountIdUseCase> useCaseProvider, Provider<GdprTaxonomyHelper> taxonomyHelperProvider, Provider<HelpShiftContactNavigator> contactNavigatorProvider) {  
    return new GdprSuspendedDialogNavigator(activityProvider.get(), useCaseProvider.get(), taxonomyHelperProvider.get(), contactNavigatorProvider.get());
  }
}
