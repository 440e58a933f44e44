/*
 * Dagger module that supplies the two named relays GdprRepository injects: one carries GDPR
 * user-state changes and one carries account ids taken from GDPR errors. Each is a PublishRelay,
 * which replays nothing to late subscribers.
 */
package com.meldelix.words2.gdpr;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.gdpr.data.GdprUserState;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class GdprDxModule {
    @Provides
    @Named("gdpr_user_state_relay")
    @Singleton
    static Relay<GdprUserState, GdprUserState> provideGdprUserStateRelay() {
        // A PublishRelay delivers only to subscribers present at emission time, which is why
        // GdprRepository seeds its streams with startWith.
        return PublishRelay.create();
    }

    @Provides
    @Named("gdpr_meldelix_account_id_relay")
    @Singleton
    static Relay<Long, Long> provideGdprMeldelixAccountIdRelay() {
        return PublishRelay.create();
    }
}
