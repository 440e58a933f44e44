/*
 * Builds W3ShortcutManager instances for dagger from a Provider of IUserCenter. get and
 * provideInstance fetch the user center on each call, newW3ShortcutManager takes one directly, and
 * create wraps a provider in a new factory.
 */
package com.meldelix.wwf3.shortcut.domain;

import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ShortcutManager_Factory implements Factory<W3ShortcutManager> {
  public final Provider<IUserCenter> userCenterProvider;

  public W3ShortcutManager_Factory(Provider<IUserCenter> userCenterProvider) {
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public W3ShortcutManager get() {
    return provideInstance(userCenterProvider);
  }

  public static W3ShortcutManager_Factory create(Provider<IUserCenter> userCenterProvider) {
    return new W3ShortcutManager_Factory(userCenterProvider);
  }

  public static W3ShortcutManager newW3ShortcutManager(IUserCenter userCenter) {
    return new W3ShortcutManager(userCenter);
  }

  /**
   * No instance is cached, so each call yields a new manager.
   */
  public static W3ShortcutManager provideInstance(Provider<IUserCenter> userCenterProvider) {
    return new W3ShortcutManager(userCenterProvider.get());
  }
}
