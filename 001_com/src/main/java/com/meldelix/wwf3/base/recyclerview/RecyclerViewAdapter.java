/*
 * Adapts a list of presenters to a RecyclerView, where each presenter names the ViewHolder class
 * to build for it. getItemViewType hands out view types lazily; onCreateViewHolder then builds
 * holders by reflection through a cached constructor that takes a ViewGroup, and onBindViewHolder
 * binds the presenter at that position. Presenters are attached with setAdapter when added, and
 * paused and detached when removed. Lifecycle events arrive on the main thread through a
 * subscription made in the constructor. In circular mode the item count is Integer.MAX_VALUE and
 * positions wrap modulo the list size, and update and removal lookups also search one level of
 * adapters reported by the presenters.
 */
package com.meldelix.wwf3.base.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chartboost.heliumsdk.impl.LifecycleStateAction;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.words2.common.utils.ListUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Copy-on-write, so the for-each loops iterate a snapshot, and a presenter that changes the
     * list from a callback does not cause a ConcurrentModificationException.
     */
    public final List<RecyclerViewPresenter> presenters = new CopyOnWriteArrayList<>();
    public boolean circular;
    /**
     * Start position for scrolling, recomputed only in replacePresenters; changing circular
     * afterwards keeps the value computed under the old setting.
     */
    public int middlePosition;
    public ViewLifecycleListener viewLifecycleListener;
    public Subscription lifecycleSubscription;
    /**
     * getItemViewType fills this map and viewHolderClasses together as inverse maps between a
     * ViewHolder class and its view type.
     */
    public Map<Class, Integer> viewHolderTypes = new HashMap<>();
    public Map<Integer, Class> viewHolderClasses = new HashMap<>();
    /**
     * Caches each class's constructor so the reflective lookup happens once per class.
     */
    public Map<Class, Constructor> viewHolderConstructors = new HashMap<>();

    /**
     * When false, the default, setPresenters replaces the list and refreshes everything instead of
     * diffing.
     */
    public boolean useDiffUtil;

    @Inject
    public RecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        // A null listener throws IllegalStateException, so every adapter has a lifecycle source to
        // pass to its view holders.
        if (viewLifecycleListener != null) {
            this.viewLifecycleListener = viewLifecycleListener;
            // Lifecycle events are observed on the main thread and passed to an action built with
            // this adapter; the resulting Subscription is kept in lifecycleSubscription.
            lifecycleSubscription = viewLifecycleListener.observeLifecycle()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LifecycleStateAction(this));
        } else {
            throw new IllegalStateException("RecyclerViewAdapter requires a ViewLifecycleListener");
        }
    }

    /**
     * Pairs the adapter that actually holds a presenter with that presenter's index in the
     * adapter's list.
     */
    public class Position {
        public final RecyclerViewAdapter adapter;
        public final int index;

        public Position(RecyclerViewAdapter owner, int i) {
            adapter = owner;
            index = i;
        }
    }

    /**
     * Checks this adapter first, then the adapter each presenter reports via getAdapter(). The
     * nested search goes only one level deep and returns the first match, or null when no adapter
     * holds the presenter.
     */
    @Nullable public final Position findPosition(RecyclerViewPresenter presenter) {
        int index = getIndexOfPresenter(presenter);
        if (index != -1) {
            return new Position(this, index);
        }

        int size = (presenters == null) ? 0 : presenters.size();
        for (int i = 0; i < size; i++) {
            RecyclerViewAdapter adapter = presenters.get(i).getAdapter();
            if (adapter != null) {
                index = adapter.getIndexOfPresenter(presenter);
                if (index != -1) {
                    return new Position(adapter, index);
                }
            }
        }
        return null;
    }

    public <T extends RecyclerViewPresenter> void addPresenter(@NonNull T presenter) {
        presenters.add(presenter);
        presenter.setAdapter(this);
    }

    /**
     * Presenters found in both lists (by equals) keep running, and only those being dropped are
     * paused and detached. Every new presenter is then re-added through addPresenter in list
     * order. Notifying RecyclerView is left to the caller.
     */
    public final <T extends RecyclerViewPresenter> void replacePresenters(List<T> newPresenters) {
        // Clean up the old presenters
        if (!ListUtils.isEmpty(presenters)) {
            boolean isNewListNotEmpty = !ListUtils.isEmpty(newPresenters);
            for (RecyclerViewPresenter presenter : presenters) {
                // Only clean up the presenters that aren't in the new list
                if (!isNewListNotEmpty || !newPresenters.contains(presenter)) {
                    presenter.onViewPaused();
                    presenter.onDetachedFromAdapter();
                }
            }
        }
        presenters.clear();

        // Add the new presenters
        if (!ListUtils.isEmpty(newPresenters)) {
            for (int i = 0, size = newPresenters.size(); i < size; i++) {
                addPresenter(newPresenters.get(i));
            }
        }

        // set new middle position now that the list has changed
        if (presenters.size() == 0) {
            middlePosition = 0;
        } else if (circular) {
            // Largest multiple of the size at or below Integer.MAX_VALUE / 2, so the middle maps
            // to presenter 0: with 4 presenters, 1073741823 % 4 = 3 gives 1073741820, and
            // 1073741820 % 4 = 0.
            middlePosition = (Integer.MAX_VALUE / 2) - ((Integer.MAX_VALUE / 2) % presenters.size());
        } else {
            // For a plain list, 5 presenters gives index 2.
            middlePosition = presenters.size() / 2;
        }
    }

    public boolean containsItem(RecyclerViewPresenter presenter) {
        return getIndexOfPresenter(presenter) != -1;
    }

    public int getIndexOfPresenter(RecyclerViewPresenter presenter) {
        // Uses equals, so this returns the index of the first equal presenter, or -1 if there is
        // none.
        return presenters == null ? -1 : presenters.indexOf(presenter);
    }

    @Override
    public long getItemId(int position) {
        // No stable IDs are offered.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(presenters)) {
            return 0;
        }

        // For a Circular adapter return a really high count (Max int value) so you can scroll
        // backward and forward to infinity...sortof
        return circular ? Integer.MAX_VALUE : presenters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View types are assigned in the order classes are first seen: the first class gets 0, the
        // next new class gets 1, and so on. Presenters that share a class share a view type, and
        // so share recycled holders.
        Class viewHolderClass = getPresenter(position).getViewHolderClass();
        int viewType;
        if (viewHolderTypes.get(viewHolderClass) == null) {
            viewType = viewHolderTypes.size();
            viewHolderTypes.put(viewHolderClass, viewType);
            viewHolderClasses.put(viewType, viewHolderClass);
        } else {
            viewType = viewHolderTypes.get(viewHolderClass);
        }

        return viewType;
    }

    public int getMiddle() {
        return middlePosition;
    }

    public RecyclerViewPresenter getPresenter(int position) {
        if (circular) {
            // Wraps a large circular position back into the list; position 7 with 3 presenters
            // gives index 1. The list must be non-empty here, because a modulo by zero throws.
            position %= presenters.size();
        }
        return presenters.get(position);
    }

    public void handleDataChange(List<RecyclerViewPresenter> presenters) {
        // Loops over the parameter list, which shadows the field, and notifies each presenter's
        // holding adapter in turn.
        final int SIZE = presenters.size();
        for (int i = 0; i < SIZE; i++) {
            handleDataChange(presenters.get(i));
        }
    }

    public boolean isCircular() {
        return circular;
    }

    /**
     * Forwards the view becoming active to every presenter in list order; onViewPaused mirrors
     * this for pausing.
     */
    public void onViewActive() {
        if (!ListUtils.isEmpty(presenters)) {
            final int count = presenters.size();
            for (int i = 0; i < count; i++) {
                presenters.get(i).onViewActive();
            }
        }
    }

    public void onViewPaused() {
        if (!ListUtils.isEmpty(presenters)) {
            final int count = presenters.size();
            for (int i = 0; i < count; i++) {
                presenters.get(i).onViewPaused();
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecyclerViewPresenter presenter = getPresenter(position);
        holder.bindPresenter(presenter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder = null;
        // Relies on getItemViewType having registered this viewType, which RecyclerView calls
        // before asking for a new holder.
        Class viewHolderClass = viewHolderClasses.get(viewType);
        Constructor constructor = viewHolderConstructors.get(viewHolderClass);
        if (constructor == null) {
            try {
                // getConstructor finds only public constructors, so each ViewHolder class needs a
                // public constructor taking just a ViewGroup; a lookup failure is logged and
                // reported to the application.
                constructor = viewHolderClass.getConstructor(ViewGroup.class);
                viewHolderConstructors.put(viewHolderClass, constructor);
            } catch (NoSuchMethodException e) {
                DLog.i(DLog.RECYCLER_VIEW,
                        "RecyclerViewAdapter", "error getting constructor for ViewHolder class " + viewHolderClass.getSimpleName() + " " + e);
                Words2Application.getInstance().caughtException(e);
            }
        }

        // Create the ViewHolder with the constructor of the class specified by the presenter
        if (constructor != null) {
            try {
                viewHolder = (ViewHolder) constructor.newInstance(viewGroup);
                // Holders get the same lifecycle listener as the adapter.
                viewHolder.setViewLifecycleListener(viewLifecycleListener);
            } catch (Exception e) {
                DLog.i(DLog.RECYCLER_VIEW,
                        "RecyclerViewAdapter", "error creating constructor for ViewHolder class " + viewHolderClass.getSimpleName() + " " + e.getCause());
                Words2Application.getInstance().caughtException(e);
            }
        }
        return viewHolder;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    public void handleDataChange(RecyclerViewPresenter presenter) {
        // Notifies the adapter that actually holds the presenter, which may be a nested adapter
        // rather than this one.
        Position p = findPosition(presenter);
        if (p != null) {
            if (p.adapter.circular) {
                // Each presenter is shown at many wrapped positions, so refresh them all.
                p.adapter.notifyDataSetChanged();
            } else {
                p.adapter.notifyItemChanged(p.index);
            }
        }
    }

    public void removeAllItems() {
        // The count is taken before clearing, so the removed range matches what RecyclerView last
        // saw.
        int size = getItemCount();
        presenters.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Removes count presenters starting at the found index, in whichever adapter holds it. The
     * notified range covers only the items actually removed.
     */
    public void removeItem(RecyclerViewPresenter presenter, int count) {
        Position p = findPosition(presenter);
        if (p != null) {
            RecyclerViewAdapter adapter = p.adapter;
            int removed = 0;
            // Removing repeatedly at the same index pulls later items down, so this takes count
            // consecutive presenters. From [A,B,C,D], removeItem(B, 2) removes B and C and
            // notifies range (1, 2); a count that runs past the end stops at the tail.
            for (int i = 0; i < count; i++) {
                if (p.index < adapter.presenters.size()) {
                    RecyclerViewPresenter removedPresenter = adapter.presenters.remove(p.index);
                    removedPresenter.onViewPaused();
                    removedPresenter.onDetachedFromAdapter();
                    removed++;
                }
            }
            adapter.notifyItemRangeRemoved(p.index, removed);
        }
    }

    public void removeItemAndPrevious(RecyclerViewPresenter presenter) {
        Position p = findPosition(presenter);
        if (p != null) {
            int count = 1; // 1 for the item, 1 for the presenter before it
            int index = p.index;
            RecyclerViewAdapter adapter = p.adapter;
            // The item goes first so that the one above is still at index - 1. At index 3 this
            // removes 3 and then 2 and notifies (2, 2); at index 0 only one item goes and (0, 1)
            // is notified.
            adapter.presenters.remove(index);
            presenter.onViewPaused();
            presenter.onDetachedFromAdapter();

            if (p.index > 0) {
                RecyclerViewPresenter presenterAbove = adapter.presenters.remove(index - 1);
                presenterAbove.onViewPaused();
                presenterAbove.onDetachedFromAdapter();
                count++;
                index--;
            }
            adapter.notifyItemRangeRemoved(index, count);
        }
    }

    public void setCircular(boolean circular) {
        // Does not recompute middlePosition, so set this before setting presenters if the middle
        // should reflect the new mode.
        this.circular = circular;
    }

    public void setListClickable(boolean clickable) {
        if (!ListUtils.isEmpty(presenters)) {
            for (RecyclerViewPresenter presenter : presenters) {
                presenter.setClickable(clickable);
            }
        }
    }

    /**
     * Replaces all of the current presenters with new ones in order.
     */
    public <T extends RecyclerViewPresenter> void setPresenters(List<T> presenters) {
        if (useDiffUtil) {
            // The new list is copied for the diff, and the diff is calculated against the live
            // list before replacePresenters clears it.
            List newList = new ArrayList(presenters);
            RecyclerViewAdapterDiffCallback diffCallback =
                    new RecyclerViewAdapterDiffCallback(this.presenters, newList);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

            replacePresenters(presenters);
            // Updates are dispatched after the replacement so the item count RecyclerView reads
            // matches the new list. Because contents always compare unequal, every matched item is
            // also rebound.
            diffResult.dispatchUpdatesTo(this);
        } else {
            replacePresenters(presenters);
            notifyDataSetChanged();
        }
    }

    /**
     * Use diff util when calling setPresenters.
     */
    public void setUseDiffUtil(boolean useDiffUtil) {
        this.useDiffUtil = useDiffUtil;
    }
}
