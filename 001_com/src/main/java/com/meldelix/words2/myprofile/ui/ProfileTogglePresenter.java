/*
 * Backs a two-sided toggle row in the profile. It stores which side is selected and the typeface
 * string resources for selected and unselected text, which ProfileToggleViewHolder reads on bind.
 * It hands taps to an Interactor. A tap does not change selectedToggle here, so the view moves
 * only after setSelectedToggle is called and the row is bound again.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ProfileTogglePresenter
        extends RecyclerViewPresenter<ProfileTogglePresenter.Interactor>
        implements ProfileToggleViewHolder.Presenter
{
    /**
     * 0 means the left side is on; the view holder treats any other value as the right side.
     */
    private int selectedToggle;
    private @StringRes int onTypefaceResource;
    private @StringRes int offTypefaceResource;

    @Inject
    ProfileTogglePresenter()
    {
        super(ProfileToggleViewHolder.class);
        this.onTypefaceResource = R.string.profile_toggle_selected_typeface;
        this.offTypefaceResource = R.string.profile_toggle_unselected_typeface;
    }

    public void setSelectedToggle(int selectedToggle)
    {
        this.selectedToggle = selectedToggle;
    }

    @Override
    public void onToggleClicked(int toggleIndex)
    {
        // With no interactor set, a tap does nothing instead of throwing.
        Interactor interactor = getInteractor();
        if (interactor != null)
        {
            interactor.onToggleClicked(toggleIndex);
        }
    }

    @Override
    public int getSelectedToggle()
    {
        return this.selectedToggle;
    }

    @Override
    public int getOnTypeface()
    {
        return this.onTypefaceResource;
    }

    @Override
    public int getOffTypeface()
    {
        return this.offTypefaceResource;
    }

    public interface Interactor
    {
        void onToggleClicked(int toggleIndex);
    }
}
