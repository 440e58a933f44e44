package com.meldelix.wwf2.free;

import com.meldelix.words2.challenge.ChallengeManager;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

import rx.functions.Func1;

/**
 * Filter of ChallengeManager's zoom subscription: lets through the challenge messages
 * (ChallengeManager.isChallengeZoomMessage).
 */
public final class ChallengeZoomMessageFilter implements Func1<ZoomMessage, Boolean> {
    /**
     * The filter keeps no state, so this one shared instance serves every subscription.
     */
    private static final ChallengeZoomMessageFilter instance = new ChallengeZoomMessageFilter();

    private ChallengeZoomMessageFilter() {
    }

    /**
     * Returns the shared instance rather than a new filter on each call.
     */
    public static Func1<ZoomMessage, Boolean> lambdaFactory$() {
        return instance;
    }

    public final Boolean call(ZoomMessage zoomMessage) {
        return ChallengeManager.isChallengeZoomMessage(zoomMessage);
    }
}
