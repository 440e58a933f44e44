/*
 * Binds a W3DictionaryFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the fragment. It then attaches listeners
 * that forward editor actions, focus changes and clicks to the fragment's methods, and keeps the
 * four views that carry listeners so unbind can detach them later. unbind nulls every bound field
 * and listener; a second call throws IllegalStateException.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.ui.common.widget.EditText_Museo_300;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;

public class W3DictionaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mean the bindings are already
   * cleared.
   */
  private W3DictionaryFragment fragment;

  /**
   * Only views that got a listener are kept in fields like this one, because unbind must reach
   * them after the fragment's own view fields are nulled.
   */
  private View closeButtonView;

  private View editTextSearchView;

  private View nullShareView;

  private View backButtonView;

  @UiThread
  public W3DictionaryFragment_ViewBinding(final W3DictionaryFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // In Butter Knife, a missing id or a view of the wrong class makes this throw, and the quoted
    // field description goes into the error message.
    fragment.mHighestScoreView = Utils.findRequiredViewAsType(source, R.id.dictionary_highest_scoring, "field 'mHighestScoreView'", DictionaryHighestScoreWidget.class);
    fragment.mDictionaryScrollView = Utils.findRequiredViewAsType(source, R.id.dictionary_scroll_view, "field 'mDictionaryScrollView'", ScrollView.class);
    fragment.mHeader = Utils.findRequiredViewAsType(source, R.id.dictionary_header, "field 'mHeader'", HeaderWithBack.class);
    // The search field is fetched untyped first because one view both fills a field and receives
    // two listeners; castView then checks its type for the field alone.
    view = Utils.findRequiredView(source, R.id.edittext_dictionary_search, "field 'mEditTextSearch', method 'refreshWithWord', and method 'onSearchFocusChange'");
    fragment.mEditTextSearch = Utils.castView(view, R.id.edittext_dictionary_search, "field 'mEditTextSearch'", EditText_Museo_300.class);
    editTextSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's return value tells the TextView whether the editor action was consumed;
        // false lets default handling go on.
        return fragment.refreshWithWord(textView, actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        fragment.onSearchFocusChange(hasFocus);
      }
    });
    fragment.mDictionaryNullView = Utils.findRequiredViewAsType(source, R.id.layout_dictionary_null, "field 'mDictionaryNullView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.dictionary_null_share, "field 'mDictionaryNullShare' and method 'onNullShareClicked'");
    fragment.mDictionaryNullShare = Utils.castView(view, R.id.dictionary_null_share, "field 'mDictionaryNullShare'", ImageView.class);
    nullShareView = view;
    // Butter Knife's debouncing listener drops a click that comes in while an earlier debounced
    // click is still pending, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onNullShareClicked();
      }
    });
    fragment.mDictionaryOfflineView = Utils.findRequiredViewAsType(source, R.id.layout_dictionary_offline, "field 'mDictionaryOfflineView'", ViewGroup.class);
    fragment.mDictionaryLoadingState = Utils.findRequiredViewAsType(source, R.id.layout_dictionary_loading, "field 'mDictionaryLoadingState'", ViewGroup.class);
    fragment.mSpinner = Utils.findRequiredViewAsType(source, R.id.dictionary_loading_spinner, "field 'mSpinner'", Words2ProgressView.class);
    fragment.mDictionaryViewContainer = Utils.findRequiredViewAsType(source, R.id.dictionary_view_container, "field 'mDictionaryViewContainer'", ViewGroup.class);
    fragment.mInvalidWordTile = Utils.findRequiredViewAsType(source, R.id.dictionary_null_tile_word, "field 'mInvalidWordTile'", ImageView.class);
    fragment.mInvalidWordFlavorText = Utils.findRequiredViewAsType(source, R.id.textview_dictionary_invalid_word, "field 'mInvalidWordFlavorText'", TextView.class);
    fragment.mSearchView = Utils.findRequiredViewAsType(source, R.id.layout_dictionary_search_container, "field 'mSearchView'", ViewGroup.class);
    fragment.mHighestScoringNullTextView = Utils.findRequiredViewAsType(source, R.id.dictionary_null_highest_scoring_text, "field 'mHighestScoringNullTextView'", TextView.class);
    fragment.mHighestScoringNullContainer = Utils.findRequiredViewAsType(source, R.id.dictionary_highest_scoring_null, "field 'mHighestScoringNullContainer'", ViewGroup.class);
    fragment.mHighestScoringContainer = Utils.findRequiredViewAsType(source, R.id.highest_scoring_container, "field 'mHighestScoringContainer'", ViewGroup.class);
    fragment.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentLayout'", ViewGroup.class);
    fragment.mDictionaryLogo = Utils.findRequiredViewAsType(source, R.id.imageview_dictionary_logo, "field 'mDictionaryLogo'", ImageView.class);
    fragment.mWordFrequencyView = Utils.findRequiredViewAsType(source, R.id.dictionary_word_frequency, "field 'mWordFrequencyView'", DictionaryWordFrequency.class);
    // The header's close button is bound to a method only, with no fragment field, so only this
    // binding holds it.
    view = Utils.findRequiredView(source, R.id.button_headerwithback_close, "method 'onWordsPlayedClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onWordsPlayedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onHeaderBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DictionaryFragment fragment = this.fragment;
    // Calling unbind twice ends here, because the line below clears the marker on the first call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mHighestScoreView = null;
    fragment.mDictionaryScrollView = null;
    fragment.mHeader = null;
    fragment.mEditTextSearch = null;
    fragment.mDictionaryNullView = null;
    fragment.mDictionaryNullShare = null;
    fragment.mDictionaryOfflineView = null;
    fragment.mDictionaryLoadingState = null;
    fragment.mSpinner = null;
    fragment.mDictionaryViewContainer = null;
    fragment.mInvalidWordTile = null;
    fragment.mInvalidWordFlavorText = null;
    fragment.mSearchView = null;
    fragment.mHighestScoringNullTextView = null;
    fragment.mHighestScoringNullContainer = null;
    fragment.mHighestScoringContainer = null;
    fragment.fragmentLayout = null;
    fragment.mDictionaryLogo = null;
    fragment.mWordFrequencyView = null;

    ((TextView) editTextSearchView).setOnEditorActionListener(null);
    // Clearing the editor (above) and focus listeners before dropping the reference means the
    // search view no longer holds the fragment through them.
    editTextSearchView.setOnFocusChangeListener(null);
    editTextSearchView = null;
    nullShareView.setOnClickListener(null);
    nullShareView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
