package com.meldelix.words2.editprofile.ui;


import com.meldelix.words2.ui.editprofile.EditProfileDxModule;
import com.meldelix.words2.ui.editprofile.W2EditProfileFragment;
import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
        EditProfileDxModule.class,
        SchedulersDxModule.class
})
public interface EditProfileDxComponent {
    void inject(W2EditProfileFragment fragment);
}
