/*
 * Spinner adapter over a caller-supplied list of game languages that draws both the closed spinner
 * and its drop-down rows with one layout. The current default is marked with a checkmark, its own
 * text colour and background, and the configured typeface style. The adapter listens on the global
 * event bus for language added, removed and default-changed events and changes the shared list in
 * response, moving any event from another thread onto the main thread first. When a language is
 * removed, the new default is read from the linked grid adapter. Every redraw request goes through
 * refreshOnMainThread.
 */
package com.meldelix.words2.localization.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

/**
 * Spinner adapter that renders game languages and highlights the default one.
 * Keeps its list in sync with language added/removed events.
 */
public class LocSpinnerAdapter extends ArrayAdapter<GameLanguage> implements EventBus.IEventHandler {

    /**
     * The same list is handed to ArrayAdapter, so adding or removing entries here changes what the
     * spinner shows; getLanguageCollection exposes the list as well.
     */
    private final ArrayList<GameLanguage> languages;
    private GameLanguage defaultLanguage;
    /**
     * Zero, which is Typeface.NORMAL, until setTypefaceSelectedStyle is called; it is applied only
     * to the default row.
     */
    private int typefaceStyle;
    private Handler handler = new Handler(Looper.getMainLooper());
    private LocalizationGridAdapter gridAdapter;

    public LocSpinnerAdapter(Context context, int textViewResourceId, ArrayList<GameLanguage> languages, LocalizationGridAdapter gridAdapter) {
        super(context, textViewResourceId, languages);
        this.languages = languages;
        this.gridAdapter = gridAdapter;
        final Event.Type[] events = {
                Event.Type.LOC_SETTINGS_LANGUAGE_ADDED,
                Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED,
                Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED,
        };
        defaultLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
        refreshOnMainThread();
        EventBus.getInstance().registerEvent(events, this);
    }

    private void refreshOnMainThread() {
        // Off the main thread the notify is posted to the main looper, so the caller returns
        // before the views refresh.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.notifyDataSetChanged();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LocSpinnerAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner reuses the drop-down row, so the selected item looks the same as its
        // row in the open list.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater flater = LayoutInflater.from(getContext());
            if (flater != null) {
                convertView = flater.inflate(R.layout.localization_spinner_language_selection, parent, false);
            }
        }
        // Null is returned only when there is no view to reuse and no inflater could be obtained.
        if (convertView == null) {
            return null;
        }

        GameLanguage language = languages.get(position);
        // For an unsupported entry the row is returned unchanged, showing either the blank
        // inflated layout or whatever a recycled row last held.
        if (language != GameLanguage.UNSUPPORTED) {
            TextView txtView = (TextView) convertView.findViewById(R.id.loc_spinner_item_textview);
            txtView.setText(LocalizationManager.getLanguageString(getContext(), language));

            View checkmark = convertView.findViewById(R.id.loc_spinner_right_aligned_image);
            View clickableView = convertView.findViewById(R.id.language_selection_clickable_view);
            // Both branches set visibility, colour, typeface and background, so a recycled row
            // never keeps the default styling from another position.
            if (language == defaultLanguage) {
                checkmark.setVisibility(View.VISIBLE);
                txtView.setTextColor(convertView.getResources().getColor(R.color.language_selection_default_language_text));
                txtView.setTypeface(null, typefaceStyle);
                clickableView.setBackground(ContextCompat.getDrawable(convertView.getContext(), R.drawable.language_selection_default_language_bg));
            } else {
                checkmark.setVisibility(View.INVISIBLE);
                txtView.setTextColor(convertView.getResources().getColor(R.color.language_selection_language_text));
                txtView.setTypeface(null, Typeface.NORMAL);
                clickableView.setBackground(ContextCompat.getDrawable(convertView.getContext(), R.drawable.language_selection_language_bg));
            }

        }

        return convertView;
    }

    /**
     * When the user selects a language, update the default language
     */
    public void onLanguageSelected(int position) {
        // A position past the end sets the default to UNSUPPORTED, and getDropDownView skips
        // unsupported entries, so no row gets the checkmark. Example: with three languages,
        // position 3 clears the highlight.
        if(languages.size() > position) {
            defaultLanguage = languages.get(position);
        } else {
            defaultLanguage = GameLanguage.UNSUPPORTED;
        }

        refreshOnMainThread();
    }

    @Override
    public void onEventDispatched(final Event event) {
        // Re-posts the same event to the main looper and returns, so the list changes below always
        // happen on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onEventDispatched(event);
                }
            });
            return;
        }
        // Only a LocalizationEvent carries the language that the add and remove cases need.
        final LocalizationEvent localizationEvent = (event instanceof LocalizationEvent) ? (LocalizationEvent) event : null;
        switch (event.getEventType()) {
            case LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED:
                refreshOnMainThread();
                break;
            case LOC_SETTINGS_LANGUAGE_ADDED:
                languages.add(localizationEvent.language);
                // If the list was empty before this add, the new language becomes the default.
                if(languages.size() == 1){
                    onLanguageSelected(0);
                }

                refreshOnMainThread();
                break;
            case LOC_SETTINGS_LANGUAGE_REMOVED:
                if(languages.size() <= 0){
                    //error case, we removed a language when there are no languages left.
                    return;
                }

                // The default is taken from the grid adapter before the removal, so it follows the
                // grid's current default; the grid returns null when its default position is out
                // of range.
                defaultLanguage = gridAdapter.getCurrentlySelectedDefaultGameLanguage();
                languages.remove(localizationEvent.language);
                refreshOnMainThread();
                break;
            default:
                break;
        }
    }

    public ArrayList<GameLanguage> getLanguageCollection() {
        return languages;
    }

    public void setTypefaceSelectedStyle(int style) {
        this.typefaceStyle = style;
    }
}
