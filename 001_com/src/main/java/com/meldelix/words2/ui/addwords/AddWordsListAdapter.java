/*
 * Lists words as uppercase tappable rows, each showing a checkmark and background that reflect
 * whether it is selected. The adapter keeps its own copy of the words plus a selectedWords list,
 * and reads both in getCount, getItem and getView. A row tap adds or removes the word from
 * selectedWords based on whether the checkmark is showing. It then redraws that row and passes the
 * word to the listener. updateData replaces the words and clears all selections.
 */
package com.meldelix.words2.ui.addwords;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class AddWordsListAdapter extends ArrayAdapter<String> {
    List<String> words;
    List<String> selectedWords = new ArrayList<String>();
    Context context;
    @LayoutRes int layoutResId;
    AddWordsListAdapter$EntryAddWordListener listener;

    public AddWordsListAdapter(Context context, @LayoutRes int layoutResId,
            List<String> objects, AddWordsListAdapter$EntryAddWordListener listener) {
        super(context, layoutResId, objects);

        this.context = context;
        this.layoutResId = layoutResId;

        // The list handed to the superclass is not the one read here. getCount and getItem use the
        // copy that updateData makes.
        this.updateData(objects);

        this.listener = listener;
    }

    public void updateData(List<String> objects) {
        // Copying means later changes to the caller's list do not show until updateData is called
        // again.
        words = new ArrayList<String>(objects);
        selectedWords.clear();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public String getItem(int position) {
        return words.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        AddWordsListAdapter$AddWordEntryHolder holder = null;

        // A new row is inflated only when there is no recycled one. The holder is stored in the
        // row's tag so reuse skips view lookups.
        if(row == null) {
            LayoutInflater inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            row = inflater.inflate(layoutResId, parent, false);

            holder = new AddWordsListAdapter$AddWordEntryHolder(row);
            row.setTag(holder);
            row.setClickable(true);
            row.setFocusable(true);
        } else {
            holder = (AddWordsListAdapter$AddWordEntryHolder) row.getTag();
        }

        holder.mWordTextButton.setText(words.get(position).toUpperCase());

        updateCheckmark(holder, position);
        updateBackground(holder);

        // The listener is replaced on every bind because it captures position. A recycled row
        // therefore reports its current word, not the one it first showed.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWordsListAdapter$AddWordEntryHolder holder = (AddWordsListAdapter$AddWordEntryHolder) v.getTag();
                // The checkmark's visibility decides the toggle. It stays in step with
                // selectedWords because updateCheckmark always sets it from that list.
                boolean showCheck = holder.mCheckmark.getVisibility() == View.VISIBLE;
                String word = words.get(position);

                if (!showCheck) {
                    // add word to active list
                    selectedWords.add(word);
                } else {
                    // remove from active word list
                    selectedWords.remove(word);
                }
                updateCheckmark(holder, position);
                updateBackground(holder);
                // listener must not be null here, since the constructor does not check it.
                listener.toggleWordSelection(word);
            }
        });

        return row;
    }

    final void updateCheckmark(AddWordsListAdapter$AddWordEntryHolder holder, int position) {
        // Matching is by equal text, so duplicate words show the same state.
        if (selectedWords.contains(words.get(position))) {
            holder.mCheckmark.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckmark.setVisibility(View.GONE);
        }
    }

    final void updateBackground(AddWordsListAdapter$AddWordEntryHolder holder) {
        // This reads the checkmark, so it must run after updateCheckmark or the background would
        // show the previous state.
        boolean showCheck = holder.mCheckmark.getVisibility() == View.VISIBLE;
        holder.mWordTextButton.setBackgroundDrawable(ContextCompat.getDrawable(context,showCheck?R.drawable.addword_select_background:R.drawable.addword_unselect_background));
    }
}
