/*
 * The data an event cell shows (title, subtitle, colors, image URL, progress percent) and the
 * handler for a tap on the cell.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.ColorRes;

public interface EventViewHolder$Presenter {
    int getPercent();

    String getImageURL();

    String getTitle();

    String getSubtitle();

    int getColor();

    @ColorRes
    int getArcColor();

    int getSubtitleTextColor();

    void onClickCell();
}
