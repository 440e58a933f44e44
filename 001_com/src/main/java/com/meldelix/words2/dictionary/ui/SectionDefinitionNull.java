/*
 * A FrameLayout that inflates a no-definition layout into itself and fills its text view with the
 * no-definition string formatted with the given word.
 */
package com.meldelix.words2.dictionary.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

public class SectionDefinitionNull extends FrameLayout {
  public SectionDefinitionNull(Context context, String word) {
    super(context);
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.dictionary_definition_null, this);

    // Before the view is attached to a parent, its root view is the view itself, so the lookup
    // searches the freshly inflated content.
    TextView textView = (TextView) SectionDefinitionNull.this.getRootView().findViewById(R.id.textview_no_definition);
    textView.setText(String.format(getContext().getString(R.string.dictionary_no_definition), word));
  }
}
