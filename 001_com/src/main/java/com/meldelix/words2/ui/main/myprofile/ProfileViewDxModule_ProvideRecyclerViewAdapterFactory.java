/*
 * Supplies a RecyclerViewAdapter by passing the ViewLifecycleListener provider's value to
 * ProfileViewDxModule.provideRecyclerViewAdapter and rejecting a null result with a
 * NullPointerException. The listener is resolved on each get call, so whether adapter or listener
 * instances are shared depends on their own bindings, not on this factory.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final ProfileViewDxModule module;
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  public ProfileViewDxModule_ProvideRecyclerViewAdapterFactory(ProfileViewDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) 
  {  assert module != null;
    this.module = module;
    assert viewLifecycleListenerProvider != null;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public final RecyclerViewAdapter get() {  
      // The listener is fetched before the module method runs, so a failure in its provider stops
      // the adapter from being created.
      return Preconditions.checkNotNull(
          module.provideRecyclerViewAdapter(viewLifecycleListenerProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(ProfileViewDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {    return new ProfileViewDxModule_ProvideRecyclerViewAdapterFactory(module, viewLifecycleListenerProvider);
  }
}
