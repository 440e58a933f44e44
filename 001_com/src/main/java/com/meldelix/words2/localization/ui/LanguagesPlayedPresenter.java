package com.meldelix.words2.localization.ui;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows up to four of the user's languages in one cell and reloads them when the enabled set
 * changes.
 */
public class LanguagesPlayedPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, LanguagesPlayedViewHolder.Presenter {
    private List<GameLanguage> languages = new ArrayList<>();

    private LanguageSelectorActivityNavigator navigator;
    private EventBus eventBus;

    @Inject
    public LanguagesPlayedPresenter(LanguageSelectorActivityNavigator navigator, EventBus eventBus) {
        super(LanguagesPlayedViewHolder.class);
        this.navigator = navigator;
        this.eventBus = eventBus;

        // Registered here and deregistered only in onDetachedFromAdapter, so a presenter never
        // attached to an adapter stays registered.
        this.eventBus.registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);

        loadLanguages();
    }

    @Override
    public List<GameLanguage> getLanguages() {
        return languages;
    }

    @Override
    public void onAddLanguageClicked() {
        navigator.execute(null);
    }

    /**
     * Order: the default language first, then other enabled languages in the order returned,
     * capped at four to match the four text views in the cell.
     */
    private void loadLanguages() {
        languages.clear();

        User user;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            // With no user the list stays empty after the clear above, so the cell hides every
            // language view.
            return;
        }

        GameLanguage defaultLanguage = LocalizationManager.getDefaultLanguageForUser(user);
        if (defaultLanguage != GameLanguage.UNSUPPORTED) {
            languages.add(defaultLanguage);
        }

        List<GameLanguage> orderedLanguages = LocalizationManager.getSupportedEnabledLanguagesForUser(user);
        int count = orderedLanguages.size();
        for (int x = 0; x < count; x++) {
            GameLanguage language = orderedLanguages.get(x);
            // Skips the default so it is not shown twice; if the default is UNSUPPORTED, only
            // UNSUPPORTED entries are filtered.
            if (language != defaultLanguage && language != GameLanguage.UNSUPPORTED) {
                languages.add(language);
                // Stops at four, the number of views LanguagesPlayedViewHolder binds.
                if (languages.size() == 4) {
                    return;
                }
            }
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case LANGUAGES_ENABLED_UPDATED_DIALOG:
                loadLanguages();
                updateCellSafe();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        eventBus.deregisterHandler(this);
    }
}
