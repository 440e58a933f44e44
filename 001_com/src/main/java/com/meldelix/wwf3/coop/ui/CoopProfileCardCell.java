/*
 * Backs one profile card in the coop browser list: it holds the card's data and turns button
 * presses into tracking events and navigation. Starting a game and opening a full profile are each
 * logged through the taxonomy helper first. Closing and avatar taps go to the attached interactor,
 * but only when one is present. Game-creation and profile data are built once in the constructor
 * from the card's user id, and later clicks reuse them.
 */
package com.meldelix.wwf3.coop.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@AutoFactory
public class CoopProfileCardCell extends RecyclerViewPresenter<CoopProfileCardCell.Interactor> implements CoopProfileCardViewHolder.Presenter {
  private CoopProfileCardData mCoopProfileCardData;
  private TheirProfileNavigator mTheirProfileNavigator;
  private Words2UserCenter mUserCenter;
  private ExceptionLogger mExceptionLogger;
  private CreateGameAgainstUserData mCreateGameAgainstUserNavigatorData;
  private CreateGameAgainstUserNavigator mCreateGameAgainstUserNavigator;
  private TheirProfileData mTheirProfileData;
  private W3ProfileNavigator mMyProfileNavigator;
  private CoopTaxonomyHelper mCoopTaxonomyHelper;

  @Inject
  public CoopProfileCardCell(@Provided CoopTaxonomyHelper coopTaxonomyHelper,
                             @Provided TheirProfileNavigator theirProfileNavigator,
                             @Provided Words2UserCenter userCenter,
                             @Provided CreateGameAgainstUserNavigator createGameAgainstUserNavigator,
                             @Provided W3ProfileNavigator myProfileNavigator,
                             @Provided ExceptionLogger exceptionLogger,
                             CoopProfileCardData coopProfileCardData) {
    super(CoopProfileCardViewHolder.class);
    mTheirProfileNavigator = theirProfileNavigator;
    mCoopProfileCardData = coopProfileCardData;
    mMyProfileNavigator = myProfileNavigator;
    mCoopTaxonomyHelper = coopTaxonomyHelper;
    mUserCenter = userCenter;
    mCreateGameAgainstUserNavigator = createGameAgainstUserNavigator;
    mExceptionLogger = exceptionLogger;
    // Each cell gets a fresh subscription set, which holds the profile fetch started by
    // onFullProfileClicked.
    subscriptions = new CompositeSubscription();
    // Built eagerly with the local user's default language as it is read now; a later language
    // change is not picked up by this cell.
    mCreateGameAgainstUserNavigatorData = CreateGameAgainstUserData.create(coopProfileCardData.userId(),
        GameCreateType.Coop, LocalizationManager.getDefaultLanguageForLocalUser(), "coop_profile");
    mTheirProfileData = TheirProfileData.create(coopProfileCardData.userId());
  }

  @Override
  public CoopProfileCardData getProfileCardData() {
    return mCoopProfileCardData;
  }

  @Override
  public void onPlayNowClicked(long userId) {
    mCoopTaxonomyHelper.trackProfileCardInteraction("start_game", mCoopProfileCardData.isPlayerOnMyTeam(), mCoopProfileCardData.partyId(), mCoopProfileCardData.coopGameType());
    mCreateGameAgainstUserNavigator.execute(mCreateGameAgainstUserNavigatorData);
  }

  @Override
  public void onDoneClicked() {
    // With no interactor attached, the press does nothing.
    Interactor interactor = interactorRef.get();
    if (interactor != null) {
      interactor.finishActivity();
    }
  }

  @Override
  public void onFullProfileClicked(long userId) {
    mCoopTaxonomyHelper.trackProfileCardInteraction("view_profile", mCoopProfileCardData.isPlayerOnMyTeam(), mCoopProfileCardData.partyId(), mCoopProfileCardData.coopGameType());

    // The own profile opens with no argument. Any other user is loaded locally or fetched on the
    // executor scheduler, and the profile screen opens on the main thread once the user arrives;
    // failures go to the exception logger.
    if (mCoopProfileCardData.isMyProfile()) {
      mMyProfileNavigator.execute(null);
    } else {
      subscriptions.add(mUserCenter.getLocalOrFetchUser(userId)
          .subscribeOn(W2Schedulers.executorScheduler())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(user -> mTheirProfileNavigator.execute(mTheirProfileData), mExceptionLogger::caughtException));
    }
    // Runs at once rather than after the fetch, so finishActivity is requested while the profile
    // load may still be pending.
    onDoneClicked();
  }

  @Override
  public void onAvatarClicked(long userId, String avatarUrl) {
    Interactor interactor = interactorRef.get();
    if (interactor != null) {
      interactor.onAvatarClicked(userId, avatarUrl);
    }
  }

  /**
   * Implemented by whatever is attached to the cell; it receives avatar taps and requests to
   * close.
   */
  public interface Interactor {
    public void onAvatarClicked(long userId, String avatarUrl);
    public void finishActivity();
  }
}
