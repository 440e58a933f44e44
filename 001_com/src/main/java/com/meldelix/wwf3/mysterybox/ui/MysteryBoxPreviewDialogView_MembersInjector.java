/*
 * Dagger members injector for MysteryBoxPreviewDialogView. It fills the three base-dialog fields
 * through BaseDialogView_MembersInjector and then sets the view's own RecyclerView adapter field.
 * The adapter is written straight into the package-private field, so this class must stay in the
 * view's package.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MysteryBoxPreviewDialogView.buildObjectGraph() reaches this through its component's inject call.
 */
public final class MysteryBoxPreviewDialogView_MembersInjector implements MembersInjector<MysteryBoxPreviewDialogView> {
  private final Provider<MysteryBoxPreviewDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  /**
   * Keeps the four providers unresolved; each call to injectMembers resolves them again.
   */
  public MysteryBoxPreviewDialogView_MembersInjector(
      Provider<MysteryBoxPreviewDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  /**
   * Static equivalent of the constructor, used by generated components.
   */
  public static MembersInjector<MysteryBoxPreviewDialogView> create(
      Provider<MysteryBoxPreviewDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new MysteryBoxPreviewDialogView_MembersInjector(
        presenterProvider, 
        viewLifecycleRelayProvider, 
        viewLifecycleListenerProvider, 
        recyclerViewAdapterProvider);
  }

  /**
   * The base-class fields (presenter, lifecycle relay, lifecycle listener) are set first, then the
   * adapter. Each provider is resolved freshly for this instance.
   */
  @Override
  public void injectMembers(MysteryBoxPreviewDialogView instance) {
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    injectMRewardRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
  }

  /**
   * The method name differs from the field it sets, recyclerViewAdapter. The write only compiles
   * because that field is package-private.
   */
  public static void injectMRewardRecyclerViewAdapter(MysteryBoxPreviewDialogView instance,
      RecyclerViewAdapter mRewardRecyclerViewAdapter) {
    instance.recyclerViewAdapter = mRewardRecyclerViewAdapter;
  }
}
