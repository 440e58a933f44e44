/*
 * Dagger subcomponent that injects a StreaksInfoDialogView, pairing the scheduler module with a
 * module that hands out that same dialog, in per-fragment scope.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
    modules = {
        SchedulersDxModule.class,
        StreaksInfoDxModule.class
    }

)
@PerFragment
public interface StreaksInfoDxComponent {
  void inject(StreaksInfoDialogView streaksInfoDialogView);
}
