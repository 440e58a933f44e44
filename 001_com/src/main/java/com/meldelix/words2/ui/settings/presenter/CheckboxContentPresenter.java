/*
 * Base presenter for a settings row with a title and a checkbox. The title is resolved once from a
 * string resource, and the checked state is filled in by the toggle use case's callback, which
 * also refreshes the cell.
 */
package com.meldelix.words2.ui.settings.presenter;

import android.support.annotation.StringRes;

import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.viewholders.CheckboxBasedSettingsViewHolder;
import com.meldelix.words2.ui.settings.viewholders.CheckboxBasedSettingsViewHolder$Presenter;

public abstract class CheckboxContentPresenter extends RecyclerViewPresenter<Void> implements CheckboxBasedSettingsViewHolder$Presenter {
    protected boolean checked;
    private String titleText;
    private UseCase<Boolean, Void> toggleUseCase;

    public CheckboxContentPresenter(@StringRes int titleResId, UseCase<Boolean, Void> toggleUseCase) {
        super(CheckboxBasedSettingsViewHolder.class);
        this.showOverlayWhenOffline = false;
        // Relies on the superclass constructor having already set context.
        this.titleText = this.context.getString(titleResId);
        this.toggleUseCase = toggleUseCase;
        // Runs with a null input; until the callback fires, checked keeps its default of false and
        // the cell shows unchecked.
        this.toggleUseCase.execute(null, isChecked -> {
            this.checked = isChecked;
            this.updateCellSafe();
        });
    }

    @Override
    public String getTitleString() {
        return this.titleText;
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void onCellClicked() {
        // Neither flips checked nor runs the use case again; the cell only redraws with its
        // current value.
        this.updateCellSafe();
    }
}
