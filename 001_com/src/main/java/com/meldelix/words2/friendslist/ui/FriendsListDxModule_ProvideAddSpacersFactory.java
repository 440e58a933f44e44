/*
 * Hands the module's add-spacers setting to the graph; get calls provideAddSpacers each time and
 * boxes the primitive result, which cannot be null, so no check is made.
 */
package com.meldelix.words2.friendslist.ui;

import dagger.internal.Factory;

public final class FriendsListDxModule_ProvideAddSpacersFactory implements Factory<Boolean> {
  private final FriendsListDxModule dxModule;

  public FriendsListDxModule_ProvideAddSpacersFactory(FriendsListDxModule dxModule) {

    this.dxModule = dxModule;
  }

  @Override
  public Boolean get() {
    return dxModule.provideAddSpacers();
  }

  public static Factory<Boolean> create(FriendsListDxModule dxModule) {
    return new FriendsListDxModule_ProvideAddSpacersFactory(dxModule);
  }
}
