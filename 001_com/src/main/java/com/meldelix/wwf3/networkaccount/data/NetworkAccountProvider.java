/*
 * Declares one asynchronous call that delivers a list of long ids to a callback.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

public interface NetworkAccountProvider
{
    void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback);
}
