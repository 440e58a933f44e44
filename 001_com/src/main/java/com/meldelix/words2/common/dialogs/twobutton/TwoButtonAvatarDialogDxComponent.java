/*
 * Dagger subcomponent, scoped per fragment, that joins the schedulers module with the avatar
 * dialog module and injects a TwoButtonAvatarDialogView.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {SchedulersDxModule.class, TwoButtonAvatarDialogDxModule.class})
@PerFragment
public interface TwoButtonAvatarDialogDxComponent {
    void inject(TwoButtonAvatarDialogView target);
}
