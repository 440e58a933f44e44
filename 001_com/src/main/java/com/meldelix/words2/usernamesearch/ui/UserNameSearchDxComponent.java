/*
 * Dagger subcomponent that injects a UsernameSearchDialogView, using the scheduler and username
 * search modules. Bindings marked @PerFragment are shared within one component instance.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                SchedulersDxModule.class,
                UserNameSearchDxModule.class
        }
)
@PerFragment
public interface UserNameSearchDxComponent {

    void inject(UsernameSearchDialogView usernameSearchDialogView);
}
