/*
 * Returns the view the module was built with; get asks the module each time and throws
 * NullPointerException if the module was constructed with a null view.
 */
package com.meldelix.words2.friendslist.ui;


import com.meldelix.words2.ui.friendslist.FriendsListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsListDxModule_ProvideFriendsListViewFactory implements Factory<FriendsListView> {
  private final FriendsListDxModule dxModule;

  public FriendsListDxModule_ProvideFriendsListViewFactory(FriendsListDxModule dxModule) {

    this.dxModule = dxModule;
  }

  @Override
  public FriendsListView get() {
    return Preconditions.checkNotNull(dxModule.provideFriendsListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendsListView> create(FriendsListDxModule dxModule) {
    return new FriendsListDxModule_ProvideFriendsListViewFactory(dxModule);
  }
}
