/*
 * Adapts LeaderboardDxModule.provideNetworkRequiredSection to Dagger's Factory interface. It holds
 * the module plus one provider per method parameter, and resolves all four providers on every get.
 * It then hands them to the module, which builds a new NetworkConnectionRequiredSection each time.
 * A null section is rejected with a NullPointerException.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeaderboardDxModule_ProvideNetworkRequiredSectionFactory
    implements Factory<Section> {
  private final LeaderboardDxModule module;

  /**
   * Supplies the solo-play presenter passed as the first argument.
   */
  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  /**
   * Supplies the presenter passed as the second argument.
   */
  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  /**
   * Supplies the spacer factory that the module method receives under the spacer_factory name.
   */
  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  /**
   * Boxed Integer for the int spanSize parameter; it is unboxed on the call, so a null from this
   * provider would throw.
   */
  private final Provider<Integer> spanSizeProvider;

  public LeaderboardDxModule_ProvideNetworkRequiredSectionFactory(
      LeaderboardDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert soloPlayPresenterProvider != null;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    assert networkRequiredPresenterProvider != null;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    assert spacerFactoryProvider != null;
    this.spacerFactoryProvider = spacerFactoryProvider;
    assert spanSizeProvider != null;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public final Section get() {
    // Providers are queried in parameter order on each call, so any unscoped dependency is created
    // again per section.
    return Preconditions.checkNotNull(
        module.provideNetworkRequiredSection(
            soloPlayPresenterProvider.get(),
            networkRequiredPresenterProvider.get(),
            spacerFactoryProvider.get(),
            spanSizeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static Factory<Section> create(
      LeaderboardDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    return new LeaderboardDxModule_ProvideNetworkRequiredSectionFactory(
        module,
        soloPlayPresenterProvider,
        networkRequiredPresenterProvider,
        spacerFactoryProvider,
        spanSizeProvider);
  }
}
