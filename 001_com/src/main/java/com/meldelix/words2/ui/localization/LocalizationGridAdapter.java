package com.meldelix.words2.ui.localization;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of language flags whose selection is kept as a bit mask, one bit per position; bit i is set
 * when position i is selected, so positions must stay below 31 for the shift to make sense.
 */
public class LocalizationGridAdapter extends BaseAdapter {
    private Context context;
    private final List<Game.GameLanguage> allLanguages;
    private final List<Game.GameLanguage> enabledLanguages;
    /**
     * Zero means nothing is selected; every other value holds at least one selected position.
     */
    private int selectionMask = 0;
    /**
     * Position of the default language, or -1 before one is chosen.
     */
    private int defaultPosition = -1;
    private boolean showDefaultCheckbox = true;
    private Handler handler;
    private String flagTypefaceName;

    /**
     * Instantiates the adapter.
     *
     * @param context      the context to be used
     * @param enabledLang the enabled languages to be listed in the grid
     */
    public LocalizationGridAdapter(Context context, List<Game.GameLanguage> enabledLang) {
        this.context = context;
        // With this constructor both lists are the same object, so every position in the list is
        // enabled.
        this.allLanguages = enabledLang;
        this.enabledLanguages = enabledLang;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Instantiates the adapter.
     *
     * @param context           the context to be used
     * @param allLang    the languages to be listed in the grid
     * @param enabledLang the enabled languages to be listed in the grid
     */
    public LocalizationGridAdapter(Context context, List<Game.GameLanguage> allLang, List<Game.GameLanguage> enabledLang) {
        this.context = context;
        this.allLanguages = allLang;
        this.enabledLanguages = enabledLang;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns all of the languages in the grid
     *
     * @return all languages to be listed in the grid
     */
    public List<Game.GameLanguage> getAllLanguages() {
        return this.allLanguages;
    }

    /**
     * Returns the enabled languages in the grid
     *
     * @return the enabled languages to be listed in the grid
     */
    public List<Game.GameLanguage> getEnabledLanguages() {
        return this.enabledLanguages;
    }

    /**
     * Sets the position of the default item
     *
     * @param position the position of the default item
     */
    public void setDefaultPosition(int position) {
        this.defaultPosition = position;
        notifyOnMainThread();
    }

    /**
     * Determines if should show default checkbox or not.
     *
     * @param showCheckbox flag that determines whether or not to show the default checkbox
     */
    public void setShowDefaultCheckbox(boolean showCheckbox) {
        this.showDefaultCheckbox = showCheckbox;
    }

    /**
     * Runs notifyDataSetChanged at once on the main thread and posts it to the main looper from
     * any other thread.
     */
    private void notifyOnMainThread() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.notifyDataSetChanged();
        } else {  // Data set changes must be reported on the main thread
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Looked up before the recycle check and used to fill both fresh and recycled views.
        Game.GameLanguage lang = allLanguages.get(position);
        View v = convertView;

        // Flag and label are set for every position, whether the view is inflated or recycled.
        if (v == null) {
            new View(context);
            v = inflater.inflate(R.layout.locale_flag_vertical, parent, false);
        }

            // Only set content for supported languages.
            if (lang != Game.GameLanguage.UNSUPPORTED) {
                int imageId = lang.getFlagLarge();
                ImageView flagImage = (ImageView) v.findViewById(R.id.imageview_loc_selector_flag);
                if (flagImage != null) {
                    flagImage.setImageResource(imageId);
                }


                TextView txtView = (TextView) v.findViewById(R.id.grid_locale_text);
                if (txtView != null) {
                    txtView.setText(LocalizationManager.getLanguageString(context, lang));
                }
            }

        ImageView imgFlag = (ImageView) v.findViewById(R.id.imageview_loc_selector_flag);
        TextView textView = (TextView) v.findViewById(R.id.grid_locale_text);

        View viewCheck;
        View viewOnMark;
        // The default position shows the check image as its mark; every other position shows the
        // "on" image, and the other image is always hidden.
        if (defaultPosition == position && showDefaultCheckbox) {
            viewCheck = v.findViewById(R.id.imgview_loc_selector_check);
            viewOnMark = v.findViewById(R.id.imgview_loc_selector_on);
        } else {
            viewCheck = v.findViewById(R.id.imgview_loc_selector_on);
            viewOnMark = v.findViewById(R.id.imgview_loc_selector_check);
        }

        if (isSelected(position)) {
            viewCheck.setVisibility(View.VISIBLE);
            // Zero clears the color filter, so a selected flag is drawn with its own colors.
            imgFlag.setColorFilter(0);
            textView.setTextColor(context.getResources().getColor(R.color.localization_grid_selected_text_color));
        } else {
            viewCheck.setVisibility(View.INVISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.localization_grid_not_selected_text_color));
        }
        viewOnMark.setVisibility(View.INVISIBLE);

        //Make disabled elements half transparent
        if (isEnabled(position) == false) {
            v.setAlpha(0.5f);
        } else {
            v.setAlpha(1f);
        }

        // The label gets two lines only when it has a space to break at; otherwise it is held to
        // one line.
        if (textView.getText().toString().contains(" ")) {  //can't wrap anything other than spaces
            textView.setMaxLines(2);
        } else {
            textView.setMaxLines(1);
        }
        if (flagTypefaceName != null) {
            textView.setTypeface(TypefaceCache.get(context, flagTypefaceName));
        }
        return v;
    }

