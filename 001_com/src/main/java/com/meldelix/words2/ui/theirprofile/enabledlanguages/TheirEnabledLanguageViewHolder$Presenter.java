/*
 * Defines what the enabled-language view holder needs: the language list and the flag size.
 */
package com.meldelix.words2.ui.theirprofile.enabledlanguages;

import com.meldelix.wfframework.datamodel.Game;

import java.util.List;

/** Ui Presenter interface */
public interface TheirEnabledLanguageViewHolder$Presenter {
    List<Game.GameLanguage> getLanguages();
    boolean useLargeFlags();
}
