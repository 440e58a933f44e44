/*
 * Supplies a Section by resolving four providers (a solo-play presenter, a network-required
 * presenter, a spacer presenter factory and a span size) and passing their values to
 * ProfileViewDxModule.provideNetworkRequiredSection. The providers are stored at construction and
 * resolved again on every get call, so this factory caches nothing itself. A null result from the
 * module fails immediately instead of reaching the consumer.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  private final ProfileViewDxModule module;
  private final Provider<SoloPlayPresenter> soloPlayPresenter;
  private final Provider<NetworkRequiredPresenter> networkRequiredPresenter;
  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactory;
  private final Provider<Integer> spanSize;
  public ProfileViewDxModule_ProvideNetworkRequiredSectionFactory(ProfileViewDxModule module, Provider<SoloPlayPresenter> soloPlayPresenter, Provider<NetworkRequiredPresenter> networkRequiredPresenter, Provider<W2SpacerPresenterFactory> spacerPresenterFactory, Provider<Integer> spanSize) 
  {  assert module != null;
    this.module = module;
    assert soloPlayPresenter != null;
    this.soloPlayPresenter = soloPlayPresenter;
    assert networkRequiredPresenter != null;
    this.networkRequiredPresenter = networkRequiredPresenter;
    assert spacerPresenterFactory != null;
    this.spacerPresenterFactory = spacerPresenterFactory;
    assert spanSize != null;
    this.spanSize = spanSize;
  }

  @Override
  public final Section get() {  
      // Java evaluates arguments left to right, so the providers are resolved in parameter order
      // before the module method runs. Preconditions.checkNotNull throws a NullPointerException
      // with this message if the module returns null.
      return Preconditions.checkNotNull(
          module.provideNetworkRequiredSection(soloPlayPresenter.get(), networkRequiredPresenter.get(), spacerPresenterFactory.get(), spanSize.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same arguments in the same order as the constructor.
   */
  public static Factory<Section> create(ProfileViewDxModule module, Provider<SoloPlayPresenter> soloPlayPresenter, Provider<NetworkRequiredPresenter> networkRequiredPresenter, Provider<W2SpacerPresenterFactory> spacerPresenterFactory, Provider<Integer> spanSize) {    return new ProfileViewDxModule_ProvideNetworkRequiredSectionFactory(module, soloPlayPresenter, networkRequiredPresenter, spacerPresenterFactory, spanSize);
  }
}
