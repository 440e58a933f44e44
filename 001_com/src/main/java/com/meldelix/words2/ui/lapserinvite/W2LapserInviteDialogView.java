/*
 * Builds the invite dialog. After the base setup it inflates the layout and binds the title, the
 * two buttons and four slot views, then fills each slot by position from the presenter's text and
 * image lists. Each slot's image button carries its index as a tag. A click repaints every button
 * so only the tapped one shows the check background, then reports that index to the presenter. The
 * two buttons call back into this view, which tells the presenter and then dismisses.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.TwoButton;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class W2LapserInviteDialogView extends DialogMvpView<W2LapserInviteDialogPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.textview_lapserinvite_dialog_title) TextView mTitle;
    @BindView(R.id.dialog_lapser_two_button) TwoButton mButtons;

    @BindViews({ R.id.layout_slot_one,
                 R.id.layout_slot_two,
                 R.id.layout_slot_three,
                 R.id.layout_slot_four })
    List<View> mSlotViews;

    /**
     * Filled during init in slot order, so the click handler can repaint every slot button; a
     * button's position here equals the tag set on it.
     */
    List<ImageView> slotButtons = new ArrayList<>();

    public W2LapserInviteDialogView(@NonNull W2LapserInviteDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    @Override
    public void init() {
        super.init();
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        // The content view must be set before binding, because the bindings look the views up in
        // this layout.
        setContentView(R.layout.dialog_lapser_invite);
        ButterKnife.bind(this);
        mTitle.setText(presenter.getTitle());

        // Both lists are read by slot index 0 to 3, so each needs at least four entries; a text id
        // of 0 hides that slot.
        List<Integer> texts = presenter.getTextsForSlots();
        List<Integer> resources = presenter.getResourcesForSlots();

        int i = 0;
        for(View view : this.mSlotViews) {
            TextView slot_text = (TextView) view.findViewById(R.id.text_slot);
            if (texts.get(i) == 0) {
                view.setVisibility(View.GONE);
            }
            else {
                slot_text.setText(texts.get(i));
                view.setVisibility(View.VISIBLE);
            }

            ImageView slot_button = (ImageView) view.findViewById(R.id.button_slot);
            slot_button.setTag(i);

            // Default to the first one selected
            if (i == 0) {
                slot_button.setBackgroundResource(R.drawable.bg_loc_select_check);
            }

            // Set button image
            if (resources.get(i)!=0)
                slot_button.setImageResource(resources.get(i));

            // The tag, not the loop counter, identifies the slot, so one listener body serves all
            // four buttons.
            slot_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int tag = (int) v.getTag();

                    for (ImageView b : slotButtons) {
                        if (b.getTag() == v.getTag()) {
                            b.setBackgroundResource(R.drawable.bg_loc_select_check);
                        }
                        else {
                            b.setBackgroundResource(R.drawable.bg_loc_select_off);
                        }
                    }

                    presenter.onSlotSelected(tag);
                }
            });

            slotButtons.add(slot_button);
            i++;
        }

        presenter.onSlotSelected(0); // Sets the first button
        mButtons.init(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPositiveButtonPressed() {
        // The presenter is told first and the dialog is dismissed after; the negative button
        // follows the same order.
        presenter.onClickPositiveButton();
        dismiss();
    }

    @Override
    public void onNegativeButtonPressed() {
        presenter.onClickNegativeButton();
        dismiss();
    }
}
