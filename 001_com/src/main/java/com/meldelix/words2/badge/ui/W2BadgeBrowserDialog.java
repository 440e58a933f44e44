/*
 * Dialog that shows badge detail presenters in a horizontal snapping RecyclerView, scrolled to the
 * selected presenter. The constructor registers with the global EventBus for disconnect,
 * backgrounding and both orientation changes, and any of those events closes the dialog. Every
 * close path, whether the close button, a tap on the root layout or an event, goes through
 * dismiss. dismiss deregisters the handler before the base dismiss so the bus drops its reference
 * to the dialog.
 */
package com.meldelix.words2.badge.ui;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.BaseDialog;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class W2BadgeBrowserDialog extends BaseDialog implements EventBus.IEventHandler {

    private final RecyclerViewAdapter adapter;
    @BindView(R.id.badge_browser_recyclerview)
    SnappingRecyclerView mRecyclerView;

    public W2BadgeBrowserDialog(Context context, List<W2BadgeDetailPresenter> presenters, W2BadgeDetailPresenter selectedBadgePresenter) {
        super(context, R.style.Theme_PopUp);

        if (context instanceof Activity) {
            // Only an Activity context becomes the owner; any other context leaves the owner
            // unset.
            this.setOwnerActivity((Activity) context);
        }

        final EventBus bus = EventBus.getInstance();
        bus.registerEvent(new Event.Type[]{
                Event.Type.APP_DISCONNECTED,
                Event.Type.APP_BACKGROUNDED,
                Event.Type.ORIENTATION_TO_PORTRAIT,
                Event.Type.ORIENTATION_TO_LANDSCAPE}, this);

        setContentView(R.layout.badge_browser_dialog);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set. mRecyclerView is null until this line.
        ButterKnife.bind(this);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        this.adapter = new RecyclerViewAdapter(this.mViewLifecycleListener);

        // Zero or one presenter gives a plain list; two or more make the adapter wrap around.
        adapter.setCircular(presenters.size() > 1);
        mRecyclerView.setAdapter(this.adapter);
        mRecyclerView.setHasFixedSize(true);
        // The selected item is scaled only on tablets.
        mRecyclerView.setScaleSelectedPosition(Words2Application.getInstance().isTablet());
        adapter.setPresenters(presenters);
        // A null selection leaves the list at its default start position.
        if (selectedBadgePresenter != null) {
            if (adapter.isCircular()) {
                // In circular mode the position is offset from adapter.getMiddle(). For example,
                // selecting the third presenter scrolls to getMiddle() + 2.
                mRecyclerView.getLayoutManager().scrollToPosition(adapter.getMiddle() + presenters.indexOf(selectedBadgePresenter));
            } else {
                // indexOf matches by equals, so the selected presenter must be in the list, or
                // equal to an entry, to get its own index.
                mRecyclerView.getLayoutManager().scrollToPosition(presenters.indexOf(selectedBadgePresenter));
            }
        }
    }

    @Optional
    @OnClick(R.id.image_x)
    void closeDialog() {
        this.dismiss();
    }

    @OnClick(R.id.layout_badge_browser)
    void tapOutsideProfileCard() {
        this.dismiss();
    }

    @Override
    public void dismiss() {
        // Deregistering here also covers dismissals triggered by events, because onEventDispatched
        // calls this method.
        EventBus.getInstance().deregisterHandler(this);
        super.dismiss();
    }

    @Override
    public void onEventDispatched(Event e) {
        // Event types other than these four fall through the switch and are ignored.
        switch (e.getEventType()) {
            case APP_DISCONNECTED:
            case APP_BACKGROUNDED:
            case ORIENTATION_TO_LANDSCAPE:
            case ORIENTATION_TO_PORTRAIT:
            {
                this.dismiss();
                break;
            }
        }

    }
}
