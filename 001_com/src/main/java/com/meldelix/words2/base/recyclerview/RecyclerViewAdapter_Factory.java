/*
 * Dagger factory that builds a new `RecyclerViewAdapter` on each `get`, fetching the
 * `ViewLifecycleListener` from its provider at that moment; `create` wraps a provider in such a
 * factory.
 */
package com.meldelix.words2.base.recyclerview;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecyclerViewAdapter_Factory implements Factory<RecyclerViewAdapter> {
  private final Provider<ViewLifecycleListener> provider;

  public RecyclerViewAdapter_Factory(Provider<ViewLifecycleListener> paramProvider) {
    this.provider = paramProvider;
  }

  @Override
  public final RecyclerViewAdapter get() {
    // A null listener from the provider makes the adapter constructor throw
    // `IllegalStateException`.
    return new RecyclerViewAdapter(provider.get());
  }

  public static Factory<RecyclerViewAdapter> create(Provider<ViewLifecycleListener> paramProvider) {
    return new RecyclerViewAdapter_Factory(paramProvider);
  }
}
