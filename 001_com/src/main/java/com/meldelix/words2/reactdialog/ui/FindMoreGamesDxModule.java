/*
 * Feeds two values taken from a live FindMoreGamesDialogPresenter into the graph: its dialog type,
 * and its activity cast to Words2UXBaseActivity.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class FindMoreGamesDxModule {
    private FindMoreGamesDialogPresenter presenter;

    public FindMoreGamesDxModule(FindMoreGamesDialogPresenter presenter){
        this.presenter = presenter;
    }

    @Provides
    protected FindMoreGamesDialogPresenter.FindMoreGamesDialogType provideDialogType() {
        return presenter.getDialogType();
    }

    /**
     * Cached once per scope; throws ClassCastException if the activity has a different type.
     */
    @PerFragment
    @Provides
    protected Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity)presenter.getActivity();
    }
}
