/*
 * Value type pairing an AppModelErrorCode with its message; CreateGameErrorDialogNavigator reads
 * both to choose and fill in the error dialog.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.CreateGameErrorImpl;

public abstract class CreateGameError {

    public static CreateGameError create(AppModelErrorCode appModelErrorCode, String errorMessage) {
        return new CreateGameErrorImpl(appModelErrorCode, errorMessage);
    }

    public abstract AppModelErrorCode appModelErrorCode();

    public abstract String errorMessage();
}
