/*
 * Dagger subcomponent, singleton-scoped, built from the profile and schedulers modules; inject
 * fills a TheirProfileFragment's fields.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.wwf3.SchedulersDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Subcomponent(modules = {TheirProfileDxModule.class, SchedulersDxModule.class})
@Singleton
public interface TheirProfileDxComponent
{
    void inject(TheirProfileFragment target);
}
