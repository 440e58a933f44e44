/*
 * Dependency-injection module supplying two distinct message relays, told apart by name qualifier.
 * Each is singleton-scoped, so everything injected under the same name shares one relay, and
 * publishers and subscribers meet on the same stream.
 */
package com.meldelix.wwf3.coop;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.coop.data.CoopMessage;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class CoopDxModule {

    public static final String COOP_NETWORK_RELAY = "COOP_NETWORK_RELAY";
    public static final String COOP_MANAGER_RELAY = "COOP_MANAGER_RELAY";

    @Provides @Named(COOP_NETWORK_RELAY) @Singleton
    public PublishRelay<CoopMessage> provideNetworkRelay() {
        return PublishRelay.create();
    }

    @Provides @Named(COOP_MANAGER_RELAY) @Singleton
    public PublishRelay<CoopMessage> provideCoopGameFragmentRelay() {
        return PublishRelay.create();
    }
}
