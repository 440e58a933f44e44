/*
 * Builds FriendsListCellPresenter rows with injected collaborators, so callers supply only the
 * per-row data: a user, Facebook friend or contact, the app-user flag and a source label. Every
 * presenter created by one factory instance shares the same navigator, user-center and tracking
 * objects.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

public class FriendsListCellPresenterFactory {

    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private FacebookInviteFriendNavigator facebookInviteNavigator;
    private SmsInviteFriendNavigator smsInviteNavigator;
    private Words2UserCenter userCenter;
    private Words2ZTrackHelper ztrackHelper;

    /**
     * This constructor takes ztrackHelper before userCenter, while the presenter constructor takes
     * them in the opposite order; create below passes each one by its field.
     */
    @Inject
    public FriendsListCellPresenterFactory(CreateGameAgainstUserDialogNavigator createGameNavigator,
                                           FacebookInviteFriendNavigator facebookInviteNavigator,
                                           SmsInviteFriendNavigator smsInviteNavigator,
                                           Words2ZTrackHelper ztrackHelper,
                                           Words2UserCenter userCenter) {
        this.createGameNavigator = createGameNavigator;
        this.facebookInviteNavigator = facebookInviteNavigator;
        this.smsInviteNavigator = smsInviteNavigator;
        this.userCenter = userCenter;
        this.ztrackHelper = ztrackHelper;
    }

    /**
     * Arguments pass straight through, and the presenter constructor decides which source wins.
     * Passing all three sources as null yields a row in the SEARCHING state with a null name.
     */
    public FriendsListCellPresenter create(User gwfUser,
                                           FacebookFriend facebookFriend,
                                           Contact contact,
                                           boolean isAppUser,
                                           String source) {
        return new FriendsListCellPresenter(gwfUser,
                facebookFriend,
                contact,
                isAppUser,
                this.createGameNavigator,
                this.facebookInviteNavigator,
                this.smsInviteNavigator,
                this.userCenter,
                this.ztrackHelper,
                source);
    }
}
