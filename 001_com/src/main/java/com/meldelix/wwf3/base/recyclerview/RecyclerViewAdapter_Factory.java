/*
 * Dagger factory that builds a RecyclerViewAdapter from a ViewLifecycleListener provider. get()
 * and provideInstance ask the provider for a listener and construct a new adapter on every call,
 * so no instance is shared. create wraps a provider, and newRecyclerViewAdapter builds an adapter
 * from a listener already in hand.
 */
package com.meldelix.wwf3.base.recyclerview;

import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecyclerViewAdapter_Factory implements Factory<RecyclerViewAdapter> {
  public final Provider<ViewLifecycleListener> provider;

  public RecyclerViewAdapter_Factory(Provider<ViewLifecycleListener> provider) {
    this.provider = provider;
  }

  @Override
  public RecyclerViewAdapter get() {
    return provideInstance(provider);
  }

  public static RecyclerViewAdapter provideInstance(Provider<ViewLifecycleListener> provider) {
    return new RecyclerViewAdapter(provider.get());
  }

  public static RecyclerViewAdapter_Factory create(Provider<ViewLifecycleListener> provider) {
    return new RecyclerViewAdapter_Factory(provider);
  }

  public static RecyclerViewAdapter newRecyclerViewAdapter(ViewLifecycleListener in) {
    return new RecyclerViewAdapter(in);
  }
}
