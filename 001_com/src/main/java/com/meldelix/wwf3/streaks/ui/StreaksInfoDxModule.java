package com.meldelix.wwf3.streaks.ui;

import dagger.Module;
import dagger.Provides;

/**
 * Module to provide objects scoped in the lifetime of any instance of {@link StreaksInfoDialogView}
 */
@Module
public class StreaksInfoDxModule {
  StreaksInfoDialogView view;

  /**
   * Makes the dialog itself available for injection, for example into the presenter.
   */
  StreaksInfoDxModule(StreaksInfoDialogView view) {
    this.view = view;
  }

  @Provides
  public StreaksInfoDialogView provideView() { return view; }

}
