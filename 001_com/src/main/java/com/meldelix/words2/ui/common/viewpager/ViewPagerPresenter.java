/*
 * Base presenter for one card page. It names the holder class the adapter builds, binds itself to
 * that holder, and counts the holders bound to it. onBecameVisible fires when the count rises from
 * 0 to 1, and onHidden fires when it returns to 0. Outside-click requests go to an interactor that
 * is held weakly.
 */
package com.meldelix.words2.ui.common.viewpager;

import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import java.lang.ref.WeakReference;

public class ViewPagerPresenter<T extends ViewPagerPresenter.ViewPagerInteractor> implements
        ViewPagerViewHolder.Presenter, ViewHolder.LifecyclePresenter {

    /**
     * Held weakly so the presenter does not keep the dialog alive; setInteractor must run before
     * onClickOutsideView, which dereferences it without a null check.
     */
    protected WeakReference<T> interactor;
    protected ViewPagerAdapter adapter;
    private final Class<? extends ViewHolder> viewHolderClass;
    protected int bindCount;

    public interface ViewPagerInteractor {
        void onClickOutsideView();
    }

    /**
     * Without an explicit class, pages use DefaultViewHolder.
     */
    public ViewPagerPresenter() {
        this(DefaultViewHolder.class);
    }

    public ViewPagerPresenter(Class<? extends ViewHolder> viewHolderClass) {
        this.viewHolderClass = viewHolderClass;
    }

    public void setAdapter(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setInteractor(T interactor) {
        this.interactor = new WeakReference<>(interactor);
    }

    public void bindViewHolder(ViewHolder viewHolder) {
        viewHolder.bindPresenter(this);
    }

    public Class<? extends ViewHolder> getViewHolderClass() {
        return viewHolderClass;
    }

    public void onDestroy() {
        adapter = null;
    }

    protected void onBecameVisible() {

    }

    protected void onHidden() {

    }

    @Override
    public void onBindToNewViewHolder() {
        // For example, binding two holders gives a count of 2, with onBecameVisible run only on
        // the first, and onHidden waits until both are recycled; the adapter's page-selection call
        // runs onBecameVisible outside this count.
        bindCount++;
        if (bindCount == 1) {
            onBecameVisible();
        }
    }

    @Override
    public void onRecycled() {
        bindCount--;
        if (bindCount == 0) {
            onHidden();
        }
    }

    /**
     * 1.0 makes the page as wide as the pager; a subclass returning less lets neighbouring cards
     * show.
     */
    public float getPageWidth() {
        return 1.0f;
    }

    @Override
    public void onClickOutsideView() {
        T i = interactor.get();
        if (i != null) {
            i.onClickOutsideView();
        }
    }
}
