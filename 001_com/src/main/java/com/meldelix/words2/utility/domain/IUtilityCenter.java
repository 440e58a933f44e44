/*
 * Declares the contract for checking whether the client must upgrade and for fetching remote
 * configuration asynchronously.
 */
package com.meldelix.words2.utility.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.config.data.GetConfigCommandResult;

public interface IUtilityCenter {
    public boolean isClientUpgradeRequired();
    public void fetchConfig(AppModelCallback<GetConfigCommandResult> callback);
}
