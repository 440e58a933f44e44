package com.meldelix.words2.common.recyclerview;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class RecyclerViewPresenter<T> implements ViewHolder.LifecyclePresenter, ViewHolder.MarginPresenter,
        ViewHolder.OverlayPresenter {

    /**
     * Recreated on every adapter attach and cleared on detach; null means subscriptions are
     * silently dropped.
     */
    protected CompositeSubscription mCompositeSubscription;

    // Keeping track of RecyclerViewHolders bound to this presenter
    // This acts as a counter to change the visibility status
    // Changes to 0 -> RecyclerViewPresenter is not visible to the user anymore (onHidden)
    // Changes to 1 -> RecyclerViewPresenter became visible (onBecameVisible)
    protected int mViewHolderCount;

    protected String mTitle;
    protected String mSubtitle;

    public WeakReference<T> mInteractor;

    public enum PositionType {
        Unknown,
        Top,
        Middle,
        Bottom,
        Standalone
    }
    protected PositionType mPositionType;

    private final Class<? extends ViewHolder> mViewHolderClass;
    public final Context mContext;
    public RecyclerViewAdapter mAdapter;

    protected int mLeftMargin;
    protected int mRightMargin;
    protected int mTopMargin;
    protected int mBottomMargin;

    @DrawableRes
    protected int mIconResource;

    /** Number of columns this RecyclerViewPresenter's View will span*/
    private int mSpanSize = 4;

    /**
     * True if this RecyclerViewPresenter should show a greyed out overlay when there is no network connection.
     */
    protected boolean mShowOverlayWhenOffline = true;

    private boolean mShowOverlay = false;

    /**
     * True if this RecyclerViewPresenter should respond to clicks.
     * When false, getInteractor returns null.
     */
    protected boolean mClickable = true;
    protected boolean mIsOffline;

    public static final int INVALID_ESTIMATED_HEIGHT = -1;

    /**
     * This is default constructor for the recycler view presenter. It expects the regular
     * recycler view holder.
     */
    public RecyclerViewPresenter() {
        this(DefaultViewHolder.class);
    }

    /**
     * @param viewHolderClass the class of the ViewHolder associated with this RecyclerViewPresenter
     */
    public RecyclerViewPresenter(Class<? extends ViewHolder> viewHolderClass) {
        mViewHolderClass = viewHolderClass;
        mContext = Words2Application.getInstance();
    }

    /**
     * Attaching the same adapter again does nothing, so onAttachedToAdapter runs once per distinct
     * adapter and the subscription set is not reset.
     */
    final public void setAdapter(@NonNull RecyclerViewAdapter adapter) {
        if (mAdapter != adapter) {
            mCompositeSubscription = new CompositeSubscription();
            mAdapter = adapter;
            onAttachedToAdapter();
        }
    }

    public RecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    public void setPositionType(PositionType type) {
        mPositionType = type;
    }

    public PositionType getPositionType() {
        return mPositionType;
    }

    /**
     * Determines the circled identifying color for this cell (if any). Defaults to transparent.
     * @return  Color resource, defaults to transparent
     */
    @ColorRes
    public int getIdentificationColor() {
        return R.color.transparent;
    }

    /**
     * Skips updates while no view holder is bound, then posts the refresh to the UI thread; the
     * adapter is re-checked there because detach may run in between.
     */
    public void updateCellSafe() {
        if (!isVisible()) {
            return;
        }
        UIUtils.runOnUIThread(() -> {
            if (mAdapter != null) {
                mAdapter.handleDataChange(RecyclerViewPresenter.this);
            }
        });
    }

    public void setIconResource(@DrawableRes int res) {
        mIconResource = res;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        mLeftMargin = left;
        mTopMargin = top;
        mRightMargin = right;
        mBottomMargin = bottom;
    }

    @Override
    public int getLeftMargin() {
        return mLeftMargin;
    }

    @Override
    public int getTopMargin() {
        return mTopMargin;
    }

    @Override
    public int getRightMargin() {
        return mRightMargin;
    }

    @Override
    public int getBottomMargin() {
        return mBottomMargin;
    }

    public boolean isVisible() {
        return mViewHolderCount > 0;
    }

    /**
     * Visibility counter: only the 0 to 1 transition fires onBecameVisible, so extra bindings do
     * not re-trigger it.
     */
    @Override
    public void onBindToNewViewHolder() {
        mViewHolderCount++;
        if (mViewHolderCount == 1) {
            onBecameVisible();
        }
    }

    /**
     * Must be paired with onBindToNewViewHolder; an unmatched call drives the count negative and
     * isVisible stays false.
     */
    @Override
    public void onRecycled() {
        mViewHolderCount--;
        if (mViewHolderCount == 0) {
            onHidden();
        }
    }

    /**
     * This function can be overridden to listen for the viewholder appearing on the screen.
     * It is called when the first viewholder is bound to this presenter, and from onViewActive
     * while the presenter is visible.
     */
    protected void onBecameVisible() {
    }

    /**
     * This function can be overridden to listen for the viewholder being hidden on the screen.
     * It is called when the last bound viewholder is recycled, and from onViewPaused
     * while the presenter is visible.
    */
    protected void onHidden() {
    }

    public void setClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setShowOverlayWhenOffline(boolean showOverlay) {
        this.mShowOverlayWhenOffline = showOverlay;
    }

    public void setShowOverlay(boolean showOverlay) {
        mShowOverlay = showOverlay;
    }

    @Override
    public boolean shouldShowOverlay() {
        // An explicit overlay always wins; otherwise the offline overlay depends on live
        // connectivity at call time.
        return mShowOverlay || (mShowOverlayWhenOffline && !Words2Application.getInstance().getConnectivityManager().isConnected());
    }

    @Override
    public int getOverlayColor() {
        return mContext.getResources().getColor(R.color.recycler_view_offline_overlay);
    }

    /**
     * Set the title for this cell
     * @param title  Title for this cell
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Set the title for this cell
     * @param resource  Title string resource
     */
    public void setTitleResource(@StringRes int resource) {
        mTitle = mContext.getString(resource);
    }

    /**
     * Set the subtitle for this cell
     * @param subtitle  Subtitle for this cell
     */
    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public Class<? extends ViewHolder> getViewHolderClass() {
        return mViewHolderClass;
    }

    public void setInteractor(T interactor) {
        // Held weakly, so the presenter does not keep the interactor alive; getInteractor may
        // return null after collection.
        mInteractor = new WeakReference<>(interactor);
    }

    protected T getInteractor() {
        // Returns null when not clickable, never set, or already collected; callers must
        // null-check.
        return (mClickable && mInteractor != null) ? mInteractor.get()  : null;
    }

    /** Sets the number of columns this RecyclerViewPresenter's View will span */
    public void setSpanSize(int spanSize) {
        mSpanSize = spanSize;
    }

    public int getSpanSize() {
        return mSpanSize;
    }

    /**
     * Subclasses must call super so the subscriptions are released and the adapter reference
     * dropped.
     */
    @CallSuper public void onDetachedFromAdapter() {
        mAdapter = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    protected void onAttachedToAdapter() {

    }

    /**
     * Re-sends visibility callbacks on resume without touching the bound-holder count.
     */
    public final void onViewActive() {
        if (isVisible()) {
            onBecameVisible();
        }
    }

    /**
     * Pause counterpart of onViewActive; the count is kept so a later resume can re-fire
     * onBecameVisible.
     */
    public final void onViewPaused() {
        if (isVisible()) {
            onHidden();
        }
    }

    /**
     * Ignored when not attached to an adapter, so subscriptions made before attach are never
     * tracked or unsubscribed.
     */
    protected void registerSubscription(Subscription subscription) {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.add(subscription);
        }
    }

    protected void deregisterSubscription(Subscription subscription) {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.remove(subscription);
        }
    }

    public int getEstimatedHeight() {
        return INVALID_ESTIMATED_HEIGHT;
    }

    /**
     * Determines whether a given RecyclerViewPresenter is the same as this instance.
     * By default it returns true iff the two instances are the same reference, which is appropriate
     * if each RecyclerViewPresenter is individual. However, if the presenters are instances of a custom class,
     * they can override this method to check equality of the fields of that class
     */
    public boolean isItemTheSame(RecyclerViewPresenter otherPresenter) {
        // Identity by default; subclasses override for value equality when presenters are rebuilt.
        return otherPresenter == this;
    }
}
