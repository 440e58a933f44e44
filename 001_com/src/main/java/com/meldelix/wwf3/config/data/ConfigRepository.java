/*
 * Singleton entry point for loading remote configuration; getConfig always asks the injected
 * ConfigProvider with plaintext set to 1.
 */
package com.meldelix.wwf3.config.data;
import com.meldelix.words2.config.data.GetConfigCommandResult;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ConfigRepository {
    public ConfigProvider configProvider;

    @Inject
    public ConfigRepository(ConfigProvider configProvider) { this.configProvider = configProvider; }

    public Observable<GetConfigCommandResult> getConfig() { return configProvider.fetchConfig(1); }
}
