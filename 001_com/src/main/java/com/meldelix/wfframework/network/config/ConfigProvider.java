/*
 * Declares a single call that fetches configuration and reports it through a callback.
 */
package com.meldelix.wfframework.network.config;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

public interface ConfigProvider {
    void fetchConfig(IRemoteServiceCallback<GetConfigCommandResult> callback);
}
