/*
 * Decides whether an upgrade is required by comparing a configured minimum version with the
 * running software code, and fetches remote configuration. fetchConfig runs the request on a
 * background thread with callbacks on the UI thread. A non-null result is saved through Config in
 * onPostExecute, then onComplete notifies the app-model callback; errors pass to the base
 * callback's handling.
 */
package com.meldelix.wfframework.appmodel.utility;

import android.content.Context;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class UtilityCenter extends AppModelCenter implements IUtilityCenter
{

    /**
     * Holds the minimum version and the running software code.
     */
    private ConfigManager mConfigManager;
    private IRemoteService mRemoteService;
    private Context mContext;

    @Inject
    UtilityCenter(ConfigManager configManager, IRemoteService remoteService, @Named("application_context") Context appContext) {
        mConfigManager = configManager;
        mRemoteService = remoteService;
        mContext = appContext;
    }

    /**
     * Example: minimum 120 and software code 118 gives true. With the key absent the -1 default
     * gives false for any software code of -1 or more.
     */
    @Override
    public boolean isClientUpgradeRequired() {
        return mConfigManager.getInt("MinimumClientVersion", -1) > mConfigManager.getSoftwareCode();
    }
    
    @Override
    public void fetchConfig(final AppModelCallback<GetConfigCommandResult> callback)
    {
        mRemoteService.getConfig(mContext,
                                 new SimpleRemoteServiceCallback<GetConfigCommandResult, GetConfigCommandResult>(mContext, callback)
                                 {

                                     // A null result skips saving, leaving the stored config
                                     // unchanged.
                                     @Override
                                     public void onPostExecute(int requestId, GetConfigCommandResult result)
                                     {
                                         if (result != null) {
                                             Config.saveConfig(result.configValues);
                                         }
                                     }

                                     // Passes the error on unchanged to the base class.
                                     @Override
                                     public void onError(int requestId, RemoteServiceErrorCode errorCode, String message)
                                     {
                                         super.onError(requestId, errorCode, message);
                                     }

                                     // Passes null rather than commandResult, so the caller gets
                                     // only a completion signal; the values are reachable only
                                     // through what onPostExecute saved.
                                     @Override
                                     public void onComplete(int requestId, GetConfigCommandResult commandResult)
                                     {
                                         if (mAppModelCallback != null) {
                                             mAppModelCallback.onComplete(null);
                                         }
                                     }
                                     
                                 },
                                 ThreadMode.BackgroundThreadCallbackToUI);
    }
    
}
