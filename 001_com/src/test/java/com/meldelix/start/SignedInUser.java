package com.meldelix.start;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words2Application;

/** Signs a user in through the app's own temporary-user login, for screens that need a user. */
public final class SignedInUser {

    private SignedInUser() {
    }

    public static void signIn() {
        Words2Application.getInstance().getUserCenter().loginTempUser(new AppModelCallback<User>() {
            @Override
            public void onComplete(User user) {
            }

            @Override
            public void onError(AppModelErrorCode code, String message) {
                throw new AssertionError("the temporary user's login failed: " + message);
            }
        });
    }
}
