/*
 * Fragment-scoped subcomponent built from TheirProfileViewDxModule that fills the injected fields
 * of a W2TheirProfileFragment.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {TheirProfileViewDxModule.class})
public interface TheirProfileViewDxComponent {

    void inject(W2TheirProfileFragment fragment);
}
