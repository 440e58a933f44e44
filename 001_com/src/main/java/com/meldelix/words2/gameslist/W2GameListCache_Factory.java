/*
 * Dagger factory for W2GameListCache. It stores a members injector and one provider per
 * constructor argument. On get() it fetches a value from each provider, builds a new cache with
 * them, and runs member injection on it before returning it. Each get() call constructs a new
 * cache object.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.managers.BrandedSoloPlayManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2GameListCache_Factory implements Factory<W2GameListCache> {
  private final MembersInjector<W2GameListCache> membersInjector;

  /**
   * Supplies a boxed Boolean that get() unboxes with booleanValue(), so a null from this provider
   * throws NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  private final Provider<BrandedSoloPlayManager> soloPlayManagerProvider;

  public W2GameListCache_Factory(MembersInjector<W2GameListCache> membersInjector, Provider<Boolean> isTabletProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<BrandedSoloPlayManager> soloPlayManagerProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert blockUsersManagerProvider != null;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    assert soloPlayManagerProvider != null;
    this.soloPlayManagerProvider = soloPlayManagerProvider;
  }

  @Override
  public final W2GameListCache get() {  
    // Arguments are passed by position in the order the cache constructor declares them, so any
    // change to that constructor must be mirrored here, in the fields and in create.
    return MembersInjectors.injectMembers(membersInjector, new W2GameListCache(isTabletProvider.get().booleanValue(), exceptionLoggerProvider.get(), gameCenterProvider.get(), blockUsersManagerProvider.get(), soloPlayManagerProvider.get()));
  }

  public static Factory<W2GameListCache> create(MembersInjector<W2GameListCache> membersInjector, Provider<Boolean> isTabletProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<BrandedSoloPlayManager> soloPlayManagerProvider) {  
    return new W2GameListCache_Factory(membersInjector, isTabletProvider, exceptionLoggerProvider, gameCenterProvider, blockUsersManagerProvider, soloPlayManagerProvider);
  }
}
