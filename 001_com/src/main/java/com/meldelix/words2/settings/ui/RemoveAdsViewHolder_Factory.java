/*
 * Lets Dagger build RemoveAdsViewHolder from a provided parent ViewGroup; each get call reads the
 * provider once and creates a new holder for that parent.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAdsViewHolder_Factory implements Factory<RemoveAdsViewHolder> {
  private final Provider<ViewGroup> viewGroupProvider;

  public RemoveAdsViewHolder_Factory(Provider<ViewGroup> viewGroupProvider) {
    this.viewGroupProvider = viewGroupProvider;
  }

  @Override
  public RemoveAdsViewHolder get() {
    return new RemoveAdsViewHolder(viewGroupProvider.get());
  }

  public static Factory<RemoveAdsViewHolder> create(Provider<ViewGroup> viewGroupProvider) {
    return new RemoveAdsViewHolder_Factory(viewGroupProvider);
  }
}
