/*
 * Dagger factory that supplies the game creation callback held by the module. It reads the module
 * field directly instead of calling the @Provides method.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNameSearchDxModule_ProvideGameCreateUserNameCallbackFactory implements Factory<AppModelCallback<Game>> {
  private final UserNameSearchDxModule module;

  public UserNameSearchDxModule_ProvideGameCreateUserNameCallbackFactory(UserNameSearchDxModule module) {
    this.module = module;
  }

  @Override
  public AppModelCallback<Game> get() {
    // A null callback throws at injection time, with the message below, rather than later when the
    // callback is used.
    return Preconditions.checkNotNull(
        module.gameCreateUserNameCallback,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppModelCallback<Game>> create(UserNameSearchDxModule module) {
    return new UserNameSearchDxModule_ProvideGameCreateUserNameCallbackFactory(module);
  }

  /**
   * Proxies {@link UserNameSearchDxModule#provideGameCreateUserNameCallback()}.
   */
  public static AppModelCallback<Game> proxyProvideGameCreateUserNameCallback(UserNameSearchDxModule instance) {
    // Unlike get, this returns the field without a null check.
    return instance.gameCreateUserNameCallback;
  }
}
