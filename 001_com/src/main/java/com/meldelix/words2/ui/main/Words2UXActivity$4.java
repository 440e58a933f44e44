/*
 * Callback for a config fetch. Once the config arrives, it rebuilds the stickers map from it using
 * the application's base context. On large tablets with a chat fragment present, it also refreshes
 * the chat stickers keyboard. Failed fetches leave stickers as they were.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.wwf3.Words2Application;

final class Words2UXActivity$4 implements AppModelCallback<GetConfigCommandResult>
{
    final Words2UXActivity activity;

    Words2UXActivity$4(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onError(AppModelErrorCode errorType, String message)
    {
    }

    @Override
    public final void onComplete(GetConfigCommandResult result)
    {
        activity.stickersManager.initStickerMapFromConfig(Words2Application.getInstance().getBaseContext());
        if ((Words2Application.getInstance().isLargeTablet()) && (activity.chatFragment != null)) {
            activity.chatFragment.updateStickersKeyboard();
        }
    }
}
