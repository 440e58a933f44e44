/*
 * Dagger factory that builds a new FacebookButtonViewHolder on every get(). It reads the parent
 * ViewGroup from its provider at that moment, not when the factory is built, so each holder is
 * inflated into whatever parent the provider supplies then.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookButtonViewHolder_Factory implements Factory<FacebookButtonViewHolder> {
  private final Provider<ViewGroup> viewGroupProvider;

  public FacebookButtonViewHolder_Factory(Provider<ViewGroup> viewGroupProvider) {
    this.viewGroupProvider = viewGroupProvider;
  }

  @Override
  public FacebookButtonViewHolder get() {
    FacebookButtonViewHolder instance = new FacebookButtonViewHolder(viewGroupProvider.get());
    return instance;
  }

  public static Factory<FacebookButtonViewHolder> create(Provider<ViewGroup> viewGroupProvider) {
    return new FacebookButtonViewHolder_Factory(viewGroupProvider);
  }
}
