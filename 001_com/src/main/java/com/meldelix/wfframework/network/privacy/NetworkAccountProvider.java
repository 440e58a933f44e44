package com.meldelix.wfframework.network.privacy;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

/**
 * The account's blocked users: reading them and blocking more, reporting the blocked ids.
 */
public interface NetworkAccountProvider {
    /**
     * Reports the ids currently on the account's blocked list.
     */
    void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback);
    /**
     * Reports the blocked ids returned by the server after the block.
     */
    void blockUsers(List<BlockUsersManager.BlockUserData> users, IRemoteServiceCallback<List<Long>> callback);
}
