/*
 * Supplies the ExceptionLogger held by the module's application to Dagger. It asks the application
 * again on every get call and keeps no instance between calls.
 */
package com.meldelix.words2;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideExceptionLoggerFactory implements Factory<ExceptionLogger> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideExceptionLoggerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * If the application returns null, this throws NullPointerException with the given message, so
   * null never reaches the object being injected.
   */
  @Override
  public final ExceptionLogger get() {
    return Preconditions.checkNotNull(
        module.application.getExceptionLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExceptionLogger> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideExceptionLoggerFactory(module);
  }
}
