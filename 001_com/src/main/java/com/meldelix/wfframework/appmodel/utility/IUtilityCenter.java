/*
 * Contract for checking whether the installed client is too old and for fetching remote
 * configuration.
 */
package com.meldelix.wfframework.appmodel.utility;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

public interface IUtilityCenter
{

    boolean isClientUpgradeRequired();
    void fetchConfig(AppModelCallback<GetConfigCommandResult> callback);
    
}
