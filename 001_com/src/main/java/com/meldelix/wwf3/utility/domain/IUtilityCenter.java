package com.meldelix.wwf3.utility.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.config.data.GetConfigCommandResult;

/**
 * Contract for checking whether the client must upgrade, and for fetching remote configuration and
 * reporting the outcome through a callback.
 */
public interface IUtilityCenter {
    boolean isClientUpgradeRequired();
    void fetchConfig(AppModelCallback<GetConfigCommandResult> appCallback);
}
