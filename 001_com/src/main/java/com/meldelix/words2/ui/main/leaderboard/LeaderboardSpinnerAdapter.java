/*
 * Adapts a mutable list of leaderboards to a spinner: every row, open or closed, is built by
 * getDropDownView, which shows the language name and flag and shows the right-aligned image only
 * on the selected entry. The selection starts at the default aggregate board's locale and changes
 * through setSelectedLeaderboard, onLanguageSelected or language events. Language add and remove
 * events from the event bus change the shared list on the main thread, then reselect if needed and
 * refresh the adapter.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class LeaderboardSpinnerAdapter extends ArrayAdapter<Leaderboard> implements EventBus.IEventHandler {

    private static final String TAG = LeaderboardSpinnerAdapter.class.getSimpleName();
    /**
     * Its locale code picks the first selection in the constructor.
     */
    private static final Leaderboard DEFAULT_LEADERBOARD = Leaderboard.AGGREGATE_THIS_WEEK_TOTAL_POINTS;
    /**
     * The same list object given to ArrayAdapter, so adds and removes here change what the adapter
     * displays.
     */
    private final ArrayList<Leaderboard> leaderboards;
    /**
     * Compared by identity in getDropDownView and by locale code in onLanguageSelected; may be
     * null when no entry matches.
     */
    private Leaderboard selectedLeaderboard;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public LeaderboardSpinnerAdapter(final Context context, final int textViewResourceId, final ArrayList<Leaderboard> leaderboards) {
        super(context, textViewResourceId, leaderboards);
        this.leaderboards = leaderboards;
        // Null if no entry in the list shares the default board's locale code.
        this.selectedLeaderboard = findLeaderboardByLocale(DEFAULT_LEADERBOARD.getLocaleCode());
        this.notifyDataSetChangedOnMainThread();
        Event.Type[] types = {Event.Type.LOC_SETTINGS_LANGUAGE_ADDED, Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED};
        // From here on this adapter receives both event types through onEventDispatched.
        EventBus.getInstance().registerEvent(types, this);
    }

    public void setSelectedLeaderboard(final Leaderboard leaderboard) {
        this.selectedLeaderboard = leaderboard;
    }

    /**
     * Linear scan that returns the first entry whose locale code equals the argument, or null.
     */
    private Leaderboard findLeaderboardByLocale(final String locale) {
        for (final Leaderboard leaderboard : this.leaderboards) {
            if (locale.equals(leaderboard.getLocaleCode())) {
                return leaderboard;
            }
        }

        return null;
    }
    
    /**
     * Adapter observers must be notified on the UI thread, so calls from other threads are posted
     * to the main looper instead of run directly.
     */
    private void notifyDataSetChangedOnMainThread() {
        // Ensure notifyDataSetChanged() always runs on the main thread:
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.notifyDataSetChanged();
        } else {
            this.mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }

                });
        }
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The closed spinner uses the same row layout and selection marker as the open list.
        return getDropDownView(position, convertView, parent);
    }

    /**
     * The main logic to display in the right portion of the spinner row.
     * @see android.widget.ArrayAdapter#getDropDownView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {

        View row = convertView;

        if (row == null) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            if (inflater != null) {
                row = inflater.inflate(R.layout.localization_spinner, parent, false);
            }
        }

        // Inflation could not happen, so there is no row to fill.
        if (row == null) {
            return null;
        }

        // Set the overall row background state.

        row.setBackgroundResource(R.drawable.listview_bg_black_color_states);

        final Leaderboard leaderboard = this.leaderboards.get(position);
        // Unsupported entries keep only the background set above, with no text, flag or marker
        // updated.
        if (leaderboard.getLocaleCode().equals(GameLanguage.UNSUPPORTED)) {
            return row;
        }

        final TextView textView = (TextView)row.findViewById(R.id.loc_spinner_item_textview);
        textView.setText(leaderboard.getLocalizedLanguageName());
        textView.setCompoundDrawablesWithIntrinsicBounds(this.getContext().getResources().getDrawable(leaderboard.getLargeFlagIconResource(this.getContext())), null, null, null);


        // Set the rest of the row background by the current state.
        textView.setBackgroundResource(R.drawable.listview_bg_black_color_states);

        // Show the right-aligned locale image.
        final ImageView rightAlignedImage = (ImageView)row.findViewById(R.id.loc_spinner_right_aligned_image);
        rightAlignedImage.setVisibility(View.VISIBLE);

        textView.setBackgroundColor(0xFF000000);
        textView.setTextColor(0xFFFFFFFF);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setTextColor(0xFFFFFFFF);

        final Drawable tintedDrawable = ((ImageView)row.findViewById(R.id.loc_spinner_right_aligned_image)).getDrawable();

        // Alpha 255 shows the marker and 0 hides it; mutate keeps the change on this drawable so
        // drawables from the same resource are not altered.
        if (tintedDrawable != null && leaderboard == this.selectedLeaderboard) {
            tintedDrawable.mutate().setAlpha(255);
        } else if (tintedDrawable != null) {
            tintedDrawable.mutate().setAlpha(0);
        }

        return row;
    }

    /**
     * Out-of-range positions leave the selection unchanged. Each row is then built again and its
     * marker set by locale code, before the adapter is refreshed.
     */
    public void onLanguageSelected(final int position) {
        if (this.leaderboards.size() > position) {
            this.selectedLeaderboard = this.leaderboards.get(position);
        }
        for (int i = 0; i < this.leaderboards.size(); i++) {
            final View v = this.getView(i, null, null);
            final Drawable d = ((ImageView)v.findViewById(R.id.loc_spinner_right_aligned_image)).getDrawable();
            if (d != null && this.leaderboards.get(i).getLocaleCode().equals(this.selectedLeaderboard.getLocaleCode())) {
                d.mutate().setAlpha(255);
            } else if (d != null) {
                d.mutate().setAlpha(0);
            }
        }
        this.notifyDataSetChangedOnMainThread();
    }

    @Override
    public void onEventDispatched(final Event event) {
        // Events from other threads are posted back to the main looper and handled again there, so
        // the list is only changed on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onEventDispatched(event);
                }
            });
            return;
        }
        if (event instanceof LocalizationEvent) {
            final LocalizationEvent localizationEvent = (LocalizationEvent)event;

            switch (event.getEventType()) {
                case LOC_SETTINGS_LANGUAGE_ADDED:
                    this.leaderboards.add(Leaderboard.getLeaderboard(localizationEvent.language.toLanguageCode(), false, false));
                    // The first language added becomes the selection.
                    if (this.leaderboards.size() == 1) {
                        this.onLanguageSelected(0);
                    }
                    this.notifyDataSetChangedOnMainThread();
                    break;
                case LOC_SETTINGS_LANGUAGE_REMOVED:
                    if (this.leaderboards.size() > 0) {
                        for (final Leaderboard l : this.leaderboards) {
                            if (localizationEvent.language.toLanguageCode().equals(l.getLocaleCode())) {
                                // The break is needed: removing inside a for-each and then
                                // iterating again would throw ConcurrentModificationException.
                                // Only the first entry with a matching code is removed.
                                this.leaderboards.remove(l);
                                break;
                            }
                        }
                        // If the removed language was selected, the selection moves to index 0;
                        // e.g. with [en, fr] and fr selected, removing fr leaves [en] and selects
                        // en.
                        if (this.selectedLeaderboard.getLocaleCode().equals(localizationEvent.language.toLanguageCode())) {
                            this.onLanguageSelected(0);
                        }
                        this.notifyDataSetChangedOnMainThread();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
