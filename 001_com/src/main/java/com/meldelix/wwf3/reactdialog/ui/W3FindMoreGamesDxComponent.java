/*
 * Declares a Dagger subcomponent scoped by @PerFragment, built from FindMoreGamesDxModule and
 * SchedulersDxModule, whose inject method fills a W3FindMoreGamesDialogPresenter.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
  modules = {FindMoreGamesDxModule.class, SchedulersDxModule.class}
)
public interface W3FindMoreGamesDxComponent {
  void inject(W3FindMoreGamesDialogPresenter fragment);
}
