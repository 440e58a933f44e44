/*
 * Its get() builds a new DialogMvpManager from the current PopupManager, and each new manager
 * registers itself on the event bus in its constructor.
 */
package com.meldelix.words2.base.olddialogmvp;

import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogMvpManager_Factory implements Factory<DialogMvpManager> {
  private final Provider<PopupManager> popupManagerProvider;

  public DialogMvpManager_Factory(Provider<PopupManager> popupManagerProvider) {
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public final DialogMvpManager get() {
    return new DialogMvpManager(popupManagerProvider.get());
  }

  public static Factory<DialogMvpManager> create(Provider<PopupManager> popupManagerProvider) {
    return new DialogMvpManager_Factory(popupManagerProvider);
  }
}
