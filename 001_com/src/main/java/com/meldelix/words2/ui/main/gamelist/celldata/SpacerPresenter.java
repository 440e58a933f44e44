/*
 * A header-type list entry whose only setting is whether it shows the offline overlay; the
 * no-argument constructor turns the overlay off.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.words2.common.recyclerview.HeaderPresenter;
public class SpacerPresenter extends HeaderPresenter
{
    public SpacerPresenter()
    {
        this(false);
    }

    public SpacerPresenter(boolean showOverlayWhenOffline)
    {
        this.showOverlayWhenOffline = showOverlayWhenOffline;
    }
}
