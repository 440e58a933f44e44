/*
 * Reports whether the running client is below the configured minimum version, and refreshes
 * configuration by subscribing to the config repository on an executor scheduler. Each non-null
 * result is saved, and completion or failure goes to an optional callback.
 */
package com.meldelix.wwf3.utility.domain;

import android.content.Context;

import com.meldelix.wwf3.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.appmodel.AppModelCenter;
import com.meldelix.wwf3.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.config.data.ConfigRepository;
import com.meldelix.wwf3.config.data.GetConfigCommandResult;
import com.meldelix.wwf3.config.domain.Config;
import com.meldelix.wwf3.config.domain.ConfigManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Subscriber;

@Singleton
public class UtilityCenter extends AppModelCenter implements IUtilityCenter {
    public ConfigManager configManager;
    public ConfigRepository configRepository;

    @Inject
    public UtilityCenter(ConfigManager configManager,
                         ConfigRepository configRepository,
                         @Named("application_context") Context context) {
        this.configManager = configManager;
        this.configRepository = configRepository;
    }

    @Override
    public boolean isClientUpgradeRequired() {
        // A missing MinimumClientVersion yields -1, so no upgrade is required when the software
        // code is zero or above; minimum 120 against code 118 requires one, while 118 against 118
        // does not.
        int minimumVersion = this.configManager.getInt("MinimumClientVersion", -1);
        return (minimumVersion > this.configManager.getSoftwareCode());
    }

    @Override
    public void fetchConfig(AppModelCallback<GetConfigCommandResult> appCallback) {
        // Returns at once; the fetch runs on the executor scheduler, and with no observeOn the
        // callbacks below run on the emitting thread.
        this.configRepository.getConfig()
                             .subscribeOn(W2Schedulers.executorScheduler())
                             .subscribe(new Subscriber<GetConfigCommandResult>() {
            @Override
            public void onCompleted() {
                if (appCallback != null) {
                    // Completion reports null rather than the fetched result, which onNext has
                    // already handed to Config.saveConfig.
                    appCallback.onComplete(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (appCallback != null) {
                    // Every failure becomes UnknownServerFailure, keeping only the throwable's
                    // message.
                    appCallback.onError(AppModelErrorCode.UnknownServerFailure, e.getMessage());
                }
            }

            @Override
            public void onNext(GetConfigCommandResult getConfigCommandResult) {
                if (getConfigCommandResult != null) {
                    Config.saveConfig(getConfigCommandResult.configValues());
                }
            }
        });

    }
}
