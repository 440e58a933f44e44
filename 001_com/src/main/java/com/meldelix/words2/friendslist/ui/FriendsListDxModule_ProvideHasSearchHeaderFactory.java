/*
 * Hands the module's search-header setting to the graph; each get calls provideHasSearchHeader and
 * boxes the primitive, which cannot be null.
 */
package com.meldelix.words2.friendslist.ui;

import dagger.internal.Factory;

public final class FriendsListDxModule_ProvideHasSearchHeaderFactory implements Factory<Boolean> {
  private final FriendsListDxModule dxModule;

  public FriendsListDxModule_ProvideHasSearchHeaderFactory(FriendsListDxModule dxModule) {

    this.dxModule = dxModule;
  }

  @Override
  public Boolean get() {
    return dxModule.provideHasSearchHeader();
  }

  public static Factory<Boolean> create(FriendsListDxModule dxModule) {
    return new FriendsListDxModule_ProvideHasSearchHeaderFactory(dxModule);
  }
}
