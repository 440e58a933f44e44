/*
 * Hands the module's upper-case headers setting to the graph; each get calls
 * provideUpperCaseHeaders and boxes the primitive result, so it is never null.
 */
package com.meldelix.words2.friendslist.ui;

import dagger.internal.Factory;

public final class FriendsListDxModule_ProvideUpperCaseHeadersFactory implements Factory<Boolean> {
  private final FriendsListDxModule dxModule;

  public FriendsListDxModule_ProvideUpperCaseHeadersFactory(FriendsListDxModule dxModule) {

    this.dxModule = dxModule;
  }

  @Override
  public Boolean get() {
    return dxModule.provideUpperCaseHeaders();
  }

  public static Factory<Boolean> create(FriendsListDxModule dxModule) {
    return new FriendsListDxModule_ProvideUpperCaseHeadersFactory(dxModule);
  }
}
