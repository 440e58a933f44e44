/*
 * Shows one user's streak in a carousel cell. The constructor copies the user's id, display name,
 * picture URL and tile letter out of the given StreakUser. It also asks the user center once
 * whether a your-move game exists against that user. The view holder reads these values through
 * its Presenter interface, and both the CTA label and the click action branch on that one cached
 * flag. A click either looks up a game id asynchronously and navigates to it, or opens a
 * create-game dialog on the current activity; either way a tracking event is sent with the
 * streak's expiring-soon flag and length.
 */
package com.meldelix.wwf3.streaks.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.streaks.domain.StreakData;
import com.meldelix.wwf3.streaks.domain.StreakUser;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import javax.inject.Inject;

import rx.functions.Actions;

@AutoFactory
public class TopStreaksCellPresenter extends RecyclerViewPresenter<Void> implements TopStreaksCellViewHolder.Presenter {
  private StreakUser streakUser;
  private Words2UserCenter userCenter;
  private GameNavigator gameNavigator;
  private GetGameIdWithStreakUserUseCase getGameIdUseCase;
  private CreateGameAgainstUserDialogNavigatorFactory createGameDialogNavigatorFactory;
  private StreaksTaxonomyHelper taxonomyHelper;

  private long userId;
  private String displayName;
  private String profilePicUrl;
  private String tileDisplayLetter;
  /**
   * Set once in the constructor and never updated, so the CTA text and the click route both
   * reflect the game state as it was when this presenter was built.
   */
  private boolean hasYourMoveGame;

  @Inject
  public TopStreaksCellPresenter(StreakUser streakUser,
                          @Provided Words2UserCenter userCenter,
                          @Provided GameNavigator gameNavigator,
                          @Provided GetGameIdWithStreakUserUseCase getGameIdUseCase,
                          @Provided CreateGameAgainstUserDialogNavigatorFactory createGameDialogNavigatorFactory,
                          @Provided StreaksTaxonomyHelper taxonomyHelper) {
    super(TopStreaksCellViewHolder.class);
    this.streakUser = streakUser;
    this.userCenter = userCenter;
    this.gameNavigator = gameNavigator;
    this.getGameIdUseCase = getGameIdUseCase;
    this.createGameDialogNavigatorFactory = createGameDialogNavigatorFactory;
    this.taxonomyHelper = taxonomyHelper;
    // Display values are copied from the user now, so later changes to that User object do not
    // reach the cell.
    User user = this.streakUser.user();
    this.userId = this.streakUser.user().getUserId();
    this.displayName = user.getDisplayName();
    this.profilePicUrl = user.getProfilePictureURL();
    this.tileDisplayLetter = user.getTileDisplayLetter();
    // The your-move lookup happens once per presenter, at construction rather than at bind time.
    this.hasYourMoveGame = this.userCenter.hasYourMoveGameAgainst(this.streakUser.user().getUserId());
  }

  @Override
  public long getUserId() {
    return this.userId;
  }

  @Override
  public String getName() {
    return this.displayName;
  }

  @Override
  public String getProfilePicUrl() {
    return this.profilePicUrl;
  }

  @Override
  public String getOpponentInitial() {
    return this.tileDisplayLetter;
  }

  @Override
  public StreakData getStreakData() {
    return this.streakUser.streakData();
  }

  @Override
  public String getCTAText() {
    // Example: with a your-move game against this user the play string is used, otherwise the
    // create string; onCTAClicked branches on the same flag, so label and action always agree.
    int ctaTextRes = this.hasYourMoveGame ? R.string.top_streaks_cta_play : R.string.top_streaks_cta_create;
    return this.context.getString(ctaTextRes);
  }

  @Override
  public void onCTAClicked() {
    if (this.hasYourMoveGame) {
      // Registered with the base presenter so the lookup is tied to its subscriptions. The error
      // handler is a no-op, so a failed lookup neither navigates nor reports anything.
      registerSubscription(this.getGameIdUseCase.execute(Long.valueOf(this.userId),
              this::openGame, Actions.empty()));
      // Tracking fires immediately after subscribing, without waiting for the game id to arrive,
      // so the event is logged even if no game is opened.
      this.taxonomyHelper.trackTopStreaksCellPlayClick(this.userId, this.streakUser.streakData().expiringSoon(), this.streakUser.streakData().length());
    } else {
      // The dialog is created against whatever activity the application reports as current when
      // the button is pressed.
      this.createGameDialogNavigatorFactory
              .create(Words3Application.getInstance().getCurrentActivity())
              .execute(CreateGameAgainstUserDialogData.create(
                      this.streakUser.user(),
                      14,
                      LocalizationEvent.Subtype.Profile_CreateGame,
                      GameCreateType.StreaksLocalProfile,
                      "streaks_profile"
              ));
      // Same tracking arguments as the play branch, recorded under the create-click event.
      this.taxonomyHelper.trackTopStreaksCellCreateClick(this.userId, this.streakUser.streakData().expiringSoon(), this.streakUser.streakData().length());
    }
  }

  /**
   * Receives the looked-up id; a value of zero or below leads to no navigation at all.
   */
  private void openGame(Long gameId) {
    if (gameId > 0L) {
      this.gameNavigator.execute(gameId);
    }
  }
}
