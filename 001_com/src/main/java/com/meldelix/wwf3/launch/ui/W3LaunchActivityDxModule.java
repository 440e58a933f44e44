/*
 * Holds the activity given at construction; the provide-activity factory throws if this field is
 * null.
 */
package com.meldelix.wwf3.launch.ui;

import dagger.Module;

@Module
public class W3LaunchActivityDxModule {

  public final Words3LaunchActivity activity;

  public W3LaunchActivityDxModule(Words3LaunchActivity activity) {
    this.activity = activity;
  }
}
