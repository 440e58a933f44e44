/*
 * Supplies RNReactViewHolder instances by building one from a provided parent ViewGroup and then
 * setting its RNHelper field.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNHelper;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNReactViewHolder_Factory implements Factory<RNReactViewHolder> {
  private final Provider<ViewGroup> groupProvider;
  private final Provider<RNHelper> helperProvider;

  public RNReactViewHolder_Factory(Provider<ViewGroup> groupProvider, Provider<RNHelper> helperProvider) {
    this.groupProvider = groupProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final RNReactViewHolder get() {
    // The constructor already injects through the component provider, so the helper assigned on
    // the next line replaces whatever that put in the field.
    RNReactViewHolder instance = new RNReactViewHolder(groupProvider.get());
    RNReactViewHolder_MembersInjector.injectMRNHelper(instance, helperProvider.get());
    return instance;
  }

  public static Factory<RNReactViewHolder> create(Provider<ViewGroup> groupProvider, Provider<RNHelper> helperProvider) {
    return new RNReactViewHolder_Factory(groupProvider, helperProvider);
  }

  /** Proxies {@link RNReactViewHolder#RNReactViewHolder} */
  public static RNReactViewHolder newRNReactViewHolder(ViewGroup parent) {
    // Builds a holder from the given parent only, and sets no helper here beyond what the
    // constructor injects.
    return new RNReactViewHolder(parent);
  }
}
