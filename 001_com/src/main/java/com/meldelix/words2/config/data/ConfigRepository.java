package com.meldelix.words2.config.data;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Repository responsible for making network calls to obtain config information
 */
@Singleton
public class ConfigRepository {
    private ConfigProvider provider;

    @Inject
    public ConfigRepository(final ConfigProvider provider) {
        this.provider = provider;
    }

    /**
     * Get's the config and returns a map of it.
     *
     * @return - configMap
     */
    public Observable<GetConfigCommandResult> getConfig() {
        // Always requests the plaintext form (1); the fetch happens on subscription to the
        // returned Observable.
        return this.provider.fetchConfig(1);
    }
}
