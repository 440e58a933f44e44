/*
 * Supplies the game languages shown in a languages-played cell and opens the language selector
 * when the user taps add. The list is built in the constructor from the current user's default
 * language, followed by other enabled languages, up to four entries. The constructor registers for
 * LANGUAGES_ENABLED_UPDATED_DIALOG events on the event bus. Each such event rebuilds the list and
 * refreshes the cell, and onDestroy removes the registration.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;



import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.Event.Type;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.LanguagesPlayedViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.LanguagesPlayedViewHolder.Presenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LanguagesPlayedPresenter extends RecyclerViewPresenter<Void> implements
        EventBus.IEventHandler, LanguagesPlayedViewHolder.Presenter {
    /**
     * One list instance is reused for the whole lifetime. loadLanguages clears and refills it, so
     * getLanguages hands out a live view of the current contents.
     */
    private List<GameLanguage> languages = new ArrayList<>();

    private LanguageSelectorActivityNavigator languageSelectorNavigator;
    private EventBus eventBus;

    @Inject
    public LanguagesPlayedPresenter(LanguageSelectorActivityNavigator languageSelectorNavigator, EventBus eventBus) {
        super(LanguagesPlayedViewHolder.class);
        this.languageSelectorNavigator = languageSelectorNavigator;
        this.eventBus = eventBus;

        this.eventBus.registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);

        loadLanguages();
    }

    @Override
    public List<GameLanguage> getLanguages() {
        return this.languages;
    }

    @Override
    public void onAddLanguageClicked() {
        // The selector is opened with a null argument.
        this.languageSelectorNavigator.execute(null);
    }

    private void loadLanguages() {
        // The list is cleared first, so when no user is found it ends up empty rather than stale.
        this.languages.clear();
        User currentUser = null;
        try {
            currentUser = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            return;
        }
        GameLanguage defaultLanguage = LocalizationManager.getDefaultLanguageForUser(currentUser);
        // The default language goes first unless it is UNSUPPORTED.
        if (defaultLanguage != GameLanguage.UNSUPPORTED) {
            this.languages.add(defaultLanguage);
        }

        List<GameLanguage> currentLanguages = LocalizationManager.getSupportedEnabledLanguagesForUser(currentUser);
        for (int i = 0, size = currentLanguages.size(); i < size; ++i) {
            GameLanguage language = currentLanguages.get(i);
            // Skips the default language, already added, and any UNSUPPORTED entry.
            if (language == defaultLanguage || language == GameLanguage.UNSUPPORTED) {
                continue;
            }
            this.languages.add(language);
            // Stops at four entries, the default included. Example: a default plus five other
            // enabled languages yields the default and the first three others.
            if (this.languages.size() == 4) {
                break;
            }
        }
    }

    @Override
    public void onEventDispatched(Event e) {
        switch (e.getEventType()) {
            case LANGUAGES_ENABLED_UPDATED_DIALOG:
                loadLanguages();
                updateCellSafe();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the event handler registered in the constructor.
        eventBus.deregisterHandler(this);
    }
}
