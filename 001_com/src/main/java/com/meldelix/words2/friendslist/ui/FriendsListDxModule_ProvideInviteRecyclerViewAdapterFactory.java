package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the invite recycler adapter for the graph. On every get it takes the lifecycle listener
 * from its provider and lets the module's provideInviteRecyclerViewAdapter create a new adapter
 * with it. No instance is cached here.
 */
public final class FriendsListDxModule_ProvideInviteRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final FriendsListDxModule dxModule;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public FriendsListDxModule_ProvideInviteRecyclerViewAdapterFactory(FriendsListDxModule dxModule, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {

    this.dxModule = dxModule;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // The listener is read only when get runs. A null adapter from the module raises
    // NullPointerException with this message rather than reaching the injected field.
    return Preconditions.checkNotNull(dxModule.provideInviteRecyclerViewAdapter(viewLifecycleListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that takes the same module and listener provider as the constructor.
   */
  public static Factory<RecyclerViewAdapter> create(FriendsListDxModule dxModule, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new FriendsListDxModule_ProvideInviteRecyclerViewAdapterFactory(dxModule, viewLifecycleListenerProvider);
  }
}
