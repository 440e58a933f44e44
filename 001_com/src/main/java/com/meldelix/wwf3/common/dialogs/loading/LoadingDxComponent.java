/*
 * Dagger subcomponent scoped per fragment that injects a LoadingDialogView using the schedulers
 * and loading modules.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules={SchedulersDxModule.class, LoadingDxModule.class})
@PerFragment
public interface LoadingDxComponent {
    void inject(LoadingDialogView view);
}
