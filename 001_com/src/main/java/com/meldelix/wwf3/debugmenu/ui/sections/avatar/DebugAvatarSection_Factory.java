/*
 * Builds DebugAvatarSection for Dagger from two presenter providers. get() delegates to
 * provideInstance, which pulls one presenter from each provider and passes them to the
 * constructor. create() wraps the providers in a new factory, and newDebugAvatarSection builds a
 * section directly from presenters the caller already holds.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAvatarSection_Factory implements Factory<DebugAvatarSection> {
  /**
   * Kept as providers rather than resolved up front, so each get() asks them again.
   */
  public final Provider<DebugShowProfileTilesPresenter> showProfileTilesPresenterProvider;

  public final Provider<DebugAllProfileFramesPresenter> allProfileFramesPresenterProvider;

  public DebugAvatarSection_Factory(
      Provider<DebugShowProfileTilesPresenter> showProfileTilesPresenterProvider,
      Provider<DebugAllProfileFramesPresenter> allProfileFramesPresenterProvider) {
    this.showProfileTilesPresenterProvider = showProfileTilesPresenterProvider;
    this.allProfileFramesPresenterProvider = allProfileFramesPresenterProvider;
  }

  @Override
  public DebugAvatarSection get() {
    // Each call yields a new section. Whether its presenters are shared with earlier sections
    // depends on how the providers are scoped.
    return provideInstance(showProfileTilesPresenterProvider, allProfileFramesPresenterProvider);
  }

  public static DebugAvatarSection provideInstance(
      Provider<DebugShowProfileTilesPresenter> showProfileTilesPresenterProvider,
      Provider<DebugAllProfileFramesPresenter> allProfileFramesPresenterProvider) {
    return new DebugAvatarSection(showProfileTilesPresenterProvider.get(), allProfileFramesPresenterProvider.get());
  }

  public static DebugAvatarSection_Factory create(
      Provider<DebugShowProfileTilesPresenter> showProfileTilesPresenterProvider,
      Provider<DebugAllProfileFramesPresenter> allProfileFramesPresenterProvider) {
    return new DebugAvatarSection_Factory(showProfileTilesPresenterProvider, allProfileFramesPresenterProvider);
  }

  public static DebugAvatarSection newDebugAvatarSection(DebugShowProfileTilesPresenter showProfileTilesPresenter,
      DebugAllProfileFramesPresenter allProfileFramesPresenter) {
    // Skips the providers entirely for callers that already hold both presenters.
    return new DebugAvatarSection(showProfileTilesPresenter, allProfileFramesPresenter);
  }
}
