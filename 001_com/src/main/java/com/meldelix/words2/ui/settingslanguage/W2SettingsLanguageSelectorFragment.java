/*
 * Shows a multi-choice grid of gameplay languages and a list for choosing the default one, and
 * saves both when the user backs out. onCreateView builds both adapters and checks the user's
 * enabled languages after the grid's first layout. It also posts an EventBus event on every toggle
 * or default change. Grid positions are used as Game$GameLanguage ordinals at every step, so the
 * available-language list has to follow the enum's order. Nothing is persisted until
 * onBackButtonClicked, which hands control to the listener, so setListener must be called before
 * back is pressed.
 */
package com.meldelix.words2.ui.settingslanguage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.Game$GameBoardMode;
import com.meldelix.wfframework.datamodel.Game$GameLanguage;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.localization.LocSpinnerAdapter;
import com.meldelix.words2.ui.localization.LocalizationGridAdapter;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class W2SettingsLanguageSelectorFragment extends MvpFragment<SettingsLanguageFragmentPresenter> implements View.OnClickListener, FragmentView {
    /**
     * Starts empty and is replaced by the user's enabled languages when the grid first lays out.
     */
    List<Game$GameLanguage> enabledLanguages = new ArrayList<>();
    GridView languageGridView;
    View rootView;
    protected HeaderWithBack header;
    /**
     * Host callbacks, called without a null check in onBackButtonClicked.
     */
    private W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener listener;
    private LocSpinnerAdapter defaultLanguageSpinnerAdapter;
    private ViewGroup enabledLanguageContainer;
    private LocalizationGridAdapter languageGridAdapter;
    private ListView defaultLanguageListView;
    private View backButton;

    public W2SettingsLanguageSelectorFragment() {
    }

    public void setListener(W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "view", (String) null, (String) null);
        this.rootView = inflater.inflate(R.layout.fragment_settings_language_selector, container, false);
        W2ComponentProvider.get().newSettingsLanguageDxComponent(new SettingsLanguageDxModule(this)).inject(this);
        this.header = (HeaderWithBack) this.rootView.findViewById(R.id.settings_language_selector_header);
        this.backButton = this.rootView.findViewById(R.id.button_headerwithback_back);
        this.backButton.setOnClickListener(this);
        // Empty here; an overriding class can style the header once it has been found above.
        this.setupTopHeaderBackground();
        this.languageGridAdapter = new LocalizationGridAdapter(this.getContext(), LocalizationManager.getAvailableGameplayLanguageList());
        // The default marker is placed by ordinal: a default language with ordinal 2 marks grid
        // cell 2.
        this.languageGridAdapter.setDefaultPosition(LocalizationManager.getDefaultLanguageForLocalUser().ordinal());
        this.languageGridAdapter.setShowDefaultCheckbox(true);
        this.languageGridView = (GridView) this.rootView.findViewById(R.id.dialog_locale_container);
        this.languageGridView.setVisibility(0);
        // Mode 2 is ListView's multiple-choice mode, so several cells can stay checked at once.
        this.languageGridView.setChoiceMode(2);
        this.languageGridView.setAdapter(this.languageGridAdapter);
        this.languageGridView.setOnTouchListener(new View.OnTouchListener() {
            // Consumes move events so the grid does not scroll.
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                return event.getAction() == 2;
            }
        });
        // Runs after the first layout, when the grid's cells exist. Each enabled language's
        // ordinal is both checked in the grid and toggled in the adapter, so the two selection
        // states agree.
        this.languageGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                W2SettingsLanguageSelectorFragment.this.enabledLanguages = LocalizationManager.getEnabledLanguagesForLocalUser();

                for (Game$GameLanguage language : W2SettingsLanguageSelectorFragment.this.enabledLanguages) {
                    if (language != Game$GameLanguage.UNSUPPORTED) {
                        int ordinal = language.ordinal();
                        W2SettingsLanguageSelectorFragment.this.languageGridView.setItemChecked(ordinal, true);
                        LocalizationGridAdapter adapter = (LocalizationGridAdapter) W2SettingsLanguageSelectorFragment.this.languageGridView.getAdapter();
                        if (adapter != null) {
                            adapter.toggleSelection(ordinal);
                        }
                    }
                }

                // Removed after one pass, because toggleSelection flips state and a second run on
                // a later layout would uncheck the languages just set.
                UIUtils.removeOnGlobalLayoutListener(W2SettingsLanguageSelectorFragment.this.languageGridView.getViewTreeObserver(), this);
            }
        });
        this.languageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocalizationGridAdapter adapter;
                if ((adapter = (LocalizationGridAdapter) parent.getAdapter()) != null) {
                    // The adapter selection is flipped first and then read back, so the grid's
                    // checked flag and the event type both follow the adapter's new state.
                    adapter.toggleSelection(position);
                    Event.Type type;
                    if (adapter.isSelected(position)) {
                        W2SettingsLanguageSelectorFragment.this.languageGridView.setItemChecked(position, true);
                        type = Event.Type.LOC_SETTINGS_LANGUAGE_ADDED;
                    } else {
                        W2SettingsLanguageSelectorFragment.this.languageGridView.setItemChecked(position, false);
                        type = Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED;
                    }

                    // The position maps straight to the enum: cell 3 sends values()[3].
                    EventBus.getInstance().dispatchEvent(new LocalizationEvent(type, Game$GameLanguage.values()[position], LocalizationEvent.Subtype.None, Game$GameBoardMode.INVALID));
                }

            }
        });
        // Empty here; an overriding class can set the grid adapter's typeface.
        this.setupGridViewAdapterTypeface();
        this.defaultLanguageListView = (ListView) this.rootView.findViewById(R.id.listview_default_language);
        // A selectable footer makes the ListView wrap its adapter in a HeaderViewListAdapter,
        // which the click handler below unwraps.
        this.defaultLanguageListView.addFooterView(new View(this.getContext()), (Object) null, true);
        ArrayList<Game$GameLanguage> enabledLanguagesForLocalUser = LocalizationManager.getEnabledLanguagesForLocalUser();
        // Built from a fresh call for the enabled languages rather than from the enabledLanguages
        // field, and given the grid adapter so the two can coordinate.
        this.defaultLanguageSpinnerAdapter = new LocSpinnerAdapter(this.getContext(), R.layout.localization_checked_text_view, enabledLanguagesForLocalUser, this.languageGridAdapter);
        this.defaultLanguageListView.setAdapter(this.defaultLanguageSpinnerAdapter);
        this.defaultLanguageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) parent.getAdapter();

                LocSpinnerAdapter spinnerAdapter;
                // The size check drops clicks on the footer: with three languages the footer sits
                // at position 3 and is ignored.
                if ((spinnerAdapter = (LocSpinnerAdapter) headerAdapter.getWrappedAdapter()) != null && position < spinnerAdapter.getLanguageCollection().size()) {
                    Game$GameLanguage language = (Game$GameLanguage) spinnerAdapter.getLanguageCollection().get(position);
                    ((LocalizationGridAdapter) W2SettingsLanguageSelectorFragment.this.languageGridView.getAdapter()).setDefaultPosition(language.ordinal());
                    // The grid's default marker moves by enum ordinal, while the list highlights
                    // by row position; these are different indices.
                    spinnerAdapter.onLanguageSelected(position);
                    EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED));
                }

            }
        });
        this.setupListViewAdapterTypeface();
        // On tablets, the enabled-language block gets a white cell background, and the top-margin
        // dimension is applied to both its top and bottom margins.
        if (Words2Application.getInstance().isTablet()) {
            this.enabledLanguageContainer = (ViewGroup) this.rootView.findViewById(R.id.layout_settings_enabled_language_selector);
            this.enabledLanguageContainer.setBackgroundResource(R.drawable.cell_bg_white_states);
            LinearLayout.LayoutParams layoutParams;
            (layoutParams = (LinearLayout.LayoutParams) this.enabledLanguageContainer.getLayoutParams()).topMargin = (int) this.getResources().getDimension(R.dimen.settings_layout_margin_top);
            layoutParams.bottomMargin = (int) this.getResources().getDimension(R.dimen.settings_layout_margin_top);
            this.enabledLanguageContainer.setLayoutParams(layoutParams);
        }

        return this.rootView;
    }

    protected void setupTopHeaderBackground() {
    }

    protected void setupListViewAdapterTypeface() {
        // Must run after the list adapter is created in onCreateView; an earlier call would hit a
        // null adapter.
        this.defaultLanguageSpinnerAdapter.setTypefaceSelectedStyle(1);
    }

    protected void setupGridViewAdapterTypeface() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_headerwithback_back) {
            this.onBackButtonClicked();
        }
    }

    /**
     * Both accessors return null until onCreateView has run.
     */
    protected LocSpinnerAdapter getLocSpinnerAdapter() {
        return this.defaultLanguageSpinnerAdapter;
    }

    protected LocalizationGridAdapter getLocalizationGridAdapter() {
        return this.languageGridAdapter;
    }

    /**
     * Null selection codes mean nothing is checked: the listener is told and no setting is saved.
     * Otherwise the default is saved first, but only when the adapter reports one, then the
     * enabled codes are saved, and an update event is sent before the listener exits.
     */
    public void onBackButtonClicked() {
        if (((LocalizationGridAdapter) this.languageGridView.getAdapter()).getSelectionLanguageCodes() == null) {
            this.listener.onSettingsLanguageSelectorNoLanguagesSelected();
        } else {
            Game$GameLanguage defaultLanguage;
            if ((defaultLanguage = ((LocalizationGridAdapter) this.languageGridView.getAdapter()).getCurrentlySelectedDefaultGameLanguage()) != null) {
                LocalizationManager.setDefaultLanguage(this.getContext(), defaultLanguage);
            }

            LocalizationManager.setEnabledLanguages(this.getContext(), ((LocalizationGridAdapter) this.languageGridView.getAdapter()).getSelectionLanguageCodes());
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG));
            this.listener.onSettingsLanguageSelectorExit();
        }
    }

}
