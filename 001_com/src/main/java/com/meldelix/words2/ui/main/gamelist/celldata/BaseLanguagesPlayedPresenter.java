/*
 * Supplies the games list's languages-played cell with up to four languages for the local user:
 * the default language first, then the other enabled languages. The list is built in the
 * constructor and rebuilt whenever a LANGUAGES_ENABLED_UPDATED_DIALOG event arrives, after which
 * updateCellSafe is called. Binding hands the view holder this presenter and the current list. The
 * add-language action runs the language selector navigator. onDestroy removes the event
 * registration made in the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.LanguagesPlayedViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BaseLanguagesPlayedPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, LanguagesPlayedPresenter {

    /**
     * Rebuilt in place by loadLanguages; stays empty if no local user can be found.
     */
    private List<GameLanguage> languages = new ArrayList<>();
    private LanguageSelectorActivityNavigator languageNavigator;
    private EventBus eventBus;

    @Inject
    public BaseLanguagesPlayedPresenter(LanguageSelectorActivityNavigator languageNavigator, EventBus eventBus) {
        super(LanguagesPlayedViewHolder.class);
        this.languageNavigator = languageNavigator;
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
        loadLanguages();
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // Holders of any other type are left untouched.
        if (holder instanceof LanguagesPlayedViewHolder) {
            LanguagesPlayedViewHolder vh = (LanguagesPlayedViewHolder) holder;
            vh.bindPresenter(this);
            vh.setupForLanguages(languages);
        }
    }

    @Override
    public void onAddLanguageClicked() {
        languageNavigator.execute(null);
    }

    /**
     * Example: default EN with enabled [EN, FR, UNSUPPORTED, DE, ES, IT] gives [EN, FR, DE, ES].
     * The repeated EN and the UNSUPPORTED entry are skipped, and the loop stops at four entries.
     * If the default is UNSUPPORTED, up to four enabled languages fill the list instead.
     */
    private void loadLanguages() {
        languages.clear();
        User localUser;
        try {
            localUser = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            return;
        }
        GameLanguage defaultLanguage = LocalizationManager.getDefaultLanguageForUser(localUser);
        if (defaultLanguage != GameLanguage.UNSUPPORTED) {
            languages.add(defaultLanguage);
        }
        List<GameLanguage> enabledLanguages = LocalizationManager.getSupportedEnabledLanguagesForUser(localUser);
        int numEnabledLanguages = enabledLanguages.size();
        for (int index = 0; index < numEnabledLanguages; index++) {
            GameLanguage enabledLanguage = enabledLanguages.get(index);
            if (enabledLanguage == defaultLanguage || enabledLanguage == GameLanguage.UNSUPPORTED) {
                continue;
            }
            languages.add(enabledLanguage);
            // The cap counts the default language, so at most three enabled languages follow it.
            if (languages.size() == 4) {
                break;
            }
        }
    }

    @Override
    public void onEventDispatched(com.meldelix.toybox.EventBus.Event event) {
        switch (event.getEventType()) {
            case LANGUAGES_ENABLED_UPDATED_DIALOG:
                // The list is rebuilt before updateCellSafe so the cell update sees the new
                // languages.
                loadLanguages();
                updateCellSafe();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.deregisterHandler(this);
    }
}
