/*
 * Full-screen pop-up that shows badge detail presenters in a horizontal, snapping recycler view
 * and opens at the selected badge. The constructor registers the dialog on the shared EventBus,
 * inflates the layout, binds views and fills the adapter. The overridden dismiss deregisters it.
 * Each close path goes through dismiss: the X button, a tap on the backdrop, and the disconnect,
 * background and rotation events.
 */
package com.meldelix.words2.ui.badge.detailview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class W2BadgeBrowserDialog extends Dialog implements EventBus.IEventHandler {
    private final RecyclerViewAdapter adapter;
    @BindView(R.id.badge_browser_recyclerview) SnappingRecyclerView mRecyclerView;

    public W2BadgeBrowserDialog(Context context, List<W2BadgeDetailPresenter> presenters, W2BadgeDetailPresenter selectedPresenter) {
        super(context, R.style.Theme_PopUp);
        // Only an Activity context is set as owner; any other context leaves no owner activity.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }

        EventBus.getInstance().registerEvent(new Event.Type[]{
                Event.Type.APP_DISCONNECTED,
                Event.Type.APP_BACKGROUNDED,
                Event.Type.ORIENTATION_TO_PORTRAIT,
                Event.Type.ORIENTATION_TO_LANDSCAPE,
        }, this);

        // The layout must be set before ButterKnife.bind, which looks up mRecyclerView and the
        // click targets inside it.
        setContentView(R.layout.badge_browser_dialog);
        ButterKnife.bind(this);

        final CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // A dialog has no fragment lifecycle: the adapter gets a relay of its own.
        adapter = new RecyclerViewAdapter(new ViewLifecycleListener(new ViewLifecycleRelay()));
        // With zero or one badge the list is not circular.
        adapter.setCircular(presenters.size() > 1);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setScaleSelectedPosition(Words2Application.getInstance().isTablet());

        // The scroll target below depends on these presenters already being in the adapter.
        adapter.setPresenters(presenters);

        if (null != selectedPresenter) {
            if (adapter.isCircular()) {
                // In circular mode positions are offset from adapter.getMiddle(), so the third
                // badge opens at getMiddle() + 2 rather than at 2.
                final int middleFirstItem = adapter.getMiddle() + presenters.indexOf(selectedPresenter);
                mRecyclerView.getLayoutManager().scrollToPosition(middleFirstItem);
            } else {
                mRecyclerView.getLayoutManager().scrollToPosition(presenters.indexOf(selectedPresenter));
            }
        }
    }

    @OnClick(R.id.image_x)
    @Optional
    void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.layout_badge_browser)
    void tapOutsideProfileCard() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Deregistering here releases the handler whatever closes the dialog, including the event
        // handler below.
        EventBus.getInstance().deregisterHandler(this);

        super.dismiss();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Each of the four registered events closes the dialog; any other event type is ignored.
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
            case APP_BACKGROUNDED:
            case ORIENTATION_TO_LANDSCAPE:
            case ORIENTATION_TO_PORTRAIT:
                dismiss();
                break;
            default:
                break;
        }
    }
}
