/*
 * Turns a list of Words2Contact entries (Facebook friends, phone contacts and game users) into
 * rows for an AdapterView, with optional invite checkboxes, section headers, language flags, an
 * animated smart match cell and a text filter. Rows are grouped into Section records that lie back
 * to back in one flat contacts list, and buildSectionHeaders turns that layout into a map from
 * position to header text, which getView reads. The filter replaces the contacts field with a
 * subset of allContacts and then calls notifyDataSetChanged, which rebuilds that map. Check state
 * is a boolean array indexed by row position; updateCheckedState recounts it and reports changes
 * to the FriendsListAdapterListener, which also receives avatar clicks. FlagsAdapter fills a fixed
 * six-cell grid with one user's language flags.
 */
package com.meldelix.words2.ui.ftuev3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.StaticGridView;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.wwf2.free.FriendViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FTUEV3FriendsListAdapter extends ArrayAdapter<Words2Contact> implements View.OnClickListener
{
  private static final String TAG = FTUEV3FriendsListAdapter.class.getSimpleName();
  /**
   * Sections in display order; their list sizes, summed in this order, map onto consecutive ranges
   * of the contacts list, so this order must match the order in which rows were added.
   */
  private List<Section> sections;
  private int layoutResource;
  private Context context;

  /**
   * The rows currently shown. getCount and getItem read this field and not the list held by
   * ArrayAdapter, so a filter result assigned here replaces what is displayed.
   */
  List<Words2Contact> contacts;
  /**
   * Unfiltered copy of every row, used as the filter source so that a shorter search string can
   * widen the result again.
   */
  List<Words2Contact> allContacts;
  /**
   * One checked flag per row position in contacts; addSection replaces it with a fresh all-false
   * array whenever rows are added.
   */
  boolean[] checkedStates;

  private boolean allChecked;
  /**
   * Count last reported to the listener; updateCheckedState compares against it to decide whether
   * to notify.
   */
  private int numChecked;
  private AdapterView.OnItemClickListener onItemClickListener;

  /**
   * Both presets hide the avatar and its letter; GONE frees the avatar's space, while INVISIBLE
   * keeps it so the row text stays aligned.
   */
  private AvatarViewData hiddenAvatarData;
  private AvatarViewData invisibleAvatarData;

  private boolean showCheckboxes;
  private boolean sectionHeadersEnabled = false;
  /**
   * Header text keyed by row position; a position with no entry gets no header above it.
   */
  private SparseArrayCompat<String> sectionHeaders;

  /**
   * When true, row 0 is the smart match cell, which the filter always keeps and getView fades in
   * when inflated.
   */
  boolean showSmartMatchCell = false;
  /**
   * When true, the last row of allContacts is a search cell that the filter always appends after
   * the matches.
   */
  boolean showSearchCell = false;

  private boolean showLanguage = false;

  private FriendsListAdapterListener listener;

  /**
   * Search mode shows play or invite labels on rows and hides every section header.
   */
  private boolean searchMode;

  public interface FriendsListAdapterListener
  {
    void OnInviteAnyCheckedChanged(boolean anyChecked, boolean allChecked, int numChecked);
    void onAvatarClicked(long userId);
  }

  public enum SectionType
  {
    SECTION_TYPE_NORMAL,
    SECTION_TYPE_CONTACT
  }

  public enum SectionTag
  {
    SECTION_ONLINE,
    SECTION_RECOMMENDED,
    SECTION_TOP_SUGGESTIONS,
    SECTION_NEW_AND_RETURNING,
    SECTION_CONTACT_LIST,
    SECTION_SUGGESTED,
    SECTION_MORE_FRIENDS,
    SECTION_ACTIVELY_PLAYING,
    SECTION_NEW_AND_RECENTLY_RETURNED
  }

  /**
   * Describes one group of rows. listSize is read once from the list passed in, so later changes
   * to that list do not move the section's range.
   */
  public class Section
  {
    SectionType type;
    SectionTag tag;
    String name;
    int listSize;

    public Section(SectionType type, SectionTag tag, String name, List<Words2Contact> list)
    {
      this.type = type;
      this.tag = tag;
      this.name = name;
      this.listSize = list.size();
    }

    public SectionType getSectionType()
    {
      return this.type;
    }

    public SectionTag getSectionTag()
    {
      return this.tag;
    }

    public String getSectionName()
    {
      return this.name;
    }

    public int getSectionListSize()
    {
      return this.listSize;
    }
  }

  public FTUEV3FriendsListAdapter(Context context, int layoutId, List<Words2Contact> contacts, boolean isContactList, AdapterView.OnItemClickListener onItemClickListener)
  {
    super(context, layoutId, contacts);

    initialize(context, layoutId, contacts, isContactList, false, onItemClickListener);
  }

  public FTUEV3FriendsListAdapter(Context context, int layoutId, List<Words2Contact> contacts, boolean isContactList, boolean showCheckboxes, AdapterView.OnItemClickListener onItemClickListener)
  {
    super(context, layoutId, contacts);

    initialize(context, layoutId, contacts, isContactList, showCheckboxes, onItemClickListener);
  }

  private void initialize(Context context, int layoutId, List<Words2Contact> contacts, boolean isContactList, boolean showCheckboxes, AdapterView.OnItemClickListener onItemClickListener)
  {
    this.layoutResource = layoutId;
    this.context = context;

    // Section headers are only built and shown for contact lists.
    this.sectionHeadersEnabled = isContactList;

    // Without checkboxes the main list gets alphabetical contact sections.
    SectionType mainListSectionType = !showCheckboxes? SectionType.SECTION_TYPE_CONTACT : SectionType.SECTION_TYPE_NORMAL;

    // Main list
    this.contacts = contacts;
    // Separate list object, so that assigning a filter result to contacts leaves the full set
    // intact.
    this.allContacts = new ArrayList<Words2Contact>(this.contacts);

    // The main list is the only section created by default; further sections are added through addSection.
    this.sections = new ArrayList<Section>();
    // The main section covers contacts from index 0; sections prepended later through addSection
    // come before it.
    this.sections.add(new Section(mainListSectionType, SectionTag.SECTION_CONTACT_LIST, null, this.contacts));
    buildSectionHeaders();

    this.showCheckboxes = showCheckboxes;

    // Sized to the initial rows, all unchecked.
    this.checkedStates = new boolean[contacts.size()];
    this.allChecked = false;

    this.onItemClickListener = onItemClickListener;

    hiddenAvatarData = AvatarViewData.builder().avatarVisibility(View.GONE).letterVisibility(View.GONE).build();
    invisibleAvatarData = AvatarViewData.builder().avatarVisibility(View.INVISIBLE).letterVisibility(View.INVISIBLE).build();
  }

  public void setListener(FriendsListAdapterListener listener)
  {
    // A null argument is ignored, so this method cannot clear a listener once one is set.
    if (listener != null)
    {
      this.listener = listener;
    }
  }
  public void setShowSmartMatchCell(boolean show)
  {
    showSmartMatchCell = show;
  }

  public void setShowSearchCell(boolean show)
  {
    showSearchCell = show;
  }

  public void setShowLanguage(boolean show)
  {
    this.showLanguage = show;
  }

  public int getCount()
  {
    return contacts.size();
  }

  public Words2Contact getItem(int position)
  {
    return contacts.get(position);
  }

  /**
   * Walks the check flags and collects the invite token of each checked row whose contact is a
   * FacebookFriend; checked phone contacts or game users add nothing, and with nothing checked the
   * list comes back empty.
   */
  public List<String> getCheckedFriendsTokens()
  {
    List<String> tokens = new ArrayList<String>();
    for (int i = 0; i < checkedStates.length; i++)
    {
      if (checkedStates[i])
      {
        Words2Contact c = contacts.get(i);

        Object contact = c.getContact();
        if (contact instanceof FacebookFriend)
        {
          FacebookFriend friend = (FacebookFriend) contact;
          tokens.add(friend.getInviteToken());
        }
      }
    }
    return tokens;
  }

  public void toggleCheckAll()
  {
    allChecked = !allChecked;

    // Reports the new check-all state to the analytics helper before the flags change.
    Words2ZTrackHelper.getInstance().countMFSClient(allChecked, "on_load", allChecked? "clicked_check_all" : "clicked_uncheck_all", 0);

    if (checkedStates != null) {
      for (int i = 0; i < checkedStates.length; i++) {
        checkedStates[i] = allChecked;
      }
    }
    // Recount first so the listener hears the new totals, then redraw so every visible checkbox
    // picks up the new flag.
    updateCheckedState();
    notifyDataSetChanged();
  }

  /**
   * Counts checked flags and notifies the listener only when the count differs from the last one
   * recorded; allChecked is refreshed only in that case. Example: three rows with rows 0 and 2
   * checked give checked 2, anyChecked true and allChecked false. An empty array gives 0, so
   * nothing changes.
   */
  final void updateCheckedState()
  {
    int checked = 0;
    boolean foundUnchecked = false;
    boolean anyChecked = false;
    for (int i = 0; i < checkedStates.length; i++)
    {
      if (checkedStates[i])
      {
        checked++;
        anyChecked = true;
      }
      else
      {
        foundUnchecked = true;
      }
    }

    if (numChecked != checked)
    {
      this.allChecked = !foundUnchecked;
      this.numChecked = checked;

      if (listener != null) {
        listener.OnInviteAnyCheckedChanged(anyChecked, allChecked, numChecked);
      }
    }
  }

  public boolean isAllChecked()
  {
    return allChecked;
  }

  public int getNumChecked()
  {
    return numChecked;
  }

  /**
   * Subtracts each section's size from the position until it falls inside one. Example: sizes 3
   * and 10 with position 5 give 5 < 3 false, position becomes 2, and 2 < 10 selects the second
   * section. A position past the sum of sizes returns null.
   */
  public Section getSectionFromPosition(int position)
  {
    Section returnSection = null;

    for (Section s : sections)
    {
      if (position < s.getSectionListSize())
      {
        returnSection = s;
        break;
      }

      position -= s.getSectionListSize();
    }
    return returnSection;
  }

  /**
   * A null list is ignored. The rows are added to the contacts list itself, which is the list
   * passed to the constructor, and to allContacts; headers are only rebuilt on the next
   * notifyDataSetChanged.
   */
  public void addSection(SectionType type, SectionTag tag, String name, List<Words2Contact> list, boolean prepend)
  {
    if (list != null)
    {
      Section section = new Section(type, tag, name, list);

      if (prepend)
      {
        // Section order and row order change together, so the ranges computed by
        // getSectionFromPosition and buildSectionHeaders stay aligned.
        sections.add(0, section);
        contacts.addAll(0, list);
        allContacts.addAll(0, list);
      }
      else
      {
        sections.add(section);
        contacts.addAll(list);
        allContacts.addAll(list);
      }
      // Every previous check is dropped because positions have shifted.
      checkedStates = new boolean[contacts.size()];
    }
  }

  /**
   * Rebuilding here keeps header positions in step with the current contacts list, including lists
   * assigned by the filter.
   */
  @Override
  public void notifyDataSetChanged()
  {
    super.notifyDataSetChanged();
    buildSectionHeaders();
  }

  /**
   * Fills one row, first resetting every child view it touches because a recycled view still
   * carries the previous row's visibilities, listeners and tags. Several kinds of row are told
   * apart: the smart match cell, Facebook friends, phone contacts (including search placeholder
   * rows, which return early), and game users, with headers and the avatar set last.
   */
  @SuppressLint("NewApi")
  public View getView(final int position, View convertView, ViewGroup parent)
  {
    final FriendViewHolder holder;
    View view = convertView;

    // New rows inflate the layout once and cache child views in a FriendViewHolder stored as the
    // view's tag; the avatar's clicks go to this adapter's onClick.
    if (view == null)
    {
      LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = inflater.inflate(layoutResource, parent, false);

      holder = new FriendViewHolder();
      holder.itemLayout = (ViewGroup)view.findViewById(R.id.item_layout);
      holder.headerText = (TextView)view.findViewById(R.id.textview_item_header);
      holder.headerContainer = (ViewGroup)view.findViewById(R.id.header_container);
      holder.headerBadge = (TextView)view.findViewById(R.id.header_badge);
      holder.avatarView = (AvatarView)view.findViewById(R.id.avatarview);
      holder.nameText = (TextView)view.findViewById(R.id.textview_name);
      holder.messageText = (TextView)view.findViewById(R.id.textview_message);
      holder.inviteText = (TextView)view.findViewById(R.id.textview_invite);
      holder.playText = (TextView)view.findViewById(R.id.textview_play);
      holder.checkBox = (CheckBox)view.findViewById(R.id.checkbox_invite);
      holder.playAddText = view.findViewById(R.id.textview_playadd);
      holder.languageFlags = (StaticGridView) view.findViewById(R.id.language_flags);
      if (onItemClickListener != null) {
        holder.languageFlags.setOnClickListener(onItemClickListener);
        // The flag grid is told which row it sits in; recycled views update it below, since the
        // same view can show another position.
        holder.languageFlags.setListIndexPosition(position);
      }
      holder.soloLanguageFlag = (ImageView) view.findViewById(R.id.solo_language_flag);
      view.setTag(holder);

      // Marks fresh views so only they get the fade-in animation.
      holder.newlyInflated = true;

      holder.avatarView.setOnClickListener(this);
    }
    else
    {
      holder = (FriendViewHolder)view.getTag();
      if (onItemClickListener != null) {
        holder.languageFlags.setListIndexPosition(position);
      }
      holder.newlyInflated = false;
    }

    if (showSmartMatchCell)
    {
      if (holder.newlyInflated)
      {
        Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in);
        // Staggers the fade-in by 100 ms per row, so row 3 starts after 300 ms.
        animation.setStartOffset(position * 100L);

        view.startAnimation(animation);
      }
      else
      {
        // A recycled view drops any running fade so it does not replay for a new row.
        view.clearAnimation();
      }
    }

    if (position < contacts.size())
    {
      String name = null;
      String imageUrl = null;
      long facebookId = 0;
      boolean isFbFriend = false;

      if (!showCheckboxes)
      {
        holder.nameText.setTextColor(getContext().getResources().getColor(R.color.creategame_section_friendslist_name_text));
      }

      holder.nameText.setVisibility(View.VISIBLE);
      holder.itemLayout.setVisibility(View.VISIBLE);

      //Set avatar view padding values
      int paddingLeft = (int)getContext().getResources().getDimension(R.dimen.friends_item_avatar_padding_left);
      int paddingTop = (int)getContext().getResources().getDimension(R.dimen.friends_item_avatar_padding_top);
      int paddingBottom = (int)getContext().getResources().getDimension(R.dimen.friends_item_avatar_padding_bottom);
      AvatarViewData avatarData = AvatarViewData.builder().avatarPaddingLeft(paddingLeft).avatarPaddingTop(paddingTop).avatarPaddingBottom(paddingBottom).build();
      holder.avatarView.loadAvatar(avatarData);
      holder.messageText.setVisibility(View.GONE);
      holder.playText.setVisibility(View.GONE);
      holder.playText.setText(getContext().getResources().getString(R.string.friends_item_play));
      holder.playAddText.setVisibility(View.GONE);
      holder.inviteText.setVisibility(View.GONE);

      if (holder.checkBox != null) holder.checkBox.setVisibility(View.GONE);
      // Removes any row click listener left from a checkbox row.
      holder.itemLayout.setOnClickListener(null);
      holder.itemLayout.setClickable(false);
      // Clearing the opponent id makes onClick ignore this avatar unless a game user sets it again
      // at the end of this method.
      holder.avatarView.setTag(R.id.tag_opponent_id, null);

      holder.headerContainer.setVisibility(View.GONE);
      holder.languageFlags.setVisibility(View.GONE);
      holder.languageFlags.setFocusable(false);
      holder.soloLanguageFlag.setVisibility(View.GONE);

      Words2Contact item = contacts.get(position);
      // Search placeholder rows are labelled by username, all others by display name.
      name = item.isSearchingFor()? item.getUsername() : item.getDisplayName();

      // A first row with no contact is the smart match entry, drawn with a fixed icon and texts.
      if (position == 0 && item.getContact() == null)
      {
        if (holder.avatarView != null)
        {
          holder.avatarView.cancelAvatarLoad();
        }

        AvatarViewData avatarViewData = AvatarViewData.builder().avatarResource(R.drawable.icon_create_random_opponent).avatarWidth(Words2UXMetrics.icon50Width).avatarHeight(Words2UXMetrics.icon50Height).letterVisibility(View.GONE).build();
        holder.avatarView.loadAvatar(avatarViewData);

        // This untagged setTag is separate from the tag_opponent_id key, so onClick still ignores
        // this avatar.
        holder.avatarView.setTag(Long.valueOf(0));

        holder.nameText.setText(R.string.create_smart_match);
        holder.nameText.setTag(Long.valueOf(0));
        holder.messageText.setText(getContext().getResources().getString(R.string.create_opponent));
        holder.messageText.setVisibility(View.VISIBLE);
        holder.playText.setVisibility(View.VISIBLE);
      }
      else
      {
        if (item.getContact() instanceof FacebookFriend)
        {
          FacebookFriend friend = (FacebookFriend) item.getContact();
          holder.avatarView.setTag(Long.valueOf(friend.getFacebookId()));

          facebookId = friend.getFacebookId();
          isFbFriend = true;
          // Only invitable friends give a direct image URL; for others the picture URL is built
          // from the Facebook id further down.
          imageUrl = friend.isInvitableFriend()? friend.getImageUrl() : null;

          if (item.isAppUser())
          {
            // Use the trait if it is available
            String playedText = item.getTrait();
            if (playedText != null)
            {
              holder.messageText.setVisibility(View.VISIBLE);
              holder.messageText.setText(playedText);
            }
            else
            {
              // With no trait, the user center's last played text is shown if it has one.
              playedText = Words2Application.getInstance().getUserCenter().getLastPlayedText(item.getUserId());
              if (playedText != null)
              {
                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setText(playedText);
              }
            }

            if (searchMode)
            {
              holder.playText.setVisibility(View.VISIBLE);
            }
          }
          else if (searchMode)
          {
            holder.inviteText.setVisibility(View.VISIBLE);
          }
          else if (showCheckboxes)
          {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The listener is attached before setChecked below, so the callback that setChecked
            // may fire writes this row's own state back to this row's position, not through a
            // listener left from an earlier row.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
              public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
              {
                checkedStates[position] = isChecked;

                updateCheckedState();
              }
            });

            // A tap anywhere on the row toggles the flag, recounts and syncs the checkbox.
            // setChecked then fires the listener above with the same value, and the recount sees
            // an unchanged count, so the listener is notified once.
            holder.itemLayout.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View v)
              {
                checkedStates[position] = !checkedStates[position];

                updateCheckedState();

                holder.checkBox.setChecked(checkedStates[position]);
              }
            });

            holder.checkBox.setChecked(checkedStates[position]);
          }
        }
        else if (item.getContact() instanceof Contact)
        {
          Contact phoneContact = (Contact) item.getContact();

          // Search placeholder rows return early and skip the header, name and avatar setup below.
          if (item.isSearchingFor())
          {
            // The sentinel name hides the row's content, leaving an empty cell.
            if (name.equals("search_user_cell"))
            {
              holder.nameText.setVisibility(View.GONE);
              holder.messageText.setVisibility(View.GONE);

              holder.avatarView.loadAvatar(hiddenAvatarData);

              return view;
            }

            // The no-user-found and you messages are shown as plain text in the message color with
            // a blank avatar.
            if (name.equals(getContext().getResources().getString(R.string.friends_item_no_user_found)) || name.equals(getContext().getResources().getString(R.string.friends_item_you)))
            {
              holder.nameText.setTextColor(getContext().getResources().getColor(R.color.creategame_section_friendslist_message_text));
              holder.nameText.setText(name);

              holder.avatarView.loadAvatar(invisibleAvatarData);

              return view;
            }

            // Any other placeholder shows a searching label with the avatar's progress indicator.
            holder.nameText.setTextColor(getContext().getResources().getColor(R.color.creategame_section_friendslist_message_text));
            holder.nameText.setText(getContext().getResources().getString(R.string.friends_item_searching));
            holder.messageText.setVisibility(View.GONE);
            holder.avatarView.setProgressBarVisibility(View.VISIBLE);
            holder.avatarView.loadAvatar(invisibleAvatarData);

            return view;
          }

          // The first phone number is preferred, with the first email address as fallback.
          if (phoneContact.getPhoneNumbers().size() > 0)
          {
            // Show phone number if available
            holder.messageText.setText(phoneContact.getPhoneNumbers().get(0));
          }
          else if (phoneContact.getEmailAddresses().size() > 0)
          {
            // Show email if available and no phone
            holder.messageText.setText(phoneContact.getEmailAddresses().get(0));
          }

          if (!item.isSearchingFor() && searchMode)
          {
            holder.inviteText.setVisibility(View.VISIBLE);
          }
          else
          {
            holder.inviteText.setVisibility(View.GONE);
          }
        }
        else if (item.getContact() instanceof User)
        {
          // Show the last played text next to the user's name
          User gwfUser = item.getGWFUser();
          // Game users show their last played text, when the user center has one, under the name.
          String playedText = Words2Application.getInstance().getUserCenter().getLastPlayedText(gwfUser.getUserId());
          if (playedText != null)
          {
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setText(playedText);
          }

          // Presence indicator
          boolean isOnline = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(gwfUser.getUserId());
          // The presence marker is visible only while the user center reports the user online.
          AvatarViewData avatarViewData = AvatarViewData.builder().presenceVisibility(isOnline ? View.VISIBLE : View.GONE).build();
          holder.avatarView.loadAvatar(avatarViewData);

          if (searchMode)
          {
            holder.playText.setVisibility(View.VISIBLE);
          }
        }

        // Flags are only shown for rows that carry a game user.
        if (showLanguage && item.getGWFUser() != null)
        {
          User gwfUser = item.getGWFUser();

          // Set a flags adapter for all supported and enabled language flags
          if (LocalizationManager.multiLanguageGameplayEnabledForUser(gwfUser))
          {
            holder.languageFlags.setVisibility(View.VISIBLE);
            holder.languageFlags.setClickable(false);
            holder.languageFlags.setFocusable(false);
            holder.languageFlags.setAdapter(new FlagsAdapter(context, gwfUser));
          }
          else
          {
            // Only one flag.
            Game.GameLanguage userLanguage = LocalizationManager.getDefaultLanguageForUser(gwfUser);
            // An unsupported default language gets no flag at all.
            if (userLanguage != Game.GameLanguage.UNSUPPORTED)
            {
              int drawableId = userLanguage.getFlagSmall();
              holder.soloLanguageFlag.setImageResource(drawableId);
              holder.soloLanguageFlag.setVisibility(View.VISIBLE);
            }
          }
        }

        if (sectionHeadersEnabled)
        {
          // Main list section headers.
          if (!TextUtils.isEmpty(sectionHeaders.get(position)))
          {
            holder.headerText.setText(sectionHeaders.get(position));
            holder.headerContainer.setVisibility(View.VISIBLE);
            int badgeCount = 0;
            Section currentSection = getSectionFromPosition(position);
            // The badge shows the size of the new and recently returned section as counted when it
            // was added, so a section of 4 rows shows 4; other sections hide the badge.
            if (currentSection != null && currentSection.getSectionTag() == SectionTag.SECTION_NEW_AND_RECENTLY_RETURNED) {
              badgeCount = currentSection.listSize;
            }
            holder.headerBadge.setVisibility((badgeCount <= 0) ? View.GONE : View.VISIBLE);
            if (badgeCount > 0) {
              holder.headerBadge.setText(String.valueOf(badgeCount));
            }
          }
          else
          {
            holder.headerContainer.setVisibility(View.GONE);
          }
        }

        // Applied after the header logic so search mode wins over any header.
        if (searchMode)
        {
          holder.headerContainer.setVisibility(View.GONE);
        }

        holder.nameText.setText(name);

        // Rows found in a search swap the invite label for a blank play label plus the add label.
        if (item.isFoundInSearch())
        {
          holder.playText.setVisibility(View.VISIBLE);
          holder.playText.setText("");
          holder.playAddText.setVisibility(View.VISIBLE);
          holder.inviteText.setVisibility(View.GONE);
        }

        String profileURL = null;
        // Picture source, in order: the game user's profile picture, then the invitable friend's
        // image URL, then a picture URL built from the Facebook id asking for a 256 by 256 image.
        if (item.getGWFUser() != null)
        {
          profileURL = item.getGWFUser().getProfilePictureURL();
        }

        if (profileURL == null && isFbFriend)
        {
          if (imageUrl != null)
          {
            profileURL = imageUrl;
          }
          else
          {
            StringBuffer strBuff = new StringBuffer("http://graph.facebook.com/");
            strBuff.append(facebookId);
            strBuff.append("/picture");
            strBuff.append("?width=256&height=256");

            profileURL = strBuff.toString();
          }
        }

        int defaultImg = R.drawable.icon_default_50;
        int width = Words2UXMetrics.icon50Width;
        int height = Words2UXMetrics.icon50Height;

        // The larger 70 icon and its default image are used only on tablets while the smart match
        // cell is shown.
        if (Words2Application.getInstance().isTablet())
        {
          if (showSmartMatchCell)
          {
            width  = Words2UXMetrics.icon70Width;
            height = Words2UXMetrics.icon70Height;
            defaultImg = R.drawable.icon_default_70;
          }
        }

        // The letter placeholder gets the name's first letter but stays hidden.
        AvatarViewData avatarViewData = AvatarViewData.builder()
          .userId(item.getUserId())
          .avatarUrl(profileURL)
          .avatarDefaultLoadingResource(defaultImg)
          .avatarDimOnTouch(false)
          .avatarWidth(width)
          .avatarHeight(height)
          .letterText(StringUtils.firstLetterUpper(name))
          .letterVisibility(View.GONE)
          .build();
        holder.avatarView.loadAvatar(avatarViewData);

        User gwfUSer = item.getGWFUser();
        // onClick reads this id; rows without a game user store null, so their avatar clicks do
        // nothing.
        holder.avatarView.setTag(R.id.tag_opponent_id, gwfUSer == null ? null : Long.valueOf(gwfUSer.getUserId()));
      }
    }
    return view;
  }

  /**
   * Rebuilds the position-to-header map. A contact-type section adds a header whenever the value
   * from firstLetterUpper changes; for values A, A, B at positions 0 to 2 it puts A at 0 and B at
   * 2. Other sections add their name, if any, at their first position. Work stops once the index
   * reaches the current list size, so a shorter filtered list only gets headers inside its length.
   */
  private void buildSectionHeaders()
  {
    if (sectionHeadersEnabled)
    {
      if (sectionHeaders == null)
      {
        sectionHeaders = new SparseArrayCompat<String>();
      }
      else
      {
        sectionHeaders.clear();
      }

      // After filtering, the current list can be shorter than the summed section sizes.
      int listSize = contacts != null? contacts.size() : 0;
      int absoluteListIndex = 0;

      for (Section section : sections)
      {
        // The adapter contains more data than the actual list size used to display it.
        if (absoluteListIndex < listSize)
        {
          int sectionListSize = section.getSectionListSize();
          switch (section.getSectionType())
          {
            case SECTION_TYPE_CONTACT:
              String currentLetter = "?";
              for (int i = 0; i < sectionListSize; i++)
              {
                String nextLetter = StringUtils.firstLetterUpper(getItem(absoluteListIndex).getDisplayName());

                // Create a new header every time first letter changes.
                if (i == 0 || !currentLetter.equals(nextLetter))
                {
                  currentLetter = nextLetter;
                  sectionHeaders.put(absoluteListIndex, currentLetter);
                }

                absoluteListIndex++;

                // The adapter contains more data than the actual list size used to display it.
                if (absoluteListIndex >= listSize)
                {
                  break;
                }
              }
              break;

            // All other section types need manual section headers set.
            default:
              // A non-contact section with no name adds no header but still advances the index.
              if (section.getSectionName() != null)
              {
                sectionHeaders.put(absoluteListIndex, section.getSectionName());
              }
              // Moves past the whole section; if that passes the list size, the check at the top
              // of the loop ends the walk.
              absoluteListIndex += sectionListSize;
              break;
          }
        }
        else
        {
          // No more contacts after this index.
          break;
        }
      }
    }
  }

  /**
   * Each call builds a new Filter. performFiltering runs off the UI thread and reads only
   * allContacts; publishResults runs on the UI thread and assigns the result to contacts.
   */
  @Override
  public Filter getFilter()
  {
    Filter searchFilter = new Filter()
    {
      @SuppressWarnings("unchecked")
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results)
      {
        contacts = (ArrayList<Words2Contact>) results.values;
        notifyDataSetChanged();
      }

      @Override
      protected FilterResults performFiltering(CharSequence constraint)
      {
        FilterResults oReturn = new FilterResults();
        // An empty or null constraint restores the full list by pointing contacts at allContacts.
        if (constraint == null || constraint.length() == 0)
        {
          oReturn.values = allContacts;
          oReturn.count = allContacts.size();
        }
        else
        {
          ArrayList<Words2Contact> filteredContact = new ArrayList<Words2Contact>();

          // Lowercasing both sides with the English locale makes the match case-insensitive.
          String searchStrLowerCase = constraint.toString().toLowerCase(Locale.ENGLISH);

          if (showSmartMatchCell)
          {
            filteredContact.add(allContacts.get(0));
          }

          int startPosition = showSmartMatchCell ? 1 : 0 ;
          int endPositionModifier = showSearchCell ? 1 : 0 ;
          // The smart match and search cells are skipped here and added outside the loop. Example:
          // with both cells on and five rows, row 0 is kept first, rows 1 to 3 are tested, and row
          // 4 is appended last.
          for (int index = startPosition; index < allContacts.size()-endPositionModifier; index++)
          {
            String name = allContacts.get(index).getDisplayName();
            String username = allContacts.get(index).getUsername();

            // A row matches on display name or username; the contains checks keep a row that
            // matches both from being added twice.
            if (name.toLowerCase(Locale.ENGLISH).contains(searchStrLowerCase.toString()))
            {
              if (!filteredContact.contains(allContacts.get(index)))
              {
                filteredContact.add(allContacts.get(index));
              }
            }

            if (username.toLowerCase(Locale.ENGLISH).contains(searchStrLowerCase.toString()))
            {
              if (!filteredContact.contains(allContacts.get(index)))
              {
                filteredContact.add(allContacts.get(index));
              }
            }
          }

          if (showSearchCell)
          {
            filteredContact.add(allContacts.get(allContacts.size()-1));
          }

          // set the Filtered values
          oReturn.values = filteredContact;
          oReturn.count = filteredContact.size();
        }
        return oReturn;
      }
    };
    return searchFilter;
  }

  /**
   * Fills a fixed grid of six flag cells for one user. The constructor moves the default language
   * to a chosen slot in the language list, and getView maps each grid cell to a list index through
   * LANGUAGE_ORDER, hiding cells that have no language.
   */
  public static class FlagsAdapter extends BaseAdapter
  {
    // Language index shown at each position of the grid
    private static final int[] LANGUAGE_ORDER = {
      4, 2, 0, 5, 3, 1
    };
    // Position of the default flag in the grid to not collide with other flags
    private static final int[] DEFAULT_POSITIONS = {
      0, 0, 2, 2, 4, 4
    };

    private Context context;
    private List<Game.GameLanguage> languages;
    private Game.GameLanguage defaultLanguage;
    private int defaultPosition = 0;

    public FlagsAdapter(Context context, User user)
    {
      this.context = context;

      languages = LocalizationManager.getSupportedEnabledLanguagesForUser(user);

      defaultLanguage = LocalizationManager.getDefaultLanguageForUser(user);

      // With one language or none, the order is left as it is.
      if (languages.size() > 1)
      {
        if (defaultLanguage != Game.GameLanguage.UNSUPPORTED)
        {
          // Picks the default's slot from the language count: three languages give index 2, so
          // defaultPosition is DEFAULT_POSITIONS[2] = 2; six or more use index 5, giving 4.
          int maxPositionsToUse = languages.size() >= 6 ? 5 : languages.size() - 1;
          defaultPosition = DEFAULT_POSITIONS[maxPositionsToUse];

          // If the default language falls in the same position as another language, we have to swap positions to put the default where it belongs.
          int indexOfDefaultForPositioning = languages.indexOf(defaultLanguage);
          // A default that is not in the list is handled as if it were at index 0.
          if (indexOfDefaultForPositioning == -1)
          {
            indexOfDefaultForPositioning = 0;
          }
          // Swap: with [X, Y, Z], default Y and defaultPosition 2, index 1 takes Z and index 2
          // takes Y, giving [X, Z, Y].
          languages.set(indexOfDefaultForPositioning, languages.get(defaultPosition));
          languages.set(defaultPosition, defaultLanguage);
        }
      }
    }

    @Override
    public boolean areAllItemsEnabled()
    {
      return false;
    }

    @Override
    public boolean isEnabled(int position)
    {
      // Flags are for display only, so no cell can be selected.
      return false;
    }

    @Override
    public int getCount()
    {
      // Always six cells; cells past the user's languages are hidden in getView.
      return 6;
    }

    @Override
    public Object getItem(int position)
    {
      return null;
    }

    @Override
    public long getItemId(int position)
    {
      return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
      ImageView result = (ImageView) convertView;
      // The English flag resource only gives hidden cells the same size as visible ones.
      int invisibleFlagResource = Game.GameLanguage.ENGLISH.getSmallFlagIconResource();

      if (result == null)
      {
        result = new ImageView(this.context);
      }

      // Use same resource drawable for invisible for sizing.
      result.setImageResource(invisibleFlagResource);
      result.setVisibility(View.GONE);

      // Cell p shows list index LANGUAGE_ORDER[p], so cell 2 shows index 0; an index past the list
      // end leaves the cell hidden.
      int languageIndex = LANGUAGE_ORDER[position];
      if (languageIndex < languages.size())
      {
        Game.GameLanguage language = languages.get(languageIndex);
        if (language != Game.GameLanguage.UNSUPPORTED)
        {
          result.setImageResource(language.getFlagSmall());
          result.setVisibility(View.VISIBLE);
        }
      }

      // Disable all click events
      result.setFocusable(false);
      result.setFocusableInTouchMode(false);
      result.setClickable(false);

      return result;
    }
  }

  public void setSearchMode(boolean searchMode)
  {
    this.searchMode = searchMode;
  }

  /**
   * Handles avatar clicks, passing the stored game user id to the listener.
   */
  @Override
  public void onClick(View v)
  {
    // Rows without a game user carry no opponent id tag.
    Object tag = v.getTag(R.id.tag_opponent_id);
    if (!(tag instanceof Long))
    {
      return;
    }
    long userId = (Long) tag;
    // Ids of zero or below, and clicks with no listener set, are ignored.
    if (userId > 0 && listener != null)
    {
      listener.onAvatarClicked(userId);
    }
  }
}
