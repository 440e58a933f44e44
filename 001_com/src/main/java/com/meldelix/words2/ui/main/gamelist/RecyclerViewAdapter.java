package com.meldelix.words2.ui.main.gamelist;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meldelix.toybox.utils.DLog;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.NestedCellPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.AdapterPosition;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

/**
 * Adapter that renders a list of presenters, one per position; in circular mode it reports
 * Integer.MAX_VALUE items and maps each position back onto the list by modulo.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

  private static final String logTag = RecyclerViewAdapter.class.getSimpleName();

  /**
   * Copy-on-write so the loops over presenters never see a concurrent modification while items are
   * removed during a pass.
   */
  protected final List<RecyclerViewPresenter> presenters = new CopyOnWriteArrayList<>();

  /**
   * View types are handed out lazily in order of first sight, so the same holder class always maps
   * to the same int for this adapter's lifetime.
   */
  protected Map<Class, Integer> viewTypeByClass = new HashMap<Class, Integer>();
  protected Map<Integer, Class> classByViewType = new HashMap<Integer, Class>();
  protected Map<Class, Constructor> constructorByClass = new HashMap<Class, Constructor>();
  protected boolean circular;

  private int middlePosition;

  @Inject
  public RecyclerViewAdapter() {
  }

  public void setCircular(boolean circular) {
    this.circular = circular;
  }

  /**
   * Replaces the whole list, points every presenter back at this adapter and recomputes the start
   * position; set circular first, because middlePosition depends on it.
   */
  public <T extends RecyclerViewPresenter> void setPresenters(List<T> presenters) {
    this.presenters.clear();
    if (!ListUtils.isEmpty(presenters)) {

      int presenterCount = presenters.size();

      for (int i = 0; i < presenterCount; i++) {
        RecyclerViewPresenter presenter = presenters.get(i);
        this.presenters.add(presenter);

        presenter.setAdapter(this);
      }

    }
    if (this.presenters.size() == 0) {
        middlePosition = 0;
    } else if (circular) {
        // Rounds half of MAX_VALUE down to a multiple of the size so the middle maps to index 0;
        // e.g. size 3 gives 1073741823 - 0 = 1073741823, and 1073741823 % 3 == 0.
        middlePosition = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2 % this.presenters.size());
    } else {
        middlePosition = this.presenters.size() / 2;
    }
    notifyDataSetChanged();

  }

  public int getMiddle(){
      return middlePosition;
  }

  /**
   * In circular mode any position up to MAX_VALUE is folded onto the list; an empty list throws
   * here, but getItemCount reports 0 items then.
   */
  public RecyclerViewPresenter getPresenter(int position) {
    if (circular) {
      return presenters.get(position % presenters.size());
    } else {
      return presenters.get(position);
    }
  }

  /**
   * Call this method to remove an item and the item previous to it from the adapter.
   *
   * This will handle if the item you are passing in resides at position 0 and if the item is in some other
   * cell thats being used to display its data.
   */
  public void removeItemAndPrevious(RecyclerViewPresenter item) {
    AdapterPosition adapterPosition = locatePresenter(item);
    if (adapterPosition != null) {
      int position = adapterPosition.position;
      int numItemsToRemove = 1;

      // Removes from whichever adapter holds the item, which may be a nested one.
      adapterPosition.adapter.presenters.remove(position);

      // The previous item is taken from the same adapter that held the found item.
      if (adapterPosition.position > 0) {
        numItemsToRemove++;
        position--;
        adapterPosition.adapter.presenters.remove(position);
      }

      // Notifies from the lower index so both removed rows form one contiguous range.
      adapterPosition.adapter.notifyItemRangeRemoved(position, numItemsToRemove);
    }
  }

  /**
   * Given an RecyclerViewPresenter attempts to locate it and remove it from the backing presenters array
   * should be used internal for simple removal from adapters that is safe to do.
   */
  public void removeItem(RecyclerViewPresenter item, int numToRemove) {
    // Removal of simple items from the adapter
    AdapterPosition adapterPosition = locatePresenter(item);
    if (adapterPosition != null) {
      RecyclerViewAdapter adapter = adapterPosition.adapter;
      // Removes repeatedly at the same index because each removal shifts the next item into it;
      // stops once the list runs out and reports only the items actually removed.
      int numRemoved = 0;
      for (int i = 0; i < numToRemove; i++) {
        if (adapterPosition.position < adapter.presenters.size()) {
          adapter.presenters.remove(adapterPosition.position);
          numRemoved++;
        }
      }
      adapter.notifyItemRangeRemoved(adapterPosition.position, numRemoved);
    }
  }

  public int getIndexOfPresenter(RecyclerViewPresenter presenter) {
    // Returns -1 when the item is absent.
    return presenters == null ? -1 : presenters.indexOf(presenter);
  }

  /**
   * Handles looking through our presenter list and see if we can locate the object that is being asked for
   * as well as consideration of the possibility that some object may be being hosted by a nested
   * {@link RecyclerView}
   */
  private AdapterPosition locatePresenter(RecyclerViewPresenter item) {
    // Searches this adapter first, then only one level into nested adapters.
    int index = getIndexOfPresenter(item);

    // Check our direct presenters and if the adapter has a nested recycler view
    if (index != -1) {
      // The second field names the adapter whose list actually holds the item; callers act on that
      // one.
      return new AdapterPosition(this, this, index);
    } else {

      int presentersSize = presenters == null ? 0 : presenters.size();
      for (int i = 0; i < presentersSize; i++) {

        RecyclerViewPresenter presenter = presenters.get(i);
        if (presenter instanceof NestedCellPresenter) {
          NestedCellPresenter nestedCellPresenter = (NestedCellPresenter) presenter;
          RecyclerViewAdapter adapter = nestedCellPresenter.getRecyclerViewAdapter();
          if (adapter != null) {
            index = adapter.getIndexOfPresenter(item);
            if (index != -1) {
              // Returns the first nested match only, so an item shown in two nested adapters is
              // found once.
              return new AdapterPosition(this, adapter, index);
            }
          }
        }

      }
    }

    // The item was found neither directly nor in a nested adapter.
    return null;
  }

  public void handleDataChange(List<RecyclerViewPresenter> items) {
    int itemsSize = items.size();
    for (int i = 0; i < itemsSize; i++) {
      RecyclerViewPresenter item = items.get(i);
      handleDataChange(item);
    }
  }

  /**
   * Items that cannot be located are ignored silently.
   */
  public void handleDataChange(RecyclerViewPresenter item) {
    AdapterPosition adapterPosition = locatePresenter(item);
    if (adapterPosition != null) {
      if (adapterPosition.adapter.circular) {
        // Each presenter is shown at many wrapped positions, so refresh them all.
        adapterPosition.adapter.notifyDataSetChanged();
      } else {
        adapterPosition.adapter.notifyItemChanged(adapterPosition.position);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    RecyclerViewPresenter presenter = getPresenter(position);
    Class viewHolderClass = presenter.getViewHolderClass();

    // The first time a holder class appears it gets the next free number, which is the current map
    // size, so types run 0, 1, 2 with no gaps.
    if (viewTypeByClass.get(viewHolderClass) == null) {
      int type = viewTypeByClass.size();
      viewTypeByClass.put(viewHolderClass, type);
      classByViewType.put(type, viewHolderClass);
      return type;
    } else {
      return viewTypeByClass.get(viewHolderClass);
    }

  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewHolder vh = null;
    // Holder classes must have a public constructor taking one ViewGroup; the constructor is
    // looked up once and cached.
    Class viewHolderClass = classByViewType.get(viewType);

    Constructor ctor = constructorByClass.get(viewHolderClass);
    if (ctor == null) {
      try {
        ctor = viewHolderClass.getConstructor(ViewGroup.class);
        constructorByClass.put(viewHolderClass, ctor);
      } catch (NoSuchMethodException e) {
        DLog.i(DLog.DEFAULT_CHANNEL, logTag, "error getting constructor for ViewHolder class " + viewHolderClass.getSimpleName() + " " + e);
        Words2Application.getInstance().caughtException(e);
      }
    }

    if (ctor != null) {
      try {
        vh = (ViewHolder) ctor.newInstance(parent);
      } catch (Exception e) {
        DLog.i(DLog.DEFAULT_CHANNEL, logTag, "error creating constructor for ViewHolder class " + viewHolderClass.getSimpleName() + " " + e);
        Words2Application.getInstance().caughtException(e);
        vh = null;
      }
    }
    // Returns null when the constructor is missing or throws; the error is logged and reported,
    // not rethrown.
    return vh;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    RecyclerViewPresenter presenter = getPresenter(position);
    holder.bindPresenter(presenter);
  }

  @Override
  public void onViewRecycled(ViewHolder holder) {
    super.onViewRecycled(holder);
    holder.onRecycled();
  }

  /**
   * Destroys every presenter when the adapter leaves its RecyclerView, so the same presenters must
   * not be reused after that.
   */
  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);

    if (!ListUtils.isEmpty(presenters)) {
      int size = presenters.size();
      for (int i = 0; i < size; i++) {
        RecyclerViewPresenter presenter = presenters.get(i);
        presenter.onDestroy();
      }

    }
  }

  public void onViewActive() {
    if (!ListUtils.isEmpty(presenters)) {
      int size = presenters.size();
      for (int i = 0; i < size; i++) {
        RecyclerViewPresenter presenter = presenters.get(i);
        presenter.onViewActive();
      }

    }
  }

  public void onViewPaused() {
    if (!ListUtils.isEmpty(presenters)) {
      int size = presenters.size();
      for (int i = 0; i < size; i++) {
        RecyclerViewPresenter presenter = presenters.get(i);
        presenter.onViewPaused();
      }

    }
  }

  @Override
  public long getItemId(int position) {
    // Stable ids are not used; every row reports NO_ID.
    return RecyclerView.NO_ID;
  }

  @Override
  public int getItemCount() {
    return ListUtils.isEmpty(presenters)
        ? 0
        : circular
            ? Integer.MAX_VALUE
            : presenters.size();
  }

  public void setListClickable(boolean isClickable) {
    if (!ListUtils.isEmpty(presenters)) {
      for (RecyclerViewPresenter presenter : presenters) {
        presenter.setClickable(isClickable);
      }
    }
  }

  public boolean isCircular() {
    return circular;
  }
}
