/*
 * Supplies the PushNotifManager held by the module's application, looking it up again each time
 * get runs.
 */
package com.meldelix.words2;

import com.meldelix.wfframework.pushnotif.PushNotifManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidePushNotifManagerFactory
    implements Factory<PushNotifManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidePushNotifManagerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * If the application returns null instead of a manager, this throws NullPointerException with
   * the message.
   */
  @Override
  public final PushNotifManager get() {
    return Preconditions.checkNotNull(
        module.application.getPushNotifManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushNotifManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidePushNotifManagerFactory(module);
  }
}
