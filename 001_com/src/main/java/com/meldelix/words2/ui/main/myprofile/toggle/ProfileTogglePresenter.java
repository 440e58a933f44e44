/*
 * Presenter for a two-way profile toggle: it holds which side is selected and the string ids of
 * the typefaces for the selected and unselected sides, and forwards click indexes to its
 * interactor. setSelectedToggle should be called before the row is bound, since the field
 * otherwise reads 0.
 */
package com.meldelix.words2.ui.main.myprofile.toggle;


import com.meldelix.words2.myprofile.ui.ProfileToggleViewHolder;
import android.support.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ProfileTogglePresenter extends RecyclerViewPresenter<ProfileTogglePresenter.Interactor> implements ProfileToggleViewHolder.Presenter {
    private int selectedToggle;

    @StringRes
    private int onTypeface = R.string.profile_toggle_selected_typeface;
    @StringRes
    private int offTypeface = R.string.profile_toggle_unselected_typeface;

    @Inject
    public ProfileTogglePresenter() {
        super(ProfileToggleViewHolder.class);
    }

    public void setSelectedToggle(int selectedToggle) {
        this.selectedToggle = selectedToggle;
    }

    @Override
    public void onToggleClicked(final int i) {
        // Clicks that arrive while no interactor is attached are dropped instead of failing.
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onToggleClicked(i);
        }
    }

    @Override
    public int getSelectedToggle() {
        return selectedToggle;
    }

    @Override
    public int getOnTypeface() {
        return onTypeface;
    }

    @Override
    public int getOffTypeface() {
        return offTypeface;
    }

    public interface Interactor {
        void onToggleClicked(int i);
    }
}
