/*
 * Supplies the callback that a vote request needs. A failed or cancelled vote reaches no one and
 * is not retried, and the caller gets no signal either way.
 */
package com.meldelix.words2.managers;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;

// callback for the vote request; the result is ignored
final class CommunityVoteCallback extends PBRRemoteServiceCallback<Void> {

    /**
     * Every result of the vote request is ignored.
     */
    CommunityVoteCallback(Words2CommunityManager manager) {
    }

    @Override
    public final void onPostExecute(Void aVoid) {
    }

    @Override
    public final void onError(int statusCode, String statusText) {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onComplete(Void aVoid) {
    }
}
