package com.meldelix.wwf3.common.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;

import rx.Subscription;

/**
 * Base holder that inflates its layout, binds views, and applies the optional overlay, margin and
 * lifecycle behaviour of whatever presenter it shows.
 */
public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * These conditions can be overrided in the custom presenters
     */
    public interface OverlayPresenter {
        /**
        * This method defines the color of the Overlay
        * @return The overlay color
        * @see ViewHolder#setupOverlay(OverlayPresenter)
        */
        @ColorInt
        int getOverlayColor();

        /**
        * This method decides whether to display the overlay or not
        * @return boolean representing true for displaying overlay and false to hide it
        * @see ViewHolder#setupOverlay(OverlayPresenter)
        */
        boolean shouldShowOverlay();
    }

    /**
     * These conditions can be overriden in custom presenters.
     */

    public interface MarginPresenter {

        /**
         * This method returns the top margin for a view
         * @return The top margin
         * @see ViewHolder#setupMarginPresenter(Object)
         */
        int getTopMargin();

        /**
         * This method returns the right margin for a view
         * @return The right margin
         * @see ViewHolder#setupMarginPresenter(Object)
         */
        int getRightMargin();

        /**
         * This method returns the left margin for a view
         * @return The left margin
         * @see ViewHolder#setupMarginPresenter(Object)
         */
        int getLeftMargin();

        /**
         * This method returns the bottom margin for a view
         * @return The bottom margin
         * @see ViewHolder#setupMarginPresenter(Object)
         */
        int getBottomMargin();
    }

    /**
     * These conditions can be overriden in custom presenters.
     */
    public interface LifecyclePresenter {

        /** 
         * This method is called on a presenter when it is bound to a holder that was not already showing it.
         * @see ViewHolder#bindPresenter(Object)
         */
        void onBindToNewViewHolder();

        /**
         * This method is called on a presenter when its holder is recycled.
         * @see ViewHolder#onRecycled()
         */
        void onRecycled();
    }

    /*
     * Lazily created view that is drawn over the item content.
     */
    public @Nullable View mOverlay;

    /*
     * The particular instance of a RecyclerViewPresenter that this ViewHolder is displaying.
     */
    public @Nullable T mPresenter;

    public ViewLifecycleListener mViewLifecycleListener;

    public Subscription mViewLifecycleSubscription;

    public ViewHolder(ViewGroup viewGroup, @LayoutRes int resource) {
        // Inflates with the parent for layout params but does not attach; RecyclerView attaches
        // the item itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(resource, viewGroup, false));
        // Views are bound in the constructor, so subclasses' bound fields are ready before any
        // presenter is bound.
        bind();
    }

    /**
     * The overlay provides us an opportunity to overlay things temporarily onto the view.
     */
    private void createOverlay() {
        // Created at most once per holder and only when the item root can hold children; otherwise
        // displayOverlay does nothing.
        if (mOverlay == null && itemView instanceof ViewGroup) {
            mOverlay = new View(itemView.getContext());
            ((ViewGroup)itemView).addView(mOverlay);

            // An empty click listener makes the overlay consume taps so the content beneath cannot
            // be clicked while it shows.
            mOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Do nothing
                }
            });
        }
    }

    /**
     * @param presenter
     * If the presenter implements MarginPresenter, we should set the margins of the presenter. This
     * will allow us set the margins for the ViewHolders in a common way.
     */
    private void setupMarginPresenter(T presenter) {
        // Only margin-capable layout params are touched; other params leave the margins as they
        // are.
        if ((itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

            if (presenter instanceof MarginPresenter) {
                MarginPresenter marginPresenter = ((MarginPresenter) presenter);
                params.bottomMargin = marginPresenter.getBottomMargin();
                params.topMargin = marginPresenter.getTopMargin();
                params.rightMargin = marginPresenter.getRightMargin();
                params.leftMargin = marginPresenter.getLeftMargin();
            } else {
                // Margins are reset to zero so a recycled holder does not keep margins from a
                // previous MarginPresenter.
                params.bottomMargin = 0;
                params.topMargin = 0;
                params.rightMargin = 0;
                params.leftMargin = 0;
            }

            // Reassigning the params requests a new layout so the margin change takes effect.
            itemView.setLayoutParams(params);
        }
    }

    public void bind() {
        ButterKnife.bind(this, itemView);
    }

    /**
     * @param data
     * This method is called when we bind to a new presenter.
     */
    @CallSuper
    public void bindPresenterData(T data) {
    }

    public void bindPresenter(T presenter) {
        // The callback fires only when the presenter changes, so rebinding the same presenter does
        // not repeat it.
        if (mPresenter != presenter && presenter instanceof LifecyclePresenter) {
            ((LifecyclePresenter)presenter).onBindToNewViewHolder();
        }

        mPresenter = presenter;
        // mPresenter is set first because subclasses read it while binding, such as the header's
        // button setup.
        bindPresenterData(presenter);

        if (presenter instanceof OverlayPresenter) {
            setupOverlay((OverlayPresenter) presenter);
        } else if (mOverlay != null) {
            // Hides an overlay left from an earlier presenter when the new one has none.
            mOverlay.setVisibility(View.GONE);
        }

        // Runs for every presenter, so non-margin presenters get zero margins.
        setupMarginPresenter(presenter);
    }

    /**
     * @param color
     * Displays the overlayed view if the overlay visibility is true
     */
    public void displayOverlay(@ColorInt int color) {
        if (mOverlay != null) {
            // Kept hidden while its size is recomputed, then shown at the end.
            mOverlay.setVisibility(View.GONE);
            mOverlay.setBackgroundColor(color);

            // Overlay overlays on parent. So the size should be dependent on the parent sizing.
            ViewGroup parent = (ViewGroup) mOverlay.getParent();
            ViewGroup.LayoutParams overlayParams = mOverlay.getLayoutParams();

            // Measures with unspecified specs (0, 0) so the parent reports its wrapped content
            // height.
            parent.measure(0, 0);
            overlayParams.height = getOverlayHeight(parent);
            overlayParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mOverlay.setLayoutParams(overlayParams);

            mOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Height given to the overlay; subclasses may use a different source, such as the spacer's
     * layout height.
     */
    public int getOverlayHeight(ViewGroup parent) {
        return parent.getMeasuredHeight();
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Call this when the holder is recycled (i.e. in
     * {@link RecyclerView.Adapter#onViewRecycled(RecyclerView.ViewHolder)}.)
     */
    @CallSuper
    public void onRecycled() {
        // Notified before the reference is dropped; after this the holder has no presenter until
        // the next bind.
        if (mPresenter != null && mPresenter instanceof LifecyclePresenter) {
            ((LifecyclePresenter)mPresenter).onRecycled();
        }

        mPresenter = null;

        if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * @param viewLifecycleListener A listener to make notifications about the validity of the view state.
     */
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        mViewLifecycleListener = viewLifecycleListener;
    }

    /**
     * @param presenter
     * Creates the overlay based on the presence of a presenter that implemented OverlayPresenter
     */
    public void setupOverlay(OverlayPresenter presenter) {
        // An overlay is created only when first needed to show; hiding never creates one.
        if (presenter.shouldShowOverlay()) {
            createOverlay();
            displayOverlay(presenter.getOverlayColor());
        }
        else if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
        }
    }
}
