package com.meldelix.words2.ui.dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

/**
 * Placeholder row shown when a definition request fails.
 */
public class SectionDefinitionNull extends FrameLayout {
	public SectionDefinitionNull(Context context, String word) {
		super(context);
		LayoutInflater.from(context).inflate (R.layout.dictionary_definition_null, this);
		// The root view is this frame when detached, so the lookup finds the just-inflated text
		// view.
		TextView textView = (TextView) getRootView().findViewById(R.id.textview_no_definition);
		// The word is put into the same no-definition message used elsewhere.
		textView.setText(String.format(this.getContext().getString(R.string.dictionary_no_definition), word));
	}
}
