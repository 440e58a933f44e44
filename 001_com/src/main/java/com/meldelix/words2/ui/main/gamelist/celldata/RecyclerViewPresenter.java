/*
 * Base class for presenters that back cells of the games list. It counts the view holders bound to
 * it to fire visibility callbacks. It also holds the margins, title, icon, span size and overlay
 * settings that view holders read, plus a weak reference to an interactor that receives cell
 * actions. A presenter asks its adapter to redraw its cell through updateCellSafe. onDestroy drops
 * the adapter and unsubscribes every Rx subscription added through registerSubscription.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder$LifecyclePresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder$MarginPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder$OverlayPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class RecyclerViewPresenter<T> implements ViewHolder$LifecyclePresenter, ViewHolder$MarginPresenter,
		ViewHolder$OverlayPresenter {
	private final Class<? extends ViewHolder> viewHolderClass;
	public final Context context;

	/**
	 * Number of view holders currently bound; a value above zero means the cell is on screen.
	 */
	protected int visibleCount;
	protected String title;
	protected String subtitle;
	@DrawableRes protected int iconResource;

	private int spanSize = 4;

	protected int topMargin;
	protected int bottomMargin;
	protected int leftMargin;
	protected int rightMargin;
	protected boolean showOverlayWhenOffline = true;
	private boolean overlayForced = false;

	protected boolean clickable = true;

	protected CompositeSubscription subscriptions;

	public RecyclerViewAdapter adapter;
	public WeakReference<T> interactorRef;

	public RecyclerViewPresenter() {
		this(DefaultViewHolder.class);
	}

	public RecyclerViewPresenter(Class<? extends ViewHolder> viewHolderClass) {
		this.viewHolderClass = viewHolderClass;

		// The context is taken from the Words2Application singleton, so every presenter shares it
		// regardless of which screen created it.
		context = Words2Application.getInstance();

		subscriptions = new CompositeSubscription();
	}

	public void setAdapter(RecyclerViewAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Skips the refresh while no holder is bound, and posts the adapter notification to the UI
	 * thread so this can be called from any thread.
	 */
	public void updateCellSafe() {
		if (isVisible()) {
			UIUtils.runOnUIThread(() -> notifyAdapterDataChange(this));
		}
	}

	public static void notifyAdapterDataChange(RecyclerViewPresenter presenterToNotify) {
		if(presenterToNotify.adapter != null) {
			presenterToNotify.adapter.handleDataChange(presenterToNotify);
		}
	}

	public void setIconResource(@DrawableRes int resource) {
		iconResource = resource;
	}

	public void setMargins(int left, int top, int right, int bottom) {
		leftMargin = left;
		topMargin = top;
		rightMargin = right;
		bottomMargin = bottom;
	}

	@Override
	public int getLeftMargin() {
		return leftMargin;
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

	public boolean isVisible() {
		return visibleCount > 0;
	}

	public void onBecameVisible() {}
	protected void onHidden() {}

	/**
	 * Visibility fires only on the edges: a bind taking the count from 0 to 1 calls
	 * onBecameVisible. With two holders bound, recycling one drops the count from 2 to 1, and
	 * onHidden waits until it reaches 0.
	 */
	@Override
	public void onBindToNewViewHolder() {
		visibleCount++;
		if (visibleCount == 1) {
			onBecameVisible();
		}
	}

	@Override
	public void onRecycled() {
		visibleCount--;
		if (visibleCount == 0) {
			onHidden();
		}
	}

	public void setClickable(boolean isClickable) {
		clickable = isClickable;
	}

	public void setShowOverlayWhenOffline(boolean showOverlayWhenOffline) {
		this.showOverlayWhenOffline = showOverlayWhenOffline;
	}

	public void setShowOverlay(boolean shouldShowOverlay) {
		overlayForced = shouldShowOverlay;
	}

	@Override
	public boolean shouldShowOverlay() {
		// The overlay shows when setShowOverlay forced it, or when offline overlays are enabled
		// and the connectivity manager reports no connection; for example, not forced, enabled and
		// disconnected gives true.
		return this.overlayForced ||
				(this.showOverlayWhenOffline && !Words2Application.getInstance().getConnectivityManager().isConnected());
	}

	@Override
	public int getOverlayColor() {
		return this.context.getResources().getColor(R.color.recycler_view_offline_overlay);
	}

	public Class<? extends ViewHolder> getViewHolderClass() {
		return viewHolderClass;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleResource(@StringRes int resId) {
		this.title = context.getString(resId);
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setInteractor(T interactor) {
		this.interactorRef = new WeakReference<>(interactor);
	}

	protected T getInteractor() {
		// Returns null when clicks are disabled, no interactor was set, or the weakly held
		// interactor has been collected, so callers must check the result.
		return clickable && interactorRef != null ? interactorRef.get() : null;
	}

	public void setSpanSize(int spanSize) {
		this.spanSize = spanSize;
	}

	public int getSpanSize() {
		return spanSize;
	}

	public void onDestroy() {
		adapter = null;
		// After unsubscribe, RxJava's CompositeSubscription immediately unsubscribes any
		// subscription added later, so registering after destroy has no lasting effect.
		subscriptions.unsubscribe();
	}

	public void onViewActive() {}

	public void onViewPaused() {}

	protected void registerSubscription(Subscription subscription) {
		subscriptions.add(subscription);
	}

	protected void deregisterSubscription(Subscription subscription) {
		subscriptions.remove(subscription);
	}

}
