/*
 * Fills the dialog view's presenter, view-lifecycle relay and view-lifecycle listener fields
 * through BaseDialogView_MembersInjector's static setters. Each call to injectMembers takes a
 * fresh value from each Provider, so whether the same instances are shared is up to the providers.
 * create builds the same injector as the constructor does, from the same three providers.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TilesetCompletionDialogView_MembersInjector implements MembersInjector<TilesetCompletionDialogView> {
  private final Provider<TilesetCompletionDialogPresenter> mPresenterProvider;

  private final Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> mViewLifecycleListenerProvider;

  public TilesetCompletionDialogView_MembersInjector(
      Provider<TilesetCompletionDialogPresenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> mViewLifecycleListenerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewLifecycleRelayProvider = mViewLifecycleRelayProvider;
    this.mViewLifecycleListenerProvider = mViewLifecycleListenerProvider;
  }

  public static MembersInjector<TilesetCompletionDialogView> create(
      Provider<TilesetCompletionDialogPresenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> mViewLifecycleListenerProvider) {
    return new TilesetCompletionDialogView_MembersInjector(mPresenterProvider, mViewLifecycleRelayProvider, mViewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(TilesetCompletionDialogView instance) {
    // The presenter is set first, and onEquipClicked depends on it being present once injection
    // has run.
    BaseDialogView_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, mViewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, mViewLifecycleListenerProvider.get());
  }
}
