/*
 * Adapter that shows a list of `RecyclerViewPresenter` items. Each row's `ViewHolder` is built by
 * reflection from the class its presenter names, and the presenter is then bound to it. Presenters
 * are replaced wholesale through `setPresenters` (optionally diffed with `DiffUtil`) or added,
 * removed and refreshed one by one; removal and refresh also search adapters reported by the
 * presenters, one level down. In circular mode the item count is `Integer.MAX_VALUE`, positions
 * wrap modulo the list size, and `getMiddle` gives a starting position aligned to the first
 * presenter. When built with a `ViewLifecycleListener`, fragment lifecycle states are forwarded to
 * every presenter on the main thread.
 */
package com.meldelix.words2.base.recyclerview;
import com.meldelix.wwf3.base.recyclerview.RecyclerViewAdapterDiffCallback;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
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

/**
 * This class is an adapter for use with the RecyclerView.  It includes
 * some extra features, such as the ability to scroll infinitely forward or
 * backward.
 *
 * This class works with objects of the RecyclerViewPresenter base class.  For
 * each type of presenter, there should be a ViewHolder class with a public
 * constructor taking a ViewGroup.
 * The ViewHolder class will be obtained from the provided presenter, so the
 * presenter should override the getViewHolderClass() method.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final String logTag = "RecyclerViewAdapter";

    /**
     * Copy-on-write list: for-each loops over it read a snapshot, so changes made while a loop
     * runs do not throw `ConcurrentModificationException`.
     */
    protected final List<RecyclerViewPresenter> presenters = new CopyOnWriteArrayList<>();
    protected boolean circular;

    /**
     * Two-way mapping between `ViewHolder` classes and the integer view types given to
     * `RecyclerView`. It is filled lazily by `getItemViewType` and read back by
     * `onCreateViewHolder`.
     */
    protected Map<Class, Integer> viewTypes = new HashMap<>();
    protected Map<Integer, Class> viewTypeClasses = new HashMap<>();

    /**
     * Caches each `ViewHolder` class's (`ViewGroup`) constructor, so the reflective lookup happens
     * once per class.
     */
    protected Map<Class, Constructor> constructors = new HashMap<>();
    /**
     * Recomputed on every `updatePresenters`; see the worked numbers there.
     */
    private int middleIndex;

    private ViewLifecycleListener lifecycleListener;
    private Subscription lifecycleSubscription;
    /**
     * When true, `setPresenters` sends fine-grained insert, remove, move and change events instead
     * of `notifyDataSetChanged`.
     */
    private boolean useDiffUtil;

    // For screens without a fragment view lifecycle: their presenters are not paused, resumed or
    // detached through it.
    public RecyclerViewAdapter() {
    }

    @Inject
    public RecyclerViewAdapter(ViewLifecycleListener lifecycleListener) {
        if (lifecycleListener == null) {
            throw new IllegalStateException("RecyclerViewAdapter requires a ViewLifecycleListener");
        }
        this.lifecycleListener = lifecycleListener;
        // States are handled on the Android main thread, where `RecyclerView` notifications and
        // presenter callbacks are made.
        this.lifecycleSubscription = this.lifecycleListener.observeLifecycle().observeOn(AndroidSchedulers.mainThread()).subscribe((state) -> {
            handleLifecycleState(state);
        });
    }

    private void handleLifecycleState(MvpFragment.LifecycleState state) {
        switch (state) {
            case HIDDEN:
                onViewPaused();
                break;
            case VISIBLE:
                onViewActive();
                break;
            case DESTROYED:
                // Destroy Presenters
                if (!ListUtils.isEmpty(presenters)) {
                    int size = presenters.size();
                    for (int i = 0; i < size; i++) {
                        presenters.get(i).onDetachedFromAdapter();
                    }
                }
                // After `DESTROYED` no further states reach this adapter, so presenters are not
                // reactivated by a later `VISIBLE`.
                lifecycleSubscription.unsubscribe();
                break;
        }
    }

    public void setUseDiffUtil(boolean useDiffUtil) {
        this.useDiffUtil = useDiffUtil;
    }

    /**
     * Result of `findPosition`: the adapter whose list actually holds the presenter (this one or a
     * nested one) and the presenter's index there.
     */
    public class Position {
        final RecyclerViewAdapter adapter;
        final int index;

        Position(RecyclerViewAdapter adapter, int index) {
            this.adapter = adapter;
            this.index = index;
        }
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
    }

    public <T extends RecyclerViewPresenter> void addPresenter(@NonNull T presenter) {
        presenters.add(presenter);
        // Links the presenter back to this adapter; `findPosition` later reads these links through
        // `getAdapter` when searching nested adapters.
        presenter.setAdapter(this);
    }

    /**
     * Sets the presenters for this adapter.  Note that it also resets the adapters for any
     * existing presenters.  Thus, you should not attempt to share any presenters between
     * adapters.
     * @param newPresenters the list of presenters to include
     */
    public <T extends RecyclerViewPresenter> void setPresenters(List<T> newPresenters) {
        if (useDiffUtil) {
            // `calculateDiff` runs immediately, so the diff is taken against the current list
            // before `updatePresenters` clears it. The incoming list is copied so the callback
            // holds its own list rather than the caller's.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RecyclerViewAdapterDiffCallback(presenters, new ArrayList<>(newPresenters)));
            updatePresenters(newPresenters);
            // Dispatching after the list is replaced means the rows that get rebound read the new
            // presenters.
            diffResult.dispatchUpdatesTo(this);
        } else {
            updatePresenters(newPresenters);

            // Notify we've changed the entire dataset
            notifyDataSetChanged();
        }
    }

    private <T extends RecyclerViewPresenter> void updatePresenters(List<T> newPresenters) {
        if (!ListUtils.isEmpty(presenters)) {
            boolean nonEmptyNewPresenters = !ListUtils.isEmpty(newPresenters);
            for (RecyclerViewPresenter oldp : presenters) {
                // Presenters present in both lists (by equals, via `contains`) are neither paused
                // nor detached and keep running; only dropped ones are detached.
                if (!nonEmptyNewPresenters || !newPresenters.contains(oldp)) {
                    // The old presenter is not in the new set, so treat it as inactive.
                    detachPresenter(oldp);
                }
            }
        }

        presenters.clear();

        if (!ListUtils.isEmpty(newPresenters)) {
            int size =newPresenters.size();
            for (int i = 0; i < size; i++) {
                addPresenter(newPresenters.get(i));
            }
        }

        // Set the middle point for circular scrolling
        if (presenters.size() == 0) {
            middleIndex = 0;
        } else if (circular) {
            // This is the largest multiple of the size not above `Integer.MAX_VALUE/2`, so
            // `middleIndex % size` is 0 and the middle shows the first presenter. With 4
            // presenters, 1073741823 % 4 is 3, giving 1073741820.
            middleIndex = Integer.MAX_VALUE/2 - (Integer.MAX_VALUE/2 % presenters.size());
        } else {
            // Without wrapping, the plain centre is used; 5 presenters give 2 and 4 give 2.
            middleIndex = presenters.size()/2;
        }
    }

    /**
     * Returns the index of the presenter in the center of the list.
     * Used by circular scrolling.
     * @return the index
     */
    public int getMiddle() {
        return middleIndex;
    }

    public RecyclerViewPresenter getPresenter(int index) {
        if (circular) {
            // Maps large adapter positions back into the list; for example, position 10 with 4
            // presenters reads index 2.
            index %= presenters.size();
        }
        return presenters.get(index);
    }

    /**
     * Used for every removal made through this adapter: the presenter is paused first, then
     * detached.
     */
    private static void detachPresenter(RecyclerViewPresenter presenter) {
        presenter.onViewPaused();
        presenter.onDetachedFromAdapter();
    }

    /**
     * Removes the presenter and, unless it is first, the one just before it, in whichever adapter
     * holds it. For a presenter at index 3, indices 3 and 2 are removed and a range of 2 starting
     * at 2 is reported.
     */
    public void removeItemAndPrevious(RecyclerViewPresenter presenter) {
        Position pos = findPosition(presenter);

        if (pos != null) {
            int numRemoved = 1;
            int posIndex = pos.index;
            // The later index is removed first, so the earlier one at `posIndex - 1` does not
            // shift before it is removed.
            pos.adapter.presenters.remove(pos.index);
            detachPresenter(presenter);

            if (pos.index > 0) {
                posIndex--;
                numRemoved++;
                RecyclerViewPresenter removedPresenter = pos.adapter.presenters.remove(posIndex);
                detachPresenter(removedPresenter);
            }
            pos.adapter.notifyItemRangeRemoved(posIndex, numRemoved);
        }
    }

    /**
     * Removes up to `numRemoved` presenters starting at the given presenter's index. For example,
     * index 5 in a list of 7 with `numRemoved` 3 removes two presenters and reports the range (5,
     * 2).
     */
    public void removeItem(RecyclerViewPresenter presenter, int numRemoved) {
        Position pos = findPosition(presenter);

        if (pos  != null) {
            RecyclerViewAdapter adapter = pos.adapter;
            // Removals repeat at the same index because each shifts the rest down; the notify
            // reports only the items actually removed.
            int actuallyRemoved = 0;
            for (int i = 0; i < numRemoved; i++) {
                if (pos.index < adapter.presenters.size()) {
                    RecyclerViewPresenter removedPresenter = adapter.presenters.remove(pos.index);
                    detachPresenter(removedPresenter);
                    actuallyRemoved++;
                }
            }
            adapter.notifyItemRangeRemoved(pos.index, actuallyRemoved);
        }
    }
    public void removeAllItems() {
        // The count is read before clearing, and in circular mode it is `Integer.MAX_VALUE`.
        // Presenters cleared here are not passed through `detachPresenter`.
        int size = getItemCount();
        presenters.clear();
        notifyItemRangeRemoved(0, size);
    }

    public boolean containsItem(RecyclerViewPresenter data) {
        return getIndexOfPresenter(data) != RecyclerView.NO_POSITION;
    }

    public int getIndexOfPresenter(RecyclerViewPresenter data) {
        return presenters == null ? RecyclerView.NO_POSITION : presenters.indexOf(data);
    }

    /**
     * Searches this adapter first, then the adapter reported by each of its presenters, one level
     * deep only. Returns null when none of them holds the presenter.
     */
    private Position findPosition(RecyclerViewPresenter presenter) {
        int index = getIndexOfPresenter(presenter);
        if (index != RecyclerView.NO_POSITION) {
            return new Position(this, index);
        }

        // Check all nested adapters
        int size = presenters == null ? 0 : presenters.size();
        for (int i = 0; i < size; i++) {
            RecyclerViewPresenter p = presenters.get(i);
            RecyclerViewAdapter adapter = p.getAdapter();
            if (adapter != null) {
                int position = adapter.getIndexOfPresenter(presenter);
                if (position != RecyclerView.NO_POSITION) {
                    return new Position(adapter, position);
                }
            }
        }
        // If it wasn't found
        return null;
    }

    public void handleDataChange(List<RecyclerViewPresenter> presenters) {
        int size = presenters.size();
        for (int i = 0; i < size; i++) {
            handleDataChange(presenters.get(i));
        }
    }

    public void handleDataChange(RecyclerViewPresenter presenter) {
        Position pos = findPosition(presenter);
        if (pos != null) {
            // Notifies that this item has changed
            if (pos.adapter.circular) {
                // In circular mode the item is shown at many adapter positions.
                pos.adapter.notifyDataSetChanged();
            } else {
                pos.adapter.notifyItemChanged(pos.index);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type ids are handed out in first-seen order, 0, 1, 2 and so on, one per distinct
        // `ViewHolder` class; this class never clears the maps, so an id keeps its class.
        RecyclerViewPresenter presenter = getPresenter(position);
        Class<? extends ViewHolder> clazz = presenter.getViewHolderClass();

        int retval;
        Integer val = viewTypes.get(clazz);
        if (val == null) {
            retval = viewTypes.size();
            viewTypes.put(clazz, retval);
            viewTypeClasses.put(retval, clazz);
        } else {
            retval = val;
        }
        return retval;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverse lookup of the id produced by `getItemViewType`. The class must have a public
        // constructor taking a `ViewGroup`.
        Class<? extends ViewHolder> clazz = viewTypeClasses.get(viewType);
        Constructor constructor = constructors.get(clazz);
        if (constructor == null) {
            try {
                constructor = clazz.getConstructor(ViewGroup.class);
                constructors.put(clazz, constructor);
            } catch (NoSuchMethodException ex) {
                DLog.i(DLog.recyclerViewCategory, logTag, "error getting constructor for ViewHolder class " + clazz.getSimpleName() + " " + ex);
                Words2Application.getInstance().caughtException(ex);
            }
        }

        // A failed constructor lookup has already been logged and reported above, and the method
        // returns null here.
        if (constructor == null) {
            return null;
        }

        ViewHolder holder = null;
        try {
            holder = (ViewHolder) constructor.newInstance(parent);
            // The listener is null for adapters built with the no-argument constructor.
            holder.setViewLifecycleListener(lifecycleListener);
        } catch (Exception ex) {
            DLog.i(DLog.recyclerViewCategory, logTag, "error creating constructor for ViewHolder class " + clazz.getSimpleName() + " " + ex.getCause());
            Words2Application.getInstance().caughtException(ex);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // `getPresenter` wraps the position in circular mode, so one presenter is bound at many
        // positions.
        holder.bindPresenter(getPresenter(position));
    }

    @Override
    public long getItemId(int position) {
        // Items have no stable ids, so `RecyclerView` matches rows by position.
        return RecyclerView.NO_ID;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Forwards recycling to the holder after the base class has handled it.
        holder.onRecycled();
    }

    /**
     * Called for the `VISIBLE` lifecycle state; can also be called directly by screens without a
     * listener.
     */
    public void onViewActive() {
        if (!ListUtils.isEmpty(presenters)) {
            int size = presenters.size();
            for (int i = 0; i < size; i++) {
                presenters.get(i).onViewActive();
            }
        }
    }

    /**
     * Called for the `HIDDEN` lifecycle state; pauses every presenter without detaching it.
     */
    public void onViewPaused() {
        if (!ListUtils.isEmpty(presenters)) {
            int size = presenters.size();
            for (int i = 0; i < size; i++) {
                presenters.get(i).onViewPaused();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(presenters)) {
            return 0;
        }

        // An empty list reports 0 even in circular mode, so `getPresenter` is not asked to wrap by
        // a size of zero.
        return circular ? Integer.MAX_VALUE : presenters.size();
    }

    public void setListClickable(boolean isClickable) {
        if(!ListUtils.isEmpty(presenters)) {
            for(RecyclerViewPresenter presenter : presenters) {
                presenter.setClickable(isClickable);
            }
        }
    }

    public boolean isCircular() {
        return circular;
    }
}
