/*
 * Fills the three @Inject fields of BaseDialogView (presenter, lifecycle relay and lifecycle
 * listener) from javax.inject Providers. injectMembers takes one value from each provider per
 * call, in a fixed order, and writes it straight into the field. The static inject methods let a
 * caller set a single field without building an injector. Injection must finish before the dialog
 * is used: BaseDialogView.show calls presenter.show, and displayDialog and hideAndDestroy send
 * lifecycle changes through the relay.
 */
package com.meldelix.words2.ui.dialog.newmvp;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogView_MembersInjector<Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType>
    implements MembersInjector<BaseDialogView<Presenter, PresenterData, CallbackReturnType>> {
  /**
   * Each provider is kept and queried on every injectMembers call rather than once at
   * construction.
   */
  private final Provider<Presenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> lifecycleRelayProvider;
  private final Provider<ViewLifecycleListener> lifecycleListenerProvider;

  public BaseDialogView_MembersInjector(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.lifecycleRelayProvider = lifecycleRelayProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
  }

  /**
   * Returns a new injector over the given providers; nothing is cached between calls.
   */
  public static <Presenter extends BaseDialogPresenter, PresenterData extends
          BaseDialogPresenterData, CallbackReturnType>
  MembersInjector<BaseDialogView<Presenter, PresenterData, CallbackReturnType>>
      create(
          Provider<Presenter> presenterProvider,
          Provider<ViewLifecycleRelay> lifecycleRelayProvider,
          Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    return new BaseDialogView_MembersInjector<Presenter, PresenterData,
        CallbackReturnType>(presenterProvider, lifecycleRelayProvider, lifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(
      BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance) {
    // Provider.get may return a fresh or a shared object depending on the binding, so two injected
    // views may or may not share a presenter.
    injectMPresenter(instance, presenterProvider.get());
    injectMViewLifecycleRelay(instance, lifecycleRelayProvider.get());
    injectMViewLifecycleListener(instance, lifecycleListenerProvider.get());
  }

  /** Field injection for {@link BaseDialogView#presenter}. */
  public static <Presenter extends BaseDialogPresenter, PresenterData extends
          BaseDialogPresenterData, CallbackReturnType>
  void injectMPresenter(
      BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance, Presenter mPresenter) {
    // No null check: a null presenter makes dismiss a no-op, but show and onBackPressed would
    // throw.
    instance.presenter = mPresenter;
  }

  /** Field injection for {@link BaseDialogView#lifecycleRelay}. */
  public static <Presenter extends BaseDialogPresenter, PresenterData extends
          BaseDialogPresenterData, CallbackReturnType>
  void injectMViewLifecycleRelay(
      BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance,
      ViewLifecycleRelay mViewLifecycleRelay) {
    // This relay carries VISIBLE from displayDialog, and HIDDEN then DESTROYED from
    // hideAndDestroy.
    instance.lifecycleRelay = mViewLifecycleRelay;
  }

  /** Field injection for {@link BaseDialogView#lifecycleListener}. */
  public static <Presenter extends BaseDialogPresenter, PresenterData extends
          BaseDialogPresenterData, CallbackReturnType>
  void injectMViewLifecycleListener(
      BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance,
      ViewLifecycleListener mViewLifecycleListener) {
    instance.lifecycleListener = mViewLifecycleListener;
  }
}