    /**
     * Toggle the selection of the item at the given position
     *
     * @param position the position to be toggled
     */
    public void toggleSelection(int position) {
        // Disabled positions are ignored and leave the selection and default position as they are.
        if (isEnabled(position)) {

            //If no selection then select it
            if (!hasSelection()) {
                defaultPosition = position;
            }

            //Toggle it
            selectionMask ^= (1 << position);

            //If previous position was removed from the selection then select the first position.
            if (defaultPosition == position && !isSelected(position)) {
                // The scan runs over every GameLanguage value, not just the grid size.
                int languageCount = Game.GameLanguage.values().length;
                for (int i = 0; i < languageCount; i++) {
                    if (isSelected(i)) {
                        defaultPosition = i;
                        break;
                    }
                }
            }

            notifyOnMainThread();
        }
    }

    /**
     * Selects the item at the given position
     *
     * @param position the position to be selected
     */
    public void select(int position) {
        // Clears every other selection so only this position is selected; defaultPosition is left
        // as it is.
        if (isEnabled(position)) {

            selectionMask = 0;
            selectionMask |= (1 << position);
            notifyOnMainThread();
        }
    }

    public void setFlagTypeface(String typeface) {
        this.flagTypefaceName = typeface;
    }

    public boolean hasSelection() {
        return selectionMask != 0;
    }

    public boolean isSelected(int position) {
        int mask = (1 << position);
        return (selectionMask & mask) != 0;
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    @Override
    public int getCount() {
        return allLanguages.size();
    }

    public int getEnabledCount() {
        return enabledLanguages.size();
    }

    @Override
    public Object getItem(int pos) {
        return allLanguages.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // A position counts as enabled when it is an index into enabledLanguages and that language
        // is also in allLanguages, so enabled positions always come first.
        if (position >= 0 && position < enabledLanguages.size()) {
            return allLanguages.contains(enabledLanguages.get(position));
        }
        return false;
    }

    /**
     * Returns only the selected position.
     * This is for backwards compatibility.
     *
     * @return the first selected position
     */
    public int getSelection() {
        // Returns 0 both when nothing is selected and when position 0 is selected.
        int position = 0;
        if (hasSelection()) {
            while (!isSelected(position)) {
                position++;
            }
        }
        return position;
    }

    /**
     * Returns the language codes of all the selected languages
     *
     * @return the selected language codes, or null if nothing is selected
     */
    public List<String> getSelectionLanguageCodes() {
        List<String> selectedLanguages = new ArrayList<String>();
        if (!hasSelection()) {
            // Returns null rather than an empty list when the mask is zero.
            selectedLanguages = null;
        } else {
            for (int i = 0; i < allLanguages.size(); i++) {
                if (isSelected(i)) {
                    selectedLanguages.add(allLanguages.get(i).toLanguageCode());
                }
            }
        }

        return selectedLanguages;
    }

    public Game.GameLanguage getCurrentlySelectedDefaultGameLanguage() {
        // Null while defaultPosition is -1 or past the end of the list.
        return defaultPosition >= 0 && defaultPosition < allLanguages.size() ? allLanguages.get(defaultPosition) : null;
    }

    public int getPosition(Object item) {
        return allLanguages.indexOf(item);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // The lists are compared by size only.
        return allLanguages.size() == enabledLanguages.size();
    }

    /**
     * Returns the position of a given language code.
     * If that language code is not in this adapter, returns -1
     *
     * @param langCode the language code to check for
     * @return the position of the language code.  -1 if it's not found
     */
    public int getPositionOfLanguage(Game.GameLanguage langCode) {
        if (allLanguages.contains(langCode)) {
            return allLanguages.indexOf(langCode);
        } else {
            return -1;
        }
    }

}
