package com.meldelix.wwf3.theirprofile.ui;

/**
 * Holds no bindings; it exists so W3-specific bindings can be added to the subcomponent.
 */
@dagger.Module
public abstract class W3TheirProfileViewDxModule {
  // No static @provides currently
}
