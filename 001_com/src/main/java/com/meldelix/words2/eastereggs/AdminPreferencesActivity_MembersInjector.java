/*
 * Implements Dagger's MembersInjector for AdminPreferencesActivity. It holds three providers and,
 * in injectMembers, pulls one value from each into the matching field of the activity. The static
 * inject methods set a single field from a provider given per call, and create only wraps the
 * constructor. Each injection calls get() afresh, so whether fields share instances depends on how
 * each provider is bound.
 */
package com.meldelix.words2.eastereggs;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.managers.NoTurnUXManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminPreferencesActivity_MembersInjector implements MembersInjector<AdminPreferencesActivity> {
  private final Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider;

  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public AdminPreferencesActivity_MembersInjector(Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider, Provider<NoTurnUXManager> noTurnUXManagerProvider, Provider<ConfigManager> configManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert reactUXEOSConfigProvider != null;
    this.reactUXEOSConfigProvider = reactUXEOSConfigProvider;
    assert noTurnUXManagerProvider != null;
    this.noTurnUXManagerProvider = noTurnUXManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<AdminPreferencesActivity> create(Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider, Provider<NoTurnUXManager> noTurnUXManagerProvider, Provider<ConfigManager> configManagerProvider) {
    return new AdminPreferencesActivity_MembersInjector(reactUXEOSConfigProvider, noTurnUXManagerProvider, configManagerProvider);
  }

  @Override
  public final void injectMembers(AdminPreferencesActivity instance) {  
    // A null target fails fast with a clear message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reactUXEOSConfig = reactUXEOSConfigProvider.get();
    instance.noTurnUXManager = noTurnUXManagerProvider.get();
    instance.configManager = configManagerProvider.get();
  }

  /**
   * Sets just this one field, leaving the other two as they are.
   */
  public static void injectMReactUXEOSConfig(AdminPreferencesActivity instance, Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider) {
    instance.reactUXEOSConfig = reactUXEOSConfigProvider.get();
  }

  public static void injectMNoTurnUXManager(AdminPreferencesActivity instance, Provider<NoTurnUXManager> noTurnUXManagerProvider) {
    instance.noTurnUXManager = noTurnUXManagerProvider.get();
  }

  public static void injectMConfigManager(AdminPreferencesActivity instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }
}
