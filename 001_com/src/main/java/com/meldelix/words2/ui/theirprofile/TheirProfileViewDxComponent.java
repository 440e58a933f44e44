/*
 * Dagger subcomponent, singleton-scoped, that uses the imported TheirProfileViewDxModule to fill a
 * W2TheirProfileFragment's fields.
 */
package com.meldelix.words2.ui.theirprofile;


import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import dagger.Subcomponent;

import javax.inject.Singleton;

@Subcomponent(modules = {TheirProfileViewDxModule.class})
@Singleton
public interface TheirProfileViewDxComponent
{
    void inject(W2TheirProfileFragment target);
}
