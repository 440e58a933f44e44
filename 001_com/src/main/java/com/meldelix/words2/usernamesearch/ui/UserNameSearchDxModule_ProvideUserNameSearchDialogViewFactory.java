/*
 * Dagger factory that supplies the dialog view held by the module. Each get returns the same
 * instance the module was built with.
 */
package com.meldelix.words2.usernamesearch.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNameSearchDxModule_ProvideUserNameSearchDialogViewFactory implements Factory<UsernameSearchDialogView> {
  private final UserNameSearchDxModule module;

  public UserNameSearchDxModule_ProvideUserNameSearchDialogViewFactory(UserNameSearchDxModule module) {
    this.module = module;
  }

  @Override
  public UsernameSearchDialogView get() {
    // Fails at injection if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.dialogView, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsernameSearchDialogView> create(UserNameSearchDxModule module) {
    return new UserNameSearchDxModule_ProvideUserNameSearchDialogViewFactory(module);
  }

  /**
   * Proxies {@link UserNameSearchDxModule#provideUserNameSearchDialogView()}.
   */
  public static UsernameSearchDialogView proxyProvideUserNameSearchDialogView(
      UserNameSearchDxModule instance) {
    // Unlike get, this returns the field without a null check, so a null view passes through.
    return instance.dialogView;
  }
}
