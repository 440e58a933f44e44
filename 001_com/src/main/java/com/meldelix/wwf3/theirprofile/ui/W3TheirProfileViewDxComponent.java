/*
 * Fragment-scoped Dagger subcomponent that combines the shared and W3 profile modules and can
 * inject both profile fragments.
 */
package com.meldelix.wwf3.theirprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {TheirProfileViewDxModule.class, W3TheirProfileViewDxModule.class})
@PerFragment
public interface W3TheirProfileViewDxComponent {
  // Each fragment passes in a module that holds its opponent id.
  void inject(W3TheirProfileFragment w3TheirProfileFragment);
  void inject(RNW3TheirProfileFragment rnW3TheirProfileFragment);
}
