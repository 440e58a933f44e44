/*
 * Dependency-injection factory for DialogMvpManager. get and provideInstance build a new manager
 * from the PopupManager the provider returns at that moment, while newDialogMvpManager takes the
 * PopupManager directly.
 */
package com.meldelix.wwf3.base.olddialogmvp;

import com.meldelix.wwf3.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogMvpManager_Factory implements Factory<DialogMvpManager> {
    public final Provider<PopupManager> popupManagerProvider;

    public DialogMvpManager_Factory(Provider<PopupManager> popupManagerProvider) {
        this.popupManagerProvider = popupManagerProvider;
    }

    @Override // javax.inject.Provider
    public DialogMvpManager get() {
        return provideInstance(this.popupManagerProvider);
    }

    public static DialogMvpManager_Factory create(Provider<PopupManager> provider) {
        return new DialogMvpManager_Factory(provider);
    }

    public static DialogMvpManager newDialogMvpManager(PopupManager popupManager) {
        return new DialogMvpManager(popupManager);
    }

    public static DialogMvpManager provideInstance(Provider<PopupManager> provider) {
        return new DialogMvpManager(provider.get());
    }
}
