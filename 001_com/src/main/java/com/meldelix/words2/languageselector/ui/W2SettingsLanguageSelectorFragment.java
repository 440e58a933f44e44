/*
 * Builds a settings screen where the local user checks which gameplay languages are enabled in a
 * grid and picks a default language from a list. Grid clicks toggle the grid adapter's selection,
 * keep the grid's checked state in step, and post add or remove events on the EventBus. List
 * clicks move the grid adapter's default position and post a default-changed event. The grid
 * adapter is the shared state: onBackButtonClicked reads its selection and default and saves them
 * through LocalizationManager, or hands off to the listener when the selection is null. The code
 * treats a grid position and a GameLanguage ordinal as the same number.
 */
package com.meldelix.words2.languageselector.ui;


import com.meldelix.words2.languageselector.ui.SettingsLanguageFragmentPresenter;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocSpinnerAdapter;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class W2SettingsLanguageSelectorFragment extends MvpFragment<SettingsLanguageFragmentPresenter> implements View.OnClickListener, FragmentView {
    View rootView;
    private GridView localeGridView;
    private ListView defaultLanguageListView;
    /**
     * Starts empty and is replaced by the list read in the first global-layout pass.
     */
    private List<GameLanguage> enabledLanguages = new ArrayList();
    protected HeaderWithBack header;
    private ViewGroup enabledLanguageContainer;
    private LocSpinnerAdapter defaultLanguageAdapter;
    private LocalizationGridAdapter localeGridAdapter;
    /**
     * Set by the hosting activity through setListener. The no-selection branch of
     * onBackButtonClicked calls it without a null check, so it must be set before that branch can
     * run.
     */
    private W2SettingsLanguageSelectorFragmentListener listener;
    private View backButton;

    public interface W2SettingsLanguageSelectorFragmentListener {
        void finish();

        void onSettingsLanguageSelectorNoLanguagesSelected();
    }

    public void setListener(W2SettingsLanguageSelectorFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Overridable hook with an empty body here; onCreateView calls it right after the header is
     * found.
     */
    protected void setupTopHeaderBackground() {
    }

    protected void setupGridViewAdapterTypeface() {
    }

    /**
     * Dereferences defaultLanguageAdapter, so it must run after that adapter is built;
     * onCreateView calls it only after setAdapter on the list.
     */
    protected void setupListViewAdapterTypeface() {
        this.defaultLanguageAdapter.setTypefaceSelectedStyle(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "view", null, null);
        this.rootView = inflater.inflate(R.layout.fragment_settings_language_selector, container, false);
        // Injects the presenter, view lifecycle relay and exception logger through a Dagger
        // component built around this fragment.
        W2ComponentProvider.get().newSettingsLanguageDxComponent(new SettingsLanguageDxModule(this)).inject(this);
        this.header = (HeaderWithBack) this.rootView.findViewById(R.id.settings_language_selector_header);
        this.backButton = this.rootView.findViewById(R.id.button_headerwithback_back);
        this.backButton.setOnClickListener(this);
        setupTopHeaderBackground();
        this.localeGridAdapter = new LocalizationGridAdapter(getContext(), LocalizationManager.getAvailableGameplayLanguageList());
        // The default cell is marked by ordinal, which holds only while the grid order matches
        // GameLanguage order.
        this.localeGridAdapter.setDefaultPosition(LocalizationManager.getDefaultLanguageForLocalUser().ordinal());
        this.localeGridAdapter.setShowDefaultCheckbox(true);
        this.localeGridView = (GridView) this.rootView.findViewById(R.id.dialog_locale_container);
        this.localeGridView.setVisibility(View.VISIBLE);
        // Multiple choice, so several languages can stay checked at once.
        this.localeGridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        this.localeGridView.setAdapter(this.localeGridAdapter);
        // Swallow move events so the grid does not scroll.
        this.localeGridView.setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes only drags, so taps still reach
                // the item click listener.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        // Initial checks wait for the first layout so the grid has laid out its cells before
        // setItemChecked runs. For example, enabled languages with ordinals 0 and 3 check
        // positions 0 and 3 and toggle each once in the adapter.
        this.localeGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public final void onGlobalLayout() {
                W2SettingsLanguageSelectorFragment.this.enabledLanguages = LocalizationManager.getEnabledLanguagesForLocalUser();
                for (GameLanguage language : W2SettingsLanguageSelectorFragment.this.enabledLanguages) {
                    // UNSUPPORTED entries are skipped and get no checked cell.
                    if (language != GameLanguage.UNSUPPORTED) {
                        int pos = language.ordinal();
                        W2SettingsLanguageSelectorFragment.this.localeGridView.setItemChecked(pos, true);
                        LocalizationGridAdapter adapter = (LocalizationGridAdapter) W2SettingsLanguageSelectorFragment.this.localeGridView.getAdapter();
                        if (adapter != null) {
                            adapter.toggleSelection(pos);
                        }
                    }
                }
                // Removes itself after one pass; a second layout pass would toggle every enabled
                // language again and flip the adapter selection back.
                UIUtils.removeOnGlobalLayoutListener(W2SettingsLanguageSelectorFragment.this.localeGridView.getViewTreeObserver(), this);
            }
        });
        this.localeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                LocalizationGridAdapter adapter = (LocalizationGridAdapter) parent.getAdapter();
                if (adapter != null) {
                    // Toggles first, then reads isSelected, so both the checked state and the
                    // event type follow the new state. Example: position 2 unselected becomes
                    // selected, is checked, and LANGUAGE_ADDED is sent for
                    // GameLanguage.values()[2].
                    adapter.toggleSelection(pos);
                    Event.Type type;
                    if (adapter.isSelected(pos)) {
                        W2SettingsLanguageSelectorFragment.this.localeGridView.setItemChecked(pos, true);
                        type = Event.Type.LOC_SETTINGS_LANGUAGE_ADDED;
                    } else {
                        W2SettingsLanguageSelectorFragment.this.localeGridView.setItemChecked(pos, false);
                        type = Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED;
                    }
                    EventBus instance = EventBus.getInstance();
                    instance.dispatchEvent(new LocalizationEvent(type, GameLanguage.values()[pos], LocalizationEvent.Subtype.None, GameBoardMode.INVALID));
                }
            }
        });
        setupGridViewAdapterTypeface();
        this.defaultLanguageListView = (ListView) this.rootView.findViewById(R.id.listview_default_language);
        // Adding a footer makes the ListView wrap the adapter in a HeaderViewListAdapter, which is
        // why the click handler unwraps it. The footer sits at position size(), just past the last
        // language.
        this.defaultLanguageListView.addFooterView(new View(getContext()), null, true);
        ArrayList<GameLanguage> defaultLanguageList = LocalizationManager.getEnabledLanguagesForLocalUser();
        this.defaultLanguageAdapter = new LocSpinnerAdapter(getContext(), R.layout.localization_checked_text_view, defaultLanguageList, this.localeGridAdapter);
        this.defaultLanguageListView.setAdapter(this.defaultLanguageAdapter);
        this.defaultLanguageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocSpinnerAdapter adapter = (LocSpinnerAdapter) ((HeaderViewListAdapter) parent.getAdapter()).getWrappedAdapter();
                // Ignores the footer row. With 3 languages, positions 0 to 2 are handled and a tap
                // on the footer at 3 does nothing.
                if (adapter != null && position < adapter.getLanguageCollection().size()) {
                    ((LocalizationGridAdapter) W2SettingsLanguageSelectorFragment.this.localeGridView.getAdapter()).setDefaultPosition(((GameLanguage) adapter.getLanguageCollection().get(position)).ordinal());
                    adapter.onLanguageSelected(position);
                    EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED));
                }
            }
        });
        setupListViewAdapterTypeface();
        // On tablets the enabled-language block gets a cell background and equal top and bottom
        // margins from the same dimension.
        if (Words2Application.getInstance().isTablet()) {
            this.enabledLanguageContainer = (ViewGroup) this.rootView.findViewById(R.id.layout_settings_enabled_language_selector);
            this.enabledLanguageContainer.setBackgroundResource(R.drawable.cell_bg_white_states);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.enabledLanguageContainer.getLayoutParams();
            params.topMargin = (int) getResources().getDimension(R.dimen.settings_layout_margin_top);
            params.bottomMargin = (int) getResources().getDimension(R.dimen.settings_layout_margin_top);
            this.enabledLanguageContainer.setLayoutParams(params);
        }
        return this.rootView;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Only the header back button is handled; any other view id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_headerwithback_back:
                onBackButtonClicked();
                return;
            default:
                return;
        }
    }

    protected LocSpinnerAdapter getLocSpinnerAdapter() {
        return this.defaultLanguageAdapter;
    }

    protected LocalizationGridAdapter getLocalizationGridAdapter() {
        return this.localeGridAdapter;
    }

    /**
     * Also reached from the activity's onBackPressed, so the hardware back key and the header
     * button save in the same way. A null selection list skips saving and lets the listener
     * decide.
     */
    public void onBackButtonClicked() {
        if (((LocalizationGridAdapter) this.localeGridView.getAdapter()).getSelectionLanguageCodes() != null) {
            GameLanguage defaultLanguage = ((LocalizationGridAdapter) this.localeGridView.getAdapter()).getCurrentlySelectedDefaultGameLanguage();
            // The default is saved only when the adapter reports one, and before the enabled list
            // is written.
            if (defaultLanguage != null) {
                LocalizationManager.setDefaultLanguage(getContext(), defaultLanguage);
            }
            LocalizationManager.setEnabledLanguages(getContext(), ((LocalizationGridAdapter) this.localeGridView.getAdapter()).getSelectionLanguageCodes());
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG));
            Activity activity = getActivity();
            // Finishes only a live activity that is not already finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                return;
            }
            return;
        }
        this.listener.onSettingsLanguageSelectorNoLanguagesSelected();
    }
}
