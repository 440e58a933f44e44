/*
 * Presents the top streaks carousel container. When attached to the adapter, it logs a
 * profile-view event and subscribes to a use case that supplies the cell presenters. The result
 * replaces the stored list, and updateCellSafe is then invoked so the view can pick it up. Until a
 * result arrives, getPresenters returns an empty list. An info tap opens the streaks info dialog
 * on the current activity and logs a click.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.streaks.domain.GetTopStreaksCellPresentersUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Actions;

public class TopStreaksPresenter extends RecyclerViewPresenter<Void> implements TopStreaksViewHolder.Presenter {
    private GetTopStreaksCellPresentersUseCase getTopStreaksCellPresentersUseCase;
    private StreaksInfoDialogNavigatorFactory infoDialogNavigatorFactory;
    private StreaksTaxonomyHelper taxonomyHelper;

    /**
     * Starts as an empty list, so getPresenters never returns null before loading finishes.
     */
    private List<TopStreaksCellPresenter> presenters;

    @Inject
    public TopStreaksPresenter(
            GetTopStreaksCellPresentersUseCase getTopStreaksCellPresentersUseCase,
            StreaksInfoDialogNavigatorFactory infoDialogNavigatorFactory,
            StreaksTaxonomyHelper taxonomyHelper) {
        super(TopStreaksViewHolder.class);
        this.getTopStreaksCellPresentersUseCase = getTopStreaksCellPresentersUseCase;
        this.infoDialogNavigatorFactory = infoDialogNavigatorFactory;
        this.taxonomyHelper = taxonomyHelper;

        this.presenters = new ArrayList<>();
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();
        this.taxonomyHelper.trackStreaksInfoDialogProfileView();
        // The use case is called with a null argument. Its errors go to a no-op handler, leaving
        // the list empty and the loading cell visible.
        registerSubscription(this.getTopStreaksCellPresentersUseCase.execute(null,
                this::onPresentersLoaded,
                Actions.empty()));
    }

    /**
     * The use case hands back a raw List; its elements are assumed to be TopStreaksCellPresenter
     * instances and are not checked here.
     */
    private void onPresentersLoaded(List results) {
        //noinspection unchecked
        this.presenters = results;
        // The field is assigned before updateCellSafe, so whatever that call triggers already sees
        // the new list.
        this.updateCellSafe();
    }

    @Override
    public List<TopStreaksCellPresenter> getPresenters() {
        return this.presenters;
    }

    /**
     * The dialog receives a null argument; tracking runs after the dialog is requested.
     */
    @Override
    public void onInfoClicked() {
        this.infoDialogNavigatorFactory
            .create(Words3Application.getInstance().getCurrentActivity())
            .execute(null);
        this.taxonomyHelper.trackStreaksInfoDialogProfileClick();
    }
}
