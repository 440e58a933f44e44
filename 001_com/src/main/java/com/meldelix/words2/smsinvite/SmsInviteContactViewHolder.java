/*
 * Row view for an SMS invite contact. Binding copies the presenter's name, number and selected
 * state into the views, and a tap on the checkbox is forwarded to the presenter's onCellClicked.
 */
package com.meldelix.words2.smsinvite;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class SmsInviteContactViewHolder extends ViewHolder<SmsInviteContactViewHolder.Presenter> {

  @BindView(R.id.sms_invite_listitem_name)
  protected TextView mNameTextView;
  @BindView(R.id.sms_invite_listitem_number)
  protected TextView mNumberTextView;
  @BindView(R.id.sms_invite_listitem_check)
  protected CheckBox mCheckbox;

  public SmsInviteContactViewHolder(ViewGroup parent) {
    super(parent, R.layout.sms_invite_list_item);
  }

  /**
   * Bound to the checkbox's click, not its checked-state change; taps elsewhere on the row are not
   * wired to this method.
   */
  @OnClick(R.id.sms_invite_listitem_check)
  public void onCheckedChanged() {
    mPresenter.onCellClicked();
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    mNameTextView.setText(presenter.getName());
    mNumberTextView.setText(presenter.getNumber());
    // The presenter's flag is copied into the checkbox only here, at bind time.
    mCheckbox.setChecked(presenter.isSelected());
  }

  public interface Presenter {
    String getName();
    String getNumber();
    boolean isSelected();
    void onCellClicked();
  }
}
