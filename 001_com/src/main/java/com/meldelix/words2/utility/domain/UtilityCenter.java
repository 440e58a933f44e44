/*
 * Answers whether the installed client is older than the configured minimum, and refreshes remote
 * configuration. isClientUpgradeRequired reads both numbers from ConfigManager. fetchConfig
 * subscribes to ConfigRepository's config stream on the W2Schedulers executor and stores each
 * non-null result with Config.saveConfig. It then reports completion or failure to the
 * AppModelCallback.
 */
package com.meldelix.words2.utility.domain;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;

import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.config.data.ConfigRepository;
import com.meldelix.words2.config.data.GetConfigCommandResult;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Subscriber;

@Singleton
public class UtilityCenter extends AppModelCenter implements IUtilityCenter {
    private ConfigManager configManager;
    private ConfigRepository configRepository;
    private Context context;


    @Inject
    UtilityCenter(ConfigManager configManager,
                  ConfigRepository configRepository,
                  @Named("application_context") Context context) {
        this.configManager = configManager;
        this.configRepository = configRepository;
        this.context = context;
    }

    /**
     * True only when MinimumClientVersion exceeds the software code, e.g. minimum 120 against code
     * 115 gives true, and 115 against 120 gives false; a missing key yields -1, so no software
     * code of -1 or more needs an upgrade.
     */
    @Override
    public boolean isClientUpgradeRequired() {
        return configManager.getInt("MinimumClientVersion", -1) > configManager.getSoftwareCode();
    }

    @Override
    public void fetchConfig(final AppModelCallback<GetConfigCommandResult> callback) {
        this.configRepository
                .getConfig()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(new Subscriber<GetConfigCommandResult>() {
                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete(null);
                        }
                    }

                    // On failure the callback's onError is called, so the caller is not left waiting.
                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(AppModelErrorCode.UnknownServerFailure, e.getMessage());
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
