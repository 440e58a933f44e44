/*
 * Defines the per-fragment injection scope for W2ProfileFragment. It combines the profile view
 * module from the ui.main.myprofile package, W2ProfileViewPresenterDxModule and
 * SchedulersDxModule.
 */
package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule;
import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {ProfileViewDxModule.class, W2ProfileViewPresenterDxModule.class, SchedulersDxModule.class})
public interface ProfileViewDxComponent {
    void inject(W2ProfileFragment fragment);
}
