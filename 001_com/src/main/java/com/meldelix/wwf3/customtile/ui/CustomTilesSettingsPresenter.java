/*
 * Backs the settings checkbox for the global custom tiles toggle: the base presenter receives the
 * label and the getter use case, and a click asks the setter use case to store the opposite of
 * checked. The value it emits becomes checked and is tracked, while a failure leaves checked as it
 * was.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.GetCustomTilesGlobalToggleUseCase;
import com.meldelix.wwf3.customtile.domain.SetCustomTilesGlobalToggleUseCase;

import javax.inject.Inject;

public class CustomTilesSettingsPresenter extends CheckboxContentPresenter
{
    private final SetCustomTilesGlobalToggleUseCase setToggleUseCase;
    private final CustomTileTaxonomyHelper taxonomyHelper;

    @Inject
    CustomTilesSettingsPresenter(GetCustomTilesGlobalToggleUseCase getToggleUseCase,
                                 SetCustomTilesGlobalToggleUseCase setToggleUseCase,
                                 CustomTileTaxonomyHelper taxonomyHelper)
    {
        super(R.string.custom_tiles_global_toggle_settings, getToggleUseCase);
        this.setToggleUseCase = setToggleUseCase;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked()
    {
        // Example: with checked false this requests true, and onCheckedLoaded then stores whatever
        // value the use case emits, not the requested one.
        registerSubscription(setToggleUseCase.execute(!checked,
                this::onCheckedLoaded, this::onToggleFailed));
    }

    private void onCheckedLoaded(Boolean checked)
    {
        this.checked = checked;
        updateCellSafe();
        this.taxonomyHelper.trackToggleTilesetSettings(this.checked);
    }

    private void onToggleFailed(Throwable e)
    {
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource()
    {
        return R.drawable.cell_bg_white_middle_states;
    }
}
