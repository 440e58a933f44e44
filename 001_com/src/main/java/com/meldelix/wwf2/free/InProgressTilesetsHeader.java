package com.meldelix.wwf2.free;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;

/**
 * Text header over the tile sets of the inventory that are still being collected.
 */
public class InProgressTilesetsHeader extends W3TextHeaderPresenter {

    /**
     * The header text is the in-progress tile set string, and its color identifier is transparent.
     */
    public InProgressTilesetsHeader() {
        super(R.string.profile_in_progress_tile_set_header);
        setColorIdentifier(R.color.transparent);
    }
}
