package com.meldelix.words2.ui.theirprofile.bonustiles;

/** Ui Presenter interface */
public interface TheirProfileBonusTilesViewHolder$Presenter {
    TheirProfileBonusTilesData getData();
}
