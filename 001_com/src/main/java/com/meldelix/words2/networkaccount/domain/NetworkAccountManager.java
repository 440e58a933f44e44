/*
 * Forwards blocked-user requests to a NetworkAccountRepository and adds no logic of its own.
 * Results reach the caller only through the IRemoteServiceCallback it passes in, and the class is
 * injected as a singleton, so all callers share one repository reference.
 */
package com.meldelix.words2.networkaccount.domain;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.networkaccount.data.NetworkAccountRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkAccountManager
{
    private NetworkAccountRepository repository;

    @Inject
    public NetworkAccountManager(NetworkAccountRepository repository)
    {
        this.repository = repository;
    }

    ///////////////////////////User Blocking remote api work///////////////////////////////////////////

    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback, String currentUserId)
    {
        // Hands the callback straight to the repository, which delivers the blocked user ids as a
        // List of Long for currentUserId.
        repository.getBlockedUsers(callback, currentUserId);
    }

    /**
     * Sends the whole batch of BlockUserData in one repository call rather than one call per user,
     * with the same callback type as the read path.
     */
    public void blockUsers(List<BlockUsersManager.BlockUserData> usersDataList, IRemoteServiceCallback<List<Long>> callback, String currentUserId)
    {
        repository.blockUsers(usersDataList, callback, currentUserId);
    }
}
