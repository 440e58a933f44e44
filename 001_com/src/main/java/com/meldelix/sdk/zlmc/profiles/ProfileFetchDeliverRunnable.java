/*
 * Main-thread runnable posted by ProfileFetchCallback. It passes the task's profiles to the task's
 * consumer.
 */
package com.meldelix.sdk.zlmc.profiles;

final class ProfileFetchDeliverRunnable implements Runnable
{
    /**
     * The only link to the task, reached through callback.task.
     */
    final ProfileFetchCallback callback;

    ProfileFetchDeliverRunnable(ProfileFetchCallback callback)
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
