/*
 * Receives the coordinates found by a CommunityUpdateLocationThread, whichever lookup produced
 * them, and reaches the manager and the optional caller through that thread. On success, setLatLng
 * and the service request both run before the caller is told. The service reply goes to
 * CommunityUpdateLocationServiceCallback, which ignores it, so a failed upload never reaches the
 * caller.
 */
package com.meldelix.words2.managers;

import com.meldelix.toybox.location.LatLng;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * Final step of a location update. It caches and stores the coordinates, sends them to the
 * location service, then notifies the optional caller. Errors go only to the caller.
 */
final class CommunityLocationResultCallback implements AppModelCallback<LatLng> {

    /**
     * The thread that built this callback; its manager and callback fields are read on every
     * result.
     */
    final CommunityUpdateLocationThread task;

    CommunityLocationResultCallback(CommunityUpdateLocationThread task)
    {
        super();
        this.task = task;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message)
    {
        if (task.callback != null)
        {
            task.callback.onError(errorCode, message);
        }
    }

    @Override
    public final void onComplete(LatLng latLng)
    {
        task.manager.setLatLng(latLng);
        task.manager.getCommunityProvider().updateCommunityLocation(latLng, new CommunityUpdateLocationServiceCallback(task.manager));
        if (task.callback != null)
        {
            task.callback.onComplete(latLng);
        }
    }
}
