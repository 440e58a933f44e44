/*
 * Builds a ProfileViewPresenter by resolving eleven providers and handing their values to
 * ProfileViewDxModule.providePresenter. The inputs are the header presenter, the basic and
 * competitive stat sections, the user center, the event bus and the connectivity manager, plus
 * layout inputs: span size, a spacer flag, a section, the spacer presenter factory and a
 * network-required flag. Nothing is cached here, so each get call resolves every provider again
 * and calls the module once.
 */
package com.meldelix.words2.ui.main.myprofile;


import com.meldelix.words2.myprofile.ui.ProfileViewPresenter;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.myprofile.ui.MyProfileHeaderPresenter;
import com.meldelix.words2.myprofile.ui.BasicStatsSection;
import com.meldelix.words2.myprofile.ui.CompetitiveStatsSection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvidePresenterFactory implements Factory<ProfileViewPresenter> {
  private final ProfileViewDxModule module;
  private final Provider<MyProfileHeaderPresenter> headerPresenter;
  private final Provider<BasicStatsSection> basicStatsSection;
  private final Provider<CompetitiveStatsSection> competitiveStatsSection;
  private final Provider<Words2UserCenter> userCenter;
  private final Provider<EventBus> eventBus;
  private final Provider<Words2ConnectivityManager> connectivityManager;
  private final Provider<Integer> spanSize;
  private final Provider<Boolean> useSpacer;
  private final Provider<Section> section;
  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactory;
  /**
   * useSpacer and showNetworkRequired share the Boolean type, so their order in the constructor,
   * in create and in the get call must match the module method's parameters. Swapping them would
   * still compile but would silently exchange the two flags.
   */
  private final Provider<Boolean> showNetworkRequired;
  public ProfileViewDxModule_ProvidePresenterFactory(ProfileViewDxModule module, Provider<MyProfileHeaderPresenter> headerPresenter, Provider<BasicStatsSection> basicStatsSection, Provider<CompetitiveStatsSection> competitiveStatsSection, Provider<Words2UserCenter> userCenter, Provider<EventBus> eventBus, Provider<Words2ConnectivityManager> connectivityManager, Provider<Integer> spanSize, Provider<Boolean> useSpacer, Provider<Section> section, Provider<W2SpacerPresenterFactory> spacerPresenterFactory, Provider<Boolean> showNetworkRequired) 
  {  assert module != null;
    this.module = module;
    assert headerPresenter != null;
    this.headerPresenter = headerPresenter;
    assert basicStatsSection != null;
    this.basicStatsSection = basicStatsSection;
    assert competitiveStatsSection != null;
    this.competitiveStatsSection = competitiveStatsSection;
    assert userCenter != null;
    this.userCenter = userCenter;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert connectivityManager != null;
    this.connectivityManager = connectivityManager;
    assert spanSize != null;
    this.spanSize = spanSize;
    assert useSpacer != null;
    this.useSpacer = useSpacer;
    assert section != null;
    this.section = section;
    assert spacerPresenterFactory != null;
    this.spacerPresenterFactory = spacerPresenterFactory;
    assert showNetworkRequired != null;
    this.showNetworkRequired = showNetworkRequired;
  }

  @Override
  public final ProfileViewPresenter get() {  
      // The providers resolve left to right in parameter order, and if any provider's get throws,
      // the module is never called. A null return from providePresenter makes checkNotNull throw a
      // NullPointerException carrying the message below.
      return Preconditions.checkNotNull(
          module.providePresenter(headerPresenter.get(), basicStatsSection.get(), competitiveStatsSection.get(), userCenter.get(), eventBus.get(), connectivityManager.get(), spanSize.get(), useSpacer.get(), section.get(), spacerPresenterFactory.get(), showNetworkRequired.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that takes the same twelve arguments in the same order as the
   * constructor.
   */
  public static Factory<ProfileViewPresenter> create(ProfileViewDxModule module, Provider<MyProfileHeaderPresenter> headerPresenter, Provider<BasicStatsSection> basicStatsSection, Provider<CompetitiveStatsSection> competitiveStatsSection, Provider<Words2UserCenter> userCenter, Provider<EventBus> eventBus, Provider<Words2ConnectivityManager> connectivityManager, Provider<Integer> spanSize, Provider<Boolean> useSpacer, Provider<Section> section, Provider<W2SpacerPresenterFactory> spacerPresenterFactory, Provider<Boolean> showNetworkRequired) {    return new ProfileViewDxModule_ProvidePresenterFactory(module, headerPresenter, basicStatsSection, competitiveStatsSection, userCenter, eventBus, connectivityManager, spanSize, useSpacer, section, spacerPresenterFactory, showNetworkRequired);
  }
}
