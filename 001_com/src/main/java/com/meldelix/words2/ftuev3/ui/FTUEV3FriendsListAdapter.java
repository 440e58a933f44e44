/*
 * Backs a friends list using Android's adapter pattern. Rows are grouped into ordered sections.
 * Each row is bound from a recycled view holder according to the contact's kind: Facebook friend,
 * address-book contact or game user. Optional invite checkboxes feed a checked count to a
 * listener. The displayed list, contacts, can be narrowed by the text filter, while allContacts
 * keeps every row. Headers come from cumulative section sizes and are rebuilt on each
 * notifyDataSetChanged. Display flags and search mode are read at bind time, so changes show after
 * rows are rebound. Two nested adapters fill small grids with a user's language flags.
 */
package com.meldelix.words2.ftuev3.ui;

import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.collection.SparseArrayCompat;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.ui.common.widget.StaticGridView;
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter over Words2Contact rows that is also the click listener for every row's avatar,
 * reporting taps only for avatars tagged with a positive user id.
 */
public class FTUEV3FriendsListAdapter extends ArrayAdapter<Words2Contact> implements android.view.View.OnClickListener
{
    /**
     * Rows currently displayed. This is the constructor's list until a filter publishes results,
     * after which it is the result list; addSection extends whichever list it holds.
     */
    private List<Words2Contact>                    contacts;
    /**
     * Sections in display order, each covering the next getSectionListSize() rows, so a position
     * maps to a section by summing sizes.
     */
    private List<Section>                          sections;
    /**
     * Copy of every row that the filter searches and that getCheckedFriendsTokens indexes into.
     */
    private List<Words2Contact>                    allContacts;

    private Context                                context;
    private int                                    layoutResId;

    /**
     * One checked flag per row, indexed by position; reallocated, and so cleared, whenever
     * addSection runs.
     */
    private boolean[]                              checkedStates;
    private boolean                                checkable;
    /**
     * Flipped by toggleCheckAll and otherwise refreshed only when updateCheckedCount sees the
     * checked count change.
     */
    private boolean                                allChecked;
    /**
     * Last counted number of checked rows, which updateCheckedCount compares against to decide
     * whether to notify the listener.
     */
    private int                                    numChecked;

    private boolean                                showSectionHeaders;
    private boolean                                showSmartMatchCell;
    private boolean                                showSearchCell;
    /**
     * Header text keyed by row position; positions with no entry show no header.
     */
    private SparseArrayCompat<String>              sectionHeaders;
    /**
     * Avatar state with picture and letter GONE, used for the blank search cell; hiddenAvatarData
     * uses INVISIBLE so the row keeps the avatar's space.
     */
    private AvatarViewData                         avatarData;
    private AvatarViewData                         hiddenAvatarData;

    /**
     * When set, it is attached to each row's language-flag grid together with that row's position.
     */
    private AdapterView.OnItemClickListener        itemClickListener;
    private boolean                                showLanguage;

    private static final String                    TAG           = "FTUEV3FriendsListAdapter";
    /**
     * Search mode shows play or invite labels instead of checkboxes and hides all section headers.
     */
    private boolean                                searchMode;

    private FriendsListAdapterListener             listener;

    /**
     * Always offers six grid cells, places the user's languages into slots and moves the default
     * language into a slot chosen by how many languages there are; cells whose slot holds no
     * supported language stay GONE.
     */
    public static class FlagsAdapter extends BaseAdapter
    {
        private Context            context;
        private List<GameLanguage> languages;
        private int                defaultSlot  = 0;
        private GameLanguage       defaultLanguage;

        // Slot that receives the default language, indexed by number of languages minus one.
        private static final int[] FLAG_SLOT_SHIFT = { 0, 0, 2, 2, 4, 4 };

        // Language slot shown at each grid position
        private static final int[] FLAG_SLOT_ORDER = { 4, 2, 0, 5, 3, 1 };

        /**
         * Swaps the default language into slot FLAG_SLOT_SHIFT[n-1], using the sixth entry for six
         * or more languages. Example: with [A, B, C] and default A, slot is 2 and A sits at index
         * 0, so index 0 gets C and slot 2 gets A, giving [C, B, A]. A default missing from the
         * list is treated as index 0, so the first entry is replaced by the slot's language.
         */
        public FlagsAdapter(Context context, User forUser)
        {
            this.context = context;
            // The swap below writes into the list this call returns.
            languages = LocalizationManager.getSupportedEnabledLanguagesForUser(forUser);
            defaultLanguage = LocalizationManager.getDefaultLanguageForUser(forUser);

            // One language needs no reordering, and an unsupported default is not moved.
            if (languages.size() > 1 && defaultLanguage != GameLanguage.UNSUPPORTED) {
                int slot = languages.size() >= 6 ?
                                FLAG_SLOT_SHIFT[5] : FLAG_SLOT_SHIFT[languages.size() - 1];
                defaultSlot = slot;
                int idx = languages.indexOf(defaultLanguage);
                if (idx == -1) {
                    idx = 0;
                }
                languages.set(idx, languages.get(slot));
                languages.set(slot, defaultLanguage);
            }
        }

