/*
 * Drives a solo series progression dialog that plays Lottie animations. The constructor resolves
 * any badge, its text and its image for the dialog type. buildDialogView creates the view and
 * marks a dialog as showing over the ladder. onShow picks animation sources and starts downloads,
 * and onDownloadComplete fills the text and plays the animations once every pending download has
 * reported. A click, a dismissal or a closed mystery box each calls advanceDialogChain, which
 * shows the next dialog or a reward box, or announces the end of the chain, and then closes this
 * dialog. onClose cancels downloads and clears the showing flag.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.text.TextUtils;
import android.util.JsonReader;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.AssetUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@AutoFactory
public class SoloSeriesLottieDialogPresenter extends DialogMvpPresenter<DialogMvpModel, SoloSeriesLottieDialogView, DialogMvpModel.DialogMvpData, Object> {
  private final W3SoloSeriesTaxonomyHelper taxonomyHelper;
  private final W3SoloSeriesDialogView.SoloSeriesDialogType dialogType;
  /**
   * pendingDownloadCount is set in onShow from the non-empty animation URLs, and
   * completedDownloadCount rises once per finished or failed download; the dialog is populated
   * when the second reaches the first.
   */
  private int pendingDownloadCount = 0;
  private int completedDownloadCount = 0;
  private ImageLoaderManager imageLoaderManager;
  private SoloSeriesLottieDialogView dialogView;
  private W3SoloSeriesEventController eventController;
  private SoloSeriesRequestProvider requestProvider;
  private ServerTimeProvider serverTimeProvider;
  /**
   * Animation sources passed to the view. They come from a download, or from bundled assets for
   * the mastery intro and milestone dialogs, or stay null when no source applies or a download
   * failed.
   */
  private JsonReader centerAnimReader;
  private JsonReader particleAnimReader;
  /**
   * Holds the download subscriptions so onClose can cancel any that are still running.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();
  private SoloSeriesStateManager stateManager;
  private SoloSeriesUIStateManager uiStateManager;
  private LoadingDialogView loadingDialogView;
  private BadgeController badgeController;
  /**
   * Both are set only in the constructor and read only when EVENT_COMPLETE or MASTERY_COMPLETE
   * content is filled in; they stay null when there is no badge or no localized custom data.
   */
  private String primaryText;
  private String badgeImageUrl;

  public SoloSeriesLottieDialogPresenter(W3SoloSeriesDialogView.SoloSeriesDialogType type,
                                         W3SoloSeriesEventController eventController,
                                         @Provided W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                         @Provided SoloSeriesRequestProvider requestProvider,
                                         @Provided ServerTimeProvider serverTimeProvider,
                                         @Provided ImageLoaderManager imageLoader,
                                         @Provided SoloSeriesUIStateManager soloSeriesUIStateManager,
                                         @Provided SoloSeriesStateManager stateManager) {
    this.dialogType = type;
    this.taxonomyHelper = taxonomyHelper;
    this.eventController = eventController;
    this.requestProvider = requestProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.imageLoaderManager = imageLoader;
    this.uiStateManager = soloSeriesUIStateManager;
    this.stateManager = stateManager;
    // Created up front so advanceDialogChain can dismiss it before moving to the next step.
    loadingDialogView = LoadingDialogView.create(Words3Application.getInstance().getCurrentActivity(), LoadingDialogPresenterData.create());

    // Only the two completion types get a badge: EVENT_COMPLETE uses the event badge and
    // MASTERY_COMPLETE the mastery badge, each only when the controller reports one. Every other
    // type leaves badgeController null.
    if (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE && eventController.hasBadge()) {
      badgeController = eventController.getBadge();
    } else if (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE && eventController.hasMasteryBadge()) {
      badgeController = eventController.getMasteryBadge();
    }

    if (badgeController != null) {
      Map<String, Object> badgeCustomData = badgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());

      if (badgeCustomData != null) {
        String defaultImageName = badgeController.imageName();
        String imageName = defaultImageName;
        // The custom data may hold dialog fields that depend on whether sponsored content is in
        // use. When that subset is non-empty, it supplies the primary text and may replace the
        // image name.
        Map<String, Object> adsData = W2BadgeUtils.getDialogDataForShowAdsStatus(badgeCustomData, eventController.usingSponsoredContent());
        if (!MapUtils.isEmpty(adsData)) {
          primaryText = ChallengeManagerUtils.extractField(adsData, "badge_dialog_primary_text", "", String.class);
          // A missing badge_image_name yields the null default, so the badge's own image name is
          // restored. For example, adsData holding only badge_dialog_primary_text gives that text
          // and the default image.
          imageName = ChallengeManagerUtils.extractField(adsData, "badge_image_name", null, String.class);
          if (imageName == null) {
            imageName = defaultImageName;
          }
        }

        badgeImageUrl = W2BadgeUtils.getUrlForImageName(imageName);
      }
    }
  }

  public ImageLoaderManager getImageLoader() {
    return this.imageLoaderManager;
  }

  @Override
  @NonNull
  protected SoloSeriesLottieDialogView buildDialogView() {
    // The view is built with the activity, so a missing activity throws instead of returning a
    // view.
    if (this.mActivity.get() != null) {
      this.dialogView = new SoloSeriesLottieDialogView(this, this.mActivity.get());
      this.dialogView.init();
      // Set here and cleared in onClose, so the flag covers exactly the time this dialog exists.
      this.uiStateManager.setIsShowingSoloSeriesDialogOverLadder(true);
    } else {
      throw new NullPointerException("Current Activity is null");
    }
    return this.dialogView;
  }

  @Override
  public void onClose() {
    super.onClose();
    // Cancels any download still in flight so its callback cannot touch a closed view. A
    // CompositeSubscription stays unsubscribed afterwards, so anything added later is cancelled at
    // once.
    this.subscriptions.unsubscribe();
    this.uiStateManager.setIsShowingSoloSeriesDialogOverLadder(false);
  }

  /**
   * Records the click, then advances the chain. Badge dialogs also log a badge click, keyed by
   * string identifier for events and by numeric id for mastery. Mastery milestone and complete
   * clicks are tracked by completed interval, and types with an empty track string log no dialog
   * click.
   */
  final void handleClick() {
    if (this.badgeController != null) {
      if (this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE) {
        this.taxonomyHelper.trackBadgeDialog("click", this.badgeController.stringIdentifier(), getChallengeTaxonomyString());
      } else if (this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE) {
        this.taxonomyHelper.trackBadgeDialog("click", String.valueOf(this.badgeController.id()), getChallengeTaxonomyString());
      }
    }

    if (this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_INTRO) {
      this.taxonomyHelper.trackMasteryFTUEOverlay(true);
    } else if (this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_MILESTONE
        || this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE) {
      this.taxonomyHelper.trackDialogClicked(this.uiStateManager.getIntervalCompletedForCurrentMasteryReward(), getChallengeTaxonomyString());
    } else if (!TextUtils.isEmpty(this.dialogType.getTrackString())) {
      this.taxonomyHelper.trackDialogClicked(this.dialogType.getTrackString(), getChallengeTaxonomyString());
    }

    advanceDialogChain();
  }

  private void showMysteryBox(long itemId) {
    // The UI state manager shows the box over this view and calls onMysteryBoxClosed once it
    // closes.
    this.uiStateManager.showMysteryBox(itemId, this.dialogView, () -> onMysteryBoxClosed());
  }

  /**
   * Closes this dialog and advances again, so the chain can continue after a reward box.
   */
  private void onMysteryBoxClosed() {
    this.close();
    advanceDialogChain();
  }

  /**
   * Unlike handleClick, a dismissal is always tracked with the type's track string, even for
   * mastery types.
   */
  final void onDismissed() {
    this.taxonomyHelper.trackDialogDismissed(this.dialogType.getTrackString(), getChallengeTaxonomyString());
    advanceDialogChain();
  }

  /**
   * Works out the next step from a fresh state read. The next step can be another dialog, a reward
   * box, or the end of the chain; in every branch this dialog is closed afterwards.
   */
  private void advanceDialogChain() {
    if (this.loadingDialogView != null) {
      this.loadingDialogView.dismiss();
    }

    SoloSeriesState currentState = this.stateManager.getCurrentState();
    W3SoloSeriesDialogView.SoloSeriesDialogType nextDialogType = this.uiStateManager.getSoloProgressionDialogToShow(currentState);
    switch (nextDialogType) {
      case MASTERY_INTRO:
      case MASTERY_MILESTONE:
      case MASTERY_REWARDS_INTRO:
      case EVENT_COMPLETE:
      case EVENT_INTRO:
      case MASTERY_COMPLETE:
        // These types are shown as the next dialog for the same state snapshot.
        this.uiStateManager.showSoloSeriesDialog(currentState, nextDialogType);
        break;
      case GOAL_REWARD:
        // The claimable id is taken from currentState before the reset clears it in the state
        // manager.
        this.taxonomyHelper.trackTierCompletion(getChallengeTaxonomyString());
        showMysteryBox(currentState.goalRewardClaimableId());
        this.stateManager.resetGoalRewardClaimableId();
        break;
      case MASTERY_REWARD:
        // Opens the mastery reward's box, then resets both the viewed flag and the claimable item.
        showMysteryBox(currentState.masteryRewardClaimableItem().id());
        this.uiStateManager.resetMasteryRewardDialogViewed();
        this.stateManager.resetMasteryRewardClaimableItem();
        break;
      default:
        // NONE and any type not listed above end the chain; listeners learn of it through the
        // event bus.
        this.mEventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_DIALOG_CHAIN_COMPLETED));
        break;
    }

    // close right away when the chain is done, otherwise after a brief pause so the next dialog can pop up first
    UIUtils.runOnUIThreadDelayed(this::close, (nextDialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.NONE) ? 0 : 100);
  }

  @Override
  public void onShow() {
    super.onShow();

    // Fades the dialog in right away; the text and animations arrive later in onDownloadComplete.
    this.dialogView.fadeIn();

    String centerUrl = this.eventController.getCenterAnimUrl();
    String particleUrl = this.eventController.getParticleAnimUrl();
    // Particles play only on the two completion dialogs, so every other type drops the particle
    // URL.
    boolean showingStars = this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE
        || this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE;
    if (!showingStars) {
      particleUrl = null;
    }
    // By type: completion dialogs keep only the particle URL. Mastery intro and milestone use
    // bundled star animations in both slots. Mastery rewards intro uses none. Any other type keeps
    // only the center URL. As a result, at most one download starts.
    if (this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE
        || this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE) {
      centerUrl = null;
    } else if (this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_INTRO
        || this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_MILESTONE) {
      centerUrl = null;
      this.centerAnimReader = AssetUtils.getAssetJsonReader(this.dialogView.getContext(), "lottie_words3/dialog_stars_main.json");
      this.particleAnimReader = AssetUtils.getAssetJsonReader(this.dialogView.getContext(), "lottie_words3/dialog_stars_main_bling.json");
    } else if (this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_REWARDS_INTRO) {
      centerUrl = null;
      particleUrl = null;
    }

    // Counts are taken before any download starts, so onDownloadComplete compares against the
    // final total.
    if (!TextUtils.isEmpty(centerUrl)) {
      this.pendingDownloadCount++;
    }
    if (!TextUtils.isEmpty(particleUrl)) {
      this.pendingDownloadCount++;
    }

    // With nothing to download, content is shown at once: completedDownloadCount becomes 1 against
    // a total of 0.
    if (this.pendingDownloadCount == 0) {
      onDownloadComplete();
    }

    if (!TextUtils.isEmpty(centerUrl)) {
      // Downloads on the executor scheduler and delivers the result on the main thread, where the
      // view may be updated.
      this.subscriptions.add(this.requestProvider
          .downloadJsonFromUrl(centerUrl)
          .subscribeOn(W2Schedulers.executorScheduler())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<JsonReader>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
              // A failed download still counts as done; the slot stays null and the text is still
              // filled in.
              centerAnimReader = null;
              onDownloadComplete();
            }

            @Override
            public final void onNext(JsonReader jsonReader) {
              centerAnimReader = jsonReader;
              onDownloadComplete();
            }
          }));
    }

    if (!TextUtils.isEmpty(particleUrl)) {
      this.subscriptions.add(this.requestProvider
          .downloadJsonFromUrl(particleUrl)
          .subscribeOn(W2Schedulers.executorScheduler())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<JsonReader>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
              // Same as the center download: a failure counts as done and leaves the particle slot
              // null.
              particleAnimReader = null;
              onDownloadComplete();
            }

            @Override
            public final void onNext(JsonReader jsonReader) {
              particleAnimReader = jsonReader;
              onDownloadComplete();
            }
          }));
    }
  }

  /**
   * The check uses >= rather than == so that the no-download case works. With 0 pending, the
   * single call makes completed 1; with one download, its callback makes 1 >= 1.
   */
  final void onDownloadComplete() {
    this.completedDownloadCount++;
    if (this.completedDownloadCount >= this.pendingDownloadCount) {
      if (this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_MILESTONE
          || this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE) {
        // View tracking mirrors click tracking: mastery milestone and complete dialogs are tracked
        // by interval, other types by a non-empty track string, and badge dialogs also log a badge
        // view.
        this.taxonomyHelper.trackDialogViewed(this.uiStateManager.getIntervalCompletedForCurrentMasteryReward(), getChallengeTaxonomyString());
      } else if (!TextUtils.isEmpty(this.dialogType.getTrackString())) {
        this.taxonomyHelper.trackDialogViewed(this.dialogType.getTrackString(), getChallengeTaxonomyString());
      }

      if (this.badgeController != null) {
        if (this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE) {
          this.taxonomyHelper.trackBadgeDialog("view", this.badgeController.stringIdentifier(), getChallengeTaxonomyString());
        } else if (this.dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE) {
          this.taxonomyHelper.trackBadgeDialog("view", String.valueOf(this.badgeController.id()), getChallengeTaxonomyString());
        }
      }
      // Text is filled in before the animations start.
      populateDialogViews();
      this.dialogView.setAndPlayAnimations(this.centerAnimReader, this.particleAnimReader);
    }
  }

  /**
   * Sets the view's text and extra content per type. GOAL_REWARD, MASTERY_REWARD and NONE set
   * nothing, because those steps show a reward box or end the chain instead.
   */
  private void populateDialogViews() {
    switch (this.dialogType) {
      case EVENT_INTRO:
        this.dialogView.setPreTitleText(getLocalizedString(R.string.sp_dialog_event_intro_pre_title));
        this.dialogView.setTitleText(getLocalizedString(R.string.sp_dialog_event_intro_title, this.eventController.getName()));
        this.dialogView.setPostTitleText(getLocalizedString(R.string.sp_dialog_event_intro_post_title));
        // The subtitle embeds the time left until the event ends.
        this.dialogView.setSubtitleText(getLocalizedString(R.string.sp_dialog_event_intro_main, formatCountdown(this.eventController.getEndTime().getTime())));
        this.dialogView.setButtonText(getLocalizedString(R.string.sp_dialog_event_intro_button_one));
        return;
      case EVENT_COMPLETE:
        this.dialogView.setTitleText(getLocalizedString(R.string.sp_dialog_event_complete_title));
        this.dialogView.setPostTitleText(getLocalizedString(R.string.sp_dialog_event_complete_main));
        // primaryText comes from the badge's ads data, which the constructor resolves.
        this.dialogView.setSubtitleText(getLocalizedString(R.string.sp_dialog_event_complete_main_two, this.primaryText));
        this.dialogView.setButtonText(getLocalizedString(R.string.sp_dialog_event_complete_button_one));
        this.dialogView.badgeImageUrl = this.badgeImageUrl;
        this.dialogView.loadBadge();
        return;
      case MASTERY_INTRO:
        this.dialogView.setTitleText(getLocalizedString(R.string.ss_mastery_intro_dialog_title));
        this.dialogView.setSubtitleText(getLocalizedString(R.string.ss_mastery_intro_dialog_subtitle));
        this.dialogView.setButtonText(getLocalizedString(R.string.ss_mastery_intro_dialog_button));
        // Both mastery intro and milestone loop particles over the bundled star animation.
        this.dialogView.update(createParticleViewData());
        return;
      case MASTERY_MILESTONE:
        this.dialogView.setTitleText(getLocalizedString(R.string.ss_mastery_milestone_dialog_title));
        // The subtitle is filled with the star threshold and the mystery box name of the current
        // mastery reward.
        this.dialogView.setSubtitleText(getLocalizedString(R.string.ss_mastery_milestone_dialog_subtitle,
            this.uiStateManager.getStarThresholdForCurrentMasteryReward(),
            this.uiStateManager.getMysteryBoxNameForCurrentMasteryReward()));
        this.dialogView.setButtonText(getLocalizedString(R.string.ss_mastery_see_rewards_button));
        this.dialogView.update(createParticleViewData());
        return;
      case MASTERY_REWARDS_INTRO:
        this.dialogView.setTitleText(getLocalizedString(R.string.ss_mastery_rewards_intro_dialog_title));
        this.dialogView.setSubtitleText(getLocalizedString(R.string.ss_mastery_rewards_intro_dialog_subtitle));
        this.dialogView.setButtonText(getLocalizedString(R.string.ss_mastery_rewards_intro_dialog_button));
        this.dialogView.prepareMasteryRewardsInfoView();
        break;
      case MASTERY_COMPLETE:
        this.dialogView.setTitleText(getLocalizedString(R.string.ss_mastery_complete_dialog_title));
        this.dialogView.setSubtitleText(getLocalizedString(R.string.ss_mastery_complete_dialog_subtitle,
            this.uiStateManager.getMysteryBoxNameForCurrentMasteryReward()));
        this.dialogView.setButtonText(getLocalizedString(R.string.ss_mastery_see_rewards_button));
        this.dialogView.badgeImageUrl = this.badgeImageUrl;
        this.dialogView.loadBadge();
        return;
      default:
        break;
    }
  }

  /**
   * Loops the particles, aligns them with the center animation and delays them by 500; used by the
   * mastery intro and milestone dialogs.
   */
  private static SoloSeriesLottieDialogViewData createParticleViewData() {
    return SoloSeriesLottieDialogViewData.builder()
        .loopParticles(true)
        .particlesMatchCenter(true)
        .particlesDelay(500L)
        .build();
  }

  /**
   * Passes the time left, which is the end time minus the server-adjusted clock. For example, an
   * end of 10,000,000 with a clock of 6,400,000 leaves 3,600,000 ms, one hour. The formatter also
   * receives four timer format resources.
   */
  private String formatCountdown(long endTimeMillis) {
    return Localize.getPrettyCountdownTime(this.dialogView.getContext(),
        endTimeMillis - this.serverTimeProvider.getClientServerAdjustedTime(),
        R.string.timer_days_hours, R.string.timer_hours_minutes, R.string.timer_minutes_seconds, R.string.timer_seconds);
  }

  /**
   * Formats with the view's context, so it can only be used after buildDialogView. With no args,
   * it returns the plain string.
   */
  private String getLocalizedString(@StringRes int stringId, Object... args) {
    return this.dialogView.getContext().getString(stringId, args);
  }

  /**
   * Supplies the challenge value for tracking. EVENT_COMPLETE uses the last finished event's id,
   * EVENT_INTRO the current event's id, and the mastery milestone, mastery complete and goal
   * reward types use the event and level string. Every other type, including MASTERY_REWARD, gets
   * the literal text "null".
   */
  public String getChallengeTaxonomyString() {
    switch (this.dialogType) {
      case EVENT_COMPLETE:
        return String.valueOf(this.stateManager.getLastFinishedEventChallengeId());
      case EVENT_INTRO:
        return String.valueOf(this.stateManager.getCurrentEventChallengeId());
      case MASTERY_MILESTONE:
        // intentional fall through
      case MASTERY_COMPLETE:
        // intentional fall through
      case GOAL_REWARD:
        return this.stateManager.getCurrentEventAndLevelString();
      case MASTERY_INTRO:
        return "null";
      case MASTERY_REWARDS_INTRO:
        return "null";
      case NONE:
        return "null";
    }
    return "null";
  }
}
