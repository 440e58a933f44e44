/*
 * Dagger subcomponent that builds the edit-profile object graph from EditProfileDxModule and
 * SchedulersDxModule and injects it into a W2EditProfileFragment; Singleton-scoped bindings live
 * once per instance of this subcomponent.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.wwf3.SchedulersDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Subcomponent(
    modules = {EditProfileDxModule.class, SchedulersDxModule.class}
)
@Singleton
public interface EditProfileDxComponent {
  void inject(W2EditProfileFragment target);
}
