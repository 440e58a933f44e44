/*
 * Supplies WFServiceEncryptionInterceptor instances to Dagger; the interceptor takes no
 * dependencies.
 */
package com.meldelix.wwf3.common.network;

import dagger.internal.Factory;

public final class WFServiceEncryptionInterceptor_Factory implements Factory<WFServiceEncryptionInterceptor> {
  /**
   * With no providers to hold, one shared factory is enough, and create returns it.
   */
  public static final WFServiceEncryptionInterceptor_Factory INSTANCE = new WFServiceEncryptionInterceptor_Factory();

  @Override
  public WFServiceEncryptionInterceptor get() {
    return provideInstance();
  }

  public static WFServiceEncryptionInterceptor_Factory create() {
    return INSTANCE;
  }

  public static WFServiceEncryptionInterceptor provideInstance() {
    return new WFServiceEncryptionInterceptor();
  }

  public static WFServiceEncryptionInterceptor newWFServiceEncryptionInterceptor() {
    return new WFServiceEncryptionInterceptor();
  }
}
