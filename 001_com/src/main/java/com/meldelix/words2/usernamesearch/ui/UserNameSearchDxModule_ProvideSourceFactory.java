/*
 * Dagger factory that supplies the source string held by the module. It reads the field directly
 * and rejects null.
 */
package com.meldelix.words2.usernamesearch.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNameSearchDxModule_ProvideSourceFactory implements Factory<String> {
  private final UserNameSearchDxModule module;

  public UserNameSearchDxModule_ProvideSourceFactory(UserNameSearchDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Builder data keeps the empty-string default, which passes this check, while a null source
    // throws here.
    return Preconditions.checkNotNull(
        module.source, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(UserNameSearchDxModule module) {
    return new UserNameSearchDxModule_ProvideSourceFactory(module);
  }

  /**
   * Proxies {@link UserNameSearchDxModule#provideSource()}.
   */
  public static String proxyProvideSource(UserNameSearchDxModule instance) {
    // Unlike get, this returns the field without a null check.
    return instance.source;
  }
}
