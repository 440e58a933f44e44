/*
 * Adapts a list of ViewPagerPresenters to a ViewPager. Each page's holder class comes from its
 * presenter and is built reflectively through a public constructor that takes a ViewGroup. The
 * holder is then bound to the presenter and its item view is added to the container. That item
 * view is the page object the pager receives, so isViewFromObject compares identity and
 * holderByView maps the view back to its holder for destroyItem. Page width and visibility calls
 * are delegated to the presenter at the given index.
 */
package com.meldelix.words2.ui.common.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.utils.DLog;
import com.meldelix.toybox.utils.DLog.DLogCategory;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ViewPagerAdapter extends PagerAdapter {
    private static final String TAG = ViewPagerAdapter.class.getSimpleName();
    DLogCategory logCategory = DLog.newCategory("ViewPagerAdapter");

    /**
     * The adapter's own list; setPresenters copies elements into it, so later changes to the
     * caller's list do not alter paging.
     */
    List<ViewPagerPresenter> presenters = new ArrayList<>();

    @Inject
    public ViewPagerAdapter() {}

    public void onViewBecameActive(int position) {
        presenters.get(position).onBecameVisible();
    }

    @Override
    public float getPageWidth(int position) {
        ViewPagerPresenter presenter = presenters.get(position);
        if (presenter != null) {
            return presenter.getPageWidth();
        }
        return super.getPageWidth(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // The pager passes page views here, and those get the PagerAdapter default; the presenter
        // branch serves lookups such as the dialog's start index and yields -1 for an absent
        // presenter.
        return object instanceof ViewPagerPresenter ? presenters.indexOf(object) : super.getItemPosition(object);
    }

    protected Map<Class, Constructor> constructorCache = new HashMap<>();
    /**
     * Keyed by the item view returned from instantiateItem, the same object the pager later passes
     * to destroyItem.
     */
    protected Map<View, ViewHolder> holderByView = new HashMap<>();

    public void setPresenters(List<ViewPagerPresenter> presenters) {
        holderByView.clear();

        this.presenters.clear();

        // A null or empty list leaves the adapter with zero pages once notifyDataSetChanged runs.
        if (!ListUtils.isEmpty(presenters)) {
            int len = presenters.size();
            for (int i = 0; i < len; i++) {
                ViewPagerPresenter presenter = presenters.get(i);
                this.presenters.add(presenter);
                // Each presenter gets a back reference to this adapter.
                presenter.setAdapter(this);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return presenters.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPagerPresenter presenter = presenters.get(position);
        Class viewHolderClass = presenter.getViewHolderClass();

        // view holders are created reflectively through their (ViewGroup) constructor, cached per class
        Constructor constructor = constructorCache.get(viewHolderClass);
        if (constructor == null) {
            try {
                // Matches only a public constructor with a single ViewGroup parameter; if none
                // exists, the error is reported and nothing is cached, so the lookup is retried on
                // the next page of that class.
                constructor = viewHolderClass.getConstructor(ViewGroup.class);
                constructorCache.put(viewHolderClass, constructor);
            } catch (NoSuchMethodException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }

        ViewHolder viewHolder = null;

        if (constructor != null) {
            try {
                // The pager container is passed as the holder's parent; any exception during
                // construction is reported and leaves viewHolder null.
                viewHolder = (ViewHolder) constructor.newInstance(container);
            } catch (Exception e) {
                Words2Application.getInstance().caughtException(e);
            }

            if (viewHolder != null) {
                // The presenter is bound before the view enters the container.
                presenter.bindViewHolder(viewHolder);
                container.addView(viewHolder.itemView);
                holderByView.put(viewHolder.itemView, viewHolder);
            }
        }

        return constructor == null ? null : viewHolder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the item view from instantiateItem; its holder is looked up through
        // holderByView, and onRecycled runs after the view is removed.
        container.removeView((View) object);
        ViewHolder viewholder = holderByView.get(object);
        viewholder.onRecycled();
    }
}
