/*
 * Dagger members injector for OpenMysteryBoxFragment. It holds one provider per dependency, and
 * each injectMembers call fetches a value from every provider and writes it into the given
 * fragment. The presenter, view lifecycle relay and exception logger are set through the base
 * class's injector helpers, and the confirmation dialog navigator is assigned directly to the
 * fragment's field. The fragment triggers this through its component's inject(this) call in
 * onCreateView, which is when mPresenter becomes available.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenMysteryBoxFragment_MembersInjector implements MembersInjector<OpenMysteryBoxFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call; whether the value is shared
   * depends on the provider's own binding.
   */
  private final Provider<OpenMysteryBoxPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  public OpenMysteryBoxFragment_MembersInjector(
      Provider<OpenMysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
  }

  public static MembersInjector<OpenMysteryBoxFragment> create(
      Provider<OpenMysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider) {
    return new OpenMysteryBoxFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, confirmationDialogNavigatorProvider);
  }

  @Override
  public void injectMembers(OpenMysteryBoxFragment instance) {
    // The presenter, relay and logger fields belong to the MvpFragment base class, so they are set
    // through that class's injector helpers.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMConfirmationDialogNavigator(instance, confirmationDialogNavigatorProvider.get());
  }

  /**
   * Static so it can be used without an injector instance. It writes the field directly, which
   * needs the fragment's field to stay non-private.
   */
  public static void injectMConfirmationDialogNavigator(OpenMysteryBoxFragment instance,
      ConfirmationDialogNavigator confirmationDialogNavigator) {
    instance.confirmationDialogNavigator = confirmationDialogNavigator;
  }
}
