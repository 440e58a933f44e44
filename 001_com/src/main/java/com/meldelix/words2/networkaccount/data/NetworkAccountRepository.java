/*
 * Singleton facade that callers use to list and change blocked users. It forwards each call to
 * whichever NetworkAccountProvider is injected.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.block.domain.BlockUsersManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkAccountRepository {
    private NetworkAccountProvider accountProvider;

    @Inject
    public NetworkAccountRepository(NetworkAccountProvider networkAccountProvider) {
        this.accountProvider = networkAccountProvider;
    }

    /**
     * The access-token argument is not read. The callback goes straight to the provider, which
     * reports the result asynchronously.
     */
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> clientCallback, String DEPRECATED_ethAccessToken) {
        accountProvider.getBlockedUsers(clientCallback);
    }

    /**
     * Whether this blocks or unblocks is decided by the provider from the list, not here.
     */
    public void blockUsers(List<BlockUsersManager.BlockUserData> blockUserDatas, IRemoteServiceCallback<List<Long>> clientCallback, String DEPRECATED_ethAccessToken) {
        accountProvider.blockUsers(blockUserDatas, clientCallback);
    }
}
