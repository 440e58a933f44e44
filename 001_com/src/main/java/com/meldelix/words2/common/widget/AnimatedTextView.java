/*
 * Runs a looping reveal of stored text on a Handler. animateText saves the text, zeroes the
 * counter and posts one Runnable, which shows the next prefix and reposts itself. Attaching to a
 * window resumes a stopped loop from the current counter once text exists, and detaching cancels
 * the pending tick.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.wwf3.common.typeface.TypefaceCache;

/**
 * Shows its text one character more every half second, then starts over from empty and loops for
 * as long as the view is attached to a window.
 */
public class AnimatedTextView extends UIStringTextView {
  private final long charDelayMillis = 500;
  /**
   * Built with no Looper argument, so ticks run on the looper of the thread that created the view.
   */
  private Handler handler;
  private Runnable typeWriterRunnable;
  private int visibleCharCount;
  private CharSequence text;

  public AnimatedTextView(Context context) {
    super(context);

    handler = new Handler();
    typeWriterRunnable = new Runnable() {
      @Override
      public final void run() {
        // For "ab", successive ticks show "", "a" and "ab"; the count then reaches 3 and wraps, so
        // each cycle lasts length + 1 ticks.
        setText(text.subSequence(0, visibleCharCount++));

        if (visibleCharCount > text.length()) {
          visibleCharCount = 0;
        }

        handler.postDelayed(typeWriterRunnable, charDelayMillis);
      }
    };

    initTypeface();
  }

  public AnimatedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    handler = new Handler();
    typeWriterRunnable = new Runnable() {
      @Override
      public final void run() {
        setText(text.subSequence(0, visibleCharCount++));

        if (visibleCharCount > text.length()) {
          visibleCharCount = 0;
        }

        handler.postDelayed(typeWriterRunnable, charDelayMillis);
      }
    };

    initTypeface();
  }

  private void initTypeface() {
    if (!isInEditMode()) {
      setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
    }
  }

  public void animateText(CharSequence text) {
    this.text = text;
    visibleCharCount = 0;
    // The first tick shows the empty prefix again, so the first character appears two delays (1000
    // ms) after this call.
    setText("");

    // Removing first keeps a single pending tick, so repeated calls don't speed up the loop.
    handler.removeCallbacks(typeWriterRunnable);
    handler.postDelayed(typeWriterRunnable, charDelayMillis);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // visibleCharCount isn't reset here, so the loop picks up where detaching stopped it.
    if (text != null) {
      handler.removeCallbacks(typeWriterRunnable);
      handler.postDelayed(typeWriterRunnable, charDelayMillis);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    handler.removeCallbacks(typeWriterRunnable);
    super.onDetachedFromWindow();
  }
}
