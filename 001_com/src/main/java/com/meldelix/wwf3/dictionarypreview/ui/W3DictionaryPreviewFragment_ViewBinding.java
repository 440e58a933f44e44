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

/**
 * Binds the preview fragment's fields and its click handlers (ButterKnife.bind in onCreateView finds
 * this class by name). The findRequired lookups throw if an id is missing from the inflated layout.
 */
public class W3DictionaryPreviewFragment_ViewBinding implements Unbinder {
  private W3DictionaryPreviewFragment target;
  private View shareView;
  private View audioView;
  private View fullDefinitionView;
  private View expandDefinitionView;
  private View footerView;

  @UiThread
  public W3DictionaryPreviewFragment_ViewBinding(final W3DictionaryPreviewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is of the wrong type. The error message
    // names the field.
    target.mDictionaryFooter = Utils.findRequiredViewAsType(source, R.id.dictionary_footer, "field 'mDictionaryFooter'", ViewGroup.class);
    target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line_dictionary_preview, "field 'mDividerLine'");
    target.mFullDefinitionTextView = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_full_definition, "field 'mFullDefinitionTextView'", TextView.class);
    target.mPreviewDefinitionTextView = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_definition, "field 'mPreviewDefinitionTextView'", TextView.class);
    target.mTextPronunciationTextView = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_text_pronunciation, "field 'mTextPronunciationTextView'", TextView.class);
    target.mTileWordImageview = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_tile_word, "field 'mTileWordImageview'", ImageView.class);
    target.mShareButton = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_share, "field 'mShareButton'", ImageView.class);
    target.mAudioButton = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_audio, "field 'mAudioButton'", ImageView.class);
    target.mImageViewExpand = Utils.findRequiredViewAsType(source, R.id.dictionary_expand_definition, "field 'mImageViewExpand'", ImageView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.dictionary_preview_loading, "field 'mSpinner'", Words2ProgressView.class);
    // The same ids are looked up again for click binding. The views are kept so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.dictionary_preview_share, "method 'onShareButtonClicked'");
    shareView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dictionary_preview_audio, "method 'onAudioButtonClicked'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAudioButtonClicked();
      }
    });
    // The full-definition text view and the footer are both bound fields and click targets.
    view = Utils.findRequiredView(source, R.id.dictionary_preview_full_definition, "method 'onFullDefinitionClicked'");
    fullDefinitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFullDefinitionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dictionary_expand_definition, "method 'onExpandButtonClicked'");
    expandDefinitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExpandButtonClicked();
      }
    });
    // The footer ViewGroup reacts to clicks as a whole, in addition to any clickable children.
    view = Utils.findRequiredView(source, R.id.dictionary_footer, "method 'onFooterClicked'");
    footerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFooterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3DictionaryPreviewFragment target = this.target;
    // A second unbind throws, because target is null once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call sees the bindings as already released.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.mDictionaryFooter = null;
    target.mDividerLine = null;
    target.mFullDefinitionTextView = null;
    target.mPreviewDefinitionTextView = null;
    target.mTextPronunciationTextView = null;
    target.mTileWordImageview = null;
    target.mShareButton = null;
    target.mAudioButton = null;
    target.mImageViewExpand = null;
    target.mSpinner = null;

    // Each anonymous listener captures target. Removing the listeners keeps the views from holding
    // the fragment.
    shareView.setOnClickListener(null);
    shareView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    fullDefinitionView.setOnClickListener(null);
    fullDefinitionView = null;
    expandDefinitionView.setOnClickListener(null);
    expandDefinitionView = null;
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
