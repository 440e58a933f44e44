/*
 * Supplies the profile's enabled-languages row. It hands the local user's enabled game languages
 * and a large-flag choice to ProfileEnabledLanguageViewHolder. It also turns a tap on that row
 * into a call on the language selector navigator. It carries no item data, hence the Void type.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ProfileEnabledLanguagePresenter
        extends RecyclerViewPresenter<Void>
        implements ProfileEnabledLanguageViewHolder.Presenter
{
    private LanguageSelectorActivityNavigator navigator;
    private boolean isTablet;

    @Inject
    public ProfileEnabledLanguagePresenter(LanguageSelectorActivityNavigator navigator, @Named("is_tablet") boolean isTablet)
    {
        // Registers the holder class that RecyclerViewPresenter pairs with this presenter.
        super(ProfileEnabledLanguageViewHolder.class);

        this.navigator = navigator;
        this.isTablet = isTablet;
    }

    @Override
    public List<GameLanguage> getLanguages()
    {
        // The list is read again on each call, so every bind shows the current enabled languages
        // and not a list captured at construction.
        return LocalizationManager.getEnabledLanguagesForLocalUser();
    }

    @Override
    public boolean useLargeFlags()
    {
        return this.isTablet;
    }

    @Override
    public void onEnabledLanguagesClicked()
    {
        this.navigator.execute(null);
    }
}
