/*
 * Handles the reply to the community location update that CommunityLocationResultCallback sends.
 * Success, failure and cancellation all end here silently, so the update never reaches the
 * original caller and is never retried.
 */
package com.meldelix.words2.managers;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;

/**
 * Handles the reply to the location service update, which ignores every result.
 */
final class CommunityUpdateLocationServiceCallback extends PBRRemoteServiceCallback<Void> {

    final Words2CommunityManager manager;

    CommunityUpdateLocationServiceCallback(Words2CommunityManager manager)
    {
        super();
        this.manager = manager;
    }

    @Override
    public final void onPostExecute(Void v)
    {
    }

    @Override
    public final void onError(int statusCode, String statusText)
    {
    }

    @Override
    public final void onCancelled()
    {
    }

    @Override
    public final void onComplete(Void v)
    {
    }
}
