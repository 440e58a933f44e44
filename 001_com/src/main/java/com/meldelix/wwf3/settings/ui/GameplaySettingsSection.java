/*
 * Builds the gameplay part of a settings screen, which may end up with no rows at all. The custom
 * tiles row is added only when the tile config enables its display toggle, and a header goes in
 * front only if a row was added. getPresenters returns the list built in the constructor, which
 * does not change afterwards.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.ui.CustomTilesSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GameplaySettingsSection implements Section {

    private CustomTileEOSConfig tileConfig;
    private CustomTilesSettingsPresenter customTilesPresenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    GameplaySettingsSection(CustomTileEOSConfig customTileEOSConfig,
                            CustomTilesSettingsPresenter customTilesSettingsPresenter) {
        tileConfig = customTileEOSConfig;
        customTilesPresenter = customTilesSettingsPresenter;
        presenters = new ArrayList<>();
        // With the toggle off the list stays empty and the section adds no rows to the screen;
        // with it on the final list is header, custom tiles.
        if (tileConfig.isDisplayToggleEnabled()) {
            presenters.add(customTilesPresenter);
        }
        // The header is only shown when the section has at least one entry.
        if (!presenters.isEmpty()) {
            TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_gameplay_header);
            headerPresenter.setMargins(-Words2UXMetrics.sectionHeaderInset, 0, 0, 0);
            // Inserted at index 0 so the header sits above the rows already added.
            presenters.add(0, headerPresenter);
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

}
