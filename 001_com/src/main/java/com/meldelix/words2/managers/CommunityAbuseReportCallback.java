/*
 * Handles the reply to an abuse report sent through the community manager. Progress, completion
 * and error are all received here and dropped, so the caller learns nothing about the outcome, and
 * nothing is retried or reported.
 */
package com.meldelix.words2.managers;

import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

/**
 * Handles the reply to the abuse report, which ignores every result.
 */
final class CommunityAbuseReportCallback extends RemoteServiceCallback<Void> {

    final Words2CommunityManager manager;

    CommunityAbuseReportCallback(Words2CommunityManager manager)
    {
        super();
        this.manager = manager;
    }

    @Override
    public final void onPostExecute(int taskId, int bytesSent, int bytesReceived, boolean isDelta, boolean keepAlive, Void aVoid)
    {

    }

    @Override
    public final void onError(int taskId, RemoteServiceErrorCode errorCode, String message)
    {
    }

    @Override
    public final void onComplete(int taskId, Void aVoid)
    {
    }
}
