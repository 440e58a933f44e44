/*
 * Callback for a config fetch. When the config arrives, it has the owning activity's stickers
 * manager rebuild its sticker map, using the application's base context. A failed fetch leaves the
 * sticker map untouched.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2Application;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.data.GetConfigCommandResult;

final class Words2UXActivity$25 implements AppModelCallback<GetConfigCommandResult> {
    final Words2UXActivity activity;

    Words2UXActivity$25(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }

    @Override
    public final void onComplete(GetConfigCommandResult getConfigCommandResult) {
        this.activity.stickersManager.initStickerMapFromConfig(Words2Application.getInstance().getBaseContext());
    }
}
