/*
 * Dagger factory that builds a new ReactFriendsManager on each get by taking one instance from
 * each of three providers. It passes them to the constructor in the order lapsed-user manager,
 * react config, no-turn manager.
 */
package com.meldelix.words2.ui.react;

import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.managers.NoTurnUXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactFriendsManager_Factory implements Factory<ReactFriendsManager> {
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;
  private final Provider<W2ReactUXEOSConfig> reactUXConfigProvider;
  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

  public ReactFriendsManager_Factory(Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<W2ReactUXEOSConfig> reactUXConfigProvider,
      Provider<NoTurnUXManager> noTurnUXManagerProvider) {  
    // These asserts run only when assertions are enabled, so otherwise a null provider surfaces
    // only at the first get.
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;  
    assert reactUXConfigProvider != null;
    this.reactUXConfigProvider = reactUXConfigProvider;  
    assert noTurnUXManagerProvider != null;
    this.noTurnUXManagerProvider = noTurnUXManagerProvider;
  }

  @Override
  public ReactFriendsManager get() {    
    // Providers are read on each call, not at construction, so dependencies are resolved lazily.
    // get itself always returns a fresh instance, so any sharing of one instance relies on
    // whatever holds this factory.
    return new ReactFriendsManager(
        lapsedUserManagerProvider.get(), reactUXConfigProvider.get(), noTurnUXManagerProvider.get());
  }

  public static Factory<ReactFriendsManager> create(Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<W2ReactUXEOSConfig> reactUXConfigProvider,
      Provider<NoTurnUXManager> noTurnUXManagerProvider) {  
    return new ReactFriendsManager_Factory(lapsedUserManagerProvider, reactUXConfigProvider, noTurnUXManagerProvider);
  }
}
