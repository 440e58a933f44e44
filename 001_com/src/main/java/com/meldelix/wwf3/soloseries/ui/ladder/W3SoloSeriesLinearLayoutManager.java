/*
 * Layout manager whose smooth scrolls use IntroSmoothScroller, timed from the values passed to
 * setupIntroScrollValues. The header, viewport and duration values are static, so every instance
 * shares them and the latest call wins. The completion callback belongs to each instance and runs
 * every time the scroll state becomes idle, not only once. Call setupIntroScrollValues before
 * smoothScrollToPosition so the scroller has real values.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

/**
 * LinearLayoutManager whose smooth scroll speed is derived from the solo series intro ladder scroll values.
 */

public class W3SoloSeriesLinearLayoutManager extends LinearLayoutManager {
  private static final String logTag = "W3SoloSeriesLinearLayoutManager";
  private Runnable introCompletionCallback;
  private ExceptionLogger exceptionLogger;

  private static int introHeaderHeight;
  private static int introViewportHeight;
  private static long introDurationMs;

  public W3SoloSeriesLinearLayoutManager(Context context, int orientation, boolean reverseLayout, ExceptionLogger exceptionLogger) {
    super(context, orientation, reverseLayout);
    this.exceptionLogger = exceptionLogger;
  }

  public void setupIntroScrollValues(int headerHeight, int recyclerViewLength, long durationMs, Runnable completionCallback) {
    introHeaderHeight = headerHeight;
    introViewportHeight = recyclerViewLength;
    introDurationMs = durationMs;
    introCompletionCallback = completionCallback;
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    RecyclerView.SmoothScroller smoothScroller = new IntroSmoothScroller(recyclerView.getContext());
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }

  @Override
  public void onScrollStateChanged(int state) {
    // Runs after any scroll that settles to idle, as long as a callback has been set.
    if (introCompletionCallback != null && state == RecyclerView.SCROLL_STATE_IDLE) {
      introCompletionCallback.run();
    }
  }

  final class IntroSmoothScroller extends LinearSmoothScroller {

    /**
     * Multiplies the milliseconds per pixel by two, which halves the scroll speed.
     */
    private final float speedScale = 2F;

    private IntroSmoothScroller(Context context) {
      super(context);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // heightPixels / densityDpi is integer division. For example, 1920 / 480 = 4; minus a header
      // of 200 this gives -196, a viewport of 1000 gives a distance of 1196, and 3000 ms gives 2 *
      // 3000 / 1196 ≈ 5.02 ms per pixel.
      float headerHeight = displayMetrics.heightPixels / displayMetrics.densityDpi - introHeaderHeight;
      float scrollDistance = introViewportHeight - headerHeight;
      float timePerPixel = speedScale * introDurationMs / scrollDistance;
      // A zero or negative time, such as from a viewport smaller than the computed header value,
      // is logged when a logger exists and replaced by 1 ms per pixel so the scroll still moves.
      if (timePerPixel <= 0) {
        if (exceptionLogger != null) {
          exceptionLogger.caughtException(logTag,
              new IllegalStateException("SoloChallenge intro scroll timeMsPerPixel <= 0: " +
                  timePerPixel + " hh=" + introHeaderHeight + " rvl=" + introViewportHeight + " tm=" + introDurationMs));
        }
        timePerPixel = 1;
      }
      return timePerPixel;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
      // Ignores snapPreference and aligns the target view's end with the parent's end. For
      // example, a view end of 1500 and a box end of 1200 gives -300, moving the view so it ends
      // at the bottom edge.
      return (boxEnd - viewEnd);
    }
  }
}
