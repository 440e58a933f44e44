package com.meldelix.sdk.zlmc.profiles;

final class ProfileFetchDeliverRunnable implements Runnable
{
    final ProfileFetchAsyncTask$1 callback;

    ProfileFetchDeliverRunnable(ProfileFetchAsyncTask$1 callback)
    {
        this.callback = callback;
    }

    public final void run()
    {
        // Runs on the main thread and reads task.profiles as it stands at that point, as set by
        // onComplete.
        callback.task.consumer.onProfileUpdate(callback.task.profiles);
    }
}
