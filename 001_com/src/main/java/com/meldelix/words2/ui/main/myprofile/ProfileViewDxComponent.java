/*
 * Dagger subcomponent combining the profile module with the schedulers module to inject
 * W2ProfileFragment; Singleton bindings are built once per component instance.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.wwf3.SchedulersDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(modules = { ProfileViewDxModule.class, SchedulersDxModule.class })
public interface ProfileViewDxComponent {
  void inject(W2ProfileFragment profileView);

}
