/*
 * Answers a prestitial query with WANT_TO_SHOW or DOESNT_WANT_TO_SHOW, tagging each answer with
 * Words2CommunityManager.classTagHash. Every path calls onQueryComplete exactly once, so the
 * caller always gets an answer, even when the request fails.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.Words2Constants;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * Handles the server opt result for the prestitial query. Only None means the user has not chosen
 * yet, so that is the only case that shows the prestitial. Errors and other values never show it.
 */
final class CommunityPrestitialOptQueryCallback implements AppModelCallback<Words2Constants.CommunityOpt> {

    final Words2CommunityManager manager;

    /**
     * Must be non-null, since every path calls it without a check.
     */
    final PrestitialStateManager$PrestitialStateCallback callback;

    CommunityPrestitialOptQueryCallback(Words2CommunityManager manager, PrestitialStateManager$PrestitialStateCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message)
    {
        callback.onQueryComplete(Words2CommunityManager.classTagHash, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
    }

    @Override
    public final void onComplete(Words2Constants.CommunityOpt opt)
    {
        // A null result is handled like an error, not like a user who has not chosen yet.
        if (opt == null)
        {
            callback.onQueryComplete(Words2CommunityManager.classTagHash, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
        } else
        if (opt == Words2Constants.CommunityOpt.None)
        {
            callback.onQueryComplete(Words2CommunityManager.classTagHash, PrestitialStateManager$QueryState.WANT_TO_SHOW);
        } else
        {
            callback.onQueryComplete(Words2CommunityManager.classTagHash, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
        }
    }
}
