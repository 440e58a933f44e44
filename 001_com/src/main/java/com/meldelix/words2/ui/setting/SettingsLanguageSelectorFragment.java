/*
 * Settings screen where the user enables gameplay languages in a multi-choice grid and picks a
 * default from a list. onCreateView builds both views and attaches the helper listeners, which
 * share languageGrid and enabledLanguages with this fragment. Selection and default state live in
 * the grid's adapter until the back button commits them. Committing saves the default and enabled
 * languages, dispatches an update event and calls the listener, unless the adapter reports no
 * selection. setListener must be called before back is pressed.
 */
package com.meldelix.words2.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event$Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.Game$GameLanguage;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.localization.ui.LocSpinnerAdapter;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsLanguageSelectorFragment extends Words2UXBaseFragment implements View.OnClickListener {

    /**
     * Receives either the exit or the no-languages outcome when back is pressed.
     */
    private SettingsLanguageSelectorFragment.SettingsLanguageSelectorFragmentListener listener;
    private ListView defaultLanguageList;
    protected HeaderWithBack header;
    /**
     * Package-visible so the grid helper listeners can check items and read its adapter.
     */
    GridView languageGrid;
    private ViewGroup enabledLanguageLayout;
    private View backButton;
    View rootView;

    /**
     * Filled by the layout listener from the user's enabled languages; nothing in this fragment
     * reads it afterward.
     */
    List<Game$GameLanguage> enabledLanguages = new ArrayList<>();

    /**
     * Sets the listener notified when the language selector exits.
     */
    public void setListener(SettingsLanguageSelectorFragment.SettingsLanguageSelectorFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "view", null, null);

        rootView = inflater.inflate(R.layout.fragment_settings_language_selector, container, false);
        header = (HeaderWithBack) rootView.findViewById(R.id.settings_language_selector_header);
        backButton = rootView.findViewById(R.id.button_headerwithback_back);
        backButton.setOnClickListener(this);
        setupTopHeaderBackground();
        // The default marker, like the grid items, is addressed by enum ordinal.
        LocalizationGridAdapter adapter = new LocalizationGridAdapter(getContext(), LocalizationManager.getAvailableGameplayLanguageList());
        adapter.setDefaultPosition(LocalizationManager.getDefaultLanguageForLocalUser().ordinal());
        adapter.setShowDefaultCheckbox(true);
        languageGrid = (GridView) rootView.findViewById(R.id.dialog_locale_container);
        languageGrid.setVisibility(View.VISIBLE);
        languageGrid.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        languageGrid.setAdapter(adapter);
        languageGrid.setOnTouchListener(new SettingsLanguageSelectorFragment$1(this));
        // Pre-checking waits for the first layout pass, then that listener removes itself.
        languageGrid.getViewTreeObserver().addOnGlobalLayoutListener(new SettingsLanguageSelectorFragment$2(this));
        languageGrid.setOnItemClickListener(new SettingsLanguageSelectorFragment$3(this));

        // Setup default language picker.
        defaultLanguageList = (ListView) rootView.findViewById(R.id.listview_default_language);

        // Add an empty, selectable footer view below the list.
        defaultLanguageList.addFooterView(new View(getContext()), null, true);

        // Built once from the languages enabled at creation; grid clicks do not update this list.
        ArrayList<Game$GameLanguage> defaultLanguages = LocalizationManager.getEnabledLanguagesForLocalUser();
        // The footer was added before this, so the list wraps this adapter in a
        // HeaderViewListAdapter, which the click handler unwraps.
        defaultLanguageList.setAdapter(new LocSpinnerAdapter(getContext(), R.layout.localization_checked_text_view, defaultLanguages));
        defaultLanguageList.setOnItemClickListener(new SettingsLanguageSelectorFragment$4(this));

        // On tablets, give the enabled language box a background and vertical margins.
        if (Words2Application.getInstance().isTablet()) {
            // Only tablets look up this layout, so on phones enabledLanguageLayout stays null.
            enabledLanguageLayout = (ViewGroup) rootView.findViewById(R.id.layout_settings_enabled_language_selector);
            enabledLanguageLayout.setBackgroundResource(R.drawable.cell_bg_white_states);
            LinearLayout.LayoutParams enabledLanguageLayoutParam = (LinearLayout.LayoutParams) enabledLanguageLayout.getLayoutParams();
            // Top and bottom margins both use the same top-margin dimension.
            enabledLanguageLayoutParam.topMargin =
                    (int) getResources().getDimension(R.dimen.settings_layout_margin_top);
            enabledLanguageLayoutParam.bottomMargin =
                    (int) getResources().getDimension(R.dimen.settings_layout_margin_top);
            enabledLanguageLayout.setLayoutParams(enabledLanguageLayoutParam);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Empty hook called from onCreateView right after the header is found; subclasses may override
     * it to style the header.
     */
    protected void setupTopHeaderBackground() {

    }

    @Override
    public void onClick(View view) {
        // Only the header's back button is handled; other ids fall through.
        switch (view.getId()) {
            case R.id.button_headerwithback_back: {
                onBackButtonClicked();
                break;
            }
        }
    }

    /**
     * A null code list means nothing is selected, so nothing is saved. Otherwise, storage is
     * updated before the event is dispatched and the listener exits.
     */
    public void onBackButtonClicked() {
        if (((LocalizationGridAdapter) languageGrid.getAdapter()).getSelectionLanguageCodes() == null) {
            listener.onSettingsLanguageSelectorNoLanguagesSelected();
        } else {
            Game$GameLanguage selectedLanguage = ((LocalizationGridAdapter) languageGrid.getAdapter()).getCurrentlySelectedDefaultGameLanguage();
            // The default is saved only when the adapter reports one; the enabled list is saved
            // either way.
            if (selectedLanguage != null) {
                LocalizationManager.setDefaultLanguage(getContext(), selectedLanguage);
            }

            LocalizationManager.setEnabledLanguages(getContext(), ((LocalizationGridAdapter) languageGrid.getAdapter()).getSelectionLanguageCodes());
            EventBus.getInstance().dispatchEvent(new Event(Event$Type.LANGUAGES_ENABLED_UPDATED_DIALOG));
            listener.onSettingsLanguageSelectorExit();
        }
    }

    public interface SettingsLanguageSelectorFragmentListener {
        void onSettingsLanguageSelectorExit();
        void onSettingsLanguageSelectorNoLanguagesSelected();
    }
}
