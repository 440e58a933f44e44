/*
 * Dagger factory that builds a new ChatV2EOSConfig on every get from the current EOSManager, so
 * each instance it makes reads the flag again.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatV2EOSConfig_Factory implements Factory<ChatV2EOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public ChatV2EOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final ChatV2EOSConfig get() {
    return new ChatV2EOSConfig(eosManagerProvider.get());
  }

  public static Factory<ChatV2EOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new ChatV2EOSConfig_Factory(eosManagerProvider);
  }
}
