/*
 * Links the preview view holder to its layout. The constructor looks up each annotated field by id
 * in the source view and routes clicks on the expand-definition button to onExpandButtonClicked,
 * and unbind reverses all of it. Utils.findRequiredViewAsType fails, using the description string
 * in its message, when an id is absent or has the wrong type.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;

public class W3DictionaryPreviewViewHolder_ViewBinding implements Unbinder {
  private W3DictionaryPreviewViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View expandDefinitionView;

  @UiThread
  public W3DictionaryPreviewViewHolder_ViewBinding(final W3DictionaryPreviewViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mDictionaryLoadingState = Utils.findRequiredViewAsType(source, R.id.layout_dictionary_loading, "field 'mDictionaryLoadingState'", ViewGroup.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.dictionary_loading_spinner, "field 'mSpinner'", Words2ProgressView.class);
    target.mDictionaryViewContainer = Utils.findRequiredViewAsType(source, R.id.dictionary_view_container, "field 'mDictionaryViewContainer'", ViewGroup.class);
    target.mInvalidWordTile = Utils.findRequiredViewAsType(source, R.id.dictionary_null_tile_word, "field 'mInvalidWordTile'", ImageView.class);
    target.mInvalidWordFlavorText = Utils.findRequiredViewAsType(source, R.id.textview_dictionary_invalid_word, "field 'mInvalidWordFlavorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dictionary_expand_definition, "method 'onExpandButtonClicked'");
    expandDefinitionView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExpandButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DictionaryPreviewViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDictionaryLoadingState = null;
    target.mSpinner = null;
    target.mDictionaryViewContainer = null;
    target.mInvalidWordTile = null;
    target.mInvalidWordFlavorText = null;

    // Removing the listener drops the anonymous class's reference to the view holder.
    expandDefinitionView.setOnClickListener(null);
    expandDefinitionView = null;
  }
}
