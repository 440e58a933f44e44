/*
 * Fills a MemoriesDialogView's injected fields: injectMembers pulls one value from each of four
 * providers, assigns the presenter, view lifecycle relay and lifecycle listener through the base
 * dialog view's injector, and then sets imageLoaderManager directly. Providers are queried on
 * every injection, so each call may hand the view new instances.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemoriesDialogView_MembersInjector
    implements MembersInjector<MemoriesDialogView> {
  private final Provider<MemoriesDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  /**
   * Stores the providers only; no value is fetched until injectMembers runs.
   */
  public MemoriesDialogView_MembersInjector(
      Provider<MemoriesDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<MemoriesDialogView> create(
      Provider<MemoriesDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new MemoriesDialogView_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        viewLifecycleListenerProvider,
        imageLoaderManagerProvider);
  }

  @Override
  public void injectMembers(MemoriesDialogView instance) {
    // Fields declared on the base dialog view are written through the base injector's static
    // helpers.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(
        instance, viewLifecycleListenerProvider.get());
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
  }

  /**
   * Assigns the field directly, so imageLoaderManager in MemoriesDialogView must stay non-private
   * for this to compile.
   */
  public static void injectMImageLoaderManager(
      MemoriesDialogView instance, ImageLoaderManager imageLoaderManager) {
    instance.imageLoaderManager = imageLoaderManager;
  }
}
