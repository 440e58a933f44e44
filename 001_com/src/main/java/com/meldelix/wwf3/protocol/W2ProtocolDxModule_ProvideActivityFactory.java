/*
 * Provides the activity stored in W2ProtocolDxModule. get() and provideInstance both end in
 * proxyProvideActivity, which returns the module's field as it is, so each call yields the same
 * activity for as long as the module holds it.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ProtocolDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  public final W2ProtocolDxModule module;

  public W2ProtocolDxModule_ProvideActivityFactory(W2ProtocolDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return provideInstance(module);
  }

  public static Words2UXBaseActivity provideInstance(W2ProtocolDxModule module) {
    return proxyProvideActivity(module);
  }

  public static W2ProtocolDxModule_ProvideActivityFactory create(W2ProtocolDxModule module) {
    return new W2ProtocolDxModule_ProvideActivityFactory(module);
  }

  /**
   * Returns the activity held by the module, which must not be null.
   */
  public static Words2UXBaseActivity proxyProvideActivity(W2ProtocolDxModule instance) {
    // A null activity in the module makes checkNotNull throw NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
