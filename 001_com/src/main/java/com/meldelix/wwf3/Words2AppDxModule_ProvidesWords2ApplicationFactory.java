/*
 * Supplies the module's application field as the Words2Application binding, going through get(),
 * provideInstance and the static proxy.
 */
package com.meldelix.wwf3;
import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesWords2ApplicationFactory implements Factory<Words2Application> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesWords2ApplicationFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Words2Application get() {
    return provideInstance(module);
  }

  public static Words2Application provideInstance(Words2AppDxModule module) {
    return proxyProvidesWords2Application(module);
  }

  public static Words2AppDxModule_ProvidesWords2ApplicationFactory create(
      Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesWords2ApplicationFactory(module);
  }

  public static Words2Application proxyProvidesWords2Application(Words2AppDxModule instance) {
    // Returns the field itself without a cast. This binding, BaseApplication and Application
    // therefore all yield the same object, and a null field fails the check.
    return Preconditions.checkNotNull(instance.application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
