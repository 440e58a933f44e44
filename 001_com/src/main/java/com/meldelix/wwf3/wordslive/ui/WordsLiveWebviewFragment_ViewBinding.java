/*
 * Binds the fragment's background image field by looking up webview_image_background in the given
 * source view, and clears it on unbind.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class WordsLiveWebviewFragment_ViewBinding implements Unbinder {
  private WordsLiveWebviewFragment target;

  @UiThread
  public WordsLiveWebviewFragment_ViewBinding(WordsLiveWebviewFragment target, View source) {
    this.target = target;

    // Throws if that id is missing or holds another view type. setUrlToLoad and onPageFinished
    // both dereference this field.
    target.mWebViewImageBackground = Utils.findRequiredViewAsType(source, R.id.webview_image_background, "field 'mWebViewImageBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsLiveWebviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewImageBackground = null;
  }
}
