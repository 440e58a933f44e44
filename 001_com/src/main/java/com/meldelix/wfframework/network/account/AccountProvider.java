/*
 * Declares a single operation: sending an abuse report about a user for a given game, with the
 * outcome delivered through a callback.
 */
package com.meldelix.wfframework.network.account;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

public interface AccountProvider {

    void reportUserAbuse(BlockUsersManager.BlockUserData blockUserData, String abuseGame, IRemoteServiceCallback<Void> callback);

}
