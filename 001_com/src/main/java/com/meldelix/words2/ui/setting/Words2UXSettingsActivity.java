/*
 * Hosts the settings screen: onCreate inflates the layout, finds the SettingsFragment and
 * registers itself as its listener, and the fragment's callbacks then open web views, the profile
 * editor, the store or the language selector, or close the screen. On tablets the settings panel
 * is narrower than the display, and the uncovered width to its left is stored in tabletLeftOffset,
 * which dispatchTouchEvent uses to treat a press there as back. onActivityResult routes results to
 * the Facebook SDK, the Google Plus manager, the caller or the base class.
 */
package com.meldelix.words2.ui.setting;


import com.meldelix.words2.languageselector.ui.Words2UXSettingsLanguageSelectorActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.FacebookSdk;
import com.meldelix.wwf3.zlmc.domain.ZLMC;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.economy.Words2MecoItem;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.words2.ui.editprofile.EditProfileFragmentActivity;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Words2UXSettingsActivity extends Words2UXBaseActivity implements SettingsFragment.SettingsFragmentListener
{
    private static String TAG = Words2UXSettingsActivity.class.getSimpleName();

    private SettingsFragment settingsFragment;
    View settingsLayout;
    /**
     * Static, so one value is shared by every instance of this class; it stays 0 until measured on
     * a tablet, and while it is 0 a press at an x of 0 or more never counts as outside the panel.
     */
    static int tabletLeftOffset = 0;

    @Override
    protected Words2UXBaseFragment newFragment()
    {
        // The fragment comes from the inflated layout and is looked up in onCreate instead of
        // being created here.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        //Find the fragment
        settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Registering here lets every fragment callback below reach this activity; if
        // activity_settings has no fragment under R.id.fragment, the lookup returns null and this
        // call throws.
        settingsFragment.setListener(this);

        //Did we get passed a scroll argument? If so, scroll!
        if(getIntent().hasExtra("scroll_to_item")){
            // hasExtra is checked first, so the default 0 is never used and a screen opened
            // without the extra is not scrolled at all.
            int item = getIntent().getIntExtra("scroll_to_item", 0);
            settingsFragment.scrollToItem(item);
        }

        if(Words2Application.getInstance().isTablet()) {
            settingsLayout = this.findViewById(R.id.layout_settings);
            // The panel width is only known after layout, so the offset is computed in the first
            // global layout pass and the listener then removes itself so it runs once. Example: a
            // 1280-pixel display with an 800-pixel panel gives an offset of 480.
            settingsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    tabletLeftOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - settingsLayout.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(settingsLayout.getViewTreeObserver(), this);
                }
            });
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so this pair replaces the exit animation of the closing screen.
        this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }

    @Override
    public void onSettingsBackClicked() {
        finish();
        this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }

    @Override
    public void onEditProfileClicked() {

        Words2ZTrackHelper.getInstance().countFlowsProfile("profile_screen", "clicked", "settings_button", null,null);
        try {
            // If getUser throws UserNotFoundException, the catch below reports it through the
            // application and no profile screen opens.
            String zid = String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId());

            Bundle b = new Bundle();
            // FROM_ACTIVITY 2 travels in the bundle to the profile screen, and the account id is
            // passed as a string under the GamesWithFriends network.
            b.putInt("FROM_ACTIVITY", 2);

            ZLMC.getInstance().startProfilesFragmentActivity(this,b, EditProfileFragmentActivity.class, zid, SocialUtil.SNID.GamesWithFriends, true);
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);

        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    @Override
    public void onManageBlockUsersClicked() {
        Intent intent = new Intent(this, Words2UXWebviewActivity.class);
        // CLEAR_TOP with SINGLE_TOP lets Android reuse a web view already in the task instead of
        // stacking another; the help and terms handlers use the same flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("URL", Words2Application.getInstance().getManageBlockUsersUrl());
        bundle.putString("TITLE", getString(R.string.game_settings_block_list));
        // SEND_COOKIE and BASE_URL are set only for this page, not for help, terms or tracking
        // privacy.
        bundle.putBoolean("SEND_COOKIE", true);
        bundle.putString("BASE_URL", Words2Application.getInstance().getManageBlockUsersBaseUrl());
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
        // Set on every visit, whether or not anything changes on the page, and only after the web
        // view has been started.
        BlockUsersManager.getInstance().setUpdateBlockedUsers(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook request codes are checked first, so they never reach the switch even if one
        // equals a number below.
        if (FacebookSdk.isFacebookRequestCode(requestCode))
        {
            Toybox.getFacebookManager().onActivityResult(requestCode, resultCode, data);
        } else
        {
            switch (requestCode)
            {
                case 1:
                    // Request code 1 forwards its result code and data unchanged to whoever
                    // started this activity, then closes it.
                    setResult(resultCode, data);
                    finish();
                    break;
                case 1000:
                case 1001:
                case 1002:
                case 1003:
                    // Codes 1000 to 1003 all go to the Google Plus manager; any other code falls
                    // through to the base class.
                    GooglePlusManager.getInstance().onActivityResult(requestCode, resultCode, data);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onHelpCenterClicked() {
        Intent intent = new Intent(this, Words2UXWebviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("URL", Words2Application.getInstance().getHelpUrl());
        bundle.putString("TITLE", getString(R.string.settings_help_center));
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }

    @Override
    public void onTermsAndPrivacyClicked() {
        Intent intent = new Intent(this, Words2UXWebviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("URL", Words2Application.getInstance().getTermsAndPrivacyUrl());
        bundle.putString("TITLE", getString(R.string.settings_terms_and_privacy_header));
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }

    @Override
    public void onAppTrackingPrivacyClicked() {
        // Unlike help and terms, no flags are added, so a fresh web view is started on top.
        Intent intent = new Intent(this, Words2UXWebviewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("URL", Words2Application.getInstance().getAppTrackingPrivacyUrl());
        bundle.putString("TITLE", getString(R.string.learn_more));

        intent.putExtras(bundle);
        this.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Small tablets keep the offset from the first layout pass; other tablets recompute it
        // from the current display width on each configuration change, such as a rotation.
        if(Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()){
            //if we're a tablet that is not smallTablet, recalculate
            tabletLeftOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - settingsLayout.getWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event always reaches the views first, so a press left of the panel is delivered to
        // them before the back handling below runs.
        super.dispatchTouchEvent(ev);
        boolean consumed = false;
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            // Only the press-down is tested: with a 480 offset, a press at x=300 runs back plus
            // the tablet exit animation and returns true, while every other event returns false.
            if(ev.getX() < tabletLeftOffset){
                onBackPressed();
                if(Words2Application.getInstance().isTablet())
                    overridePendingTransition(R.anim.rise_from_center,
                                              R.anim.slide_out_to_right);
                consumed = true;
            }

        }
        return consumed;
    }

    @Override
    public void onStoreButtonClicked() {
        String iapPrice = Words2Application.getInstance().getStoreManager().getPriceText(this, Words2MecoItem.NO_ADS_IAP);

       // With no price for the no-ads item the store is never opened; the dialog is shown only
       // while the fragment is attached, otherwise the click does nothing.
       if (iapPrice == null)
       {
           if (settingsFragment != null && settingsFragment.isAdded())
           {
               settingsFragment.showGameSettingsStoreDidNotOpenDialog();
           }
       }
       else
       {
           //Track the Remove Ads button click
           Words2ZTrackHelper.getInstance().countRemoveAdsButtonAction("clicked");

           Intent intent = new Intent(this, Words2StoreActivity.class);
           intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
           // The store receives the current root view height in pixels and ITEM_TO_FEATURE 1.
           intent.putExtra("VIEW_HEIGHT", getWindow().getDecorView().getRootView().getHeight());
           intent.putExtra("ITEM_TO_FEATURE", 1);
           startActivity(intent);
           overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
       }
    }

    @Override
    public void onEnabledLanguagesClicked() {
        // Opens the language selector class imported from the languageselector.ui package.
        Intent intent = new Intent(this, Words2UXSettingsLanguageSelectorActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }
}
