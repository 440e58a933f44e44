/*
 * Holds the activity given at construction; W2LaunchActivityDxModule_ProvideActivityFactory reads
 * this field and throws if it is null.
 */
package com.meldelix.wwf3.launch.ui;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;

import dagger.Module;

@Module
public class W2LaunchActivityDxModule {

  public final Words2LaunchActivity activity;

  public W2LaunchActivityDxModule(Words2LaunchActivity activity) {
    this.activity = activity;
  }
}
