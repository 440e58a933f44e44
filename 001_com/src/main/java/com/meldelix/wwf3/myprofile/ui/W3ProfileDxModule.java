package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Per-fragment bindings of the profile screen: the fragment itself (the presenter's view) and its
 * activity.
 */
@Module
public class W3ProfileDxModule {
  private final W3ProfileFragment fragment;

  public W3ProfileDxModule(W3ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Provides
  @PerFragment
  public W3ProfileFragment provideView() {
    return fragment;
  }

  /**
   * This binding is per fragment, so the activity read at first injection is reused. A detached
   * fragment gives null, which the cast passes through.
   */
  @Provides
  @PerFragment
  public Words2UXBaseActivity provideActivity() {
    // The fragment must be attached to a Words2UXBaseActivity, or the cast throws.
    return (Words2UXBaseActivity) fragment.getActivity();
  }
}
