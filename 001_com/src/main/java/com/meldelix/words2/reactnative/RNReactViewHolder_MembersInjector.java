/*
 * Assigns a holder's mRNHelper field from a provider, either through injectMembers or through the
 * static setter that the holder's factory uses.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNReactViewHolder_MembersInjector implements MembersInjector<RNReactViewHolder> {
  private final Provider<RNHelper> mRNHelperProvider;

  public RNReactViewHolder_MembersInjector(Provider<RNHelper> mRNHelperProvider) {
    this.mRNHelperProvider = mRNHelperProvider;
  }

  public static MembersInjector<RNReactViewHolder> create(Provider<RNHelper> mRNHelperProvider) {
    return new RNReactViewHolder_MembersInjector(mRNHelperProvider);
  }

  @Override
  public final void injectMembers(RNReactViewHolder instance) {
    injectMRNHelper(instance, mRNHelperProvider.get());
  }

  public static void injectMRNHelper(RNReactViewHolder instance, RNHelper mRNHelper) {
    // This is a plain field write, so it replaces any helper set earlier, such as the one from the
    // constructor's own injection.
    instance.mRNHelper = mRNHelper;
  }
}
