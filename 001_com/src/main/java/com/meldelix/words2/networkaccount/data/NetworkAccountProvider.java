/*
 * Abstracts the account endpoints for blocking users and matching contacts. Each method returns
 * nothing and delivers its outcome later through the given callback.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.user.data.User;

import java.util.List;

public interface NetworkAccountProvider {
    void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback);

    /**
     * Implementations decide block versus unblock from the list contents; ZNetworkAccountProvider
     * decides it from the first entry.
     */
    void blockUsers(List<BlockUsersManager.BlockUserData> users, IRemoteServiceCallback<List<Long>> callback);

    void fetchUsersMatchingContacts(List<String> phoneNumbers, List<String> emails,
                                    IRemoteServiceCallback<List<User>> callback);
}
