/*
 * Immutable value type for one friend offered in the dialog, built from a User by
 * createNewReactFriend through the AutoValue builder. The newFriend flag picks which User date is
 * stored: the creation date for new friends, the reactivation date for returning ones.
 */
package com.meldelix.words2.newreact.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.reactdialog.domain.FindMoreGamesFriend;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.AutoValue_NewReactFriend;

import java.util.Date;

@AutoValue
public abstract class NewReactFriend implements FindMoreGamesFriend {

    public abstract String profilePicUrl();
    public abstract String name();
    public abstract long gwfId();
    public abstract Date date();
    public abstract boolean newFriend();

    /**
     * For example, a returning friend (newFriend false) gets date from getReactivationDate.
     * NewReactManager later sorts on that date and stores its string to remember that the friend
     * was shown.
     */
    public static NewReactFriend createNewReactFriend(User user, boolean newFriend) {
        return new AutoValue_NewReactFriend.Builder()
                .gwfId(user.getUserId())
                .name(user.getDisplayName())
                .profilePicUrl(user.getProfilePictureURL())
                .newFriend(newFriend)
                .date(newFriend ? user.getCreatedAt() : user.getReactivationDate())
                .build();
    }

    /**
     * AutoValue's build fails if any of the five properties was never set, so every setter must be
     * called first.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder profilePicUrl(String profilePicUrl);
        public abstract Builder name(String name);
        public abstract Builder gwfId(long gwfId);
        public abstract Builder date(Date date);
        public abstract Builder newFriend(boolean newFriend);
        public abstract NewReactFriend build();
    }
}
