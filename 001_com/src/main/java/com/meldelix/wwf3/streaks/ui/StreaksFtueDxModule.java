package com.meldelix.wwf3.streaks.ui;

import dagger.Module;
import dagger.Provides;

/**
 * Module to provide objects scoped in the lifetime of any instance of {@link StreaksFtueDialogView}
 */
@Module
public class StreaksFtueDxModule {
  StreaksFtueDialogView view;

  /**
   * Holds the dialog instance so it can be injected into objects scoped to that dialog.
   */
  StreaksFtueDxModule(StreaksFtueDialogView view) {
    this.view = view;
  }

  @Provides
  public StreaksFtueDialogView provideStreaksFtueDialogView() {
    return view;
  }
}
