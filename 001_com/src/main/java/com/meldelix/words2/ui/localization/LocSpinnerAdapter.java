/*
 * Feeds a spinner of languages in which one language is shown as selected, with its own colour,
 * typeface style, background and image, and keeps that list in step with localization events. The
 * list passed in is held and changed in place, so the caller and getLanguageCollection see the
 * same list. Events from other threads are posted to the main thread before the list is touched.
 * Every notifyDataSetChanged call goes through refresh, which also runs it on the main thread.
 * When a language is removed, the selection is copied from the grid adapter passed to the
 * constructor.
 */
package com.meldelix.words2.ui.localization;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class LocSpinnerAdapter extends ArrayAdapter<Game.GameLanguage> implements IEventHandler
{
  /**
   * The same list is handed to ArrayAdapter, so adding or removing here changes what the spinner
   * shows after refresh.
   */
  private final ArrayList<Game.GameLanguage> languages;
  /**
   * Compared by identity in getDropDownView; it becomes UNSUPPORTED when onLanguageSelected gets a
   * position past the end of the list.
   */
  private Game.GameLanguage selectedLanguage;
  private Handler handler = new Handler(Looper.getMainLooper());
  private LocalizationGridAdapter gridAdapter;
  /**
   * Typeface style for the selected row; it is 0, which is Typeface.NORMAL, until
   * setTypefaceSelectedStyle is called.
   */
  private int typefaceStyle;

  public LocSpinnerAdapter(Context context, int textViewResourceId, ArrayList<Game.GameLanguage> languages, LocalizationGridAdapter gridAdapter)
  {
    super(context, textViewResourceId, languages);
    this.languages = languages;
    this.gridAdapter = gridAdapter;
    selectedLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
    refresh();
    Event.Type[] localizationEventList = {Event.Type.LOC_SETTINGS_LANGUAGE_ADDED, Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED, Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED};
    EventBus.getInstance().registerEvent(localizationEventList, this);
  }

  private void refresh()
  {
    // Make sure that the UI updates are always run on the main thread
    if (Thread.currentThread() == Looper.getMainLooper().getThread())
    {
      notifyDataSetChanged();
    }
    else
    {
      // Off the main thread the notification is posted to the main looper, so it runs later rather
      // than before refresh returns.
      handler.post(new Runnable(){
        @Override
        public void run(){
          notifyDataSetChanged();
        }
      });
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // The closed spinner shows the same row layout and styling as the drop-down list.
    return getDropDownView(position, convertView, parent);
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      if (inflater != null) {
        row = inflater.inflate(R.layout.localization_spinner_language_selection, parent, false);
      }
    }

    if (row != null) {
      Game.GameLanguage currentLanguageItem = languages.get(position);
      // Rows for UNSUPPORTED are returned without setting any text or style.
      if (currentLanguageItem != Game.GameLanguage.UNSUPPORTED) {
        TextView title = (TextView) row.findViewById(R.id.loc_spinner_item_textview);
        title.setText(LocalizationManager.getLanguageString(getContext(), currentLanguageItem));
        View image = row.findViewById(R.id.loc_spinner_right_aligned_image);
        View clickView = row.findViewById(R.id.language_selection_clickable_view);
        // The chosen branch sets visibility, colour, typeface and background, so a recycled row
        // carries nothing over from its earlier language.
        if (currentLanguageItem == selectedLanguage) {
          image.setVisibility(View.VISIBLE);
          title.setTextColor(row.getResources().getColor(R.color.language_selection_default_language_text));
          title.setTypeface(null, typefaceStyle);
          clickView.setBackground(ContextCompat.getDrawable(row.getContext(), R.drawable.language_selection_default_language_bg));
        } else {
          image.setVisibility(View.INVISIBLE);
          title.setTextColor(row.getResources().getColor(R.color.language_selection_language_text));
          title.setTypeface(null, Typeface.NORMAL);
          clickView.setBackground(ContextCompat.getDrawable(row.getContext(), R.drawable.language_selection_language_bg));
        }
      }
    }
    return row;
  }

  /**
   * Example: with three languages, a position of 3 or more selects UNSUPPORTED, so no row is
   * highlighted.
   */
  public void onLanguageSelected(int position)
  {
    if (languages.size() > position){
      selectedLanguage = languages.get(position);
    }
    else{
      selectedLanguage = Game.GameLanguage.UNSUPPORTED;
    }
    refresh();
  }

  @Override
  public void onEventDispatched(final Event<Event.Type> event)
  {
    // The list is read by the adapter on the main thread, so it is only changed there.
    if (Thread.currentThread() != Looper.getMainLooper().getThread())
    {
      handler.post(new Runnable(){
        @Override
        public void run(){
          onEventDispatched(event);
        }
      });
      return;
    }
    // The added and removed cases read the language from locEvent.
    LocalizationEvent locEvent = null;
    if (event instanceof LocalizationEvent){
      locEvent = (LocalizationEvent)event;
    }

    switch (event.getEventType())
    {
      case LOC_SETTINGS_LANGUAGE_ADDED:
        languages.add(locEvent.language);
        // The first language added to an empty list becomes the selection.
        if (languages.size() == 1){
          this.onLanguageSelected(0);
        }
        refresh();
        break;

      case LOC_SETTINGS_LANGUAGE_REMOVED:
        if (languages.size() > 0){
          // The selection is replaced by the grid adapter's current default before the language is
          // removed, and nothing changes when the list is empty.
          selectedLanguage = gridAdapter.getCurrentlySelectedDefaultGameLanguage();
          languages.remove(locEvent.language);
          refresh();
        }
        break;

      case LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED:
        // Only redraws; selectedLanguage is not changed here.
        refresh();
        break;
    }
  }

  /**
   * Returns the live list, not a copy.
   */
  public ArrayList<Game.GameLanguage> getLanguageCollection()
  {
    return this.languages;
  }

  public void setTypefaceSelectedStyle(int style) {
    typefaceStyle = style;
  }
}
