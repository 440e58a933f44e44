/*
 * Holds a W2LapserInviteManager provider. On each injectMembers call it fetches one manager and
 * stores it in the bridge's mLapserInviteManager through the static injectMLapserInviteManager,
 * which can also set the field directly. create builds the same injector as the constructor and
 * returns it as MembersInjector.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNLapserInviteBridge_MembersInjector implements MembersInjector<RNLapserInviteBridge> {
  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;

  public RNLapserInviteBridge_MembersInjector(
      Provider<W2LapserInviteManager> lapserInviteManagerProvider) {
    this.lapserInviteManagerProvider = lapserInviteManagerProvider;
  }

  public static MembersInjector<RNLapserInviteBridge> create(
      Provider<W2LapserInviteManager> lapserInviteManagerProvider) {
    return new RNLapserInviteBridge_MembersInjector(lapserInviteManagerProvider);
  }

  /**
   * The provider is read on every call, so whether bridges share a manager depends on what the
   * provider returns.
   */
  @Override
  public void injectMembers(RNLapserInviteBridge instance) {
    injectMLapserInviteManager(instance, lapserInviteManagerProvider.get());
  }

  public static void injectMLapserInviteManager(RNLapserInviteBridge instance,
      W2LapserInviteManager mLapserInviteManager) {
    instance.mLapserInviteManager = mLapserInviteManager;
  }
}
