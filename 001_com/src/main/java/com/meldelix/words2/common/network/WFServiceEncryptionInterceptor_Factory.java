/*
 * Dagger factory that builds a new WFServiceEncryptionInterceptor on each get() call; create()
 * hands back one shared factory instance, and the static method builds an interceptor without a
 * factory.
 */
package com.meldelix.words2.common.network;

import dagger.internal.Factory;

public final class WFServiceEncryptionInterceptor_Factory
        implements Factory<WFServiceEncryptionInterceptor> {
    private static final WFServiceEncryptionInterceptor_Factory INSTANCE =
            new WFServiceEncryptionInterceptor_Factory();

    @Override
    public final WFServiceEncryptionInterceptor get() {
        return new WFServiceEncryptionInterceptor();
    }

    public static Factory<WFServiceEncryptionInterceptor> create() {
        return INSTANCE;
    }

    public static WFServiceEncryptionInterceptor newWFServiceEncryptionInterceptor() {
        return new WFServiceEncryptionInterceptor();
    }
}
