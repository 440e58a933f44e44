/*
 * Dagger factory for MysteryBoxPreviewDialogPresenter. It holds one provider per constructor
 * parameter, and get() resolves all seven in constructor order and builds a new presenter.
 * create() wraps the providers in a factory, while newMysteryBoxPreviewDialogPresenter builds a
 * presenter directly from values that are already resolved.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxPreviewRewardsUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() resolves all seven providers again and returns a fresh presenter. This factory does
 * not scope or cache anything itself.
 */
public final class MysteryBoxPreviewDialogPresenter_Factory implements Factory<MysteryBoxPreviewDialogPresenter> {
  private final Provider<MysteryBoxPreviewDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  /**
   * Supplies the String that the presenter constructor takes under the name "package_identifier".
   */
  private final Provider<String> packageIdentifierProvider;

  private final Provider<GetMysteryBoxPreviewRewardsUseCase> previewRewardsUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public MysteryBoxPreviewDialogPresenter_Factory(
      Provider<MysteryBoxPreviewDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<String> packageIdentifierProvider,
      Provider<GetMysteryBoxPreviewRewardsUseCase> previewRewardsUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.packageIdentifierProvider = packageIdentifierProvider;
    this.previewRewardsUseCaseProvider = previewRewardsUseCaseProvider;
  }

  /**
   * The arguments are resolved in the same order as the presenter constructor's parameters. That
   * order matters most for the single String, which is only told apart by its position.
   */
  @Override
  public MysteryBoxPreviewDialogPresenter get() {
    return new MysteryBoxPreviewDialogPresenter(
        viewProvider.get(), 
        dialogMvpManagerProvider.get(), 
        eventBusProvider.get(), 
        memoryLeakMonitorProvider.get(), 
        mysteryBoxTypeProvider.get(), 
        packageIdentifierProvider.get(), 
        previewRewardsUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, used by generated components.
   */
  public static Factory<MysteryBoxPreviewDialogPresenter> create(
      Provider<MysteryBoxPreviewDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<String> packageIdentifierProvider,
      Provider<GetMysteryBoxPreviewRewardsUseCase> previewRewardsUseCaseProvider) {
    return new MysteryBoxPreviewDialogPresenter_Factory(
        viewProvider, 
        dialogMvpManagerProvider, 
        eventBusProvider, 
        memoryLeakMonitorProvider, 
        mysteryBoxTypeProvider, 
        packageIdentifierProvider, 
        previewRewardsUseCaseProvider);
  }

  /**
   * Bypasses the providers and calls the package-private presenter constructor with ready values,
   * so code outside this package can build a presenter.
   */
  public static MysteryBoxPreviewDialogPresenter newMysteryBoxPreviewDialogPresenter(
      MysteryBoxPreviewDialogView view,
      DialogMvpManager dialogMvpManager,
      EventBus eventBus,
      MemoryLeakMonitor memoryLeakMonitor,
      MysteryBoxType mysteryBoxType,
      String mysteryBoxPackageIdentifier,
      GetMysteryBoxPreviewRewardsUseCase previewRewardsUseCase) {
    return new MysteryBoxPreviewDialogPresenter(
        view, 
        dialogMvpManager, 
        eventBus, 
        memoryLeakMonitor, 
        mysteryBoxType, 
        mysteryBoxPackageIdentifier, 
        previewRewardsUseCase);
  }
}
