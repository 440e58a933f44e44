/*
 * Presents one suggested-friend cell in the games list and starts a new game against that friend
 * when the cell is tapped. AutoFactory generates a factory that takes the friend and list position
 * for each cell and fills the @Provided services from injection. The display getters read straight
 * from the suggested friend, except the call-to-action text, which the UX config picks by
 * position. The User behind the cell can be pushed in with setUser; onCellClicked falls back to a
 * lookup by the friend's gwf id when none was set.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;



import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import android.widget.Toast;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.navigators.CreateGameAgainstUserData;
import com.meldelix.words2.navigators.CreateGameAgainstUserNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReactNewGameViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReactNewGameViewHolder.Presenter;
import com.meldelix.wwf2.free.R;

@AutoFactory
public class ReactNewGamePresenter extends RecyclerViewPresenter<Void> implements ReactNewGameViewHolder.Presenter {
    private User user = null;
    private ReactNoTurnSuggestedFriend suggestedFriend;
    /**
     * List position of the cell; it selects the call-to-action message and is passed to the
     * navigator as extra data on click.
     */
    private int position;


    private final W2ReactUXEOSConfig uxEosConfig;
    private final Words2UserCenter userCenter;
    private final CreateGameAgainstUserNavigator createGameNavigator;
    private final ExceptionLogger exceptionLogger;
    private final Words2Application application;


    public ReactNewGamePresenter(ReactNoTurnSuggestedFriend suggestedFriend,
                                 int position,
                                 @Provided CreateGameAgainstUserNavigator createGameNavigator,
                                 @Provided W2ReactUXEOSConfig uxEosConfig,
                                 @Provided Words2UserCenter userCenter,
                                 @Provided ExceptionLogger exceptionLogger,
                                 @Provided Words2Application application) {
        super(ReactNewGameViewHolder.class);
        this.suggestedFriend = suggestedFriend;
        this.position = position;

        this.createGameNavigator = createGameNavigator;
        this.uxEosConfig = uxEosConfig;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.application = application;
    }

    /**
     * Name, description and picture URL are read from the suggested friend on every call, not
     * cached here.
     */
    @Override
    public String getName() {
        return suggestedFriend.getName();
    }

    @Override
    public String getDescription() {
        return suggestedFriend.getTrait();
    }

    @Override
    public String getMessageCallToAction() {
        return this.uxEosConfig.getMessageCellCreateAction(this.position);
    }

    @Override
    public String getProfilePicUrl() {
        return suggestedFriend.getProfilePicUrl();
    }

    @Override
    public long getUserId() {
        // this expects that the user is set at the same time the user is bound,
        // so it isn't null at time of binding the image
        return user.getUserId();
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    @Override
    public void onCellClicked() {
        // Works on a local copy: a user found by lookup is not stored back into the field, so a
        // later click repeats the lookup until setUser is called.
        User user = this.user;
        // user may not have been set yet
        if (user == null) {
            // see if a user exists with the gwfID
            try {
                user = this.userCenter.getUser(suggestedFriend.getGwfId());
            } catch (UserNotFoundException e) {
                // error to user and log!
                exceptionLogger.caughtException(new Exception("User not found: " + suggestedFriend.getGwfId()));
                // When no user is found, the click only logs and shows a long toast, then returns
                // before any game is created.
                Toast.makeText(application.getApplicationContext(), application.getString(R.string.return_error_no_user), Toast.LENGTH_LONG).show();
                return;
            }
        }

        // The game language is the opponent's supported default, and the creation request is
        // tagged DiscoverReact with the games_list source string.
        Game.GameLanguage gameLanguage = user.getSupportedDefaultGameLanguage();
        CreateGameAgainstUserData creationData = CreateGameAgainstUserData.create(user.getUserId(),
                                                                                  Game.CreateType.DiscoverReact,
                                                                                  gameLanguage,
                                                                                  "games_list");
        // The cell position is passed to the navigator as extra data before the creation request
        // is executed.
        createGameNavigator.setExtraData(position);
        createGameNavigator.execute(creationData);
    }
}
