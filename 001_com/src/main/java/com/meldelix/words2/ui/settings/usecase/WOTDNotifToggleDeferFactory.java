package com.meldelix.words2.ui.settings.usecase;

import rx.Observable;
import rx.functions.Func0;

/**
 * The deferred body of {@link SetWOTDNotifToggleUseCase#buildUseCaseObservable}: writes the setting when
 * subscribed.
 */
final class WOTDNotifToggleDeferFactory implements Func0<Observable<Boolean>> {
    private final SetWOTDNotifToggleUseCase useCase;
    /**
     * Captured when the factory is created. Boolean is immutable, so the value applied is fixed at
     * that moment.
     */
    private final Boolean val;

    private WOTDNotifToggleDeferFactory(SetWOTDNotifToggleUseCase useCase, Boolean val) {
        this.useCase = useCase;
        this.val = val;
    }

    static Func0<Observable<Boolean>> lambdaFactory$(SetWOTDNotifToggleUseCase useCase, Boolean val) {
        return new WOTDNotifToggleDeferFactory(useCase, val);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Boolean> call() {
        // Each subscription applies the setting again. Before any subscription nothing happens.
        return SetWOTDNotifToggleUseCase.applyWordOfTheDayNotifSetting(useCase, val);
    }
}
