/*
 * Base RecyclerView row holder that inflates its own layout, binds its views with ButterKnife and
 * attaches a presenter of type T to the row. bindPresenter is the main entry point: it stores the
 * presenter, calls bindPresenterData for subclass rendering, then applies overlay and margin
 * settings depending on which nested interfaces the presenter implements. onRecycled undoes the
 * binding, so an adapter calls bindPresenter when a row is shown and onRecycled when it is
 * recycled, with one holder reused for many presenters.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;

import rx.Subscription;

public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

  protected Subscription mViewLifecycleSubscription;
  protected View mOverlay;
  public T mPresenter;
  protected ViewLifecycleListener mViewLifecycleListener;

  /**
   * Inflates without attaching to the parent, as RecyclerView expects; bind runs inside this
   * constructor, so an overriding bind runs before the subclass's own field initializers.
   */
  public ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
    super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    bind();
  }

  public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
    mViewLifecycleListener = viewLifecycleListener;
  }

  protected void bind() {
    ButterKnife.bind(this, itemView);
  }

  /**
   * The lifecycle callback fires only when the presenter differs by reference from the one already
   * held, so rebinding the same presenter does not repeat it.
   */
  public void bindPresenter(T presenter) {
    if (mPresenter != presenter && presenter instanceof LifecyclePresenter) {
      ((LifecyclePresenter)presenter).onBindToNewViewHolder();
    }
    mPresenter = presenter;
    bindPresenterData(presenter);

    // Overlay state is set or reset on every bind because the holder, and any overlay view added
    // to it, is reused across presenters.
    if (presenter instanceof OverlayPresenter) {
      setupOverlay((OverlayPresenter) presenter);
    } else if (mOverlay != null) {
      // Reset the overlay if we're not supposed to show it.
      mOverlay.setVisibility(View.GONE);
    }

    setupMarginPresenter(presenter);
  }

  public Context getContext() {
    return itemView.getContext();
  }

  private void setupMarginPresenter(T presenter) {
    if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
      if (presenter instanceof MarginPresenter) {
        MarginPresenter marginPresenter = (MarginPresenter) presenter;
        layoutParams.bottomMargin = marginPresenter.getBottomMargin();
        layoutParams.topMargin = marginPresenter.getTopMargin();
        layoutParams.rightMargin = marginPresenter.getRightMargin();
        layoutParams.leftMargin = marginPresenter.getLeftMargin();
      } else {
        // Reset margins so values set for a previously bound presenter don't remain.
        layoutParams.bottomMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.leftMargin = 0;
      }
      itemView.setLayoutParams(layoutParams);
    }
  }

  protected void setupOverlay(OverlayPresenter presenter) {
    if (presenter.shouldShowOverlay()) {
      createOverlay();
      displayOverlay(presenter.getOverlayColor());
      return;
    }

    if (mOverlay != null) {
      mOverlay.setVisibility(View.GONE);
    }
  }

  private void createOverlay() {
    // The overlay is created once, and only when the row root is a ViewGroup; otherwise mOverlay
    // stays null and displayOverlay does nothing.
    if (mOverlay == null && itemView instanceof ViewGroup) {
      mOverlay = new View(itemView.getContext());
      ((ViewGroup)itemView).addView(mOverlay);

      // Eat any click events to prevent the user from interacting with the obscured
      // portion of the view.
      mOverlay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
      });
    }
  }

  protected int getOverlayHeight(ViewGroup parent) {
    return parent.getMeasuredHeight();
  }

  /**
   * Hides the overlay, measures its parent (the row root) with unspecified measure specs to get a
   * height, sizes the overlay to that height and full width, then shows it; subclasses can change
   * the height by overriding getOverlayHeight.
   */
  protected void displayOverlay(@ColorInt int overlayColor) {
    if (mOverlay != null) {
      mOverlay.setVisibility(View.GONE);
      mOverlay.setBackgroundColor(overlayColor);

      ViewGroup parent = (ViewGroup)mOverlay.getParent();
      ViewGroup.LayoutParams overlayParams = mOverlay.getLayoutParams();

      parent.measure(0, 0);
      overlayParams.height = getOverlayHeight(parent);
      overlayParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      mOverlay.setLayoutParams(overlayParams);
      mOverlay.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Notifies a lifecycle presenter, drops the reference and hides the overlay so nothing carries
   * over to the next bind; overrides must call super.
   */
  @CallSuper
  public void onRecycled() {
    if (mPresenter != null && mPresenter instanceof LifecyclePresenter) {
      ((LifecyclePresenter)mPresenter).onRecycled();
    }
    mPresenter = null;

    if (mOverlay != null) {
      mOverlay.setVisibility(View.GONE);
    }
  }

  @CallSuper
  public void bindPresenterData(T presenter) {
  }

  public interface MarginPresenter {
    int getBottomMargin();

    int getTopMargin();

    int getRightMargin();

    int getLeftMargin();
  }

  /**
   * Controls if the view holder should display an overlay.
   */
  public interface OverlayPresenter {
    boolean shouldShowOverlay();

    @ColorInt
    int getOverlayColor();
  }

  public interface LifecyclePresenter {
    void onBindToNewViewHolder();

    void onRecycled();
  }
}