        /**
         * Fixed at six cells so the grid keeps its shape; getView hides cells that have no
         * language.
         */
        @Override
        public int getCount() { return 6; }

        @Override
        public Object getItem(int position) { return null; }

        @Override
        public long getItemId(int position) { return 0; }

        /**
         * Each cell first resets to a hidden English icon, since a recycled view may still show an
         * earlier flag. It then shows languages[FLAG_SLOT_ORDER[position]] if that slot exists and
         * is supported. With [C, B, A], positions 1, 2 and 5 map to slots 2, 0 and 1 and show A, C
         * and B. Positions 0, 3 and 4 map to slots 4, 5 and 3 and stay hidden.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            int smallFlag = GameLanguage.ENGLISH.getSmallFlagIconResource();
            ImageView v;
            if (convertView == null) {
                v = new ImageView(this.context);
            } else {
                v = (ImageView) convertView;
            }
            v.setImageResource(smallFlag);
            v.setVisibility(View.GONE);

            int slot = FLAG_SLOT_ORDER[position];

            if (slot < languages.size()) {
                GameLanguage lang = languages.get(slot);
                if (lang != GameLanguage.UNSUPPORTED) {
                    v.setImageResource(lang.getFlagSmall());
                    v.setVisibility(View.VISIBLE);
                }
            }

            // Flag views take no focus or clicks
            v.setFocusable(false);
            v.setFocusableInTouchMode(false);
            v.setClickable(false);

            return v;
        }

        /**
         * Every cell is disabled, so the flag grid never behaves as a selectable list.
         */
        @Override
        public boolean areAllItemsEnabled() { return false; }

        @Override
        public boolean isEnabled(int position) { return false; }
    }

    /**
     * Shows at most the first three of a user's enabled languages in list order, without the
     * default-language reordering FlagsAdapter applies.
     */
    public static class FriendFlagsAdapter extends BaseAdapter
    {
        private Context            context;
        private List<GameLanguage> languages;

        public FriendFlagsAdapter(Context context, User forUser)
        {
            this.context = context;
            languages = LocalizationManager.getSupportedEnabledLanguagesForUser(forUser);
        }

        /**
         * Caps the count at three: five languages give 3, two give 2 and none give 0.
         */
        @Override
        public int getCount() {
            return languages.size() < 3 ? languages.size() : 3;
        }

        @Override
        public Object getItem(int position) {
            return languages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Resets the recycled view to a hidden placeholder before showing the language's small
         * icon, so an unsupported language leaves the cell hidden.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            int smallFlag = GameLanguage.ENGLISH.getSmallFlagIconResource();
            ImageView v;
            if (convertView == null) {
                v = new ImageView(this.context);
            } else {
                v = (ImageView) convertView;
            }

            v.setImageResource(smallFlag);
            v.setVisibility(View.GONE);

            GameLanguage lang = languages.get(position);
            if (lang != GameLanguage.UNSUPPORTED) {
                v.setImageResource(lang.getSmallFlagIconResource());
                v.setVisibility(View.VISIBLE);
            }

            // Flag views take no focus or clicks
            v.setFocusable(false);
            v.setFocusableInTouchMode(false);
            v.setClickable(false);

            return v;
        }

        /**
         * Cells are disabled so none of them can be selected.
         */
        @Override
        public boolean areAllItemsEnabled() { return false; }

        @Override
        public boolean isEnabled(int position) { return false; }
    }

    /**
     * Decides how updateSectionHeaders labels a section: NORMAL puts the section name over its
     * first row, while CONTACT puts a letter over each row that starts a new first letter.
     */
    public enum SectionType
    {
        SECTION_TYPE_NORMAL,
        SECTION_TYPE_CONTACT
    };

