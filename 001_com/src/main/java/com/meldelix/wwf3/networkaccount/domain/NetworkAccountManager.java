/*
 * Singleton entry point for blocked-user lookups. It hands the callback and the network id string
 * to NetworkAccountRepository, which calls the injected NetworkAccountProvider, so results reach
 * the caller's callback asynchronously.
 */
package com.meldelix.wwf3.networkaccount.domain;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.networkaccount.data.NetworkAccountRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkAccountManager
{
    public NetworkAccountRepository mRepository;

    @Inject
    public NetworkAccountManager(NetworkAccountRepository mRepository) {
        this.mRepository = mRepository;
    }

    public void getBlockedUsers(final IRemoteServiceCallback<List<Long>> cb, String networkIdString) {
        mRepository.getBlockedUsers(cb, networkIdString);
    }
}
