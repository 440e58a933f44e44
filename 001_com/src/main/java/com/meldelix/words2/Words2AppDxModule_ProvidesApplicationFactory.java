/*
 * Supplies the module's application field under the Android Application type, so classes asking
 * for a plain Application get that same object.
 */
package com.meldelix.words2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesApplicationFactory implements Factory<Application> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesApplicationFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null application field throws NullPointerException with the message.
   */
  @Override
  public final Application get() {
    return Preconditions.checkNotNull(
        module.application, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesApplicationFactory(module);
  }
}
