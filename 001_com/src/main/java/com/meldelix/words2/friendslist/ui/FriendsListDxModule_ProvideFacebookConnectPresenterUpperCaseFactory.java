/*
 * Hands the module's setting for upper-casing the Facebook connect presenter to the graph. Each
 * get calls the module again and boxes its primitive boolean, which cannot be null, so no null
 * check is made.
 */
package com.meldelix.words2.friendslist.ui;

import dagger.internal.Factory;

public final class FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory implements Factory<Boolean> {
  private final FriendsListDxModule dxModule;

  public FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(FriendsListDxModule dxModule) {

    this.dxModule = dxModule;
  }

  @Override
  public Boolean get() {
    return dxModule.provideFacebookConnectPresenterUpperCase();
  }

  public static Factory<Boolean> create(FriendsListDxModule dxModule) {
    return new FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(dxModule);
  }
}
