/*
 * Builds the create-game screen's dependency graph around one view object passed in at
 * construction. The module hands the view back as itself and casts the view's activity to the
 * app's base activity type. It also fixes a span size of 1, which goes into the section bound as
 * "network_required_section"; that section is built from a solo-play presenter, a network-required
 * presenter and a named spacer factory. The section and sixteen other dependencies are passed to a
 * single W2CreateGameViewPresenter, which is the screen's @Singleton CreateGameViewPresenter. Each
 * Dagger factory alongside calls exactly one of these @Provides methods, so the module must hold
 * its view before any of them run.
 */
package com.meldelix.words2.ui.main.creategame;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.BrandedSoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.LanguagesPlayedPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.UserNameSearchPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.sections.NetworkConnectionRequiredSection;
import com.meldelix.words2.ui.main.gamelist.sections.Section;
import com.meldelix.words2.ui.smsinvite.SmsInviteManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * An instance module rather than a static one, because every method reads the stored view, so each
 * view needs its own module. Nothing here provides "spacer_factory" or "is_tablet", so both must
 * be bound elsewhere in the component.
 */
@Module
public class W2CreateGameFragmentDxModule {

  /**
   * The only state, set once at construction. Every injection of NewCreateGameView in this graph
   * receives this same object.
   */
  private final NewCreateGameView view;

  /**
   * The view is not checked for null here. A null view fails on first use: provideActivity throws
   * when it calls getActivity, and the view factory's null check rejects provideCreateGameView's
   * result.
   */
  public W2CreateGameFragmentDxModule(NewCreateGameView view) {
    this.view = view;
  }

  @Provides
  public NewCreateGameView provideCreateGameView() {
    return this.view;
  }

  @Provides
  @Singleton
  public Words2UXBaseActivity provideActivity() {
    return (Words2UXBaseActivity) this.view.getActivity();
  }

  /**
   * Named so it can be injected as a plain int. The value 1 is boxed by its factory and unboxed
   * again with intValue() before it reaches NetworkConnectionRequiredSection.
   */
  @Provides
  @Named("span_size")
  public int provideSpanSize() {
    return 1;
  }

  // @formatter:off
  @Provides
  @Named("network_required_section")
  public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter,
                                        NetworkRequiredPresenter networkRequiredPresenter,
                                        @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                        @Named("span_size") int spanSize) {
    // @formatter:on
    return new NetworkConnectionRequiredSection(soloPlayPresenter, networkRequiredPresenter, spacerPresenterFactory, spanSize);
  }

  // @formatter:off
  @Provides
  @Singleton
  public CreateGameViewPresenter providePresenter(NewCreateGameView createGameView,
                                           FriendsPresenter friendsPresenter,
                                           UserNameSearchPresenter usernameSearchPresenter,
                                           SmartMatchPresenter smartMatchPresenter,
                                           SoloPlayPresenter soloPlayPresenter,
                                           LanguagesPlayedPresenter languagesPlayedPresenter,
                                           FacebookButtonPresenter facebookButtonPresenter,
                                           BrandedSoloPlayPresenter brandedSoloPlayPresenter,
                                           SmsInvitePresenter inviteButtonPresenter,
                                           @Named("network_required_section") Section networkRequiredSection,
                                           Words2ConnectivityManager connectivityManager,
                                           SmsInviteManager smsInviteManager,
                                           DiscoverSection discoverSection,
                                           CreateGameHeatTestManager heatTestManager,
                                           CreateGameHeatTestPresenterFactory heatTestPresenterFactory,
                                           EventBus eventBus,
                                           @Named("is_tablet") boolean isTablet) {
    // @formatter:on

    return new W2CreateGameViewPresenter(createGameView,
        friendsPresenter,
        usernameSearchPresenter,
        smartMatchPresenter,
        soloPlayPresenter,
        languagesPlayedPresenter,
        facebookButtonPresenter,
        brandedSoloPlayPresenter,
        inviteButtonPresenter,
        networkRequiredSection,
        connectivityManager,
        smsInviteManager,
        discoverSection, heatTestManager, heatTestPresenterFactory, eventBus, isTablet);
  }
}
