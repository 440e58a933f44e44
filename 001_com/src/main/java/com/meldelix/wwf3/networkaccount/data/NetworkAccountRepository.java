/*
 * Singleton repository that forwards blocked-user requests to whichever NetworkAccountProvider is
 * injected. The caller's callback is passed through unchanged, so results arrive on that same
 * object.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkAccountRepository
{
    public NetworkAccountProvider mProvider;

    @Inject
    public NetworkAccountRepository(NetworkAccountProvider mProvider) {
        this.mProvider = mProvider;
    }

    public void getBlockedUsers(final IRemoteServiceCallback<List<Long>> cb, String networkIdString) {
        mProvider.getBlockedUsers(cb);
    }
}
