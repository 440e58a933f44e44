/*
 * Holds a user's display fields, computed once in the constructor: name, capital initial, picture
 * URL, placeholder avatar and online state.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.text.TextUtils;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;

public class W3FTUECellViewModel
{
    final User user;
    public final String displayName;
    final String initial;
    final String profileImageUrl;
    final boolean online;
    int avatarImage;

    public W3FTUECellViewModel(User user)
    {
        this.user = user;
        this.displayName = user == null ? null : user.getDisplayName();
        // Takes the first character and upper-cases it: "bob" gives "B". A null or empty name
        // gives null.
        this.initial = TextUtils.isEmpty(this.displayName) ? null : this.displayName.substring(0, 1).toUpperCase();
        this.profileImageUrl = user == null ? null : user.getProfilePictureURL();
        // Unlike W3FTUECellPresenter, this placeholder is set even when the user is null.
        this.avatarImage =  R.drawable.avatar_tile_small;

        this.online = this.user != null && Words3Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId());
    }

}
