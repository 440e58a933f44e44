/*
 * Builds DebugCustomTilesSection instances for Dagger from four providers, one per button
 * presenter the section needs. The providers are stored at construction and resolved only inside
 * get, which always constructs a new section. The static create wraps the providers in a new
 * factory. Unlike the other factories shown, this one has no static proxy method, since the
 * section's constructor is public and can be called directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.customtiles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugCustomTilesSection_Factory implements Factory<DebugCustomTilesSection> {
  private final Provider<DebugShowGLFTUEPresenter> glFtuePresenterProvider;

  private final Provider<DebugShowInventoryFTUEPresenter> inventoryFtuePresenterProvider;

  private final Provider<DebugShowCommonCompletionPresenter>
      commonCompletionPresenterProvider;

  private final Provider<DebugShowRareCompletionPresenter> rareCompletionPresenterProvider;

  public DebugCustomTilesSection_Factory(
      Provider<DebugShowGLFTUEPresenter> glFtuePresenterProvider,
      Provider<DebugShowInventoryFTUEPresenter> inventoryFtuePresenterProvider,
      Provider<DebugShowCommonCompletionPresenter> commonCompletionPresenterProvider,
      Provider<DebugShowRareCompletionPresenter> rareCompletionPresenterProvider) {
    this.glFtuePresenterProvider = glFtuePresenterProvider;
    this.inventoryFtuePresenterProvider = inventoryFtuePresenterProvider;
    this.commonCompletionPresenterProvider = commonCompletionPresenterProvider;
    this.rareCompletionPresenterProvider = rareCompletionPresenterProvider;
  }

  @Override
  public DebugCustomTilesSection get() {
    // Resolves each provider once, in the section constructor's parameter order, and returns a new
    // section. Whether the presenters are shared between sections is decided by the providers.
    return new DebugCustomTilesSection(
        glFtuePresenterProvider.get(),
        inventoryFtuePresenterProvider.get(),
        commonCompletionPresenterProvider.get(),
        rareCompletionPresenterProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static Factory<DebugCustomTilesSection> create(
      Provider<DebugShowGLFTUEPresenter> glFtuePresenterProvider,
      Provider<DebugShowInventoryFTUEPresenter> inventoryFtuePresenterProvider,
      Provider<DebugShowCommonCompletionPresenter> commonCompletionPresenterProvider,
      Provider<DebugShowRareCompletionPresenter> rareCompletionPresenterProvider) {
    return new DebugCustomTilesSection_Factory(
        glFtuePresenterProvider,
        inventoryFtuePresenterProvider,
        commonCompletionPresenterProvider,
        rareCompletionPresenterProvider);
  }
}
