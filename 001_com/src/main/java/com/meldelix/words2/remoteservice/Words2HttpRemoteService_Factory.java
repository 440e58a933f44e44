/*
 * Builds Words2HttpRemoteService instances for dependency injection. It holds one provider for
 * each service constructor argument plus a members injector. Each get call pulls a value from
 * every provider in constructor order, constructs a new service, then runs the members injector on
 * it before returning it. Construction checks each argument with an assert, which runs only when
 * assertions are enabled.
 */
package com.meldelix.words2.remoteservice;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.network.auth.AuthProvider;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.wfframework.network.group.GroupProvider;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.move.MoveProvider;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;
import com.meldelix.wfframework.network.user.UserProvider;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.words2.remoteservice.commands.dictionary.DictionaryProvider;
import com.meldelix.words2.remoteservice.stats.BuzzStatsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2HttpRemoteService_Factory implements Factory<Words2HttpRemoteService> {
  /**
   * Applied to each new service after construction, to inject members that the constructor does
   * not take.
   */
  private final MembersInjector<Words2HttpRemoteService> membersInjector;
  /**
   * The thirteen providers from here through suggestedWordsProvider feed the framework network
   * providers that the service passes straight to its superclass.
   */
  private final Provider<UserProvider> userProvider;
  private final Provider<GameProvider> gameProvider;
  private final Provider<MoveProvider> moveProvider;
  private final Provider<StatsProvider> statsProvider;
  private final Provider<ConfigProvider> configProvider;
  private final Provider<UserDataProvider> userDataProvider;
  private final Provider<GroupProvider> groupProvider;
  private final Provider<ChatProvider> chatProvider;
  private final Provider<SessionProvider> sessionProvider;
  private final Provider<AuthProvider> authProvider;
  private final Provider<InventoryProvider> inventoryProvider;
  private final Provider<NetworkAccountProvider> networkAccountProvider;
  private final Provider<SuggestedWordsProvider> suggestedWordsProvider;
  /**
   * These two feed the stats provider and dictionary provider that the service keeps for its own
   * requests.
   */
  private final Provider<BuzzStatsProvider> buzzStatsProvider;
  private final Provider<DictionaryProvider> dictionaryProvider;
  /**
   * Feeds the Facebook manager, which the service passes to its superclass after the network
   * providers.
   */
  private final Provider<FacebookManager> facebookManager;

  public Words2HttpRemoteService_Factory(MembersInjector<Words2HttpRemoteService> membersInjector, Provider<UserProvider> userProvider, Provider<GameProvider> gameProvider, Provider<MoveProvider> moveProvider, Provider<StatsProvider> statsProvider, Provider<ConfigProvider> configProvider, Provider<UserDataProvider> userDataProvider, Provider<GroupProvider> groupProvider, Provider<ChatProvider> chatProvider, Provider<SessionProvider> sessionProvider, Provider<AuthProvider> authProvider, Provider<InventoryProvider> inventoryProvider, Provider<NetworkAccountProvider> networkAccountProvider, Provider<SuggestedWordsProvider> suggestedWordsProvider, Provider<BuzzStatsProvider> buzzStatsProvider, Provider<DictionaryProvider> dictionaryProvider, Provider<FacebookManager> facebookManager) {  
    // Every argument is checked the same way. With assertions disabled, a null provider is noticed
    // only when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert gameProvider != null;
    this.gameProvider = gameProvider;
    assert moveProvider != null;
    this.moveProvider = moveProvider;
    assert statsProvider != null;
    this.statsProvider = statsProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert userDataProvider != null;
    this.userDataProvider = userDataProvider;
    assert groupProvider != null;
    this.groupProvider = groupProvider;
    assert chatProvider != null;
    this.chatProvider = chatProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert inventoryProvider != null;
    this.inventoryProvider = inventoryProvider;
    assert networkAccountProvider != null;
    this.networkAccountProvider = networkAccountProvider;
    assert suggestedWordsProvider != null;
    this.suggestedWordsProvider = suggestedWordsProvider;
    assert buzzStatsProvider != null;
    this.buzzStatsProvider = buzzStatsProvider;
    assert dictionaryProvider != null;
    this.dictionaryProvider = dictionaryProvider;
    assert facebookManager != null;
    this.facebookManager = facebookManager;
  }

  @Override
  public final Words2HttpRemoteService get() {  
    // Each call constructs a new service, and this factory keeps no instance between calls. The
    // sixteen provider values are fetched left to right in the order the service constructor
    // declares its parameters. After construction, the members injector runs on the service, and
    // injectMembers returns that same service.
    return MembersInjectors.injectMembers(membersInjector, new Words2HttpRemoteService(userProvider.get(), gameProvider.get(), moveProvider.get(), statsProvider.get(), configProvider.get(), userDataProvider.get(), groupProvider.get(), chatProvider.get(), sessionProvider.get(), authProvider.get(), inventoryProvider.get(), networkAccountProvider.get(), suggestedWordsProvider.get(), buzzStatsProvider.get(), dictionaryProvider.get(), facebookManager.get()));
  }

  /**
   * Static creation that takes the arguments in the same order as the constructor and adds no
   * checks of its own.
   */
  public static Factory<Words2HttpRemoteService> create(MembersInjector<Words2HttpRemoteService> membersInjector, Provider<UserProvider> userProvider, Provider<GameProvider> gameProvider, Provider<MoveProvider> moveProvider, Provider<StatsProvider> statsProvider, Provider<ConfigProvider> configProvider, Provider<UserDataProvider> userDataProvider, Provider<GroupProvider> groupProvider, Provider<ChatProvider> chatProvider, Provider<SessionProvider> sessionProvider, Provider<AuthProvider> authProvider, Provider<InventoryProvider> inventoryProvider, Provider<NetworkAccountProvider> networkAccountProvider, Provider<SuggestedWordsProvider> suggestedWordsProvider, Provider<BuzzStatsProvider> buzzStatsProvider, Provider<DictionaryProvider> dictionaryProvider, Provider<FacebookManager> facebookManager) {  
    return new Words2HttpRemoteService_Factory(membersInjector, userProvider, gameProvider, moveProvider, statsProvider, configProvider, userDataProvider, groupProvider, chatProvider, sessionProvider, authProvider, inventoryProvider, networkAccountProvider, suggestedWordsProvider, buzzStatsProvider, dictionaryProvider, facebookManager);
  }
}
