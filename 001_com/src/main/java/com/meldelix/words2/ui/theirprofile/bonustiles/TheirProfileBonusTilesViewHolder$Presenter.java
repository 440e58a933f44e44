package com.meldelix.words2.ui.theirprofile.bonustiles;


import com.meldelix.words2.theirprofile.ui.TheirProfileBonusTilesData;
/** Ui Presenter interface */
public interface TheirProfileBonusTilesViewHolder$Presenter {
    TheirProfileBonusTilesData getData();
}
