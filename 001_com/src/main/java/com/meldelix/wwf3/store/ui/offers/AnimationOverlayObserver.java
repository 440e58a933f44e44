/*
 * Receives the downloaded animation overlay body, stores it as text on the presenter and asks the
 * presenter to refresh its cell. An error, or a body that cannot be read, sets the stored value
 * back to null instead.
 */
package com.meldelix.wwf3.store.ui.offers;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Observer;

final class AnimationOverlayObserver implements Observer<ResponseBody> {
    final W3OffersStoreItemPresenter presenter;

    AnimationOverlayObserver(W3OffersStoreItemPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onCompleted() {
    }

    public final void onError(Throwable e) {
        presenter.animationOverlayJson = null;
    }

    public final void onNext(ResponseBody responseBody) {
        try {
            presenter.animationOverlayJson = responseBody.string();
            presenter.updateCellSafe();
        } catch (IOException e) {
            presenter.animationOverlayJson = null;
        }
    }
}
