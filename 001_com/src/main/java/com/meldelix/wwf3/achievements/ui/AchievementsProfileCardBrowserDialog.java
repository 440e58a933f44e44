/*
 * Shows a dialog holding a horizontal row of profile cards for a list of user ids, where each card
 * can open an avatar view, start a game or open a full profile. The constructor injects
 * dependencies, binds the views, sizes the recycler and the close button, and shows a loading
 * presenter. It then calls buildDiscoverUsers, which looks up each user and passes them to
 * fetchStats. The stats result, or its error, ends in showCards on the main thread, which swaps
 * the loading presenter for card cells. Event bus registrations made here and when a profile is
 * opened are removed in dismiss, which also cancels the stats request.
 */
package com.meldelix.wwf3.achievements.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.BaseDialog;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCell;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCellFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts both as its own event bus handler and as the interactor that every card cell reports taps
 * to.
 */
public class AchievementsProfileCardBrowserDialog extends BaseDialog implements EventBus.IEventHandlerWithArgs, DiscoverProfileCardCell.Interactor {
  private static final String logTag = "AchievementsProfileCardBrowserDialog";
  /**
   * These fields are package-visible so AchievementsProfileCardBrowserDialog_MembersInjector can
   * assign them directly; the inject call in the constructor must run before any of them is read.
   */
  @Inject EventBus eventBus;
  @Inject DiscoverManager discoverManager;
  @Inject DiscoverProfileCardCellFactory cellFactory;
  @Inject ExceptionLogger exceptionLogger;
  @Inject CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory;
  @Inject Words2UserCenter userCenter;
  @Inject Words2ZLMCHttpRemoteService zlmcHttpRemoteService;
  @Inject AchievementTaxonomyHelper taxonomyHelper;

  /**
   * Holds the stats request so dismiss can unsubscribe it; it stays null when buildDiscoverUsers
   * returns early on an empty list.
   */
  private Subscription subscription;

  @BindView(R.id.profile_browser_recyclerview) SnappingRecyclerView mRecyclerView;
  @BindView(R.id.image_x) ImageView mCloseImage;

  /**
   * True from when the loading presenter is set until showCards puts real cards in; dismiss closes
   * an open avatar dialog only when this is false.
   */
  private boolean loading;

  private RecyclerViewAdapter adapter;
  /**
   * Kept so that a second avatar tap while one is showing does not open another, and so dismiss
   * can close it.
   */
  private AvatarDialog avatarDialog;

  public AchievementsProfileCardBrowserDialog(Context context, List<Long> userIds) {
    super(context, R.style.Theme_PopUp);

    if (context instanceof Activity) {
      this.setOwnerActivity((Activity)context);
    }

    // Must come before eventBus and the other injected fields are used further down.
    W3ComponentProvider.get().inject(this);

    getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;

    setContentView(R.layout.discover_profilecard_browser_temp);
    // Needs setContentView first, because the bound views and click targets are looked up in the
    // dialog's window.
    ButterKnife.bind(this);

    Resources resources = getContext().getResources();
    Display display = getWindow().getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int dialogWidth = (int)size.x;
    float imageWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 305, resources.getDisplayMetrics());
    // The right padding is half the screen width left over beside a 305dp area. On a 1080px screen
    // at density 3, 305dp is 915px; the int cast gives 165, and 165 / 2 = 82 pixels.
    mCloseImage.setPadding(0,0,(int)(dialogWidth-imageWidth)/2,0);

    // Either of these events closes the dialog through onEventDispatched; dismiss removes the
    // registration again.
    eventBus.registerEvent(new Event.Type[]{ Event.Type.APP_DISCONNECTED, Event.Type.USER_BLOCKED }, this);

    CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(context);
    customLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecyclerView.setLayoutManager(customLinearLayoutManager);

    adapter = new RecyclerViewAdapter(mViewLifecycleListener);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setHasFixedSize(true);
    // Selected-item scaling is turned on only for tablets.
    mRecyclerView.setScaleSelectedPosition(Words2Application.getInstance().isTablet());

