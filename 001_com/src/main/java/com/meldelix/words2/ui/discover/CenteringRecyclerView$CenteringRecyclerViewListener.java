package com.meldelix.words2.ui.discover;

public interface CenteringRecyclerView$CenteringRecyclerViewListener {
    /**
     * cellIndex is the first visible position at the moment the fling began.
     */
    public void onSwiped(int cellIndex);
}
