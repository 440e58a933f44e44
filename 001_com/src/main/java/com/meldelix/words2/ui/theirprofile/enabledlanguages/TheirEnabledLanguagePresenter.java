/*
 * Supplies the opponent's enabled game languages and a flag-size choice to
 * TheirEnabledLanguageViewHolder, which reads both when the row is bound.
 */
package com.meldelix.words2.ui.theirprofile.enabledlanguages;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TheirEnabledLanguagePresenter
        extends RecyclerViewPresenter<Void>
        implements TheirEnabledLanguageViewHolder$Presenter{

    private List<Game.GameLanguage> languages;
    private boolean largeFlags;

    @Inject
    public TheirEnabledLanguagePresenter(@Named("is_tablet") boolean largeFlags) {
        super(TheirEnabledLanguageViewHolder.class);
        this.largeFlags = largeFlags;
    }

    /**
     * Must be called before the row is bound, because the view holder loops over this list
     * directly.
     */
    public void setLanguages(List<Game.GameLanguage> languages) {
        this.languages = languages;
    }

    @Override
    public List<Game.GameLanguage> getLanguages() {
        return this.languages;
    }

    @Override
    public boolean useLargeFlags(){
        return largeFlags;
    }
}