    /**
     * Of these tags, the adapter itself checks only SECTION_NEW_AND_RECENTLY_RETURNED, which adds
     * a count badge to its header, and assigns SECTION_CONTACT_LIST to the initial section.
     */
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
        SECTION_NEW_AND_RECENTLY_RETURNED;
    }

    /**
     * Caches a row's child views in the row's tag; newlyInflated is true only on the bind that
     * created the row, and it gates the fade-in.
     */
    static final class ViewHolder2
    {
        boolean       newlyInflated = false;
        ViewGroup     itemLayout;
        TextView      itemHeader;
        ViewGroup     headerContainer;
        TextView      headerBadge;
        AvatarView    avatarView;
        TextView      nameText;
        TextView      messageText;
        TextView      inviteText;
        TextView      playText;
        CheckBox      inviteCheckBox;
        View          playAddView;
        StaticGridView languageFlags;
        ImageView     soloLanguageFlag;
    }

    /**
     * Records a section's size when the section is created, so later changes to the passed list do
     * not move its boundaries.
     */
    public class Section {
        SectionType type;
        SectionTag  tag;
        String      name;
        int         listSize;
        public Section(SectionType section_type, SectionTag section_tag, String section_name, List<Words2Contact> contactList) {
            type = section_type;
            tag = section_tag;
            name = section_name;
            listSize = contactList.size();
        }
        public SectionType getSectionType() { return type; }
        public SectionTag getSectionTag() { return tag; }
        public String getSectionName() { return name; }
        public int getSectionListSize() { return listSize; }
    }

    /**
     * Builds a non-checkable adapter.
     */
    public FTUEV3FriendsListAdapter(Context context, int layoutResourceId, List<Words2Contact> contactList,
            boolean showHeaders, AdapterView.OnItemClickListener itemClickListener) {
        super(context, layoutResourceId, contactList);

        init(context, layoutResourceId, contactList, showHeaders, false, itemClickListener);
    }

    public FTUEV3FriendsListAdapter(Context context, int layoutResourceId, List<Words2Contact> contactList,
            boolean showHeaders, boolean isCheckable, AdapterView.OnItemClickListener itemClickListener) {
        super(context, layoutResourceId, contactList);

        init(context, layoutResourceId, contactList, showHeaders, isCheckable, itemClickListener);
    }


    /**
     * A non-checkable list gets one CONTACT section with letter headers over every row. A
     * checkable one gets a nameless NORMAL section, which adds no header. The flags array is
     * allocated after the sections, with one unchecked entry per initial row.
     */
    private void init(Context context, int layoutResourceId, List<Words2Contact> contactList,
            boolean showHeaders, boolean isCheckable, AdapterView.OnItemClickListener itemClickListener) {

        layoutResId = layoutResourceId;
        this.context = context;
        showSectionHeaders = showHeaders;

        setContactList(contactList, !isCheckable);

        updateSectionHeaders();
        checkable = isCheckable;
        checkedStates = new boolean[contactList.size()];
        allChecked = false;
        this.itemClickListener = itemClickListener;

        initAvatarData();
    }

    /**
     * Keeps the given list as the displayed rows, copies it into allContacts and replaces all
     * sections with a single one covering every row.
     */
    private void setContactList(List<Words2Contact> contactList, boolean isContactSection) {
        contacts = contactList;
        allContacts = new ArrayList<Words2Contact>(contacts);

        sections = new ArrayList<Section>();
        sections.add(new Section(
                isContactSection ? SectionType.SECTION_TYPE_CONTACT : SectionType.SECTION_TYPE_NORMAL,
                SectionTag.SECTION_CONTACT_LIST, null, contacts));
    }

    /**
     * Prebuilt avatar states for search placeholder rows: one hides the avatar and frees its
     * space, the other hides it but keeps the space.
     */
    private void initAvatarData() {
        avatarData = AvatarViewData.builder()
                .avatarVisibility(View.GONE)
                .letterVisibility(View.GONE)
                .build();

        hiddenAvatarData = AvatarViewData.builder()
                .avatarVisibility(View.INVISIBLE)
                .letterVisibility(View.INVISIBLE)
                .build();
    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setListener(FriendsListAdapterListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Read at bind and filter time: enables the fade-in, makes filtering keep the first row, and
     * on tablets selects the larger avatar.
     */
    public void setShowSmartMatchCell(boolean showCell) {
        showSmartMatchCell = showCell;
    }

    /**
     * When set, the filter treats the last row of allContacts as a search cell and keeps it at the
     * end of every filtered result.
     */
    public void setShowSearchCell(boolean showCell) {
        showSearchCell = showCell;
    }

    public void setShowLanguage(boolean showDefaultLanguage) {
        showLanguage = showDefaultLanguage;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Words2Contact getItem(int position) {
        return contacts.get(position);
    }

    /**
     * Walks the checked flags and takes the entry of allContacts at the same index, collecting
     * invite tokens only from Facebook friends. With flags [true, false, true] and rows [friend,
     * friend, address-book contact], only the first friend's token is returned.
     */
    public List<String> getCheckedFriendsTokens() {
        List<String> inviteTokens = new ArrayList<String>();

        for (int i = 0; i < checkedStates.length; ++i) {
            if (checkedStates[i]) {
                Words2Contact contact = allContacts.get(i);

                if (contact.getContact() instanceof FacebookFriend) {

                    FacebookFriend friend = (FacebookFriend) contact.getContact();
                    inviteTokens.add(friend.getInviteToken());
                }
            }
        }

        return inviteTokens;
    }

    /**
     * Flips allChecked, logs whether the user checked or unchecked all, sets every flag to the new
     * value, then recounts and redraws. Example: five unchecked rows all become true, the count
     * goes from 0 to 5, and the listener receives (true, true, 5).
     */
    public void toggleCheckAll() {
        allChecked = !allChecked;
        Words2ZTrackHelper.getInstance().countMFSClient(allChecked, "on_load",
                (allChecked ? "clicked_check_all" : "clicked_uncheck_all"), 0);

        if (checkedStates != null) {
            for(int i = 0; i < checkedStates.length; i++) {
                checkedStates[i] = allChecked;
            }
        }
        updateCheckedCount();
        FTUEV3FriendsListAdapter.this.notifyDataSetChanged();
    }

    /**
     * Counts checked flags and notifies the listener only when the count differs from the stored
     * one; allChecked and numChecked are updated only in that case. With no rows the count stays
     * 0, so nothing is reported and allChecked keeps whatever toggleCheckAll set.
     */
    private void updateCheckedCount() {
        boolean changeListener = false;
        int numCheckedNew = 0;
        boolean allCheckedNew = true;
        boolean anyChecked = false;

        for (int i = 0; i < checkedStates.length; ++i) {
            if (checkedStates[i]) {
                anyChecked = true;
                numCheckedNew++;
            } else {
                allCheckedNew = false;
            }
        }

        if (numChecked != numCheckedNew) {
            changeListener = true;
            allChecked = allCheckedNew;
            numChecked = numCheckedNew;
        }

        if (changeListener && (listener != null)) {
            listener.OnInviteAnyCheckedChanged(anyChecked, allChecked, numChecked);
        }
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    public int getNumChecked() {
        return numChecked;
    }

    /**
     * Adds section sizes until the running total passes the position. With sizes 2 and 3, position
     * 3 fails 3 < 2, so current becomes 2, and then 3 < 5 picks the second section; position 5 or
     * beyond returns null.
     */
    public Section getSectionFromPosition(int position) {
        Section sec = null;
        int current = 0;
        for (Section section : sections) {
            if (position < current + section.getSectionListSize()) {
                sec = section;
                break;
            } else {
                current += section.getSectionListSize();
            }
        }
        return sec;
    }

    /**
     * Adds the section and its rows to both the displayed and the unfiltered lists, at the front
     * or the back; a null list adds nothing. All checked flags reset to unchecked, numChecked is
     * not recounted, and headers are not rebuilt until the next notifyDataSetChanged.
     */
    public void addSection(SectionType type, SectionTag tag, String name, List<Words2Contact> contactList, boolean addToTop) {
        if (contactList == null) {
            return;
        }

        Section section = new Section(type, tag, name, contactList);
        if (addToTop) {
            sections.add(0, section);
            contacts.addAll(0, contactList);
            allContacts.addAll(0, contactList);
        } else {
            sections.add(section);
            contacts.addAll(contactList);
            allContacts.addAll(contactList);
        }

        checkedStates = new boolean[contacts.size()];
    }

    /**
     * Rebuilds the headers on every data change so header positions follow the current rows.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateSectionHeaders();
    }

    /**
     * Binds one row. It reuses or inflates the view, then resets every child to a default state,
     * because a recycled row keeps the previous contact's settings. It then fills the row
     * according to the contact's kind. Placeholder rows return early and skip headers, language
     * flags and the final avatar load.
     */
    @Override
    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        View row = convertView;

        if (row == null) {
            LayoutInflater inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            row = inflater.inflate(layoutResId, parent, false);

            holder = new ViewHolder2();
            holder.itemLayout = (ViewGroup)row.findViewById(R.id.item_layout);
            holder.itemHeader = (TextView)row.findViewById(R.id.textview_item_header);
            holder.headerContainer = (ViewGroup)row.findViewById(R.id.header_container);
            holder.headerBadge = (TextView)row.findViewById(R.id.header_badge);
            holder.avatarView = (AvatarView)row.findViewById(R.id.avatarview);
            holder.nameText = (TextView)row.findViewById(R.id.textview_name);
            holder.messageText = (TextView)row.findViewById(R.id.textview_message);
            holder.inviteText = (TextView)row.findViewById(R.id.textview_invite);
            holder.playText = (TextView)row.findViewById(R.id.textview_play);
            holder.inviteCheckBox = (CheckBox)row.findViewById(R.id.checkbox_invite);
            holder.playAddView = row.findViewById(R.id.textview_playadd);
            holder.languageFlags = (StaticGridView)row.findViewById(R.id.language_flags);
            // The grid receives its row position so the shared item listener can tell which row
            // was tapped; a recycled row is given its new position below.
            if (itemClickListener != null) {
                holder.languageFlags.setOnClickListener(itemClickListener);
                holder.languageFlags.setListIndexPosition(position);
            }
            holder.soloLanguageFlag = (ImageView)row.findViewById(R.id.solo_language_flag);

            row.setTag(holder);
            holder.newlyInflated = true;

            // Registered once per inflated row; onClick reads the opponent id tag that the end of
            // each bind sets.
            holder.avatarView.setOnClickListener(this);
        }
        else {
            holder = (ViewHolder2)row.getTag();
            if (itemClickListener != null) {
                holder.languageFlags.setListIndexPosition(position);
            }
            holder.newlyInflated = false;
        }

        // New rows fade in staggered by 100 ms per position, so row 3 starts after 300 ms;
        // recycled rows drop any animation still attached.
        if (showSmartMatchCell) {
            if (holder.newlyInflated) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                anim.setStartOffset(100 * position);
                row.startAnimation(anim);
            } else {
                row.clearAnimation();
            }
        }

        if (position < contacts.size()) {
            if (!checkable) {
                holder.nameText.setTextColor(getContext().getResources().getColor(R.color.creategame_section_friendslist_name_text));
            }
            holder.nameText.setVisibility(View.VISIBLE);
            holder.itemLayout.setVisibility(View.VISIBLE);

            // Reset the avatar padding
            int paddingLeft = (int) getContext().getResources().getDimension(R.dimen.friends_item_avatar_padding_left);
            int paddingTop = (int) getContext().getResources().getDimension(R.dimen.friends_item_avatar_padding_top);
            int paddingBottom = (int) getContext().getResources().getDimension(R.dimen.friends_item_avatar_padding_bottom);
            AvatarViewData paddingAvatar = AvatarViewData.builder()
                    .avatarPaddingLeft(paddingLeft)
                    .avatarPaddingTop(paddingTop)
                    .avatarPaddingBottom(paddingBottom)
                    .build();
            holder.avatarView.loadAvatar(paddingAvatar);

            holder.messageText.setVisibility(View.GONE);
            holder.playText.setVisibility(View.GONE);
            // Restored on each bind because rows found by search blank this text.
            holder.playText.setText(getContext().getResources().getString(R.string.friends_item_play));
            holder.playAddView.setVisibility(View.GONE);
            holder.inviteText.setVisibility(View.GONE);
            if (holder.inviteCheckBox != null) {
                holder.inviteCheckBox.setVisibility(View.GONE);
            }
            // Cleared so a recycled row does not keep the toggle handler from an earlier invitable
            // friend.
            holder.itemLayout.setOnClickListener(null);
            holder.itemLayout.setClickable(false);
            // Null keeps avatar taps inert unless the bind reaches the end and sets a user id.
            holder.avatarView.setTag(R.id.tag_opponent_id, null);
            holder.headerContainer.setVisibility(View.GONE);
            holder.languageFlags.setVisibility(View.GONE);
            holder.languageFlags.setFocusable(false);
            holder.soloLanguageFlag.setVisibility(View.GONE);

            Words2Contact contact = contacts.get(position);
            // contacts being searched for show their username
            String displayName = contact.isSearchingFor() ? contact.getUsername() : contact.getDisplayName();
            String pictureURL = null;
            String fbPictureURL = null;
            boolean useFacebookAvatar = false;
            long facebookId = 0;

            // Smart Match cell
            if (position == 0 && contact.getContact() == null) {
                if (holder.avatarView != null) {
                    holder.avatarView.cancelAvatarLoad();
                }

                // The smart-match row gets a fixed icon and texts and returns before headers,
                // flags and the normal avatar are applied, so its opponent tag stays null.
                AvatarViewData smartMatchAvatar = AvatarViewData.builder()
                        .avatarResource(R.drawable.icon_create_random_opponent)
                        .avatarWidth(Words2UXMetrics.fiftyDpAlt)
                        .avatarHeight(Words2UXMetrics.fiftyDpCopy)
                        .letterVisibility(View.GONE)
                        .build();
                holder.avatarView.loadAvatar(smartMatchAvatar);
                holder.avatarView.setTag(0L);
                holder.nameText.setText(R.string.create_smart_match);
                holder.nameText.setTag(0L);

                holder.messageText.setText(getContext().getResources().getString(R.string.create_opponent));
                holder.messageText.setVisibility(View.VISIBLE);
                holder.playText.setVisibility(View.VISIBLE);
                return row;
            }

            if (contact.getContact() instanceof FacebookFriend) {
                FacebookFriend friend = (FacebookFriend)contact.getContact();
                // Facebook friends carry their Facebook id as the avatar's plain tag.
                holder.avatarView.setTag(friend.getFacebookId());

                facebookId = friend.getFacebookId();
                // Only invitable friends supply an image URL; other friends fall back to a URL
                // built from their Facebook id near the end.
                if (friend.isInvitableFriend()) {
                    fbPictureURL = friend.getImageUrl();
                }
                useFacebookAvatar = true;

                // App users show their trait or, failing that, last-played text; search mode also
                // shows the play label.
                if (contact.isAppUser()) {
                    // display trait or last-played text
                    if (contact.getTrait() != null) {
                        holder.messageText.setVisibility(View.VISIBLE);
                        holder.messageText.setText(contact.getTrait());
                    } else {
                        String lastPlayedText = Words2Application.getInstance().getUserCenter()
                                .getLastPlayedText(contact.getUserId());
                        if (lastPlayedText != null) {
                            holder.messageText.setVisibility(View.VISIBLE);
                            holder.messageText.setText(lastPlayedText);
                        }
                    }
                    if (searchMode) { holder.playText.setVisibility(View.VISIBLE); }
                } else {
                    // not an app user so show invite option
                    if (searchMode) {
                        holder.inviteText.setVisibility(View.VISIBLE);
                    } else if (checkable) {
                        holder.inviteCheckBox.setVisibility(View.VISIBLE);

                        final ViewHolder2 boundHolder = holder;

                        // The listener captures this bind's position and is replaced before
                        // setChecked below, so restoring the box writes the stored value back into
                        // this row's own flag rather than a previous row's.
                        holder.inviteCheckBox.setOnCheckedChangeListener(
                                new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                                    {
                                        checkedStates[position] = isChecked;
                                        updateCheckedCount();
                                    }
                                });

                        // Tapping the row toggles the flag and then the box. The box's listener
                        // writes the same value again, and that second recount finds no change, so
                        // the adapter's listener hears about the tap once.
                        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkedStates[position] = !checkedStates[position];
                                updateCheckedCount();
                                boundHolder.inviteCheckBox.setChecked(checkedStates[position]);
                            }
                        });

                        holder.inviteCheckBox.setChecked(checkedStates[position]);
                    }
                }
            }
            else if (contact.getContact() instanceof Contact) {
                Contact userContact = (Contact)contact.getContact();

                // Rows being searched for are placeholders told apart by display name. The search
                // cell shows nothing. The no-user and self messages show their text beside an
                // invisible avatar. Anything else shows a searching message with a progress bar.
                // Each case returns early.
                if (contact.isSearchingFor()) {
                    if (displayName.equals("search_user_cell")) {
                        holder.nameText.setVisibility(View.GONE);
                        holder.messageText.setVisibility(View.GONE);
                        holder.avatarView.loadAvatar(avatarData);
                        return row;
                    } else if (displayName.equals(getContext().getResources()
                            .getString(R.string.friends_item_no_user_found)) ||
                            displayName.equals(getContext().getResources()
                                    .getString(R.string.friends_item_you))) {
                        holder.nameText.setTextColor(getContext().getResources().getColor(R.color.creategame_section_friendslist_message_text));
                        holder.nameText.setText(displayName);
                        holder.avatarView.loadAvatar(hiddenAvatarData);
                        return row;
                    } else {
                        holder.nameText.setTextColor(getContext().getResources().getColor(R.color.creategame_section_friendslist_message_text));
                        displayName = getContext().getResources().getString(R.string.friends_item_searching);
                        holder.nameText.setText(displayName);
                        holder.messageText.setVisibility(View.GONE);
                        holder.avatarView.setProgressBarVisibility(View.VISIBLE);
                        holder.avatarView.loadAvatar(hiddenAvatarData);
                        return row;
                    }
                } else {
                    // Sets the message to the first phone number, else the first email address;
                    // the message view stays hidden because of the reset above.
                    if (userContact.getPhoneNumbers().size() > 0) {
                        holder.messageText.setText(userContact.getPhoneNumbers().get(0));
                    } else if (userContact.getEmailAddresses().size() > 0) {
                        holder.messageText.setText(userContact.getEmailAddresses().get(0));
                    }
                    // This branch only handles contacts not being searched for, so the invite
                    // label depends on searchMode alone.
                    if (!contact.isSearchingFor() && searchMode) {
                        holder.inviteText.setVisibility(View.VISIBLE);
                    } else {
                        holder.inviteText.setVisibility(View.GONE);
                    }
                }
            }
            else if (contact.getContact() instanceof User) {
                // Game users show last-played text, and their avatar shows a presence indicator
                // only while they are currently online.
                User user = contact.getGWFUser();
                String lastPlayedText = Words2Application.getInstance().getUserCenter()
                        .getLastPlayedText(user.getUserId());
                if (lastPlayedText != null) {
                    holder.messageText.setVisibility(View.VISIBLE);
                    holder.messageText.setText(lastPlayedText);
                }

                boolean isCurrentlyOnline = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(user.getUserId());
                AvatarViewData presenceAvatar = AvatarViewData.builder()
                        .presenceVisibility(isCurrentlyOnline ? View.VISIBLE : View.GONE)
                        .build();
                holder.avatarView.loadAvatar(presenceAvatar);
                if (searchMode) { holder.playText.setVisibility(View.VISIBLE); }
            }

            // Language display needs a game user: multi-language players get the six-cell flag
            // grid, others get a single flag for a supported default language.
            if (showLanguage && contact.getGWFUser() != null) {
                User user = contact.getGWFUser();

                if (LocalizationManager.multiLanguageGameplayEnabledForUser(user)) {
                    holder.languageFlags.setVisibility(View.VISIBLE);
                    holder.languageFlags.setClickable(false);
                    holder.languageFlags.setFocusable(false);
                    // A new FlagsAdapter is built on every bind, so the user's language order is
                    // recomputed each time.
                    holder.languageFlags.setAdapter(new FlagsAdapter(this.context, user));
                } else {
                    GameLanguage lang = LocalizationManager.getDefaultLanguageForUser(user);
                    if (lang != GameLanguage.UNSUPPORTED) {
                        int resId = lang.getFlagSmall();
                        holder.soloLanguageFlag.setImageResource(resId);
                        holder.soloLanguageFlag.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Headers appear only at positions recorded by updateSectionHeaders; the badge shows
            // the whole section's size, and only for the new-and-returning section.
            if (showSectionHeaders) {
                if (!TextUtils.isEmpty(sectionHeaders.get(position))) {
                    holder.itemHeader.setText(sectionHeaders.get(position));
                    holder.headerContainer.setVisibility(View.VISIBLE);
                    Section sec = getSectionFromPosition(position);
                    int badgeCount = 0;
                    if (sec != null && sec.getSectionTag() == SectionTag.SECTION_NEW_AND_RECENTLY_RETURNED) {
                        badgeCount = sec.listSize;
                    }
                    holder.headerBadge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
                    if (badgeCount > 0) {
                        holder.headerBadge.setText(String.valueOf(badgeCount));
                    }
                }
                else
                {
                    holder.headerContainer.setVisibility(View.GONE);
                }
            }

            // Search results never show headers, whatever the block above decided.
            if (searchMode) { holder.headerContainer.setVisibility(View.GONE); }

            holder.nameText.setText(displayName);
            // Rows found by search show the add control in place of the play and invite text.
            if (contact.isFoundInSearch()) {
                holder.playText.setVisibility(View.VISIBLE);
                holder.playText.setText("");
                holder.playAddView.setVisibility(View.VISIBLE);
                holder.inviteText.setVisibility(View.GONE);
            }

            // A game user's profile picture takes priority; otherwise a Facebook friend uses its
            // image URL, or one built from its Facebook id that requests a 256 by 256 picture.
            if (contact.getGWFUser() != null) {
                pictureURL = contact.getGWFUser().getProfilePictureURL();
            }

            if (pictureURL == null && useFacebookAvatar == true) {
                if (fbPictureURL == null) {
                    fbPictureURL = new StringBuffer("http://graph.facebook.com/")
                            .append(facebookId).append("/picture")
                            .append("?width=256&height=256").toString();
                }
                pictureURL = fbPictureURL;
            }

            // default avatar resource and size
            int defaultImageResource = R.drawable.icon_default_50;
            int avatarWidth = Words2UXMetrics.fiftyDpAlt;
            int avatarHeight = Words2UXMetrics.fiftyDpCopy;

            // if we are in tablet, show bigger avatar pics for smart match cell
            if (Words2Application.getInstance().isTablet() &&
                    showSmartMatchCell) {
                defaultImageResource = R.drawable.icon_default_70;
                avatarWidth = Words2UXMetrics.seventyDpAlt;
                avatarHeight = Words2UXMetrics.seventyDpAlt;
            }

            // Final avatar: the picture URL, with the default icon shown while loading, and the
            // display name's upper-cased first letter as hidden letter text.
            AvatarViewData avatarData = AvatarViewData.builder()
                    .userId(contact.getUserId())
                    .avatarUrl(pictureURL)
                    .avatarDefaultLoadingResource(defaultImageResource)
                    .avatarDimOnTouch(false)
                    .avatarWidth(avatarWidth)
                    .avatarHeight(avatarHeight)
                    .letterText(StringUtils.firstLetterUpper(displayName))
                    .letterVisibility(View.GONE)
                    .build();
            holder.avatarView.loadAvatar(avatarData);
            User gwfUser = contact.getGWFUser();
            // A game user's id becomes the opponent tag that onClick reads; other rows keep null,
            // so their avatar taps are ignored.
            holder.avatarView.setTag(R.id.tag_opponent_id, gwfUser == null ? null : gwfUser.getUserId());
        }

        return row;
    }

    /**
     * Maps positions to header text by walking sections in order, stopping once the running
     * position reaches the row count. A CONTACT section with Alice, Anna and Bob at positions 0 to
     * 2 gets A at 0 and B at 2. A NORMAL section named X covering positions 3 to 6 gets X at 3
     * only. When headers are off it does nothing and leaves sectionHeaders as it was.
     */
    private void updateSectionHeaders() {
        if (!showSectionHeaders) {
            return;
        }
        if (sectionHeaders == null) {
            sectionHeaders = new SparseArrayCompat<String>();
        } else {
            sectionHeaders.clear();
        }

        int contactCount = 0;
        if (contacts != null) {
            contactCount = contacts.size();
        }

        int sectionCount = 0;
        for (Section section : sections) {
            if (sectionCount >= contactCount) { break; }

            int sec_len = section.getSectionListSize();

            switch (section.getSectionType()) {
                case SECTION_TYPE_CONTACT:
                    String prevLetter = "?";
                    int j = 0;
                    while(j < sec_len) {
                        // Letters come from the displayed rows, so after filtering they reflect
                        // the filtered list while section sizes still come from creation time.
                        String letter = StringUtils.firstLetterUpper(getItem(sectionCount).getDisplayName());
                        if (j == 0 || !prevLetter.equals(letter)) {
                            prevLetter = letter;
                            sectionHeaders.put(sectionCount, letter);
                        }
                        sectionCount++;
                        j++;
                        // Stops partway through a section when rows run out, so getItem is never
                        // called past the end of the displayed list.
                        if (sectionCount >= contactCount) { break; }
                    }
                    break;
                default:
                    // A normal section with no name adds no header but still moves the position on.
                    if (section.getSectionName() != null) {
                        sectionHeaders.put(sectionCount, section.getSectionName());
                    }
                    sectionCount += sec_len;
                    break;
            }
        }
    }

    /**
     * Returns a new filter on each call: filtering reads allContacts, and publishing swaps the
     * displayed list and redraws, which also rebuilds headers.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                contacts = (ArrayList<Words2Contact>) results.values;
                FTUEV3FriendsListAdapter.this.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // A null or empty query restores a copy of every row.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.values = new ArrayList<Words2Contact>(allContacts);
                    filterResults.count = allContacts.size();
                } else {
                    ArrayList<Words2Contact> filteredList = new ArrayList<Words2Contact>();
                    // Matching is a case-insensitive substring test on display name or username,
                    // so the pattern an matches display name Anna or username dan.
                    String filterPattern = constraint.toString().toLowerCase(Locale.ENGLISH);
                    int startIndex = 0;
                    // add smartmatch cell
                    if (showSmartMatchCell) {
                        // The smart-match row at index 0 is kept whether or not it matches.
                        filteredList.add(allContacts.get(startIndex));
                        startIndex += 1;
                    }

                    int endIndex = allContacts.size();
                    // only add if searchCell is there at the end
                    if (showSearchCell) {
                        endIndex -= 1; // get rid of the last search cell as we r replacing it below
                    }
                    // Each row is added at most once even when both its name and username match;
                    // the duplicate check uses the list's equality test.
                    for(int i = startIndex; i < endIndex; i++) {
                        String fbName = allContacts.get(i).getDisplayName();
                        String username = allContacts.get(i).getUsername();
                        if (fbName.toLowerCase(Locale.ENGLISH).contains(filterPattern.toString())
                                && !filteredList.contains(allContacts.get(i))) {
                            filteredList.add(allContacts.get(i));
                        }
                        if (username.toLowerCase(Locale.ENGLISH).contains(filterPattern.toString())
                                && !filteredList.contains(allContacts.get(i))) {
                            filteredList.add(allContacts.get(i));
                        }
                    }
                    // add searchCell
                    if (showSearchCell) {
                        // The search cell is appended last, so it stays the final row of every
                        // result.
                        filteredList.add(allContacts.get(allContacts.size() - 1));
                    }
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                }
                return filterResults;
            }
        };
    }

    /**
     * Read at bind time, so rows change only after the next redraw.
     */
    public void setSearchMode(boolean isSearchMode) {
        this.searchMode = isSearchMode;
    }

    /**
     * Only a Long tag above zero is reported; a missing or differently typed tag becomes 0 and is
     * ignored, as is any tap made before a listener is set.
     */
    @Override
    public void onClick(View v) {
        Object opponentTag = v.getTag(R.id.tag_opponent_id);
        long gameTagUserId = opponentTag instanceof Long ? (Long) opponentTag : 0L;
        if (gameTagUserId > 0 && listener != null) {
            listener.onAvatarClicked(gameTagUserId);
        }
    }

    /**
     * Receives avatar taps with the tapped user's id, and checked-count changes with whether any
     * or all rows are checked.
     */
    public interface FriendsListAdapterListener
    {
        void onAvatarClicked(long gwfUserId);
        void OnInviteAnyCheckedChanged(boolean isAnyChecked, boolean isAllChecked, int numChecked);
    }
}
