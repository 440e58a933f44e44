/*
 * Remote-service callback for a profile fetch. On completion it stores the list on the owning task
 * and, if the list is not null, posts a ProfileFetchDeliverRunnable to the main looper, which
 * hands the list to the task's consumer. The cancel, error and post-execute hooks do nothing, so
 * the consumer hears about successful, non-null results only.
 */
package com.meldelix.sdk.zlmc.profiles;

import android.os.Handler;
import android.os.Looper;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;

import java.util.List;

final class ProfileFetchCallback extends PBRRemoteServiceCallback<List<Profile>>
{
    /**
     * Shared with ProfileFetchDeliverRunnable, which reaches the task's consumer and profiles
     * through this field.
     */
    final ProfileFetchAsyncTask task;

    ProfileFetchCallback(ProfileFetchAsyncTask task)
    {
        this.task = task;
    }

    public final void onComplete(List<Profile> profileList)
    {
        // Stored on the task so the posted runnable can read it later on the main thread.
        task.profiles = profileList;
        // A null list never reaches the consumer, and neither do errors or cancellation.
        if (task.profiles != null)
        {
            // Deliver the profiles on the main thread
            new Handler(Looper.getMainLooper()).post(new ProfileFetchDeliverRunnable(this));
        }
    }

    public final void onCancelled()
    {
    }

    public final void onError(int status_code, String message)
    {
    }

    public final void onPostExecute(List<Profile> list)
    {
    }
}
