/*
 * Builds the dialog that shows up to four share slots from presenter data, highlights one selected
 * slot and forwards button presses. init fills the slots, hides the empty ones and preselects the
 * first visible slot so a share type is set before any tap. Each slot image carries its slot index
 * as a tag. selectSlot uses that tag to move the highlight and report the choice to the presenter.
 */
package com.meldelix.words2.lapserinvite.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class W2LapserInviteDialogView extends DialogMvpView<W2LapserInviteDialogPresenter, DialogMvpModel.DialogMvpData> {

    // Widgets
    @BindView(R.id.textview_lapserinvite_dialog_title)
    TextView mTitle;
    @BindView(R.id.dialog_lapser_two_button)
    TwoButton mButtons;
    /**
     * The annotation order fixes the slot indices 0 to 3, which must line up with the order of the
     * presenter's text and icon lists.
     */
    @BindViews({ R.id.layout_slot_one,
                 R.id.layout_slot_two,
                 R.id.layout_slot_three,
                 R.id.layout_slot_four })
    List<View> mSlotViews;

    /**
     * Holds the images of visible slots only, in slot order; hidden slots never enter it, so
     * highlighting skips them.
     */
    private List<ImageView> slotImages = new ArrayList<>();

    public W2LapserInviteDialogView(@NonNull W2LapserInviteDialogPresenter presenter, Activity currentActivity) {
        super(presenter, currentActivity);
    }

    @Override
    public void init() {
        super.init();

        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        // The content view must be set before binding, because the binding looks the widgets up in
        // the window's decor view.
        setContentView(R.layout.dialog_lapser_invite);
        ButterKnife.bind(this);

        mTitle.setText(mPresenter.getTitle());

        // Slot setup
        List<Integer> texts = mPresenter.getTextsForSlots();
        List<Integer> drawables = mPresenter.getResourcesForSlots();

        int idx = 0;
        for(View slotItem : mSlotViews) {
            // Both lists need at least four entries, since idx reaches 3; a text id of 0 hides the
            // slot, e.g. texts [a, 0, b, c] hides slot two and leaves images tagged 0, 2 and 3.
            if (texts.get(idx) == 0) {
                // invisible
                slotItem.setVisibility(View.GONE);
            } else {
                // visible
                TextView tv = (TextView) slotItem.findViewById(R.id.text_slot);
                tv.setText(texts.get(idx));

                ImageView slotItemImage = (ImageView) slotItem.findViewById(R.id.button_slot);
                // Tagging with the original index keeps the reported selection correct when
                // earlier slots are hidden.
                slotItemImage.setTag(idx);
                // An icon id of 0 leaves whatever image the layout already shows.
                if (drawables.get(idx) != 0) {
                    slotItemImage.setImageResource(drawables.get(idx));
                }
                slotItemImage.setOnClickListener(view -> { selectSlot(view); });
                slotImages.add(slotItemImage);

                slotItem.setVisibility(View.VISIBLE);
            }

            idx++;
        }

        // Check the first one
        if (!ListUtils.isEmpty(slotImages)) {
            // Selecting through selectSlot also informs the presenter, so a default share type
            // exists even if the user never taps.
            selectSlot(slotImages.get(0));
        }

        // Buttons
        mButtons.init(this);
    }

    private void selectSlot(View clickedItem) {
        int tag = (Integer) clickedItem.getTag();
        for (ImageView iv : slotImages) {
            // The tags are small boxed ints, so Integer.valueOf's cache makes this reference
            // comparison match equal indices.
            if (iv.getTag() == clickedItem.getTag()) {
                iv.setBackgroundResource(R.drawable.bg_loc_select_check);
            } else {
                iv.setBackgroundResource(R.drawable.bg_loc_select_off);
            }
        }

        mPresenter.onSlotSelected(tag);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPositiveButtonPressed() {
        // The presenter reports the result and shares before the dialog closes.
        mPresenter.onClickPositiveButton();
        dismiss();
    }

    @Override
    public void onNegativeButtonPressed() {
        mPresenter.onClickNegativeButton();
        dismiss();
    }

}
