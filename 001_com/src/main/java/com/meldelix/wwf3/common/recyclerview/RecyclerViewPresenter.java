/*
 * Base model for one row of a RecyclerView: it names the ViewHolder class that draws the row and
 * carries the margins, span, overlay and click settings that the holder reads. Visibility is
 * tracked by counting binds and recycles; the first bind fires onBecameVisible and the last
 * recycle fires onHidden, and subclasses override both. Attaching to an adapter creates a
 * CompositeSubscription that registerSubscription feeds and onDetachedFromAdapter unsubscribes, so
 * Rx work lives only while the row is attached. The interactor that receives user actions is held
 * weakly and handed out only while the row is clickable.
 */
package com.meldelix.wwf3.common.recyclerview;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.chartboost.heliumsdk.impl.RecyclerViewDataChangeRunnable;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.utils.UIUtils;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class RecyclerViewPresenter<T> implements ViewHolder.OverlayPresenter, ViewHolder.LifecyclePresenter, ViewHolder.MarginPresenter {

    public final Class<? extends ViewHolder> viewHolderClass;
    /**
     * This is the application-wide context, not one tied to an activity, and it is used to resolve
     * strings and colours.
     */
    public final Context context;

    public WeakReference<T> interactorRef;

    @Nullable
    public RecyclerViewAdapter adapter;

    /**
     * Null until setAdapter and again after onDetachedFromAdapter; a subscription registered while
     * it is null is silently dropped.
     */
    public CompositeSubscription subscriptions;

    /** recyclerView calls onBindToNewViewHolder / onRecycled for position changes and view reuse, so counting should be enough **/
    public int boundCount;

    public enum PositionType {
        Unknown,
        Top,
        Middle,
        Bottom,
        Standalone
    }

    public PositionType positionType;
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;

    public String title;
    public String subtitle;

    public boolean showOverlayWhenOffline = true;
    public boolean showOverlay = false;

    public boolean clickable = true;

    @DrawableRes public int iconResource;

    /**
     * Default number of grid columns this row occupies.
     */
    public int spanSize = 4;

    public RecyclerViewPresenter() {
        this(DefaultViewHolder.class);
    }

    public RecyclerViewPresenter(Class<? extends ViewHolder> viewHolderClass) {
        this.viewHolderClass = viewHolderClass;
        this.context = Words2Application.getInstance();
    }

    public Class<? extends ViewHolder> getViewHolderClass() {
        return viewHolderClass;
    }

    public boolean isVisible() {
        return boundCount > 0;
    }

    /** ViewHolder.Presenter lifecycle **/
    @Override
    public void onBindToNewViewHolder() {
        boundCount++;

        // Bound for the 1st time.
        if (boundCount == 1) {
            // A second bind of an already bound presenter only raises the count: going from 0 to 1
            // fires the hook, going from 1 to 2 does not.
            onBecameVisible();
        }
    }

    @Override
    public void onRecycled() {
        boundCount --;

        // Hidden.
        if (boundCount == 0) {
            // Mirrors the bind side: going from 2 to 1 stays silent, going from 1 to 0 fires
            // onHidden.
            onHidden();
        }
    }

    /** Overridable for memory management. Views can be cached for a very long time. **/
    public void onBecameVisible() {
        // Do nothing.
    }

    public void onHidden() {
        // Do nothing.
    }


    /** Attaches this presenter to an adapter and starts a fresh set of subscriptions **/
    public final void setAdapter(@NonNull RecyclerViewAdapter adapter) {
        // Re-attaching to the same adapter does nothing, so the subscriptions and the attach hook
        // are not repeated.
        if (this.adapter != adapter) {
            subscriptions = new CompositeSubscription();
            this.adapter = adapter;
            onAttachedToAdapter();
        }
    }

    /**
     * Lets the screen replay the visibility hooks on resume and pause for rows that are still
     * bound, without touching boundCount.
     */
    public final void onViewActive() {
        if (isVisible()) {
            onBecameVisible();
        }
    }

    public final void onViewPaused() {
        if (isVisible()) {
            onHidden();
        }
    }

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void onAttachedToAdapter() {}

    public boolean isItemTheSame(RecyclerViewPresenter presenter) {
        // Uses identity by default, so two presenters holding equal data count as different items
        // unless a subclass compares their content.
        return presenter == this;
    }

    public RecyclerViewPresenter.PositionType getPositionType() {
        return positionType;
    }

    public void setPositionType(RecyclerViewPresenter.PositionType positionType) {
        this.positionType = positionType;
    }

    @Override
    public int getTopMargin() {
        return topMargin;
    }

    @Override
    public int getRightMargin() {
        return rightMargin;
    }

    @Override
    public int getBottomMargin() {
        return bottomMargin;
    }

    @Override
    public int getLeftMargin() {
        return leftMargin;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        this.leftMargin = left;
        this.topMargin = top;
        this.rightMargin = right;
        this.bottomMargin = bottom;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public boolean shouldShowOverlay() {
        // Example: with showOverlay false, showOverlayWhenOffline left at true and no connection,
        // this returns true; the forced flag wins regardless of connectivity.
        return showOverlay || (showOverlayWhenOffline && !Words2Application.getInstance().getConnectivityManager().isConnected());
    }

    public void setShowOverlay(boolean showOverlay) {
        this.showOverlay = showOverlay;
    }

    public void setShowOverlayWhenOffline(boolean showOverlayWhenOffline) {
        this.showOverlayWhenOffline = showOverlayWhenOffline;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleResource(@StringRes int titleRes) {
        // Resolves the resource at once and stores the String, so title holds plain text whichever
        // setter was used.
        this.title = context.getString(titleRes);
    }

    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setIconResource(@DrawableRes int icon) {
        this.iconResource = icon;
    }

    public int getEstimatedHeight() { // return the estimate of the height of this presenter. -1 means we don't bother.
        return -1;
    }

    @ColorRes
    public int getIdentificationColor() { // when we are identifying the viewholders (when showing toolbar color hints), here is the color we should show.
        return R.color.transparent;
    }

    @Override
    @ColorInt
    public int getOverlayColor() {
        return context.getResources().getColor(R.color.recycler_view_offline_overlay);
    }

    /**
     * weak binding for interactors.
     *
     * @param interactor
     */
    public void setInteractor(T interactor){
        // Only a weak reference is kept, so the presenter does not keep the interactor alive; once
        // nothing else holds it, getInteractor returns null.
        this.interactorRef = new WeakReference<>(interactor);

    }

    public T getInteractor(){
        // A non-clickable presenter reports no interactor, so callers that act on getInteractor()
        // do nothing for it.
        if (clickable && interactorRef != null){
            return interactorRef.get();
        } else {
            return null;
        }
    }

    public void updateCellSafe(){
        // Skipped while no holder is bound, because there is no cell on screen to refresh;
        // otherwise the refresh is handed to UIUtils.runOnUIThread.
        if (isVisible()) {
            UIUtils.runOnUIThread(new RecyclerViewDataChangeRunnable(this));
        }
    }

    /**
     * Overrides must call super, since this clears the adapter and unsubscribes every registered
     * subscription. Nulling the composite turns later register and deregister calls into no-ops
     * until the next setAdapter.
     */
    @CallSuper
    public void onDetachedFromAdapter(){
        adapter = null;
        if (subscriptions != null){
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    public void registerSubscription(Subscription subscription){
        if (subscriptions != null){
            subscriptions.add(subscription);
        }
    }

    public void deregisterSubscription(Subscription subscription){
        if (subscriptions != null) {
            subscriptions.remove(subscription);
        }
    }
}
