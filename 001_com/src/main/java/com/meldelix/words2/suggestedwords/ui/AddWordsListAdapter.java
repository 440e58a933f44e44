/*
 * Feeds a ListView with one row per word and tracks which words are selected. getView inflates a
 * new row or reuses one, keeping its views in an AddWordEntryHolder stored as the row's tag. It
 * then draws the upper-cased word, the checkmark and the background from selectedWords. A row tap
 * flips that word in selectedWords, redraws the row and reports the word to the listener, which
 * keeps its own selection.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the list in AddWordsFragment.
 * In this adapter, user is able to select words from the list.
 */
public class AddWordsListAdapter extends ArrayAdapter<String> {
    static class AddWordEntryHolder {
        @BindView(R.id.entry_add_word_text_button) TextView mWordTextButton;
        @BindView(R.id.entry_add_word_selected_checkmark) ImageView mCheckmark;

        public AddWordEntryHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface EntryAddWordListener {
        void toggleWordSelection(String word);
    }

    Context context;
    @LayoutRes int layoutResId;
    List<String> words;
    /**
     * A row counts as selected when this list contains its word, so equal words at different
     * positions are checked and unchecked together.
     */
    List<String> selectedWords = new ArrayList<>();
    EntryAddWordListener listener;

    /**
     * ArrayAdapter also receives objects, but getCount and getItem are overridden to read the
     * private copy in words.
     */
    public AddWordsListAdapter(Context context, @LayoutRes int resource, List<String> objects, EntryAddWordListener l) {
        super(context, resource, objects);
        this.context = context;
        this.layoutResId = resource;
        this.updateData(objects);
        this.listener = l;
    }

    /**
     * Copies the new list and clears every selection. It does not call notifyDataSetChanged, so
     * the caller must.
     */
    public void updateData ( List<String> newData) {
        this.words = new ArrayList<> ( newData );
        this.selectedWords.clear();
    }

    @Override
    public int getCount() {
        return this.words.size();
    }

    @Override
    public String getItem(int position) {
        return this.words.get(position);
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View rowView = convertView;
        AddWordEntryHolder holder;
        // A null convertView means no recycled row is available; a new row gets its holder stored
        // in the tag, so later reuse skips the id lookups.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(this.layoutResId, parent, false);
            holder = new AddWordEntryHolder(rowView);
            rowView.setTag(holder);

            rowView.setClickable(true);
            rowView.setFocusable(true);
        } else {
            holder = (AddWordEntryHolder) rowView.getTag();
        }

        // A recycled row still shows the previous word's state, so the checkmark and background
        // are reset from selectedWords on every bind.
        holder.mWordTextButton.setText(this.words.get(position).toUpperCase());
        updateCheckmark(holder, position );
        updateBackground(holder);

        // A new listener replaces the old one on each bind, so the captured position always
        // matches the word the row now shows.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWordEntryHolder holder = (AddWordEntryHolder) v.getTag();
                // Reads the state from the checkmark's visibility, which updateCheckmark last set
                // from selectedWords.
                boolean selected = holder.mCheckmark.getVisibility() == View.VISIBLE;
                String word = words.get(position);
                if (!selected) {
                    selectedWords.add(word);
                } else {
                    selectedWords.remove(word);
                }

                updateCheckmark(holder, position);
                updateBackground(holder);

                listener.toggleWordSelection(word);
            }
        });

        return rowView;
    }

    private void updateCheckmark(AddWordEntryHolder holder, int position ) {
        String word = words.get(position);
        boolean selected = selectedWords.contains(word);
        if (selected) {
            holder.mCheckmark.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckmark.setVisibility(View.GONE);
        }
    }

    private void updateBackground(AddWordEntryHolder holder) {
        // Relies on updateCheckmark having run first, because it reads the checkmark's visibility
        // rather than selectedWords.
        boolean selected = holder.mCheckmark.getVisibility() == View.VISIBLE;
        int bkrnd = selected ? R.drawable.addword_select_background : R.drawable.addword_unselect_background;
        Drawable drawable = ContextCompat.getDrawable(context,bkrnd);
        holder.mWordTextButton.setBackgroundDrawable(drawable);
    }
}
