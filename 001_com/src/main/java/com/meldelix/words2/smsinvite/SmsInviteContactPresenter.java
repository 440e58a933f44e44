/*
 * Backs one contact row in the SMS invite list, exposing the contact's name, first phone number
 * and a selection flag that the view holder displays.
 */
package com.meldelix.words2.smsinvite;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.contacts.domain.Contact;

public class SmsInviteContactPresenter extends RecyclerViewPresenter<SmsInviteContactPresenter.Interactor> implements SmsInviteContactViewHolder.Presenter {

  private Contact contact;

  private boolean selected = false;

  public SmsInviteContactPresenter(Contact contact) {
    super(SmsInviteContactViewHolder.class);
    this.contact = contact;
  }

  @Override
  public String getName() {
    return contact.getContactName();
  }

  @Override
  public String getNumber() {
    // Only the first phone number is shown; when ListUtils.isEmpty reports the list empty, the row
    // gets null instead.
    if(!ListUtils.isEmpty(contact.getPhoneNumbers())) {
      return contact.getPhoneNumbers().get(0);
    }
    return null;
  }

  @Override
  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public Contact getContact() {
    return contact;
  }

  @Override
  public void onCellClicked() {
    // Clicking does not flip selected here; the interactor receives this presenter and must call
    // setSelected itself, and nothing happens when no interactor is set.
    Interactor interactor = getInteractor();
    if(interactor != null) {
      interactor.onSmsInviteContactClicked(this);
    }
  }

  public interface Interactor {
    void onSmsInviteContactClicked(SmsInviteContactPresenter presenter);
  }
}
