/*
 * Drives the mystery-box collection screen. It fills the title and subtitle, lists the collected
 * boxes for the carousel, plays a timed sound sequence while the box waits to be opened, and tears
 * everything down once. Values from the module arrive through the constructor. startSequence,
 * openBox, cleanUp and the tracking helpers are the package-visible entry points. One
 * CompositeSubscription holds the repeating timers, and the flags make opening, first-entry setup
 * and dismissal each run once.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenterFactory;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@AutoFactory
public class CollectMysteryBoxPresenter extends BaseFragmentPresenter<CollectMysteryBoxFragment> {
  long claimableId;
  String packageId;
  MysteryBoxType mysteryBoxType;
  String taxonomyClass;
  String taxonomyGenus;
  private String titleOverride;
  private String subtitleOverride;

  private MysteryBoxManager mysteryBoxManager;
  MysteryBoxCarouselManager carouselManager;
  MysteryBoxCarouselItemPresenterFactory carouselItemPresenterFactory;
  private AudioManager audioManager;
  private PopupManager popupManager;
  private ExceptionLogger exceptionLogger;
  private MysteryBoxFlowFinishedUseCase flowFinishedUseCase;
  private ClaimableRepository claimableRepository;
  MysteryBoxTaxonomyHelper taxonomyHelper;

  /**
   * Holds the repeating timer and every tick burst; each burst removes itself when done.
   */
  private CompositeSubscription subscriptions;

  /**
   * Set by openBox; startLoop checks it, so the looping sound doesn't start if the box was opened
   * within the first 100 ms.
   */
  private boolean opened;
  /**
   * Records which tick sound played last: false before any tick or after an even tick, true after
   * an odd one.
   */
  private boolean pulseHigh;
  /**
   * Makes onEnterFragment's title, intro and view tracking happen only on the first entry.
   */
  private boolean hasEntered;
  /**
   * Makes cleanUp run once, so onDestroy after an earlier cleanUp does nothing more.
   */
  private boolean isDismissed;

  CollectMysteryBoxPresenter(@Named("intent_claimable_id") @Provided long claimableId,
                             @Named("intent_package_id") @Provided String packageId,
                             @Provided MysteryBoxType mysteryBoxType,
                             @Named("intent_taxonomy_class") @Provided String taxonomyClass,
                             @Named("intent_taxonomy_genus") @Provided String taxonomyGenus,
                             @Named("intent_title_override") @Provided String titleOverride,
                             @Named("intent_subtitle_override") @Provided String subtitleOverride,
                             @Provided MysteryBoxManager mysteryBoxManager,
                             @Provided MysteryBoxCarouselManager carouselManager,
                             @Provided MysteryBoxCarouselItemPresenterFactory carouselItemPresenterFactory,
                             @Provided AudioManager audioManager,
                             @Provided PopupManager popupManager,
                             @Provided ExceptionLogger exceptionLogger,
                             @Provided MysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                             @Provided ClaimableRepository claimableRepository,
                             @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                             CollectMysteryBoxFragment fragment) {
    super(fragment);
    this.claimableId = claimableId;
    this.packageId = packageId;
    this.mysteryBoxType = mysteryBoxType;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
    this.titleOverride = titleOverride;
    this.subtitleOverride = subtitleOverride;
    this.mysteryBoxManager = mysteryBoxManager;
    this.carouselManager = carouselManager;
    this.carouselItemPresenterFactory = carouselItemPresenterFactory;
    this.audioManager = audioManager;
    this.popupManager = popupManager;
    this.exceptionLogger = exceptionLogger;
    this.flowFinishedUseCase = flowFinishedUseCase;
    this.claimableRepository = claimableRepository;
    this.taxonomyHelper = taxonomyHelper;

    subscriptions = new CompositeSubscription();
    hasEntered = false;
    isDismissed = false;
  }

  /**
   * The carousel's cells: the box being collected first (the start image flies into the first
   * cell), then the other collected boxes the carousel holds.
   */
  final List<RecyclerViewPresenter> buildPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    // Example: with boxes of server ids 5 and 7 collected and 9 not, and claimableId 5, the list
    // is this box's type, then box 7's type. Box 9 is skipped, and the rest follow the map's value
    // order.
    presenters.add(new CarouselItemPresenter(mysteryBoxType));
    for (MysteryBoxModel model : mysteryBoxManager.getMysteryBoxes().values()) {
      if (model.serverId() != claimableId && model.isCollected()) {
        presenters.add(new CarouselItemPresenter(MysteryBoxType.fromIdentifier(model.packageId())));
      }
    }
    return presenters;
  }

  /**
   * One box of the carousel, shown by its type's small image.
   */
  static class CarouselItemPresenter extends RecyclerViewPresenter<Void> {
    CarouselItemPresenter(MysteryBoxType mysteryBoxType) {
      super(CarouselItemViewHolder.class);
      // The icon is read once here; the view holder applies it on each bind.
      this.iconResource = mysteryBoxType.getSmallImageResId();
    }
  }

  /**
   * Inflates the carousel item layout into the parent and shows the presenter's icon in its image
   * view.
   */
  public static class CarouselItemViewHolder extends ViewHolder<CarouselItemPresenter> {
    private final ImageView mImageView;

    public CarouselItemViewHolder(ViewGroup parent) {
      super(parent, R.layout.mystery_box_carousel_item);
      mImageView = itemView.findViewById(R.id.mystery_box_carousel_item_image);
    }

    @Override
    public void bindPresenterData(CarouselItemPresenter presenter) {
      super.bindPresenterData(presenter);
      mImageView.setImageResource(presenter.iconResource);
    }
  }

  /**
   * Looks up the asset path for the given animation, always using this screen's box type.
   */
  final String animationFor(MysteryBoxUiUtils.AnimationType animationType) {
    return MysteryBoxUiUtils.getAnimationPath(animationType, mysteryBoxType);
  }

  /**
   * Sends the same package id and taxonomy values as the view event from the first entry.
   */
  final void trackCTAButtonClicked() {
    taxonomyHelper.trackPackageGrantOverlayClick(packageId, taxonomyClass, taxonomyGenus);
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
    if (!hasEntered) {
      hasEntered = true;
      // A null or empty override falls back to the default title resource; the subtitle falls back
      // to an empty string instead.
      view.setTitleText(TextUtils.isEmpty(titleOverride) ? getActivity().getString(R.string.mystery_box_reward_screen_title) : titleOverride);
      view.setSubtitleText(TextUtils.isEmpty(subtitleOverride) ? "" : subtitleOverride);

      view.playIntro();

      // Let the manager know we've set up.
      mysteryBoxManager.setIsShowingMysteryBoxScreen(true);

      taxonomyHelper.trackPackageGrantOverlayView(packageId, taxonomyClass, taxonomyGenus);
    }

    // Runs on every entry, pairing with the pause in onLeaveFragment.
    audioManager.onResume();
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();

    audioManager.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    cleanUp();
  }

  /**
   * Sound 10001 plays at once; 10000 starts looping after 100 ms unless the box is open; a
   * four-tick burst starts now and another every 2500 ms. Example: the first burst ticks at about
   * 700, 1400, 2100 and 2800 ms, and the one started at 2500 ms ticks from about 3200 to 5300 ms.
   */
  final void startSequence() {
    audioManager.playSound(10001);
    registerSubscription(
        Observable
            .timer(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::startLoop, Actions.empty()));

    // Started directly because interval's first emission only comes after one full 2500 ms period.
    subscriptions.add(createTickSubscription());

    // Runs until the composite is unsubscribed; each emission only adds a fresh burst.
    subscriptions.add(
        Observable
            .interval(2500, TimeUnit.MILLISECONDS)
            .subscribe(this::startTicking, Actions.empty()));
  }

  private void startLoop(Long l) {
    if (!opened) {
      audioManager.loopSound(10000);
    }
  }

  private void startTicking(Long l) {
    subscriptions.add(createTickSubscription());
  }

  /**
   * One burst: four ticks 700 ms apart, delivered on the main thread, alternating two sounds.
   */
  private Subscription createTickSubscription() {
    return
        Observable
            .interval(700, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Long>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                exceptionLogger.caughtException(e);
              }

              @Override
              public void onNext(Long aLong) {
                // Ticks 0 and 2 play 10002 and clear pulseHigh; ticks 1 and 3 play 10003 and set
                // it, so a finished burst leaves pulseHigh true.
                if (aLong % 2 == 0) {
                  pulseHigh = false;
                  audioManager.playSound(10002);
                } else {
                  pulseHigh = true;
                  audioManager.playSound(10003);
                }

                // Stop after the fourth tick (0 through 3).
                if (aLong >= 3) {
                  unsubscribe();
                  // Removing the burst keeps finished bursts from piling up in the composite while
                  // the outer timer keeps adding new ones.
                  subscriptions.remove(this);
                }
              }
            });
  }

  /**
   * Repeat calls do nothing once opened is set.
   */
  final void openBox() {
    if (!opened) {
      ClaimableItem claimableItem = claimableRepository.getClaimableItem(claimableId);
      // A missing claim or claim type skips only the manager call; the reveal sounds and the
      // opened flag still follow.
      if (claimableItem != null) {
        ClaimableItem.ClaimType claimType = claimableItem.claimType();
        if (claimType != null) {
          mysteryBoxManager.onMysteryBoxOpened(claimType);
        }
      }

      playRevealSounds();

      opened = true;
    }
  }

  private void playRevealSounds() {
    // Stops the loop and all timers first, so no tick can sound after the reveal.
    stopPlayback();
    // If the last tick was 10002, or no tick has played, 10003 plays now, so 10004 is always
    // preceded by a 10003.
    if (!pulseHigh) {
      audioManager.playSound(10003);
    }
    audioManager.playSound(10004);
  }

  /**
   * Stops sounds and timers, then resumes the audio manager even if onLeaveFragment paused it.
   * Then it ends the flow and reports the popup dismissed.
   */
  final void cleanUp() {
    if (!isDismissed) {
      isDismissed = true;

      stopPlayback();
      audioManager.onResume();

      finishFlow();

      popupManager.popupDismissed();
    }
  }

  private void finishFlow() {
    // Let the manager know the process is complete.
    mysteryBoxManager.setIsShowingMysteryBoxScreen(false);
    // Both callbacks are no-op actions, so the use case's outcome is ignored here.
    flowFinishedUseCase.execute(true, Actions.empty(), Actions.empty());
  }

  private void stopPlayback() {
    audioManager.stopLoopSound(10000);
    // Unsubscribing the composite, not just clearing it, means anything added to it afterwards,
    // such as a later startSequence burst, is cancelled at once.
    subscriptions.unsubscribe();
  }
}
