/*
 * Shows up to four played languages, each as a label with a large flag above its text, plus an
 * add-language button. Binding passes the presenter's language list to setupForLanguages, and a
 * tap on the button goes back to the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class LanguagesPlayedViewHolder extends ViewHolder<LanguagesPlayedViewHolder.Presenter>
{
    public interface Presenter
    {
        List<GameLanguage> getLanguages();
        void onAddLanguageClicked();
    }

    /**
     * The list order, one to four, is the order in which setupForLanguages fills the slots.
     */
    @BindViews({R.id.languages_played_one, R.id.languages_played_two, R.id.languages_played_three, R.id.languages_played_four})
    protected List<TextView> mLanguagesPlayedViews;

    public LanguagesPlayedViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.languages_played_cell_layout);
    }

    @Override
    public void bindPresenterData(Presenter presenterData) {
        super.bindPresenterData(presenterData);
        setupForLanguages(presenterData.getLanguages());
    }

    @OnClick(R.id.add_language_button)
    protected void onAddLanguageClicked() {
        mPresenter.onAddLanguageClicked();
    }

    /**
     * Slot i shows language i, and slots with no language are hidden with GONE. Languages past the
     * fourth are never shown. With two languages, slots 0 and 1 are visible and slots 2 and 3 are
     * gone.
     */
    public void setupForLanguages(List<GameLanguage> inGameLanguages) {
        final int length = mLanguagesPlayedViews.size();
        for (int i = 0; i < length; i++) {
            TextView view = mLanguagesPlayedViews.get(i);
            if (i < inGameLanguages.size()) {
                view.setVisibility(View.VISIBLE);
                GameLanguage language = inGameLanguages.get(i);
                // The label text comes from LocalizationManager, using the application instance as
                // the context.
                view.setText(LocalizationManager.getLanguageString(Words2Application.getInstance(), language));
                // The second argument is the top drawable, so the flag sits above the label.
                view.setCompoundDrawablesWithIntrinsicBounds(0, language.getLargeFlagIconResource(), 0, 0);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