    // Runs once after the first layout pass. The listener removes itself before starting the
    // grow-fade-in animation, so later layouts do not replay it.
    mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          Animation slideInBottom = AnimationUtils.loadAnimation(getContext(), R.anim.grow_fade_in);
          mRecyclerView.startAnimation(slideInBottom);
        }
      });

    // A single full-screen loading presenter fills the list until showCards replaces the whole
    // presenter list.
    List presenters = new ArrayList<>();
    presenters.add(new FullScreenLoadingPresenter());
    adapter.setPresenters(presenters);

    mCloseImage.setVisibility(View.GONE);
    loading = true;

    ViewGroup.LayoutParams layoutParams;
    // With several users, the strip takes the full screen width and the adapter is made circular.
    // With one user, the strip is one card wide plus its padding, and horizontal scrolling is
    // turned off.
    if (userIds.size() > 1) {
      layoutParams = mRecyclerView.getLayoutParams();
      display = getWindow().getWindowManager().getDefaultDisplay();
      size = new Point();
      display.getSize(size);
      layoutParams.width = (int)size.x;

      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMargins(0, (int) getContext().getResources().getDimension(R.dimen.discover_profile_single_card_recycler_view_top), 0, 0);
      }

      mRecyclerView.setLayoutParams(layoutParams);
      adapter.setCircular(true);
    } else {
      int cardPadding = (int)getContext().getResources().getDimension(R.dimen.motd_profile_card_padding);
      layoutParams = mRecyclerView.getLayoutParams();
      layoutParams.width = (int)getContext().getResources().getDimension(R.dimen.discover_profile_card) + cardPadding;
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMargins(0, (int)getContext().getResources().getDimension(R.dimen.discover_profile_single_card_recycler_view_top), 0, 0);
      }
      mRecyclerView.setLayoutParams(layoutParams);
      ((CustomLinearLayoutManager)mRecyclerView.getLayoutManager()).setCanScrollHorizontally(false);
    }

    buildDiscoverUsers(userIds);
  }

  // PRIVATE HELPERS
  private void buildDiscoverUsers(List<Long> userIds) {
    // An empty list returns here, so the loading presenter stays up and no stats request is made.
    if (ListUtils.isEmpty(userIds)) {
      return;
    }
    List<DiscoverUser> discoverUsers = new ArrayList<>();
    List<Long> sentUserIds = new ArrayList<>();
    // Each id is resolved through userCenter. An id whose lookup throws is logged and skipped,
    // which keeps discoverUsers and sentUserIds matched and in the same order. For example, ids
    // [5, 7, 9] where 7 fails give cards for 5 and 9 only.
    for (Long userId: userIds) {
      try {
        User user = userCenter.getUser(userId);
        // Each user starts with no stats and the ACTIVE_FRIEND source key; applyStats fills in
        // stats later when the server returns them.
        discoverUsers.add(new DiscoverUser(user, null, null, user.getProfilePictureURL(), DiscoverUser.SourceSetType.ACTIVE_FRIEND.getServerKey(), null, 0));
        sentUserIds.add(userId);
      } catch (Exception ex) {
        exceptionLogger.caughtException(logTag, ex);
      }
    }

    if (!ListUtils.isEmpty(userIds)) {
      fetchStats(sentUserIds, discoverUsers);
    } else {
      showCards(discoverUsers);
    }
  }

  private void fetchStats(List<Long> userIds, final List<DiscoverUser> discoverUsers) {
    // Stats are requested only for ids that resolved. The work runs on the executor scheduler and
    // results come back on the main thread, where views may be touched. On error the cards are
    // still shown, just without fresh stats.
    subscription = zlmcHttpRemoteService.getBigDataDiscoverStatsObservable(userIds)
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((statsByUserId) -> {
          applyStats(discoverUsers, statsByUserId);
        }, (error) -> {
          onStatsError(error);
          showCards(discoverUsers);
        });
  }

  private void applyStats(List<DiscoverUser> discoverUsers, HashMap<Long, UserStats> statsByUserId) {
    for (DiscoverUser user : discoverUsers) {
      // A user with no entry in the map keeps the stats it already has. All users are shown
      // afterwards, whether or not any of them matched.
      UserStats stats = statsByUserId.get(user.getUser().getUserId());

      if (stats != null) {
        user.setStats(stats);
      }
    }

    showCards(discoverUsers);
  }

  /**
   * On failure the error is logged; the caller then shows the cards with whatever stats the users
   * already have.
   */
  private void onStatsError(Throwable error) {
    exceptionLogger.caughtException(logTag, error);
  }

  private void showCards(List<DiscoverUser> discoverUsers) {

    // An empty list does nothing here, so the loading presenter and the hidden close button stay
    // as they are.
    if (!ListUtils.isEmpty(discoverUsers)) {
      List cards = new ArrayList<>();
      for (DiscoverUser discoverUser : discoverUsers) {
        // Null entries are skipped, so the number of cards can be smaller than the number of
        // users.
        if (discoverUser != null) {
          DiscoverProfileCardCell cell = cellFactory.create();
          cell.setDiscoverUser(discoverUser);
          cell.setInteractor(this);
          cards.add(cell);
        }
      }
      // The whole presenter list is replaced, which drops the loading presenter.
      adapter.setPresenters(cards);
      mRecyclerView.scrollToPosition(adapter.getMiddle());
      mCloseImage.setVisibility(View.VISIBLE);
      loading = false;
    }
  }

  // DiscoverProfileCardCell.Interactor
  @Override
  public void onDiscoverProfileCardAvatarSelected(DiscoverUser discoverUser) {
    if (discoverUser == null || discoverUser.getUser() == null) {
      return;
    }

    // Only one avatar dialog is open at a time: a new one is made only if none exists or the last
    // one has closed.
    if (avatarDialog == null || !avatarDialog.isShowing()) {
      avatarDialog = new AvatarDialog(getContext(), discoverUser);
      avatarDialog.show();
    }
  }

  @Override
  public void onDiscoverProfileCardCTASelected(DiscoverUser discoverUser) {
    // Starting a game needs an owner activity, which is set only when the dialog was built from an
    // Activity context. That activity is cast to Words2UXBaseActivity.
    if (getOwnerActivity() != null && discoverUser != null && discoverUser.getUser() != null) {
      // Stores the card's user as an opponent before the game navigator runs.
      userCenter.createOrUpdateOpponentUser(discoverUser.getUser());

      Long userId = discoverUser.getUser().getUserId();
      Activity activity = this.getOwnerActivity();

      // Navigation is skipped for a finishing activity, but the tracking call below still runs.
      if (activity != null && !activity.isFinishing()) {
        GameLanguage language = LocalizationManager.getDefaultLanguageForLocalUser();
        CreateGameAgainstUserData createGameData =
            CreateGameAgainstUserData.create(userId, GameCreateType.AchievementProfileCard,
                language, "achievement_facepile");
        createGameNavigatorFactory.create((Words2UXBaseActivity) activity).execute(createGameData);
      }

      taxonomyHelper.trackProfileCardBrowserCreateGame();
    }

    // The dialog closes after any CTA tap, even when the guard above skipped creating the game.
    dismiss();
  }

  @Override
  public void onDiscoverProfileCardViewProfileSelected(DiscoverUser discoverUser) {
    if (getOwnerActivity() != null && discoverUser != null && discoverUser.getUser() != null) {
      taxonomyHelper.trackProfileCardBrowserFullProfileClick();

      TheirProfileData data = TheirProfileData.create(discoverUser.getUser().getUserId());
      TheirProfileNavigator navigator = new TheirProfileNavigator((Words2UXBaseActivity)this.getOwnerActivity());
      navigator.execute(data);
      // After opening the profile, the dialog listens for a language selection, which closes it,
      // and for a dialog-dismissed event, which drops both of these registrations.
      eventBus.registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this,
          Long.valueOf(discoverUser.getUser().getUserId()),
          Integer.valueOf(14));
      eventBus.registerEvent(Event.Type.DIALOG_DISMISSED, this);
    }
  }

  @Override
  public void onDiscoverProfileCardMutualFriendSelected(long currentUserId, long selectedUserId) {
    // A selected id of zero is ignored.
    if (getOwnerActivity() != null && selectedUserId != 0) {
      TheirProfileData data = TheirProfileData.create(selectedUserId, R.anim.grow_fade_in, R.anim.shrink_fade_out);
      TheirProfileNavigator navigator = new TheirProfileNavigator((Words2UXBaseActivity)this.getOwnerActivity());
      navigator.execute(data);
      eventBus.registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this,
        Long.valueOf(selectedUserId),
        Integer.valueOf(14));
      eventBus.registerEvent(Event.Type.DIALOG_DISMISSED, this);
    }
  }

  // CLICK LISTENERS
  @OnClick(R.id.image_x)
  public void closeDialog() {
    dismiss();
  }

  @OnClick(R.id.layout_discover_profile_card)
  public void tapOutsideProfileCard() {
    dismiss();
  }

  @Override
  public void dismiss() {
    // Handlers are removed first so that no further bus events reach this dialog. The stats
    // request is then cancelled so its callback does not run after the dialog is gone.
    eventBus.deregisterHandler(this);
    if (subscription != null) {
      subscription.unsubscribe();
    }
    // While cards are still loading, an open avatar dialog is left open.
    if (!loading && avatarDialog != null && avatarDialog.isShowing()) {
      avatarDialog.dismiss();
    }
    super.dismiss();
  }

  // ORDINARY EVENTS
  @Override
  public void onEventDispatched(Event event) {
    // Disconnect and block events close the dialog. DIALOG_DISMISSED only undoes the registrations
    // made when a profile was opened, and the dialog stays open.
    switch (event.getEventType()) {
      case APP_DISCONNECTED:
      case USER_BLOCKED:
        dismiss();
        break;
      case DIALOG_DISMISSED:
        eventBus.deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
        eventBus.deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
        break;
    }
  }

  @Override
  public void onEventDispatchedWithArgs(Event event, Object[] args) {
    // Only LocalizationEvent instances are acted on; any other event arriving with args is
    // ignored.
    if (event instanceof LocalizationEvent) {
      LocalizationEvent localizationEvent = (LocalizationEvent)event;
      switch (localizationEvent.getEventType()) {
        case LOC_LANGUAGE_SELECTED:
          eventBus.deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
          eventBus.deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
          dismiss();
          break;
      }
    }
  }
}
