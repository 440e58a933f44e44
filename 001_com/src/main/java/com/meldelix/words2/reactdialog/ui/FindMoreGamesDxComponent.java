/*
 * Scoped subcomponent that combines the dialog module and the schedulers module and injects the
 * dependencies a FindMoreGamesDialogPresenter declares.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = { FindMoreGamesDxModule.class, SchedulersDxModule.class})
public interface FindMoreGamesDxComponent {
    void inject(FindMoreGamesDialogPresenter presenter);
}
