/*
 * Presents one phone contact in the SMS invite list. It exposes the contact's name, first phone
 * number and a selection flag to SmsInviteContactViewHolder. A click is passed to the optional
 * interactor, which can then read the contact and set the selection.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.ui.main.gamelist.viewholders.SmsInviteContactViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.SmsInviteContactViewHolder$Presenter;

public class SmsInviteContactPresenter extends RecyclerViewPresenter<SmsInviteContactPresenter$Interactor> implements SmsInviteContactViewHolder$Presenter
{
    /**
     * The flag starts false and changes only through setSelected; the click handler here does not
     * toggle it.
     */
    private boolean selected = false;
    private Contact contact;

    public SmsInviteContactPresenter(Contact contact)
    {
        super(SmsInviteContactViewHolder.class);
        this.contact = contact;
    }

    @Override
    public String getName()
    {
        return this.contact.getContactName();
    }

    @Override
    public String getNumber()
    {
        // Returns the first phone number, or null when ListUtils reports the number list empty.
        // Later numbers are never shown.
        String contactNumber = null;
        if (!ListUtils.isEmpty(this.contact.getPhoneNumbers()))
        {
            contactNumber = this.contact.getPhoneNumbers().get(0);
        }
        return contactNumber;
    }

    @Override
    public boolean isSelected()
    {
        return selected;
    }

    /**
     * On contact clicked, notify the interactor if there is one
     */
    @Override
    public void onCellClicked()
    {
        SmsInviteContactPresenter$Interactor interactor = this.getInteractor();
        if (interactor != null)
        {
            // Passing this presenter gives the interactor both getContact and setSelected for the
            // clicked row.
            interactor.onSmsInviteContactClicked(this);
        }
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public Contact getContact()
    {
        return this.contact;
    }
}
