/*
 * Builds SecurityMenuDialogNavigator objects for Dagger. The factory keeps a MembersInjector and
 * Providers for the activity, the activity navigator factory and the presenter factory. Each get()
 * call reads every provider, constructs a new navigator and passes it through member injection
 * before returning it. create() is a static form of the constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory;
import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SecurityMenuDialogNavigator_Factory
    implements Factory<SecurityMenuDialogNavigator> {
  private final MembersInjector<SecurityMenuDialogNavigator>
      securityMenuDialogNavigatorMembersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * Despite the name, this supplies the Words2UXActivityNavigatorFactory that the navigator uses
   * to create activity navigators.
   */
  private final Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorProvider;

  private final Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider;

  /**
   * The providers are kept as they are and resolved only when get() runs.
   */
  public SecurityMenuDialogNavigator_Factory(
      MembersInjector<SecurityMenuDialogNavigator> securityMenuDialogNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorProvider,
      Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider) {
    // These checks run only when Java assertions are enabled, so with assertions off, null
    // arguments are stored without complaint.
    assert securityMenuDialogNavigatorMembersInjector != null;
    this.securityMenuDialogNavigatorMembersInjector = securityMenuDialogNavigatorMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert words2UXActivityNavigatorProvider != null;
    this.words2UXActivityNavigatorProvider = words2UXActivityNavigatorProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  /**
   * The arguments match the constructor order: activity, activity navigator factory, presenter
   * factory.
   */
  @Override
  public SecurityMenuDialogNavigator get() {
    // Member injection runs after construction, so the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        securityMenuDialogNavigatorMembersInjector,
        new SecurityMenuDialogNavigator(
            activityProvider.get(), words2UXActivityNavigatorProvider.get(), presenterFactoryProvider.get()));
  }

  /**
   * Gives callers a Factory-typed object without naming this class.
   */
  public static Factory<SecurityMenuDialogNavigator> create(
      MembersInjector<SecurityMenuDialogNavigator> securityMenuDialogNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorProvider,
      Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider) {
    return new SecurityMenuDialogNavigator_Factory(
        securityMenuDialogNavigatorMembersInjector, activityProvider, words2UXActivityNavigatorProvider,
        presenterFactoryProvider);
  }
}
