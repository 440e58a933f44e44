/*
 * Dagger factory that builds a HorizontalCarouselPresenter from the injected tablet flag and then
 * runs member injection on it. Each get() call reads the provider again and returns a new
 * presenter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link HorizontalCarouselPresenter}.
 */
public final class HorizontalCarouselPresenter_Factory<Interactor> implements Factory<HorizontalCarouselPresenter<Interactor>> {
  private final MembersInjector<HorizontalCarouselPresenter<Interactor>> membersInjector;

  private final Provider<Boolean> tabletProvider;

  public HorizontalCarouselPresenter_Factory(
      MembersInjector<HorizontalCarouselPresenter<Interactor>> membersInjector,
      Provider<Boolean> tabletProvider) {
    // These asserts only take effect when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert tabletProvider != null;
    this.tabletProvider = tabletProvider;
  }

  @Override
  public HorizontalCarouselPresenter<Interactor> get() {
    // Constructor injection happens first. MembersInjectors then applies field and method
    // injection to the new instance, which it returns.
    return MembersInjectors.injectMembers(
        membersInjector, new HorizontalCarouselPresenter<Interactor>(tabletProvider.get()));
  }

  public static <Interactor> Factory<HorizontalCarouselPresenter<Interactor>> create(
      MembersInjector<HorizontalCarouselPresenter<Interactor>> membersInjector,
      Provider<Boolean> tabletProvider) {
    return new HorizontalCarouselPresenter_Factory<Interactor>(membersInjector, tabletProvider);
  }
}
