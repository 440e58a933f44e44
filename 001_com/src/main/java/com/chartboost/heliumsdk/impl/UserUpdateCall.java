/*
 * Deferred Rx call that writes a user's account id, extended data, supported game version and
 * level to local user storage, then returns an empty Observable. The storage is reached through
 * the application singleton at call time, not at construction.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserDatabaseStorage;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func0;

public final class UserUpdateCall implements Func0 {
    public final User user;

    public UserUpdateCall(User user2) {
        this.user = user2;
    }

    @Override
    public final Object call() {
        User user = this.user;
        long userId = user.getUserId();
        UserDatabaseStorage userStorage = WFApplication.getInstance().getLocalStorage().getUserStorage();
        userStorage.updateUserMeldelixAccountId(userId, user.getMeldelixAccountId());
        userStorage.updateUserExtendedData(userId, user.getExtendedData());
        userStorage.updateUserSupportedGameVersion(userId, user.getSupportedGameVersion());
        long level = user.getLevel();
        User cachedUser = userStorage.getFromCache(userId);
        HashMap<String, String> columns = new HashMap<>();
        // Only write the level when it differs from the cached user
        if (cachedUser == null || cachedUser.getLevel() != level) {
            columns.put("user_level", String.valueOf(level));
            if (cachedUser != null) {
                cachedUser.setLevel(level);
            }
        }
        // doUpdate runs even with an empty column map when the level is unchanged.
        userStorage.doUpdate(columns, userId);
        return Observable.empty();
    }
}
