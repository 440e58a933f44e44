/*
 * Shows a friends screen with a header, a search bar and a pager of two or three tabs (friends,
 * invite, SMS invite), each tab a RecyclerView filled with presenter items. onCreateView binds the
 * views, injects the presenter and the tablet flag, passes the intent's SOURCE extra to the
 * presenter, sets up the pager and tab strip, and may show a one-time contacts notification. The
 * inner pager adapter builds each tab's list and adapter only when the pager creates that page,
 * then asks the presenter to fill it. The presenter hands lists back through the set*ListContent
 * methods, and it switches between search mode and header mode, which show and hide the same views
 * in opposite ways.
 */
package com.meldelix.words2.ui.friendslist;


import com.meldelix.words2.friendslist.ui.FriendsListDxModule;
import com.meldelix.words2.friendslist.ui.W2FriendsListPresenter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2FriendsListFragment extends MvpFragment<W2FriendsListPresenter> implements FriendsListView
{
    /**
     * Created in onCreateView, so showSMSTab, which uses it without a null check, must not run
     * before the view exists.
     */
    private CustomPagerAdapter pagerAdapter;

    /**
     * These adapter and list fields stay null until the pager creates page 0, 1 or 2. Every
     * content setter and scroll checks for null, so a list sent before its page exists is dropped
     * and is requested again when the page is created.
     */
    public RecyclerViewAdapter friendsAdapter;
    RecyclerView friendsRecyclerView;
    public RecyclerViewAdapter inviteAdapter;
    RecyclerView inviteRecyclerView;

    public RecyclerViewAdapter smsInviteAdapter;
    RecyclerView smsInviteRecyclerView;

    @BindView(R.id.header_friends_list) protected HeaderWithBack mHeader;
    @BindView(R.id.framelayout_search) protected ViewGroup mSearchLayout;
    @BindView(R.id.edittext_headerbar_search) protected EditText mSearchEditText;
    @BindView(R.id.button_search_header_cancel) protected TextView mSearchCancelButton;
    @BindView(R.id.image_search) protected View mSearchButton;
    @BindView(R.id.friends_list_viewpager) protected ViewPager mViewPager;
    @BindView(R.id.friends_list_pager_title_strip) protected SlidingTabLayout mSlidingTabLayout;
    /**
     * The layout may lack this view: the binding looks it up with findViewById, so it can be null,
     * and the show methods check it.
     */
    @Nullable @BindView(R.id.tab_dropshadow) protected View mTabDropShadow;
    @Inject @Named("is_tablet") public boolean isTablet;

    protected void buildObjectGraph()
    {
        // Builds the friends list component around a module holding this fragment and injects
        // mPresenter and isTablet. It must run before either field is read further down
        // onCreateView.
        W2ComponentProvider.get().newFriendsListDxComponent(new FriendsListDxModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_friends_list, container, false);
        ButterKnife.bind(this, view);
        buildObjectGraph();

        // The extra is null when the launching intent lacks it, and it is passed on unchanged.
        String source = getActivity().getIntent().getStringExtra("SOURCE");
        this.mPresenter.setSource(source);
        // The adapter starts with three tabs, or two when there are no SMS contacts.
        pagerAdapter = new CustomPagerAdapter(this, getActivity());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page positions map to tabs as 0 friends, 1 invite, 2 SMS invite, and the
                // presenter is told which tab came into view.
                if (position == 0) {
                    mPresenter.onFriendsTabVisible();
                }
                else if (position == 1) {
                    mPresenter.onInviteTabVisible();
                }
                else if (position == 2) {
                    mPresenter.onSMSInviteTabVisible();
                }
            }
            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {}
            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setCustomTabView(R.layout.friends_list_tab_view, R.id.friends_list_tab_textview);
        mSlidingTabLayout.setCustomTypefaceProvider(new SlidingTabLayout.TypefaceProvider()
        {
            @Override
            public String getTypeface(boolean isSelected)
            {
                return getTabTypeface(isSelected);
            }
        });

        // On tablets the tabs form a two-part bar: position 0 gets the left-edge background, every
        // other position the right-edge one, and the selection indicator is made transparent.
        // Phones use a coloured indicator line instead.
        if (isTablet) {
            mSlidingTabLayout.setCustomTabBackgroundProvider(new SlidingTabLayout.TabBackgroundProvider()
            {
                @Override
                public int getTabBackground(int position)
                {
                    return (position == 0) ? R.drawable.button_tablet_bar_left_states : R.drawable.button_tablet_bar_right_states;
                }
            });
            mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        }
        else {
            mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.friends_list_tab_indicator));
        }

        // Called after the tab view, typeface and background settings above are in place.
        mSlidingTabLayout.setViewPager(mViewPager);
        // Empty here; subclasses may override it to change the header.
        customizeHeader();

        // The notification is shown at most once per toaster key. It is marked seen only after
        // makeInlineNotif returns a notification, so a null result leaves it to be tried on a
        // later visit.
        if (this.getActivity() != null && this.isAdded()) {
            W2ContactsManager contactsManager = W2ComponentProvider.get().provideW2ContactsManager();
            String seenToaster = "ContactsSeenFLToaster";
            if (!contactsManager.hasSeenToaster(seenToaster)) {
                if (Words2Application.getInstance().getUserCenter().hasUsersForBadgingFromContacts()) {
                    View.OnClickListener showSettings = contactsManager.createSettingsOnClickListener();
                    // Tapping the notification runs the settings listener that the contacts
                    // manager supplies.
                    Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(this.getActivity(), null, null,
                            Words2Application.getInstance().getString(R.string.contacts_friendslist_notif), null,
                            Words2Config.getInlineNotifShowDuration(), showSettings, null);
                    if (inlineNotif != null) {
                        contactsManager.markSeenToaster(true, seenToaster);
                        inlineNotif.show();
                        // Count flows.
                        Words2ZTrackHelper.getInstance().countFlowsContacts("toaster", "viewed", "friends_list", null);
                    }
                }
            }
        }

        return view;
    }

    /**
     * Returns a font asset path: the selected tab gets the 900-weight file and the others the
     * 500-weight file.
     */
    protected String getTabTypeface(boolean isSelected)
    {
        return (isSelected) ? "Fonts/MuseoSansRounded-900.otf" : "Fonts/MuseoSansRounded-500.otf";
    }

    protected void customizeHeader() {}

    @OnClick(R.id.image_search)
    public void onSearchClicked()
    {
        mPresenter.onSearchClicked();
    }

    @OnClick(R.id.button_search_header_cancel)
    public void onCancelClicked()
    {
        mPresenter.onCancelClicked();
    }

    @OnClick(R.id.button_headerwithback_back)
    public void onHeaderBackClicked()
    {
        // Ignored when the fragment has no activity or the activity is finishing; otherwise the
        // keyboard is hidden before the back action runs.
        Activity parentActivity = this.getActivity();
        if (parentActivity != null && !parentActivity.isFinishing()) {
            hideSoftKeyboard();
            parentActivity.onBackPressed();
        }
    }

    @OnTextChanged(R.id.edittext_headerbar_search)
    public void onSearchTextChanged(CharSequence text)
    {
        // Each change is sent to the presenter as a String, including the empty text that
        // showSearch sets.
        mPresenter.onSearchTextChanged(text.toString());
    }

    @Override
    public void setHeaderText(@StringRes int text)
    {
        // Takes a string resource id and resolves it to text here.
        mHeader.setTitle(getResources().getString(text));
    }

    @Override
    public void showHeader()
    {
        mSearchEditText.setVisibility(View.INVISIBLE);
        mSearchCancelButton.setVisibility(View.GONE);
        mSlidingTabLayout.setVisibility(View.VISIBLE);
        if (mTabDropShadow != null) {
            mTabDropShadow.setVisibility(View.VISIBLE);
        }
        mSearchButton.setVisibility(View.VISIBLE);
        mHeader.setTitleVisible(View.VISIBLE);
        mHeader.setBackButtonVisible(View.VISIBLE);
        mHeader.setBackButtonEnabled(true);
        mSearchEditText.clearFocus();
        hideSoftKeyboard();
        scrollListsToTop();
    }

    @Override
    public void showSearch()
    {
        mSearchButton.setVisibility(View.GONE);
        mHeader.setBackButtonVisible(View.GONE);
        mHeader.setTitleVisible(View.GONE);
        mSlidingTabLayout.setVisibility(View.GONE);
        if (mTabDropShadow != null) {
            mTabDropShadow.setVisibility(View.GONE);
        }
        mSearchEditText.setText(null);
        mSearchEditText.setVisibility(View.VISIBLE);
        mSearchCancelButton.setVisibility(View.VISIBLE);
        mSearchEditText.requestFocus();
        showSoftKeyboard(mSearchEditText);
        scrollListsToTop();
    }

    /**
     * Resets only the lists whose pages exist; their layout managers are always set in
     * setupRecyclerView.
     */
    private void scrollListsToTop()
    {
        if (friendsRecyclerView != null) {
            friendsRecyclerView.getLayoutManager().scrollToPosition(0);
        }
        if (inviteRecyclerView != null) {
            inviteRecyclerView.getLayoutManager().scrollToPosition(0);
        }
        if (smsInviteRecyclerView != null) {
            smsInviteRecyclerView.getLayoutManager().scrollToPosition(0);
        }

    }

    private void setupRecyclerView(RecyclerView recyclerView, RecyclerViewAdapter adapter)
    {
        // The list's own size does not depend on its contents, so item changes do not force it to
        // lay itself out again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Prevent change animations from being applied
        RecyclerView.ItemAnimator anim = recyclerView.getItemAnimator();
        // Only a SimpleItemAnimator can turn off change animations; any other animator is left as
        // it is, so items that are replaced would still animate.
        if (anim instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)anim).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void setSearchListContent(List<RecyclerViewPresenter> resultPresenters)
    {
        if (friendsAdapter != null) {
            mViewPager.setCurrentItem(0, false);
            friendsAdapter.setPresenters(resultPresenters);
        }
    }

    @Override
    public void setFriendsListContent(List<RecyclerViewPresenter> resultPresenters)
    {
        if (friendsAdapter != null) {
            friendsAdapter.setPresenters(resultPresenters);
        }
    }

    @Override
    public void setInviteListContent(List<RecyclerViewPresenter> resultPresenters)
    {
        if (inviteAdapter != null) {
            inviteAdapter.setPresenters(resultPresenters);
        }
    }

    @Override
    public void setSMSInviteListContent(List<RecyclerViewPresenter> resultPresenters)
    {
        if (smsInviteAdapter != null) {
            smsInviteAdapter.setPresenters(resultPresenters);
        }
    }

    @Override
    public void showSMSTab(boolean show)
    {
        if (pagerAdapter.setCount((show) ? 3 : 2)) {
            pagerAdapter.notifyDataSetChanged();
            mSlidingTabLayout.setViewPager(mViewPager);
        }
    }

    /**
     * Inner, not static, so it uses the enclosing fragment's mPresenter and setupRecyclerView as
     * well as the fragment it is handed.
     */
    public class CustomPagerAdapter extends PagerAdapter {

        private Context context;
        /**
         * Defaults to three tabs; the constructor lowers it to two when ListUtils.isEmpty reports
         * no SMS contacts.
         */
        int tabCount = 3;
        final W2FriendsListFragment fragment;

        CustomPagerAdapter(W2FriendsListFragment fragment, Context context) {
            this.fragment = fragment;
            this.context = context;

            W2ContactsManager contactsManager = W2ComponentProvider.get().provideW2ContactsManager();
            if (ListUtils.isEmpty(contactsManager.getSmsContacts())) {
                tabCount = 2;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Every page inflates the same layout, and it is treated as a list only if its root is
            // a RecyclerView. Otherwise the page is added empty.
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.friends_list_tab, collection, false);
            // The page view has to be added to the pager here by hand; destroyItem removes it
            // again.
            collection.addView(layout);

            if (layout instanceof RecyclerView) {
                // When a destroyed page is created again, a new adapter replaces the old one and
                // the presenter is asked to fill that list again.
                if (position == 0) { // Friends tab
                    fragment.friendsRecyclerView = (RecyclerView)layout;
                    fragment.friendsAdapter = new RecyclerViewAdapter();
                    setupRecyclerView(fragment.friendsRecyclerView, fragment.friendsAdapter);
                    mPresenter.updateFriendsList();
                }
                else if (position == 1) { // Invite tab
                    fragment.inviteRecyclerView = (RecyclerView)layout;
                    fragment.inviteAdapter = new RecyclerViewAdapter();
                    setupRecyclerView(fragment.inviteRecyclerView, fragment.inviteAdapter);
                    mPresenter.updateInviteList();
                }
                else if (position == 2) { // SMS Invite tab
                    fragment.smsInviteRecyclerView = (RecyclerView)layout;
                    fragment.smsInviteAdapter = new RecyclerViewAdapter();
                    setupRecyclerView(fragment.smsInviteRecyclerView, fragment.smsInviteAdapter);
                    mPresenter.updateSMSInviteList();
                }
            }

            // The page view itself is the key object, which isViewFromObject compares by identity.
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Gives titles for positions 0 to 2 and null for any other position.
            if (position == 0) {
                return fragment.getString(R.string.friends_list_friends_tab);
            }
            else if (position == 1) {
                return fragment.getString(R.string.friends_list_invite_tab);
            }
            else if (position == 2) {
                return fragment.getString(R.string.friends_list_sms_invite_tab);
            }
            else {
                return null;
            }
        }

        // Returns true if the new count has changed
        public boolean setCount(int newTabCount)
        {
            int oldTabCount = tabCount;
            tabCount = newTabCount;
            return oldTabCount != tabCount;
        }
    }
}
