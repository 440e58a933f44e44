package com.meldelix.words2.zlmc.domain;

import java.util.List;

/**
 * This class is used to get the data when we want to do a fetch for data.
 */
public class SimpleProfileDataConsumer implements ProfileFetchAsyncTask.IProfileDataConsumer
{
    /**
     * No-op consumer; subclasses override only the callbacks they need.
     */
    @Override
    public void onProfileUpdate(List<Profile> profileList)
    {
        // Do nothing. Derived class will expand upon this.
    }

    @Override
    public void onProfileUpdateFailed(Throwable e)
    {
        // Do nothing. Derived class will expand upon this.
    }
}
