/*
 * Hands the application's CommsChannelManager to Dagger: get() reads it through the module's app
 * field on every call and throws if it is null.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.managers.CommsChannelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideCommsChannelManagerFactory implements Factory<CommsChannelManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideCommsChannelManagerFactory(Words2AppDxModule module) {
    // A null module is stopped here only when JVM assertions are enabled; otherwise it is stored
    // and the dereference of module.app in get() throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public CommsChannelManager get() {
    return Preconditions.checkNotNull(module.app.getCommsChannelManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommsChannelManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideCommsChannelManagerFactory(module);
  }
}
