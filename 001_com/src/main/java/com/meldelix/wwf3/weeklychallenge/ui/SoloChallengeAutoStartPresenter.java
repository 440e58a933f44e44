/*
 * Backs a settings checkbox that turns automatic start of the solo weekly challenge on or off. The
 * label is a string resource, and the initial state comes from the get use case handed to the base
 * presenter. Each click writes the new value through the set use case.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.weeklychallenge.domain.GetSoloChallengeAutoStartUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.SetSoloChallengeAutoStartUseCase;

import javax.inject.Inject;

public class SoloChallengeAutoStartPresenter extends CheckboxContentPresenter
{
    private SetSoloChallengeAutoStartUseCase setUseCase;

    @Inject
    public SoloChallengeAutoStartPresenter(GetSoloChallengeAutoStartUseCase getUseCase,
                                           SetSoloChallengeAutoStartUseCase setUseCase)
    {
        super(R.string.game_settings_weekly_challenge_auto_start, getUseCase);
        this.setUseCase = setUseCase;
    }

    @Override
    public void onCheckBoxClicked()
    {
        // The inherited checked state is flipped before the write so the cell can react at once;
        // the callback then overwrites it with the Boolean the set use case delivers and refreshes
        // the cell.
        checked = !checked;
        this.setUseCase.execute(Boolean.valueOf(checked), isChecked -> onCheckedLoaded(isChecked));
    }

    private void onCheckedLoaded(Boolean isChecked)
    {
        this.checked = isChecked;
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource()
    {
        return R.drawable.cell_bg_white_states;
    }
}
