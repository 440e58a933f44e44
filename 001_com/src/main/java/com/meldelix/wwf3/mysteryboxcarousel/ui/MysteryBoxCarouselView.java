package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.wwf3.R;

import butterknife.ButterKnife;

/**
 * A horizontal row of mystery boxes. Code moves it; the user can scroll it until
 * disableScrolling is called.
 */
public class MysteryBoxCarouselView extends FrameLayout {
    RecyclerView mRecyclerView;

    private boolean scrollingEnabled = true;

    public MysteryBoxCarouselView(Context context) {
        this(context, null);
    }

    public MysteryBoxCarouselView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        // The id is set before bind below, so lookups by this id find the RecyclerView.
        recyclerView.setId(R.id.mystery_box_carousel_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                // The flag is read on every check, so disableScrolling takes effect at once. There
                // is no need to swap the layout manager.
                return scrollingEnabled && super.canScrollHorizontally();
            }
        });
        // Height follows the boxes; width fills this frame.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    /**
     * One way only: nothing in this view turns scrolling back on.
     */
    public void disableScrolling() {
        scrollingEnabled = false;
    }

    public void setRecyclerViewAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The view of the first box, or null while it is not laid out.
     */
    @Nullable
    public View getFirstItemImageView() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // findViewByPosition returns null when item 0 is not laid out, for example when it is
        // scrolled off or the adapter is empty.
        return layoutManager == null ? null : layoutManager.findViewByPosition(0);
    }
}
