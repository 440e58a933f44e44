/*
 * Dagger factory that hands out the application's ActivityManager. get calls provideInstance,
 * which calls the static proxy, and that proxy asks the application on every call.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideActivityManagerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public ActivityManager get() {
    return provideInstance(module);
  }

  public static ActivityManager provideInstance(Words2AppDxModule module) {
    return proxyProvideActivityManager(module);
  }

  public static Words2AppDxModule_ProvideActivityManagerFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideActivityManagerFactory(module);
  }

  public static ActivityManager proxyProvideActivityManager(Words2AppDxModule instance) {
    // checkNotNull throws a NullPointerException carrying this message when the application
    // returns null. A missing manager therefore fails at injection time rather than at first use.
    return Preconditions.checkNotNull(instance.application.getActivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
