/*
 * Fills the injected fields of a BaseDialogView from three providers. injectMembers asks each
 * provider for one value and passes it to a static inject method. The presenter and the lifecycle
 * relay are assigned to the view's public fields, while the listener value is fetched but not
 * stored. The static methods can also be called on their own to set a single field.
 */
package com.meldelix.wwf3.ui.dialog.newmvp;

import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseDialogView_MembersInjector<Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> implements MembersInjector<BaseDialogView<Presenter, PresenterData, CallbackReturnType>> {
  /**
   * Each provider's get is called once per injectMembers call, so whether views share a presenter
   * depends on how this provider is scoped.
   */
  public final Provider<Presenter> mPresenterProvider;

  public final Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider;

  public final Provider<ViewLifecycleListener> mViewLifecycleListenerProvider;

  public BaseDialogView_MembersInjector(
      Provider<Presenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> mViewLifecycleListenerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewLifecycleRelayProvider = mViewLifecycleRelayProvider;
    this.mViewLifecycleListenerProvider = mViewLifecycleListenerProvider;
  }

  /**
   * Factory that matches the constructor, with the type parameters inferred at the call site.
   */
  public static <Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> MembersInjector<BaseDialogView<Presenter, PresenterData, CallbackReturnType>> create(
      Provider<Presenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> mViewLifecycleListenerProvider) {
    return new BaseDialogView_MembersInjector<Presenter, PresenterData, CallbackReturnType>(
        mPresenterProvider, mViewLifecycleRelayProvider, mViewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMViewLifecycleRelay(instance, mViewLifecycleRelayProvider.get());
    injectMViewLifecycleListener(instance, mViewLifecycleListenerProvider.get());
  }

  public static <Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> void injectMPresenter(BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance, Presenter mPresenter) {
    // Plain assignment with no null check. A null provider value leaves mPresenter null, and
    // BaseDialogView.dismiss then does nothing.
    instance.mPresenter = mPresenter;
  }

  public static <Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> void injectMViewLifecycleRelay(BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance, ViewLifecycleRelay mViewLifecycleRelay) {
    instance.mViewLifecycleRelay = mViewLifecycleRelay;
  }

  /**
   * injectMembers still calls the listener provider's get before reaching this method, so that
   * provider runs even though its value is discarded.
   */
  public static <Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> void injectMViewLifecycleListener(BaseDialogView<Presenter, PresenterData, CallbackReturnType> instance, ViewLifecycleListener mViewLifecycleListener) {
    // the view keeps no listener field; only the instance is checked
    Objects.requireNonNull(instance);
  }
}
