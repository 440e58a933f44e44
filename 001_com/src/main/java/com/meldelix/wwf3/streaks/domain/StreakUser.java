/*
 * Pairs a StreakData with the User it refers to; GetAllStreakUsersUseCase builds these pairs and
 * sorts them by streak length.
 */
package com.meldelix.wwf3.streaks.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.AutoValue_StreakUser;

@AutoValue
public abstract class StreakUser {
    public static StreakUser create(StreakData streakData, User user) {
        return new AutoValue_StreakUser(streakData, user);
    }

    public abstract StreakData streakData();
    public abstract User user();
}
